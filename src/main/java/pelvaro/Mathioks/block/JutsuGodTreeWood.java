/*
 * Defines the god-tree wood block that tendrils treat as a connection point. It is wood material,
 * harder and more blast-resistant than the tendril, needs an axe of level 3, and never drops
 * anything. On the client it registers a side texture and a separate top texture and picks between
 * them by face.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class JutsuGodTreeWood extends Block {

    @SideOnly(Side.CLIENT)
    private IIcon topIcon;

    public JutsuGodTreeWood() {
        super(Material.field_151575_d);
        func_149663_c("JutsuGodTreeWood");
        func_149672_a(field_149766_f);
        func_149658_d("tm:god_tree_wood");
        func_149711_c(12.0F);
        func_149752_b(60.0F);
        setHarvestLevel("axe", 3);
        func_149675_a(false);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("tm:god_tree_wood");
        topIcon = iconRegister.func_94245_a("tm:god_tree_wood_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Sides 0 and 1, bottom and top, get the top texture; the four horizontal sides get the
        // side texture, whatever the metadata.
        return (side == 0 || side == 1) ? topIcon : field_149761_L;
    }

    /**
     * Zero quantity, no item and an empty drop method together mean breaking it yields nothing.
     */
    public int func_149745_a(Random random) { return 0; }

    public Item func_149650_a(int metadata, Random random, int fortune) { return null; }

    public void func_149690_a(World world, int x, int y, int z, int metadata, float chance, int fortune) {}
}
