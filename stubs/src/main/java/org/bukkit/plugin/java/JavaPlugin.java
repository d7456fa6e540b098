// Stand-in for the Bukkit server API, not the real one: the base of a plug-in, with its logger,
// commands, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private Logger logger;
	private File dataFolder;
	private FileConfiguration config;

	/** Creates the main class that plugin.yml names, with its commands and (uncreated) data folder. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String main = (String) description.get("main");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.logger = Logger.getLogger(name);
		plugin.dataFolder = new File(pluginsFolder, name);
		((Map<String, Map<String, String>>) description.get("commands")).forEach(
				(label, properties) -> plugin.commands.put(label, new PluginCommand(properties.get("usage"))));
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** Loaded on first use from config.yml in the data folder, when the file exists. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException | RuntimeException e) {
				logger.log(Level.SEVERE, "Could not load " + file, e);
			}
		}
		return config;
	}

	public void reloadConfig() {
		config = null;
	}

	public void saveConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			getConfig().save(file);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + file, e);
		}
	}
}
