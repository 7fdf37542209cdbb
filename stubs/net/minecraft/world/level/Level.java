// Stand-in for Minecraft: a level keeps the stacks dropped in it, and logs sounds.
package net.minecraft.world.level;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

public class Level {
    private static final Logger LOGGER = LogUtils.getLogger();

    public final boolean isClientSide;
    public final RandomSource random = new RandomSource();
    /**
     * Drops collect here instead of spawning item entities.
     */
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source,
            float volume, float pitch) {
        // Only logs, unlike Minecraft, which plays the sound.
        LOGGER.info("Sound {} ({}) at {}, {}, {}", sound, source, x, y, z);
    }
}
