// Stand-in for Forge's FMLPaths (47): the game's folders; the config folder is the system property standin.configdir or ./run/config.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
	CONFIGDIR;

	// The folder, created when missing.
	public Path get() {
		Path dir = Path.of(System.getProperty("standin.configdir", "run/config")).toAbsolutePath();
		try {
			return Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
