// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public class MapColor {
    public final int f_283871_;

    public MapColor(int rgb) { f_283871_ = rgb; }
}
