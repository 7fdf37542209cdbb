/*
 * Opens a loot bag when a player uses it. On the server, the held item picks one of four loot
 * table ids and the table is fetched from the server's reloadable registries. Its stacks go into
 * the player's inventory, or drop at the player when they do not fit. When the fetched table is
 * the shared empty table, createManualLoot builds a hard-coded random reward list from the table
 * path instead. Either path removes one bag and plays a pickup sound; on the client, use only
 * reports success.
 */
package com.example.lootbag;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.slf4j.Logger;

public class LootBagItem extends Item {
    private static final Logger LOGGER = LogUtils.getLogger();

    public LootBagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // This is the live held stack, so shrinking it later takes the bag straight out of the
        // player's hand.
        ItemStack stack = player.getItemInHand(hand);

        LOGGER.info("LootBag use called - Client side: {}, Player: {}, Level: {}",
                level.isClientSide, player.getClass().getSimpleName(), level.getClass().getSimpleName());

        // Only a ServerPlayer in a ServerLevel gets past this check; any other caller returns with
        // the bag untouched. sidedSuccess gives SUCCESS on the client and CONSUME on the server.
        if (level.isClientSide || !(player instanceof ServerPlayer serverPlayer)
                || !(level instanceof ServerLevel serverLevel)) {
            LOGGER.info("Skipping loot bag use - wrong side or player type");
            LOGGER.info("Returning sidedSuccess for client side: {}", level.isClientSide());
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // Get the loot table for this specific bag type
        ResourceLocation lootTableLocation = getLootTableResource(stack.getItem());
        LOGGER.info("Loot table location: {}", lootTableLocation);
        // Wraps the id as a loot table registry key, which is the form the reloadable registries
        // lookup takes.
        ResourceKey<LootTable> lootTableKey = ResourceKey.create(Registries.LOOT_TABLE,
                lootTableLocation);
        LOGGER.info("Loot table key: {}", lootTableKey);

        // Try to load from resources
        LootTable lootTable = serverLevel.getServer().reloadableRegistries().getLootTable(lootTableKey);
        // Only the identity test against LootTable.EMPTY drives the branching below; the null
        // check is logged only.
        LOGGER.info("Loot table found: {}, is empty: {}", lootTable != null, lootTable == LootTable.EMPTY);

        // If custom table is empty, create manual loot
        if (lootTable == LootTable.EMPTY) {
            // A table that exists in the data but rolls nothing is not the EMPTY instance, so it
            // takes the generated path below and gives an empty result.
            LOGGER.warn("Custom loot table is empty, creating manual loot for: {}", lootTableLocation);

            // Only the path is passed on, for example "items/epic", and createManualLoot picks its
            // branch by substring; the server level's random drives the rolls.
            List<ItemStack> manualLoot = createManualLoot(lootTableLocation.getPath(), serverLevel.random);
            manualLoot.forEach(itemStack -> {
                // When add returns false, the stack could not be fully stored, and it is dropped
                // at the player's position instead.
                if (!player.getInventory().add(itemStack)) {
                    player.drop(itemStack, false);
                }
            });

            // Exactly one bag is removed per use even when the reward list is empty, so a full
            // stack of 16 takes 16 uses.
            stack.shrink(1);
            // A null player makes the sound reach everyone nearby, the user included. The pitch
            // runs from 0.9 to 1.0; for example, nextFloat 0.5 gives 0.95.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.5f,
                    level.random.nextFloat() * 0.1f + 0.9f);

            LOGGER.info("Manual loot items given to player: {} items", manualLoot.size());
            return InteractionResultHolder.consume(stack);
        }

        // This is reached only with a non-EMPTY table, since the EMPTY case has already returned.
        // The GIFT parameter set is given the player as the entity and the player's position as
        // the origin, and the player's luck feeds any luck-scaled rolls in the table.
        if (lootTable != LootTable.EMPTY) {
            // Create loot parameters based on the player
            LootParams lootParams = new LootParams.Builder(serverLevel)
                    .withParameter(LootContextParams.THIS_ENTITY, serverPlayer)
                    .withParameter(LootContextParams.ORIGIN, serverPlayer.position())
                    .withLuck(serverPlayer.getLuck())
                    .create(LootContextParamSets.GIFT);

            // Generate loot
            List<ItemStack> generatedItems = lootTable.getRandomItems(lootParams);
            LOGGER.info("Generated {} items from loot table", generatedItems.size());
            for (ItemStack item : generatedItems) {
                LOGGER.info("Generated item: {} x{}", item.getItem(), item.getCount());
            }

            // Give items to player
            generatedItems.forEach(itemStack -> {
                if (!player.getInventory().add(itemStack)) {
                    // If inventory is full, drop items at player location
                    player.drop(itemStack, false);
                }
            });

            // Remove the loot bag
            stack.shrink(1);

            // Play sound effect
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.5f,
                    level.random.nextFloat() * 0.1f + 0.9f);

            return InteractionResultHolder.consume(stack);
        }

        // If we couldn't get any loot, this usually means something is wrong
        LOGGER.warn("Loot table was empty or not found for item: {}", stack.getItem());
        LOGGER.info("Returning sidedSuccess for client side: {}", level.isClientSide());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Matches the item by identity against the four registered bags and maps it to a table under
     * this mod's namespace; for example, EPIC_LOOT_BAG maps to lootbag:items/epic. Any other item
     * gets the id of LootTable.EMPTY.
     */
    private ResourceLocation getLootTableResource(Item item) {
        if (item == ItemRegistry.RARE_LOOT_BAG.get()) {
            return ResourceLocation.fromNamespaceAndPath(LootBagMod.MODID, "items/rare");
        } else if (item == ItemRegistry.SUPER_RARE_LOOT_BAG.get()) {
            return ResourceLocation.fromNamespaceAndPath(LootBagMod.MODID, "items/super_rare");
        } else if (item == ItemRegistry.EPIC_LOOT_BAG.get()) {
            return ResourceLocation.fromNamespaceAndPath(LootBagMod.MODID, "items/epic");
        } else if (item == ItemRegistry.LEGENDARY_LOOT_BAG.get()) {
            return ResourceLocation.fromNamespaceAndPath(LootBagMod.MODID, "items/legendary");
        } else {
            // Fallback to empty loot table
            return LootTable.EMPTY.getLootTableId();
        }
    }

    /**
     * Picks a branch by substring tests on the path in this order: "rare" without "super_rare",
     * then "super_rare", "epic" and "legendary". Each roll picks one entry uniformly and adds one
     * stack of base plus nextInt(n) items, so counts run from base to base+n-1. For example, case
     * 2 of the rare branch gives 12 to 24 coal. Rolls can repeat an entry, which yields separate
     * stacks of the same item.
     */
    private List<ItemStack> createManualLoot(String lootPath, RandomSource random) {
        List<ItemStack> loot = new ArrayList<>();

        // The exclusion is needed because "items/super_rare" also contains "rare"; without it,
        // super rare bags would fall into this branch.
        if (lootPath.contains("rare") && !lootPath.contains("super_rare")) {
            // Rare: Basic materials and food
            int rolls = 2 + random.nextInt(2); // 2-3 rolls
            // rolls is 2 or 3, and each pass draws a new case.
            for (int i = 0; i < rolls; i++) {
                switch (random.nextInt(8)) {
                    case 0 -> loot.add(new ItemStack(Items.IRON_INGOT, 4 + random.nextInt(5)));
                    case 1 -> loot.add(new ItemStack(Items.GOLD_INGOT, 3 + random.nextInt(4)));
                    case 2 -> loot.add(new ItemStack(Items.COAL, 12 + random.nextInt(13)));
                    case 3 -> loot.add(new ItemStack(Items.REDSTONE, 6 + random.nextInt(7)));
                    // The largest count in this branch is 48, for torches or arrows, which is
                    // still within one 64-item stack.
                    case 4 -> loot.add(new ItemStack(Items.TORCH, 24 + random.nextInt(25)));
                    case 5 -> loot.add(new ItemStack(Items.COOKED_BEEF, 8 + random.nextInt(9)));
                    case 6 -> loot.add(new ItemStack(Items.ARROW, 24 + random.nextInt(25)));
                    case 7 -> loot.add(new ItemStack(Items.EXPERIENCE_BOTTLE, 3 + random.nextInt(4)));
                }
            }
        } else if (lootPath.contains("super_rare")) {
            // Super Rare: Valuable materials
            int rolls = 3 + random.nextInt(2); // 3-4 rolls
            // nextInt(8) covers exactly cases 0 to 7, so every draw adds a stack.
            for (int i = 0; i < rolls; i++) {
                switch (random.nextInt(8)) {
                    case 0 -> loot.add(new ItemStack(Items.DIAMOND, 2 + random.nextInt(4)));
                    case 1 -> loot.add(new ItemStack(Items.EMERALD, 3 + random.nextInt(6)));
                    case 2 -> loot.add(new ItemStack(Items.GOLDEN_APPLE, 1));
                    case 3 -> loot.add(new ItemStack(Items.EXPERIENCE_BOTTLE, 6 + random.nextInt(7)));
                    case 4 -> loot.add(new ItemStack(Items.ENDER_PEARL, 3 + random.nextInt(4)));
                    case 5 -> loot.add(new ItemStack(Items.BLAZE_ROD, 2 + random.nextInt(3)));
                    case 6 -> loot.add(new ItemStack(Items.OBSIDIAN, 4 + random.nextInt(5)));
                    // Plain enchanted book without any enchantments applied
                    case 7 -> loot.add(new ItemStack(Items.ENCHANTED_BOOK));
                }
            }
        } else if (lootPath.contains("epic")) {
            // Epic: Rare materials and enhanced gear
            int rolls = 2 + random.nextInt(2); // 2-3 rolls
            for (int i = 0; i < rolls; i++) {
                // This branch has ten entries, hence nextInt(10); the bound and the case labels
                // must change together, or some draws add nothing.
                switch (random.nextInt(10)) {
                    case 0 -> loot.add(new ItemStack(Items.DIAMOND, 6 + random.nextInt(7)));
                    case 1 -> loot.add(new ItemStack(Items.ANCIENT_DEBRIS, 2 + random.nextInt(4)));
                    case 2 -> loot.add(new ItemStack(Items.NETHERITE_SCRAP, 3 + random.nextInt(4)));
                    case 3 -> loot.add(new ItemStack(Items.NETHERITE_INGOT, 1 + random.nextInt(2)));
                    case 4 -> loot.add(new ItemStack(Items.EMERALD, 8 + random.nextInt(9)));
                    case 5 -> loot.add(new ItemStack(Items.GOLDEN_APPLE, 3 + random.nextInt(4)));
                    case 6 -> loot.add(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1 + random.nextInt(2)));
                    case 7 -> loot.add(new ItemStack(Items.SHULKER_SHELL, 2 + random.nextInt(3)));
                    case 8 -> loot.add(new ItemStack(Items.TOTEM_OF_UNDYING, 1));
                    case 9 -> loot.add(new ItemStack(Items.EXPERIENCE_BOTTLE, 15 + random.nextInt(16)));
                }
            }
        } else if (lootPath.contains("legendary")) {
            // Legendary: Ultimate rewards
            int rolls = 2 + random.nextInt(2); // 2-3 rolls
            for (int i = 0; i < rolls; i++) {
                switch (random.nextInt(8)) {
                    case 0 -> loot.add(new ItemStack(Items.NETHERITE_INGOT, 2 + random.nextInt(3)));
                    case 1 -> loot.add(new ItemStack(Items.DIAMOND, 8 + random.nextInt(9)));
                    case 2 -> loot.add(new ItemStack(Items.ANCIENT_DEBRIS, 2 + random.nextInt(4)));
                    case 3 -> loot.add(new ItemStack(Items.NETHER_STAR, 1 + random.nextInt(2)));
                    case 4 -> loot.add(new ItemStack(Items.BEACON, 1));
                    case 5 -> loot.add(new ItemStack(Items.TOTEM_OF_UNDYING, 1 + random.nextInt(2)));
                    case 6 -> loot.add(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 2 + random.nextInt(3)));
                    case 7 -> loot.add(new ItemStack(Items.EXPERIENCE_BOTTLE, 20 + random.nextInt(21)));
                }
            }
        }

        // A path that matches none of the four branches returns an empty list.
        return loot;
    }
}
