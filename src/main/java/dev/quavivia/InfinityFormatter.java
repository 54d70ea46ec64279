/*
 * Replaces the quantity formatter held by the RS API instance with a wrapper that keeps the
 * previous one as its delegate. install reads the field, wraps its current value once and writes
 * the wrapper back. Each format method then sends amounts at or above InfiniteItemDisk.SHOWN to
 * the symbol and all smaller amounts to the delegate.
 */
package dev.quavivia;

import com.mojang.logging.LogUtils;
import com.refinedmods.refinedstorage.api.IRSAPI;
import com.refinedmods.refinedstorage.api.util.IQuantityFormatter;
import com.refinedmods.refinedstorage.apiimpl.API;

import java.lang.reflect.Field;

/**
 * Wraps the quantity formatter installed in the RS API instance so that amounts at or above
 * 536870911 render as "∞"; smaller amounts are formatted by the wrapped formatter.
 *
 * <p>The formatter is swapped by reflection on the API instance's {@code quantityFormatter} field.
 */
public class InfinityFormatter implements IQuantityFormatter {
    static final String INF = "∞";

    /**
     * The formatter that was in the field before install; it formats every amount below the
     * threshold.
     */
    private final IQuantityFormatter base;

    private InfinityFormatter(IQuantityFormatter base) {
        this.base = base;
    }

    /**
     * The check is inclusive, so an amount equal to SHOWN counts as infinite; int amounts are
     * widened to long first.
     */
    static boolean infinite(long amount) {
        return amount >= InfiniteItemDisk.SHOWN;
    }

    public static void install() {
        try {
            IRSAPI irsapi = API.instance();
            // getDeclaredField searches only the runtime class itself, not its superclasses.
            Field field = irsapi.getClass().getDeclaredField("quantityFormatter");
            field.setAccessible(true);
            Object existing = field.get(irsapi);
            // Repeated install calls would otherwise nest wrappers around wrappers.
            if (existing instanceof InfinityFormatter) {
                return;
            }
            field.set(irsapi, new InfinityFormatter((IQuantityFormatter) existing));
        } catch (Throwable t) {
            LogUtils.getLogger().warn("Infinity Disks could not show infinite amounts as ∞; they will show as numbers", t);
        }
    }

    @Override
    public String formatWithUnits(int amount) {
        return infinite(amount) ? INF : base.formatWithUnits(amount);
    }

    @Override
    public String formatWithUnits(long amount) {
        return infinite(amount) ? INF : base.formatWithUnits(amount);
    }

    @Override
    public String format(int amount) {
        return infinite(amount) ? INF : base.format(amount);
    }

    @Override
    public String format(long amount) {
        return infinite(amount) ? INF : base.format(amount);
    }

    @Override
    public String formatInBucketForm(int amount) {
        return infinite(amount) ? INF : base.formatInBucketForm(amount);
    }

    @Override
    public String formatInBucketFormWithOnlyTrailingDigitsIfZero(int amount) {
        return infinite(amount) ? INF : base.formatInBucketFormWithOnlyTrailingDigitsIfZero(amount);
    }
}
