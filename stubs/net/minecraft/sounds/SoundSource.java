// Stand-in for Minecraft: only what lootbag calls.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
