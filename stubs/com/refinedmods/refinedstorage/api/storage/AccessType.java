// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage;

public enum AccessType {
    INSERT_EXTRACT
}
