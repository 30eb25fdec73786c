// Stand-in for Minecraft's BlockHopper: a hopper.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHopper extends Block {
    protected BlockHopper(Material material) {
        super(material);
    }
}
