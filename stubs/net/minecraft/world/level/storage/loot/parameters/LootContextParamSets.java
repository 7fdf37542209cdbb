// Stand-in for Minecraft: a parameter set is the parameters it requires.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final Set<String> GIFT = Set.of(LootContextParams.ORIGIN);
}
