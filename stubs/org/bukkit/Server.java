// Bukkit API stand-in.
package org.bukkit;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	public final JavaPlugin plugin;
	/**
	 * Bukkit's Server is an interface; this stub class itself loads plugin.yml's main class and
	 * enables it.
	 */
	public Server() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.logger = Logger.getLogger((String) description.get("name"));
		plugin.onEnable();
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		return ((Map<?, ?>) description.get("commands")).containsKey(words[0]) && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
