// Stand-in for Minecraft's CompoundTag (1.20.1): a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
	// Numbers (booleans as bytes), strings, long arrays and compounds.
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public void m_128388_(String key, long[] value) {
		values.put(key, value.clone());
	}

	public void m_128365_(String key, CompoundTag value) {
		values.put(key, value);
	}

	/**
	 * A stored double is truncated toward zero here, so -1.5 gives -1, while the game's double tag
	 * floors it and gives -2.
	 */
	public int m_128451_(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Number n && n.byteValue() != 0;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	// The compound under the key; a new empty one, not stored, when there is none.
	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public long[] m_128467_(String key) {
		return values.get(key) instanceof long[] a ? a.clone() : new long[0];
	}

	public void m_128473_(String key) {
		values.remove(key);
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public CompoundTag copy() {
		CompoundTag tag = new CompoundTag();
		values.forEach((k, v) -> tag.values.put(k, v instanceof long[] a ? a.clone() : v instanceof CompoundTag c ? c.copy() : v));
		return tag;
	}
}
