package net.minecraft;

/** Stand-in for a positioned sound instance (class_1109): what is played and how. */
public record class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random,
        boolean repeat, int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z,
        boolean relative) implements class_1113 {
}
