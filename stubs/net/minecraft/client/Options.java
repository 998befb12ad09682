// Stand-in for Minecraft's Options (1.20.1): the client options the mod reads (language, gamma).
package net.minecraft.client;

public class Options {
	public String f_92075_ = "en_us";
	private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);

	public OptionInstance<Double> m_231927_() {
		return gamma;
	}
}
