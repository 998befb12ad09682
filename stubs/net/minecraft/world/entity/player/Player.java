// Stand-in for Minecraft's Player (1.20.1): inventory, abilities, what is shown to the player, and its tick.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	// Forge's: the part of a player's persistent data that a respawn carries over.
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final String name;
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	public final List<ShownMessage> shownMessages = new ArrayList<>();
	public final List<NotifySound> notifySounds = new ArrayList<>();

	public record ShownMessage(Component message, boolean actionBar) {
	}

	public record NotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		// Always the offline-mode UUID made from the name, whereas Minecraft takes the UUID from
		// the player's game profile.
		setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public String getPlayerName() {
		return name;
	}

	// START event, then each non-empty stack's inventoryTick (off hand as slot 40), then END.
	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		Inventory inv = m_150109_();
		for (int i = 0; i < inv.items.size(); i++) {
			ItemStack s = inv.items.get(i);
			if (!s.m_41619_())
				s.m_41720_().m_6883_(s, m_9236_(), this, i, i == inv.selected);
		}
		ItemStack off = inv.offhand.get(0);
		if (!off.m_41619_())
			off.m_41720_().m_6883_(off, m_9236_(), this, 40, false);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public float getEyeHeight() {
		// Fixed for every pose, unlike Minecraft, where crouching and swimming lower the eyes.
		return 1.62f;
	}

	@Override
	public void setShiftKeyDown(boolean down) {
		super.setShiftKeyDown(down);
		// The pose changes at once here, whereas Minecraft sets crouching from the shift key
		// during its tick.
		if (down && getPose() == Pose.STANDING)
			m_20124_(Pose.CROUCHING);
		else if (!down && getPose() == Pose.CROUCHING)
			m_20124_(Pose.STANDING);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_7500_() {
		return m_150110_().f_35937_;
	}

	public boolean m_36326_() {
		return m_150110_().f_35938_;
	}

	// Whether this is the client's own player.
	public boolean m_7578_() {
		return false;
	}

	public void setCreative(boolean creative) {
		m_150110_().f_35937_ = creative;
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? m_150109_().getSelected() : m_150109_().offhand.get(0);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			m_150109_().items.set(m_150109_().selected, stack);
		else
			m_150109_().offhand.set(0, stack);
	}

	/**
	 * Only recorded; Minecraft's Player itself shows nothing and leaves that to its subclasses.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		shownMessages.add(new ShownMessage(message, actionBar));
	}

	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
		notifySounds.add(new NotifySound(sound, source, volume, pitch));
	}

	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_())
			return null;
		// No throw motion, pickup delay or thrower is set and includeThrowerName is ignored,
		// unlike Minecraft.
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + getEyeHeight() - 0.3, m_20189_(), stack);
		m_9236_().addFreshEntity(item);
		return item;
	}
}
