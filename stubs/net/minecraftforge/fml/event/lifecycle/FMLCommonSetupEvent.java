// Stand-in for Forge: only what lootbag calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
