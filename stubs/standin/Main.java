// Stand-in example: loads the mod, runs a server with one player for 20 ticks and prints what the mod registered.
package standin;

import java.util.List;
import java.util.stream.Stream;

import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Starts a server through Host, logs one player in and runs 20 ticks, then prints the blocks,
 * items, entity types, sound events and creative tabs whose registry ids use the mod's namespace,
 * plus every root command and GUI overlay, unfiltered.
 */
public class Main {
	public static void main(String[] args) {
		MinecraftServer server = Host.startServer();
		ServerPlayer player = Host.login(server, "Dev");
		Host.tick(server, 20);
		String mod = Host.modId();
		System.out.println("Loaded " + mod + "; server ran " + server.m_129921_() + " ticks with " + player.getPlayerName() + " logged in.");
		System.out.println("Blocks: " + ids(ForgeRegistries.BLOCKS, mod));
		System.out.println("Items: " + ids(ForgeRegistries.ITEMS, mod));
		for (ResourceLocation id : ids(ForgeRegistries.ENTITY_TYPES, mod)) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
			AttributeSupplier attributes = DefaultAttributes.getSupplier(type);
			List<String> values = Stream.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_).filter(a -> attributes != null && attributes.hasAttribute(a))
					.map(a -> a.getName() + "=" + attributes.getValue(a)).toList();
			System.out.println("Entity type " + id + ": " + values + ", renderer "
					+ (EntityRenderers.getProvider(type) != null ? "registered" : "missing"));
		}
		System.out.println("Sound events: " + ids(ForgeRegistries.SOUND_EVENTS, mod));
		for (ResourceLocation id : ids(ForgeRegistries.CREATIVE_MODE_TABS, mod))
			System.out.println("Creative tab " + id + ": "
					+ ForgeRegistries.CREATIVE_MODE_TABS.getValue(id).getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
		System.out.println("Commands: " + server.getCommands().getDispatcher().getRoot().getChildren().stream().map(CommandNode::getName).toList());
		System.out.println("GUI overlays: " + GuiOverlayManager.getOverlays().stream().map(NamedGuiOverlay::id).toList());
	}

	private static List<ResourceLocation> ids(IForgeRegistry<?> registry, String namespace) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals(namespace)).toList();
	}
}
