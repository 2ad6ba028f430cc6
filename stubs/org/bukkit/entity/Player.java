// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Location location;
	public boolean online = true;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds and prints the move; Bukkit's teleport can fail and return false.
	 */
	public boolean teleport(Location l) {
		location = l;
		sendMessage("is now at " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
		return true;
	}

	public boolean isOnline() {
		return online;
	}
}
