// Stand-in for Minecraft: creative tabs are known here by their keys alone.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTabs> TOOLS_AND_UTILITIES = tab("tools_and_utilities");
    public static final ResourceKey<CreativeModeTabs> COMBAT = tab("combat");

    private static ResourceKey<CreativeModeTabs> tab(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("creative_mode_tab"), ResourceLocation.withDefaultNamespace(name));
    }
}
