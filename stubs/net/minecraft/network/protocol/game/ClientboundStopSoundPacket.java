// Stand-in for Minecraft's ClientboundStopSoundPacket (1.20.1): tells a client to stop a sound (by id and source).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) implements Packet<Object> {
	public ResourceLocation getName() {
		return name;
	}
}
