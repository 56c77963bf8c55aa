// Stand-in game: does the host's part for the mod and no more. Run it with the game folder as the
// working directory, since the mod's paths are relative to it.
package game;

import com.dalrelor.ConfigChecker.Main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class StandInGame
{
	public static void main(String[] args)
	{
		new Main().preInit(new FMLPreInitializationEvent());
		// The hidden frames that own the mod's dialogs keep AWT alive, so the game quits itself.
		FMLCommonHandler.instance().exitJava(0, false);
	}
}
