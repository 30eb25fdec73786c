// Stand-in for Minecraft's IIcon: a texture icon handle; nothing is drawn here, so it has no members.
package net.minecraft.util;

public interface IIcon {
}
