/*
 * Keeps a single shared instance that holds the plugin's config and a separate data.yml in the
 * plugin's data folder. setup must run before the getters or saveData, because the fields stay
 * null until it does. saveData writes the in-memory data back to data.yml and prints an I/O
 * failure instead of throwing it.
 */
package me.bratevex.easywarp;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {

	private SettingsManager() {
	}

	static SettingsManager instance = new SettingsManager();

	public static SettingsManager getInstance() {
		return instance;
	}

	FileConfiguration config;
	FileConfiguration data;
	File dfile;

	public void setup(JavaPlugin p) {
		p.saveDefaultConfig();
		config = p.getConfig();
		dfile = new File(p.getDataFolder(), "data.yml");
		data = YamlConfiguration.loadConfiguration(dfile);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public FileConfiguration getData() {
		return data;
	}

	public void saveData() {
		try {
			data.save(dfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
