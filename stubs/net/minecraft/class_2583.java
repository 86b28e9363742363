package net.minecraft;

/** Stand-in for Minecraft's text style (class_2583): the formatting codes it applies, in order. */
public record class_2583(String codes) {
    public static final class_2583 EMPTY = new class_2583("");

    public class_2583 method_10982(Boolean bold) {
        // false is ignored here; the game stores it as not bold.
        return Boolean.TRUE.equals(bold) ? withFormatting(class_124.field_1067) : this;
    }

    /** Stand-in: this style with one more formatting. */
    public class_2583 withFormatting(class_124 formatting) {
        return new class_2583(codes + formatting);
    }
}
