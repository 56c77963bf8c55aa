// Stand-in for Forge's Side: only the side the mod names.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT
}
