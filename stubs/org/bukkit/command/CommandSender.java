// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	public final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Op passes every check here, while Bukkit also applies each permission's declared default and
	 * children.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}
}
