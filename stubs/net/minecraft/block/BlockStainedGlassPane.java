// Stand-in for Minecraft's BlockStainedGlassPane: a stained glass pane.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStainedGlassPane extends Block {
    protected BlockStainedGlassPane(Material material) {
        super(material);
    }
}
