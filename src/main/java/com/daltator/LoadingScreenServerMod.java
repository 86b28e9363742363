package com.daltator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (server-side) entry point: registers sounds and the payload type, and tells players on
 * dedicated servers to show the overlay.
 */
public class LoadingScreenServerMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("loadingscreen-server");

    @Override
    public void onInitialize() {
        LOGGER.info("Loading Screen Server Mod initialized!");

        // Register sounds on server too
        ModSounds.register();

        // Register the payload type for S2C packets
        PayloadTypeRegistry.playS2C().register(ShowLoadingScreenPayload.ID, ShowLoadingScreenPayload.CODEC);

        // When player joins, send loading screen packet (on Dedicated Servers only)
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Only send packet on Dedicated Server, not on LAN/Singleplayer
            if (!server.method_3724()) {
                LOGGER.info("Player {} joined dedicated server, sending loading screen packet",
                    handler.method_32311().method_5477().getString());

                // Send loading screen packet (music is selected on client side)
                server.execute(() -> {
                    ServerPlayNetworking.send(handler.method_32311(), new ShowLoadingScreenPayload());
                });
            }
        });
    }
}
