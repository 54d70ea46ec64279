// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api;

import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskManager;
import com.refinedmods.refinedstorage.api.util.IQuantityFormatter;
import com.refinedmods.refinedstorage.apiimpl.storage.disk.StorageDiskRegistry;

import net.minecraft.server.level.ServerLevel;

public interface IRSAPI {
    IQuantityFormatter getQuantityFormatter();
    /**
     * This returns the concrete registry; Refined Storage's API returns its IStorageDiskRegistry
     * interface.
     */
    StorageDiskRegistry getStorageDiskRegistry();
    IStorageDiskManager getStorageDiskManager(ServerLevel level);
}
