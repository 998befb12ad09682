// Stand-in for Minecraft's Packet (1.20.1): a message sent over a connection.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
