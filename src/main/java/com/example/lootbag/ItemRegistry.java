/*
 * Declares four loot bag items in a deferred item register, each a LootBagItem limited to 16 per
 * stack with its own rarity. The register is hooked to the mod event bus when register is called,
 * and all four bags are added to the Tools and Utilities creative tab when that tab is built.
 */
package com.example.lootbag;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = LootBagMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemRegistry {
    /**
     * The items exist in the game registry only after this register has been attached to the mod
     * event bus, so get() on the fields below must wait until then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, LootBagMod.MODID);

    public static final RegistryObject<Item> RARE_LOOT_BAG = ITEMS.register("rare_loot_bag",
            () -> new LootBagItem(new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SUPER_RARE_LOOT_BAG = ITEMS.register("super_rare_loot_bag",
            () -> new LootBagItem(new Item.Properties().stacksTo(16).rarity(Rarity.RARE)));

    public static final RegistryObject<Item> EPIC_LOOT_BAG = ITEMS.register("epic_loot_bag",
            () -> new LootBagItem(new Item.Properties().stacksTo(16).rarity(Rarity.RARE)));

    public static final RegistryObject<Item> LEGENDARY_LOOT_BAG = ITEMS.register("legendary_loot_bag",
            () -> new LootBagItem(new Item.Properties().stacksTo(16).rarity(Rarity.EPIC)));

    /**
     * This must be called while the mod is being constructed, as LootBagMod does, so the register
     * is listening before the registry event fires.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    @SubscribeEvent
    public static void addCreativeTabContent(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab and only this one is filled; the accept order sets the tab
        // order, rare first and legendary last.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(RARE_LOOT_BAG);
            event.accept(SUPER_RARE_LOOT_BAG);
            event.accept(EPIC_LOOT_BAG);
            event.accept(LEGENDARY_LOOT_BAG);
        }
    }
}
