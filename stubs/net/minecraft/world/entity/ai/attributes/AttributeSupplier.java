// Stand-in for Minecraft's AttributeSupplier (1.20.1): the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) {
		this.values = new HashMap<>(values);
	}

	public static Builder builder() {
		return new Builder();
	}

	public double getValue(Attribute a) {
		Double v = values.get(a);
		if (v == null)
			throw new IllegalArgumentException("No attribute " + a.getName());
		return v;
	}

	public boolean hasAttribute(Attribute a) {
		return values.containsKey(a);
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new HashMap<>();

		public Builder m_22268_(Attribute a, double value) {
			values.put(a, value);
			return this;
		}

		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
