// Stand-in for Forge's Mod annotation (47): marks the mod's main class and its automatic event subscribers.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	// The mod id, as in META-INF/mods.toml.
	String value();

	// A class whose static @SubscribeEvent methods the loader registers on the given bus.
	@Retention(RetentionPolicy.RUNTIME)
	@interface EventBusSubscriber {
		Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

		String modid() default "";

		Bus bus() default Bus.FORGE;

		// FORGE: MinecraftForge.EVENT_BUS, the game's events; MOD: the mod's own bus, loading events.
		enum Bus {
			FORGE, MOD
		}
	}
}
