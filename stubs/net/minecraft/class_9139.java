package net.minecraft;

/** Stand-in for a packet codec (class_9139): writes a value to a buffer and reads it back. */
public interface class_9139<B, V> {
    /** A codec that writes nothing and always reads the given value. */
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            // No check here; the game throws unless written equals value.
            @Override
            public void encode(B buf, V written) {
            }

            @Override
            public V decode(B buf) {
                return value;
            }
        };
    }

    void encode(B buf, V value);

    V decode(B buf);
}
