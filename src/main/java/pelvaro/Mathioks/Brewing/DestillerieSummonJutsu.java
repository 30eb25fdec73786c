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
            // looking, at foot height. For example, facing +X from x=10.3 gives floor(11.3)=11.
            int x = MathHelper.func_76128_c(player.field_70165_t + player.func_70040_Z().field_72450_a);
            int y = MathHelper.func_76128_c(player.field_70163_u);
            int z = MathHelper.func_76128_c(player.field_70161_v + player.func_70040_Z().field_72449_c);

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
