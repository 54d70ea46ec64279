// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, ChatFormatting formatting) {
    public Style m_131148_(TextColor color) { return new Style(color, formatting); }
}
