/*
 * An item used as a jutsu. On a successful click, it surrounds the player with thirteen sword
 * entities in three layers and sends the jutsu name to the player. Each sword gets its own damage
 * value from the parent item. Each sword is moved to its slot before it is added to the world, so
 * its starting position is the one set here, relative to the player's position at the moment of
 * use.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.YinReleaseSwordsEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YinReleaseMultipleSwordsOfDarkness extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (this.handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The middle layer sits one block above the player's feet; the other layers are at +0
            // and +2.
            double offsetY = (double)1.0F;

            // x and z displacements of the middle layer
            double[][] offsets = new double[][] {
                {0.0D, 0.0D},
                {0.0D, 1.0D},
                {1.0D, 0.0D},
                {0.0D, -1.0D},
                {-1.0D, 0.0D}
            };

            // Five swords at y+1: the player's own column and its four neighbours. With the player
            // at (10, 64, 10), they land at (10,65,10), (10,65,11), (11,65,10), (10,65,9) and
            // (9,65,10).
            for (double[] os : offsets) {
                // getDamage is called once per sword, each time with the same props and stack.
                YinReleaseSwordsEntity fireball = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
                fireball.func_70107_b(player.field_70165_t + os[0], player.field_70163_u + offsetY, player.field_70161_v + os[1]);
                world.func_72838_d(fireball);
            }

            //sides
            YinReleaseSwordsEntity fireball6 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            // The four neighbours again at foot level, but without the centre, so the player's own
            // column has a sword only in the middle layer.
            fireball6.func_70107_b(player.field_70165_t + (double)1.0F, player.field_70163_u + (double)0.0F, player.field_70161_v + (double)0.0F);
            world.func_72838_d(fireball6);
            YinReleaseSwordsEntity fireball7 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball7.func_70107_b(player.field_70165_t - (double)1.0F, player.field_70163_u + (double)0.0F, player.field_70161_v + (double)0.0F);
            world.func_72838_d(fireball7);
            YinReleaseSwordsEntity fireball8 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball8.func_70107_b(player.field_70165_t + (double)0.0F, player.field_70163_u + (double)0.0F, player.field_70161_v - (double)1.0F);
            world.func_72838_d(fireball8);
            YinReleaseSwordsEntity fireball9 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball9.func_70107_b(player.field_70165_t + (double)0.0F, player.field_70163_u + (double)0.0F, player.field_70161_v + (double)1.0F);
            world.func_72838_d(fireball9);

            //top side
            YinReleaseSwordsEntity fireball16 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            // The top layer repeats the four neighbours at y+2, giving 5 + 4 + 4 = 13 swords in
            // all.
            fireball16.func_70107_b(player.field_70165_t + (double)1.0F, player.field_70163_u + (double)2.0F, player.field_70161_v + (double)0.0F);
            world.func_72838_d(fireball16);
            YinReleaseSwordsEntity fireball17 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball17.func_70107_b(player.field_70165_t - (double)1.0F, player.field_70163_u + (double)2.0F, player.field_70161_v + (double)0.0F);
            world.func_72838_d(fireball17);
            YinReleaseSwordsEntity fireball18 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball18.func_70107_b(player.field_70165_t + (double)0.0F, player.field_70163_u + (double)2.0F, player.field_70161_v - (double)1.0F);
            world.func_72838_d(fireball18);
            YinReleaseSwordsEntity fireball19 = new YinReleaseSwordsEntity(world, player, this.getDamage(props, stack));
            fireball19.func_70107_b(player.field_70165_t + (double)0.0F, player.field_70163_u + (double)2.0F, player.field_70161_v + (double)1.0F);
            world.func_72838_d(fireball19);

            // Sent only after all thirteen swords are in the world, and only when the click
            // succeeded.
            player.func_146105_b(new ChatComponentText("Yin Release: Multiple Swords of Darkness"));
        }

        return stack;
    }
}
