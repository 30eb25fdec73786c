// Stand-in for Minecraft's BlockFlower: a flower, a plant without collision.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFlower extends BlockBush {
    protected BlockFlower(Material material) {
        super(material);
    }
}
