package com.daltator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import standin.Game;

/** The jobs of the mod, played through its entry points as the stand-in game joins them. */
class LoadingScreenModTest {
    private static final class_310 CLIENT = Game.CLIENT;
    /**
     * The mod's one state object, read by every test and never reset here.
     */
    private static final LoadingScreenState STATE = LoadingScreenMod.getState();

    @BeforeAll
    static void boot() throws Exception {
        // Runs once for the class because the entry points register listeners on static events and
        // sound events in a registry; a second boot would add each listener twice and throw on the
        // duplicate ids.
        Game.boot();
    }

    @AfterEach
    void leave() {
        Game.disconnect();
        // Waits for -40 ticks left, where the end test finds the track stopped and the volumes
        // back; tickUntil gives up after 200 ticks, so it cannot hang.
        Game.tickUntil(-40);
    }

    private static double volume(class_3419 category) {
        return CLIENT.field_1690.method_45578(category).method_41753();
    }

    private static void setVolumes(double music, double master) {
        // field_15253 is the music volume and field_15250 the master volume, as Game.report prints
        // them.
        CLIENT.field_1690.method_45578(class_3419.field_15253).method_41748(music);
        CLIENT.field_1690.method_45578(class_3419.field_15250).method_41748(master);
    }

    private static List<class_1113> playing() {
        return CLIENT.method_1483().playing;
    }

    /** With the player's own volumes 0.5 and 0.7, joins a dedicated server and takes the first tick after the packet. */
    private static class_332 startLoad() {
        setVolumes(0.5, 0.7);
        // The join fires the server join event at once, but the load only starts in the next tick,
        // so the frame returned is the first one drawn while loading.
        Game.join(true, "Gracz");
        return Game.tick();
    }

    @Test
    void loadRegistersThePayloadTypeAndTheThreePlayableTracks() {
        // Without a codec here, ServerPlayNetworking.send throws instead of delivering the packet.
        assertNotNull(PayloadTypeRegistry.playS2C().get(ShowLoadingScreenPayload.ID));
        for (class_3414 track : ModSounds.ALL_LOADING_MUSIC) {
            // Registered is not enough: the stub sound manager adds a sound only if its
            // sounds.json entry and every .ogg file named there are found, so remove returns false
            // otherwise.
            assertTrue(class_7923.field_41172.containsId(track.method_14833()));
            class_1109 sound = new class_1109(track.method_14833(), class_3419.field_15253, 1, 1, null, false, 0,
                    class_1113.class_1114.field_5478, 0, 0, 0, true);
            CLIENT.method_1483().method_4873(sound);
            // Removing it at once keeps the playing list empty for the tests after this one.
            assertTrue(playing().remove(sound), track + " needs a sounds.json entry and its .ogg");
        }
    }

    @Test
    void joinOnADedicatedServerStartsLoadingOnTheClientThread() {
        Game.join(true, "Gracz");
        // Loading is not on right after join, only after a tick, in which Game.tick runs the
        // client's queued tasks before the tick events.
        assertFalse(STATE.isLoading());
        Game.tick();
        assertTrue(STATE.isLoading());
    }

    @Test
    void joinInSingleplayerSendsNothingAndDrawsNoWatermark() {
        Game.join(false, "Gracz");
        class_332 frame = Game.tick();
        assertFalse(STATE.isLoading());
        // In singleplayer no packet is sent, so the frame has no fills and no texts, not even the
        // watermark that multiplayer adds.
        assertTrue(frame.fills.isEmpty());
        assertTrue(frame.texts.isEmpty());
    }

    @Test
    void startHidesHudSetsVolumesAndPlaysOneTrackUnderItsName() {
        // Forces the player's own HUD to shown so that hiding it can be seen.
        CLIENT.field_1690.field_1842 = false;
        startLoad();
        assertTrue(CLIENT.field_1690.field_1842);
        // While loading, music goes from 0.5 to 1.0 and master from 0.7 to 0.2.
        assertEquals(1.0, volume(class_3419.field_15253));
        assertEquals(0.2, volume(class_3419.field_15250));
        assertEquals(1, playing().size());
        class_1109 sound = (class_1109) playing().get(0);
        assertEquals(class_3419.field_15253, sound.category());
        assertEquals(0.8f, sound.volume());
        assertFalse(sound.repeat());
        assertEquals(class_1113.class_1114.field_5478, sound.attenuation());
        // The track is picked among the three, so it is found by its id.
        class_3414 track = Arrays.stream(ModSounds.ALL_LOADING_MUSIC)
                .filter(t -> t.method_14833().equals(sound.id())).findFirst().orElseThrow();
        assertEquals(ModSounds.getMusicName(track), LoadingMusicManager.getCurrentMusicName());
        assertFalse(ProTips.getCurrentTipAsText().getString().isEmpty());

        // A second start while a track plays leaves the same single sound, not a second one.
        LoadingMusicManager.startMusic();
        assertEquals(List.of(sound), playing());
    }

    @Test
    void overlayDrawsBackgroundSpinnerBoldTextColouredTipAndTrackName() {
        class_332 frame = startLoad();
        // The first fill is the opaque black background over the whole 427 x 240 window of the
        // stub.
        assertEquals(new class_332.Fill(0, 0, 427, 240, 0xFF000000), frame.fills.get(0));
        List<class_332.Fill> spinner = frame.fills.subList(1, frame.fills.size());
        // The other fills are the spinner, drawn as 1 x 1 pixels in 12 distinct colours.
        assertEquals(12, spinner.stream().mapToInt(class_332.Fill::color).distinct().count(), "12 spinner segments");
        assertTrue(spinner.stream().allMatch(f -> f.x2() - f.x1() == 1 && f.y2() - f.y1() == 1), "drawn pixel by pixel");
        assertEquals(new class_332.Text("\u00a7lTrwa \u0142adowanie obiekt\u00f3w...", 135, 150, 1, 0xFFFFFFFF), frame.texts.get(0));
        class_332.Text tip = frame.texts.get(1);
        // The tip is one or more runs, each a formatting code followed by text without a section
        // sign or an ampersand.
        assertTrue(tip.text().matches("(\u00a7[0-9a-fk-or][^\u00a7&]+)+"), tip.text());
        // Centred on x 213 at the stub's 6 px a character scaled by 0.85, codes not counted: a
        // 40-character tip is 204 wide, so x = 213 - 102 = 111.
        assertEquals(213 - 6 * tip.text().replaceAll("\u00a7.", "").length() * 0.85f / 2, tip.x(), 0.01);
        assertEquals(0.85f, tip.scale());
        // The track name sits at the bottom left at scale 0.7, in white with alpha 0x7F.
        assertEquals(new class_332.Text("Teraz gramy: " + LoadingMusicManager.getCurrentMusicName(), 5, 230, 0.7f, 0x7FFFFFFF),
                frame.texts.get(2));
    }

    @Test
    void watermarkIsDrawnInMultiplayerOnTopOfTheOverlay() {
        List<class_332.Text> texts = startLoad().texts;
        // Being the last text, the watermark is drawn over the overlay.
        assertEquals(new class_332.Text("Grasz na \u00a7lmcserver.example", 332, 230, 0.6f, 0xFF808080), texts.get(texts.size() - 1));
    }

    @Test
    void freezeReleasesHeldKeysWhileTheOverlayIsSolid() {
        Game.tick();
        assertTrue(Game.moved, "before any packet");
        startLoad();
        for (int ticksLeft = 120; ticksLeft > 0; ticksLeft--) {
            // After startLoad's tick 120 ticks remain and each loop tick takes one off; the
            // forward key is released on every tick while more than 20 remain, and it moves the
            // player again for the last 20.
            assertEquals(ticksLeft <= 20, Game.moved, ticksLeft + " ticks left");
            Game.tick();
        }
    }

    @Test
    void endFadesThenGivesBackThePlayersOwnHudAndAfterTheTrackTheVolumes() {
        // Both starting values, so the end must restore the player's saved setting rather than a
        // fixed one.
        for (boolean ownHudHidden : new boolean[] {false, true}) {
            CLIENT.field_1690.field_1842 = ownHudHidden;
            startLoad();
            // At 10 ticks left the background is half transparent, mid-fade.
            assertEquals(0x7F000000, Game.tickUntil(10).fills.get(0).color());
            class_332 frame = Game.tickUntil(0);
            assertTrue(frame.fills.isEmpty());
            assertEquals(1, frame.texts.size(), "only the watermark");
            // At 0 the overlay is gone while the track still plays; by -40 it has stopped and the
            // volumes are back to 0.5 and 0.7.
            assertEquals(ownHudHidden, CLIENT.field_1690.field_1842);
            assertEquals(1, playing().size());
            Game.tickUntil(-40);
            assertTrue(playing().isEmpty());
            assertEquals(0.5, volume(class_3419.field_15253));
            assertEquals(0.7, volume(class_3419.field_15250));
        }
    }

    @Test
    void disconnectMidLoadPutsAllBackAtOnceAndTheLaterEndRestoresNothingAgain() {
        CLIENT.field_1690.field_1842 = false;
        startLoad();
        Game.tickUntil(60);
        // Disconnecting at 60 ticks left puts HUD and volumes back, stops the track and blanks the
        // shown name at once.
        Game.disconnect();
        assertFalse(CLIENT.field_1690.field_1842);
        assertEquals(0.5, volume(class_3419.field_15253));
        assertEquals(0.7, volume(class_3419.field_15250));
        assertTrue(playing().isEmpty());
        assertEquals("", LoadingMusicManager.getCurrentMusicName());

        // Volumes changed after the disconnect survive the countdown's later end, so the end does
        // not restore the saved values a second time.
        setVolumes(0.3, 0.4);
        Game.tickUntil(-40);
        assertEquals(0.3, volume(class_3419.field_15253));
        assertEquals(0.4, volume(class_3419.field_15250));
    }
}
