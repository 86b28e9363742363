package net.minecraft;

/** Stand-in for a player on the server (class_3222): their name. */
public class class_3222 {
    private final class_2561 name;

    public class_3222(String name) {
        this.name = class_2561.method_43470(name);
    }

    public class_2561 method_5477() {
        return name;
    }
}
