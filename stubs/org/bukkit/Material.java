// Bukkit API stand-in.
package org.bukkit;
public enum Material {
	AIR, STONE, WOOL, COMMAND, BREWING_STAND;
	/**
	 * Exact constant names only here; Bukkit's matchMaterial first upper-cases the name.
	 */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name);
		} catch(IllegalArgumentException e) {
			return null;
		}
	}
}
