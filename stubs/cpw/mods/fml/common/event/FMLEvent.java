// Stand-in for FML's FMLEvent: the base of the mod lifecycle events given to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLEvent {
}
