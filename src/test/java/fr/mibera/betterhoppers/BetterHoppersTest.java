/*
 * Runs the plug-in end to end on a test server: each test wipes the plugins folder, starts a new
 * Server that enables the plug-in, feeds it console and player lines, and compares what lands on
 * System.out. The saved hoppers.yml is reread from disk to check what the plug-in stored for each
 * chunk and hopper type.
 */
package fr.mibera.betterhoppers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Comparator;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BetterHoppersTest {
	/**
	 * One basic hopper as ItemStack prints it: material, amount, display name, lore, enchantments,
	 * then hidden flags.
	 */
	private static final String ORE = "HOPPER 1 §bOre Hopper [§7Collects diamonds and emeralds] {SILK_TOUCH=1} [HIDE_ENCHANTS]\n";
	private final File folder = new File("target/plugins/BetterHoppers");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		if(folder.exists()) {
			// Reverse order deletes files before their folders; the clean start makes
			// saveDefaultConfig copy a fresh config.yml and leaves no hoppers.yml from an earlier
			// test.
			Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(folder.getParentFile());
	}

	private String run(String... lines) {
		// Drops earlier output, such as the enabling line, so only the output of these lines is
		// returned.
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private YamlConfiguration data() {
		return YamlConfiguration.loadConfiguration(new File(folder, "hoppers.yml"));
	}

	@Test
	void startWritesTheDataFolder() {
		assertTrue(new File(folder, "config.yml").exists() && new File(folder, "hoppers.yml").exists());
	}

	@Test
	void helpNeedsItsPermission() {
		assertTrue(run("bh").contains("Global Help"));
		assertEquals("[Steve] §cNo permission :/\n", run("join Steve bh.list", "as Steve bh"));
	}

	@Test
	void reloadShowsAnAddedTypeInTheList() throws Exception {
		assertTrue(run("bh list").contains("§6- §3 basic\n§6- §3 mob\n"));
		Files.writeString(new File(folder, "config.yml").toPath(), "  gold: {}\n", StandardOpenOption.APPEND);
		assertTrue(run("bh reload", "bh list").contains("§6- §3 mob\n§6- §3 gold\n"));
	}

	@Test
	void giveHandsTheCustomHopperOrSaysWhy() {
		assertTrue(run("join Alex", "bh give Alex basic 1").contains("gave a 1 basic hopper to Alex"));
		assertEquals(ORE, run("inv Alex"));
		assertTrue(run("bh give Alex gold 1").contains("gold §cIs not a valid Hopper"));
		assertTrue(run("bh give Bob basic 1").contains("Invalid player"));
		assertEquals("/bh [reload|list|give <player> <type> <amount>]\n", run("bh give Alex basic"));
	}

	@Test
	void placeRecordsOneHopperOfATypeAChunk() {
		run("join Steve", "bh give Steve basic 2", "bh give Steve mob 1");
		assertTrue(run("place Steve 1 64 1").contains("§aYou placed a §bOre Hopper §a(basic)"));
		assertEquals("Steve", data().getString("hoppers.0_0.basic.Owner"));
		assertTrue(run("place Steve 2 64 2").contains("There is already a same type hopper in the chunk"));
		// The refused place put the block back to air, so this break does nothing and ground
		// prints nothing; Steve still holds one basic and the mob hopper.
		assertEquals(ORE + "HOPPER 1 §cMob Hopper [§7Collects bones and rotten flesh]\n", run("break Steve 2 64 2", "ground", "inv Steve"));
		// The place at 20 64 20, in chunk 1_1, uses the last basic hopper, so the mob hopper
		// becomes the first filled slot for the next place.
		run("place Steve 20 64 20", "place Steve 3 64 3");
		assertEquals(3, data().getInt("hoppers.0_0.mob.Z"));
	}

	@Test
	void breakDropsTheCustomHopper() {
		run("join Steve", "bh give Steve basic 1", "place Steve 1 64 1");
		assertTrue(run("break Steve 1 64 1").contains("You broke a §bOre Hopper"));
		assertNull(data().getConfigurationSection("hoppers.0_0.basic"));
		assertEquals(ORE, run("ground"));
	}

	@Test
	void spawnedItemsGoIntoAHopperOfTheirChunkThatListsThem() throws Exception {
		// Block -1,-17 lies in chunk -1_-2 (-1>>4 and -17>>4), as do both drops and the later ones
		// at -2,-30.
		run("join Steve", "bh give Steve basic 1", "place Steve -1 64 -17");
		run("drop DIAMOND 3 -5 64 -20", "drop DIRT 1 -5 64 -20");
		assertEquals("DIAMOND 3\n", run("hopper -1 64 -17"));
		assertEquals(-1, data().getInt("hoppers.-1_-2.basic.X"));
		// The hopper's five slots fill as 3+61, 64, 64, 64 and then 60; the 5 does not fit in the
		// 4 left and stays on the ground, while the 4 then tops up the last slot.
		run("drop DIAMOND 61 -2 0 -30", "drop DIAMOND 64 -2 0 -30", "drop DIAMOND 64 -2 0 -30", "drop DIAMOND 64 -2 0 -30");
		run("drop DIAMOND 60 -2 0 -30", "drop DIAMOND 5 -2 0 -30", "drop DIAMOND 4 -2 0 -30");
		assertEquals("DIRT 1\nDIAMOND 5\n", run("ground"));
		Files.writeString(new File(folder, "config.yml").toPath(), "  gold: {name: g, items: [HOPPER]}\n", StandardOpenOption.APPEND);
		// The 255 hoppers fill 64, 64, 64 and 63; the broken basic hopper, whose meta differs,
		// takes the fifth slot, so the mob hopper then finds no room.
		run("bh reload", "bh give Steve gold 1", "place Steve 0 0 0", "drop HOPPER 255 0 0 0", "bh give Steve basic 1", "place Steve 1 0 1", "break Steve 1 0 1");
		run("bh give Steve mob 1", "place Steve 2 0 2", "break Steve 2 0 2");
		assertTrue(run("hopper 0 0 0", "ground").contains("63\n" + ORE + "DIRT 1\nDIAMOND 5\nHOPPER 1 §cMob"));
	}
}
