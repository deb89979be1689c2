package net.ixmetor.blockfountain;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.plugin.PluginManager;

//Does the server's part: loads the plug-in, builds a fountain and runs it once
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginManager pm = server.getPluginManager();
		World world = new World();
		Player player = new Player("blockfountain.create");
		Block command = world.getBlockAt(0, 64, 0);
		command.setType(Material.COMMAND);
		pm.callEvent(new BlockPlaceEvent(command, player));
		Block stand = command.getRelative(BlockFace.UP, 1);
		stand.setType(Material.BREWING_STAND);
		pm.callEvent(new BlockPlaceEvent(stand, player));
		player.messages.forEach(System.out::println);
		String line = command.getState().getCommand();
		System.out.println("Command block runs: " + line);
		server.dispatchCommand(new BlockCommandSender(command), line);
		FallingBlock block = (FallingBlock) world.entities.get(0);
		System.out.println("Falling block: " + block.material + ":" + block.data + " at y " + block.location.y + " (command block at 64), going up at " + block.velocity.y);
		EntityChangeBlockEvent landing = new EntityChangeBlockEvent(block, world.getBlockAt(0, 60, 0));
		pm.callEvent(landing);
		System.out.println("Landing cancelled: " + landing.isCancelled());
	}
}
