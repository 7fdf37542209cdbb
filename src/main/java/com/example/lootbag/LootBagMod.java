/*
 * Entry point of the mod. The constructor takes the mod event bus, attaches the item register to
 * it so the four bags get registered, adds commonSetup as a listener for common setup, and
 * registers this instance on the Forge game event bus. Once setup runs, commonSetup logs each
 * bag's registry id.
 */
package com.example.lootbag;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(LootBagMod.MODID)
public class LootBagMod {
    public static final String MODID = "lootbag";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both hooks must be attached here during construction, before the mod bus fires its registry
     * and setup events.
     */
    public LootBagMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register items
        ItemRegistry.register(modEventBus);

        // Register the setup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs on the mod bus after registration, logging ids such as lootbag:rare_loot_bag.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Setting up Loot Bag Mod");

        // Log registered items to verify they exist
        LOGGER.info("Registered loot bag items:");
        LOGGER.info("- Rare Loot Bag: {}", ItemRegistry.RARE_LOOT_BAG.getId());
        LOGGER.info("- Super Rare Loot Bag: {}", ItemRegistry.SUPER_RARE_LOOT_BAG.getId());
        LOGGER.info("- Epic Loot Bag: {}", ItemRegistry.EPIC_LOOT_BAG.getId());
        LOGGER.info("- Legendary Loot Bag: {}", ItemRegistry.LEGENDARY_LOOT_BAG.getId());
    }
}
