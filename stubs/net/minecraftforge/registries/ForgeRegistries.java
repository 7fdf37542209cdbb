// Stand-in for Forge: a registry maps each entry to its id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Map<Item, ResourceLocation> ITEMS = new HashMap<>();
}
