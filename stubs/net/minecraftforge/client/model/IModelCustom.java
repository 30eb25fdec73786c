// Stand-in for Forge's IModelCustom: a loaded model whose parts can be drawn.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();

    void renderOnly(String... groupNames);

    void renderPart(String partName);

    void renderAllExcept(String... excludedGroupNames);
}
