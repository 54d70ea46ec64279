/*
 * A bottomless disk for one item pool, backing the overworld disk QuaviVia.onLevelLoad registers
 * for that pool. getStacks and getStored report a fixed SHOWN count. Matching untagged insertions
 * are accepted and kept nowhere. extract hands out any amount of the pool item, and a performed
 * extract passes through keepCountSteady, which needs the context saved by setSettings. writeToNbt
 * stores only the kind name, which Factories.Items reads when the disk is rebuilt.
 */
package dev.quavivia;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.storage.AccessType;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDisk;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskContainerContext;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskListener;
import com.refinedmods.refinedstorage.api.util.Action;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class InfiniteItemDisk implements IStorageDisk<ItemStack> {
    /**
     * Evaluates to 536870911; it is the listed stack size and getStored's result, and extracting
     * never lowers it.
     */
    public static final int SHOWN = Integer.MAX_VALUE / 4;

    final DiskKind kind;

    /**
     * Null until setSettings runs, in which case keepCountSteady reports nothing.
     */
    private IStorageDiskContainerContext context;

    public InfiniteItemDisk(DiskKind kind) {
        this.kind = kind;
    }

    private Item item() {
        return kind.item();
    }

    /**
     * Only the exact pool item can match. Nothing matches when the pool's item lookup fell back to
     * Items.f_41852_, or when stack.m_41619_() is true.
     */
    private boolean matches(ItemStack stack, int flags) {
        if (stack.m_41619_() || item() == Items.f_41852_) {
            return false;
        }
        if (stack.m_41720_() != item()) {
            return false;
        }
        // with the NBT-compare flag (1) set, only untagged stacks match
        return (flags & 1) == 0 || !stack.m_41782_();
    }

    @Override
    public Collection<ItemStack> getStacks() {
        // A pool whose item id finds nothing in the registry lists no stacks at all.
        if (item() == Items.f_41852_) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new ItemStack(item(), SHOWN));
    }

    @Override
    public ItemStack insert(ItemStack stack, int amount, Action action) {
        // The tag check is forced on insert, so a tagged stack of the pool item is refused. A
        // match is taken whole and stored nowhere, and the action is ignored.
        if (matches(stack, 1)) {
            return ItemStack.f_41583_;
        }
        // A refused stack returns as a copy sized to amount; for example, 64 dirt offered to the
        // cobblestone disk come back as 64 dirt.
        ItemStack remainder = stack.m_41777_();
        remainder.m_41764_(amount);
        return remainder;
    }

    @Override
    public ItemStack extract(ItemStack template, int amount, int flags, Action action) {
        // A zero or negative amount, or a template that fails matches under the caller's flags,
        // yields an empty stack.
        if (amount <= 0 || !matches(template, flags)) {
            return ItemStack.f_41583_;
        }
        // A simulated extract returns the same stack without touching the network cache.
        if (action == Action.PERFORM) {
            keepCountSteady(amount);
        }
        // Asking for 64 cobblestone yields a fresh stack of 64, however many were taken before.
        return new ItemStack(item(), amount);
    }

    /**
     * Keep the disk steady rather than emptying it: after handing {@code amount} items out, report the same
     * {@code amount} back in through {@code network.getItemStorageCache().add(...)}, so the count shown for
     * the network stays put.
     */
    private void keepCountSteady(int amount) {
        // Nothing is reported when the context is not a network node or the node has no network.
        if (context instanceof INetworkNode node) {
            INetwork network = node.getNetwork();
            if (network != null) {
                network.getItemStorageCache().add(new ItemStack(item(), amount), amount, false, false);
            }
        }
    }

    @Override
    public int getStored() {
        return SHOWN;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public AccessType getAccessType() {
        return AccessType.INSERT_EXTRACT;
    }

    @Override
    public int getCacheDelta(int sizeBeforeInsert, int amount, ItemStack rest) {
        return 0;
    }

    @Override
    public int getCapacity() {
        return -1;
    }

    @Override
    public UUID getOwner() {
        return null;
    }

    @Override
    public void setSettings(IStorageDiskListener listener, IStorageDiskContainerContext context) {
        // Only the context is kept; the listener is never needed, because the disk's contents
        // never change.
        this.context = context;
    }

    @Override
    public CompoundTag writeToNbt() {
        CompoundTag tag = new CompoundTag();
        // Factories.kindOf reads this back under the same "kind" key.
        tag.m_128359_("kind", kind.name());
        return tag;
    }

    @Override
    public ResourceLocation getFactoryId() {
        // Pairs the saved tag with Factories.Items, which QuaviVia.setup registers under ITEM_ID.
        return Factories.ITEM_ID;
    }
}
