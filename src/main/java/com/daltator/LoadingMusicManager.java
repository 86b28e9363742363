/*
 * Plays one randomly chosen loading track at a time through the client's sound manager, keeping
 * the playing instance and its display name in static fields shared by all callers. startMusic
 * picks and starts a track only when none is held, and stopMusic stops and forgets the instance
 * but keeps the name. reset does the same stop and also clears the name the overlay reads.
 */
package com.daltator;

import java.util.Random;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class LoadingMusicManager {
    /**
     * Held until stopMusic or reset, even after a non-repeating track has finished on its own, so
     * startMusic picks no new track until then.
     */
    private static class_1113 currentMusic = null;
    /**
     * Empty means no track has been selected since the last reset; stopMusic leaves it set.
     */
    private static String currentMusicName = "";
    private static final float VOLUME = 0.8f;
    private static final Random RANDOM = new Random();

    public static void startMusic() {
        class_310 client = class_310.method_1551();
        // The sound manager is checked here because the new sound is handed to it further down.
        if (client == null || client.method_1483() == null) {
            return;
        }

        // Keep the current track if one is already playing
        if (currentMusic != null) {
            return; // Already playing
        }

        // Select random music track
        class_3414 selectedMusic = ModSounds.ALL_LOADING_MUSIC[RANDOM.nextInt(ModSounds.ALL_LOADING_MUSIC.length)];
        currentMusicName = ModSounds.getMusicName(selectedMusic);
        LoadingScreenMod.LOGGER.info("Selected loading music: {} ({})", selectedMusic.method_14833(), currentMusicName);

        // Create and start sound
        currentMusic = new class_1109(
            selectedMusic.method_14833(),
            class_3419.field_15253,
            VOLUME,
            1.0f,
            class_1113.method_43221(),
            false, // isRepeatable
            0, // repeatDelay
            class_1113.class_1114.field_5478,
            0.0, 0.0, 0.0, // x, y, z
            true // relative - follow player
        );

        client.method_1483().method_4873(currentMusic);
        LoadingScreenMod.LOGGER.info("Started loading music");
    }

    public static void stopMusic() {
        class_310 client = class_310.method_1551();
        if (client == null || currentMusic == null) {
            return;
        }

        client.method_1483().method_4870(currentMusic);
        // The name survives the stop, so the overlay can still show the last track; only reset
        // clears it.
        currentMusic = null;
        LoadingScreenMod.LOGGER.info("Stopped loading music");
    }

    public static String getCurrentMusicName() {
        return currentMusicName;
    }

    public static void reset() {
        class_310 client = class_310.method_1551();
        if (client != null && currentMusic != null) {
            client.method_1483().method_4870(currentMusic);
        }
        // Both fields are cleared even with no client, so the next startMusic always selects a
        // fresh track.
        currentMusic = null;
        currentMusicName = "";
        LoadingScreenMod.LOGGER.info("Music manager reset");
    }
}
