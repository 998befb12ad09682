// Stand-in example: loads the mod, runs a server with one player for 20 ticks and prints what the mod registered.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
	public static void main(String[] args) {
		MinecraftServer server = Host.startServer();
		ServerPlayer player = Host.login(server, "Dev");
		Host.tick(server, 20);
		String mod = Host.modId();
		System.out.println("Loaded " + mod + "; server ran " + server.m_129921_() + " ticks with " + player.getPlayerName() + " logged in.");
		System.out.println("Blocks: " + ids(ForgeRegistries.BLOCKS, mod));
		System.out.println("Items: " + ids(ForgeRegistries.ITEMS, mod));
		System.out.println("Entity types:");
		Attribute[] shown = { Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22281_, Attributes.f_22284_ };
		for (ResourceLocation id : ids(ForgeRegistries.ENTITY_TYPES, mod)) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
			AttributeSupplier attributes = DefaultAttributes.getSupplier(type);
			List<String> values = new ArrayList<>();
			for (Attribute a : shown)
				if (attributes != null && attributes.hasAttribute(a))
					values.add(a.getName() + "=" + attributes.getValue(a));
			System.out.println("  " + id + " " + values + ", renderer " + (EntityRenderers.getProvider(type) != null ? "registered" : "missing"));
		}
		System.out.println("Sound events: " + ids(ForgeRegistries.SOUND_EVENTS, mod));
		for (ResourceLocation id : ids(ForgeRegistries.CREATIVE_MODE_TABS, mod)) {
			CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
			System.out.println("Creative tab " + id + ": " + map(tab.getDisplayItems(), (ItemStack s) -> ForgeRegistries.ITEMS.getKey(s.m_41720_())));
		}
		System.out.println("Commands: " + map(new ArrayList<>(server.getCommands().getDispatcher().getRoot().getChildren()), n -> n.getName()));
		System.out.println("GUI overlays: " + map(GuiOverlayManager.getOverlays(), NamedGuiOverlay::id));
	}

	private static <T> List<ResourceLocation> ids(IForgeRegistry<T> registry, String namespace) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals(namespace)).toList();
	}

	private static <A, B> List<B> map(List<A> list, Function<A, B> f) {
		return list.stream().map(f).toList();
	}
}
