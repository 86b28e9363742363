package com.daltator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import net.minecraft.class_304;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point: a server packet starts the overlay, every tick advances it, and a disconnect
 * undoes any audio and HUD changes.
 */
public class LoadingScreenMod implements ClientModInitializer {
	public static final String MOD_ID = "loadingscreen";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static LoadingScreenState state = new LoadingScreenState();

	@Override
	public void onInitializeClient() {
		LOGGER.info("Loading Screen Mod initialized!");

		// Register packet handler - when we receive the packet, start loading
		ClientPlayNetworking.registerGlobalReceiver(ShowLoadingScreenPayload.ID, (payload, context) -> {
			LOGGER.info("Received loading screen packet from server");
			// The network callback does not run on the client thread, so the state change is
			// handed to the client thread here.
			context.client().execute(() -> {
				state.startLoading();
			});
		});

		// Hold the player still while the overlay is solid: held keys are released before the
		// tick reads movement from them
		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			if (state.isPlayerFrozen()) {
				class_304.method_1437();
			}
		});

		// Tick counter for loading screen
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Runs every client tick even when idle; LoadingScreenState.tick stops counting on its
			// own once the music tail has ended.
			state.tick();
		});

		// Reset state and audio when disconnecting
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			LOGGER.info("Player disconnecting, restoring audio settings");
			// Restores volumes before the music reset so a disconnect mid-load never leaves master
			// volume at 20%.
			state.forceRestoreAudio();
			LoadingMusicManager.reset();
		});

		// Every HUD frame: the overlay first, then the watermark on top of it
		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			LoadingScreenOverlay.render(drawContext, tickCounter.method_60637(false));
			PersistentWatermark.render(drawContext);
		});
	}

	public static LoadingScreenState getState() {
		return state;
	}
}
