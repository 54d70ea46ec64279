// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.apiimpl;

import com.refinedmods.refinedstorage.api.IRSAPI;
import com.refinedmods.refinedstorage.api.util.IQuantityFormatter;
import com.refinedmods.refinedstorage.apiimpl.storage.disk.*;
import com.refinedmods.refinedstorage.apiimpl.util.QuantityFormatter;

import java.util.*;

import net.minecraft.server.level.ServerLevel;

public class API implements IRSAPI {
    private static final API INSTANCE = new API();

    private IQuantityFormatter quantityFormatter = new QuantityFormatter();
    private final StorageDiskRegistry storageDiskRegistry = new StorageDiskRegistry();
    private final Map<ServerLevel, StorageDiskManager> storageDiskManagers = new HashMap<>();

    public static IRSAPI instance() { return INSTANCE; }
    public IQuantityFormatter getQuantityFormatter() { return quantityFormatter; }
    public StorageDiskRegistry getStorageDiskRegistry() { return storageDiskRegistry; }
    /**
     * This keeps one in-memory manager per level object; Refined Storage's API keeps a single
     * saved manager in the overworld's data for every level.
     */
    public StorageDiskManager getStorageDiskManager(ServerLevel level) { return storageDiskManagers.computeIfAbsent(level, StorageDiskManager::new); }
}
