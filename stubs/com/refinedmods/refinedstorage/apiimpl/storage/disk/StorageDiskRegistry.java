// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.apiimpl.storage.disk;

import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskFactory;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class StorageDiskRegistry extends HashMap<ResourceLocation, IStorageDiskFactory<?>> {
    public void add(ResourceLocation id, IStorageDiskFactory<?> factory) { put(id, factory); }
}
