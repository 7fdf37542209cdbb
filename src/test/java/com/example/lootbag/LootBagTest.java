/*
 * JUnit tests that drive the lootbag mod through the stub game: bag registration and creative tab,
 * which deaths drop a bag and how often, and what opening one gives on the server, from a data
 * pack table and on the client. @BeforeAll loads the mod, and each test gets a fresh overworld on
 * its own server. kill posts deaths to the game event bus and reads each one's drops, while open
 * and inventory use a bag from the hand and read back what it gave.
 */
package com.example.lootbag;

import static com.example.lootbag.ItemRegistry.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.InteractionResultHolder.Result;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;

class LootBagTest {
    static final List<RegistryObject<Item>> BAGS = List.of(RARE_LOOT_BAG, SUPER_RARE_LOOT_BAG, EPIC_LOOT_BAG, LEGENDARY_LOOT_BAG);
    static final Set<Item> RARE_LIST = Set.of(IRON_INGOT, GOLD_INGOT, COAL, REDSTONE, TORCH, COOKED_BEEF, ARROW, EXPERIENCE_BOTTLE);
    /**
     * An instance field, so under JUnit's default per-method lifecycle each test gets its own
     * level and drops list.
     */
    final ServerLevel overworld = new ServerLevel(new MinecraftServer());

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void bagsAreRegisteredWithTheirIdsStackSizeAndRarity() {
        assertEquals("[lootbag:rare_loot_bag 16 UNCOMMON, lootbag:super_rare_loot_bag 16 RARE, lootbag:epic_loot_bag 16 RARE, lootbag:legendary_loot_bag 16 EPIC]",
                BAGS.stream().map(b -> b.get() + " " + b.get().getMaxStackSize() + " " + b.get().getRarity()).toList().toString());
    }

    @Test
    void toolsTabHoldsTheBagsLowestTierFirstAndNoOtherTabDoes() throws Exception {
        var tabs = ModLoader.load();
        assertEquals(BAGS.stream().map(RegistryObject::get).toList(), tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(), tabs.get(CreativeModeTabs.COMBAT));
    }

    /** Posts each death as the game does; no death may drop more than one bag. */
    static List<Item> kill(int count, Level level, Function<Level, Entity> mob) {
        List<Item> bags = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Cleared per death so the check below sees one death's drops; bags are kept in the
            // returned list instead.
            level.drops.clear();
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob.apply(level)));
            assertTrue(level.drops.size() <= 1);
            level.drops.forEach(s -> bags.add(s.getItem()));
        }
        return bags;
    }

    @Test
    void hostileDeathsOnTheServerDropBags() {
        assertFalse(kill(1000, overworld, Monster::new).isEmpty());
    }

    @Test
    void bossesAlwaysDropOneLegendaryOrEpicBag() {
        // The Wither is a Monster in these stubs and the Ender Dragon a plain Entity, so both
        // kinds of boss are covered.
        for (Function<Level, Entity> boss : List.<Function<Level, Entity>>of(EnderDragon::new, WitherBoss::new)) {
            List<Item> bags = kill(100, overworld, boss);
            assertEquals(100, bags.size());
            assertEquals(Set.of(LEGENDARY_LOOT_BAG.get(), EPIC_LOOT_BAG.get()), Set.copyOf(bags));
        }
    }

    @Test
    void nonHostileAndClientSideDeathsDropNothing() {
        assertEquals(List.of(), kill(1000, overworld, Entity::new));
        assertEquals(List.of(), kill(1000, new Level(true), Monster::new));
    }

    @Test
    void netherRaisesHostileDropRateAndDoublesLegendary() {
        // At this n the tolerance is narrow: for p = 0.13 it is 6·sqrt(200000·0.13·0.87) ≈ 902
        // around 26,000 expected bags.
        int n = 200_000;
        List<Item> outside = kill(n, overworld, Monster::new);
        List<Item> inside = kill(n, new ServerLevel(new MinecraftServer(),
                TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("forge", "is_nether"))), Monster::new);
        // Drop rates are 13% of overworld hostile deaths and 15.25% in the nether; legendary bags
        // are 0.5% and 1% of all deaths, so the nether doubles legendary.
        assertNear(0.13, outside.size(), n);
        assertNear(0.1525, inside.size(), n);
        assertNear(0.005, Collections.frequency(outside, LEGENDARY_LOOT_BAG.get()), n);
        assertNear(0.01, Collections.frequency(inside, LEGENDARY_LOOT_BAG.get()), n);
    }

    // Six standard deviations, so the test never flakes.
    static void assertNear(double p, int hits, int n) {
        // A binomial check: hits must lie within 6·sqrt(n·p·(1−p)) of n·p, e.g. p = 0.005 and n =
        // 200,000 give 1000 ± 189.
        assertEquals(p * n, hits, 6 * Math.sqrt(n * p * (1 - p)));
    }

    static InteractionResultHolder<ItemStack> open(Player player, RegistryObject<Item> bag) {
        // A new stack of three replaces the hand each time, so the result's count shows what one
        // use leaves.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bag.get(), 3));
        return bag.get().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    static Set<Item> inventory(Player player) {
        return player.getInventory().items.stream().filter(s -> !s.isEmpty()).map(ItemStack::getItem).collect(Collectors.toSet());
    }

    @Test
    void openingARareBagGivesRareItemsAndUsesOneBag() {
        ServerPlayer player = new ServerPlayer(overworld);
        var result = open(player, RARE_LOOT_BAG);
        assertEquals(Result.CONSUME, result.result());
        assertEquals(2, result.object().getCount());
        Set<Item> got = inventory(player);
        assertTrue(!got.isEmpty() && RARE_LIST.containsAll(got));
    }

    @Test
    void superRareBagGetsTheSuperRareList() {
        ServerPlayer player = new ServerPlayer(overworld);
        for (int i = 0; i < 5; i++) {
            open(player, SUPER_RARE_LOOT_BAG);
        }
        Set<Item> got = inventory(player);
        assertTrue(Set.of(DIAMOND, EMERALD, GOLDEN_APPLE, EXPERIENCE_BOTTLE, ENDER_PEARL, BLAZE_ROD, OBSIDIAN, ENCHANTED_BOOK).containsAll(got));
        // Fails if nothing was got, or if everything got is also on the rare list, as the shared
        // experience bottle alone would be.
        assertFalse(RARE_LIST.containsAll(got));
    }

    @Test
    void aDataPackTableReplacesTheListAndOverflowDropsAtTheFeet() {
        MinecraftServer server = new MinecraftServer();
        ResourceLocation rare = ResourceLocation.fromNamespaceAndPath("lootbag", "items/rare");
        // Five diamonds per opening under the id the rare bag is expected to read; this server is
        // separate from the overworld field's.
        server.reloadableRegistries().lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, rare), new LootTable(rare, new ItemStack(DIAMOND, 5)));
        ServerPlayer player = new ServerPlayer(new ServerLevel(server));
        open(player, RARE_LOOT_BAG);
        assertEquals(Set.of(DIAMOND), inventory(player));
        // Every slot gets the same full 64-beacon stack, so the next bags' loot finds no room and
        // is expected in the level's drops.
        Collections.fill(player.getInventory().items, new ItemStack(BEACON, 64));
        open(player, RARE_LOOT_BAG);
        open(player, EPIC_LOOT_BAG);
        // Drops keep order: index 0 is the rare bag's five diamonds, and the epic bag opened next
        // must add at least one stack.
        assertEquals("5 minecraft:diamond", player.level().drops.get(0).toString());
        assertTrue(player.level().drops.size() > 1);
    }

    @Test
    void onTheClientABagOnlyReportsSuccess() {
        Player player = new Player(new Level(true));
        var result = open(player, RARE_LOOT_BAG);
        assertEquals(Result.SUCCESS, result.result());
        assertEquals(3, result.object().getCount());
        assertEquals(Set.of(), inventory(player));
    }
}
