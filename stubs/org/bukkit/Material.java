// Stand-in for the Bukkit API.
package org.bukkit;
public enum Material {
	AIR, STONE, WOOL, COMMAND, BREWING_STAND;
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch(IllegalArgumentException e) {
			return null;
		}
	}
}
