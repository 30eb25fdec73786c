/*
 * Once handleClick allows the cast, announces the jutsu and applies a potion effect to the caster.
 * On the server only, it then spawns one ScorchReleaseGreatSteamingExplosiveBlastEntity three
 * blocks above the caster, carrying the damage from getDamage.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.ScorchReleaseGreatSteamingExplosiveBlastEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ScorchReleaseGreatSteamingExplosiveBlast extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!handleClick(stack, player, world))
            return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        player.func_146105_b(new ChatComponentText("Great Steaming Explosive Blast!"));
        // Potion.field_76421_d at amplifier 4 lasts 80 ticks, which is 4 seconds at 20 ticks per
        // second; this line runs on both sides.
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 80, 4));

        // field_72995_K is true on the client, so only the server world creates the blast entity.
        if (!world.field_72995_K) {
            ScorchReleaseGreatSteamingExplosiveBlastEntity entity = new ScorchReleaseGreatSteamingExplosiveBlastEntity(
                world, player, getDamage(props, stack));
            entity.func_70107_b(player.field_70165_t, player.field_70163_u + 3, player.field_70161_v);
            world.func_72838_d(entity);
        }

        return stack;
    }
}
