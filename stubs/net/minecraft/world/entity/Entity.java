// Stand-in for Minecraft's Entity (1.20.1): position, rotation, box, synched data and flags of a thing in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ticking here only counts ticks, and position, motion and the ground, sprint and sneak flags
 * change only through their setters, unlike Minecraft, where the base tick also handles fire,
 * water and portal state.
 */
public abstract class Entity {
	protected final SynchedEntityData f_19804_;
	protected final RandomSource f_19796_;
	public int f_19797_;
	public int f_19802_;
	public boolean f_19862_;
	public boolean f_19794_;
	public float f_19789_;

	private final EntityType<?> type;
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot, yHeadRot, yBodyRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private boolean onGround, sprinting, shiftKeyDown, noGravity;
	private Pose pose = Pose.STANDING;
	private int ticksFrozen;
	private CompoundTag persistentData;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Seeded from the level, so a run repeats.
		this.f_19796_ = new RandomSource(level.entitySeeds.m_188503_(Integer.MAX_VALUE));
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
	}

	protected void m_8097_() {
	}

	public void tick() {
		this.f_19797_++;
	}

	public EntityType<?> getType() {
		return type;
	}

	public RandomSource getRandom() {
		return f_19796_;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void setPersistentData(CompoundTag data) {
		this.persistentData = data;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/**
	 * The partial tick is ignored and the current position is returned, unlike Minecraft, which
	 * blends the previous and current positions by it.
	 */
	public Vec3 m_20318_(float partialTick) {
		return m_20182_();
	}

	public BlockPos m_20183_() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void m_5616_(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public void m_5618_(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	public float getHeadYaw() {
		return yHeadRot;
	}

	public float getBodyYaw() {
		return yBodyRot;
	}

	public Direction m_6350_() {
		return Direction.fromYRot(yRot);
	}

	public float getEyeHeight() {
		return 0.85f * type.getHeight();
	}

	/**
	 * The partial tick is ignored here too, so no blending with the previous tick happens as it
	 * would in Minecraft.
	 */
	public Vec3 m_20299_(float partialTick) {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	// Unit vector from yaw and pitch: yaw 0 looks to +z, 90 to -x; pitch 90 looks down.
	public Vec3 m_20154_() {
		double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 m_20252_(float partialTick) {
		return m_20154_();
	}

	public AABB m_20191_() {
		double w = type.getWidth() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
	}

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	// Movement flags (set by tests or runs; no physics here)
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 v) {
		this.deltaMovement = v;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_6047_() {
		return pose == Pose.CROUCHING;
	}

	public Pose getPose() {
		return pose;
	}

	public void m_20124_(Pose pose) {
		this.pose = pose;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_5833_() {
		return false;
	}

	public int m_146888_() {
		return ticksFrozen;
	}

	public void m_146917_(int ticks) {
		this.ticksFrozen = ticks;
	}

	public int m_146891_() {
		return 140;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_142687_(RemovalReason reason) {
		removed = true;
		if (level != null)
			level.removeEntity(this);
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
