// Stand-in for Forge's EntityJoinWorldEvent: the entity and the world it joins.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityJoinWorldEvent
{
	public final Entity entity;
	public final World world;

	public EntityJoinWorldEvent(Entity entity, World world)
	{
		this.entity = entity;
		this.world = world;
	}
}
