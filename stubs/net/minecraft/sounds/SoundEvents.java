// Stand-in for Minecraft: sounds are named by their ids.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String ITEM_PICKUP = "minecraft:entity.item.pickup";
}
