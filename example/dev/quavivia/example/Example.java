// The host's part: a small vanilla world, the mod loaded as a client, and each pool given put through a drive.
package dev.quavivia.example;

import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.node.DiskDriveNetworkNode;
import com.refinedmods.refinedstorage.apiimpl.storage.disk.StorageDiskManager;

import dev.quavivia.*;

import java.util.*;
import java.util.function.IntFunction;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the host side end to end and prints one line per step. InfinityDisksTest captures this
 * output and matches pieces of these lines, so rewording a println breaks its checks.
 */
public final class Example {
    private Example() {
    }

    /**
     * Registers three block items with map colours, three plain items and two fluids. A
     * ResourceLocation without a colon gets the minecraft namespace, so dirt is later found as
     * minecraft:dirt. main calls this before it loads the mod.
     */
    public static void vanillaWorld() {
        // Map.of has no fixed iteration order, so these three block items may register in any
        // order.
        Map.of("cobblestone", 0x707070, "coal_block", 0x191919, "dirt", 0x976D4D).forEach((id, color) -> ForgeRegistries.ITEMS
                .register(new ResourceLocation(id), new BlockItem(new Block(new MapColor(color)), new Item.Properties())));
        for (String id : new String[] {"white_dye", "water_bucket", "lava_bucket"}) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
        }
        ForgeRegistries.FLUIDS.register(new ResourceLocation("water"), new Fluid());
        ForgeRegistries.FLUIDS.register(new ResourceLocation("lava"), new Fluid());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        vanillaWorld();
        // The context is kept because its colors and decorations maps give each disk item's tint
        // and decoration further down.
        var mod = new FMLJavaModLoadingContext(QuaviVia.class, Dist.CLIENT);
        var tab = QuaviVia.TAB.get();
        System.out.println("tab " + tab.getDisplayName() + ", icon " + tab.getIconItem() + ", " + tab.getDisplayItems().size() + " disks");
        ServerLevel overworld = new ServerLevel(Level.f_46428_);
        // The cast to the concrete manager lets the code read its disks map and markedForSaving
        // flag. reopened is a separate manager for the same level, filled only from saved data.
        var manager = (StorageDiskManager) API.instance().getStorageDiskManager(overworld);
        var reopened = new StorageDiskManager(overworld);
        // The save after each post clears the mark, so the second line shows only whether the
        // repeated load marked the manager again.
        for (String load : new String[] {"loaded", "loaded again"}) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
            System.out.println("overworld " + load + ": " + manager.disks.size() + " disks, marked for saving: " + manager.markedForSaving);
            manager.save();
        }
        // Each saved entry is rebuilt through the registry factory named by its type, under the
        // same uuid. So reopened.get(kind.uuid()) below returns the reloaded disk, not the live
        // one.
        reopened.load(manager.save());

        // This is read after the mod has loaded, so it is whichever formatter the API holds at
        // that point.
        var format = API.instance().getQuantityFormatter();
        for (String name : args) {
            DiskKind kind = DiskKind.byName(name);
            // An unknown name prints one line and skips every other step for that name.
            if (kind == null) {
                System.out.println(name + ": no such pool");
                continue;
            }
            Item item = QuaviVia.DISKS.get(kind).get();
            var disk = new ItemStack(item);
            var tooltip = new ArrayList<Component>();
            // The tooltip list starts empty and the flag is null; the printed list is whatever the
            // disk item adds.
            item.m_7373_(disk, overworld, tooltip, null);
            var tint = mod.colors.colors.get(item);
            var graphics = new GuiGraphics();
            // A new GuiGraphics for each disk means drawn lists only this disk's decoration,
            // placed at 0, 0.
            mod.decorations.decorators.get(item).render(graphics, null, disk, 0, 0);
            System.out.println(name + ": " + item.m_7626_(disk) + ", tooltip " + tooltip + ", saved and reloaded as pool "
                    + reopened.get(kind.uuid()).writeToNbt().m_128461_("kind"));
            // Layer 0 prints as six hex digits and layer 1 as a decimal, so a value of -1 shows as
            // -1 rather than FFFFFFFF.
            System.out.printf("%s: tint #%06X, layer 1: %d, decoration %s%n", name, tint.getColor(disk, 0), tint.getColor(disk, 1), graphics.drawn);
            // A fresh drive for each pool keeps one pool's shown counts out of the next pool's
            // results.
            var drive = new DiskDriveNetworkNode();
            drive.insertDisk(overworld, disk);
            if (kind.fluid()) {
                var bucket = new FluidStack(kind.fluidType(), 1000);
                // The foreign fluid is water for the lava pool and lava for every other fluid
                // pool; for example, the water pool gets lava.
                var other = new FluidStack(DiskKind.byName(name.equals("lava") ? "water" : "lava").fluidType(), 1000);
                // The same 1000 mB stack is extracted first and then inserted back as the pool's
                // own fluid.
                flow(name, drive, kind.fluidType(), format::formatInBucketForm, bucket, bucket, other);
            } else {
                Item dirt = ForgeRegistries.ITEMS.getValue(new ResourceLocation("dirt"));
                // Item pools pull 64, put back 10 of their own item and try 5 dirt. For a pool
                // whose item is dirt, those 5 would be its own item too.
                flow(name, drive, kind.item(), format::formatWithUnits, new ItemStack(kind.item(), 64), new ItemStack(kind.item(), 10), new ItemStack(dirt, 5));
            }
        }
    }

    /**
     * Prints the shown amount, extracts take and prints the shown amount again, then inserts own
     * and other and prints what each returns. Extraction comes first, so the second shown value
     * reflects only that extraction.
     */
    private static <T> void flow(String name, DiskDriveNetworkNode drive, Object pool, IntFunction<String> format, T take, T own, T other) {
        System.out.println(name + ": network shows " + format.apply(drive.shown(pool)) + ", extracted " + drive.extract(take)
                + ", then shows " + format.apply(drive.shown(pool)));
        System.out.println(name + ": put in " + own + ", back " + drive.insert(own) + "; put in " + other + ", back " + drive.insert(other));
    }
}
