// Stand-in for the Bukkit server API, not the real one: a plug-in's config.yml, read and written
// with SnakeYAML, its leading '#' lines being the header.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	public static class Options {
		private String header;

		public Options header(String header) {
			this.header = header;
			return this;
		}
	}

	/**
	 * Keys are flat here, so a dotted path such as a.b names one entry, unlike Bukkit, which
	 * treats the dots as nested sections.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void load(File file) throws IOException {
		String text = Files.readString(file.toPath());
		List<String> header = new ArrayList<>();
		for (String line : text.split("\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.add(line.replaceFirst("^# ?", ""));
		}
		if (!header.isEmpty()) {
			options.header = String.join("\n", header);
		}
		Map<String, Object> loaded = new Yaml().load(text);
		if (loaded != null) {
			values.putAll(loaded);
		}
	}

	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumperOptions).dump(values));
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}
}
