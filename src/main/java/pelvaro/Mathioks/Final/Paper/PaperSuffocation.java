package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Paper Suffocationjutsu
 *
 * A cast arms a volley of paper sheets: one {@link PaperSheetEntity} is
 * launched every 2 in-game ticks (0.10s) until 10 sheets have been released.
 * All sheets of one cast share a cast id stored on the ItemStack, so hits
 * from the same volley can be counted together.
 */
public class PaperSuffocation extends JutsuItem
{
    /** Total sheets launched per cast (the "ammo"). */
    public static final int VOLLEY_SIZE = 10;

    /** Game ticks between two consecutive shots (= 0.10s). */
    public static final int VOLLEY_INTERVAL_TICKS = 2;

    /** Threshold of hits from a single volley to trigger the Slowness debuff. */
    public static final int SLOWNESS_HIT_THRESHOLD = 5;

    /** Ticks a stuck sheet stays on the target before despawning. */
    public static final int STUCK_PAPER_LIFETIME_TICKS = 100;

    /** Default cooldown in ticks (15s). */
    public static final int DEFAULT_COOLDOWN_TICKS = 300;

    // NBT keys we store on the ItemStack.
    private static final String NBT_SHOTS_LEFT = "paperSuffocationShotsLeft";
    /**
     * Renaming any of these keys strands volleys already armed on existing stacks.
     */
    private static final String NBT_TICK_COUNTER = "paperSuffocationTick";
    private static final String NBT_CAST_ID = "paperSuffocationCastId";

    @Override
    public void loadData()
    {
        if (configuration == null) return;
        if (excludeFromConfig()) return;

        String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
        if (!configuration.hasCategory(CONFIG_NAME))
        {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Paper");
            configuration.get(CONFIG_NAME, "B Cooldown", DEFAULT_COOLDOWN_TICKS);
            configuration.get(CONFIG_NAME, "C Style", "Burst");
            configuration.get(CONFIG_NAME, "D Description", "Pelts the target with a 10-shot volley of paper sheets. Each sheet sticks to the target for 5 s. 5+ hits per cast inflict Slowness. Scales with Shurikenjutsu, Ninjutsu and Kinjutsu.");
            configuration.get(CONFIG_NAME, "E BaseDamage", 1.0);

            configuration.get(CONFIG_NAME, "F NinScaling", 0.008);
            configuration.get(CONFIG_NAME, "G TaiScaling", 0.0);
            configuration.get(CONFIG_NAME, "H GenScaling", 0.0);
            configuration.get(CONFIG_NAME, "I KenScaling", 0.0);
            configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.016);
            configuration.get(CONFIG_NAME, "K SummonScaling", 0.0);
            configuration.get(CONFIG_NAME, "L KinScaling", 0.006);
            configuration.get(CONFIG_NAME, "M SenScaling", 0.0);
            configuration.get(CONFIG_NAME, "N MedScaling", 0.0);

            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 90);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.03);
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
        super.loadData();
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Arms the volley only when field_72995_K is false and handleClick returns true. The
        // sheets themselves are fired from func_77663_a.
        if (!world.field_72995_K && handleClick(stack, player, world))
        {
            // Arm the volley. Each shot is fired by onUpdate below.
            // A cast id groups the VOLLEY_SIZE sheets so hits can be
            // counted for THIS cast only.
            NBTTagCompound tag = stack.field_77990_d;
            // Casting again mid-volley resets the ammo to 10 and gives a new cast id. Sheets
            // already in flight are then counted apart from the new ones.
            tag.func_74768_a(NBT_SHOTS_LEFT, VOLLEY_SIZE);
            // The counter restarts at 0, so the first sheet leaves 2 ticks after the cast.
            tag.func_74768_a(NBT_TICK_COUNTER, 0);
            // Mixes world time with the low half of the caster's UUID, so two players casting in
            // the same tick still get different ids.
            tag.func_74772_a(NBT_CAST_ID, world.func_82737_E() ^ player.func_110124_au().getLeastSignificantBits());
        }
        return stack;
    }

    /**
     * Runs every tick while the stack is in an inventory. The selected flag is not checked, so a
     * volley keeps firing after switching away.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        super.func_77663_a(stack, world, entity, slot, selected);
        if (world.field_72995_K) return;
        if (!(entity instanceof EntityPlayer)) return;
        if (stack.field_77990_d == null) return;

        int shotsLeft = stack.field_77990_d.func_74762_e(NBT_SHOTS_LEFT);
        // The counter advances only while shots remain. After the tenth shot this returns early
        // until the next cast.
        if (shotsLeft <= 0) return;

        int t = stack.field_77990_d.func_74762_e(NBT_TICK_COUNTER);
        t++;
        stack.field_77990_d.func_74768_a(NBT_TICK_COUNTER, t);

        // With an interval of 2, shots fire at t = 2, 4, ..., 20, so the volley ends 20 ticks (1
        // s) after the cast.
        if (t % VOLLEY_INTERVAL_TICKS != 0) return;

        EntityPlayer player = (EntityPlayer) entity;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        long castId = stack.field_77990_d.func_74763_f(NBT_CAST_ID);

        // Fire one paper sheet every interval (= 2 ticks => 0.10s => 100ms).
        PaperSheetEntity sheet = new PaperSheetEntity(world, player, (float) getDamage(props, stack), castId);
        // Damage is taken from getDamage at each shot, so stat changes during the volley affect
        // later sheets.
        world.func_72838_d(sheet);

        // The count is decremented after spawning, so an uninterrupted cast releases VOLLEY_SIZE
        // sheets.
        stack.field_77990_d.func_74768_a(NBT_SHOTS_LEFT, shotsLeft - 1);
    }
}
