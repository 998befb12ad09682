// Stand-in for Minecraft's StateDefinition (1.20.1): every combination of the owner's property values, built once.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
	/**
	 * Only the first state is kept; the game's definition also lists every state and its
	 * properties.
	 */
	private final S first;

	private StateDefinition(S first) {
		this.first = first;
	}

	public S m_61090_() {
		return first;
	}

	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * Adding a property twice goes unchecked here, while the game's builder throws.
		 */
		public Builder<O, S> m_61104_(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		// A state per combination of the values; the first (every first value) is the default.
		public StateDefinition<O, S> create(Factory<O, S> factory) {
			List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
			for (Property<?> p : properties) {
				List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
				for (Map<Property<?>, Comparable<?>> combo : combos)
					for (Comparable<?> v : p.getPossibleValues()) {
						Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
						m.put(p, v);
						next.add(Collections.unmodifiableMap(m));
					}
				combos = next;
			}
			Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
			for (Map<Property<?>, Comparable<?>> values : combos)
				table.put(values, factory.create(owner, values, table));
			return new StateDefinition<>(table.get(combos.get(0)));
		}
	}
}
