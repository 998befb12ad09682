// Stand-in for Minecraft's DefaultPlayerSkin (1.20.1): the default skin texture.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
	public static ResourceLocation m_118626_() {
		return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
	}
}
