// Bukkit API stand-in.
package org.bukkit.block;
import org.bukkit.*;
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	String command = "";
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType() {
		return type;
	}
	public void setType(Material type) {
		this.type = type;
	}
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
	public Block getRelative(BlockFace face, int distance) {
		return world.getBlockAt(x, face == BlockFace.UP ? y + distance : y - distance, z);
	}
	/**
	 * Any type yields a CommandBlock here; Bukkit's state matches the block's type.
	 */
	public CommandBlock getState() {
		return new CommandBlock(this);
	}
}
