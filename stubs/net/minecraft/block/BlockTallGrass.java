// Stand-in for Minecraft's BlockTallGrass: tall grass, a plant without collision.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockTallGrass extends BlockBush {
    protected BlockTallGrass(Material material) {
        super(material);
    }
}
