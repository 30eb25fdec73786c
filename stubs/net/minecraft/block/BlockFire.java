// Stand-in for Minecraft's BlockFire: fire.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFire extends Block {
    protected BlockFire(Material material) {
        super(material);
    }
}
