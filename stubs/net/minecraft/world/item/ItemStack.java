// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private final CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item, count, null); }

    public ItemStack(ItemLike item, int count, CompoundTag tag) {
        this.item = item.m_5456_();
        this.count = count;
        this.tag = tag;
    }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public boolean m_41782_() { return tag != null; }
    /**
     * Here the tag object is shared and an empty stack is copied as is; Minecraft copies the tag
     * and returns the shared empty stack.
     */
    public ItemStack m_41777_() { return new ItemStack(item, count, tag); }
    public void m_41764_(int count) { this.count = count; }
    public String toString() { return m_41619_() ? "nothing" : count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
