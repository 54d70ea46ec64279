/*
 * Runs Example.main once before all tests, captures System.out into out, and most tests then check
 * that given fragments appear in that text. A few tests also call disks, factories, the formatter
 * and the event bus directly. The run and these direct calls share the static API instance and
 * event bus. So the installed formatter and the per-level disk managers carry over from the run
 * into each test.
 */
package dev.quavivia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.refinedmods.refinedstorage.api.util.*;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.util.QuantityFormatter;

import dev.quavivia.example.Example;

import java.io.*;
import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

import org.junit.jupiter.api.*;

class InfinityDisksTest {
    static String out;

    // the jobs run as the host runs them, through the example
    @BeforeAll
    static void runExample() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush plus UTF-8 on both the capture and toString(UTF_8) keeps the ∞ sign intact.
        System.setOut(new PrintStream(printed, true, UTF_8));
        // The names cover two blocks, a dye and both fluids. They also include stone, which the
        // tests expect to show 0 and draw nothing.
        Example.main(new String[] {"cobblestone", "coal_block", "white_dye", "water", "lava", "stone"});
        System.setOut(console);
        out = printed.toString(UTF_8);
    }

    static void shows(String... lines) {
        for (String line : lines) {
            // Fragments may appear in any order, and each fragment serves as its own failure
            // message.
            assertTrue(out.contains(line), line);
        }
    }

    /**
     * Both the int and long overloads are included, so two formatters can be compared as one
     * six-entry list.
     */
    static List<String> formats(IQuantityFormatter f, int n) {
        return List.of(f.format(n), f.format((long) n), f.formatWithUnits(n), f.formatWithUnits((long) n),
                f.formatInBucketForm(n), f.formatInBucketFormWithOnlyTrailingDigitsIfZero(n));
    }

    @Test
    void modLoad() {
        shows("tab itemGroup.quavivia, icon 1 quavivia:infinite_cobblestone_disk, 60 disks");
    }

    @Test
    void commonSetupWrapsTheFormatterOnce() {
        var installed = API.instance().getQuantityFormatter();
        // A second install must leave the same formatter object in place, so installing never
        // wraps twice.
        InfinityFormatter.install();
        assertSame(installed, API.instance().getQuantityFormatter());
    }

    @Test
    void overworldLoadSetsEachPoolOnceAndOtherDimensionsAreIgnored() {
        // The second fragment matches the "loaded again" line, where the repeated load left the
        // cleared mark false.
        shows("overworld loaded: 60 disks, marked for saving: true", "again: 60 disks, marked for saving: false");
        var nether = new ServerLevel(Level.f_46429_);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(nether));
        // The API keeps a separate manager for each level object, so nothing set for the overworld
        // appears here. The test expects the nether load to set nothing.
        assertNull(API.instance().getStorageDiskManager(nether).get(DiskKind.ALL.get(0).uuid()));
    }

    @Test
    void itemDiskGivesWithoutEndAndVoidsOnlyItsOwnUntaggedItem() {
        shows("cobblestone: network shows ∞, extracted 64 minecraft:cobblestone, then shows ∞",
                "cobblestone, back nothing; put in 5 minecraft:dirt, back 5 minecraft:dirt", "stone: network shows 0, extracted nothing");
        InfiniteItemDisk disk = new InfiniteItemDisk(DiskKind.byName("cobblestone"));
        // Any tag, even an empty CompoundTag, makes the stack count as tagged.
        var tagged = new ItemStack(disk.kind.item(), 3, new CompoundTag());
        // All 3 tagged items come back from insert, so the disk keeps none of them.
        assertEquals(3, disk.insert(tagged, 3, Action.PERFORM).getCount());
        // With flags 1 the tag is compared and nothing comes out; with flags 0 on the next line,
        // the same request yields 3.
        assertTrue(disk.extract(tagged, 3, 1, Action.PERFORM).m_41619_());
        assertEquals(3, disk.extract(tagged, 3, 0, Action.PERFORM).getCount());
    }

    @Test
    void fluidDiskGivesWithoutEndAndVoidsOnlyItsOwnFluid() {
        shows("water: network shows ∞, extracted 1000 mB minecraft:water, then shows ∞",
                "minecraft:lava, back nothing; put in 1000 mB minecraft:water, back 1000 mB minecraft:water");
    }

    @Test
    void savedDiskComesBackAsItsPoolOrTheFirstOfItsType() {
        shows("reloaded as pool white_dye", "reloaded as pool lava");
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("kind", "lava");
        // A fluid pool name given to the item factory falls back to cobblestone, and an unknown
        // name given to the fluid factory falls back to water.
        assertEquals("cobblestone", new Factories.Items().createFromNbt(null, tag).writeToNbt().m_128461_("kind"));
        tag.m_128359_("kind", "nosuch");
        assertEquals("water", new Factories.Fluids().createFromNbt(null, tag).writeToNbt().m_128461_("kind"));
    }

    @Test
    void diskItem() {
        InfiniteDiskItem item = QuaviVia.DISKS.get(DiskKind.byName("water")).get();
        assertEquals(1, item.getMaxStackSize());
        assertEquals("EPIC", item.getRarity().name());
        // The name carries the colour #6C9BF9, while both tooltip lines carry only formattings.
        shows("water: item.quavivia.infinite_water_disk #6C9BF9, tooltip [tooltip.quavivia.use GRAY, tooltip.quavivia.void DARK_GRAY]");
    }

    @Test
    void clientTintsLayerZeroAndDrawsThePoolAtHalfSize() {
        // Layer 1 stays -1 for both cobblestone and stone, and stone's decoration list is empty.
        shows("layer 1: -1, decoration [1 minecraft:cobblestone at 9.0, -1.0 scale 0.5]", "stone: tint #A9A9A9, layer 1: -1, decoration []");
    }

    @Test
    void poolColoursAndDarkNamesBrightened() {
        // coal_block tints #3B3B3B but its name shows #969696, while white_dye's name keeps its
        // tint.
        shows("lava: tint #FF8033", "water: tint #5B8AE8", "white_dye: tint #F9FFFE", "coal_block: tint #3B3B3B",
                "coal_block_disk #969696", "white_dye_disk #F9FFFE");
    }

    @Test
    void amountsFromTheShownCountUpReadInfinityInEveryFormat() {
        var formatter = API.instance().getQuantityFormatter();
        // 536870911 is 2^29 - 1. One less must format exactly as the plain formatter does, and
        // 536870911 itself must read ∞ in all six formats.
        assertEquals(formats(new QuantityFormatter(), 536870910), formats(formatter, 536870910));
        assertEquals(Collections.nCopies(6, "∞"), formats(formatter, 536870911));
    }
}
