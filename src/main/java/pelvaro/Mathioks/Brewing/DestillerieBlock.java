/*
 * Defines a bookshelf-textured block that, when a player right-clicks it, opens GUI 1 of the mod
 * for that player at the block's position.
 */
package pelvaro.Mathioks.Brewing;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.block.JutsuBlock;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class DestillerieBlock extends JutsuBlock {

    public DestillerieBlock() {
        super(Material.field_151575_d, 2000);
        this.func_149663_c("DestillerieBlock");
        this.func_149658_d("bookshelf");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // Uses the same "bookshelf" name passed to func_149658_d in the constructor, so keep both
        // in step.
        this.field_149761_L = iconRegister.func_94245_a("bookshelf");
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        // Only the non-remote side calls openGui, so the GUI opens once.
        if (!world.field_72995_K) {
            // Öffnet die Destillerie GUI (GUI ID 1)
            player.openGui(PelvaRo.modInstance, 1, world, x, y, z);
        }
        // Returning true on both sides marks the click as handled.
        return true;
    }
}
