/*
 * Runs the cstop and csreload commands. cstop takes a color name, a delay in seconds and optional
 * message words, then broadcasts a warning using Main.prefix. It then schedules one synchronous
 * task that kicks every online player with the colored message and shuts the server down. csreload
 * rereads config.yml and rewrites Main.prefix. Main registers a separate instance of this class
 * for each command, so the fields are used only by the cstop instance.
 */
package me.dorlania.customshutdown;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShutdownColorExecutor implements CommandExecutor {
	/**
	 * Delay in seconds, parsed from the second argument and overwritten on each cstop call.
	 */
	int time;
	private Main plugin;
	/**
	 * Task id the scheduler returns for the most recently scheduled shutdown.
	 */
	int countdown;

	public ShutdownColorExecutor(Main instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("cstop")) {
			if (sender.hasPermission("customshutdown.csstop")) {
				String message = "";
				ChatColor color = null;
				// Both a color and a seconds value are required; with fewer arguments, only the
				// usage line is sent.
				if (args.length > 1) {
					String colorname = args[0];
					ChatColor aqua = ChatColor.AQUA;
					ChatColor black = ChatColor.BLACK;
					ChatColor blue = ChatColor.BLUE;
					ChatColor darkaqua = ChatColor.DARK_AQUA;
					ChatColor darkblue = ChatColor.DARK_BLUE;
					ChatColor darkgray = ChatColor.DARK_GRAY;
					ChatColor darkgreen = ChatColor.DARK_GREEN;
					ChatColor darkpurple = ChatColor.DARK_PURPLE;
					ChatColor darkred = ChatColor.DARK_RED;
					ChatColor gold = ChatColor.GOLD;
					ChatColor gray = ChatColor.GRAY;
					ChatColor green = ChatColor.GREEN;
					ChatColor lightpurple = ChatColor.LIGHT_PURPLE;
					ChatColor red = ChatColor.RED;
					ChatColor white = ChatColor.WHITE;
					ChatColor yellow = ChatColor.YELLOW;

					// An unknown name is rejected before any parsing or scheduling, so nothing is
					// broadcast. The comparison ignores case, so RED and red both pass.
					if ((!args[0].equalsIgnoreCase("aqua")) && (!args[0].equalsIgnoreCase("black"))
							&& (!args[0].equalsIgnoreCase("blue"))
							&& (!args[0].equalsIgnoreCase("darkaqua"))
							&& (!args[0].equalsIgnoreCase("darkblue"))
							&& (!args[0].equalsIgnoreCase("darkgray"))
							&& (!args[0].equalsIgnoreCase("darkgreen"))
							&& (!args[0].equalsIgnoreCase("darkpurple"))
							&& (!args[0].equalsIgnoreCase("darkred"))
							&& (!args[0].equalsIgnoreCase("gold")) && (!args[0].equalsIgnoreCase("gray"))
							&& (!args[0].equalsIgnoreCase("green"))
							&& (!args[0].equalsIgnoreCase("lightpurple"))
							&& (!args[0].equalsIgnoreCase("red"))
							&& (!args[0].equalsIgnoreCase("white"))
							&& (!args[0].equalsIgnoreCase("yellow"))) {
						if (sender instanceof Player) {
							sender.sendMessage(ChatColor.RED + args[0] + " is not a recognized color type!");
						} else {
							sender.sendMessage(args[0] + " is not a recognized color type!");
						}
						return true;
					}
					// Maps the validated name to its ChatColor. These spellings must stay in step
					// with the check above; otherwise a name could pass the check and leave color
					// null.
					if (colorname.equalsIgnoreCase("aqua")) {
						color = aqua;
					} else if (colorname.equalsIgnoreCase("black")) {
						color = black;
					} else if (colorname.equalsIgnoreCase("blue")) {
						color = blue;
					} else if (colorname.equalsIgnoreCase("darkaqua")) {
						color = darkaqua;
					} else if (colorname.equalsIgnoreCase("darkblue")) {
						color = darkblue;
					} else if (colorname.equalsIgnoreCase("darkgray")) {
						color = darkgray;
					} else if (colorname.equalsIgnoreCase("darkgreen")) {
						color = darkgreen;
					} else if (colorname.equalsIgnoreCase("darkpurple")) {
						color = darkpurple;
					} else if (colorname.equalsIgnoreCase("darkred")) {
						color = darkred;
					} else if (colorname.equalsIgnoreCase("gold")) {
						color = gold;
					} else if (colorname.equalsIgnoreCase("gray")) {
						color = gray;
					} else if (colorname.equalsIgnoreCase("green")) {
						color = green;
					} else if (colorname.equalsIgnoreCase("lightpurple")) {
						color = lightpurple;
					} else if (colorname.equalsIgnoreCase("red")) {
						color = red;
					} else if (colorname.equalsIgnoreCase("white")) {
						color = white;
					} else if (colorname.equalsIgnoreCase("yellow")) {
						color = yellow;
					}
					try {
						// A value such as 30s or 1.5 fails to parse here, is echoed back to the
						// sender, and stops the command before anything is scheduled.
						time = Integer.parseInt(args[1]);
					} catch (NumberFormatException e) {
						if (sender instanceof Player) {
							sender.sendMessage(ChatColor.RED + args[1] + " is not a recognized number!");
						} else {
							sender.sendMessage(args[1] + " is not a recognized number!");
						}
						return true;
					}
					if (args.length >= 3) {

						// Each word from the third argument on is followed by one space. For
						// example, /cstop red 30 Back soon gives the message "Back soon " with a
						// trailing space. With no extra words, the message is Server Closed.
						for (int i = 2; i < args.length; i++) {
							message = message + args[i] + " ";
						}
					} else {
						message = "Server Closed";
					}
					// These copies are needed because color is reassigned after scheduling, and
					// the anonymous Runnable can only capture effectively final locals.
					final ChatColor shutdownColor = color;
					final String shutdownMessage = message;
					ChatColor.translateAlternateColorCodes('§', Main.prefix);
					// A delay of zero skips the warning broadcast but still schedules the
					// shutdown.
					if (time > 0) {
						Bukkit.broadcastMessage(
								Main.prefix + " " + ChatColor.RED + "Server shutting down in " + time + " seconds!");
					}
					// seconds to server ticks
					long delayTicks = time * 20;

					// For example, 30 seconds becomes 600 ticks. The task runs once, on the main
					// thread, after that delay.
					this.countdown = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin,
							new Runnable() {
								public void run() {
									for (Player p : Bukkit.getServer().getOnlinePlayers()) {

										// The color code comes before the whole message, so the
										// kick text shows in that color.
										p.kickPlayer(shutdownColor + shutdownMessage);

									}
									Bukkit.shutdown();
								}
							}, delayTicks);
					color = null;
				} else {
					if (sender instanceof Player) {
						sender.sendMessage(ChatColor.RED + "Usage: /cstop <color> <seconds> [message]");
					} else {
						sender.sendMessage("Usage: /cstop <color> <seconds> [message]");
					}
				}
			} else {
				if (sender instanceof Player) {
					sender.sendMessage(ChatColor.RED + "You don't have access to this command!");
				} else {
					sender.sendMessage("You don't have permission for this command!");
				}
			}
		} else if(label.equalsIgnoreCase("csreload")) {
				// If config.yml is missing, an empty file is created and the header and default
				// prefix are set only in memory. The command then returns without reloading,
				// saving or changing Main.prefix.
				if(!(new File(plugin.getDataFolder(), "config.yml")).exists()) {
					try {
						(new File(plugin.getDataFolder(), "config.yml")).createNewFile();
						plugin.getConfig().options().header("Chat colors available by using the \u00a7\u00a0symbol. Plugin made by DevAuthor, plugins.example/profiles/DevAuthor/");
						plugin.getConfig().set("Prefix", "§b[CustomShutdown]");
						sender.sendMessage(ChatColor.RED + "CustomShutdown did not find a configuration file to reload, creating one.");
						return true;
					} catch (Exception e) {
						e.printStackTrace();
						return true;
					}
				}
			// Reloading first makes edits on disk replace the in-memory values; saving then writes
			// the loaded values back to the file.
			plugin.reloadConfig();
			plugin.saveConfig();
			String prefix = plugin.getConfig().getString("Prefix");
			Main.prefix = prefix == null || prefix.isEmpty() ? "§b[CustomShutdown]" : prefix;
			sender.sendMessage(ChatColor.RED + "CustomShutdown configuration file reloaded sucessfully!");
		}
		return true;
	}
}
