package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API's packet sender, handed to join listeners; the mod sends through ServerPlayNetworking. */
public interface PacketSender {
}
