// Stand-in for the game's player: each chat message goes to standard output as "[CHAT] text".
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;

public class EntityPlayer extends Entity
{
	public void addChatMessage(IChatComponent message)
	{
		System.out.println("[CHAT] " + message.getUnformattedText());
	}
}
