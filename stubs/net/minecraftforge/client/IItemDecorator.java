// Stand-in for Forge.
package net.minecraftforge.client;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.ItemStack;

public interface IItemDecorator {
    boolean render(GuiGraphics graphics, Font font, ItemStack stack, int x, int y);
}
