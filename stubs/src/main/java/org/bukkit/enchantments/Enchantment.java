// Stand-in for the Bukkit API: the enchantment that gives a custom hopper its glint.
package org.bukkit.enchantments;

public enum Enchantment {
	SILK_TOUCH
}
