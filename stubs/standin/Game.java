package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.daltator.LoadingMusicManager;
import com.daltator.LoadingScreenMod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in game: loads the mod from its fabric.mod.json as Fabric Loader does, then plays a session
 * as Minecraft does: a player joins a server, the client ticks and draws one HUD frame after each
 * tick while in a world, the player disconnects. main prints what the player would notice.
 */
public final class Game {
    public static final class_310 CLIENT = class_310.method_1551();
    /** Whether the forward key, held by the player before each tick, moved them in the last tick. */
    public static boolean moved;
    private static boolean inWorld;

    /** Creates the entry points that fabric.mod.json names, then initialises main before client. */
    public static void boot() throws Exception {
        JsonObject entrypoints;
        try (Reader json = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The player joins a dedicated server, or a singleplayer world on the client's integrated server. */
    public static void join(boolean dedicated, String playerName) {
        MinecraftServer server = new MinecraftServer(!dedicated);
        CLIENT.integratedServer = dedicated ? null : server;
        inWorld = true;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(new class_3222(playerName)), new PacketSender() {}, server);
    }

    public static void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), CLIENT);
        inWorld = false;
        CLIENT.integratedServer = null;
    }

    /** One client tick, the forward key held; returns the HUD frame drawn after it, or null outside a world. */
    public static class_332 tick() {
        class_304 forward = CLIENT.field_1690.field_1894;
        forward.setPressed(true);
        CLIENT.runTasks();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(CLIENT);
        moved = forward.isPressed();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        if (!inWorld) {
            return null;
        }
        class_332 frame = new class_332();
        // Partial tick fixed at 1; the game passes each frame's fraction.
        HudRenderCallback.EVENT.invoker().onHudRender(frame, ignoreFreeze -> 1.0f);
        return frame;
    }

    /** Ticks until the loading countdown shows the given ticks left (at most 200 ticks); returns the last frame. */
    public static class_332 tickUntil(int ticksLeft) {
        class_332 frame = null;
        for (int i = 0; i < 200 && LoadingScreenMod.getState().getTicksRemaining() != ticksLeft; i++) {
            frame = tick();
        }
        return frame;
    }

    public static void main(String[] args) throws Exception {
        boot();
        class_315 options = CLIENT.field_1690;
        options.method_45578(class_3419.field_15253).method_41748(0.5);
        options.method_45578(class_3419.field_15250).method_41748(0.7);

        tick();
        System.out.println("== The player joins a dedicated server");
        join(true, "Gracz");
        report("before the packet");
        show("first tick after the packet", tick());
        show("in the fade", tickUntil(10));
        show("after the overlay", tickUntil(0));
        tickUntil(-40);
        report("after the track");
        disconnect();

        System.out.println("== The player joins again and disconnects in the middle of the load");
        join(true, "Gracz");
        tickUntil(60);
        report("mid-load");
        disconnect();
        report("right after the disconnect");
        tickUntil(-40);
        report("after the countdown's end");
    }

    private static void report(String when) {
        class_315 options = CLIENT.field_1690;
        StringBuilder playing = new StringBuilder();
        for (class_1113 sound : CLIENT.method_1483().playing) {
            class_1109 s = (class_1109) sound;
            playing.append(s.id()).append(" (volume ").append(s.volume()).append(") ");
        }
        System.out.printf("[%s] %d ticks left | HUD %s | music %.1f, master %.1f | playing: %s| shown name: \"%s\" | last tick: forward key %s%n",
                when, LoadingScreenMod.getState().getTicksRemaining(), options.field_1842 ? "hidden" : "shown",
                options.method_45578(class_3419.field_15253).method_41753(),
                options.method_45578(class_3419.field_15250).method_41753(),
                playing.length() == 0 ? "nothing " : playing, LoadingMusicManager.getCurrentMusicName(),
                moved ? "pressed" : "released");
    }

    private static void show(String when, class_332 frame) {
        report(when);
        System.out.printf("  frame: %d fills%n", frame.fills.size());
        for (class_332.Fill fill : frame.fills.subList(0, Math.min(1, frame.fills.size()))) {
            System.out.printf("  first fill (%d, %d) to (%d, %d), colour %08X%n", fill.x1(), fill.y1(), fill.x2(), fill.y2(), fill.color());
        }
        for (class_332.Text text : frame.texts) {
            System.out.printf("  text \"%s\" at (%.1f, %.1f), scale %.2f, colour %08X%n",
                    text.text(), text.x(), text.y(), text.scale(), text.color());
        }
    }
}
