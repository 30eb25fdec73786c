/*
 * Spawns an EntityBringerOfDarknessTechnique owned by the player and sends the technique's name in
 * chat, but only when handleClick accepts the use. pureDebuffJutsu is overridden to return true,
 * and JutsuItem reads that flag.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BringerOfDarknessTechnique extends JutsuItem {

    @Override
    protected boolean pureDebuffJutsu() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            EntityBringerOfDarknessTechnique darkness = new EntityBringerOfDarknessTechnique(world, player);
            world.func_72838_d(darkness);
            player.func_146105_b(new ChatComponentText("Bringer-Of-Darkness Technique"));
        }
        return stack;
    }
}
