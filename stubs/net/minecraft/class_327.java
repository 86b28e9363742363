package net.minecraft;

/** Stand-in for the text renderer (class_327): 6 px a character. */
public class class_327 {
    /**
     * Every character is 6 px; the game's font widths vary by glyph.
     */
    public int method_27525(class_2561 text) {
        return 6 * text.getString().length();
    }
}
