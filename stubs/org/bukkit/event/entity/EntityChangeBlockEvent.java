// Bukkit API stand-in.
package org.bukkit.event.entity;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
public class EntityChangeBlockEvent extends Event {
	private final Entity entity;
	public EntityChangeBlockEvent(Entity entity, Block block) {
		// No player here, so getPlayer gives null.
		super(block, null);
		this.entity = entity;
	}
	public Entity getEntity() {
		return entity;
	}
}
