// Stand-in for Minecraft's ClipContext (1.20.1): a ray from one point to another and what it hits.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	public final Vec3 from;
	public final Vec3 to;
	public final Block block;

	// Fluids are never hit; the entity does not change the shapes.
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
	}

	// Which shape of a block the ray tests.
	public enum Block {
		COLLIDER, OUTLINE
	}

	public enum Fluid {
		NONE
	}
}
