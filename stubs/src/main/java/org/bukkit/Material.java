// Stand-in for the Bukkit API: only the materials the plug-ins name, and AIR for an empty block.
package org.bukkit;

public enum Material {
	AIR, BOWL, CAULDRON, CAULDRON_ITEM, CLAY, COBBLESTONE, DIAMOND, DIRT, DRAGON_EGG, GOLD_NUGGET, GRAVEL,
	IRON_INGOT, SAND, STATIONARY_WATER, WATER, WOOD
}
