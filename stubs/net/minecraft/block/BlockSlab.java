// Stand-in for Minecraft's BlockSlab: a half block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSlab extends Block {
    protected BlockSlab(Material material) {
        super(material);
    }
}
