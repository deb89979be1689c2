// Bukkit API stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}
	/**
	 * Only records the entity in a list; nothing falls.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new FallingBlock(location, material, data);
		entities.add(block);
		return block;
	}
}
