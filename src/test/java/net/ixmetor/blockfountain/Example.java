/*
 * Drives one fountain end to end: places a command block and then a brewing stand above it,
 * dispatches the command the plugin left in the command block as that block, and prints the
 * falling block it spawned and whether its landing is cancelled. MainTest reuses these fields and
 * helpers.
 */
package net.ixmetor.blockfountain;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;

//The start: loads the plug-in and runs one fountain
public class Example {
	/**
	 * Constructing Server loads and enables the plugin, so each instance gets its own.
	 */
	Server server = new Server();
	World world = new World();
	Block command = world.getBlockAt(0, 64, 0), stand = world.getBlockAt(0, 65, 0);
	Player admin = new Player("blockfountain.create");

	public Example() throws Exception {
	}

	public static void main(String[] args) throws Exception {
		new Example().run();
	}

	/**
	 * True means a listener cancelled the event.
	 */
	boolean fire(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	boolean place(Block block, Material type, Player player) throws Exception {
		block.setType(type);
		return fire(new BlockPlaceEvent(block, player));
	}

	void run() throws Exception {
		place(command, Material.COMMAND, admin);
		place(stand, Material.BREWING_STAND, admin);
		String line = command.getState().getCommand();
		server.dispatchCommand(new BlockCommandSender(command), line);
		FallingBlock block = (FallingBlock) world.entities.get(0);
		System.out.println(admin.messages + "\nCommand block at y 64 runs: " + line + "\nFalling block " + block.material + ":" + block.data + " at y "
				+ block.location.y + " going up at " + block.velocity.y + ", landing cancelled: " + fire(new EntityChangeBlockEvent(block, stand)));
	}
}
