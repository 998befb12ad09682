// Stand-in for Forge's ModLoadingContext (47): the namespace of the mod whose loading events are running.
package net.minecraftforge.fml;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeNamespace = "minecraft";

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	// The loading mod's id while the host loads it, "minecraft" otherwise.
	public String getActiveNamespace() {
		return activeNamespace;
	}

	// Called by the host around the mod's loading.
	public void setActiveNamespace(String namespace) {
		this.activeNamespace = namespace;
	}
}
