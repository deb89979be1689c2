// Bukkit API stand-in.
package org.bukkit.entity;
import org.bukkit.*;
import org.bukkit.util.Vector;
public class FallingBlock extends Entity {
	public final Location location;
	public final Material material;
	public final byte data;
	public Vector velocity;
	public FallingBlock(Location location, Material material, byte data) {
		this.location = location;
		this.material = material;
		this.data = data;
	}
	/**
	 * Only stores the vector; nothing moves.
	 */
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
