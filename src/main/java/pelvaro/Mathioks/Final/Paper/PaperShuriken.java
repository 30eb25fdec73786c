package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Paper Shurikenjutsu
 *
 * Throws a flat piece of paper that deals damage on direct impact.
 *
 * Mastery: on every 10 levels of the jutsu the number of projectiles grows by
 * one, going from 1 projectile at level 0-9 up to 11 projectiles at level 100.
 * Extra projectiles are fanned out by ~3 degrees per slot so they feel like a
 * spread instead of a stack.
 */
public class PaperShuriken extends JutsuItem
{
    /** Maximum extra projectiles that can be added on top of the first one. */
    private static final int MAX_EXTRA_PROJECTILES = 10;

    /** Levels per extra projectile tier (10 levels => +1 projectile). */
    private static final int LEVELS_PER_PROJECTILE_TIER = 10;

    /** Horizontal fan angle in degrees between consecutive projectiles. */
    private static final float SPREAD_DEG_PER_SLOT = 3.0f;

    /** Throw velocity used when re-aiming fanned projectiles. */
    private static final float PROJECTILE_VELOCITY = 1.6f;

    /**
     * Number of projectiles thrown at a given jutsu level.
     * Base (level &lt; 10): 1
     * Level 10-19: 2, 20-29: 3, ... 90-99: 10, 100: 11
     */
    public static int projectileCountForLevel(int jutsuLevel)
    {
        // Integer division floors the level into tiers, then the clamp keeps extras in 0..10:
        // level 37 gives 3 extras (4 projectiles), level 250 still gives 11, and a negative level
        // gives 1.
        int extras = Math.max(0, Math.min(MAX_EXTRA_PROJECTILES, jutsuLevel / LEVELS_PER_PROJECTILE_TIER));
        return 1 + extras;
    }

    /**
     * Fires the whole fan in one call. Nothing is spawned when field_72995_K is true or when
     * handleClick returns false.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (!world.field_72995_K && handleClick(stack, player, world))
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Damage is computed once and every projectile carries the full value, so a fan of 11
            // can deal up to 11 times the single-hit damage.
            float damage = (float) getDamage(props, stack);
            int level = getJutsuLevel(stack);
            int count = projectileCountForLevel(level);

            // Fan logic:
            // For N projectiles, yaw offsets are centered around 0 and spaced
            // by SPREAD_DEG_PER_SLOT. With 1 projectile the offset list is [0].
            // With 2 projectiles the list is [-1.5, +1.5]. With 3, [-3, 0, 3]
            // and so on. This gives a symmetric fan regardless of count.
            float halfSpan = (count - 1) * 0.5f;

            // With count 4, halfSpan is 1.5 and the offsets are -4.5, -1.5, 1.5 and 4.5 degrees.
            // At 11 projectiles they run from -15 to +15.
            for (int i = 0; i < count; i++)
            {
                PaperShurikenEntity proj = new PaperShurikenEntity(world, player, damage);

                // A single projectile keeps the aim set in its constructor, including that call's
                // 1.0F last argument.
                if (count > 1)
                {
                    // Rotate the entity's outgoing velocity vector around Y.
                    float yawOffsetDeg = (i - halfSpan) * SPREAD_DEG_PER_SLOT;
                    float rad = yawOffsetDeg * (float) Math.PI / 180.0f;
                    float cos = MathHelper.func_76134_b(rad);
                    float sin = MathHelper.func_76126_a(rad);

                    // Capture the outgoing velocity the entity constructor already set.
                    double mx = proj.field_70159_w;
                    double mz = proj.field_70179_y;
                    // This is a 2D rotation in the X-Z plane. The vertical motion field_70181_x is
                    // passed through unchanged.
                    double rotX = mx * cos - mz * sin;
                    double rotZ = mx * sin + mz * cos;

                    // Re-aims at the same 1.6 speed the constructor uses, but with 0.0f as the
                    // last argument so fanned slots keep their exact spacing.
                    proj.func_70186_c(rotX, proj.field_70181_x, rotZ, PROJECTILE_VELOCITY, 0.0f);
                }

                world.func_72838_d(proj);
            }
        }
        return stack;
    }

    @Override
    public void loadData()
    {
        if (configuration == null) return;
        if (excludeFromConfig()) return;

        String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
        // Defaults are written only when the category is missing, so a config file that already
        // has this category never gains newly added keys.
        if (!configuration.hasCategory(CONFIG_NAME))
        {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Paper");
            configuration.get(CONFIG_NAME, "B Cooldown", 60);
            configuration.get(CONFIG_NAME, "C Style", "Ranged");
            // This text restates projectileCountForLevel, so change both together.
            configuration.get(CONFIG_NAME, "D Description", "Throws a flat paper shuriken. Mastery adds +1 projectile every 10 levels (up to 11 at level 100).");
            configuration.get(CONFIG_NAME, "E BaseDamage", 5.0);

            configuration.get(CONFIG_NAME, "F NinScaling", 0.02);
            configuration.get(CONFIG_NAME, "G TaiScaling", 0.0);
            configuration.get(CONFIG_NAME, "H GenScaling", 0.0);
            configuration.get(CONFIG_NAME, "I KenScaling", 0.0);
            configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.04);
            configuration.get(CONFIG_NAME, "K SummonScaling", 0.0);
            configuration.get(CONFIG_NAME, "L KinScaling", 0.015);
            configuration.get(CONFIG_NAME, "M SenScaling", 0.0);
            configuration.get(CONFIG_NAME, "N MedScaling", 0.0);

            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.015);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);

            configuration.get(CONFIG_NAME, "S EnableMastery", true);
            configuration.get(CONFIG_NAME, "T XPPerUse", 1);
            configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
            configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
            configuration.get(CONFIG_NAME, "W DamageCap", -1.0);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (configuration.hasChanged()) configuration.save();
        }
        // Runs whether or not defaults were just written.
        super.loadData();
    }
}
