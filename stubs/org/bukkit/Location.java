// Bukkit API stand-in.
package org.bukkit;
import org.bukkit.util.Vector;
/**
 * Public fields replace Bukkit's getters.
 */
public class Location {
	private final World world;
	public double x, y, z;
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() {
		return world;
	}
	public Location add(Vector vector) {
		x += vector.x;
		y += vector.y;
		z += vector.z;
		return this;
	}
}
