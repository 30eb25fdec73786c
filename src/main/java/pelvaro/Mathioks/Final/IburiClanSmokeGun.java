package pelvaro.Mathioks.Final;

import java.util.WeakHashMap;
import java.util.Map;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.EntitySmokeGun;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Casts a smoke projectile through handleClick. The static helpers add a separate wall-clock
 * cooldown.
 */
public class IburiClanSmokeGun extends JutsuItem {

    // Default cooldown in milliseconds (5 seconds)
    private static final long DEFAULT_COOLDOWN = 5000L;

    // Map to store cooldowns for each player/mob
    private static final Map<EntityLivingBase, Long> cooldowns = new WeakHashMap<>();

    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (this.handleClick(stack, player, world)) {
            
            ExtendedPlayer props = ExtendedPlayer.get(player);
                // Unlike useJutsu, this path has no side check and no static cooldown; it relies
                // on handleClick alone.
                world.func_72838_d(new EntitySmokeGun(world, player, getDamage(props,stack))); 
            }

        return stack;
    }

    /**
     * Checks if the caster can use the jutsu.
     * 
     * @param caster The entity attempting to use the jutsu.
     * @param cooldownMillis The cooldown duration in milliseconds.
     * @return True if the jutsu can be used, false otherwise.
     */
    private static boolean canUseJutsu(EntityLivingBase caster, long cooldownMillis) {
        long currentTime = System.currentTimeMillis();
        long lastUseTime = cooldowns.getOrDefault(caster, 0L);
        // A caster with no entry defaults to 0, so their first use always passes.
        return (currentTime - lastUseTime) >= cooldownMillis;
    }

    /**
     * Uses the Smoke Gun jutsu, spawns the projectile and sets a cooldown.
     * 
     * @param world The world in which the jutsu is cast.
     * @param caster The entity using the jutsu.
     * @param damage The base damage of the projectile.
     * @param cooldownMillis The cooldown duration in milliseconds.
     * @return True if the jutsu was used, false if it's on cooldown.
     */
    public static boolean useJutsu(World world, EntityLivingBase caster, double damage, long cooldownMillis) {
        if (!canUseJutsu(caster, cooldownMillis)) {
            return false;
        }

        // Spawn the projectile and cast the jutsu
        if (!world.field_72995_K) { // Ensure it's server-side
            // EntitySmokeGun takes any living thrower, so players and mobs alike can cast it.
            world.func_72838_d(new EntitySmokeGun(world, caster, damage));
        }
        
        // Update cooldown
        cooldowns.put(caster, System.currentTimeMillis());
        return true;
    }

    /**
     * Overload with default cooldown of 5 seconds.
     */
    public static boolean useJutsu(World world, EntityLivingBase caster, double damage) {
        return useJutsu(world, caster, damage, DEFAULT_COOLDOWN);
    }
}
