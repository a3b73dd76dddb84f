// Stand-in for the Bukkit API: an item is about to lie in the world.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class ItemSpawnEvent extends Event {
	private final Item entity;
	private final Location location;

	public ItemSpawnEvent(Item entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public Item getEntity() {
		return entity;
	}

	public Location getLocation() {
		return location;
	}
}
