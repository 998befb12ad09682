// Stand-in for Minecraft's EntityDataAccessor (1.20.1): a synched data key (id and serializer).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
