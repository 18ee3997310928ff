// Stand-in for the Bukkit API: the handler priorities the plug-ins name, lowest first.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
