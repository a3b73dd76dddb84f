/*
 * Handles the /bh command. With no arguments it shows help, "reload" refreshes the plugin config
 * and the CustomConfig store, and "list" prints the type keys under Hoppers. "give" builds a
 * hopper item from a type's name, lore and enchanted flag, then adds it to an online player's
 * inventory. Each subcommand checks its own permission first. Returning false, for unmatched input
 * or a non-numeric amount, makes Bukkit show the command's usage text. Given items carry the
 * colored type name that OnPlaceEvent later matches on placement.
 */
package fr.mibera.betterhoppers;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor{
	private BetterHoppers main;
	
	public Commands(BetterHoppers betterhoppers) {
		this.main = betterhoppers;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only "bh" is handled; any other command name falls through to the final return false.
		if(cmd.getName().equalsIgnoreCase("bh")) {
			// Both no-argument cases return here, so the code below always has at least one
			// argument.
			if(args.length == 0 && sender.hasPermission("bh.help")) {
				sender.sendMessage("§7§m             §e**§bBetterHoppers§e**§7§m             ");
				sender.sendMessage("");
				sender.sendMessage("                    §b§l§nGlobal Help");
				sender.sendMessage("");
				sender.sendMessage("§6- §c/bh            §7Help menu");
				sender.sendMessage("§6- §c/bh reload   §7Reload the plugin");
				sender.sendMessage("§6- §c/bh give <player> <type> <amount>    §7Give a custom hopper");
				sender.sendMessage("§6- §c/bh list     §7Returns the custom hoppers list");
				sender.sendMessage("");
				sender.sendMessage("§7§m                                                ");
				return true;
			} else if (args.length == 0 && !sender.hasPermission("bh.help")) {
				sender.sendMessage("§cNo permission :/");
				return true;
			}
			if(args.length > 0) {
				if(args.length == 1) {
					if(args[0].equals("reload") && sender.hasPermission("bh.reload")) {
						// setup() runs before reload(), the same order placeHopper uses before it
						// reads the store.
						CustomConfig.setup();
						CustomConfig.reload();
						// Refreshes the config that list, give and the listeners read through
						// main.getConfig().
						main.reloadConfig();
						sender.sendMessage("§7[§3BetterHoppers§7] §aPlugin successfully reloaded !");
						return true;
					} else if(args[0].equals("reload") && !sender.hasPermission("bh.reload")) {
						sender.sendMessage("§cNo permission :/");
						return true;
					}
					if(args[0].equals("list") && sender.hasPermission("bh.list")) {
						sender.sendMessage("§7§m                                   ");
						sender.sendMessage("");
						sender.sendMessage("§e§l    Avaiable Hoppers:");
						sender.sendMessage("");
						// getKeys(false) yields only the direct children of Hoppers, so each line
						// printed is one type name.
						for(String hopperName : main.getConfig().getConfigurationSection("Hoppers").getKeys(false)) {
							sender.sendMessage("§6- §3 " + hopperName);
						}
						sender.sendMessage("");
						sender.sendMessage("§7§m                                   ");
						return true;
					} else if (args[0].equals("list") && !sender.hasPermission("bh.list")) {
						sender.sendMessage("§cNo permission :/");
						return true;
					}
				}
				if(args.length >= 1) {
					// give needs exactly four words, give, player, type and amount; any other
					// count falls through to return false.
					if(args[0].equals("give") && sender.hasPermission("bh.give") && args.length == 4) {
						if(args[1] != null) {
							// The type must be a key under Hoppers, so "/bh give Steve iron 16"
							// needs a Hoppers.iron entry.
							if(args[2] != null && main.getConfig().contains("Hoppers." + args[2])) {
								if(Bukkit.getPlayer(args[1]) != null && Bukkit.getPlayer(args[1]).isOnline()) {
									Integer amount = 0;
									if(args[3] == null) {
										amount = 1;
									} else {
										try {
											// "16" parses to 16, while "sixteen" throws and
											// returns false so the usage text is shown.
											amount = Integer.valueOf(args[3]);
										} catch (NumberFormatException ex) {
											return false;
										}
									}
									ItemStack hopper = new ItemStack(Material.HOPPER, amount);
									ItemMeta meta = hopper.getItemMeta();
									meta.setLore(Tools.getLore((ArrayList<String>) main.getConfig().getStringList("Hoppers." + args[2] + ".lore")));
									meta.setDisplayName(main.getConfig().getString("Hoppers." + args[2] + ".name").replace("&", "§"));
									// Silk Touch at level 1 with HIDE_ENCHANTS gives the item a
									// glint without listing the enchantment.
									if(main.getConfig().getBoolean("Hoppers." + args[2] + ".enchanted")) {
										meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
										meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);									
									}
									hopper.setItemMeta(meta);
									Player p = Bukkit.getPlayer(args[1]);
									Inventory inv = p.getInventory();
									inv.addItem(hopper);
									sender.sendMessage("§7[§3BetterHoppers§7] §aYou succesfully gave a " + amount + " " + args[2] + " hopper to " + args[1]);
									return true;
								} else {
									// After this message, execution still reaches the final return
									// false.
									sender.sendMessage("§7[§3BetterHoppers§7] §3Invalid player :/");
								}
								
							} else {
								sender.sendMessage("§7[§3BetterHoppers§7] " + args[2] + " §cIs not a valid Hopper");
							}
						} else {
							sender.sendMessage("§7[§3BetterHoppers§7] §3Please specify a player");
						}
					
					} else if (args[0].equals("give") && !sender.hasPermission("bh.give")) {
						sender.sendMessage("§cNo permission :/");
						return true;
					}
				}
			}
		}
		return false;
	}

}
