/*
 * Declares the mod's blocks in a deferred register under the midnight_horrors namespace, one entry
 * per block id. Each supplier builds its block only when the register is processed. The on and
 * open variants are separate blocks with their own ids, not states of a single block.
 */
package net.mcreator.midnighthorrors.init;

import net.mcreator.midnighthorrors.block.BarricadeBlockBlock;
import net.mcreator.midnighthorrors.block.HeaterBlock;
import net.mcreator.midnighthorrors.block.HeaterOnBlock;
import net.mcreator.midnighthorrors.block.LockerBlock;
import net.mcreator.midnighthorrors.block.LockerOpenBlock;
import net.mcreator.midnighthorrors.block.TVBlock;
import net.mcreator.midnighthorrors.block.TVOnBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MidnightHorrorsModBlocks {
	/**
	 * The block() helper in MidnightHorrorsModItems reuses these ids as item ids, so renaming a
	 * block here also renames its item.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"midnight_horrors");
	public static final RegistryObject<Block> TV = REGISTRY.register("tv", () -> new TVBlock());
	public static final RegistryObject<Block> TV_ON = REGISTRY.register("tv_on", () -> new TVOnBlock());
	public static final RegistryObject<Block> HEATER = REGISTRY.register("heater", () -> new HeaterBlock());
	public static final RegistryObject<Block> HEATER_ON = REGISTRY.register("heater_on", () -> new HeaterOnBlock());
	public static final RegistryObject<Block> BARRICADE_BLOCK = REGISTRY.register("barricade_block",
			() -> new BarricadeBlockBlock());
	public static final RegistryObject<Block> LOCKER = REGISTRY.register("locker", () -> new LockerBlock());
	public static final RegistryObject<Block> LOCKER_OPEN = REGISTRY.register("locker_open", () -> new LockerOpenBlock());
}
