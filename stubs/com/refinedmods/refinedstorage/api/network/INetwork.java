// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.storage.cache.IStorageCache;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface INetwork {
    IStorageCache<ItemStack> getItemStorageCache();
    IStorageCache<FluidStack> getFluidStorageCache();
}
