/*
 * Handles the breaking of a custom hopper. It compares the broken hopper's custom name with each
 * type's colored name. On a match it removes that position's record from CustomConfig, messages
 * the player, and replaces the vanilla drop with a rebuilt custom hopper item. It then plays the
 * type's break sound when that sound is enabled.
 */
package fr.mibera.betterhoppers;

import java.util.ArrayList;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OnBreakEvent implements Listener {
	
	private BetterHoppers main;
	
	public OnBreakEvent(BetterHoppers betterhoppers) {
		this.main = betterhoppers;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBreak (BlockBreakEvent e) {
		Block b = e.getBlock();
		Chunk c = b.getChunk();
		if(!b.getType().equals(Material.HOPPER)) {return;}
		
		// The HOPPER check above means the block state is a Hopper.
		Hopper hopper = (Hopper) b.getState();
		for(String s : main.getConfig().getConfigurationSection("Hoppers").getKeys(false)) {
			try {
				// A hopper with no custom name makes getCustomName return null; the resulting
				// exception is caught below and ends the handler.
				if(hopper.getCustomName().equals(main.getConfig().getString("Hoppers." + s + ".name").replace("&", "§"))) {
					destroyHopper(c, e);
					if(main.getConfig().getBoolean("Hoppers." + s + ".break-sound.enabled")) {
						// The sound string must name a Sound constant, or valueOf throws and the
						// catch below swallows it.
						Tools.PlaySound(e.getPlayer(), main.getConfig().getString("Hoppers." + s + ".break-sound.sound"), 10.0f, 1.0f);
					}
					return;
				}
			} catch (Exception ex) {
				return;
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void destroyHopper(Chunk c, BlockBreakEvent e) {
		CustomConfig.setup();
		String ChunkName = String.valueOf(c.getX()) + "_" + String.valueOf(c.getZ());
		Block b = e.getBlock();
		

		for(String hoppers : CustomConfig.get().getConfigurationSection("hoppers." + ChunkName).getKeys(false)) {
			Integer x = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hoppers + ".X");
			Integer y = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hoppers + ".Y");
			Integer z = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hoppers + ".Z");
			
			// Integer.equals on the autoboxed int compares values, so the block at 10, 64, -5
			// matches a record with those coordinates.
			if(x.equals(b.getX()) && y.equals(b.getY()) && z.equals(b.getZ())) {
				// Setting the path to null deletes the type's record, so OnPlaceEvent will again
				// accept that type in this chunk.
				CustomConfig.get().set("hoppers." + ChunkName + "." + hoppers, null);
				CustomConfig.save();

				String message = main.getConfig().getString("Config.prefix").replace("&", "§") + main.getConfig().getString("Config.destroy-message").replace("&", "§");
				e.getPlayer().sendMessage(message.replace("%hopper_name%", main.getConfig().getString("Hoppers." + hoppers + ".name").replace("&", "§")).replace("%hopper_type%", hoppers));
				
				// Stops the plain hopper drop; the custom item dropped below takes its place.
				e.setDropItems(false);
				ItemStack hopper = new ItemStack(Material.HOPPER);
				ItemMeta meta = hopper.getItemMeta();
				meta.setDisplayName(main.getConfig().getString("Hoppers." + hoppers + ".name").replace("&", "§"));
				meta.setLore(Tools.getLore((ArrayList<String>)main.getConfig().getStringList("Hoppers." + hoppers + ".lore")));
				if(main.getConfig().getBoolean("Hoppers." + hoppers + ".enchanted")) {
					meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
					meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);								
				}
				hopper.setItemMeta(meta);
				e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), hopper);
				return;
			}
		}
	}
}
