// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long next, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		next = Bukkit.getServer().ticks + delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}

	/**
	 * Cancelling an unscheduled task is silent here; Bukkit throws IllegalStateException.
	 */
	public void cancel() {
		Bukkit.getServer().tasks.remove(this);
	}
}
