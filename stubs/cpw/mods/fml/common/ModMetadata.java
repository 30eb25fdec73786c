// Stand-in for FML's ModMetadata: a mod's entry from mcmod.info.
package cpw.mods.fml.common;

public class ModMetadata {
    public String modid;
    public String version;
}
