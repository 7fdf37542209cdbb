// Stand-in for Minecraft: a player with two hands and a 36-slot inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /**
     * Hands are kept apart from the inventory here; in Minecraft the main hand is the selected
     * inventory slot.
     */
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public float getLuck() {
        // Always 0 here; Minecraft reads the luck attribute.
        return 0;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        spawnAtLocation(stack);
    }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

        /** Tops up stacks of the same item, then fills empty slots; what doesn't fit stays in the stack. */
        public boolean add(ItemStack stack) {
            for (ItemStack slot : items) {
                if (slot.getItem() == stack.getItem()) {
                    int moved = Math.min(stack.getCount(), slot.getItem().getMaxStackSize() - slot.getCount());
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                if (items.get(i).isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getItem().getMaxStackSize());
                    items.set(i, new ItemStack(stack.getItem(), moved));
                    stack.shrink(moved);
                }
            }
            return stack.isEmpty();
        }
    }
}
