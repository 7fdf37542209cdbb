// Stand-in for Minecraft: a server holding the loot tables that data packs supply.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final ReloadableServerRegistries registries = new ReloadableServerRegistries();

    public ReloadableServerRegistries reloadableRegistries() {
        return registries;
    }

    public static class ReloadableServerRegistries {
        /**
         * Filled by hand here; the game loads these from data packs.
         */
        public final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }
    }
}
