package com.daltator;

import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Tick countdown: 120 to 21 the overlay is solid and the player frozen, 20 to 1 it fades, at 0 it
 * hides, and the music runs until -40.
 */
public class LoadingScreenState {
    private boolean isLoading = false;
    private int ticksRemaining = 0;
    private float fadeAlpha = 1.0f;
    private boolean wasHudHidden = false;
    private double originalMusicVolume = 0.0;
    private double originalMasterVolume = 0.0;
    // True while the saved volumes have been replaced and still need restoring
    private boolean audioOverridden = false;

    private static final int LOADING_TICKS = 100; // 5 seconds
    private static final int FADE_TICKS = 20;     // 1 second fade
    private static final int MUSIC_EXTRA_TICKS = 40; // 2 seconds extra of music after the overlay ends

    public void startLoading() {
        this.isLoading = true;
        // 100 + 20 = 120 ticks, or 6 s at 20 ticks per second, before the overlay disappears.
        this.ticksRemaining = LOADING_TICKS + FADE_TICKS; // Total overlay time including fade
        this.fadeAlpha = 1.0f;

        // Save and hide HUD
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1690 != null) {
            // Saved so the player's own HUD toggle is restored rather than forced visible.
            this.wasHudHidden = client.field_1690.field_1842;
            client.field_1690.field_1842 = true;

            // Save original volumes
            this.originalMusicVolume = client.field_1690.method_45578(class_3419.field_15253).method_41753();
            this.originalMasterVolume = client.field_1690.method_45578(class_3419.field_15250).method_41753();

            // Set music to 100% and master volume to 20%
            client.field_1690.method_45578(class_3419.field_15253).method_41748(1.0D);
            client.field_1690.method_45578(class_3419.field_15250).method_41748(0.2D);
            // Set only after the originals are saved, so a restore never writes unset zero
            // volumes.
            this.audioOverridden = true;
        }

        // Start loading music
        LoadingMusicManager.startMusic();

        // Select a new random pro tip for this loading session
        ProTips.selectRandomTip();
    }

    public void tick() {
        // Stops counting at -40, so tick is a no-op between loads.
        if (ticksRemaining > -MUSIC_EXTRA_TICKS) {
            ticksRemaining--;

            // Handle fade out in last 20 ticks of overlay display (ticks 20-1)
            if (isLoading && ticksRemaining <= FADE_TICKS && ticksRemaining > 0) {
                // Fade out: from 20 ticks to 1 tick
                fadeAlpha = (float) ticksRemaining / FADE_TICKS;
            }

            // When overlay ends
            if (ticksRemaining == 0) {
                isLoading = false;
                fadeAlpha = 0.0f;

                // Restore HUD
                class_310 client = class_310.method_1551();
                if (client != null && client.field_1690 != null) {
                    client.field_1690.field_1842 = wasHudHidden;
                }

                // Reset overlay timer
                LoadingScreenOverlay.resetStartTime();
            }

            // When music and extra time end completely - restore audio levels
            if (ticksRemaining == -MUSIC_EXTRA_TICKS) {
                LoadingMusicManager.stopMusic();

                class_310 client = class_310.method_1551();
                // The flag stops a second restore if a disconnect already put the volumes back.
                if (client != null && client.field_1690 != null && this.audioOverridden) {
                    client.field_1690.method_45578(class_3419.field_15253).method_41748(this.originalMusicVolume);
                    client.field_1690.method_45578(class_3419.field_15250).method_41748(this.originalMasterVolume);
                    this.audioOverridden = false;
                }
            }
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlayerFrozen() {
        // Freeze player while the overlay is fully shown (solid background + spinner)
        // Unfreeze when the fade starts
        return isLoading && ticksRemaining > FADE_TICKS;
    }

    public float getFadeAlpha() {
        return fadeAlpha;
    }

    public int getTicksRemaining() {
        return ticksRemaining;
    }

    // Force restore audio and HUD (called on disconnect)
    public void forceRestoreAudio() {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1690 != null) {
            if (this.audioOverridden) {
                client.field_1690.method_45578(class_3419.field_15253).method_41748(this.originalMusicVolume);
                client.field_1690.method_45578(class_3419.field_15250).method_41748(this.originalMasterVolume);
                this.audioOverridden = false;
            }
            if (this.isLoading) {
                client.field_1690.field_1842 = wasHudHidden;
            }
        }
        this.isLoading = false;
        // Zero is above -40, so the next tick keeps counting and reaches -40, calling stopMusic on
        // an already reset manager.
        this.ticksRemaining = 0;
    }
}
