// Stand-in for Forge's IForgeRegistry (47): ids to objects and back.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	// The id of a registered object, or null.
	ResourceLocation getKey(V value);

	// The object registered under the id, or null.
	V getValue(ResourceLocation key);

	boolean containsKey(ResourceLocation key);

	void register(ResourceLocation key, V value);

	// Ids in registration order.
	Set<ResourceLocation> getKeys();
}
