// Stand-in for Minecraft: registry keys, typed by their entries as no Registry type is needed here.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.loot.LootTable;

public class Registries {
    public static final ResourceKey<Biome> BIOME = root("worldgen/biome");
    public static final ResourceKey<LootTable> LOOT_TABLE = root("loot_table");

    private static <T> ResourceKey<T> root(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), ResourceLocation.withDefaultNamespace(name));
    }
}
