package net.minecraft;

/** Stand-in for the packet buffer (class_9129); the mod's payload writes nothing into it. */
public class class_9129 {
}
