// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage;

public enum StorageType {
    ITEM, FLUID
}
