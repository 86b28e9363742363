package net.minecraft;

/** Stand-in for a custom network payload (class_8710) and its type id (class_9154). */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
