package net.minecraft;

/** Stand-in for Minecraft's text (class_2561). */
public interface class_2561 {
    static class_5250 method_43470(String content) {
        return new class_5250(content);
    }

    /** The plain text with its siblings, no formatting. */
    String getString();
}
