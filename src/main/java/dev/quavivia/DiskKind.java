package dev.quavivia;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One pool: an item or a fluid.  For item pools {@code target} is the item id, for fluid pools the
 * fluid id; the disk UUID is derived from the pool name, so it is stable across runs and worlds.
 */
public final class DiskKind {
    /**
     * The name is the pool's identity. It is the NBT "kind" value, part of the registry id and the
     * seed of the uuid, so renaming a pool orphans disks already saved.
     */
    private final String name;
    private final ResourceLocation target;
    private final boolean fluid;
    private final ResourceLocation icon;

    public DiskKind(String name, ResourceLocation target, boolean fluid, ResourceLocation icon) {
        this.name = name;
        this.target = target;
        this.fluid = fluid;
        this.icon = icon;
    }

    public String name() {
        return name;
    }

    public boolean fluid() {
        return fluid;
    }

    /**
     * Item pools use the same id for name, target and icon.
     */
    private static DiskKind item(String id) {
        ResourceLocation key = new ResourceLocation(id);
        return new DiskKind(id, key, false, key);
    }

    /**
     * Returns null for an unknown name; Factories.kindOf handles that case.
     */
    public static DiskKind byName(String name) {
        for (DiskKind kind : ALL) {
            if (kind.name.equals(name)) {
                return kind;
            }
        }
        return null;
    }

    /** Registry path of this pool's disk item, eg "infinite_cobblestone_disk". */
    public String itemId() {
        // For example, "cobblestone" gives "infinite_cobblestone_disk".
        return "infinite_" + name + "_disk";
    }

    /** Stable per-pool disk uuid derived from the pool name. */
    public UUID uuid() {
        // Name-based UUID, so equal names always give equal ids.
        return UUID.nameUUIDFromBytes(("quavivia:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Item item() {
        Item item = ForgeRegistries.ITEMS.getValue(target);
        // When the target is not registered this returns Items.f_41852_, and the item disk then
        // neither lists nor matches anything.
        return item != null ? item : Items.f_41852_;
    }

    public Fluid fluidType() {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(target);
        // When the target is not registered this returns Fluids.f_76191_, which the fluid disk
        // treats the same way.
        return fluid != null ? fluid : Fluids.f_76191_;
    }

    /**
     * -1 means not computed yet. A computed colour is a 24-bit value with no alpha, so it is never
     * -1.
     */
    private int color = -1;

    public int color() {
        if (color != -1) {
            return color;
        }
        // the pool's own colour: a fixed one for fluids, the dye colour for dyes, the block's map colour
        // for blocks, and a grey for anything else
        int rgb = 0x9A9A9A;
        if (fluid) {
            rgb = name.equals("lava") ? 0xFF6A10 : 0x3F76E4;
        } else if (name.endsWith("_dye")) {
            // Strips the 4-character "_dye", so "light_blue_dye" becomes "light_blue". The null
            // default keeps the grey when no dye matches.
            DyeColor dye = DyeColor.m_41057_(name.substring(0, name.length() - 4), null);
            if (dye != null) {
                float[] c = dye.m_41068_();
                // Each float component is scaled from 0..1 to 0..255 and packed as 0xRRGGBB, so
                // 1.0 becomes 255.
                rgb = ((int) (c[0] * 255f) << 16) | ((int) (c[1] * 255f) << 8) | (int) (c[2] * 255f);
            }
        } else if (item() instanceof BlockItem blockItem) {
            rgb = blockItem.m_40614_().m_284356_().f_283871_;
        }
        // lift toward white a touch so dark pools (coal) stay legible
        int r = rgb >> 16 & 0xFF;
        int g = rgb >> 8 & 0xFF;
        int b = rgb & 0xFF;
        // Moves each channel 15% of the way to 255 using integer division: 0 becomes 38, and 100
        // becomes 123.
        r = r + (255 - r) * 15 / 100;
        g = g + (255 - g) * 15 / 100;
        b = b + (255 - b) * 15 / 100;
        color = (r << 16) | (g << 8) | b;
        return color;
    }

    /**
     * {@link #color} brightened whenever it is too dark to read as text (eg Coal's dark
     * vanilla map colour); the item name would otherwise vanish against the dark GUI.
     */
    public int textColor() {
        int rgb = color();
        int r = rgb >> 16 & 0xFF;
        int g = rgb >> 8 & 0xFF;
        int b = rgb & 0xFF;
        // Approximate luma with weights 0.3, 0.6 and 0.1. Below 150, every channel rises by the
        // shortfall, capped at 255; for example 0x262626 has luma 38, and each channel becomes
        // 150.
        int luma = (r * 3 + g * 6 + b) / 10;
        if (luma < 150) {
            int add = 150 - luma;
            r = Math.min(255, r + add);
            g = Math.min(255, g + add);
            b = Math.min(255, b + add);
        }
        return (r << 16) | (g << 8) | b;
    }

    public ItemStack iconStack() {
        Item item = ForgeRegistries.ITEMS.getValue(icon);
        // Falls back to ItemStack.f_41583_ when the icon id is not registered.
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }

    /** Every pool, items first, then fluids. */
    public static final List<DiskKind> ALL;

    static {
        // Order matters. ALL.get(0) is the creative tab icon, DISKS follows this order, and kindOf
        // falls back to the first pool of each type.
        List<DiskKind> disks = new ArrayList<>();
        // stones
        for (String id : new String[] {"cobblestone", "cobbled_deepslate", "stone", "andesite", "diorite",
                "granite", "tuff", "dirt", "sand", "red_sand", "gravel", "clay", "netherrack", "blackstone",
                "basalt", "end_stone", "snow_block"}) {
            disks.add(item(id));
        }
        // metals, minerals and raw blocks
        for (String id : new String[] {"coal_block", "iron_block", "copper_block", "gold_block",
                "redstone_block", "lapis_block", "emerald_block", "diamond_block", "netherite_block",
                "quartz_block", "amethyst_block", "raw_iron_block", "raw_copper_block", "raw_gold_block"}) {
            disks.add(item(id));
        }
        // wood
        for (String id : new String[] {"oak_log", "spruce_log", "birch_log", "jungle_log", "acacia_log",
                "dark_oak_log", "mangrove_log", "cherry_log", "bamboo_block", "crimson_stem", "warped_stem"}) {
            disks.add(item(id));
        }
        // dyes
        for (String id : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
                "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"}) {
            disks.add(item(id + "_dye"));
        }
        // fluids
        disks.add(new DiskKind("water", new ResourceLocation("water"), true,
                new ResourceLocation("water_bucket")));
        disks.add(new DiskKind("lava", new ResourceLocation("lava"), true,
                new ResourceLocation("lava_bucket")));
        ALL = Collections.unmodifiableList(disks);
    }
}
