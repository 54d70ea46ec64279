// Stand-in for Refined Storage's disk manager: disks by id, saved and loaded back through their factories.
package com.refinedmods.refinedstorage.apiimpl.storage.disk;

import com.refinedmods.refinedstorage.api.storage.disk.*;
import com.refinedmods.refinedstorage.apiimpl.API;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class StorageDiskManager implements IStorageDiskManager {
    public record Saved(UUID id, ResourceLocation type, CompoundTag data) {
    }

    private final ServerLevel level;
    public final Map<UUID, IStorageDisk<?>> disks = new HashMap<>();
    public boolean markedForSaving;

    public StorageDiskManager(ServerLevel level) { this.level = level; }

    public IStorageDisk<?> get(UUID id) { return disks.get(id); }
    public void set(UUID id, IStorageDisk<?> disk) { disks.put(id, disk); }
    public void markForSaving() { markedForSaving = true; }

    /**
     * This returns the entries as records, where Refined Storage writes them into the level's
     * saved data; each call also clears markedForSaving.
     */
    public List<Saved> save() {
        List<Saved> saved = new ArrayList<>();
        disks.forEach((id, disk) -> saved.add(new Saved(id, disk.getFactoryId(), disk.writeToNbt())));
        markedForSaving = false;
        return saved;
    }

    public void load(List<Saved> saved) {
        for (Saved disk : saved) {
            disks.put(disk.id(), API.instance().getStorageDiskRegistry().get(disk.type()).createFromNbt(level, disk.data()));
        }
    }
}
