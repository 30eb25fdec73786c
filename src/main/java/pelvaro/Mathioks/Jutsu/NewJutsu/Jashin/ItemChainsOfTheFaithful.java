/*
 * A jutsu item that, when used, finds the nearest collidable living entity within 15 blocks. It
 * gives that entity Slowness and Weakness credited to the caster and then yanks it toward the
 * caster with a chat line and an anvil sound. With no target it only sends a message. The
 * constructor sets description, style, cooldown and chakra cost. loadData seeds config defaults
 * only for a missing category, then calls the parent.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemChainsOfTheFaithful extends JutsuItem {

    public ItemChainsOfTheFaithful() {
        this.description = "Chains of the Faithful: Drag the foe violently into Jashin’s embrace.";
        this.style = "Debuff";
        this.cooldown = 60;
        this.chakraBaseCost = 25;
    }


    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    @Override
    public void loadData() {
        if (configuration == null) {
            return;
        }

        if (excludeFromConfig()) {
            return; // Skip configuration
        }

        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // Unlike ItemBloodSacrifice, the seeded keys cover only cost, cooldown, style, description
        // and the ban flag, with no damage or scaling entries.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "");
            configuration.get(CONFIG_NAME, "B Cooldown", 300);
            configuration.get(CONFIG_NAME, "C Style", "Crowd Control");
            configuration.get(CONFIG_NAME, "D Description", "Drag the foe violently into Jashin’s embrace");
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 80);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.05);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (configuration.hasChanged()) {
                configuration.save();
            }
        }

        super.loadData();
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Nothing happens unless handleClick returns true.
        if (handleClick(stack, player, world)) {
            EntityLivingBase target = getLookTarget(player, world, 15D);
            if (target != null) {
                // Durations are in ticks: 120 is 6 seconds and 80 is 4 seconds. Amplifiers 3 and 1
                // mean levels IV and II.
                PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 120, 3)); // Slow
                PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76437_t.field_76415_H, 80, 1));  // Weakness

                // Pull
                Vec3 dir = Vec3.func_72443_a(
                        player.field_70165_t - target.field_70165_t,
                        player.field_70163_u + 1.2 - target.field_70163_u,
                        player.field_70161_v - target.field_70161_v
                ).func_72432_b();

                // The horizontal parts are scaled by 2.1 and the vertical part by 1.0, then added
                // to the target's existing motion. The example adds about -1.95 to X and 0.37 to
                // Y.
                target.field_70159_w += dir.field_72450_a * 2.1;
                target.field_70181_x += dir.field_72448_b * 1.0;
                target.field_70179_y += dir.field_72449_c * 2.1;
                // Flags the velocity as changed so the new motion is sent to clients, which is
                // what moves a player target.
                target.field_70133_I = true;

                player.func_146105_b(new ChatComponentText("§4Jashin's chains violently seize your prey!"));
                world.func_72956_a(player, "random.anvil_land", 0.6F, 0.6F);
            } else {
                player.func_146105_b(new ChatComponentText("§7The faithful find no sinner to bind."));
            }
        }

        return stack;
    }

    /**
     * The same selection as in ItemBloodSacrifice: the nearest collidable living entity by
     * distance from the player, other than the player. Ties are kept in loaded-list order.
     */
    private EntityLivingBase getLookTarget(EntityPlayer player, World world, double range) {
        Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end = start.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        MovingObjectPosition mop = world.func_72901_a(start, end, false);
        if (mop != null) {
            end = Vec3.func_72443_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
        }

        EntityLivingBase best = null;
        double bestDist = range + 1.0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityLivingBase && obj != player) {
                EntityLivingBase e = (EntityLivingBase) obj;
                double dist = e.func_70032_d(player);
                if (dist <= range && dist < bestDist && e.func_70067_L()) {
                    bestDist = dist;
                    best = e;
                }
            }
        }

        return best;
    }
}
