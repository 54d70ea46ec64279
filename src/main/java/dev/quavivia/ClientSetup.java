/*
 * Client-only wiring for the disk items. init adds two mod-bus listeners, and both walk
 * QuaviVia.DISKS. One gives each disk item a tint from its pool colour. The other attaches an
 * IconDecorator, which draws the pool's icon stack over the disk in a slot.
 */
package dev.quavivia;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemDecorator;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterItemDecorationsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientSetup {
    private ClientSetup() {
    }

    public static void init(IEventBus bus) {
        bus.addListener(ClientSetup::decorations);
        bus.addListener(ClientSetup::colors);
    }

    private static void colors(RegisterColorHandlersEvent.Item event) {
        for (var entry : QuaviVia.DISKS.entrySet()) {
            DiskKind kind = entry.getKey();
            // Only tint layer 0 takes the pool colour from DiskKind.color(); every other layer
            // gets -1.
            event.register((stack, tintIndex) -> tintIndex == 0 ? kind.color() : -1,
                    entry.getValue().get());
        }
    }

    private static void decorations(RegisterItemDecorationsEvent event) {
        for (var entry : QuaviVia.DISKS.entrySet()) {
            event.register(entry.getValue().get(), new IconDecorator(entry.getKey()));
        }
    }

    /**
     * Draws one pool's icon stack on top of that pool's disk item wherever the item is rendered
     * with decorations.
     */
    private static final class IconDecorator implements IItemDecorator {
        private final DiskKind kind;
        private ItemStack icon;

        IconDecorator(DiskKind kind) {
            this.kind = kind;
        }

        @Override
        public boolean render(GuiGraphics graphics, Font font, ItemStack stack, int x, int y) {
            // The icon is looked up on the first render and kept in the field afterwards, so the
            // registry lookup in DiskKind.iconStack runs once per decorator.
            if (icon == null) {
                icon = kind.iconStack();
            }
            // When icon.m_41619_() is true the decorator draws nothing.
            if (icon.m_41619_()) {
                return false;
            }
            graphics.m_280168_().m_85836_();
            // For a slot at (16, 32) this call gets (25.0, 31.0, 100.0), and the next call passes
            // 0.5 for all three axes before the icon is drawn at (0, 0).
            graphics.m_280168_().m_252880_(x + 9f, y - 1f, 100f);
            graphics.m_280168_().m_85841_(0.5f, 0.5f, 0.5f);
            graphics.m_280480_(icon, 0, 0);
            graphics.m_280168_().m_85849_();
            return false;
        }
    }
}
