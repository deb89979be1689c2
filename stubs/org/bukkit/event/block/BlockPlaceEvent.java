// Bukkit API stand-in.
package org.bukkit.event.block;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
public class BlockPlaceEvent extends Event {
	public BlockPlaceEvent(Block block, Player player) {
		super(block, player);
	}
	public Block getBlockPlaced() {
		return getBlock();
	}
}
