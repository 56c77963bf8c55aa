// Stand-in for Forge's @Mod annotation: only the attributes the mod sets.
package cpw.mods.fml.common;

public @interface Mod
{
	String modid();

	String name();

	String version();

	String acceptedMinecraftVersions();

	String dependencies();

	public @interface EventHandler
	{
	}
}
