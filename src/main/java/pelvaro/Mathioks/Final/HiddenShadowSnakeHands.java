/*
 * Provides a melee jutsu item that, on a player's swing, strikes every living entity whose box
 * meets a ray of MAX_REACH blocks along lookVec. loadData lets super.loadData fill the stats
 * first. Only when the loaded style is "Summon" does it replace them with fixed Melee values and
 * write those back to the configuration. onEntitySwing checks chakra, then, where field_72995_K is
 * false, collects targets through findTargetsInReach. If any exist and handleClick accepts, it
 * damages each one and applies a potion effect with the player as cause.
 */
package pelvaro.Mathioks.Final;

import java.util.ArrayList;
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
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class HiddenShadowSnakeHands extends JutsuItem {
    
    /**
     * Used three ways: to place the ray's end point, to stretch the candidate search box, and as
     * the cap on eye-to-hit distance.
     */
    private static final double MAX_REACH = 7.0; // 7 blocks reach
    private static final int SLOWNESS_DURATION = 60; // 3 seconds in ticks
    private static final int SLOWNESS_AMPLIFIER = 1; // Slowness II
    
    @Override
    public void loadData() {
        super.loadData();
        
        // Reads the style left by super.loadData; the block sets style to "Melee", so this branch
        // fires only while the loaded value is still "Summon".
        if ("Summon".equalsIgnoreCase(style)) {
            
            this.cooldown = 40;
            this.style = "Melee";
            this.description = "Strike all enemies in front of you with serpents, dealing damage and slowing them. Extended reach.";
            this.baseDamage = 5.0;
            this.ninScaling = 0.0;
            this.taiScaling = 0.0;
            this.genScaling = 0.0;
            this.kenScaling = 0.0;
            this.shurikenScaling = 0.0;
            this.summonScaling = 0.03;
            this.kinScaling = 0.0005;
            this.senScaling = 0.0;
            this.medScaling = 0.0;
            this.chakraBaseCost = 75;
            this.chakraCostScaling = 0.015;

            // Each get() supplies its default only when the key is absent, and set() then
            // overwrites it, so these hard-coded values replace whatever the configuration held
            // for these keys.
            if (configuration != null && !excludeFromConfig()) {
                String configName = this.getClass().getSimpleName().toLowerCase();
                configuration.get(configName, "B Cooldown", 40).set(this.cooldown);
                configuration.get(configName, "C Style", "Melee").set(this.style);
                configuration.get(configName, "D Description", "").set(this.description);
                configuration.get(configName, "E BaseDamage", 5.0).set(this.baseDamage);
                configuration.get(configName, "F NinScaling", 0.0).set(this.ninScaling);
                configuration.get(configName, "G TaiScaling", 0.0).set(this.taiScaling);
                configuration.get(configName, "H GenScaling", 0.0).set(this.genScaling);
                configuration.get(configName, "I KenScaling", 0.0).set(this.kenScaling);
                configuration.get(configName, "J ShurikenScaling", 0.0).set(this.shurikenScaling);
                configuration.get(configName, "K SummonScaling", 0.03).set(this.summonScaling);
                configuration.get(configName, "L KinScaling", 0.0005).set(this.kinScaling);
                configuration.get(configName, "M SenScaling", 0.0).set(this.senScaling);
                configuration.get(configName, "N MedScaling", 0.0).set(this.medScaling);
                configuration.get(configName, "O ChakraBaseCost", 75).set(this.chakraBaseCost);
                configuration.get(configName, "P ChakraCostScaling", 0.015).set(this.chakraCostScaling);
                
                // Saving is skipped when every set() left the stored value unchanged.
                if (configuration.hasChanged()) {
                    configuration.save();
                }
            }
        }
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        if (!(entityLiving instanceof EntityPlayer)) {
            return false;
        }
        EntityPlayer player = (EntityPlayer) entityLiving;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // A player short on chakra gets true back, the only path that returns true, and nothing
        // else runs.
        if (props.getCurrentChakra() < getChakraRequirement(props, stack)) {
            return true;
        }
        
        // Targeting and damage happen only where field_72995_K is false; otherwise the swing just
        // returns false.
        if (!player.field_70170_p.field_72995_K) {
            List<EntityLivingBase> targets = findTargetsInReach(player, MAX_REACH);
            
            // handleClick is reached only when something is in reach, so a swing at empty air
            // never calls it.
            if (!targets.isEmpty() && handleClick(stack, player, player.field_70170_p)) {
                // Damage is computed once, and every target takes the same amount.
                float damage = (float) getDamage(props, stack);
                for (EntityLivingBase target : targets) {
                    target.func_70097_a(DamageSource.func_76365_a(player), damage);
                    // A new PotionEffect (60 ticks, amplifier 1) is built per target and applied
                    // through PotionEffectUtils with the swinging player as cause.
                    PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76421_d.field_76415_H, SLOWNESS_DURATION, SLOWNESS_AMPLIFIER));
                }
            }
        }

        return false;
    }

    /**
     * Returns true for every entity without dealing damage; damage comes only from onEntitySwing.
     */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {

        return true;
    }
    
    private List<EntityLivingBase> findTargetsInReach(EntityPlayer player, double maxReach) {
        Vec3 eyePos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();
        // End point is the start plus lookVec scaled by maxReach; e.g. start (10, 65.6, 20) and
        // look (0, 0, 1) give (10, 65.6, 27).
        Vec3 endPos = Vec3.func_72443_a(
            eyePos.field_72450_a + lookVec.field_72450_a * maxReach,
            eyePos.field_72448_b + lookVec.field_72448_b * maxReach,
            eyePos.field_72449_c + lookVec.field_72449_c * maxReach
        );
 
        double expand = 1.0;
        // This box only narrows the candidate list: the player's box is grown by the look offset
        // and then by expand on each axis, and the exact test is the ray check in the loop.
        AxisAlignedBB searchBox = player.field_70121_D.func_72321_a(
            lookVec.field_72450_a * maxReach,
            lookVec.field_72448_b * maxReach,
            lookVec.field_72449_c * maxReach
        ).func_72314_b(expand, expand, expand);

        // Results can include any entity type, so the loop keeps only EntityLivingBase instances
        // for which func_70089_S is true.
        List entities = player.field_70170_p.func_72839_b(player, searchBox);
        List<EntityLivingBase> hits = new ArrayList<>();
        
        for (Object obj : entities) {
            if (!(obj instanceof EntityLivingBase)) {
                continue;
            }
            
            EntityLivingBase entity = (EntityLivingBase) obj;

            if (!entity.func_70089_S()) {
                continue;
            }

            // Each box is inflated by the entity's own func_70111_Y before the ray test.
            float border = entity.func_70111_Y();
            AxisAlignedBB entityBB = entity.field_70121_D.func_72314_b(border, border, border);

            // A null result means the segment from eyePos to endPos misses the inflated box.
            MovingObjectPosition hit = entityBB.func_72327_a(eyePos, endPos);
            if (hit != null) {
                // Distance runs from eyePos to the hit point; every entity within maxReach is
                // kept, with no limit on count and no ordering.
                double dist = eyePos.func_72438_d(hit.field_72307_f);
                if (dist <= maxReach) {
                    hits.add(entity);
                }
            }
        }
        
        return hits;
    }
}
