// Stand-in for Minecraft: an interaction result with the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(Result result, T object) {
    public enum Result { SUCCESS, CONSUME, PASS }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? Result.SUCCESS : Result.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>(Result.CONSUME, object);
    }
}
