// Stand-in for the Bukkit server, not the real one: its plug-ins, players, console and ticks.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File pluginsFolder;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender("console");
	private boolean stopped;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	public void load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader, pluginsFolder);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** The first word is the label, the others the args. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(name, player);
		System.out.println(name + " joined the game");
		return player;
	}

	public void quit(Player player) {
		players.remove(player.getName());
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** A copy, so that its players can be kicked while it is looped over. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** Disables the plug-ins and marks the server stopped; the JVM goes on. */
	public void shutdown() {
		plugins.forEach(JavaPlugin::onDisable);
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
