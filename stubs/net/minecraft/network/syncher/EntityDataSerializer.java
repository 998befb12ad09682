// Stand-in for Minecraft's EntityDataSerializer (1.20.1): the kind of value a synched data key holds.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
