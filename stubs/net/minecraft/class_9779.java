package net.minecraft;

/** Stand-in for the render tick counter (class_9779). */
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
