// Stand-in for Minecraft's MutableComponent: a translation key and its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String key;
    public Style style = new Style(null, null);

    MutableComponent(String key) { this.key = key; }
    public MutableComponent m_130938_(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    /**
     * The colour is left unchanged here; in Minecraft, a colour formatting such as GRAY also
     * replaces the style's colour.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) { style = new Style(style.color(), formatting); return this; }

    public String toString() {
        return key + (style.color() != null ? String.format(" #%06X", style.color().rgb()) : style.formatting() != null ? " " + style.formatting() : "");
    }
}
