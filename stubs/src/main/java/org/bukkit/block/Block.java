// Stand-in for the Bukkit API: a block of the stand-in world. A hopper block keeps one live state.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private BlockState state = new BlockState();

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		state = type == Material.HOPPER ? new Hopper() : new BlockState();
	}

	/**
	 * Bukkit returns a copy that update() must write back; here edits to the returned state apply
	 * at once.
	 */
	public BlockState getState() {
		return state;
	}

	public Chunk getChunk() {
		return new Chunk(x >> 4, z >> 4);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
