/*
 * A bottomless disk for one fluid pool. It lists one stack of SHOWN units of the pool fluid, voids
 * matching untagged insertions and hands out any requested amount of that fluid. setSettings keeps
 * the container context so that a performed extract can report the taken amount back into the
 * network's fluid cache. Only the kind name is saved, and Factories.Fluids turns it back into a
 * disk.
 */
package dev.quavivia;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.storage.AccessType;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDisk;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskContainerContext;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskListener;
import com.refinedmods.refinedstorage.api.util.Action;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

public class InfiniteFluidDisk implements IStorageDisk<FluidStack> {
    /**
     * Evaluates to 536870911; it is both the listed amount and the result of getStored, and
     * extracting never lowers it.
     */
    public static final int SHOWN = Integer.MAX_VALUE / 4;

    final DiskKind kind;

    /**
     * Null until setSettings runs; extract reports back only when this is an INetworkNode that has
     * a network.
     */
    private IStorageDiskContainerContext context;

    public InfiniteFluidDisk(DiskKind kind) {
        this.kind = kind;
    }

    private Fluid fluid() {
        return kind.fluidType();
    }

    /**
     * A null or empty stack never matches, nor does anything when the pool's fluid lookup fell
     * back to Fluids.f_76191_. Otherwise the stack's fluid must pass m_6212_ against the pool
     * fluid.
     */
    private boolean matches(FluidStack stack, int flags) {
        if (stack == null || stack.isEmpty() || fluid() == Fluids.f_76191_) {
            return false;
        }
        if (!stack.getFluid().m_6212_(fluid())) {
            return false;
        }
        // with the NBT-compare flag (1) set, only untagged stacks match
        return (flags & 1) == 0 || !stack.hasTag();
    }

    @Override
    public Collection<FluidStack> getStacks() {
        // A pool whose fluid id finds nothing in the registry lists no stacks at all.
        if (fluid() == Fluids.f_76191_) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new FluidStack(fluid(), SHOWN));
    }

    @Override
    public FluidStack insert(FluidStack stack, int amount, Action action) {
        // Insert always compares tags, whatever the caller wants, so a tagged stack of the pool
        // fluid is refused. On a match nothing is kept, and the action is ignored, so simulate and
        // perform give the same answer.
        if (matches(stack, 1)) {
            return FluidStack.EMPTY;
        }
        // A refused stack comes back as a copy sized to amount; for example, 1000 units of lava
        // offered to the water disk return as 1000 units of lava.
        FluidStack remainder = stack.copy();
        remainder.setAmount(amount);
        return remainder;
    }

    @Override
    public FluidStack extract(FluidStack template, int amount, int flags, Action action) {
        // A zero or negative amount, or a template that fails matches under the caller's flags,
        // yields an empty stack.
        if (amount <= 0 || !matches(template, flags)) {
            return FluidStack.EMPTY;
        }
        // A simulated extract skips the report, so only a performed one adds the amount back to
        // the cache.
        if (action == Action.PERFORM && context instanceof INetworkNode node) {
            INetwork network = node.getNetwork();
            if (network != null) {
                // report the amount back in so the shown count stays steady, as in InfiniteItemDisk.keepCountSteady
                network.getFluidStorageCache().add(new FluidStack(fluid(), amount), amount, false, false);
            }
        }
        // The result is always the full request; asking for 2000 units gives 2000 units, with no
        // upper bound.
        return new FluidStack(fluid(), amount);
    }

    @Override
    public int getStored() {
        return SHOWN;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public AccessType getAccessType() {
        return AccessType.INSERT_EXTRACT;
    }

    @Override
    public int getCacheDelta(int sizeBeforeInsert, int amount, FluidStack rest) {
        return 0;
    }

    @Override
    public int getCapacity() {
        return -1;
    }

    @Override
    public UUID getOwner() {
        return null;
    }

    @Override
    public void setSettings(IStorageDiskListener listener, IStorageDiskContainerContext context) {
        // Only the context is kept; the listener is dropped because the disk's contents never
        // change.
        this.context = context;
    }

    @Override
    public CompoundTag writeToNbt() {
        CompoundTag tag = new CompoundTag();
        // Factories.kindOf reads this back under the same "kind" key.
        tag.m_128359_("kind", kind.name());
        return tag;
    }

    @Override
    public ResourceLocation getFactoryId() {
        return Factories.FLUID_ID;
    }
}
