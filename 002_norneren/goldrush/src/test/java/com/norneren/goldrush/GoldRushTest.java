/*
 * Writes config.yml into plugins/GoldRush before each server is built, so the plug-in reads the
 * owner's values when it is enabled. start then has steve join as an op, craft a goldpan and face
 * sand at 0 63 0 under flowing water. The pan's uses show in its name as "Goldpan left /max",
 * which hand() reads from the first line of inv. The tests cover defaults, crafting, per-sediment
 * frequencies, a pan breaking on its last use, the two-second wait between pans and the cases
 * where nothing happens.
 */
package com.norneren.goldrush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Part 002's GoldRush as the stand-in server loads it from target/classes. Nugget counts are made
 * exact by a frequency of 1 in config.yml, written before the plug-in is enabled.
 */
class GoldRushTest {

    /**
     * Nine ingredients in grid order: wood all round, with the iron ingot in the middle slot.
     */
    private static final String CRAFT = "craft steve WOOD WOOD WOOD WOOD IRON_INGOT WOOD WOOD WOOD WOOD";

    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;
    private String enabled;

    /**
     * A new server is built on every call, so a test can call start more than once and each time
     * gets a fresh world with the rewritten config.
     */
    private void start(String config) throws Exception {
        File file = new File(dir, "plugins/GoldRush/config.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), config);
        out.reset();
        server = new ConsoleServer(dir, new PrintStream(out, true));
        server.load(new File("target/classes"));
        // Taken right after loading, before run clears the buffer.
        enabled = out.toString();
        run("join steve op", CRAFT, "block 0 63 0 SAND", "block 0 64 0 WATER");
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    private String hand() {
        // The first line inv prints is the hand.
        return run("inv steve").lines().findFirst().get();
    }

    @Test
    void enableWritesDefaultsAndKeepsTheOwnersValues() throws Exception {
        // Only the durability is set; the other four keys must be added with their defaults, and
        // the 3 kept.
        start("Pan Durability: 3\n");
        String written = Files.readString(new File(dir, "plugins/GoldRush/config.yml").toPath());
        for (String entry : new String[] { "Pan Durability: 3", "Sand Frequency: 3", "Dirt Frequency: 2",
                "Clay Frequency: 9", "Gravel Frequency: 4" }) {
            assertTrue(written.contains(entry + "\n"), entry);
        }
        assertEquals("[INFO] GoldRush  v1.0 : Has been enabled", enabled.trim());
        assertEquals("hand of steve: 1 BOWL \"Goldpan 3 /3\"", hand());
    }

    @Test
    void craftingTheRecipeGivesAGoldpan() throws Exception {
        start("");
        assertEquals("hand of steve: 1 BOWL \"Goldpan 10 /10\"", hand());
        // Nine wood without the iron ingot match no recipe, so alex's hand stays empty.
        run("join alex", "craft alex WOOD WOOD WOOD WOOD WOOD WOOD WOOD WOOD WOOD");
        assertEquals("hand of alex: 0 AIR", run("inv alex").lines().findFirst().get());
    }

    @Test
    void panningWetSandSpendsAUseForNuggets() throws Exception {
        // A frequency of 1 makes the nugget count exactly 1.
        start("Sand Frequency: 1\n");
        assertEquals("[steve] You panned up 1 golden nuggets", run("click steve 0 63 0").trim());
        // One use goes from the default 10, leaving 9, and the nugget goes into the inventory.
        assertEquals("hand of steve: 1 BOWL \"Goldpan 9 /10\"\ninventory of steve: [1 GOLD_NUGGET]\n", run("inv steve"));
        run("join alex", "craft alex WOOD WOOD WOOD WOOD IRON_INGOT WOOD WOOD WOOD WOOD", "perm alex goldrush.pan",
                "block 5 63 0 WOOD", "block 5 64 0 STATIONARY_WATER");
        assertEquals("[alex] WOOD is not available for panning", run("click alex 5 63 0").trim());
        // Clicking wood under still water only prints the refusal, yet the test expects the pan to
        // show 9 of 10 afterwards.
        assertEquals("hand of alex: 1 BOWL \"Goldpan 9 /10\"", run("inv alex").lines().findFirst().get());
    }

    @Test
    void eachSedimentReadsItsOwnFrequency() throws Exception {
        String[] sediments = { "Sand", "Dirt", "Clay", "Gravel" };
        for (String sediment : sediments) {
            StringBuilder config = new StringBuilder();
            for (String other : sediments) {
                // The sediment under test gets 1 and every other key 1000000, so an exact count of
                // 1 shows the plug-in read the matching key.
                config.append(other).append(" Frequency: ").append(other.equals(sediment) ? 1 : 1000000).append("\n");
            }
            start(config.toString());
            // Replaces the sand that start placed, so the same spot under the water is tested with
            // each sediment.
            run("block 0 63 0 " + sediment.toUpperCase());
            assertEquals("[steve] You panned up 1 golden nuggets", run("click steve 0 63 0").trim(), sediment);
        }
    }

    @Test
    void theLastUseBreaksThePan() throws Exception {
        start("Pan Durability: 1\n");
        String output = run("click steve 0 63 0");
        // With durability 1, the only use breaks the pan: a break sound for the player, a step
        // effect at 0 64 0, the nuggets still paid out and an empty hand.
        assertTrue(output.contains("[steve] sound ITEM_BREAK"), output);
        assertTrue(output.contains("effect STEP_SOUND at 0 64 0"), output);
        assertTrue(output.contains("golden nuggets"), output);
        assertEquals("hand of steve: 0 AIR", hand());
    }

    @Test
    void aSecondPanWaitsTwoSeconds() throws Exception {
        start("");
        run("click steve 0 63 0");
        // A second click right after the first prints nothing and spends no use.
        assertEquals("", run("click steve 0 63 0"));
        assertEquals("hand of steve: 1 BOWL \"Goldpan 9 /10\"", hand());
        // Waiting out the two seconds lets the next click pan again, taking the pan from 9 to 8.
        Thread.sleep(2000);
        assertTrue(run("click steve 0 63 0").contains("golden nuggets"));
        assertEquals("hand of steve: 1 BOWL \"Goldpan 8 /10\"", hand());
    }

    @Test
    void onlyARightClickWithTheGoldpanOnWaterCoveredBlocksPans() throws Exception {
        start("");
        // A left click is ignored even on wet sand.
        assertEquals("", run("click steve 0 63 0 left"));
        run("block 5 63 0 SAND");
        // Sand with no water above gives nothing.
        assertEquals("", run("click steve 5 63 0"));
        run("join alex", "craft alex WOOD WOOD WOOD WOOD IRON_INGOT WOOD WOOD WOOD WOOD");
        // alex has no node and is no op, so nothing happens and the pan keeps all ten uses.
        assertEquals("", run("click alex 0 63 0"));
        run("hold steve BOWL");
        // A plain bowl is not a goldpan, so steve's click does nothing.
        assertEquals("", run("click steve 0 63 0"));
        assertEquals("hand of alex: 1 BOWL \"Goldpan 10 /10\"", run("inv alex").lines().findFirst().get());
    }
}
