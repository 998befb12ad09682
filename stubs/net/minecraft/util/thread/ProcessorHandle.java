// Stand-in for Minecraft's ProcessorHandle (1.20.1): something that takes queued messages.
package net.minecraft.util.thread;

public interface ProcessorHandle<Msg> {
	void m_6937_(Msg msg);
}
