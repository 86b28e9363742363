package net.minecraft;

/** Stand-in for the sound categories (class_3419): master and music. */
public enum class_3419 {
    field_15250, field_15253
}
