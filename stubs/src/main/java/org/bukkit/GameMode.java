// Stand-in for the Bukkit API: the game modes the plug-ins and the console name.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
