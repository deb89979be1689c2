// Bukkit API stand-in.
package org.bukkit.command;
import org.bukkit.block.Block;
public class BlockCommandSender extends CommandSender {
	private final Block block;
	public BlockCommandSender(Block block) {
		this.block = block;
	}
	public Block getBlock() {
		return block;
	}
}
