// Stand-in for Forge's mod loading: constructs the mod that META-INF/mods.toml names and fires the loading events.
package net.minecraftforge.fml.javafmlmod;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoader {
    private static Map<ResourceKey<CreativeModeTabs>, List<ItemStack>> tabs;

    /** Loads the mod once per JVM, as its registries are static; returns what each creative tab accepted. */
    public static synchronized Map<ResourceKey<CreativeModeTabs>, List<ItemStack>> load() throws Exception {
        if (tabs != null) {
            return tabs;
        }
        ClassLoader loader = ModLoader.class.getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        // The classpath entry that holds mods.toml: a jar or a folder.
        Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/")
                : Path.of(toml).getParent().getParent();
        Matcher modId = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        String id = modId.find() ? modId.group(1) : null;
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                .findFirst().orElseThrow(() -> new IllegalStateException("No class annotated @Mod(\"" + id + "\") beside META-INF/mods.toml"));

        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // A single event fills every deferred register at once, unlike Forge, which posts a
        // separate RegisterEvent for each registry.
        modBus.post(new DeferredRegister.RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        Map<ResourceKey<CreativeModeTabs>, List<ItemStack>> built = new LinkedHashMap<>();
        // Only these two tabs get the event here, unlike the game, which builds the contents of
        // every creative tab.
        for (ResourceKey<CreativeModeTabs> tab : List.of(CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.COMBAT)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            built.put(tab, event.getEntries());
        }
        tabs = built;
        return built;
    }
}
