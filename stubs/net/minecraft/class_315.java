package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for the game options (class_315): HUD hidden, the forward key and a volume per sound category. */
public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = new class_304();
    private final Map<class_3419, class_7172<Double>> volumes = new EnumMap<>(class_3419.class);

    public class_7172<Double> method_45578(class_3419 category) {
        return volumes.computeIfAbsent(category, c -> new class_7172<>(1.0));
    }
}
