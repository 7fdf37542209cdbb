// Stand-in for Forge: only what lootbag calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

public class LivingDeathEvent {
    private final Entity entity;

    public LivingDeathEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
