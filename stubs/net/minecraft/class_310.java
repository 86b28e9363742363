package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the Minecraft client (class_310): one instance holding the options, text renderer,
 * window, sound manager and the tasks queued for its next tick.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    /** Stand-in: the integrated server while the player is in a singleplayer world, else null. */
    public MinecraftServer integratedServer;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public boolean method_1542() {
        return integratedServer != null;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Stand-in: runs the queued tasks, as the client does before each tick. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
