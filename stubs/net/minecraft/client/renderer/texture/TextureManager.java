// Stand-in for Minecraft's TextureManager: keeps the loaded textures by location; binding loads a texture once.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/**
 * Textures are only kept in the map here, never loaded or bound to OpenGL, and adding one always
 * returns true.
 */
public class TextureManager {
    public Map field_110585_a = new HashMap();
    private final Map<String, Integer> dynamicTextureCounters = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        if (func_110581_b(location) == null) func_110579_a(location, new SimpleTexture(location));
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        field_110585_a.put(location, texture);
        return true;
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return (ITextureObject) field_110585_a.get(location);
    }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        int n = dynamicTextureCounters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
        func_110579_a(location, texture);
        return location;
    }

    public void func_147645_c(ResourceLocation location) {
        field_110585_a.remove(location);
    }
}
