// Stand-in for Minecraft: loot parameters are named by strings here.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    public static class Builder {
        private final Map<String, Object> parameters = new HashMap<>();

        public Builder(ServerLevel level) {
        }

        public Builder withParameter(String parameter, Object value) {
            parameters.put(parameter, value);
            return this;
        }

        /**
         * Luck is dropped here; Minecraft keeps it for the loot context.
         */
        public Builder withLuck(float luck) {
            return this;
        }

        public LootParams create(Set<String> required) {
            if (!parameters.keySet().containsAll(required)) {
                throw new IllegalArgumentException("Missing required parameters: " + required);
            }
            return new LootParams();
        }
    }
}
