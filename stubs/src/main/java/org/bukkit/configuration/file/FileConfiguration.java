// Stand-in for the Bukkit API: a flat YAML configuration read and written through SnakeYAML. A value
// set in the file wins over a default; a key with neither reads 0 or false.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file when it exists; otherwise the configuration starts empty. */
	public static FileConfiguration loadConfiguration(File file) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<String, Object> read = new Yaml().load(reader);
				if (read != null) {
					config.values.putAll(read);
				}
			}
		}
		return config;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public int getInt(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/** Writes the values, and with copyDefaults the defaults that have no value yet. */
	public void save(File file) throws IOException {
		Map<String, Object> written = new LinkedHashMap<String, Object>(values);
		if (options.copyDefaults()) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				written.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(written, writer);
		}
	}
}
