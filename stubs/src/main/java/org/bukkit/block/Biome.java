// Stand-in for the Bukkit API: the biomes the plug-ins name, and PLAINS for an unset column.
package org.bukkit.block;

public enum Biome {
	FROZEN_OCEAN, FROZEN_RIVER, OCEAN, PLAINS, RIVER, SWAMPLAND, TAIGA
}
