/*
 * Registers thirteen sound events under the midnight_horrors namespace. For every entry, the
 * registry name and the path of the ResourceLocation given to m_262824_ are the same string, so
 * each sound has one id for both registration and lookup. A new sound should follow the same
 * pattern, with both strings kept identical.
 */
package net.mcreator.midnighthorrors.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MidnightHorrorsModSounds {
	/**
	 * Nothing is created until the register is processed; each lambda then builds its SoundEvent
	 * once.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"midnight_horrors");
	/**
	 * For example, this entry registers as midnight_horrors:tvsound and builds its event from the
	 * location midnight_horrors:tvsound.
	 */
	public static final RegistryObject<SoundEvent> TVSOUND = REGISTRY.register("tvsound",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "tvsound")));
	public static final RegistryObject<SoundEvent> HEATERSOUND = REGISTRY.register("heatersound",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "heatersound")));
	public static final RegistryObject<SoundEvent> IHEARDYOU = REGISTRY.register("iheardyou",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "iheardyou")));
	public static final RegistryObject<SoundEvent> IHEARDYOUPORTUGUES = REGISTRY.register("iheardyouportugues",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "iheardyouportugues")));
	public static final RegistryObject<SoundEvent> TEESCUCHE = REGISTRY.register("teescuche",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "teescuche")));
	public static final RegistryObject<SoundEvent> MONSTERBREATHING = REGISTRY.register("monsterbreathing",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "monsterbreathing")));
	public static final RegistryObject<SoundEvent> MONSTERSEEYOU = REGISTRY.register("monsterseeyou",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "monsterseeyou")));
	public static final RegistryObject<SoundEvent> MONSTERCHASE = REGISTRY.register("monsterchase",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "monsterchase")));
	public static final RegistryObject<SoundEvent> MONSTERLIGHT = REGISTRY.register("monsterlight",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "monsterlight")));
	public static final RegistryObject<SoundEvent> FLASHLIGHTON = REGISTRY.register("flashlighton",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "flashlighton")));
	/**
	 * LOCKER shares its id string with the locker block and item, which works because sounds,
	 * blocks and items are kept in separate registries.
	 */
	public static final RegistryObject<SoundEvent> LOCKER = REGISTRY.register("locker",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "locker")));
	public static final RegistryObject<SoundEvent> CLICK = REGISTRY.register("click",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "click")));
	public static final RegistryObject<SoundEvent> MENU = REGISTRY.register("menu",
			() -> SoundEvent.m_262824_(new ResourceLocation("midnight_horrors", "menu")));
}
