// Stand-in for Minecraft's BlockBush: a plant standing on the ground (flowers, saplings, mushrooms).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBush extends Block {
    protected BlockBush(Material material) {
        super(material);
    }
}
