/*
 * With at least 35 Genjutsu and a successful handleClick, spawns an EntityKuramaGenjutsu2 with no
 * damage argument. It then hurts the caster by 4 and announces the cast.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.EntityKuramaGenjutsu2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class KuramaClanEclipse extends JutsuItem {

    @Override protected boolean pureDebuffJutsu() { return true; }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // The Genjutsu check runs first, so a player below 35 gets only the message and
        // handleClick is never called.
        if (props.getGenjutsu() >= 35) {

            if (this.handleClick(stack, player, world)) {

                world.func_72838_d(new EntityKuramaGenjutsu2(world, player));

                player.func_70097_a(DamageSource.field_76376_m, (float) 4);

                player.func_146105_b(new ChatComponentText("Kurama-Style: Illusion of Eclipse!"));

            }

        } else {
            player.func_146105_b(new ChatComponentText("You need at least 35 Genjutsu"));
        }

        return stack;
    }
}
