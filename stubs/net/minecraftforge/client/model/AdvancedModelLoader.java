// Stand-in for Forge's AdvancedModelLoader: gives a model for a resource; the console draws nothing.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        // Ignores the resource; Forge parses the file.
        return new IModelCustom() {
            public void renderAll() {}

            public void renderOnly(String... groupNames) {}

            public void renderPart(String partName) {}

            public void renderAllExcept(String... excludedGroupNames) {}
        };
    }
}
