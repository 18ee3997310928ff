// Stand-in for the Bukkit API: only the sounds the plug-ins play.
package org.bukkit;

public enum Sound {
	ITEM_BREAK
}
