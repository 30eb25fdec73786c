// Stand-in for Minecraft's BlockLeaves: leaves.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeaves extends Block {
    protected BlockLeaves(Material material) {
        super(material);
    }
}
