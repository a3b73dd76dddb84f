package fr.mibera.betterhoppers;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class: saves the default config, loads the chunk data file, registers the listeners and
 * the /bh command.
 */
public class BetterHoppers extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		CustomConfig.setup();
		getServer().getPluginManager().registerEvents(new Listeners(this), this);
		getServer().getPluginManager().registerEvents(new OnPlaceEvent(this), this);
		getServer().getPluginManager().registerEvents(new OnBreakEvent(this), this);
		getCommand("bh").setExecutor(new Commands(this));
	}
}
