/*
 * A block that carries a TileEntityBrewery and draws its own icon on each of its six faces. When
 * right-clicked, it opens GUI id 1 of the mod instance at its coordinates, but only while
 * world.field_72995_K is false.
 */
package pelvaro.Mathioks.Brewing;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockBrewery extends BlockContainer {
    
    /**
     * Client-only face icons, filled in by the register override below and read back by the side
     * lookup.
     */
    @SideOnly(Side.CLIENT)
    private IIcon topIcon;
    
    @SideOnly(Side.CLIENT)
    private IIcon bottomIcon;
    
    @SideOnly(Side.CLIENT)
    private IIcon northIcon;
    
    @SideOnly(Side.CLIENT)
    private IIcon southIcon;
    
    @SideOnly(Side.CLIENT)
    private IIcon eastIcon;
    
    @SideOnly(Side.CLIENT)
    private IIcon westIcon;
    
    public BlockBrewery() {
        super(Material.field_151573_f);
        this.func_149663_c("brewery");
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149672_a(field_149766_f);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.topIcon = iconRegister.func_94245_a("tm:BreweryBlock_Top");
        this.bottomIcon = iconRegister.func_94245_a("tm:BreweryBlock_Bottom");
        this.northIcon = iconRegister.func_94245_a("tm:BreweryBlock_North");
        this.southIcon = iconRegister.func_94245_a("tm:BreweryBlock_South");
        this.eastIcon = iconRegister.func_94245_a("tm:BreweryBlock_East");
        this.westIcon = iconRegister.func_94245_a("tm:BreweryBlock_West");
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata) {

        // Sides map as 0 bottom, 1 top, 2 north, 3 south, 4 west and 5 east; any other value, such
        // as 6 or -1, falls back to the top icon.
        if (side == 0) return bottomIcon;
        if (side == 1) return topIcon;
        if (side == 2) return northIcon;
        if (side == 3) return southIcon;
        if (side == 4) return westIcon;
        if (side == 5) return eastIcon;
        return topIcon;
    }
    
    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Each placement gets a fresh tile entity, and metadata does not change which one.
        return new TileEntityBrewery();
    }
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, net.minecraft.entity.player.EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // True is returned on both sides, whether or not the GUI was opened.
        if (!world.field_72995_K) {
            player.openGui(pelvaro.Mathioks.PelvaRo.modInstance, 1, world, x, y, z);
        }
        return true;
    }
}
