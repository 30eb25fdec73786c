/*
 * Drops a block of thirty shuriken around the caster, one block above the caster's feet and facing
 * the caster's yaw. This happens only after handleClick accepts the click and only if the caster's
 * ShurikenJutsu is at least 50. Each shuriken carries the jutsu's damage.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.ShurikenEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KageShurikenJutsu extends JutsuItem {

    private static final int NUM_SHURIKEN = 30;
    private static final float SHURIKEN_DAMAGE = 1.0f;

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // handleClick runs before the ShurikenJutsu check, so a click it accepts can still end
        // with only the refusal message.
        if (!handleClick(stack, player, world)) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);

        if (props.getShurikenJutsu() >= 50) {
            spawnShuriken(world, player, props, NUM_SHURIKEN, stack);
            player.func_146105_b(new ChatComponentText("Kage Bunshin: Shadow Fuuhma Shuriken Jutsu!"));
        } else {
            player.func_146105_b(new ChatComponentText("You do not have enough ShurikenJutsu!"));
        }

        return stack;
    }

    private void spawnShuriken(World world, EntityPlayer player, ExtendedPlayer props, int numShuriken, ItemStack stack) {
        for (int i = 0; i < numShuriken; i++) {
            float damage = (float) getDamage(props, stack) * SHURIKEN_DAMAGE;
            ShurikenEntity shuriken = new ShurikenEntity(world, player, damage);
            // Offsets run from -2.5 to 1.5 on X and from -2.5 to 2.5 on Z, over six rows of five;
            // shuriken 29 sits at (1.5, 2.5) from the caster.
            double offsetX = (i % 5) - 2.5;
            double offsetZ = (i / 5) - 2.5;
            shuriken.func_70080_a(
                    player.field_70165_t + offsetX,
                    player.field_70163_u + 1,
                    player.field_70161_v + offsetZ,
                    player.field_70177_z,
                    0.0F
            );
            world.func_72838_d(shuriken);
        }
    }
}
