// Stand-in for Forge.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.IItemDecorator;
import net.minecraftforge.eventbus.api.Event;

public class RegisterItemDecorationsEvent extends Event {
    public final Map<Item, IItemDecorator> decorators = new HashMap<>();

    /**
     * Keeps one decorator per item; Forge keeps a list.
     */
    public void register(ItemLike item, IItemDecorator decorator) { decorators.put(item.m_5456_(), decorator); }
}
