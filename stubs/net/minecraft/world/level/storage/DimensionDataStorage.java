// Stand-in for Minecraft's DimensionDataStorage (1.20.1): saved data by name, with an in-memory "disk".
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> loaded = new HashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = loaded.get(name);
		if (data == null) {
			CompoundTag tag = saved.get(name);
			data = tag != null ? load.apply(tag.copy()) : create.get();
			loaded.put(name, data);
		}
		return (T) data;
	}

	// Writes every dirty data's tag, as the game does when it saves.
	public void saveAll() {
		loaded.forEach((name, data) -> {
			if (data.isDirty()) {
				saved.put(name, data.m_7176_(new CompoundTag()));
				data.setDirty(false);
			}
		});
	}

	// Forgets the loaded instances, so the next look-up loads from the saved tags (a restart).
	public void dropLoaded() {
		loaded.clear();
	}
}
