/*
 * Runs a timed summoning cast whose state lives entirely in the item stack's NBT. A click checks
 * the caster's summoning level and the stack's cooldown, records the floored player position and
 * sets the start flag. The per-tick update then counts up, builds and removes blocks around that
 * position, and inside a window either spawns the summon or refreshes an existing owned one, once
 * per cast through the Summoned flag. At tick 80 the state is cleared. Subclasses only give the
 * name, the level and the entity class.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Base for the big summon scrolls that build a summoning circle on the ground
 * and then spawn a tamed summon owned by the caster. The circle is built at
 * ticks 10 and 35, the summon appears during ticks 55-65, the circle is
 * removed from tick 75 and the cast resets at tick 80. Subclasses supply the
 * name, the required summoning level and the summon entity.
 */
public abstract class AbstractBigSummonJutsu extends JutsuItem {

    @Override
    protected boolean summonJutsu() { return true; }

    /** Display name used in the "Summoning : X!!!" chat line. */
    protected abstract String getSummonName();

    /** Minimum ExtendedPlayer.getSummoning() required to cast. */
    protected abstract int getRequiredSummoningLevel();

    /**
     * Build a fresh instance of the summon. The base handles position,
     * owner and taming.
     *
     * @param ownerDamage the caster's computed jutsu damage; the base adds
     *                    {@link JutsuItem#healthScaling} times this to the
     *                    summon's max health.
     */
    protected abstract AbstractBigSummonEntity createSummonEntity(World world, double ownerDamage);

    /** Concrete class of the summon, used to find an existing instance. */
    protected abstract Class<? extends AbstractBigSummonEntity> getSummonEntityClass();

    /**
     * Called each tick while the stack is held in an inventory; only a player holder drives the
     * cast.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean inHand) {
        super.func_77663_a(stack, world, entity, slotIndex, inHand);
        if (!(entity instanceof EntityPlayer)) return;

        // Creates the state tag on the first tick; the click handler writes the position and start
        // flag into this same tag.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("start", false);
            stack.field_77990_d.func_74757_a("Summoned", false);
            stack.field_77990_d.func_74768_a("i", 0);
            stack.field_77990_d.func_74768_a("j", 0);
            stack.field_77990_d.func_74768_a("k", 0);
            stack.field_77990_d.func_74768_a("counter", 0);
        }

        boolean start = stack.field_77990_d.func_74767_n("start");
        // While idle, the stack's damage value is counted down by one per tick; the click handler
        // only casts when it reads 0, so this countdown acts as the cooldown.
        if (!start) {
            if (stack.func_77960_j() < stack.func_77958_k()) {
                stack.func_77964_b(stack.func_77960_j() - 1);
            }
            return;
        }

        boolean summoned = stack.field_77990_d.func_74767_n("Summoned");
        int i = stack.field_77990_d.func_74762_e("i");
        int j = stack.field_77990_d.func_74762_e("j");
        int k = stack.field_77990_d.func_74762_e("k");
        int counter = stack.field_77990_d.func_74762_e("counter");
        // The counter is stored before any stage runs, so the first active tick sees 1 and each
        // stage below fires a fixed number of ticks after the click.
        counter++;
        stack.field_77990_d.func_74768_a("counter", counter);

        // The centre piece goes in only if func_147437_c accepts its cell, the same test
        // placeSummoningCircle applies to each outer cell.
        if (counter == 10 && world.func_147437_c(i, j, k)) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k, ModBlocks.summoningMiddle);
        }
        if (counter == 35) {
            placeSummoningCircle(world, i, j, k);
        }
        // Runs on every tick from 75 through 80 and only removes blocks that still hold their
        // expected piece, so repeating it does no harm.
        if (counter >= 75) {
            removeSummoningCircle(world, i, j, k);
        }

        // Particles appear on each of the 11 ticks in this window, while the Summoned guard limits
        // the spawn itself to at most once per cast.
        if (counter >= 55 && counter <= 65) {
            spawnSummonParticles(world, i, j, k);
            if (!summoned && !world.field_72995_K) {
                EntityPlayer player = (EntityPlayer) entity;
                ExtendedPlayer props = ExtendedPlayer.get(player);
                double damage = getDamage(props, stack);

                // Only one summon of this class is kept per owner: a re-cast reuses the loaded one
                // instead of adding another.
                AbstractBigSummonEntity existing = findExistingSummon(world, player);
                if (existing != null) {
                    // Re-cast: restore HP and reset its age instead of
                    // spawning a duplicate.
                    existing.func_70606_j(existing.func_110138_aP());
                    existing.field_70173_aa = 0;
                } else {
                    AbstractBigSummonEntity summon = createSummonEntity(world, damage);
                    // Add damage-based health scaling on top of the
                    // entity's base max health.
                    double finalMax = summon.func_110138_aP();
                    // Example: a base maximum of 100, damage 20 and healthScaling 0.5 give 110;
                    // with healthScaling at 0 or below, the base maximum is kept.
                    if (healthScaling > 0.0D) finalMax += damage * healthScaling;
                    // The attribute and current health are only rewritten when the value changed,
                    // so an unscaled summon keeps its defaults.
                    if (finalMax != summon.func_110138_aP()) {
                        summon.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalMax);
                        summon.func_70606_j((float) finalMax);
                    }
                    // The summon is placed at the integer corner of the centre cell, not at its
                    // middle.
                    summon.func_70107_b(i, j, k);
                    // The owner is recorded as the caster's UUID string, and the summon is then
                    // marked tamed before it is added to the world.
                    summon.func_152115_b(player.func_110124_au().toString());
                    summon.func_70903_f(true);
                    world.func_72838_d(summon);
                }
                // Stored at once so the remaining ticks of the window skip the spawn.
                summoned = true;
                stack.field_77990_d.func_74757_a("Summoned", summoned);
            }
        }

        // Clearing start sends later ticks back to the idle path, and clearing Summoned lets the
        // next cast spawn again; the stored position is left for the next click to overwrite.
        if (counter == 80) {
            stack.field_77990_d.func_74757_a("Summoned", false);
            stack.field_77990_d.func_74757_a("start", false);
            stack.field_77990_d.func_74768_a("counter", 0);
        }

        // The cooldown keeps counting down during the cast as well.
        if (stack.func_77960_j() < stack.func_77958_k()) {
            stack.func_77964_b(stack.func_77960_j() - 1);
        }
    }

    /**
     * A cast needs handleClick to accept, enough summoning skill and a stack damage of 0; each of
     * the last two failures sends its own chat line, while a refused handleClick returns here
     * without a message.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getSummoning() >= getRequiredSummoningLevel()) {
                if (stack.func_77960_j() == 0) {
                    // Uses floor, not truncation: x = -0.5 gives -1, so the circle centres on the
                    // block the player stands in.
                    stack.field_77990_d.func_74768_a("i", MathHelper.func_76128_c(player.field_70165_t));
                    stack.field_77990_d.func_74768_a("j", MathHelper.func_76128_c(player.field_70163_u));
                    stack.field_77990_d.func_74768_a("k", MathHelper.func_76128_c(player.field_70161_v));
                    stack.field_77990_d.func_74757_a("start", true);
                    player.func_146105_b(new ChatComponentText("Summoning : " + getSummonName() + "!!!"));
                    // The cooldown added here is what the per-tick countdown must bring back to 0
                    // before another cast is allowed.
                    stack.func_77972_a(cooldown, player);
                } else {
                    player.func_146105_b(new ChatComponentText("You cannot summon this creature yet!"));
                }
            } else {
                player.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));
            }
        }
        return stack;
    }

    /**
     * Returns 1 if the player already owns a loaded summon of this scroll's
     * entity class, otherwise 0.
     */
    @Override
    public int countOwnedSummons(World world, EntityPlayer player) {
        return findExistingSummon(world, player) != null ? 1 : 0;
    }

    /**
     * Find a loaded summon of this scroll's entity class owned by
     * {@code player}. Returns null when none is loaded.
     */
    protected AbstractBigSummonEntity findExistingSummon(World world, EntityPlayer player) {
        // Scans the loaded entities in order and returns the first whose class matches and whose
        // owner is the same player object; a summon that is not loaded is not found, so a re-cast
        // then spawns a new one.
        Class<? extends AbstractBigSummonEntity> clazz = getSummonEntityClass();
        for (Object obj : world.field_72996_f) {
            if (clazz.isInstance(obj)) {
                AbstractBigSummonEntity summon = (AbstractBigSummonEntity) obj;
                if (summon.func_70902_q() == player) return summon;
            }
        }
        return null;
    }

    /**
     * Fills the eight cells around the centre at the same height, each with its own side or corner
     * piece and only where func_147437_c accepts the cell, so existing blocks stay as they are.
     */
    private void placeSummoningCircle(World world, int i, int j, int k) {
        if (world.func_147437_c(i + 1, j, k))     JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k,     ModBlocks.summoningSide2);
        if (world.func_147437_c(i + 1, j, k + 1)) JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, ModBlocks.summoningCorner2);
        if (world.func_147437_c(i + 1, j, k - 1)) JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, ModBlocks.summoningCorner1);
        if (world.func_147437_c(i, j, k - 1))     JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1,     ModBlocks.summoningSide1);
        if (world.func_147437_c(i - 1, j, k - 1)) JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, ModBlocks.summoningCorner4);
        if (world.func_147437_c(i - 1, j, k + 1)) JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, ModBlocks.summoningCorner3);
        if (world.func_147437_c(i, j, k + 1))     JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1,     ModBlocks.summoningSide3);
        if (world.func_147437_c(i - 1, j, k))     JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k,     ModBlocks.summoningSide4);
    }

    /**
     * Covers the centre as well as the ring, and clears each cell only if it still holds the
     * matching piece.
     */
    private void removeSummoningCircle(World world, int i, int j, int k) {
        if (world.func_147439_a(i, j, k) == ModBlocks.summoningMiddle)    JutsuLogic.setBlockWithoutReplacing(world, i, j, k,     Blocks.field_150350_a);
        if (world.func_147439_a(i + 1, j, k) == ModBlocks.summoningSide2)    JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k,     Blocks.field_150350_a);
        if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.summoningCorner2) JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, Blocks.field_150350_a);
        if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.summoningCorner1) JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, Blocks.field_150350_a);
        if (world.func_147439_a(i, j, k - 1) == ModBlocks.summoningSide1)    JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1,     Blocks.field_150350_a);
        if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.summoningCorner4) JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, Blocks.field_150350_a);
        if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.summoningCorner3) JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, Blocks.field_150350_a);
        if (world.func_147439_a(i, j, k + 1) == ModBlocks.summoningSide3)    JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1,     Blocks.field_150350_a);
        if (world.func_147439_a(i - 1, j, k) == ModBlocks.summoningSide4)    JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k,     Blocks.field_150350_a);
    }

    /**
     * Ten particles per call, scattered from 3 blocks either side of the centre cell's corner and
     * up to 4 blocks above it, each with a small random drift.
     */
    private void spawnSummonParticles(World world, int i, int j, int k) {
        for (int p = 0; p < 10; p++) {
            double d0 = field_77697_d.nextGaussian() * 0.02D;
            double d1 = field_77697_d.nextGaussian() * 0.02D;
            double d2 = field_77697_d.nextGaussian() * 0.02D;
            world.func_72869_a("explode",
                    i + field_77697_d.nextFloat() * 6.0F - 3.0F,
                    j + field_77697_d.nextFloat() * 4.0F,
                    k + field_77697_d.nextFloat() * 6.0F - 3.0F,
                    d0, d1, d2);
        }
    }
}
