package net.minecraft;

/** Stand-in for a sound instance (class_1113). */
public interface class_1113 {
    static class_5819 method_43221() {
        return new class_5819();
    }

    /** Stand-in: the id of the sound event played. */
    class_2960 id();

    /** Attenuation types: none. */
    enum class_1114 {
        field_5478
    }
}
