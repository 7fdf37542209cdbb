// Stand-in for Minecraft: a server-side level of one biome, which carries the given tags.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Holder<Biome> biome;

    @SafeVarargs
    public ServerLevel(MinecraftServer server, TagKey<Biome>... biomeTags) {
        super(false);
        this.server = server;
        this.biome = new Holder<>(new Biome(), Set.of(biomeTags));
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Ignores pos; Minecraft gives the biome actually at that position.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }
}
