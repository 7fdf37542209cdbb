// Stand-in for Minecraft: the vanilla items that lootbag names, each registered under its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item IRON_INGOT = register("iron_ingot"), GOLD_INGOT = register("gold_ingot"),
            COAL = register("coal"), REDSTONE = register("redstone"), TORCH = register("torch"),
            COOKED_BEEF = register("cooked_beef"), ARROW = register("arrow"),
            EXPERIENCE_BOTTLE = register("experience_bottle"), DIAMOND = register("diamond"),
            EMERALD = register("emerald"), GOLDEN_APPLE = register("golden_apple"),
            ENDER_PEARL = register("ender_pearl"), BLAZE_ROD = register("blaze_rod"), OBSIDIAN = register("obsidian"),
            ENCHANTED_BOOK = register("enchanted_book"), ANCIENT_DEBRIS = register("ancient_debris"),
            NETHERITE_SCRAP = register("netherite_scrap"), NETHERITE_INGOT = register("netherite_ingot"),
            ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple"), SHULKER_SHELL = register("shulker_shell"),
            TOTEM_OF_UNDYING = register("totem_of_undying"), NETHER_STAR = register("nether_star"),
            BEACON = register("beacon");

    private static Item register(String name) {
        // Every item gets default properties, so ender pearls stack to 64 and totems aren't
        // single, unlike in Minecraft.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.put(item, ResourceLocation.withDefaultNamespace(name));
        return item;
    }
}
