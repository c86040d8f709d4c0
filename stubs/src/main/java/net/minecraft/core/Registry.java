// Stand-in of Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public <V extends T> V register(ResourceLocation key, V value) {
        // Here a repeated key replaces the old entry without complaint, whereas Minecraft's
        // registry throws on a duplicate key.
        entries.put(key, value);
        return value;
    }

    public ResourceLocation getKey(T value) {
        for (var e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    public Optional<T> getOptional(ResourceLocation key) { return Optional.ofNullable(entries.get(key)); }

    @Override
    public Iterator<T> iterator() { return entries.values().iterator(); }
}
