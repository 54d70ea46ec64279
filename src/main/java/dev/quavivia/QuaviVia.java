/*
 * Mod entry point that registers a disk item for each DiskKind and a creative tab listing them. It
 * also registers the Refined Storage factories and seeds the overworld's disk manager. Class
 * initialisation fills DISKS from DiskKind.ALL before TAB is declared, and the constructor
 * attaches the deferred registers and listeners to the buses. On common setup the two disk
 * factories are registered so saved disks can be rebuilt. On each overworld load, onLevelLoad adds
 * any pool disk the manager lacks, under the UUID the disk items report.
 */
package dev.quavivia;

import com.mojang.logging.LogUtils;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDisk;
import com.refinedmods.refinedstorage.api.storage.disk.IStorageDiskManager;
import com.refinedmods.refinedstorage.apiimpl.API;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod("quavivia")
public class QuaviVia {
    public static final String MODID = "quavivia";
    private static final Logger LOG = LogUtils.getLogger();

    /**
     * Must be initialised before the static block below, which registers into it while the class
     * is set up.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * A LinkedHashMap keeps DiskKind.ALL's order, which sets the order the tab lists the disks in
     * and the disk its first supplier uses. It is filled once in the static block and only read
     * afterwards, by ClientSetup, Factories and TAB.
     */
    public static final Map<DiskKind, RegistryObject<InfiniteDiskItem>> DISKS = new LinkedHashMap<>();

    static {
        for (DiskKind kind : DiskKind.ALL) {
            // The registry path comes from kind.itemId(); for the cobblestone pool it is
            // "infinite_cobblestone_disk".
            DISKS.put(kind, ITEMS.register(kind.itemId(), () -> new InfiniteDiskItem(kind)));
        }
    }

    /**
     * The first supplier builds a stack of the disk for DiskKind.ALL.get(0), which is cobblestone;
     * the second adds each disk in DISKS order.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.quavivia"))
                    .m_257737_(() -> new ItemStack(DISKS.get(DiskKind.ALL.get(0)).get()))
                    .m_257501_((params, output) -> DISKS.values().forEach(o -> output.m_246326_(o.get())))
                    .m_257652_());

    public QuaviVia() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modBus);
        TABS.register(modBus);
        modBus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.addListener(QuaviVia::onLevelLoad);
        // ClientSetup refers to client-only classes, so it is initialised only on the client
        // distribution.
        if (FMLEnvironment.dist.isClient()) {
            ClientSetup.init(modBus);
        }
    }

    private void setup(FMLCommonSetupEvent event) {
        // The factory ids must match the disks' getFactoryId values, or disks saved in the manager
        // cannot be rebuilt.
        event.enqueueWork(() -> {
            API.instance().getStorageDiskRegistry().add(Factories.ITEM_ID, new Factories.Items());
            API.instance().getStorageDiskRegistry().add(Factories.FLUID_ID, new Factories.Fluids());
            InfinityFormatter.install();
        });
    }

    /**
     * When the overworld loads, registers one disk per pool with Refined Storage's storage disk manager,
     * skipping any pool whose disk id is already known, and marks the manager for saving if any were added.
     */
    private static void onLevelLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level) || level.m_46472_() != Level.f_46428_) {
            return;
        }
        try {
            IStorageDiskManager manager = API.instance().getStorageDiskManager(level);
            boolean added = false;
            for (DiskKind kind : DiskKind.ALL) {
                // Skipping known UUIDs keeps a disk already loaded from the save, so a repeated
                // load adds nothing and does not mark the manager again.
                if (manager.get(kind.uuid()) == null) {
                    IStorageDisk<?> disk = kind.fluid() ? new InfiniteFluidDisk(kind) : new InfiniteItemDisk(kind);
                    // The UUID comes from the pool name, so it is the same one
                    // InfiniteDiskItem.getId reports for that pool's item.
                    manager.set(kind.uuid(), disk);
                    added = true;
                }
            }
            if (added) {
                manager.markForSaving();
            }
        } catch (Throwable t) {
            LOG.error("Infinity Disks could not register its disks with Refined Storage", t);
        }
    }
}
