// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	/**
	 * No parent folders are created here, unlike Bukkit.
	 */
	public void save(File file) throws IOException {
		try (Writer w = new FileWriter(file)) {
			new Yaml().dump(map, w);
		}
	}
}
