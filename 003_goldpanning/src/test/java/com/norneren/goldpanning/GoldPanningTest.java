package com.norneren.goldpanning;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Part 003: 002's GPpanning joined with 003's own listener, which greets and checks
 * goldpanning.pan. Its plugin.yml declares no command.
 */
class GoldPanningTest extends SedimentPanningTests {
	GoldPanningTest() {
		super("GoldPanning", "1.0", "goldpanning.pan", "goldrush.pan", "Gold Panning has been enabled!");
	}

	@Test
	void declaresNoCommand() throws Exception {
		start("");
		assertEquals("[steve] Unknown command", run("cmd steve GoldRush").trim());
	}
}
