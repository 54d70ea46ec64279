// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.disk;

import com.refinedmods.refinedstorage.api.storage.StorageType;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

public interface IStorageDiskProvider {
    UUID getId(ItemStack disk);
    void setId(ItemStack disk, UUID id);
    boolean isValid(ItemStack disk);
    int getCapacity(ItemStack disk);
    StorageType getType();
}
