// Stand-in for the Bukkit API: the materials that config.yml names, and a few others.
package org.bukkit;

public enum Material {
	AIR, HOPPER, DIRT, DIAMOND, EMERALD, BONE, ROTTEN_FLESH
}
