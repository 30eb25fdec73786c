// Stand-in for FML's FMLInitializationEvent: the main load phase.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
