// Stand-in for the Bukkit API: a chunk, 16 by 16 blocks.
package org.bukkit;

public class Chunk {
	private final int x, z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}
}
