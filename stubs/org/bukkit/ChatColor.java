/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
