/*
 * Paper clone summon jutsu. On a server-side right click it counts the live clones the player
 * already owns and compares that with the level-based cap. If handleClick then approves the cast,
 * it spawns one EntityPaperBunshin owned by the player at the player's position and yaw.
 * countOwnedClones scans the world's loaded entities and backs both the cap check and the
 * inherited countOwnedSummons. spawnOneSummon repeats the clone setup without the cap check,
 * handleClick or chat. loadData writes this jutsu's config defaults before the base class loads
 * them.
 */
package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class PaperBunshin extends JutsuItem {

    /**
     * Summon limits are kept in base-class fields; loadData copies them into the X3–X5 config
     * defaults, so changing them here only changes the defaults written into a new config
     * category.
     */
    public PaperBunshin() {
        maxSummons      = 12;
        baseSummons     = 3;
        masteryPerSlot  = 8.0;
    }

    @Override
    public void loadData() {
        if (this.configuration == null) return;
        if (this.excludeFromConfig()) return;

        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // Defaults are written only when the category is absent, so an existing config file keeps
        // its values; super.loadData still runs in both cases.
        if (!this.configuration.hasCategory(CONFIG_NAME)) {
            this.configuration.get(CONFIG_NAME, "A RequiredReleases",      "Paper");
            this.configuration.get(CONFIG_NAME, "B Cooldown",              600);
            this.configuration.get(CONFIG_NAME, "C Style",                 "Summon");
            this.configuration.get(CONFIG_NAME, "D Description",
                    "Summons a paper clone — short-lived combat assist.");

            this.configuration.get(CONFIG_NAME, "E BaseDamage",    22.0);
            this.configuration.get(CONFIG_NAME, "F NinScaling",    0.015);
            this.configuration.get(CONFIG_NAME, "G TaiScaling",    0.0);
            this.configuration.get(CONFIG_NAME, "H GenScaling",    0.0);
            this.configuration.get(CONFIG_NAME, "I KenScaling",    0.0);
            this.configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.03);
            this.configuration.get(CONFIG_NAME, "K SummonScaling", 0.025);
            this.configuration.get(CONFIG_NAME, "L KinScaling",    0.012);
            this.configuration.get(CONFIG_NAME, "M SenScaling",    0.0);
            this.configuration.get(CONFIG_NAME, "N MedScaling",    0.0);

            this.configuration.get(CONFIG_NAME, "O ChakraBaseCost",   100);
            this.configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.06);
            this.configuration.get(CONFIG_NAME, "Q SenBaseCost",       0);
            this.configuration.get(CONFIG_NAME, "R SenCostScaling",    0.0);

            this.configuration.get(CONFIG_NAME, "S EnableMastery",     true);
            this.configuration.get(CONFIG_NAME, "T XPPerUse",          1);
            this.configuration.get(CONFIG_NAME, "U XP Per Convert",    1);
            this.configuration.get(CONFIG_NAME, "V JP Per Convert",    1);
            this.configuration.get(CONFIG_NAME, "W CloneLifetime",     600);
            this.configuration.get(CONFIG_NAME, "X DamageCap",         -1.0);
            this.configuration.get(CONFIG_NAME, "X2 HealthScaling",    0.3);
            this.configuration.get(CONFIG_NAME, "X3 MaxSummons",       maxSummons);
            this.configuration.get(CONFIG_NAME, "X4 BaseSummons",      baseSummons);
            this.configuration.get(CONFIG_NAME, "X5 masteryPerSlot",   masteryPerSlot);
            this.configuration.get(CONFIG_NAME, "Z JutsuBanned",       false);

            if (this.configuration.hasChanged()) {
                this.configuration.save();
            }
        }
        super.loadData();
    }

    @Override protected boolean summonJutsu() { return true; }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);

        int level = getJutsuLevel(stack);
        int active = countOwnedClones(world, player);
        int allowed = getAllowedSummons(level);

        // Example: if getAllowedSummons returns 3 and three clones are alive, the player sees
        // "(3/3)" and the stack comes back with nothing spawned.
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Max paper clones active! ("
                            + active + "/" + allowed + ")"));
            return stack;
        }

        // handleClick decides whether the cast goes ahead; a false return leaves the stack
        // unchanged. It comes after the cap check, so a refused cast costs no chakra.
        if (!handleClick(stack, player, world)) return stack;

        // Damage is computed once here from the player's stats and the stack, then handed to the
        // clone's constructor.
        EntityPaperBunshin clone = new EntityPaperBunshin(world, getDamage(props, stack));
        // The owner is stored as the UUID string; countOwnedClones compares against the same
        // string form, so the two must stay in step.
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        // The clone spawns at the caster's exact position and yaw with pitch 0; head and body yaw
        // are set to that yaw as well, so the clone faces the caster's direction rather than a
        // default rotation.
        clone.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0f);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;

        // Clones dissipate after cloneLifetime ticks.
        if (cloneLifetime > 0) {
            clone.setMaxLifetimeTicks(cloneLifetime);
        }

        world.func_72838_d(clone);
        player.func_146105_b(new ChatComponentText("Paper Clone Jutsu!"));
        return stack;
    }

    private int countOwnedClones(World w, EntityPlayer player) {
        int count = 0;
        // Walks every loaded entity in the world, so the cost grows with the entity count; dead
        // clones, non-tameable entities and clones without an owner are skipped.
        for (Object obj : w.field_72996_f) {
            if (obj instanceof EntityPaperBunshin) {
                Entity e = (Entity) obj;
                if (!e.func_70089_S()) continue;
                if (!(e instanceof EntityTameable)) continue;
                String owner = ((EntityTameable) e).func_152113_b();
                if (owner == null) continue;
                if (owner.equals(player.func_110124_au().toString())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * This base-class hook delegates to the same scan, so both counts cover the same clones.
     */
    @Override
    public int countOwnedSummons(World world, EntityPlayer player) {
        return countOwnedClones(world, player);
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        EntityPaperBunshin e  = new EntityPaperBunshin(world, getDamage(props, stack));
        e.func_152115_b(player.func_110124_au().toString());
        e.func_70903_f(true);
        e.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0f);
        e.field_70759_as = e.field_70177_z;
        e.field_70761_aq = e.field_70177_z;
        if (cloneLifetime > 0) e.setMaxLifetimeTicks(cloneLifetime);
        world.func_72838_d(e);
        return true;
    }
}
