// Stand-in for Forge: entries are created when the registry event is posted on the bus given to register(bus).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Posted on the mod bus by the loader. */
    public static class RegisterEvent {
    }

    private final Map<T, ResourceLocation> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(Map<T, ResourceLocation> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<T, ResourceLocation> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * No check for duplicate names or registration after the event here, unlike Forge, which
     * throws for both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name));
        entries.add(() -> {
            object.value = supplier.get();
            registry.put(object.value, object.getId());
        });
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }
}
