// Bukkit API stand-in.
package org.bukkit.entity;
public class Entity {
	public boolean dead;
	public boolean isDead() {
		return dead;
	}
}
