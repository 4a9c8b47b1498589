// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Integer> values) {
    public int getIntOr(String key, int fallback) {
        return values.getOrDefault(key, fallback);
    }
}
