/*
 * Registers one creative tab, titled from the translation key
 * item_group.midnight_horrors.midnight_horrors, with an icon built from Blocks.f_50310_. The
 * display lambda runs when the tab's contents are built, so its get() calls happen after all
 * registration.
 */
package net.mcreator.midnighthorrors.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MidnightHorrorsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"midnight_horrors");
	public static final RegistryObject<CreativeModeTab> MIDNIGHT_HORRORS = REGISTRY.register("midnight_horrors",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.midnight_horrors.midnight_horrors"))
					.m_257737_(() -> new ItemStack(Blocks.f_50310_)).m_257501_((parameters, tabData) -> {
						// Only five entries are added: the blocks go through m_5456_, while
						// BARRICADE and FLASHLIGHT are already items. TV_ON, HEATER_ON,
						// BARRICADE_BLOCK, LOCKER_OPEN and the spawn eggs are registered but not
						// listed.
						tabData.m_246326_(MidnightHorrorsModBlocks.TV.get().m_5456_());
						tabData.m_246326_(MidnightHorrorsModBlocks.HEATER.get().m_5456_());
						tabData.m_246326_(MidnightHorrorsModItems.BARRICADE.get());
						tabData.m_246326_(MidnightHorrorsModItems.FLASHLIGHT.get());
						tabData.m_246326_(MidnightHorrorsModBlocks.LOCKER.get().m_5456_());
					}).m_257652_());
}
