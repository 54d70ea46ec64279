// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.disk;

import java.util.UUID;

public interface IStorageDiskManager {
    IStorageDisk<?> get(UUID id);
    void set(UUID id, IStorageDisk<?> disk);
    void markForSaving();
}
