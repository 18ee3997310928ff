/*
 * Shared tests for the GPpanning plug-ins. Each subclass passes the plug-in name (its data folder
 * and log name), its version, the node that grants panning, a node that must grant nothing and its
 * join greeting. start writes config.yml, builds a fresh server, loads the plug-in, records the
 * enable output and has steve join as an op holding a bowl. wet and cauldron build the two scenes,
 * and config rates of 0 and 200 together with the biome toggle decide what each test expects to
 * drop.
 */
package com.norneren.goldpanning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.event.Cancellable;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * What 002's and 003's GPpanning plug-ins share, as the stand-in server loads the plug-in
 * of the module under test from target/classes. Each plug-in has its own listener, node and
 * greeting. The odds are steered through config.yml, written before the plug-in is enabled, as a
 * server owner would.
 */
abstract class SedimentPanningTests {
	/**
	 * One folder per test. A second start in the same test reuses it and overwrites config.yml.
	 */
	@TempDir
	File dir;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final String name;
	private final String version;
	private final String node;
	/**
	 * Given to a player to show that this node alone neither lets them pan nor triggers the
	 * greeting.
	 */
	private final String otherNode;
	private final String greeting;
	private ConsoleServer server;
	private String enabled;

	SedimentPanningTests(String name, String version, String node, String otherNode, String greeting) {
		this.name = name;
		this.version = version;
		this.node = node;
		this.otherNode = otherNode;
		this.greeting = greeting;
	}

	/**
	 * The order matters: the config is written before the server loads the plug-in, and the buffer
	 * is cleared so enabled holds only the enable lines. The JavaPlugin is returned so a subclass
	 * can call onCommand.
	 */
	JavaPlugin start(String config) throws Exception {
		File file = new File(dir, "plugins/" + name + "/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
		out.reset();
		server = new ConsoleServer(dir, new PrintStream(out, true));
		JavaPlugin plugin = server.load(new File("target/classes"));
		enabled = out.toString();
		run("join steve op", "hold steve BOWL");
		return plugin;
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	private boolean cancelled(String line) {
		out.reset();
		return ((Cancellable) server.handle(line)).isCancelled();
	}

	/** Sediment at x 63 0 under still water, on the same sediment with still water east of it. */
	private void wet(int x, String sediment) {
		// Sediment at y 62 and 63, still water east of the lower block at x+1 62 0, and still
		// water above at y 64.
		run("block " + x + " 62 0 " + sediment, "block " + (x + 1) + " 62 0 STATIONARY_WATER",
				"block " + x + " 63 0 " + sediment, "block " + x + " 64 0 STATIONARY_WATER");
	}

	/** A cauldron at x 64 0 on sediment with flowing water east of it. */
	private void cauldron(int x, String sediment) {
		// Only the block under the cauldron and the flowing water east of it are set; the biome is
		// left as it is.
		run("block " + x + " 63 0 " + sediment, "block " + (x + 1) + " 63 0 WATER", "block " + x + " 64 0 CAULDRON");
	}

	@Test
	void enableWritesDefaultsAndKeepsTheOwnersValues() throws Exception {
		// The owner's 200 for sand must survive, while the other eight keys are filled with
		// defaults.
		start("goldspawnratesand: 200\n");
		String written = Files.readString(new File(dir, "plugins/" + name + "/config.yml").toPath());
		for (String entry : new String[] { "goldspawnratesand: 200", "goldspawnrateclay: 19", "goldspawnrategravel: 10",
				"goldspawnratedirt: 11", "cauldrongoldspawnratesand: 19", "cauldrongoldspawnrateclay: 38",
				"cauldrongoldspawnratedirt: 22", "cauldrongoldspawnrategravel: 28", "SelectBiomeToggle: true" }) {
			assertTrue(written.contains(entry + "\n"), entry);
		}
		// The log line has two spaces between the name and v.
		assertEquals("[INFO] " + name + "  v" + version + " : Has been enabled", enabled.trim());
	}

	@Test
	void joinGreetsThoseWhoMayPan() throws Exception {
		start("");
		assertEquals("[bob] " + greeting, run("join bob op").trim());
		// A join without op or node prints nothing.
		assertEquals("", run("join alex"));
		run("perm alex " + otherNode);
		assertEquals("", run("join alex"));
		run("perm alex " + node);
		assertEquals("[alex] " + greeting, run("join alex").trim());
	}

	@Test
	void bowlOnWetSandPansGold() throws Exception {
		start("goldspawnratesand: 200\nSelectBiomeToggle: false\n");
		wet(0, "SAND");
		assertTrue(cancelled("click steve 0 63 0"));
		// The whole output must be the sand removed, then a single drop of 3 to 7 nuggets.
		assertTrue(out.toString().matches("(?s)block 0 63 0 is now AIR\\s+drop [3-7] GOLD_NUGGET at 0 63 0\\s*"), out.toString());
		// A click on the air prints nothing.
		assertEquals("", run("click steve air"));
	}

	@Test
	void cauldronOnWetSandComesBackWithGold() throws Exception {
		start("cauldrongoldspawnratesand: 200\nSelectBiomeToggle: false\n");
		cauldron(0, "SAND");
		assertTrue(cancelled("break steve 0 64 0"));
		assertTrue(out.toString().matches(
				"(?s)block 0 64 0 is now AIR\\s+drop [3-7] GOLD_NUGGET at 0 64 0\\s+drop 1 CAULDRON_ITEM at 0 64 0\\s*"),
				out.toString());
		run("block 10 63 0 SAND", "block 10 63 1 DIRT", "block 10 64 0 CAULDRON");
		// Dirt to the south at 10 63 1 is not water, so the cauldron is left to break.
		assertFalse(cancelled("break steve 10 64 0"), "sediment south is no water");
	}

	@Test
	void withoutTheNodeOrOp() throws Exception {
		start("SelectBiomeToggle: true\n");
		// The river is set at column 0 0 only.
		run("join alex", "hold alex BOWL", "biome 0 0 RIVER");
		wet(0, "SAND");
		assertEquals("[alex] You don't have permission to use this!", run("click alex 0 63 0").trim());
		run("block 5 64 0 WOOD", "biome 5 0 RIVER");
		// Breaking a wood block gives no permission message.
		assertFalse(run("break alex 5 64 0").contains("permission"));
		run("block 5 64 0 CAULDRON");
		// The refusal is the first line for a cauldron in the river column.
		assertEquals("[alex] You don't have permission to use this!", run("break alex 5 64 0").lines().findFirst().get());
		run("block 5 64 5 CAULDRON");
		// Column 5 5 was never set, so it reads PLAINS, and that cauldron gives no refusal.
		assertFalse(run("break alex 5 64 5").contains("permission"));

		// A second start gives a fresh server with the toggle off.
		start("goldspawnratesand: 200\nSelectBiomeToggle: false\n");
		run("join alex", "hold alex BOWL", "perm alex " + otherNode);
		wet(0, "SAND");
		// With only the other node, the click is not cancelled and nothing is printed.
		assertFalse(cancelled("click alex 0 63 0"));
		assertEquals("", out.toString());
		run("block 5 64 0 WOOD");
		assertFalse(run("break alex 5 64 0").contains("permission"));
		run("perm alex " + node);
		// Adding the right node is enough to pan.
		assertTrue(cancelled("click alex 0 63 0"));
	}

	@Test
	void eachSedimentReadsItsOwnRateInBothBiomeModes() throws Exception {
		// Both toggle settings, each with its own copy of the rules: the toggle on in a river.
		for (String toggle : new String[] { "false", "true" }) {
			// Pan rates are 200 for sand and clay and 0 for dirt and gravel; the cauldron rates
			// are the reverse. So with i 0 to 3, the pan pays out at even i and the cauldron at
			// odd i.
			start("goldspawnratesand: 200\ngoldspawnratedirt: 0\ngoldspawnrateclay: 200\ngoldspawnrategravel: 0\n"
					+ "cauldrongoldspawnratesand: 0\ncauldrongoldspawnrategravel: 200\ncauldrongoldspawnrateclay: 0\n"
					+ "cauldrongoldspawnratedirt: 200\nSelectBiomeToggle: " + toggle + "\n");
			String[] sediments = { "SAND", "DIRT", "CLAY", "GRAVEL" };
			for (int i = 0; i < sediments.length; i++) {
				// Both scene columns are rivers, so with the toggle on the biome check passes and
				// only the rates decide.
				run("biome " + i * 10 + " 0 RIVER", "biome " + (i * 10 + 5) + " 0 RIVER");
				wet(i * 10, sediments[i]);
				// Even with a rate of 0 the click is cancelled: the pan happens and simply yields
				// no nugget.
				assertTrue(cancelled("click steve " + i * 10 + " 63 0"));
				assertEquals(i % 2 == 0, out.toString().contains("GOLD_NUGGET"), "pan " + sediments[i] + " " + toggle);
				cauldron(i * 10 + 5, sediments[i]);
				assertTrue(cancelled("break steve " + (i * 10 + 5) + " 64 0"));
				assertEquals(i % 2 == 1, out.toString().contains("GOLD_NUGGET"), "cauldron " + sediments[i] + " " + toggle);
				// The cauldron item comes back whatever the rate.
				assertTrue(out.toString().contains("drop 1 CAULDRON_ITEM"));
			}
		}
	}

	@Test
	void biomeToggleLimitsPanningToTheListedBiomes() throws Exception {
		// The toggle is left out, so its default of true applies, and the scenes start in unset
		// PLAINS columns.
		start("goldspawnratesand: 200\ncauldrongoldspawnratesand: 200\n");
		wet(0, "SAND");
		assertFalse(cancelled("click steve 0 63 0"));
		assertEquals("", out.toString());
		// At x 20, away from the pan scene at x 0.
		cauldron(20, "SAND");
		assertFalse(cancelled("break steve 20 64 0"));
		// In PLAINS the cauldron is not taken, so the server drops it as a block.
		assertTrue(out.toString().contains("drop 1 CAULDRON at 20 64 0"));
		// Both RIVER and TAIGA are expected to allow gold.
		run("biome 0 0 RIVER", "biome 20 0 TAIGA");
		assertTrue(cancelled("click steve 0 63 0"));
		assertTrue(out.toString().contains("GOLD_NUGGET"));
		// The first break removed the cauldron, so it is placed again.
		cauldron(20, "SAND");
		assertTrue(cancelled("break steve 20 64 0"));
		assertTrue(out.toString().contains("GOLD_NUGGET"));
	}

	@Test
	void onlySurvivalPlayersWithWaterAboveAndBesidePan() throws Exception {
		start("goldspawnratesand: 200\nSelectBiomeToggle: false\n");
		wet(0, "SAND");
		run("mode steve CREATIVE");
		assertFalse(cancelled("click steve 0 63 0"));
		// Back in survival mode, but with no water above, the click is refused.
		run("mode steve SURVIVAL", "block 0 64 0 AIR");
		assertFalse(cancelled("click steve 0 63 0"));
		// Flowing water above is enough, but sand now replaces the still water to the east, so the
		// click is refused again.
		run("block 0 64 0 WATER", "block 1 62 0 SAND");
		assertFalse(cancelled("click steve 0 63 0"));
		// Gravel to the south at 0 62 1 counts as the side, so the pan goes ahead.
		run("block 0 62 1 GRAVEL");
		assertTrue(cancelled("click steve 0 63 0"));
	}
}
