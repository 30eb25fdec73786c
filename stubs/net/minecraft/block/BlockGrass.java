// Stand-in for Minecraft's BlockGrass: grass.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGrass extends Block {
    protected BlockGrass(Material material) {
        super(material);
    }
}
