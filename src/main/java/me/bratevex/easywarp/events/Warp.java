/*
 * Sends the player a countdown message once a second, starting at the cooldown read when this
 * object is built, and performs no teleport.
 */
package me.bratevex.easywarp.events;

import me.bratevex.easywarp.Main;
import me.bratevex.easywarp.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Warp{

	public Main plugin;

	SettingsManager settings = SettingsManager.getInstance();

	public Warp(Main instance) {
		plugin = instance;
	}

	public int time = settings.getConfig().getInt("cooldown");

	public void countdown(final Player player) {
		// With delay 0 and period 20 ticks and time = 3, runs send 3, 2 and 1. The fourth run
		// cancels, and so does any run after the player goes offline.
		new BukkitRunnable() {

			int countdown = time;

			public void run() {

				if (countdown > 0 && player.isOnline()) {
					player.sendMessage(ChatColor.RED
							+ "There are " + countdown
							+ " seconds until someadmin gets moderator powers.");
					countdown--;
					return;

				} else {
					this.cancel();
				}
			}
		}.runTaskTimer(plugin, 0, 20);
	}
}
