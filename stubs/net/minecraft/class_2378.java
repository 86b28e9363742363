package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a game registry (class_2378): entries by id, each id registered once. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    /**
     * Never frozen here, unlike the game's registries.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return entry;
    }

    /** Stand-in: whether an entry is registered under the id. */
    public boolean containsId(class_2960 id) {
        return entries.containsKey(id);
    }
}
