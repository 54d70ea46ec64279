// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.util;

public interface IQuantityFormatter {
    String formatWithUnits(int amount);
    String formatWithUnits(long amount);
    String format(int amount);
    String format(long amount);
    String formatInBucketForm(int amount);
    String formatInBucketFormWithOnlyTrailingDigitsIfZero(int amount);
}
