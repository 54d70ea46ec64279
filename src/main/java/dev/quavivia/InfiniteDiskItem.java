/*
 * Disk item for one pool, serving as Refined Storage's disk provider. Every stack reports the
 * pool's name-derived UUID, which is the UUID QuaviVia.onLevelLoad stores that pool's disk under.
 * Its name is drawn in the pool's text colour, and its tooltip adds two translated lines.
 */
package dev.quavivia;

import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskProvider;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** One disk item per pool; the disk uuid is the pool's fixed, derived id. */
public class InfiniteDiskItem extends Item implements IStorageDiskProvider {
    public final DiskKind kind;

    public InfiniteDiskItem(DiskKind kind) {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
        this.kind = kind;
    }

    @Override
    public UUID getId(ItemStack stack) {
        // The same value for every stack of this item, whatever setId was given.
        return kind.uuid();
    }

    @Override
    public void setId(ItemStack stack, UUID id) {
        // constant per pool, nothing to store
    }

    @Override
    public boolean isValid(ItemStack stack) {
        // Every stack counts as valid, since no per-stack id has to be present.
        return true;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        return -1;
    }

    @Override
    public StorageType getType() {
        return kind.fluid() ? StorageType.FLUID : StorageType.ITEM;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Example: a pool colour of (60, 60, 60) has luma 60 in DiskKind.textColor, so 90 is added
        // to each channel and the name is drawn as (150, 150, 150).
        return Component.m_237115_(m_5671_(stack)).m_130938_(
                style -> style.m_131148_(TextColor.m_131266_(kind.textColor())));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.quavivia.use").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.quavivia.void").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
