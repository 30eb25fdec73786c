// Stand-in for Minecraft's IResourceManager: looks up a resource by location, throwing when it is missing.
package net.minecraft.client.resources;

import java.io.IOException;
import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
