/*
 * Static helpers: PlaySound plays a Sound, chosen by its enum constant name, at the player's
 * location, and getLore turns & into § in every lore line.
 */
package fr.mibera.betterhoppers;

import java.util.ArrayList;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Tools {
	public static void PlaySound (Player player, String sound, Float Volume, Float Pitch) {
		player.playSound(player.getLocation(), Sound.valueOf(sound), Volume, Pitch);
	}
	
	public static ArrayList<String> getLore(ArrayList<String> lore) {
		
		for (Integer i = 0; i < lore.size(); i++) {
			String line = lore.get(i);
			// The list passed in is changed in place and then returned.
			lore.set(i, line.replace("&", "§"));
		}
		return lore;
	}
}
