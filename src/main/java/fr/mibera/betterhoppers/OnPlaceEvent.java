/*
 * Records where custom hoppers are placed. A hopper whose display name equals a configured type's
 * name, with & turned into §, is stored under "hoppers.<chunkX_chunkZ>.<type>" in CustomConfig.
 * The record holds the owner, the X, Y, Z coordinates and the world, and the place message is
 * sent. Only one hopper of each type is allowed per chunk; a second placement is cancelled.
 * Listeners reads these records to route drops, and OnBreakEvent deletes them.
 */
package fr.mibera.betterhoppers;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class OnPlaceEvent implements Listener{
	
	private BetterHoppers main;
	
	public OnPlaceEvent(BetterHoppers betterhoppers) {
		this.main = betterhoppers;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Block b = e.getBlockPlaced();
		ItemStack it = e.getItemInHand();
		
		CustomConfig.setup();
		
		// Only hopper items with a display name go on; plain hoppers place normally.
		if(!b.getType().equals(Material.HOPPER)) {return;}
		if(!it.hasItemMeta()) {return;}
		if(!it.getItemMeta().hasDisplayName()) {return;}

		ConfigurationSection cfg = main.getConfig().getConfigurationSection("Hoppers");

		for(String hoppers : cfg.getKeys(false)){
			ConfigurationSection hopperSection = main.getConfig().getConfigurationSection("Hoppers." + hoppers);
			// A config name "&bIron" becomes "§bIron", matching the name Commands puts on given
			// items.
			if(it.getItemMeta().getDisplayName().equals(hopperSection.getString("name").replace("&", "§"))) {
				Chunk c = e.getBlock().getChunk();
				String displayName = hopperSection.getString("name").replace("&", "§");
				placeHopper(hoppers, c, e, displayName);
				// The sound plays after placeHopper returns, whether or not that call cancelled
				// the placement.
				if(main.getConfig().getBoolean("Hoppers." + hoppers + ".place-sound.enabled")) {
					Tools.PlaySound(e.getPlayer(), main.getConfig().getString("Hoppers." + hoppers + ".place-sound.sound"), 10.0f, 1.0f);
				}
				return;
			}
		}
	}
	
	/**
	 * Stores the record and sends the place message. setup() and reload() run before the duplicate
	 * check reads the store.
	 */
	private void placeHopper(String name, Chunk c, BlockPlaceEvent e, String HopperName) {
		CustomConfig.setup();
		CustomConfig.reload();
		String chunk = String.valueOf(c.getX()) + "_" + String.valueOf(c.getZ());
		//If the hoppers section exists, look for this chunk in it
		if(CustomConfig.get().getConfigurationSection("hoppers") != null) {
			ConfigurationSection config = CustomConfig.get().getConfigurationSection("hoppers");
			for(String chunkName : config.getKeys(false)) {
				if(chunkName.equals(chunk)) {
					// The type is already recorded in this chunk, so the placement is cancelled
					// and nothing is written.
					if(CustomConfig.get().getConfigurationSection("hoppers." + chunkName + "." + name) != null) {
						e.getPlayer().sendMessage("§cThere is already a same type hopper in the chunk");
						e.setCancelled(true);
						return;
					}
					CustomConfig.get().set("hoppers." + chunkName + "." + name + ".Owner", e.getPlayer().getName());
					CustomConfig.get().set("hoppers." + chunkName + "." + name + ".X", e.getBlock().getX());
					CustomConfig.get().set("hoppers." + chunkName + "." + name + ".Y", e.getBlock().getY());
					CustomConfig.get().set("hoppers." + chunkName + "." + name + ".Z", e.getBlock().getZ());
					CustomConfig.get().set("hoppers." + chunkName + "." + name + ".World", e.getBlock().getWorld().getName());
					CustomConfig.save();
					// Placeholders are filled before & becomes §, so a & inside a type name is
					// also turned into a color code.
					e.getPlayer().sendMessage(main.getConfig().getString("Config.prefix").replace("&", "§") + main.getConfig().getString("Config.place-message").replace("%hopper_name%", HopperName).replace("%hopper_type%", name).replace("&", "§"));
					return;
				}
			}
		}
		//If the section doesn't exist or the chunk isn't in it
		CustomConfig.get().set("hoppers." + chunk + "." + name + ".Owner", e.getPlayer().getName());
		CustomConfig.get().set("hoppers." + chunk + "." + name + ".X", e.getBlock().getX());
		CustomConfig.get().set("hoppers." + chunk + "." + name + ".Y", e.getBlock().getY());
		CustomConfig.get().set("hoppers." + chunk + "." + name + ".Z", e.getBlock().getZ());
		CustomConfig.get().set("hoppers." + chunk + "." + name + ".World", e.getBlock().getWorld().getName());
		CustomConfig.save();
		e.getPlayer().sendMessage(main.getConfig().getString("Config.prefix").replace("&", "§") + main.getConfig().getString("Config.place-message").replace("%hopper_name%", HopperName).replace("%hopper_type%", name).replace("&", "§"));
		
	}
}
