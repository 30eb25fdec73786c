// Stand-in for FML's IFMLSidedHandler: the side-specific handler FMLClientHandler implements.
package cpw.mods.fml.common;

public interface IFMLSidedHandler {
}
