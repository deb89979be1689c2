// Bukkit API stand-in.
package org.bukkit.util;
/**
 * Immutable here; Bukkit's Vector is mutable.
 */
public class Vector {
	public final double x, y, z;
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
