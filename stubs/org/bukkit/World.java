// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public class World {
	final String name;

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
