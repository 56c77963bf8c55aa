// Stand-in game: does the host's part for the mod and no more. Run it with the game folder as the
// working directory, since the mod's paths are relative to it.
package game;

import com.dalrelor.ConfigChecker.Main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class StandInGame
{
	public static void main(String[] args)
	{
		new Main().preInit(new FMLPreInitializationEvent());
		// The player joins a client world.
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(new EntityPlayer(), new World(true)));
		// The hidden frames that own the mod's dialogs keep AWT alive, so the game quits itself.
		FMLCommonHandler.instance().exitJava(0, false);
	}
}
