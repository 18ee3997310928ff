/*
 * Runs the shared sediment tests against GPpanning: version 1.33, goldrush.pan as the node that
 * lets a player pan, goldpanning.pan as a node that grants nothing, and its own greeting. It also
 * checks the GoldRush command.
 */
package com.norneren.goldpanning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/**
 * Part 002's GPpanning, with 002's listener: goldrush.pan, and the /GoldRush command.
 */
class GPpanningTest extends SedimentPanningTests {
	GPpanningTest() {
		super("GPpanning", "1.33", "goldrush.pan", "goldpanning.pan", "GoldRush has been enabled!");
	}

	@Test
	void goldRushCommandAnswersPlayersAndConsole() throws Exception {
		JavaPlugin plugin = start("");
		assertEquals("[steve] GoldRush v1.33 is enabled", run("cmd steve GoldRush").trim());
		// The console gets the same answer, and the lowercase name works too.
		assertEquals("[console] GoldRush v1.33 is enabled", run("cmd console goldrush").trim());
		// Any other command name is not handled and returns false.
		assertFalse(plugin.onCommand(null, new Command("Other"), "Other", new String[0]));
	}
}
