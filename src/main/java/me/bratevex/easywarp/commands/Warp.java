/*
 * Handles /warp. With no argument it asks for a name and lists warps. With one argument it reads
 * the entry stored under "warps.<lowercased name>" in the shared settings data, checks the
 * per-warp permission and teleports the player. Players without the wildcard or bypass permission
 * first wait out the configured cooldown, which a repeating task counts down in seconds. The two
 * list helpers read the same data section: showWarps prints every key, while showPermittedWarps
 * prints only the keys the player holds "warp.<key>" for.
 */
package me.bratevex.easywarp.commands;

import java.util.Map;
import java.util.Set;

import me.bratevex.easywarp.Main;
import me.bratevex.easywarp.SettingsManager;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class Warp implements Listener, CommandExecutor {

	public Main plugin;

	SettingsManager settings = SettingsManager.getInstance();

	public Warp(Main instance) {
		plugin = instance;
	}

	String AllP = "easywarp.*";
	String Warp = "easywarp.warp";
	String Bypass = "easywarp.bypass";
	String ListAll = "easywarp.listAll";
	String List = "easywarp.list";
	String WarpPerm = "warp.";
	/**
	 * Read once when the executor is built, so later config edits are not seen by this instance. A
	 * missing "cooldown" key reads as 0.
	 */
	public int time = settings.getConfig().getInt("cooldown");

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, final String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
		}
		final Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("warp")) {
			if (args.length == 0) {
				if ((!p.hasPermission(AllP)) && !p.hasPermission(Warp)) {
					p.sendMessage(ChatColor.RED+"You don't have permission to execute this command!");
				} else {
					p.sendMessage(ChatColor.RED + "Please specify a name!");
					// && binds tighter than ||, so the full list shows for (ListAll and List), for
					// AllP, or for an op.
					if (p.hasPermission(ListAll) && p.hasPermission(List)
							|| p.hasPermission(AllP) || p.isOp()) {
						showWarps(p);
					}
					// This groups as (List and not ListAll) or not op. Every non-op therefore gets
					// the filtered list, and a non-op holding AllP sees both lists.
					if (p.hasPermission(List) && !p.hasPermission(ListAll)
							|| !p.isOp()) {
						showPermittedWarps(p);
					}
				}
			}
			
			if(args.length == 1){
				if (settings.getData().getConfigurationSection(
						"warps." + args[0].toLowerCase()) == null) {
					p.sendMessage(ChatColor.RED + "Warp " + args[0]
							+ " does not exist!");
					return true;
				}
				// The permission uses args[0] as typed, while the data path is lowercased. For
				// example, "/warp Spawn" checks "warp.Spawn" but reads "warps.spawn".
				if (!p.hasPermission(WarpPerm + args[0])) {
					p.sendMessage(ChatColor.RED
							+ "You don't have permission to this warp!");
					return true;
				}
				// Only world and x, y, z are stored, so the Location gets yaw and pitch of 0.
				// getWorld returns null for a world name that isn't loaded.
				final World w = Bukkit.getServer().getWorld(
						settings.getData().getString(
								"warps." + args[0].toLowerCase() + ".world"));
				double x = settings.getData().getDouble(
						"warps." + args[0].toLowerCase() + ".x");
				double y = settings.getData().getDouble(
						"warps." + args[0].toLowerCase() + ".y");
				double z = settings.getData().getDouble(
						"warps." + args[0].toLowerCase() + ".z");
				final Location loc = new Location(w, x, y, z);
				if (!p.hasPermission(AllP) && !p.hasPermission(Bypass)) {
					if (time != 0) {
						p.sendMessage(ChatColor.GOLD+"Teleportation starting in " + time
								+ " seconds!");
					}
					// First run comes after 1 tick, then every 20 ticks. With time = 3: tick 1
					// gives 3→2, tick 21 gives 2→1, and tick 41 gives 1→0 and teleports. The else
					// branch handles a cooldown of 0 or less and a player who is no longer online;
					// it teleports at once and cancels.
					new BukkitRunnable() {

						int countdown = time;

						public void run() {
							if (countdown > 0 && p.isOnline()) {
								countdown--;
								if(countdown <=0){
									p.teleport(loc);
									p.sendMessage(ChatColor.GREEN+"Teleported to "+args[0]+"!");
									// Cancelling stops the timer, so the teleport runs only once.
									this.cancel();
									return;
								}
								return;
							}else{
								p.teleport(loc);
								p.sendMessage(ChatColor.GREEN+"Teleported to "+args[0]+"!");
								this.cancel();
								return;
							}
						}

					}.runTaskTimer(plugin, 1, 20);
				} else {
					// The bypass path teleports without a "Teleported" message.
					p.teleport(loc);
					return true;
				}
			}
		}
		// Reached for other command names, for more than one argument, after the no-argument
		// branch, and after the countdown is scheduled. Returning false makes Bukkit also send the
		// command's usage text.
		return false;

	}

	private void showPermittedWarps(Player p) {
		// If the section is null, the player gets a message and no list.
		if (settings.getData().getConfigurationSection("warps.") == null) {
			p.sendMessage(ChatColor.RED + "There are no warps please set one!");
			return;
		}
		Map<String, Object> warps = settings.getData()
				.getConfigurationSection("warps.").getValues(false);
		StringBuilder sb = new StringBuilder(ChatColor.GOLD + "Warps:"
				+ ChatColor.GRAY);
		// getValues(false) gives top-level warp names only. Each permitted name is added after a
		// space, and '!' is always appended, so a player with no permitted warps sees "Warps:!".
		for (final String key : warps.keySet())
			if (p.hasPermission(WarpPerm + key)) {
				sb.append(' ');
				sb.append(key);
			}
		sb.append('!');
		p.sendMessage(sb.toString());
	}

	private void showWarps(Player p) {
		if (settings.getData().contains("warps")) {
			Set<?> warps = settings.getData().getConfigurationSection("warps.")
					.getKeys(false);
			// The join uses ',' with no spaces, e.g. "spawn,shop". An empty section prints the
			// header with nothing after it.
			String[] warpList = warps.toArray(new String[warps.size()]);
			p.sendMessage(ChatColor.GOLD + "Warps: "
					+ ChatColor.GRAY
					+ StringUtils.join(warpList, ',', 0, warpList.length));

		} else {
			// &6 and &7 become the gold and gray codes, and "[]" is added when no "warps" key
			// exists.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Warps: &7")
					+ "[]");
		}
	}
}
