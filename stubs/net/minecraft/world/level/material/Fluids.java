// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid f_76191_ = new Fluid();

    private Fluids() {
    }
}
