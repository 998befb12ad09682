/*
 * Registers the mod's items in a deferred register. The block() helper makes block items for the
 * TV, heater, barricade block and locker blocks and their on and open variants. Three Forge spawn
 * eggs are tied to the anomaly entity types, next to the standalone barricade and flashlight
 * items. Every supplier runs only when the register is processed, so blocks and entity types are
 * looked up then and not when the class loads.
 */
package net.mcreator.midnighthorrors.init;

import net.mcreator.midnighthorrors.item.BarricadeItem;
import net.mcreator.midnighthorrors.item.FlashlightItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MidnightHorrorsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"midnight_horrors");
	public static final RegistryObject<Item> TV = block(MidnightHorrorsModBlocks.TV);
	public static final RegistryObject<Item> TV_ON = block(MidnightHorrorsModBlocks.TV_ON);
	public static final RegistryObject<Item> HEATER = block(MidnightHorrorsModBlocks.HEATER);
	public static final RegistryObject<Item> HEATER_ON = block(MidnightHorrorsModBlocks.HEATER_ON);
	/**
	 * The entity RegistryObject itself is passed, not its value, so the egg can resolve the type
	 * later; both colour arguments are -1.
	 */
	public static final RegistryObject<Item> ANOMALY_SPAWN_EGG = REGISTRY.register("anomaly_spawn_egg",
			() -> new ForgeSpawnEggItem(MidnightHorrorsModEntities.ANOMALY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> BARRICADE_BLOCK = block(MidnightHorrorsModBlocks.BARRICADE_BLOCK);
	public static final RegistryObject<Item> BARRICADE = REGISTRY.register("barricade", () -> new BarricadeItem());
	public static final RegistryObject<Item> ANOMALY_WINDOW_SPAWN_EGG = REGISTRY.register("anomaly_window_spawn_egg",
			() -> new ForgeSpawnEggItem(MidnightHorrorsModEntities.ANOMALY_WINDOW, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> ANOMALY_WINDOW_BARRICADE_SPAWN_EGG = REGISTRY.register("anomaly_window_barricade_spawn_egg",
			() -> new ForgeSpawnEggItem(MidnightHorrorsModEntities.ANOMALY_WINDOW_BARRICADE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> FLASHLIGHT = REGISTRY.register("flashlight", () -> new FlashlightItem());
	public static final RegistryObject<Item> LOCKER = block(MidnightHorrorsModBlocks.LOCKER);
	public static final RegistryObject<Item> LOCKER_OPEN = block(MidnightHorrorsModBlocks.LOCKER_OPEN);

	/**
	 * Uses the block's registry path as the item id, so block tv yields item tv; block.get() sits
	 * inside the supplier, so the block only has to exist when the item is built.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
