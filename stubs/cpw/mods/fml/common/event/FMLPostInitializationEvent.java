// Stand-in for FML's FMLPostInitializationEvent: the last load phase, after every mod's init.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
