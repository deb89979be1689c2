// Bukkit API stand-in.
package org.bukkit.plugin;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
public class PluginManager {
	public final List<Permission> permissions = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	public void addPermission(Permission permission) {
		permissions.add(permission);
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public void callEvent(Event event) throws ReflectiveOperationException {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getDeclaredMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					// A handler's exception escapes here as InvocationTargetException; Bukkit logs
					// it and goes on to the other handlers.
					method.invoke(listener, event);
				}
			}
		}
	}
}
