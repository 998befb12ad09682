package net.mcreator.midnighthorrors;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModBlocks;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModItems;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModSounds;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModTabs;
import net.mcreator.midnighthorrors.procedures.SoundDetectProcedure;
import net.mcreator.midnighthorrors.procedures.SpecialNightProcedure;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point that Forge constructs. Attaching the registries here is what makes their entries
 * exist; the event subscribers register themselves through their annotations.
 */
@Mod("midnight_horrors")
public class MidnightHorrorsMod {
	public static final String MODID = "midnight_horrors";

	public MidnightHorrorsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MidnightHorrorsModSounds.REGISTRY.register(bus);
		MidnightHorrorsModBlocks.REGISTRY.register(bus);
		MidnightHorrorsModItems.REGISTRY.register(bus);
		MidnightHorrorsModEntities.REGISTRY.register(bus);
		MidnightHorrorsModTabs.REGISTRY.register(bus);
		// The special night channel's message must be known on every side, not only on a server
		// that ticks an overworld; so must the noise level's.
		SpecialNightProcedure.registerPackets();
		SoundDetectProcedure.registerPackets();
	}
}
