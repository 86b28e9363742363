package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the draw context (class_332): keeps each fill and each text drawn, in order. */
public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    /** A text as shown (formatting as section-sign codes) at its screen position and scale. */
    public record Text(String text, float x, float y, float scale, int color) {}

    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.toString(), x, y, color, shadow);
    }

    /**
     * Only records; nothing is rendered and shadow is ignored.
     */
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        float[] m = matrices.peek();
        texts.add(new Text(text, m[0] + m[2] * x, m[1] + m[3] * y, m[2], color));
    }
}
