// Stand-in for the Bukkit API: an item's display name, lore, enchantments and hidden parts.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore = new ArrayList<>();
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	/**
	 * Stores any level and returns nothing; Bukkit's addEnchant returns a boolean and, without
	 * ignoreLevelRestriction, refuses a level above the maximum.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		Collections.addAll(flags, itemFlags);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (lore.isEmpty() ? "" : " " + lore) + (enchants.isEmpty() ? "" : " " + enchants) + (flags.isEmpty() ? "" : " " + flags);
	}
}
