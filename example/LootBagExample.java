// Plays the game's part for the lootbag mod: loads it, kills mobs and opens bags. Not in the mod jar.
import java.util.List;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public class LootBagExample {
    public static void main(String[] args) throws Exception {
        // The load result is looked up by creative tab key. The tools tab's stacks are the bags,
        // and their items are reused below to open one of each kind.
        List<ItemStack> bags = ModLoader.load().get(CreativeModeTabs.TOOLS_AND_UTILITIES);
        System.out.println("Tools & Utilities: " + bags);

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel(server);
        // The nether level differs only in carrying the forge:is_nether biome tag, which
        // ServerLevel hands back for any position, so kills there measure the nether drop rate.
        ServerLevel nether = new ServerLevel(server, TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("forge", "is_nether")));
        kill("Monsters in the Overworld", 1000, overworld, Monster::new);
        kill("Monsters in the Nether", 1000, nether, Monster::new);
        kill("Ender Dragons", 20, overworld, EnderDragon::new);
        kill("Withers", 20, overworld, WitherBoss::new);
        kill("non-hostile entities", 100, overworld, Entity::new);

        bags.forEach(bag -> open(overworld, bag.getItem()));
        ResourceLocation rare = ResourceLocation.fromNamespaceAndPath("lootbag", "items/rare");
        // A table under lootbag:items/rare on the overworld's own server is what getLootTable then
        // finds instead of LootTable.EMPTY; it gives copies of 2 nether stars and a beacon.
        server.reloadableRegistries().lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, rare),
                new LootTable(rare, new ItemStack(Items.NETHER_STAR, 2), new ItemStack(Items.BEACON)));
        System.out.println("With a data pack table under " + rare + ":");
        open(overworld, bags.get(0).getItem());
    }

    private static void kill(String what, int count, ServerLevel level, Function<ServerLevel, Entity> mob) {
        // The overworld is reused across calls and its drops list keeps every stack spawned there,
        // so clearing first makes the printed count cover this batch only.
        level.drops.clear();
        for (int i = 0; i < count; i++) {
            // Each death goes to the game event bus as the game would post it, so the mod's
            // registered listeners decide whether a bag lands in the level's drops.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob.apply(level)));
        }
        System.out.println(count + " " + what + " dropped " + level.drops.size() + " bags: "
                + level.drops.stream().collect(Collectors.groupingBy(s -> s.getItem().toString(), TreeMap::new, Collectors.counting())));
    }

    private static void open(ServerLevel level, Item bag) {
        ServerPlayer player = new ServerPlayer(level);
        // Three bags go in hand, so the printed count left shows how many one use takes.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bag, 3));
        var result = bag.use(level, player, InteractionHand.MAIN_HAND);
        System.out.println("Opened one of 3 " + bag + ": " + result.result() + ", inventory "
                + player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList() + ", left in hand: " + result.object().getCount());
    }
}
