package com.example.lootbag;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Without a bus argument this subscribes to the Forge game bus, where LivingDeathEvent is posted.
 */
@Mod.EventBusSubscriber(modid = LootBagMod.MODID)
public class EventHandler {
    // Drop rates for regular mobs
    private static final double LEGENDARY_CHANCE = 0.005; // 0.5%
    private static final double EPIC_CHANCE = 0.010; // 1.0%
    private static final double SUPER_RARE_CHANCE = 0.015; // 1.5%
    private static final double RARE_CHANCE = 0.100; // 10.0%

    // Drop rates for bosses
    private static final double BOSS_LEGENDARY_CHANCE = 0.50; // 50%
    private static final double BOSS_EPIC_CHANCE = 0.75; // 75%

    // Nether biome tag for detection
    private static final TagKey<Biome> NETHER_BIOMES = TagKey.create(Registries.BIOME,
            ResourceLocation.fromNamespaceAndPath("forge", "is_nether"));

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // Drops are spawned only on the server, and the ServerLevel binding is also needed for the
        // biome lookup below.
        if (event.getEntity().level().isClientSide || !(event.getEntity().level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Check if it's a boss (Ender Dragon or Wither)
        boolean isBoss = event.getEntity() instanceof EnderDragon || event.getEntity() instanceof WitherBoss;

        // Only hostile mobs for regular drops
        boolean isHostile = event.getEntity() instanceof Monster;

        // Any other death, such as a passive animal or a player, drops nothing.
        if (!isBoss && !isHostile) {
            return;
        }

        // Check if mob is in Nether (only for regular hostile mobs, bosses don't
        // benefit)
        boolean isInNether = false;
        if (isHostile) {
            // Uses the biome at the mob's block position, tested against the forge:is_nether tag.
            Holder<Biome> biomeHolder = serverLevel.getBiome(event.getEntity().blockPosition());
            isInNether = biomeHolder.is(NETHER_BIOMES);
        }

        // Calculate adjusted drop chances
        double legendaryChance, epicChance, superRareChance, rareChance;

        // The boss bands sum past 1.0 (0.5 + 0.75), so a boss always drops exactly one bag:
        // legendary when rand < 0.5, otherwise epic.
        if (isBoss) {
            // Boss drops - fixed high rates (no Nether bonus for bosses)
            legendaryChance = BOSS_LEGENDARY_CHANCE; // 50%
            epicChance = BOSS_EPIC_CHANCE; // 75%
            superRareChance = 0.0; // Bosses skip super rare and rare
            rareChance = 0.0;
        } else {
            // Regular hostile mob drops with Nether bonus
            legendaryChance = isInNether ? 0.01 : LEGENDARY_CHANCE; // 1%/0.5%
            epicChance = isInNether ? 0.02 : EPIC_CHANCE; // 2%/1%
            superRareChance = isInNether ? 0.0225 : SUPER_RARE_CHANCE; // 2.25%/1.5%
            rareChance = RARE_CHANCE; // 10% for both
        }

        // One roll picks at most one bag from stacked bands. Outside the Nether: below 0.005
        // legendary, below 0.015 epic, below 0.03 super rare, below 0.13 rare, so 13% in total. In
        // the Nether the total is 15.25%.
        double totalChance = legendaryChance + epicChance + superRareChance + rareChance;
        double rand = Math.random();

        ItemStack lootBag = ItemStack.EMPTY;

        if (rand < legendaryChance) {
            lootBag = new ItemStack(ItemRegistry.LEGENDARY_LOOT_BAG.get());
        } else if (rand < legendaryChance + epicChance) {
            lootBag = new ItemStack(ItemRegistry.EPIC_LOOT_BAG.get());
        } else if (rand < legendaryChance + epicChance + superRareChance) {
            lootBag = new ItemStack(ItemRegistry.SUPER_RARE_LOOT_BAG.get());
        } else if (rand < totalChance) {
            lootBag = new ItemStack(ItemRegistry.RARE_LOOT_BAG.get());
        }

        // EMPTY means the roll fell past every band.
        if (!lootBag.isEmpty()) {
            event.getEntity().spawnAtLocation(lootBag);
        }
    }
}
