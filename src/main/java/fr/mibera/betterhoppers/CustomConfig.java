package fr.mibera.betterhoppers;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The chunk data file, hoppers.yml in the plug-in's data folder, where placed custom hoppers are
 * recorded.
 */
public class CustomConfig {
	private static File file;
	private static YamlConfiguration customFile;

	// Finds the data file, creates it when absent, and loads it.
	public static void setup() {
		file = new File(Bukkit.getServer().getPluginManager().getPlugin("BetterHoppers").getDataFolder(), "hoppers.yml");
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		reload();
	}

	public static YamlConfiguration get() {
		return customFile;
	}

	public static void save() {
		try {
			customFile.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void reload() {
		customFile = YamlConfiguration.loadConfiguration(file);
	}
}
