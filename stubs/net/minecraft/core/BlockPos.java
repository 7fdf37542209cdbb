// Stand-in for Minecraft: only what lootbag calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
