package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** Stand-in for the matrix stack (class_4587): a push/pop stack of 2D translate and scale. */
public class class_4587 {
    /** Each entry: x offset, y offset, x scale, y scale. */
    private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[] {0, 0, 1, 1}));

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    /**
     * Drops z, which the game's matrix stack applies.
     */
    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[2] * x;
        m[1] += m[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        float[] m = stack.peek();
        m[2] *= x;
        m[3] *= y;
    }

    /** Stand-in: the current transform. */
    public float[] peek() {
        return stack.peek();
    }
}
