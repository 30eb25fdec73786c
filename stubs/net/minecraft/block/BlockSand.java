// Stand-in for Minecraft's BlockSand: sand.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSand extends Block {
    protected BlockSand(Material material) {
        super(material);
    }
}
