// Stand-in for Refined Storage's disk drive: one slot, on a network of its own that keeps what it shows.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.api.storage.cache.IStorageCache;
import com.refinedmods.refinedstorage.api.storage.disk.*;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DiskDriveNetworkNode implements INetworkNode, INetwork, IStorageDiskContainerContext, IStorageDiskListener {
    private final Map<Object, Integer> shown = new HashMap<>();
    private IStorageDisk disk;
    private IStorageCache cache;

    public INetwork getNetwork() { return this; }
    // Ignores batched; Refined Storage's cache defers batched changes.
    public IStorageCache<ItemStack> getItemStorageCache() { return (stack, size, remove, batched) -> add(stack.m_41720_(), size, remove); }
    public IStorageCache<FluidStack> getFluidStorageCache() { return (stack, size, remove, batched) -> add(stack.getFluid(), size, remove); }
    private void add(Object itemOrFluid, int size, boolean remove) { shown.merge(itemOrFluid, remove ? -size : size, Integer::sum); }
    public int shown(Object itemOrFluid) { return shown.getOrDefault(itemOrFluid, 0); }
    private static int size(Object stack) { return stack instanceof ItemStack s ? s.getCount() : ((FluidStack) stack).getAmount(); }

    public void insertDisk(ServerLevel level, ItemStack stack) {
        IStorageDiskProvider provider = (IStorageDiskProvider) stack.m_41720_();
        if (provider.isValid(stack)) {
            disk = API.instance().getStorageDiskManager(level).get(provider.getId(stack));
            cache = provider.getType() == StorageType.ITEM ? getItemStorageCache() : getFluidStorageCache();
            disk.setSettings(this, this);
            disk.getStacks().forEach(stored -> cache.add(stored, size(stored), false, false));
        }
    }

    // flags 1: compare NBT
    public <T> T extract(T template) {
        T out = (T) disk.extract(template, size(template), 1, Action.PERFORM);
        cache.add(out, size(out), true, false);
        return out;
    }

    public <T> T insert(T stack) {
        int stored = disk.getStored();
        T rest = (T) disk.insert(stack, size(stack), Action.PERFORM);
        cache.add(stack, disk.getCacheDelta(stored, size(stack), rest), false, false);
        return rest;
    }
}
