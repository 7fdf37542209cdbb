// Stand-in for Forge: keeps the stacks a tab accepted, in order.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BuildCreativeModeTabContentsEvent {
    private final ResourceKey<CreativeModeTabs> tabKey;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTabs> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTabs> getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        entries.add(new ItemStack(item.get()));
    }

    /**
     * A plain list here; Forge returns a map of stacks to tab visibility.
     */
    public List<ItemStack> getEntries() {
        return entries;
    }
}
