// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.disk;

public interface IStorageDiskContainerContext {
}
