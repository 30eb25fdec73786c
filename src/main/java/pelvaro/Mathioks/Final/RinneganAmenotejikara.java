/*
 * Once handleClick allows the cast, spawns one EntityAmenotejikara built with the caster and
 * announces the jutsu in chat. utilityJutsu returns true, marking it as a utility jutsu to
 * JutsuItem.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityAmenotejikara;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class RinneganAmenotejikara extends JutsuItem {

    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (handleClick(stack, player, world)) {
            world.func_72838_d(new EntityAmenotejikara(world, player));
            player.func_146105_b(new ChatComponentText("Amenotejikara!"));
        }

        return stack;
    }
}
