/*
 * Loads the plug-in's compiled classes into a ConsoleServer, drives it with text command lines and
 * checks what it prints and whether the handled event ends up cancelled. Each test starts a fresh
 * server in start(), with steve joined as an op and holding a bowl. run and cancelled both clear
 * the shared buffer first, so each check sees only the output of its own lines. The loot is
 * random, so assertDrops accepts any drop line that the regex allows and only caps how many there
 * are.
 */
package com.norneren.goldpanning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.event.Cancellable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Part 001 as the stand-in server loads it from target/classes. The rolls come from Math.random,
 * so a pan is checked against every outcome the cuts allow.
 */
class GPpanningTest
{
	/**
	 * JUnit makes a new folder for each test, and the server keeps its files there.
	 */
	@TempDir
	File dir;

	/**
	 * Every line the server prints lands here. run, cancelled and the enable check all read this
	 * one buffer.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;
	/**
	 * What loading printed. It has to be read before the first run, because run clears the buffer.
	 */
	private String enabled;

	@BeforeEach
	void start() throws Exception
	{
		// The PrintStream flushes on each println, so a printed line is in the buffer before the
		// test reads it.
		server = new ConsoleServer(dir, new PrintStream(out, true));
		server.load(new File("target/classes"));
		enabled = out.toString();
		// As an op, steve passes the permission check without being given any node.
		run("join steve op", "hold steve BOWL");
	}

	private String run(String... lines)
	{
		out.reset();
		for (String line : lines)
		{
			server.handle(line);
		}
		return out.toString();
	}

	private boolean cancelled(String line)
	{
		out.reset();
		// handle returns the event it fired. Only lines that fire a cancellable event, click and
		// break, can go through here.
		return ((Cancellable) server.handle(line)).isCancelled();
	}

	/** Sediment at x 63 0 under still water, on sediment with the given block at dx dz beside it. */
	private void wet(int x, String sediment, String beside, int dx, int dz)
	{
		// Sediment at y 62 and 63 with still water at 64 above. The block beside goes at (x+dx,
		// 62, dz); dz is used as z outright because the sediment sits at z 0. For example, x 0, dx
		// 1, dz 0 puts it at 1 62 0.
		run("block " + x + " 62 0 " + sediment, "block " + x + " 63 0 " + sediment, "block " + x + " 64 0 STATIONARY_WATER",
				"block " + (x + dx) + " 62 " + dz + " " + beside);
	}

	private static void assertDrops(String output, String allowed, int most)
	{
		// A count of zero passes, since a pan may yield nothing.
		assertTrue(output.lines().filter(line -> line.startsWith("drop ")).count() <= most, output);
		// String.matches must match the whole line, so a wrong amount, item or location fails.
		output.lines().filter(line -> line.startsWith("drop ")).forEach(line -> assertTrue(line.matches(allowed), line));
	}

	@Test
	void enableLogsItsLine()
	{
		assertEquals("[INFO] GoldPanningv 1.0 : Has been enabled!", enabled.trim());
	}

	@Test
	void bowlOnWetSedimentPans()
	{
		String[] sediments = { "SAND", "DIRT", "CLAY", "GRAVEL" };
		for (int i = 0; i < sediments.length; i++)
		{
			// Each sediment gets its own x (0, 10, 20, 30), so the scenes don't touch.
			wet(i * 10, sediments[i], "STATIONARY_WATER", 1, 0);
			assertTrue(cancelled("click steve " + i * 10 + " 63 0"), sediments[i]);
			String output = out.toString();
			assertTrue(output.contains("block " + i * 10 + " 63 0 is now AIR"), output);
			// At most one loot drop: 3 to 7 nuggets, or a single diamond or dragon egg.
			assertDrops(output, "drop ([3-7] GOLD_NUGGET|1 DIAMOND|1 DRAGON_EGG) at " + i * 10 + " 63 0", 1);
		}
	}

	@Test
	void bowlUseNeedsTheNodeOrOp()
	{
		wet(0, "SAND", "STATIONARY_WATER", 1, 0);
		run("join alex", "hold alex BOWL");
		// Without op or the node, the click is not cancelled and only the refusal is printed.
		assertFalse(cancelled("click alex 0 63 0"));
		assertEquals("[alex] You don't have permission to use this!", out.toString().trim());
		assertTrue(run("click alex air").contains("You don't have permission to use this!"));
		run("perm alex goldpanning.pan");
		assertTrue(cancelled("click alex 0 63 0"));
		assertTrue(out.toString().contains("block 0 63 0 is now AIR"));
	}

	@Test
	void cauldronOnWetSedimentComesBackWithLoot()
	{
		String[] sediments = { "SAND", "GRAVEL", "CLAY", "DIRT" };
		for (int i = 0; i < sediments.length; i++)
		{
			// Here the cauldron sits at y 64 on the sediment, with flowing water east of the
			// sediment at y 63.
			run("block " + i * 10 + " 63 0 " + sediments[i], "block " + (i * 10 + 1) + " 63 0 WATER",
					"block " + i * 10 + " 64 0 CAULDRON");
			assertTrue(cancelled("break steve " + i * 10 + " 64 0"), sediments[i]);
			String output = out.toString();
			assertTrue(output.contains("block " + i * 10 + " 64 0 is now AIR"), output);
			assertTrue(output.contains("drop 1 CAULDRON_ITEM at " + i * 10 + " 64 0"), output);
			// Two drops at most: the returned cauldron item and one loot item.
			assertDrops(output, "drop ([3-7] GOLD_NUGGET|1 DIAMOND|1 DRAGON_EGG|1 COBBLESTONE|1 CAULDRON_ITEM) at " + i * 10 + " 64 0", 2);
		}
		// Sediment south of the sand is no water: that cauldron breaks as usual.
		run("block 50 63 0 SAND", "block 50 63 1 DIRT", "block 50 64 0 CAULDRON");
		assertFalse(cancelled("break steve 50 64 0"));
		// The break is not cancelled, so the server breaks the cauldron as a block and drops
		// CAULDRON, not CAULDRON_ITEM.
		assertTrue(out.toString().contains("drop 1 CAULDRON at 50 64 0"), out.toString());
	}

	@Test
	void waterAboveAndTheSideRuleDecide()
	{
		// Still water passes on any side, flowing water not to the south (+z), sediment only there.
		Object[][] sides = { { "STATIONARY_WATER", 0, 1, true }, { "WATER", 0, -1, true }, { "WATER", 0, 1, false },
				{ "DIRT", 0, 1, true }, { "GRAVEL", -1, 0, false }, { "AIR", 1, 0, false } };
		for (int i = 0; i < sides.length; i++)
		{
			wet(i * 10, "SAND", (String) sides[i][0], (Integer) sides[i][1], (Integer) sides[i][2]);
			assertEquals(sides[i][3], cancelled("click steve " + i * 10 + " 63 0"), Arrays.toString(sides[i]));
		}
		wet(100, "SAND", "STATIONARY_WATER", 1, 0);
		// Only the water above is taken away; the water beside stays.
		run("block 100 64 0 AIR");
		assertFalse(cancelled("click steve 100 63 0"));
		// A refused pan prints nothing at all, not even a message.
		assertTrue(out.toString().isEmpty());
	}

	@Test
	void onlySurvivalPlayersPan()
	{
		wet(0, "SAND", "STATIONARY_WATER", 1, 0);
		run("mode steve CREATIVE");
		assertFalse(cancelled("click steve 0 63 0"));
		assertTrue(out.toString().isEmpty());
	}

	@Test
	void clickOnTheAirDoesNothing()
	{
		assertFalse(cancelled("click steve air"));
		assertTrue(out.toString().isEmpty());
	}

	@Test
	void otherBlockOnWetSandBreaksAsUsual()
	{
		run("block 0 63 0 SAND", "block 1 63 0 WATER", "block 0 64 0 WOOD");
		assertFalse(cancelled("break steve 0 64 0"));
		// The listener leaves any block other than a cauldron alone, so the wood drops as usual.
		assertTrue(out.toString().contains("drop 1 WOOD at 0 64 0"));
	}
}
