// Stand-in for the game's World: isRemote is true for the client's world.
package net.minecraft.world;

public class World
{
	public final boolean isRemote;

	public World(boolean isRemote)
	{
		this.isRemote = isRemote;
	}
}
