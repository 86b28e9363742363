package net.minecraft;

/** Stand-in for the client's connection to a server (class_634). */
public class class_634 {
}
