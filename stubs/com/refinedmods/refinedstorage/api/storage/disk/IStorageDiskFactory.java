// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.disk;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface IStorageDiskFactory<T> {
    IStorageDisk<T> createFromNbt(ServerLevel level, CompoundTag tag);
    ItemStack createDiskItem(IStorageDisk<T> disk, UUID id);
    IStorageDisk<T> create(ServerLevel level, int capacity, UUID id);
}
