/*
 * An item used as a jutsu. On use, it fills the area around the player with smoke on the client
 * and, when the shared click handling succeeds, damages, blinds and knocks back living entities
 * near the player on the server. The particle step reads chakra directly and does not depend on
 * the result of handleClick, so the smoke and the effect are decided separately.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class YinReleaseDomeOfDarkness extends JutsuItem {

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Add particle effects if there is enough chakra
        if (world.field_72995_K && props.getCurrentChakra() >= getChakraRequirement(props, stack)) {
            // Offsets span ±6 on x and z and ±3 on y, lifted one block above the player's feet.
            double range = 6.0D;
            for (int i = 0; i < 80; ++i) {
                double offsetX = (world.field_73012_v.nextDouble() * 2.0 - 1.0) * range;
                double offsetY = (world.field_73012_v.nextDouble() * 2.0 - 1.0) * range * 0.5; // Less vertical spread
                double offsetZ = (world.field_73012_v.nextDouble() * 2.0 - 1.0) * range;

                world.func_72869_a("largesmoke",
                    player.field_70165_t + offsetX, player.field_70163_u + offsetY + 1.0D, player.field_70161_v + offsetZ,
                    0.0D, 0.0D, 0.0D);
            }
        }

        if (handleClick(stack, player, world)) {
            // A 12-block cube centred on the player; its corners lie about 10.4 blocks away, so
            // the distance check below leaves out only the regions near those corners.
            List<Entity> list = world.func_72872_a(Entity.class,
                AxisAlignedBB.func_72330_a(player.field_70165_t - 6.0D, player.field_70163_u - 6.0D, player.field_70161_v - 6.0D,
                    player.field_70165_t + 6.0D, player.field_70163_u + 6.0D, player.field_70161_v + 6.0D));
            if (!list.isEmpty()) {
                for (Entity entity : list) {
                    // Effects apply only on the server; on the client the list is fetched but
                    // nothing changes.
                    if (!world.field_72995_K) {
                        double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                        // Comparing UUIDs skips the caster; entities that are not living, such as
                        // items, are left alone.
                        if (entity instanceof EntityLivingBase && !entity.func_110124_au().equals(player.func_110124_au())) {
                            entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));

                            // Blindness for 60 ticks at amplifier 10, attributed to the player.
                            PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 60, 10));

                            // The offset divided by the distance gives a unit direction scaled by
                            // 0.75. For example, an entity 3 blocks east at the same height gains
                            // +0.75 x motion and +0.2 y motion.
                            if (d0 <= 10.0D) {
                                double dx = entity.field_70165_t - player.field_70165_t;
                                double dy = entity.field_70163_u - player.field_70163_u;
                                double dz = entity.field_70161_v - player.field_70161_v;

                                // Push them away from the caster and lift them slightly
                                entity.field_70159_w += dx * 0.75D / d0;
                                entity.field_70181_x += dy * 0.75D / d0 + 0.2D;
                                entity.field_70179_y += dz * 0.75D / d0;
                            }
                        }
                    }
                }
            }
        }
        return stack;
    }

}
