/*
 * Plugin entry point. On enable it registers both command executors, makes sure config.yml exists
 * with a Prefix entry, and copies the resolved prefix into the static field that the cstop
 * broadcast reads. On disable it clears that field.
 */
package me.dorlania.customshutdown;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers the command executors and resolves the broadcast prefix into the static prefix, which
 * ShutdownColorExecutor reads.
 */
public class Main extends JavaPlugin {
	
	static String prefix;

	public void onEnable() {
		getLogger().info("has been enabled!");
		getCommand("cstop").setExecutor(new ShutdownColorExecutor(this));
		getCommand("cslist").setExecutor(new BookExecutor());
		getCommand("csreload").setExecutor(new ShutdownColorExecutor(this));
		// On first start, the default prefix and header are set in memory before an empty file is
		// created, so the saveConfig call below writes them into that file.
		if(!(new File(getDataFolder(), "config.yml")).exists()) {
		try {
		getConfig().set("Prefix", "§b[CustomShutdown]");
		getConfig().options().header("Chat colors available by using the \u00a7\u00a0symbol. Plugin made by DevAuthor, plugins.example/profiles/DevAuthor/");
		getDataFolder().mkdirs();
		(new File(getDataFolder(), "config.yml")).createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		saveConfig();
		if(!getConfig().contains("Prefix")) {
			getConfig().set("Prefix", "§b[CustomShutdown]");
			getLogger().info("Prefix was undefined, using default prefix");
		}
		saveConfig();
		// A Prefix key that is present but holds an empty string falls back to the same default;
		// csreload resolves an empty or missing prefix the same way.
		if(getConfig().getString("Prefix").equalsIgnoreCase("")) {
			prefix = "§b[CustomShutdown]";
			getLogger().info("Prefix was undefined, using default prefix");
		}
		else {
			prefix = getConfig().getString("Prefix");
		}
	}

	public void onDisable() {
		getLogger().info("has been disabled!");
		prefix = null;
	}
}
