// Stand-in for the Bukkit API: a hopper block's state, with its five slots and custom name.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Hopper extends BlockState {
	private final Inventory inventory = new Inventory(5);
	private String customName;

	public Inventory getInventory() {
		return inventory;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
