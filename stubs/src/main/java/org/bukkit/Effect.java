// Stand-in for the Bukkit API: only the effects the plug-ins play.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
