// Stand-in for Minecraft's EntityRendererProvider (1.20.1): makes a renderer from the renderer context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	// What renderers are built with; the stand-in has no render state to hand over.
	class Context {
	}
}
