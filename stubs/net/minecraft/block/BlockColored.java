// Stand-in for Minecraft's BlockColored: a block in 16 colours (wool); the metadata is the colour.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockColored extends Block {
    protected BlockColored(Material material) {
        super(material);
    }

    /** Dye damage value to wool metadata and back (the two colour orders are reversed). */
    public static int func_150032_b(int meta) {
        return ~meta & 15;
    }
}
