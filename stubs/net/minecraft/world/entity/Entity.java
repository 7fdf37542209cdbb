// Stand-in for Minecraft: an entity at a position in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    public record Vec3(double x, double y, double z) {
    }

    private final Level level;
    private final Vec3 position = new Vec3(0, 64, 0);

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return position.x();
    }

    public double getY() {
        return position.y();
    }

    public double getZ() {
        return position.z();
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
    }

    /** The stack lands in the level, at this entity's position. */
    public void spawnAtLocation(ItemStack stack) {
        level.drops.add(stack);
    }
}
