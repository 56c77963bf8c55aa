// Stand-in for Forge's pre-initialization event, which the stand-in game hands to the mod.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent
{
}
