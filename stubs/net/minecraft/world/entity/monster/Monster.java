// Stand-in for Minecraft: a plain hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Monster extends Entity {
    public Monster(Level level) {
        super(level);
    }
}
