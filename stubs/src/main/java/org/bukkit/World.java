// Stand-in for the Minecraft server's world: its blocks, and the items lying on the ground.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	final List<ItemStack> ground = new ArrayList<>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	/**
	 * Returns nothing, unlike Bukkit's dropItemNaturally, which returns the spawned Item.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		ItemSpawnEvent event = new ItemSpawnEvent(() -> item, location);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled()) {
			ground.add(item);
		}
	}
}
