package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a key binding (class_304): a pressed flag; every binding is kept so all can be released. */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private boolean pressed;

    public class_304() {
        ALL.add(this);
    }

    public static void method_1437() {
        ALL.forEach(key -> key.pressed = false);
    }

    /** Stand-in: the player holds or lets go of the key. */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        return pressed;
    }
}
