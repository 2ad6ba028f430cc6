/*
 * Tests the plugin end to end through the stub server. Each test sends command lines as named
 * senders, advances ticks and compares everything printed to standard output, where every message
 * shows as the sender's name in brackets followed by the text. The plugins folder is a fresh
 * temporary directory for each test, so config.yml and data.yml start out absent. A new Server
 * over the same folder enables the plugin again and reloads both files.
 */
package me.bratevex.easywarp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EasyWarpTest {
	@TempDir
	File plugins;
	Server server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(plugins);
	}

	/**
	 * Clears the earlier output and runs all the lines before any ticks, so tasks started by these
	 * lines fire within the same call. Passing 0 ticks runs no scheduled task.
	 */
	String run(int ticks, String... lines) {
		out.reset();
		for (String line : lines)
			server.run(line);
		for (int i = 0; i < ticks; i++)
			server.tick();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	void setwarpSaves() {
		assertEquals("[alice] §aWarp Home was set!\n[bob] §cYou don't have permission to execute this command!\n"
				+ "[bob] §aWarp x was set!\n[alice] §cPlease specify a name!\n[console] §cThis plugin is for players only!\n",
				run(0, "alice op", "alice tp world_nether 1 2 3", "alice setwarp Home", "bob setwarp x",
						"bob perm easywarp.setwarp", "bob setwarp x", "alice setwarp", "console setwarp x"));
		// The name Home is stored under the lowercase key home, holding the world and coordinates
		// set by the earlier tp.
		assertEquals("{world=world_nether, x=1.0, y=2.0, z=3.0}",
				YamlConfiguration.loadConfiguration(new File(plugins, "EasyWarp/data.yml")).getString("warps.home"));
	}

	@Test
	void warpAfterTheCooldown() throws Exception {
		run(0, "alice op", "alice tp world_nether 1 2 3", "alice setwarp home");
		// Overwriting config.yml and then building a new Server makes the plugin load a two-second
		// cooldown.
		Files.write(new File(plugins, "EasyWarp/config.yml").toPath(), "cooldown: 2".getBytes());
		server = new Server(plugins);
		// Twenty ticks do not yet teleport bob; the single tick of the next call does.
		assertEquals("[bob] §6Teleportation starting in 2 seconds!\n", run(20, "bob perm warp.home", "bob warp home"));
		String moved = "[bob] is now at world_nether 1.0 2.0 3.0\n";
		assertEquals(moved + "[bob] §aTeleported to home!\n", run(1));
		// With easywarp.bypass, the last warp moves bob at once, even though no tick runs.
		assertEquals("[bob] §cWarp nope does not exist!\n[carol] §cYou don't have permission to this warp!\n"
				+ "[console] §cThis plugin is for players only!\n" + moved,
				run(0, "bob warp nope", "carol warp home", "console warp home", "bob perm easywarp.bypass", "bob warp home"));
	}

	@Test
	void warpListsTheWarps() {
		assertEquals("[alice] §cPlease specify a name!\n[alice] §6Warps: §7[]\n[bob] §cPlease specify a name!\n"
				+ "[bob] §cThere are no warps please set one!\n[carol] §cYou don't have permission to execute this command!\n",
				run(0, "alice op", "alice warp", "bob perm easywarp.warp", "bob warp", "carol warp"));
		run(0, "alice setwarp home", "alice setwarp nether", "bob perm warp.home", "carol perm easywarp.*");
		// Each sender's permissions shape the list: op alice sees both warps, bob with only
		// warp.home sees just home, and carol prints two Warps lines.
		assertEquals("[alice] §cPlease specify a name!\n[alice] §6Warps: §7home,nether\n"
				+ "[bob] §cPlease specify a name!\n[bob] §6Warps:§7 home!\n"
				+ "[carol] §cPlease specify a name!\n[carol] §6Warps: §7home,nether\n[carol] §6Warps:§7!\n",
				run(0, "alice warp", "bob warp", "carol warp"));
	}

	@Test
	void easywarpShowsWhoMadeIt() {
		String banner = run(0, "console easywarp");
		assertEquals(6, banner.split("\n").length);
		assertTrue(banner.contains("[console] §9          Plugin Made By:warpmaker"));
		assertEquals(banner.replace("console", "alice"), run(0, "alice easywarp"));
	}

	@Test
	void countdownWhileOnline() {
		Player erin = new Player("erin", null);
		erin.online = false;
		// Countdowns are started directly, without a command. Offline erin prints nothing, dave
		// gets three lines from 3 seconds down to 1 second, and no task is left scheduled
		// afterwards.
		new me.bratevex.easywarp.events.Warp((Main) server.plugin).countdown(new Player("dave", null));
		new me.bratevex.easywarp.events.Warp((Main) server.plugin).countdown(erin);
		String said = run(100);
		assertEquals(3, said.split("\n").length);
		assertTrue(said.startsWith("[dave] §cThere are 3 seconds until ") && said.contains("[dave] §cThere are 1 seconds"));
		assertTrue(server.tasks.isEmpty());
	}
}
