// Stand-in for Minecraft's FriendlyByteBuf (1.20.1): a growable byte buffer written then read in order.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] data = new byte[32];
	private int writerIndex;
	private int readerIndex;

	// writeUtf: VarInt byte length, then UTF-8 bytes.
	public FriendlyByteBuf m_130070_(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		put(bytes);
		return this;
	}

	// readUtf
	public String m_130277_() {
		int length = readVarInt();
		return new String(take(length), StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		put(new byte[] { (byte) (value ? 1 : 0) });
		return this;
	}

	public boolean readBoolean() {
		return take(1)[0] != 0;
	}

	private void writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			put(new byte[] { (byte) (value & 0x7F | 0x80) });
			value >>>= 7;
		}
		put(new byte[] { (byte) value });
	}

	private int readVarInt() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = take(1)[0];
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
			if (shift >= 28)
				throw new IllegalStateException("VarInt too big");
		}
	}

	private void put(byte[] bytes) {
		if (writerIndex + bytes.length > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + bytes.length));
		System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
		writerIndex += bytes.length;
	}

	private byte[] take(int n) {
		if (readerIndex + n > writerIndex)
			throw new IndexOutOfBoundsException("Reading " + n + " bytes at " + readerIndex + " of " + writerIndex);
		byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + n);
		readerIndex += n;
		return out;
	}
}
