// Stand-in for FML's FMLStateEvent: a lifecycle event that moves the mod to its next state.
package cpw.mods.fml.common.event;

public abstract class FMLStateEvent extends FMLEvent {
}
