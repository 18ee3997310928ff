// Stand-in for the Bukkit API: a world of blocks and biomes in memory. An unset block is AIR, an
// unset column PLAINS.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Map<String, Biome> biomes = new HashMap<String, Biome>();

	World(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public Biome getBiome(int x, int z) {
		return biomes.getOrDefault(x + " " + z, Biome.PLAINS);
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(x + " " + z, biome);
	}

	public void dropItem(Location location, ItemStack item) {
		server.print("drop " + item.getAmount() + " " + item.getType() + " at " + location);
	}

	/** The real server scatters the item a little; here it lands on the location. */
	public void dropItemNaturally(Location location, ItemStack item) {
		dropItem(location, item);
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.print("effect " + effect + " at " + location);
	}
}
