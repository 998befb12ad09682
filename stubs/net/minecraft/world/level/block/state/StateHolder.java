// Stand-in for Minecraft's StateHolder (1.20.1): an immutable set of property values; changes come from the definition's table.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	private final Map<Map<Property<?>, Comparable<?>>, S> table;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table) {
		this.owner = owner;
		this.values = values;
		this.table = table;
	}

	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
		key.put(property, value);
		S state = table.get(key);
		// A property the state lacks also ends here with this "Cannot set" message, while
		// Minecraft's message says the property does not exist; both throw
		// IllegalArgumentException.
		if (state == null)
			throw new IllegalArgumentException("Cannot set " + property.m_61708_() + " to " + value + " on " + owner);
		return state;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("No " + property.m_61708_() + " in " + owner);
		return (T) value;
	}

	public boolean m_61138_(Property<?> property) {
		return values.containsKey(property);
	}

	public Collection<Property<?>> m_61147_() {
		return values.keySet();
	}
}
