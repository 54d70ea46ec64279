// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.disk;

import com.refinedmods.refinedstorage.api.storage.AccessType;
import com.refinedmods.refinedstorage.api.util.Action;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public interface IStorageDisk<T> {
    Collection<T> getStacks();
    T insert(T stack, int size, Action action);
    T extract(T stack, int size, int flags, Action action);
    int getStored();
    int getPriority();
    AccessType getAccessType();
    int getCacheDelta(int storedPreInsertion, int size, T remainder);
    int getCapacity();
    UUID getOwner();
    void setSettings(IStorageDiskListener listener, IStorageDiskContainerContext context);
    CompoundTag writeToNbt();
    ResourceLocation getFactoryId();
}
