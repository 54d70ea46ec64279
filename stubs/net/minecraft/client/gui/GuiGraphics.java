// Stand-in for Minecraft's GuiGraphics: records each item drawn, where and at what scale.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280480_(ItemStack stack, int x, int y) {
        float[] at = pose.last();
        drawn.add(stack + " at " + (at[0] + x * at[2]) + ", " + (at[1] + y * at[2]) + " scale " + at[2]);
    }
}
