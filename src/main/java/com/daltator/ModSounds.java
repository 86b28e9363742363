/*
 * Declares three sound events under the loadingscreen namespace and groups them in an array that
 * LoadingMusicManager samples at random. It also maps each event to a display name, falling back
 * to a fixed placeholder for anything unmapped. register adds the three ids to the sound event
 * registry and is called from the server-side initializer.
 */
package com.daltator;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_2960 LOADING_MUSIC_ID = class_2960.method_60655("loadingscreen", "loading_music");
    public static final class_3414 LOADING_MUSIC = class_3414.method_47908(LOADING_MUSIC_ID);

    public static final class_2960 LOADING_MUSIC_2_ID = class_2960.method_60655("loadingscreen", "loading_music_2");
    public static final class_3414 LOADING_MUSIC_2 = class_3414.method_47908(LOADING_MUSIC_2_ID);

    public static final class_2960 LOADING_MUSIC_3_ID = class_2960.method_60655("loadingscreen", "loading_music_3");
    public static final class_3414 LOADING_MUSIC_3 = class_3414.method_47908(LOADING_MUSIC_3_ID);

    // Array of all loading music tracks for random selection
    public static final class_3414[] ALL_LOADING_MUSIC = {
        LOADING_MUSIC,
        LOADING_MUSIC_2,
        LOADING_MUSIC_3
    };

    // Map sounds to their display names
    private static final Map<class_3414, String> MUSIC_NAMES = new HashMap<>();
    static {
        // Keys are the same instances stored in the array, so a lookup with any element picked
        // from the array finds its name.
        MUSIC_NAMES.put(LOADING_MUSIC, "Steez83 - H3");
        MUSIC_NAMES.put(LOADING_MUSIC_2, "McSobieski feat. JJayJoker - Kapotka");
        MUSIC_NAMES.put(LOADING_MUSIC_3, "Gruby Mielzky - Przewiew (prod. The Returners)");
    }

    public static String getMusicName(class_3414 sound) {
        // Unmapped sounds get a fixed fallback instead of null, so callers can concatenate the
        // result directly.
        return MUSIC_NAMES.getOrDefault(sound, "Nieznany utwór");
    }

    public static void register() {
        // Each id is registered with the same event object that the array and the name map refer
        // to.
        class_2378.method_10230(class_7923.field_41172, LOADING_MUSIC_ID, LOADING_MUSIC);
        class_2378.method_10230(class_7923.field_41172, LOADING_MUSIC_2_ID, LOADING_MUSIC_2);
        class_2378.method_10230(class_7923.field_41172, LOADING_MUSIC_3_ID, LOADING_MUSIC_3);
    }
}
