package net.minecraft.server;

/**
 * Stand-in for Minecraft's server: singleplayer (integrated, also when opened to LAN) or dedicated.
 * It has no thread of its own, so a task handed to it runs at once.
 */
public class MinecraftServer {
    private final boolean singleplayer;

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    public boolean method_3724() {
        return singleplayer;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
