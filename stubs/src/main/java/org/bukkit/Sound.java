// Stand-in for the Bukkit API: the sounds that config.yml names.
package org.bukkit;

public enum Sound {
	BLOCK_METAL_PLACE, BLOCK_METAL_BREAK
}
