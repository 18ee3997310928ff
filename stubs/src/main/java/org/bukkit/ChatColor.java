// Stand-in for the Bukkit API: only the colours the plug-ins use.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), GRAY('7'), RED('c');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** Removes the colour codes from a text, as a console shows it. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll(COLOR_CHAR + ".", "");
	}

	@Override
	public String toString() {
		return new String(new char[] { COLOR_CHAR, code });
	}
}
