/*
 * Summons illusion wolves around the caster, building on BaseSummonJutsuItem. The constructor sets
 * the base class's summon limits and the entity class it tracks. Right-click checks Genjutsu,
 * compares the live summon count with the level-based allowance, then runs handleClick and spawns
 * up to three wolves owned by the caster. spawnOneSummon is the base-class hook that adds one wolf
 * at the caster's own position.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityIllusionWolfKurama;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KuramaClanHerd extends BaseSummonJutsuItem {

    /**
     * This also equals the number of rows in the offsets table, so it cannot exceed 3 unless more
     * offsets are added.
     */
    private static final int WOLVES_PER_CAST = 3;

    /**
     * These values feed the base class's getAllowedSummons and countActiveSummons, which decide
     * how they combine.
     */
    public KuramaClanHerd() {
        this.maxSummons      = 10;
        this.baseSummons     = 3;
        this.masteryPerSlot  = 10.0;
        this.killMasteryXP   = 1;
        this.summonEntityClass = EntityIllusionWolfKurama.class;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);

        if (props.getGenjutsu() < 50) {
            player.func_146105_b(new ChatComponentText("You need at least 50 Genjutsu"));
            return stack;
        }

        int jutsuLevel = this.getJutsuLevel(stack);
        int allowed    = this.getAllowedSummons(jutsuLevel);
        int active     = countActiveSummons(world, player);

        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Max illusion wolves active! (" + active + "/" + allowed + ")"));
            return stack;
        }

        // handleClick runs after the Genjutsu and summon-cap checks, so a refused cast costs no
        // chakra.
        if (!this.handleClick(stack, player, world)) return stack;

        // Spawns only into the remaining room. For example, allowed 5 and active 4 give min(3, 1)
        // = 1 wolf, so one cast never passes the cap. Because active is below allowed at this
        // point, toSpawn is at least 1.
        int toSpawn = Math.min(WOLVES_PER_CAST, allowed - active);

        // One block toward +X, toward -X and toward +Z from the caster. The middle Y column is
        // never read.
        double[][] offsets = {
                {  1.0, 0.0, 0.0 },
                { -1.0, 0.0, 0.0 },
                {  0.0, 0.0, 1.0 }
        };

        for (int i = 0; i < toSpawn; i++) {
            spawnWolf(world, player, props, stack, offsets[i][0], offsets[i][2]);
        }

        // The self-damage of 3 is applied after the wolves are placed.
        player.func_70097_a(DamageSource.field_76376_m, (float) 3);
        player.func_146105_b(new ChatComponentText("Kurama-Style: Illusion Wolves-Herd!!"));

        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        spawnWolf(world, player, props, stack, 0, 0);
        // Always reports success to the base class.
        return true;
    }

    private void spawnWolf(World world, EntityPlayer player, ExtendedPlayer props,
                           ItemStack stack, double offsetX, double offsetZ) {
        EntityIllusionWolfKurama wolf = new EntityIllusionWolfKurama(world, this.getDamage(props, stack));
        // The wolf is tied to the caster by UUID string and marked tamed before it is positioned
        // and spawned.
        wolf.func_152115_b(player.func_110124_au().toString());
        wolf.func_70903_f(true);
        wolf.func_70080_a(
                player.field_70165_t + offsetX,
                player.field_70163_u,
                player.field_70161_v + offsetZ,
                player.field_70177_z, 0.0F
        );
        // Copies the wolf's yaw, which is the caster's yaw, into head and body rotation so the
        // wolf faces the caster's look direction as soon as it appears.
        wolf.field_70759_as = wolf.field_70177_z;
        wolf.field_70761_aq = wolf.field_70177_z;
        world.func_72838_d(wolf);
    }
}
