// Stand-in for the Bukkit API.
package org.bukkit.block;
//a copy of the block's command until update() writes it back
public class CommandBlock {
	private final Block block;
	private String command;
	CommandBlock(Block block) {
		this.block = block;
		command = block.command;
	}
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public void update() {
		block.command = command;
	}
}
