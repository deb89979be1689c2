// Bukkit API stand-in.
package org.bukkit.plugin.java;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
/**
 * server and logger stay null until assigned.
 */
public class JavaPlugin {
	public Server server;
	public Logger logger;
	public Server getServer() {
		return server;
	}
	public Logger getLogger() {
		return logger;
	}
	public void onEnable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
