/*
 * Starts the plugin: on enable it first loads the shared config and data files, then attaches
 * handlers to the warp, setwarp and easywarp commands.
 */
package me.bratevex.easywarp;

import me.bratevex.easywarp.commands.EasyWarp;
import me.bratevex.easywarp.commands.Warp;
import me.bratevex.easywarp.commands.setWarp;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	SettingsManager settings = SettingsManager.getInstance();

	@Override
	public void onEnable() {
		settings.setup(this);
		getCommand("warp").setExecutor(new Warp(this));
		getCommand("setwarp").setExecutor(new setWarp(this));
		getCommand("easywarp").setExecutor(new EasyWarp(this));
	}
}
