// Stand-in for Minecraft's EntityRenderers (1.20.1): the renderer provider of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

	private EntityRenderers() {}

	public static void register(EntityType<?> type, EntityRendererProvider<?> provider) {
		PROVIDERS.put(type, provider);
	}

	public static EntityRendererProvider<?> getProvider(EntityType<?> type) {
		return PROVIDERS.get(type);
	}

	public static EntityRenderer<?> createRenderer(EntityType<?> type) {
		EntityRendererProvider<?> provider = PROVIDERS.get(type);
		if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
		// A new renderer with an empty context on each call here; the game builds every renderer
		// once per resource reload.
		return provider.create(new EntityRendererProvider.Context());
	}
}
