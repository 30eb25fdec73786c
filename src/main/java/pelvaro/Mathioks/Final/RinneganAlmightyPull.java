/*
 * Pulls nearby entities toward the caster; once within 2 blocks, they are held still and given
 * weakness and mining fatigue. Sneak right-click only cycles the target mode stored by
 * TargetHelper. A normal right-click, once handleClick succeeds, scans a cube with half-size
 * getEffectScale and filters each entity through TargetHelper for the current mode.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.TargetHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class RinneganAlmightyPull extends JutsuItem {

    @Override
    protected boolean effectScalingJutsu() {
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Sneaking cycles the mode and returns early, so changing mode never goes through
        // handleClick.
        if (player.func_70093_af()) {
            TargetHelper.cycleMode(itemStack, player);
            return itemStack;
        }

        if (handleClick(itemStack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int currentMode = TargetHelper.getMode(itemStack);

            // Pull strength rises by 0.01 per 1000 ninjutsu; ninjutsu 5000 gives 3.05. The 1000.0
            // literal keeps the division in floating point.
            double pullMultiplier = 3.0 + ((props.getNinjutsu() / 1000.0) * 0.01);
            double range = getEffectScale(props, itemStack);

            // A cube query. Entities in its corners that lie beyond range are excluded by the
            // distance checks below.
            java.util.List<Entity> list = world.func_72872_a(Entity.class,
                    AxisAlignedBB.func_72330_a(
                            player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range,
                            player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range));

            for (Entity entity : list) {
                if (!TargetHelper.shouldAffectEntity(entity, player, currentMode)) {
                    continue;
                }

                double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);

                // dx/d0, dy/d0 and dz/d0 form a unit vector toward the caster, so each pull adds
                // speed of about pullMultiplier regardless of distance, plus 0.2 upward. An entity
                // 5 blocks due east has dx = -5, so its X motion changes by -5 × 3 / 5 = -3.
                if (d0 <= range && d0 > 2.0) {
                    double dx = player.field_70165_t - entity.field_70165_t;
                    double dy = player.field_70163_u - entity.field_70163_u;
                    double dz = player.field_70161_v - entity.field_70161_v;

                    entity.field_70159_w += (dx * pullMultiplier) / d0;
                    entity.field_70181_x += (dy * pullMultiplier) / d0 + 0.2;
                    entity.field_70179_y += (dz * pullMultiplier) / d0;
                }

                // Entities within 2 blocks are held in place: their motion is zeroed, and living
                // ones get weakness and mining fatigue at amplifier 4 (level V) for 30 ticks,
                // applied with the caster as cause. The two distance ranges don't overlap, so each
                // entity is either pulled or held.
                if (d0 <= 2.0) {
                    entity.field_70159_w = 0;
                    entity.field_70181_x = 0;
                    entity.field_70179_y = 0;
                    if (entity instanceof EntityLivingBase) {
                        pelvaro.Mathioks.PotionEffectUtils.applyEffectWithPlayerCause(
                                player,
                                (EntityLivingBase) entity,
                                new PotionEffect(Potion.field_76437_t.field_76415_H, 30, 4));
                        pelvaro.Mathioks.PotionEffectUtils.applyEffectWithPlayerCause(
                                player,
                                (EntityLivingBase) entity,
                                new PotionEffect(Potion.field_76419_f.field_76415_H, 30, 4));
                    }
                }
            }

            // The chant is sent on every successful cast, even when nothing was affected.
            player.func_146105_b(new net.minecraft.util.ChatComponentText("Banshō Ten'in!"));
        }

        return itemStack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, java.util.List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // Adds a control hint, then TargetHelper's line for the stack's current target mode.
        list.add(net.minecraft.util.EnumChatFormatting.GRAY + "Shift+Right-click: Cycle target mode");
        pelvaro.Mathioks.TransformationsRealPackage.TargetHelper.addTargetModeTooltip(stack, list);
    }
}
