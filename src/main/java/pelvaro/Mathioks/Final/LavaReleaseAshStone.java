/*
 * After handleClick succeeds, spawns an EntityLavaAshStone for the caster and announces it; no
 * damage value is passed.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityLavaAshStone;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class LavaReleaseAshStone extends JutsuItem {

    @Override
    protected boolean pureDebuffJutsu() { return true; }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (this.handleClick(stack, player, world)) {

            ExtendedPlayer.get(player);

            world.func_72838_d(new EntityLavaAshStone(world, player));

            player.func_146105_b(new ChatComponentText("Lava Release: Ash Stone Sealing!"));

        }

        return stack;
    }
}
