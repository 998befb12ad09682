/*
 * A hostile mob that hunts players, investigates reported noises and, on the client, narrows the
 * FOV of a player it is chasing. Each m_8024_ tick runs the lifetime despawn check and the noise
 * timers. It also mirrors the current player target into the synced CHASE_TARGET, plays the
 * spotted, chase and breathing sounds, and breaks barricades next to doors. The search goal walks
 * to lastSeenPlayerPos while searchTicks lasts, and m_8024_ refreshes both while the target stays
 * in sight. listenToNoise, called from elsewhere, sets the investigation state that the
 * door-breaking goal needs. The nested client subscriber reads CHASE_TARGET from nearby instances
 * to ease a chase intensity that scales the FOV.
 */
package net.mcreator.midnighthorrors.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnomalyEntity extends Monster implements GeoEntity {

	/**
	 * Holds a UUID of a player picked at random in m_6518_ and stays empty until then; setSkinUUID
	 * writes it and getSkinUUID reads it.
	 */
	private static final EntityDataAccessor<Optional<UUID>> TARGET_SKIN =
		SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135041_);

	/**
	 * Starts as "undefined" and is read and written only through getSyncedAnimation and
	 * setAnimation; the animation predicates read animationprocedure instead.
	 */
	private static final EntityDataAccessor<String> ANIMATION =
		SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * Mirrors the UUID of the current player target so that clients can see who is being chased,
	 * and is empty when there is no player target.
	 */
	private static final EntityDataAccessor<Optional<UUID>> CHASE_TARGET =
		SynchedEntityData.m_135353_(AnomalyEntity.class, EntityDataSerializers.f_135041_);

	/**
	 * "empty" lets the looping run or idle animation play; any other value is played once by
	 * procedurePredicate, which sets it back to "empty".
	 */
	public String animationprocedure = "empty";

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Set by listenToNoise and cleared when investigationTimeout runs out; the door-breaking goal
	 * can only start while it is true.
	 */
	private boolean isInvestigatingNoise = false;
	/**
	 * Game time of the last voice line, used to keep voice lines at least 40 ticks apart.
	 */
	private long lastSoundTime = 0;
	/**
	 * True while noises keep arriving less than 60 ticks apart; while it is true, no new voice
	 * line plays.
	 */
	private boolean isContinuousNoise = false;
	private int noiseTimeout = 0;
	/**
	 * Every listenToNoise call resets this to 200, and m_8024_ counts it down; reaching zero ends
	 * the investigation, so it lasts 200 ticks after the last noise heard.
	 */
	private int investigationTimeout = 0;

	/**
	 * Position where the target was last in sight, or null once there is nothing to search for;
	 * the search goal clears it within 4.0 of its m_20275_ measure.
	 */
	private BlockPos lastSeenPlayerPos = null;
	private int searchTicks = 0;
	/**
	 * The player target from the previous tick, compared with the current one to detect when a
	 * chase starts or ends.
	 */
	private Player previousTarget = null;
	/**
	 * Countdowns until the chase and breathing sounds repeat; 0 makes the sound play on the next
	 * targeted tick.
	 */
	private int chaseSoundTimer = 0;
	private int breathingSoundTimer = 0;

	/**
	 * Counts m_8024_ calls. Once it reaches 4800, the mob is removed on the first tick in which no
	 * player is watching it.
	 */
	private int lifetimeTicks = 0;
	private static final int DESPAWN_THRESHOLD = 4800;

	/**
	 * Counts consecutive pushing ticks per barricade position; it is cleared whenever the mob
	 * stops pushing or loses its target.
	 */
	private final Map<BlockPos, Integer> barricadeBreakProgress = new HashMap<>();

	/**
	 * Constructor used when the entity is spawned from a network packet; it delegates with the
	 * registered ANOMALY type.
	 */
	public AnomalyEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MidnightHorrorsModEntities.ANOMALY.get(), world);
	}

	public AnomalyEntity(EntityType<AnomalyEntity> type, Level level) {
		super(type, level);

		if (this.m_21573_() instanceof GroundPathNavigation groundNav) {
			groundNav.m_26477_(true);
			groundNav.m_148214_(true);
		}
	}

	public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22279_, 0.32D)
			.m_22268_(Attributes.f_22276_, 50.0D)
			.m_22268_(Attributes.f_22284_, 0.0D)
			.m_22268_(Attributes.f_22281_, 1.0D)
			.m_22268_(Attributes.f_22277_, 64.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TARGET_SKIN, Optional.empty());
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(CHASE_TARGET, Optional.empty());
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));

		// Walks to the last position the target was seen at while the search timer runs
		this.f_21345_.m_25352_(3, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}

			@Override
			public boolean m_8036_() {
				return AnomalyEntity.this.m_5448_() == null
					&& AnomalyEntity.this.lastSeenPlayerPos != null
					&& AnomalyEntity.this.searchTicks > 0;
			}

			@Override
			public void m_8056_() {
				// Starts the path once, at speed 1.3, toward the stored position.
				AnomalyEntity.this.m_21573_().m_26519_(
					AnomalyEntity.this.lastSeenPlayerPos.m_123341_(),
					AnomalyEntity.this.lastSeenPlayerPos.m_123342_(),
					AnomalyEntity.this.lastSeenPlayerPos.m_123343_(),
					1.3D
				);
			}

			@Override
			public void m_8037_() {
				AnomalyEntity.this.searchTicks--;

				// Reaching the spot clears lastSeenPlayerPos, and the next m_8045_ check then ends
				// the search.
				if (AnomalyEntity.this.m_20275_(
					AnomalyEntity.this.lastSeenPlayerPos.m_123341_(),
					AnomalyEntity.this.lastSeenPlayerPos.m_123342_(),
					AnomalyEntity.this.lastSeenPlayerPos.m_123343_()
				) < 4.0) {
					AnomalyEntity.this.lastSeenPlayerPos = null;
				}
			}

			@Override
			public boolean m_8045_() {
				return AnomalyEntity.this.lastSeenPlayerPos != null
					&& AnomalyEntity.this.searchTicks > 0
					&& !AnomalyEntity.this.m_21573_().m_26571_();
			}
		});

		// Doors are only broken while investigating a noise
		this.f_21345_.m_25352_(4, new BreakDoorGoal(this, d -> d == Difficulty.HARD) {
			@Override
			public boolean m_8036_() {
				return AnomalyEntity.this.isInvestigatingNoise && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

		// The arguments after Player.class are a 10-tick random interval, must-see on and
		// must-reach off.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(
			this,
			Player.class,
			10,
			true,
			false,
			this::canSeePlayerWithFOV
		));
	}

	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		// Sends the stop-sound packets before the base removal runs, so chase audio does not keep
		// playing for nearby players after the mob is gone.
		this.stopChaseSounds();
		super.m_142687_(reason);
	}

	private void stopChaseSounds() {
		// Does nothing when m_5776_ is true. Otherwise each ServerPlayer whose m_20280_ to the mob
		// is under 4096 gets a stop packet for both looping sounds in the HOSTILE category.
		if (!this.m_9236_().m_5776_()) {
			for (Player player : this.m_9236_().m_6907_()) {
				if (player.m_20280_(this) < 4096) {
					if (player instanceof ServerPlayer serverPlayer) {
						serverPlayer.f_8906_.m_9829_(new ClientboundStopSoundPacket(
							new ResourceLocation("midnight_horrors", "monsterchase"),
							SoundSource.HOSTILE
						));
						serverPlayer.f_8906_.m_9829_(new ClientboundStopSoundPacket(
							new ResourceLocation("midnight_horrors", "monsterbreathing"),
							SoundSource.HOSTILE
						));
					}
				}
			}
		}
	}

	@Override
	public void m_8024_() {
		super.m_8024_();

		// Despawn after a while, but never while a player is watching
		if (++this.lifetimeTicks >= DESPAWN_THRESHOLD && !this.isAnyPlayerLookingAtMe()) {
			this.m_146870_();
			return;
		}

		// A constant noise keeps resetting noiseTimeout to 60, so isContinuousNoise clears only
		// after 60 quiet ticks.
		if (this.noiseTimeout > 0) {
			if (--this.noiseTimeout <= 0) {
				this.isContinuousNoise = false;
			}
		}

		if (this.investigationTimeout > 0) {
			if (--this.investigationTimeout <= 0) {
				this.isInvestigatingNoise = false;
			}
		}

		Player currentTarget = this.m_5448_() instanceof Player p ? p : null;

		// Writes the synced value only when the target's UUID differs or the target is gone, so
		// unchanged ticks send no update.
		Optional<UUID> syncedChaseTarget = this.f_19804_.m_135370_(CHASE_TARGET);
		if (currentTarget != null) {
			if (syncedChaseTarget.isEmpty() || !syncedChaseTarget.get().equals(currentTarget.m_20148_())) {
				this.f_19804_.m_135381_(CHASE_TARGET, Optional.of(currentTarget.m_20148_()));
			}
		} else if (syncedChaseTarget.isPresent()) {
			this.f_19804_.m_135381_(CHASE_TARGET, Optional.empty());
		}

		// A transition from no target to a player target plays the spotted sound once per chase.
		if (currentTarget != null && this.previousTarget == null) {
			this.m_9236_().m_6263_(
				null,
				this.m_20185_(), this.m_20186_(), this.m_20189_(),
				ForgeRegistries.SOUND_EVENTS.getValue(
					new ResourceLocation("midnight_horrors", "monsterseeyou")
				),
				SoundSource.HOSTILE,
				1.0f,
				1.0f
			);
		}

		if (currentTarget != null) {
			// A target in sight refreshes the search data. An unseen target is dropped once
			// navigation m_26571_ is true, which hands over to the search goal.
			if (this.m_142582_(currentTarget)) {
				this.lastSeenPlayerPos = currentTarget.m_20183_();
				this.searchTicks = 200;
			} else if (this.m_21573_().m_26571_()) {
				this.m_6710_(null);
			}

			// Break barricades next to doors after pushing against them for a second
			if (this.f_19862_
				&& ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {

				// Scans blocks in the box widened by 0.2 horizontally, limited to the two block
				// rows starting at the truncated m_20186_ value.
				AABB box = this.m_20191_().m_82377_(0.2, 0.0, 0.2);
				int minY = (int) this.m_20186_();
				int maxY = minY + 1;

				BlockPos.m_121921_(box).forEach(pos -> {
					if (pos.m_123342_() >= minY && pos.m_123342_() <= maxY) {
						BlockState state = this.m_9236_().m_8055_(pos);

						if (!state.m_60795_()) {
							ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());

							// Matches on the registry path only, so a "barricade_block" from any
							// namespace counts if a door is beside it.
							if (blockId != null && blockId.m_135815_().equals("barricade_block")
								&& this.isBlockingDoor(pos)) {

								// Uses the m_7949_ result as the map key for both the lookup and
								// the store, so the count for one block accumulates across ticks.
								BlockPos immutablePos = pos.m_7949_();
								int ticks = this.barricadeBreakProgress.getOrDefault(immutablePos, 0) + 1;

								// The count goes 1, 2, … up to 19 in the map; the 20th consecutive
								// pushing tick destroys the block through m_46961_ with true and
								// removes its entry.
								if (ticks >= 20) {
									this.m_9236_().m_46961_(immutablePos, true);
									this.barricadeBreakProgress.remove(immutablePos);
								} else {
									this.barricadeBreakProgress.put(immutablePos, ticks);
								}
							}
						}
					}
				});
			} else if (!this.barricadeBreakProgress.isEmpty()) {
				this.barricadeBreakProgress.clear();
			}

			// Both timers are set and then decremented in the same tick. A timer set to 80 reaches
			// 0 after 80 ticks, so the chase sound repeats every 80 ticks and breathing every 60.
			if (chaseSoundTimer <= 0) {
				this.m_9236_().m_6263_(
					null,
					this.m_20185_(), this.m_20186_(), this.m_20189_(),
					ForgeRegistries.SOUND_EVENTS.getValue(
						new ResourceLocation("midnight_horrors", "monsterchase")
					),
					SoundSource.HOSTILE,
					1.0f,
					1.0f
				);
				chaseSoundTimer = 80;
			}

			if (breathingSoundTimer <= 0) {
				this.m_9236_().m_6263_(
					null,
					this.m_20185_(), this.m_20186_(), this.m_20189_(),
					ForgeRegistries.SOUND_EVENTS.getValue(
						new ResourceLocation("midnight_horrors", "monsterbreathing")
					),
					SoundSource.HOSTILE,
					1.0f,
					1.0f
				);
				breathingSoundTimer = 60;
			}

			chaseSoundTimer--;
			breathingSoundTimer--;
		} else {
			// Stop packets are sent only on the tick the chase ends, not on every tick without a
			// target.
			if (this.previousTarget != null) {
				this.stopChaseSounds();
			}

			// Zeroing the timers makes both sounds play at once when the next chase starts.
			chaseSoundTimer = 0;
			breathingSoundTimer = 0;
			this.barricadeBreakProgress.clear();
		}

		this.previousTarget = currentTarget;
	}

	/**
	 * A player is watching when alive (m_6084_), within 4096 of m_20280_, and looking within about
	 * 69.5° of the mob's box center (cosine 0.35). A block-collider ray from the player's eye to
	 * that center must also hit nothing.
	 */
	private boolean isAnyPlayerLookingAtMe() {
		for (Player player : this.m_9236_().m_6907_()) {
			if (!player.m_6084_()) continue;
			if (player.m_20280_(this) > 4096) continue;

			Vec3 eyePos = player.m_20299_(1.0f);
			Vec3 lookVector = player.m_20154_().m_82541_();
			Vec3 targetVec = this.m_20191_().m_82399_().m_82546_(eyePos);
			double distance = targetVec.m_82553_();
			// Skips a player whose eye is practically at the center, where the direction could not
			// be normalized.
			if (distance < 0.001) continue;

			targetVec = targetVec.m_82541_();
			double dot = lookVector.m_82526_(targetVec);

			if (dot > 0.35) {
				HitResult hit = this.m_9236_().m_45547_(new ClipContext(
					eyePos,
					this.m_20191_().m_82399_(),
					ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE,
					player
				));

				// MISS means no block lies between eye and center; fluids are ignored by the ray.
				if (hit.m_6662_() == HitResult.Type.MISS) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True if any of the four horizontal neighbours of pos holds a DoorBlock; vertical neighbours
	 * are not checked.
	 */
	private boolean isBlockingDoor(BlockPos pos) {
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockState neighborState = this.m_9236_().m_8055_(pos.m_121945_(dir));

			if (neighborState.m_60734_() instanceof DoorBlock) {
				return true;
			}
		}
		return false;
	}

	public boolean canSeePlayerWithFOV(LivingEntity target) {
		if (target instanceof Player player) {
			// The current target always passes, so once it is acquired the view-cone limit no
			// longer applies to it.
			if (this.m_5448_() == player) {
				return true;
			}

			// Compares directions flattened to the horizontal plane. A dot above 0.5 means the
			// player is within 60° of where the mob faces; for example, a player at 45° gives
			// about 0.71 and passes to the m_142582_ check.
			Vec3 viewVector = this.m_20252_(1.0F);
			Vec3 lookDir = new Vec3(viewVector.f_82479_, 0, viewVector.f_82481_).m_82541_();
			Vec3 targetDir = new Vec3(
				player.m_20185_() - this.m_20185_(),
				0,
				player.m_20189_() - this.m_20189_()
			).m_82541_();

			if (lookDir.m_82526_(targetDir) > 0.5) {
				return this.m_142582_(player);
			}
		}
		return false;
	}

	@Override
	public boolean m_7327_(Entity target) {
		if (target instanceof Player player) {
			// Players take 0.34 of their m_21233_ value per hit, for example 6.8 for a value of
			// 20. The base attack logic is skipped for them, and the result is always true.
			float damageAmount = player.m_21233_() * 0.34f;
			DamageSource customSource = this.m_9236_().m_269111_().m_269333_(this);
			player.m_6469_(customSource, damageAmount);
			// Zeroes the player's f_19802_ right after the hit.
			player.f_19802_ = 0;
			return true;
		}
		return super.m_7327_(target);
	}

	/**
	 * Has effect only when the level's f_46443_ is false. Each call redirects the mob to the noise
	 * at speed 1.4 and resets both timers; intensity is not read.
	 */
	public void listenToNoise(Player player, Vec3 noisePos, float intensity) {
		if (!this.m_9236_().f_46443_) {
			this.isInvestigatingNoise = true;
			this.m_21573_().m_26519_(noisePos.f_82479_, noisePos.f_82480_, noisePos.f_82481_, 1.4D);

			long currentTime = this.m_9236_().m_46467_();
			// Example: a noise at time 100 plays a line and marks the noise continuous. Noises
			// that keep arriving within 60 ticks stay silent, and after 60 quiet ticks the next
			// noise plays a line, since 40 ticks have passed.
			if (!this.isContinuousNoise && currentTime - this.lastSoundTime >= 40) {
				// The default line is used unless the server player's language starts with "en" or
				// "pt". Any exception while reading the language leaves the default in place.
				String soundName = "teescuche";
				if (player instanceof ServerPlayer serverPlayer) {
					try {
						String language = serverPlayer.getLanguage();
						if (language != null) {
							language = language.toLowerCase();
							if (language.startsWith("en")) {
								soundName = "iheardyou";
							} else if (language.startsWith("pt")) {
								soundName = "iheardyouportugues";
							}
						}
					} catch (Exception e) {}
				}

				SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(
					new ResourceLocation("midnight_horrors", soundName)
				);
				// An unregistered sound name skips playback, but lastSoundTime is still updated.
				if (sound != null) {
					this.m_9236_().m_6263_(
						null,
						this.m_20185_(), this.m_20186_(), this.m_20189_(),
						sound,
						SoundSource.HOSTILE,
						1.0f,
						1.0f
					);
				}

				this.lastSoundTime = currentTime;
			}

			this.isContinuousNoise = true;
			this.noiseTimeout = 60;

			// Stop investigating 200 ticks after the last noise
			this.investigationTimeout = 200;
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The base controller loops run or idle, and the procedure controller plays one-shot
		// animations named by animationprocedure; each uses a 5-tick transition.
		data.add(new AnimationController<>(this, "controller", 5, this::predicate));
		data.add(new AnimationController<>(this, "procedureController", 5, this::procedurePredicate));
	}

	/**
	 * Stops whenever a one-shot animation is pending, leaving the procedure controller to play it.
	 */
	private PlayState predicate(AnimationState<AnomalyEntity> event) {
		if (this.animationprocedure.equals("empty")) {
			return event.isMoving() ? event.setAndContinue(RawAnimation.begin().thenLoop("run"))
				: event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<AnomalyEntity> event) {
		if (!this.animationprocedure.equals("empty")
			&& event.getController().getAnimationState() == AnimationController.State.STOPPED) {

			// If the controller is still STOPPED right after setting the animation, the clip did
			// not start. The field is then reset to "empty" so the base loop resumes.
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));

			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
		MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
		// The skin player is chosen uniformly from all players in the level, through an index
		// drawn in [0, size). An empty list leaves TARGET_SKIN empty.
		if (!level.m_5776_()) {
			List<? extends Player> players = level.m_6907_();
			if (!players.isEmpty()) {
				Player randomPlayer = players.get(this.f_19796_.m_188503_(players.size()));
				this.setSkinUUID(randomPlayer.m_20148_());
			}
		}
		return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
	}

	@Override
	public float m_5610_(BlockPos pos, LevelReader level) {
		// Positions where m_45527_ is false get a fixed 10.0, while other positions keep the
		// inherited value.
		if (!level.m_45527_(pos)) {
			return 10.0f;
		}
		return super.m_5610_(pos, level);
	}

	public void setSkinUUID(UUID uuid) {
		this.f_19804_.m_135381_(TARGET_SKIN, Optional.of(uuid));
	}

	public Optional<UUID> getSkinUUID() {
		return this.f_19804_.m_135370_(TARGET_SKIN);
	}

	public Optional<UUID> getChaseTargetUUID() {
		return this.f_19804_.m_135370_(CHASE_TARGET);
	}

	@Mod.EventBusSubscriber(modid = "midnight_horrors", value = Dist.CLIENT)
	public static class AnomalyOverlayRenderer {

		/**
		 * Scan range around the local player, the easing rate per tick, and the FOV multiplier at
		 * full intensity.
		 */
		private static final double ENTITY_SCAN_RADIUS = 32.0;
		private static final float CHASE_LERP_SPEED = 0.15f;
		private static final float CHASE_FOV_TARGET_FACTOR = 0.9f;

		/**
		 * Static client-side state shared by both handlers: onClientTick writes it and
		 * onComputeFov reads it.
		 */
		private static float chaseIntensity = 0f;

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END) return;

			Minecraft mc = Minecraft.m_91087_();
			LocalPlayer player = mc.f_91074_;
			// Resets the intensity with no player or level loaded, so a new session starts with an
			// unchanged FOV.
			if (player == null || mc.f_91073_ == null) {
				chaseIntensity = 0f;
				return;
			}

			List<AnomalyEntity> nearby = mc.f_91073_.m_45976_(
				AnomalyEntity.class,
				new AABB(player.m_20183_()).m_82400_(ENTITY_SCAN_RADIUS)
			);

			boolean beingChased = false;
			for (AnomalyEntity anomaly : nearby) {
				Optional<UUID> chaseTarget = anomaly.getChaseTargetUUID();
				if (chaseTarget.isPresent() && chaseTarget.get().equals(player.m_20148_())) {
					beingChased = true;
					break;
				}
			}

			// Ease the intensity towards 1 while chased and back to 0 otherwise
			float target = beingChased ? 1f : 0f;
			// Eases by 15% of the remaining gap per tick; from 0 while chased it goes to 0.15,
			// then 0.2775, approaching 1, and it decays the same way once the chase ends.
			chaseIntensity += (target - chaseIntensity) * CHASE_LERP_SPEED;
		}

		@SubscribeEvent
		public static void onComputeFov(ViewportEvent.ComputeFov event) {
			// Leaves the FOV untouched when there is no intensity.
			if (chaseIntensity <= 0f) return;

			// The factor runs from 1 at intensity 0 down to 0.9 at intensity 1; at 0.5 a 70 FOV
			// becomes 66.5.
			float factor = 1f - (1f - CHASE_FOV_TARGET_FACTOR) * chaseIntensity;
			event.setFOV(event.getFOV() * factor);
		}
	}
}
