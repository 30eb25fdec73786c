package pelvaro.Mathioks.Brewing;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class DestillerieSummonJutsu extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            // The target is the block next to the player in the horizontal direction they are
            // looking, at foot height. For example, facing +X from x=10.3 gives floor(10.3)+1=11.
            int facing = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            int dx = facing == 1 ? -1 : (facing == 3 ? 1 : 0);
            int dz = facing == 0 ? 1 : (facing == 2 ? -1 : 0);
            int x = MathHelper.func_76128_c(player.field_70165_t) + dx;
            int y = MathHelper.func_76128_c(player.field_70163_u);
            int z = MathHelper.func_76128_c(player.field_70161_v) + dz;

            // The block is only placed into air, so existing blocks are never overwritten.
            if (world.func_147437_c(x, y, z)) {
                JutsuLogic.setBlockWithoutReplacing(
                        world, x, y, z, ModBlocks.destillerieBlock, 0, 2);
            }
        }
        // The stack is returned unchanged, whether or not a block was placed.
        return stack;
    }
}
