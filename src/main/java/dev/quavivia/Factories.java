/*
 * Refined Storage disk factories that rebuild this mod's item and fluid disks from saved NBT and
 * make disk items for them. Every path resolves a DiskKind through kindOf, which reads the "kind"
 * name written by the disks' writeToNbt. Capacity and id arguments are ignored, since a disk's
 * behaviour depends only on its kind.
 */
package dev.quavivia;

import com.refinedmods.refinedstorage.api.storage.disk.IStorageDisk;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskFactory;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public final class Factories {
    /**
     * These ids must match the ones QuaviVia.setup registers the factories under and the ones the
     * disks return from getFactoryId.
     */
    public static final ResourceLocation ITEM_ID = new ResourceLocation(QuaviVia.MODID, "item");
    public static final ResourceLocation FLUID_ID = new ResourceLocation(QuaviVia.MODID, "fluid");

    private Factories() {
    }

    /**
     * Example: a tag naming "lava" when an item kind is wanted, or an empty tag, yields
     * cobblestone, the first item pool in DiskKind.ALL; the fluid fallback is water. The throw is
     * reached only if ALL holds no pool of the wanted type.
     */
    private static DiskKind kindOf(CompoundTag tag, boolean fluid) {
        DiskKind kind = DiskKind.byName(tag.m_128461_("kind"));
        if (kind != null && kind.fluid() == fluid) {
            return kind;
        }
        for (DiskKind candidate : DiskKind.ALL) {
            if (candidate.fluid() == fluid) {
                return candidate;
            }
        }
        throw new IllegalStateException("no disk kinds");
    }

    public static class Items implements IStorageDiskFactory<ItemStack> {
        @Override
        public IStorageDisk<ItemStack> createFromNbt(ServerLevel level, CompoundTag tag) {
            return new InfiniteItemDisk(kindOf(tag, false));
        }

        @Override
        public ItemStack createDiskItem(IStorageDisk<ItemStack> disk, UUID id) {
            // A disk from another source gets the fallback kind's item, cobblestone.
            DiskKind kind = disk instanceof InfiniteItemDisk d ? d.kind : kindOf(new CompoundTag(), false);
            return new ItemStack(QuaviVia.DISKS.get(kind).get());
        }

        @Override
        public IStorageDisk<ItemStack> create(ServerLevel level, int capacity, UUID id) {
            // A fresh disk has no saved name, so it always takes the fallback item kind.
            return new InfiniteItemDisk(kindOf(new CompoundTag(), false));
        }
    }

    public static class Fluids implements IStorageDiskFactory<FluidStack> {
        public IStorageDisk<FluidStack> createFromNbt(ServerLevel level, CompoundTag tag) {
            return new InfiniteFluidDisk(kindOf(tag, true));
        }

        public ItemStack createDiskItem(IStorageDisk<FluidStack> disk, UUID id) {
            DiskKind kind = disk instanceof InfiniteFluidDisk d ? d.kind : kindOf(new CompoundTag(), true);
            return new ItemStack(QuaviVia.DISKS.get(kind).get());
        }

        public IStorageDisk<FluidStack> create(ServerLevel level, int capacity, UUID id) {
            return new InfiniteFluidDisk(kindOf(new CompoundTag(), true));
        }
    }
}
