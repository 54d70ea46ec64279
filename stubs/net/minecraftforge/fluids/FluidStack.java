// Stand-in for Forge.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

    private final Fluid fluid;
    private int amount;
    private final CompoundTag tag;

    public FluidStack(Fluid fluid, int amount) { this(fluid, amount, null); }

    public FluidStack(Fluid fluid, int amount, CompoundTag tag) {
        this.fluid = fluid;
        this.amount = amount;
        // Keeps this tag object, and copy passes it on, whereas Forge stores a copy of the tag.
        this.tag = tag;
    }

    public boolean isEmpty() { return fluid == Fluids.f_76191_ || amount <= 0; }
    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public boolean hasTag() { return tag != null; }
    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }
    public void setAmount(int amount) { this.amount = amount; }
    public String toString() { return isEmpty() ? "nothing" : amount + " mB " + ForgeRegistries.FLUIDS.getKey(fluid); }
}
