// Stand-in for the Bukkit API: an online player, with the permissions given when joining.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36);
	private final Location location;

	public Player(String name, Set<String> permissions, Location location) {
		super(name, permissions);
		this.location = location;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getName()) == this;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + getName() + "] " + message);
	}

	/**
	 * Prints the sound as a message, ignoring the location, where Bukkit plays it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound + " " + volume + " " + pitch);
	}
}
