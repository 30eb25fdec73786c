// Stand-in for Minecraft's Packet: a message from the server to a client (no client here, so nothing reads it).
package net.minecraft.network;

public abstract class Packet {
}
