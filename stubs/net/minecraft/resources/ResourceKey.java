// Stand-in for Minecraft: a location within a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<T> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
