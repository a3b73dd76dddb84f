// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then runs console
// lines as the console, or as a player would act in the game.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface that the game implements; this class is built directly instead:
 * its constructor reads plugin.yml from the class path, registers the declared commands with their
 * usage, creates the main class by reflection and enables it, and run turns each text line into a
 * join, place, break, drop, inventory print or console command, with all output on System.out.
 */
public class Server {
	final Map<String, Player> players = new HashMap<>();
	final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", null);

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		ConfigurationSection section = description.getConfigurationSection("commands");
		for(String command : section.getKeys(false)) {
			commands.put(command, new Command(command, section.getString(command + ".usage")));
		}
		String name = description.getString("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		pluginManager.enablePlugin(plugin);
		System.out.println("Enabled " + name + " " + description.getString("version"));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch(words[0]) {
			case "join" -> players.put(words[1], new Player(words[1], new HashSet<>(List.of(words).subList(2, words.length)), new Location(world, 0, 64, 0)));
			case "as" -> command(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
			case "place" -> place(players.get(words[1]), at(words, 2).getBlock());
			case "break" -> breakBlock(players.get(words[1]), at(words, 2).getBlock());
			case "drop" -> world.dropItemNaturally(at(words, 3), new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			case "inv" -> print(players.get(words[1]).getInventory().getStorageContents());
			case "hopper" -> print(((Hopper) at(words, 1).getBlock().getState()).getInventory().getStorageContents());
			case "ground" -> print(world.ground.toArray());
			default -> command(console, words);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private Location at(String[] words, int i) {
		return new Location(world, Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2]));
	}

	private void print(Object[] items) {
		Arrays.stream(items).filter(item -> item != null).forEach(System.out::println);
	}

	private void command(CommandSender sender, String[] words) {
		Command command = commands.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// The block is set before the event fires and put back if a handler cancels it; the hand is
	// the first non-empty slot.
	private void place(Player player, Block block) {
		ItemStack[] slots = player.getInventory().getStorageContents();
		int hand = 0;
		while(slots[hand] == null) {
			hand++;
		}
		ItemStack item = slots[hand];
		Material before = block.getType();
		block.setType(item.getType());
		if(block.getState() instanceof Hopper hopper) {
			hopper.setCustomName(item.getItemMeta().getDisplayName());
		}
		BlockPlaceEvent event = new BlockPlaceEvent(block, item, player);
		pluginManager.callEvent(event);
		if(event.isCancelled()) {
			block.setType(before);
			return;
		}
		item.setAmount(item.getAmount() - 1);
		if(item.getAmount() == 0) {
			slots[hand] = null;
		}
	}

	private void breakBlock(Player player, Block block) {
		Material type = block.getType();
		if(type == Material.AIR) {
			return;
		}
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		pluginManager.callEvent(event);
		if(event.isCancelled()) {
			return;
		}
		block.setType(Material.AIR);
		if(event.isDropItems()) {
			world.dropItemNaturally(block.getLocation(), new ItemStack(type));
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
	}
}
