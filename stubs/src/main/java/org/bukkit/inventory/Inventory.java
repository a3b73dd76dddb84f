// Stand-in for the Bukkit API: a row of slots. Added items fill stacks of the same kind up to 64,
// then empty slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	// The live slots, so that the stand-in server can take from a player's hand.
	public ItemStack[] getStorageContents() {
		return slots;
	}

	public int firstEmpty() {
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			int left = item.getAmount();
			for(ItemStack slot : slots) {
				if(slot != null && slot.isSimilar(item)) {
					int moved = Math.min(left, 64 - slot.getAmount());
					slot.setAmount(slot.getAmount() + moved);
					left -= moved;
				}
			}
			for(int i = firstEmpty(); left > 0 && i != -1; i = firstEmpty()) {
				slots[i] = new ItemStack(item.getType(), Math.min(left, 64));
				slots[i].setItemMeta(item.getItemMeta());
				left -= slots[i].getAmount();
			}
		}
	}
}
