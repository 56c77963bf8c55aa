// Stand-in for Forge's FMLCommonHandler: only the members the mod calls.
package cpw.mods.fml.common;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public void exitJava(int exitCode, boolean hardExit)
	{
		if (hardExit)
		{
			Runtime.getRuntime().halt(exitCode);
		}
		else
		{
			System.exit(exitCode);
		}
	}
}
