// Stand-in for Minecraft's FriendlyByteBuf (1.20.1): a growable byte buffer written then read in order.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Backed by a plain byte array rather than the game's Netty buffer.
 */
public class FriendlyByteBuf {
	private byte[] data = new byte[32];
	private int writerIndex;
	private int readerIndex;

	// writeUtf: VarInt byte length, then UTF-8 bytes.
	public FriendlyByteBuf m_130070_(String s) {
		// No length limit here, while the game's writeUtf throws above 32767 characters.
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		for (byte b : bytes)
			put(b);
		return this;
	}

	// readUtf
	public String m_130277_() {
		byte[] bytes = new byte[readVarInt()];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = take();
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		put(value ? 1 : 0);
		return this;
	}

	public boolean readBoolean() {
		return take() != 0;
	}

	public FriendlyByteBuf writeFloat(float value) {
		int bits = Float.floatToIntBits(value);
		for (int shift = 24; shift >= 0; shift -= 8)
			put(bits >> shift);
		return this;
	}

	public float readFloat() {
		int bits = 0;
		for (int i = 0; i < 4; i++)
			bits = bits << 8 | take() & 0xFF;
		return Float.intBitsToFloat(bits);
	}

	private void writeVarInt(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7)
			put(value & 0x7F | 0x80);
		put(value);
	}

	private int readVarInt() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = take();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
			if (shift >= 28)
				throw new IllegalStateException("VarInt too big");
		}
	}

	private void put(int b) {
		if (writerIndex == data.length)
			data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = (byte) b;
	}

	private byte take() {
		if (readerIndex >= writerIndex)
			throw new IndexOutOfBoundsException("Reading past the end, at " + readerIndex);
		return data[readerIndex++];
	}
}
