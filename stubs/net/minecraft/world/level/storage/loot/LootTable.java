// Stand-in for Minecraft: a loot table that gives copies of the stacks it holds.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(ResourceLocation.withDefaultNamespace("empty"));

    private final ResourceLocation id;
    private final List<ItemStack> stacks;

    public LootTable(ResourceLocation id, ItemStack... stacks) {
        this.id = id;
        this.stacks = List.of(stacks);
    }

    public ResourceLocation getLootTableId() {
        return id;
    }

    /**
     * Ignores params and chance, giving copies of every held stack each time.
     */
    public List<ItemStack> getRandomItems(LootParams params) {
        return stacks.stream().map(ItemStack::copy).toList();
    }
}
