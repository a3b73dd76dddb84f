/*
 * Moves dropped items straight into custom hoppers. When an item entity spawns, it reads the
 * records in CustomConfig for that chunk, keyed "chunkX_chunkZ" and then by type. The first type
 * whose configured items list names the item's material gets the whole stack, and the spawn is
 * cancelled. The stored world and X, Y, Z coordinates, written by OnPlaceEvent and removed by
 * OnBreakEvent, locate the hopper block.
 */
package fr.mibera.betterhoppers;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {
	
	private BetterHoppers main;
	
	public Listeners(BetterHoppers betterhoppers) {
		this.main = betterhoppers;
	}

	@SuppressWarnings({"deprecation", "unchecked"})
	@EventHandler
	public void onItemDrop (final ItemSpawnEvent e) { 
		CustomConfig.setup();
		
		if(e.getEntity() instanceof ItemStack) { return; }
		
		Chunk c = e.getLocation().getChunk();
		// A drop in chunk x=3, z=-2 gives the key "3_-2", the same form OnPlaceEvent writes.
		String ChunkName = String.valueOf(c.getX()) + "_" + String.valueOf(c.getZ());
		
		String itemType = e.getEntity().getItemStack().getType().name();
		Integer quantity = e.getEntity().getItemStack().getAmount();
		
		// No custom hopper is recorded in this chunk, so the drop spawns normally.
		if(CustomConfig.get().getConfigurationSection("hoppers." + ChunkName) == null) { return; }
		
		for(String hopperType : CustomConfig.get().getConfigurationSection("hoppers." + ChunkName).getKeys(false)) {

			List<String> items = (List<String>) main.getConfig().getList("Hoppers." + hopperType + ".items");
			for(String name : items) {
				// Material names match case-insensitively, so "diamond" in the config matches
				// DIAMOND.
				if(name.equalsIgnoreCase(itemType)) {
					Integer x = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hopperType + ".X");
					Integer y = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hopperType + ".Y");
					Integer z = CustomConfig.get().getInt("hoppers." + ChunkName + "." + hopperType + ".Z");
					
					World world = Bukkit.getWorld(CustomConfig.get().getString("hoppers." + ChunkName + "." + hopperType + ".World"));
					// A record in another world skips this type and moves on to the next one.
					if(!e.getLocation().getWorld().equals(world)) { continue; }
					Location loc = new Location(world, x, y, z);
					Hopper hopper = null;
					try {
						// If the stored block is no longer a hopper, the cast throws and the
						// handler stops without trying other types.
						hopper = (Hopper)loc.getBlock().getState();
					} catch (Exception ex) {
						return;
					}
					Inventory inv = hopper.getInventory();

					// Full hopper: only accept the item if an existing stack can take it
					if(inv.firstEmpty() == -1) {
						for(ItemStack item : inv.getStorageContents()) {
							// A similar stack takes the drop only if the sum stays within its limit:
							// 60 + 4 fits, 60 + 5 does not.
							if(item.isSimilar(e.getEntity().getItemStack()) && item.getAmount()+quantity <= item.getMaxStackSize()) {
								e.setCancelled(true);
								// The spawned entity is cancelled and its stack goes in.
								inv.addItem(e.getEntity().getItemStack());
								return;
							}
						}
						// When no stack can take the drop, it spawns normally and no other hopper
						// type is tried.
						return;
					}
					// With at least one empty slot, the whole stack is moved in without checking
					// how much fits.
					e.setCancelled(true);
					inv.addItem(e.getEntity().getItemStack());
					return;
				}
			}
		}
	}
}
