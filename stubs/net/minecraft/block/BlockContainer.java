// Stand-in for Minecraft's BlockContainer: a block that has a tile entity, made by createNewTileEntity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        super(material);
    }
}
