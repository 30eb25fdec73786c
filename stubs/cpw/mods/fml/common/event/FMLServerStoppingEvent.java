// Stand-in for FML's FMLServerStoppingEvent: the server is stopping.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent extends FMLEvent {
}
