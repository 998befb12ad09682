// Stand-in for Minecraft's SoundEvents (1.20.1): the vanilla sounds the mod plays, registered under minecraft ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent f_11983_ = register("block.glass.break");
	public static final SoundEvent f_12601_ = register("entity.zombie.break_wooden_door");
	public static final SoundEvent f_12635_ = register("block.wood.place");
	/**
	 * A plain SoundEvent here, where the game declares this one as a Holder.Reference.
	 */
	public static final SoundEvent UI_BUTTON_CLICK = register("ui.button.click");

	private static SoundEvent register(String id) {
		ResourceLocation location = new ResourceLocation("minecraft", id);
		SoundEvent sound = SoundEvent.m_262824_(location);
		ForgeRegistries.SOUND_EVENTS.register(location, sound);
		return sound;
	}
}
