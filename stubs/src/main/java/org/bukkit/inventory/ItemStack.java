// Stand-in for the Bukkit API: a stack of one material; it prints as material, amount and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getMaxStackSize() {
		return 64;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Returns the held meta, not a copy as Bukkit does, so edits apply without setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean isSimilar(ItemStack other) {
		return type == other.type && getItemMeta().toString().equals(other.getItemMeta().toString());
	}

	@Override
	public String toString() {
		return type + " " + amount + getItemMeta();
	}
}
