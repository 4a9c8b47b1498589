// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A duplicate key silently replaces the old value here; Minecraft's registries refuse
        // duplicates.
        registry.values.put(key.location(), value);
        return value;
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }

    public Set<Identifier> keySet() {
        return values.keySet();
    }
}
