// Stand-in for Forge's FMLJavaModLoadingContext and its loader: loads a mod as the game does, keeping client events.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modBus = new EventBus();
    public final RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item();
    public final RegisterItemDecorationsEvent decorations = new RegisterItemDecorationsEvent();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modBus; }

    /**
     * Unlike Forge, loads the mod in this constructor, posting one RegisterEvent and running setup
     * work right away.
     */
    public FMLJavaModLoadingContext(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        current = this;
        modClass.getConstructor().newInstance();
        modBus.post(new RegisterEvent());
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        if (dist.isClient()) {
            modBus.post(colors);
            modBus.post(decorations);
        }
    }
}
