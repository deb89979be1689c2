// Bukkit API stand-in.
package org.bukkit;
/**
 * Seven colors only; Bukkit defines more.
 */
public enum ChatColor {
	AQUA, WHITE, RESET, GREEN, RED, YELLOW, LIGHT_PURPLE;
	public String toString() {
		return "\u00A7" + "bfraced".charAt(ordinal());
	}
}
