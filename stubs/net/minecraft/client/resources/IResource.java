// Stand-in for Minecraft's IResource: one loaded resource's data.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
