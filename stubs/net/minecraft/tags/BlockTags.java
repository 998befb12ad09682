// Stand-in for Minecraft's BlockTags (1.20.1): the block tags the mod reads; a block is in one by its class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;

public final class BlockTags {
	public static final TagKey<Block> f_13031_ = new TagKey<>(new ResourceLocation("minecraft", "slabs"), b -> b instanceof SlabBlock);
	public static final TagKey<Block> f_13038_ = new TagKey<>(new ResourceLocation("minecraft", "beds"), b -> b instanceof BedBlock);
}
