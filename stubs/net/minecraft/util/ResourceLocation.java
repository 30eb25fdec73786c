// Stand-in for Minecraft's ResourceLocation: a "domain:path" resource name (nothing is loaded from it here).
package net.minecraft.util;

public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        // An empty domain stays empty and a null one throws, unlike Minecraft, which uses
        // "minecraft" for both.
        this.resourceDomain = domain.toLowerCase();
        this.resourcePath = path;
    }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.resourceDomain = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase();
        this.resourcePath = i < 0 ? location : location.substring(i + 1);
    }

    public String func_110623_a() {
        return this.resourcePath;
    }

    public String func_110624_b() {
        return this.resourceDomain;
    }

    public String toString() {
        return this.resourceDomain + ':' + this.resourcePath;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
