// Stand-in for Minecraft: only what lootbag calls.
package net.minecraft.world.level.biome;

public class Biome {
}
