/*
 * Turns a command block with a brewing stand on top into a block fountain. Placing either part
 * with the permission writes a default bf create command into the command block. When the command
 * block runs that command, onCommand spawns a falling block above it and launches it upward. Each
 * spawned block is added to blocklist so the listener can cancel its landing and drop it from the
 * list. Players who type bf themselves only get help text.
 */
package net.ixmetor.blockfountain;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class main extends JavaPlugin {
	//createfountain permission node
	public Permission createFountain = new Permission("blockfountain.create");
	//The chat prefix: [BF] followed by a space.
	String title = ChatColor.AQUA + "[" + ChatColor.WHITE + "BF" + ChatColor.AQUA + "]" + ChatColor.RESET + " ";
	//data value of the block being spawned
	int dataValue;
	//falling blocks spawned by fountains
	ArrayList<Entity>blocklist = new ArrayList<Entity>();
	
	public void onEnable() {
		getLogger().info("BlockFountain enabled.");
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(createFountain);
		// The listener is an anonymous inner class, so its handlers read this plugin's title and
		// blocklist directly.
		pm.registerEvents(new Listener() {
			//A brewing stand placed on a command block makes a fountain
			@EventHandler
			public void onPlace(BlockPlaceEvent event) {
				Block block = event.getBlockPlaced();
				Player player = event.getPlayer();
				
				// Both placing orders make a fountain: a stand placed on a command block, or a
				// command block placed under a stand.
				if(block.getType()==Material.BREWING_STAND) {
					Block below = event.getBlockPlaced().getRelative(BlockFace.DOWN, 1);
					if(below.getType()==Material.COMMAND) {
						if(player.hasPermission("blockfountain.create")) {
							// getState gives a snapshot of the block, so the new command is
							// written only when update() is called.
							CommandBlock cb = (CommandBlock) below.getState();
							//default fountain command
							cb.setCommand("/bf create stone 1 5");
							cb.update();
							player.sendMessage(title + ChatColor.GREEN + "Fountain created.");
						} else {
							// Cancelling undoes the placement, so no fountain part stays in the
							// world without the permission.
							event.setCancelled(true);
							player.sendMessage(title + ChatColor.RED + "You don't have permission.");
						}
					}
				} else if(block.getType()==Material.COMMAND) {
					Block above = event.getBlockPlaced().getRelative(BlockFace.UP, 1);
					if(above.getType()==Material.BREWING_STAND) {
						if(player.hasPermission("blockfountain.create")) {
							CommandBlock cb = (CommandBlock) block.getState();
							cb.setCommand("/bf create stone 1 5");
							cb.update();
							player.sendMessage(title + ChatColor.GREEN + "Fountain created.");
						} else {
							event.setCancelled(true);
							player.sendMessage(title + ChatColor.RED + "You don't have permission.");
						}
					}
				}
			}
			
			//If a player breaks part of a fountain
			@EventHandler
			public void onBreak(BlockBreakEvent event) {
				Block block = event.getBlock();
				Player player = event.getPlayer();
				// Breaking the stand clears the command below, so the command block stops spawning
				// blocks.
				if(block.getType()==Material.BREWING_STAND) {
					Block below = block.getRelative(BlockFace.DOWN, 1);
					if(below.getType()==Material.COMMAND) {
						if(player.hasPermission("blockfountain.create")) {
							//The command block's command is cleared
							CommandBlock cb = (CommandBlock) below.getState();
							cb.setCommand("");
							cb.update();
							player.sendMessage(title + ChatColor.YELLOW + "Fountain deleted.");
						} else {
							event.setCancelled(true);
							player.sendMessage(title + ChatColor.RED + "You don't have permission.");
						}
					}
				} else if(block.getType()==Material.COMMAND) {
					// Here the command block itself is the broken block, so its command is not
					// cleared and only the message is sent.
					Block above = block.getRelative(BlockFace.UP, 1);
					if(above.getType()==Material.BREWING_STAND) {
						if(player.hasPermission("blockfountain.create")) {
							player.sendMessage(title + ChatColor.YELLOW + "Fountain deleted.");
						} else {
							event.setCancelled(true);
							player.sendMessage(title + ChatColor.RED + "You don't have permission.");
						}
					}
				}
			}
			
			@EventHandler
			public void onInteract(PlayerInteractEvent event) {
				//Brewing stands can't be opened
				Player player = event.getPlayer();
				// Every brewing stand is blocked on right-click, not only stands that sit on a
				// command block.
				if(event.getAction()==Action.RIGHT_CLICK_BLOCK) {
					Block block = event.getClickedBlock();
					if(block.getType()==Material.BREWING_STAND) {
						event.setCancelled(true);
						player.sendMessage(title + ChatColor.AQUA + "Use command block to change fountain.");
					}
				}
			}
			
			//Fountain blocks don't turn into placed blocks when they land
			@EventHandler
			public void onChange(EntityChangeBlockEvent event) {
				Entity e = event.getEntity();
				// Only tracked entities are cancelled, so other falling blocks such as sand land
				// as usual. Removing the entity here stops the list from keeping blocks that have
				// already landed.
				if(blocklist.contains(e)) {
					event.setCancelled(true);
					blocklist.remove(e);
				}
			}
		}, this);
	}
	
	public void onDisable() {
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every path returns true, so Bukkit never shows the usage text for this command.
		if(cmd.getName().equalsIgnoreCase("bf")) {
			// Players only get help text. Blocks are spawned only when the sender is a command
			// block.
			if (sender instanceof Player) {
				Player player = (Player)sender;
				if(player.hasPermission("blockfountain.create")) {
					if(args.length==0) {
						player.sendMessage(title + ChatColor.LIGHT_PURPLE + "Do " + ChatColor.GREEN + "/bf help" + ChatColor.LIGHT_PURPLE + " for the command guide.");
					} else if(args.length==1) {
						if(args[0].equalsIgnoreCase("help")) {
							player.sendMessage(title + ChatColor.AQUA + "Use this as the guide for the command block.");
							player.sendMessage(title + ChatColor.GREEN + "/bf create <type>[:data] <startHeight> <force>");
						} else {
							player.sendMessage(title + ChatColor.YELLOW + "Unknown argument.");
						}
					} else {
						player.sendMessage(title + ChatColor.LIGHT_PURPLE + "Do " + ChatColor.GREEN + "/bf help" + ChatColor.LIGHT_PURPLE + " for the command guide.");
					}
				} else {
					player.sendMessage(title + ChatColor.RED + "You don't have permission.");
				}
			} else if(sender instanceof BlockCommandSender){
				//Spawns the fountain's falling block above the command block
				Block block = ((BlockCommandSender) sender).getBlock();
				
				// Expected arguments are create, type[:data], startHeight and force, as in the
				// default "create stone 1 5".
				if(args.length==4) {
					if(args[0].equalsIgnoreCase("create")) {
						String name = args[1].toUpperCase();
						Location loc = block.getLocation();
						// startHeight and force must be whole numbers, else the message below.
						if(args[3].matches("[-+]?\\d+") && args[2].matches("[-+]?\\d+")) {
							int startHeight = Integer.parseInt(args[2]);
							int force = Integer.parseInt(args[3]);
							// The offset is startHeight+1 on y, so the default of 1 spawns the
							// block two above the command block.
							loc.add(new Vector(0,startHeight+1,0));
							//optional data value after ':'
							if(args[1].contains(":")) {
								// The data part is the text after the last colon with non-digits
								// stripped. For example, "wool:14" gives 14 and the name "WOOL",
								// "wool:1a4" also gives 14, and "wool:" gives an empty string,
								// which becomes 0.
								String dataid = args[1].substring(args[1].lastIndexOf(":") + 1).replaceAll("[^0-9]", "");
								name = name.substring(0, args[1].lastIndexOf(":"));
								if(dataid.equalsIgnoreCase("")) {
									dataValue = 0;
								} else {
									dataValue = Integer.parseInt(dataid);
								}
							} else {
								dataValue = 0;
							}
							// matchMaterial gets the upper-cased name with any data part already
							// cut off, and returns null for names it does not know.
							Material type = Material.matchMaterial(name);
							if(type == null) {
								sender.sendMessage("Unknown block type.");
								return true;
							}
							// The data value is narrowed to a byte, so values above 127 wrap; for
							// example, 300 becomes 44.
							FallingBlock fb = loc.getWorld().spawnFallingBlock(loc, type, (byte) dataValue);
							// Upward speed is force times 0.13, so the default force of 5 gives
							// 0.65.
							fb.setVelocity(new Vector(0,force*0.13,0));
							// Tracked so onChange can stop this block from being placed when it
							// lands; dead ones are dropped first.
							blocklist.removeIf(Entity::isDead);
							blocklist.add(fb);
						} else {
							sender.sendMessage("You must put a number for the third and fourth arguments.");
						}
					} else {
						sender.sendMessage("First argument must be 'create'");
					}
				} else {
					// Any argument count other than four ends here.
					sender.sendMessage("Too many or not enough arguments.");
				}
			}
			return true;
		}
		// Commands other than bf also return true.
		return true;
	}
}
