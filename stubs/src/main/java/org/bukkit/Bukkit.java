// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** Called by the stand-in server when it starts. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
