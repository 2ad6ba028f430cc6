/*
 * Replies to its command with a fixed six-line blue banner of credit and download text, whoever
 * sends it. Console and player senders get the same lines; only the object receiving them differs.
 */
package me.bratevex.easywarp.commands;

import me.bratevex.easywarp.Main;
import me.bratevex.easywarp.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class EasyWarp implements Listener, CommandExecutor {
	public Main plugin;

	SettingsManager settings = SettingsManager.getInstance();

	public EasyWarp(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Any non-player sender, such as the console, gets the banner on the sender itself.
		// Returning early keeps the Player cast below from running.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.BLUE
					+ "---------------------------------------------------");
			sender.sendMessage(ChatColor.BLUE
					+ "                                                   ");
			sender.sendMessage(ChatColor.BLUE
					+ "          Plugin Made By:warpmaker                 ");
			sender.sendMessage(ChatColor.BLUE
					+ "  Download this plugin at www.plugins.example      ");
			sender.sendMessage(ChatColor.BLUE
					+ "                                                   ");
			sender.sendMessage(ChatColor.BLUE
					+ "---------------------------------------------------");
			return true;
		}
		// The cast cannot fail here because every other sender type returned above.
		Player p = (Player) sender;
		p.sendMessage(ChatColor.BLUE
				+ "---------------------------------------------------");
		p.sendMessage(ChatColor.BLUE
				+ "                                                   ");
		p.sendMessage(ChatColor.BLUE
				+ "          Plugin Made By:warpmaker                 ");
		p.sendMessage(ChatColor.BLUE
				+ "  Download this plugin at www.plugins.example      ");
		p.sendMessage(ChatColor.BLUE
				+ "                                                   ");
		p.sendMessage(ChatColor.BLUE
				+ "---------------------------------------------------");
		// Returning true marks the command as handled, so Bukkit never prints the usage text.
		return true;
	}
}
