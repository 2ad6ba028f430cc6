// Stand-in for a Bukkit server, which no registry serves: loads the plugin, runs command lines, ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long ticks;
	final Map<String, CommandSender> senders = new HashMap<>();
	public final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		senders.put("console", new CommandSender("console"));
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet())
			plugin.commands.put(name, new Command(name));
		plugin.onEnable();
	}

	public World getWorld(String name) {
		// Only world and world_nether give a World here; Bukkit looks up whichever worlds are
		// loaded.
		return Arrays.asList("world", "world_nether").contains(name) ? new World(name) : null;
	}

	public synchronized void run(String line) {
		String[] a = line.trim().split(" +");
		CommandSender sender = senders.computeIfAbsent(a[0], name -> new Player(name, new Location(getWorld("world"), 0, 64, 0)));
		Command command = plugin.getCommand(a[1]);
		if (a[1].equals("op"))
			sender.op = true;
		else if (a[1].equals("perm"))
			sender.permissions.add(a[2]);
		else if (a[1].equals("tp"))
			((Player) sender).location = new Location(getWorld(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
		else if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.executor.onCommand(sender, command, a[1], Arrays.copyOfRange(a, 2, a.length));
	}

	public synchronized void tick() {
		ticks++;
		for (BukkitRunnable task : new ArrayList<>(tasks))
			if (task.next <= ticks) {
				task.next += task.period;
				task.run();
			}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Timer timer = new Timer(true);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				server.tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		timer.cancel();
		// the tasks still scheduled run out before the server stops
		while (!server.tasks.isEmpty()) {
			server.tick();
			Thread.sleep(50);
		}
	}
}
