// Stand-in host: loads the mod as Forge's loader would, starts the server, and drives ticks, the client and players' actions.
package standin;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
	private static String modId;
	private static boolean loaded;
	private static RuntimeException loadFailure;

	private Host() {
	}

	// The id of the loaded mod (from its mods.toml).
	public static String modId() {
		loadMod();
		return modId;
	}

	// Once per JVM: finds the mod next to META-INF/mods.toml, constructs it, registers its subscribers and
	// fires the loading events in Forge's order.
	public static synchronized void loadMod() {
		if (loadFailure != null)
			throw new IllegalStateException("The mod failed to load", loadFailure);
		if (loaded)
			return;
		loaded = true;
		try {
			load();
		} catch (Exception e) {
			// A throwing mod constructor: its own exception.
			Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
			loadFailure = t instanceof RuntimeException r ? r : new IllegalStateException(t);
			throw loadFailure;
		} finally {
			ModLoadingContext.get().setActiveNamespace("minecraft");
		}
	}

	private static void load() throws Exception {
		ClassLoader loader = Host.class.getClassLoader();
		URL url = loader.getResource("META-INF/mods.toml");
		if (url == null)
			throw new IllegalStateException("No META-INF/mods.toml on the classpath");
		Path toml = Path.of(url.toURI());
		Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
		if (!m.find())
			throw new IllegalStateException("No modId in " + toml);
		String id = modId = m.group(1);
		ModLoadingContext.get().setActiveNamespace(id);
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (Class<?> c : annotatedClasses(toml.getParent().getParent(), loader)) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(id))
				modClass = c;
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id)))
				subscribers.add(c);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + id + "\") class beside " + toml);
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modClass.getDeclaredConstructor().newInstance();
		// Client and server subscribers alike: both sides live in this JVM.
		for (Class<?> c : subscribers)
			(c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
				ForgeRegistries.ENTITY_TYPES, ForgeRegistries.CREATIVE_MODE_TABS))
			modBus.post(new RegisterEvent(registry));
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runEnqueuedWork();
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterGuiOverlaysEvent());
	}

	// The classes under the classes directory root that mention the Mod annotations, in name order.
	private static List<Class<?>> annotatedClasses(Path root, ClassLoader loader) throws IOException {
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		List<Class<?>> classes = new ArrayList<>();
		for (Path p : files) {
			String name = root.relativize(p).toString();
			if (new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod"))
				try {
					classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
				} catch (ClassNotFoundException | LinkageError e) {
					// Not loadable here: not part of the mod.
				}
		}
		return classes;
	}

	private static boolean post(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	// Loads the mod, creates the server and lets the mod register its commands.
	public static MinecraftServer startServer() {
		loadMod();
		MinecraftServer server = new MinecraftServer();
		post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		return server;
	}

	public static ServerPlayer login(MinecraftServer server, String name) {
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
		player.m_6034_(0.5, 64, 0.5);
		server.m_6846_().placeNewPlayer(player);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	// The player leaves the server, which keeps their data for their next login.
	public static void logout(MinecraftServer server, ServerPlayer player) {
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		server.m_6846_().remove(player);
	}

	// The player dies and comes back as a new player at the spawn, keeping, as Forge's copy does, only the
	// PlayerPersisted part of the persistent data.
	public static ServerPlayer respawn(MinecraftServer server, ServerPlayer player) {
		ServerPlayer reborn = new ServerPlayer(server, server.m_129783_(), player.getPlayerName());
		if (player.getPersistentData().keySet().contains(Player.PERSISTED_NBT_TAG))
			reborn.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
		reborn.m_6034_(0.5, 64, 0.5);
		List<ServerPlayer> players = server.m_6846_().m_11314_();
		players.set(players.indexOf(player), reborn);
		player.m_9236_().removeEntity(player);
		reborn.m_9236_().addFreshEntity(reborn);
		return reborn;
	}

	// The client of this JVM enters the player's world as that player.
	public static void joinClient(ServerPlayer player) {
		Minecraft.m_91087_().joinWorld(player.m_284548_(), player);
	}

	public static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			if (Minecraft.m_91087_().f_91073_ != null)
				Minecraft.m_91087_().tick();
		}
	}

	// The sides an action of this player runs on: the client first when its local player mirrors them, then the server.
	private static List<Player> sides(ServerPlayer player) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.plays(player))
			return List.of(mc.f_91074_, player);
		return List.of(player);
	}

	public static InteractionResult rightClickBlock(ServerPlayer player, BlockPos pos, Direction face, InteractionHand hand) {
		InteractionResult result = InteractionResult.PASS;
		for (Player p : sides(player))
			result = useItemOn(p, pos, face, hand);
		return result;
	}

	private static InteractionResult useItemOn(Player player, BlockPos pos, Direction face, InteractionHand hand) {
		Level level = player.m_9236_();
		// The click lands on the middle of the face.
		int up = face == Direction.UP ? 1 : face == Direction.DOWN ? -1 : 0;
		Vec3 at = new Vec3(pos.m_123341_() + 0.5 + 0.5 * face.m_122429_(), pos.m_123342_() + 0.5 + 0.5 * up,
				pos.m_123343_() + 0.5 + 0.5 * face.m_122431_());
		BlockHitResult hit = new BlockHitResult(at, face, pos, false);
		if (post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)))
			return InteractionResult.PASS;
		// Sneaking with something in either hand skips the block, as in the game.
		boolean bypass = player.m_6144_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_());
		if (!bypass) {
			InteractionResult used = level.m_8055_(pos).use(level, player, hand, hit);
			if (used.consumesAction())
				return used;
		}
		ItemStack stack = player.m_21120_(hand);
		if (stack.m_41619_())
			return InteractionResult.PASS;
		return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
	}

	public static InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
		InteractionResult result = InteractionResult.PASS;
		for (Player p : sides(player)) {
			result = InteractionResult.PASS;
			if (post(new PlayerInteractEvent.RightClickItem(p, hand)))
				continue;
			ItemStack stack = p.m_21120_(hand);
			if (!stack.m_41619_())
				result = stack.m_41720_().m_7203_(p.m_9236_(), p, hand).getResult();
		}
		return result;
	}

	public static void leftClickBlock(ServerPlayer player, BlockPos pos, Direction face) {
		for (Player p : sides(player))
			post(new PlayerInteractEvent.LeftClickBlock(p, pos, face));
	}

	// As in the game: the left-click that starts the breaking, then BreakEvent on the server alone; unless it is
	// cancelled, the server sets the block to air.
	public static boolean breakBlock(ServerPlayer player, BlockPos pos) {
		leftClickBlock(player, pos, Direction.UP);
		Level level = player.m_9236_();
		if (post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player)))
			return false;
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		return true;
	}

	// EntityInteractSpecific then EntityInteract on each side. The entities here have no interaction of their
	// own, so the outcome is PASS.
	public static InteractionResult interactEntity(ServerPlayer player, Entity target, InteractionHand hand) {
		for (Player p : sides(player)) {
			post(new PlayerInteractEvent.EntityInteractSpecific(p, hand, target));
			post(new PlayerInteractEvent.EntityInteract(p, hand, target));
		}
		return InteractionResult.PASS;
	}

	// As the player (their permission level), or as the console (level 4) when player is null.
	public static int runCommand(MinecraftServer server, ServerPlayer player, String command) {
		CommandSourceStack source = player != null ? new CommandSourceStack(player.m_284548_(), player, player.permissionLevel)
				: new CommandSourceStack(server.m_129783_(), null, 4);
		return server.getCommands().performPrefixedCommand(source, command);
	}
}
