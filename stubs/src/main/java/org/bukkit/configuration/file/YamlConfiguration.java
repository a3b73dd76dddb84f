// Stand-in for the Bukkit API: a configuration loaded from and saved to YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
	private YamlConfiguration(Map<String, Object> map) {
		super(map == null ? new LinkedHashMap<>() : map);
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		// A YAML syntax error escapes as snakeyaml's exception, where Bukkit's File overload logs
		// it and returns an empty configuration.
		return new YamlConfiguration(new Yaml().load(reader));
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch(IOException e) {
			return new YamlConfiguration(null);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}
