/*
 * Handles /setwarp <name>. It stores the player's current world name and x, y, z under
 * "warps.<lowercased name>" in the shared data, then writes the data out with saveData. The /warp
 * command reads these same keys back, so the lowercasing on both sides must stay matched. Facing
 * direction is not stored.
 */
package me.bratevex.easywarp.commands;

import me.bratevex.easywarp.Main;
import me.bratevex.easywarp.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class setWarp implements Listener, CommandExecutor {

	public Main plugin;

	SettingsManager settings = SettingsManager.getInstance();

	public setWarp(Main instance) {
		plugin = instance;
	}

	String setwarp = "easywarp.setwarp";
	String all = "easywarp.*";

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			if (args.length == 0) {
				// With no name, only players holding both setwarp and the wildcard get the name
				// prompt. Anyone else gets the permission message, even though either permission
				// alone passes the check below.
				if (p.hasPermission(setwarp) && p.hasPermission(all)) {
					p.sendMessage(ChatColor.RED + "Please specify a name!");
					return true;
				} else {
					p.sendMessage(ChatColor.RED+"You don't have permission to execute this command!");
					return true;
				}
			}
			// Either permission alone is enough to set a warp.
			if (!p.hasPermission(setwarp) && !p.hasPermission(all)) {
				p.sendMessage(ChatColor.RED+"You don't have permission to execute this command!");
				return true;
			}
			Location l = p.getLocation();
			// A name that already exists is overwritten, and extra arguments are ignored. For
			// example, "/setwarp Spawn" writes warps.spawn.world, .x, .y and .z.
			settings.getData().set(
					"warps." + args[0].toLowerCase() + ".world",
					l.getWorld().getName());
			settings.getData().set("warps." + args[0].toLowerCase() + ".x",
					l.getX());
			settings.getData().set("warps." + args[0].toLowerCase() + ".y",
					l.getY());
			settings.getData().set("warps." + args[0].toLowerCase() + ".z",
					l.getZ());
			// Saving after all four sets writes a complete entry in one call.
			settings.saveData();
			p.sendMessage(ChatColor.GREEN + "Warp " + args[0] + " was set!");
			return true;
		}
		return false;

	}

}
