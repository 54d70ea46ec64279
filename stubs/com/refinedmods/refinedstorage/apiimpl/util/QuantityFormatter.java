// Stand-in for Refined Storage's quantity formatter: grouped digits, K and M units, buckets for mB.
package com.refinedmods.refinedstorage.apiimpl.util;

import com.refinedmods.refinedstorage.api.util.IQuantityFormatter;

import java.util.Locale;

public class QuantityFormatter implements IQuantityFormatter {
    private static String format(String pattern, double amount) { return String.format(Locale.ROOT, pattern, amount); }
    public String format(int amount) { return format((long) amount); }
    public String format(long amount) { return format("%,.0f", amount); }
    public String formatWithUnits(int amount) { return formatWithUnits((long) amount); }
    public String formatInBucketForm(int amount) { return format("%,.3f B", amount / 1000.0); }
    public String formatInBucketFormWithOnlyTrailingDigitsIfZero(int amount) {
        return java.math.BigDecimal.valueOf(amount, 3).stripTrailingZeros().toPlainString() + " B";
    }

    public String formatWithUnits(long amount) {
        // Here 1000 gives 1.0K because %.1f always keeps one decimal; Refined Storage's own
        // formatter drops the trailing zero.
        return amount >= 1e6 ? format("%.1fM", amount / 1e6) : amount >= 1e3 ? format("%.1fK", amount / 1e3) : format(amount);
    }
}
