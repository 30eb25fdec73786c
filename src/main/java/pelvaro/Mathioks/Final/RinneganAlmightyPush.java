/*
 * Sneak-using the item cycles the target mode that TargetHelper keeps on the stack. A normal use,
 * once handleClick lets it through, damages every entity that the current mode accepts within
 * getEffectScale blocks of the caster and pushes each one away from the caster. Both the reach and
 * the push strength grow with the caster's stats, and the tooltip shows the current mode.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.TargetHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class RinneganAlmightyPush extends JutsuItem {

    @Override
    protected boolean effectScalingJutsu() {
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        // Mode cycling returns before handleClick is reached, so changing mode never goes through
        // handleClick's checks.
        if (player.func_70093_af()) {
            TargetHelper.cycleMode(stack, player);
            return stack;
        }

        if (!handleClick(stack, player, world))
            return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int currentMode = TargetHelper.getMode(stack);
        // Push strength starts at 1.5 and rises by 0.01 for each 1000 ninjutsu, capped at 50; for
        // example, ninjutsu 5000 gives 1.5 + 5 * 0.01 = 1.55.
        double knockbackMultiplier = Math.min(1.5 + (props.getNinjutsu() / 1000) * 0.01, 50.0);

        double range = getEffectScale(props, stack);

        // The query box is a cube of side 2 * range centred on the caster. The distance check
        // below trims it to a sphere, so an entity at range on all three axes (about 1.73 * range
        // away) is skipped.
        List<Entity> list = world.func_72872_a(Entity.class,
            AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range,
                                       player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range));

        for (Entity entity : list) {

            if (!TargetHelper.shouldAffectEntity(entity, player, currentMode))
                continue;

            double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);

            if (d0 <= range) {
                entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));

                double dx = entity.field_70165_t - player.field_70165_t;
                double dy = entity.field_70163_u - player.field_70163_u;
                double dz = entity.field_70161_v - player.field_70161_v;

                // Dividing the offset by d0 turns it into a unit direction, so each target gains
                // the same speed, knockbackMultiplier, away from the caster whatever its distance,
                // plus 0.2 of extra upward lift.
                entity.field_70159_w += dx * knockbackMultiplier / d0;
                entity.field_70181_x += dy * knockbackMultiplier / d0 + 0.2;
                entity.field_70179_y += dz * knockbackMultiplier / d0;
            }
        }

        player.func_146105_b(new ChatComponentText("Shinra Tensei!"));

        return stack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        list.add(EnumChatFormatting.GRAY + "Shift+Right-click: Cycle target mode");
        TargetHelper.addTargetModeTooltip(stack, list);
    }
}
