// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.MapColor;

public class Block {
    private final MapColor mapColor;

    /**
     * Minecraft's Block takes Properties instead.
     */
    public Block(MapColor mapColor) { this.mapColor = mapColor; }

    public MapColor m_284356_() { return mapColor; }
}
