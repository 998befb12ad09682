// Stand-in for Minecraft's Blocks (1.20.1): the vanilla blocks the mod and a run need, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = reg("air", new Block(props().air(), Shapes.m_83040_()));
	public static final Block STONE = reg("stone", new Block(props()));
	public static final Block f_50705_ = reg("oak_planks", new Block(props()));
	public static final Block f_50398_ = reg("oak_slab", new SlabBlock(props()));
	/**
	 * A plain block with an empty shape, whereas Minecraft's water is a LiquidBlock with a fluid
	 * state.
	 */
	public static final Block f_49990_ = reg("water", new Block(props().m_60910_(), Shapes.m_83040_()));
	public static final Block f_50125_ = reg("snow", new SnowLayerBlock(props()));
	public static final Block f_50126_ = reg("ice", new Block(props().m_60955_()));
	public static final Block f_50127_ = reg("snow_block", new Block(props()));
	public static final Block f_50354_ = reg("packed_ice", new Block(props()));
	public static final Block f_50449_ = reg("frosted_ice", new Block(props().m_60955_()));
	/**
	 * A plain full cube, whereas Minecraft's skeleton skull is a SkullBlock with an 8-pixel-high
	 * shape.
	 */
	public static final Block f_50310_ = reg("skeleton_skull", new Block(props()));
	public static final Block f_152480_ = reg("light", new LightBlock(props().m_60910_().m_60953_(s -> s.m_61143_(LightBlock.f_153657_))));
	public static final Block GLASS = reg("glass", new GlassBlock(props().m_60955_()));
	public static final Block OAK_DOOR = reg("oak_door", new DoorBlock(props().m_60955_()));

	// Blocks a run needs that the code does not name.
	static {
		reg("stone_slab", new SlabBlock(props()));
		reg("blue_ice", new Block(props()));
		reg("white_stained_glass", new StainedGlassBlock(props().m_60955_()));
		reg("glass_pane", new IronBarsBlock(props().m_60955_()));
		reg("iron_bars", new IronBarsBlock(props().m_60955_()));
		reg("oak_fence", new FenceBlock(props()));
		reg("oak_fence_gate", new FenceGateBlock(props()));
		reg("stone_pressure_plate", new PressurePlateBlock(props().m_60910_()));
		reg("oak_button", new ButtonBlock(props().m_60910_()));
		reg("lever", new LeverBlock(props().m_60910_()));
		reg("oak_trapdoor", new TrapDoorBlock(props().m_60955_()));
		reg("red_bed", new BedBlock(props()));
	}

	private static Properties props() {
		return Properties.m_284310_();
	}

	private static Block reg(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}
}
