/*
 * Item that summons a Kurousagi companion, either through a timed ritual run by its per-tick
 * inventory update or instantly through the base class's spawn hook. A right-click on the server
 * checks the player's summoning stat and the active-summon cap, then the base class's click
 * handling. It then stores the player's block position and a start flag in the stack's NBT. The
 * update reads that state each tick and counts ticks in NBT. It draws a 3 by 3 circle of summoning
 * blocks, bursts particles, spawns one tamed Kurousagi, removes the circle and resets at tick 80.
 * Every summon, from the ritual or the hook, takes the combat mode stored under one NBT key.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EasterSummon extends BaseSummonJutsuItem {

    /**
     * A missing key reads as 0. The update keeps 0 and 1 and rewrites any other stored value to 1,
     * so summons only ever receive 0 or 1.
     */
    private static final String MODE_KEY = "summonMode";

    /**
     * Values kept for the base class: summon type, cap settings and mastery per slot; the
     * right-click cap comes from getAllowedSummons with the jutsu level.
     */
    public EasterSummon() {
        this.maxSummons  = 3;
        this.baseSummons = 1;
        this.masteryPerSlot = 25.0;
        this.summonEntityClass = KurousagiEntity.class;
    }

    /**
     * Runs every tick while the stack sits in an inventory and drives the ritual from NBT. It
     * expects the holder to be a player, because the cast below is unchecked.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) {
        super.func_77663_a(stack, world, par3Entity, par4, par5);
        EntityPlayer player = (EntityPlayer) par3Entity;
        // The first tick with no tag seeds every ritual key. i, j and k are the ritual's centre
        // block, and counter is the number of ticks since the ritual started.
        if (player != null && stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("start", false);
            stack.field_77990_d.func_74757_a("startCounter", false);
            stack.field_77990_d.func_74757_a("Summoned", false);
            stack.field_77990_d.func_74768_a("i", 0);
            stack.field_77990_d.func_74768_a("j", 0);
            stack.field_77990_d.func_74768_a("k", 0);
            stack.field_77990_d.func_74768_a("counter", 0);
        }
        if (stack.field_77990_d != null) {
            // A stack seeded above has no mode key, so it reads 0 and keeps mode 0 until something
            // writes another value.
            int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
            if (mode != 1 && mode != 0) stack.field_77990_d.func_74768_a(MODE_KEY, 1);
        }

        // These locals are copies. Any change must be written back to NBT, as the counter,
        // Summoned and start updates do, or the next tick will not see it.
        boolean start = stack.field_77990_d.func_74767_n("start");
        boolean startCounter = stack.field_77990_d.func_74767_n("startCounter");
        boolean Summoned = stack.field_77990_d.func_74767_n("Summoned");
        int i = stack.field_77990_d.func_74762_e("i");
        int j = stack.field_77990_d.func_74762_e("j");
        int k = stack.field_77990_d.func_74762_e("k");
        int counter = stack.field_77990_d.func_74762_e("counter");

        // Ticks after the click: 10 middle block, 35 the eight surrounding blocks, 55 to 65
        // particles and spawn, 75 to 80 removal, 80 reset.
        if (start) {
            // Written back straight away, so the stored count rises by one for each tick this
            // update runs.
            ++counter;
            stack.field_77990_d.func_74768_a("counter", counter);
            if (counter == 10) {
                // Only air positions receive a block, so the circle never replaces terrain; a spot
                // that was occupied simply stays without its piece.
                if (world.func_147437_c(i, j, k)) {
                    JutsuLogic.setBlockWithoutReplacing(world,
                            i, j, k, ModBlocks.summoningMiddle);
                }
            }
            // With i as x and k as z, sides go to (+1,0), (0,-1), (0,+1), (-1,0) and corners to
            // the four diagonals, completing a 3 by 3 square around the centre.
            if (counter == 35) {
                if (world.func_147437_c(i + 1, j, k)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k, ModBlocks.summoningSide2);
                }
                if (world.func_147437_c(i + 1, j, k + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k + 1, ModBlocks.summoningCorner2);
                }
                if (world.func_147437_c(i + 1, j, k - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k - 1, ModBlocks.summoningCorner1);
                }
                if (world.func_147437_c(i, j, k - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i,
                            j, k - 1, ModBlocks.summoningSide1);
                }
                if (world.func_147437_c(i - 1, j, k - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k - 1, ModBlocks.summoningCorner4);
                }
                if (world.func_147437_c(i - 1, j, k + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k + 1, ModBlocks.summoningCorner3);
                }
                if (world.func_147437_c(i, j, k + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i,
                            j, k + 1, ModBlocks.summoningSide3);
                }
                if (world.func_147437_c(i - 1, j, k)) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k, ModBlocks.summoningSide4);
                }
            }
            // Runs on every tick from 75 through 80. Each position is cleared only if it still
            // holds the exact piece placed there. Spots skipped at placement because they were
            // occupied, and blocks changed since, are left alone.
            if (counter >= 75) {
                if (world.func_147439_a(i, j, k) == ModBlocks.summoningMiddle) {
                    JutsuLogic.setBlockWithoutReplacing(world,
                            i, j, k, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i + 1, j, k) == ModBlocks.summoningSide2) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.summoningCorner2) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k + 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.summoningCorner1) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            + 1, j, k - 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i, j, k - 1) == ModBlocks.summoningSide1) {
                    JutsuLogic.setBlockWithoutReplacing(world, i,
                            j, k - 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.summoningCorner4) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k - 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.summoningCorner3) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k + 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i, j, k + 1) == ModBlocks.summoningSide3) {
                    JutsuLogic.setBlockWithoutReplacing(world, i,
                            j, k + 1, Blocks.field_150350_a);
                }
                if (world.func_147439_a(i - 1, j, k) == ModBlocks.summoningSide4) {
                    JutsuLogic.setBlockWithoutReplacing(world, i
                            - 1, j, k, Blocks.field_150350_a);
                }
            }
            // An 11-tick window, 55 through 65: particles appear on every one of these ticks, but
            // the Summoned flag limits the world to one spawned entity.
            if (counter >= 55 && counter <= 65) {
                ExtendedPlayer props = ExtendedPlayer.get(player);

                // A fresh entity is built on every tick of the window. Only the one from the first
                // server tick is added to the world; the rest only supply their width and height
                // to the particle spread.
                KurousagiEntity fireball2 =
                        new KurousagiEntity(world, getDamage(props, stack));
                // One small Gaussian velocity, with a standard deviation of 0.02, is shared by all
                // the scattered particles of this tick.
                double d1 = field_77697_d.nextGaussian() * 0.02D;
                double d2 = field_77697_d.nextGaussian() * 0.02D;
                double d0 = field_77697_d.nextGaussian() * 0.02D;

                // With entity width w, x runs from i - w to i + w and z likewise around k. Height
                // runs from j to j plus the entity height. Thirteen such calls sit at this level.
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                // The next nine calls repeat the spread one block higher, so the burst covers two
                // heights.
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                world.func_72869_a(
                        "explode",
                        (double) i + (double) (field_77697_d
                                .nextFloat() * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, j + 1
                                + (double) (field_77697_d.nextFloat() * fireball2.field_70131_O),
                        k + (double) (field_77697_d.nextFloat()
                                * fireball2.field_70130_N * 2.0F)
                                - (double) fireball2.field_70130_N, d1, d2, d0);
                // Adds 200 motionless particles exactly at the integer centre coordinates.
                for (int o = 0; o < 200; o++) {
                    world.func_72869_a("explode", i, j, k, 0, 0, 0);
                }
                // Server-only and guarded by Summoned, which goes to NBT at once. Later ticks up
                // to 65 therefore skip the spawn until the reset at 80 clears it.
                if (!Summoned && !world.field_72995_K) {
                    // Placed at the integer centre, given the holder's UUID string as owner,
                    // marked tamed and handed the stack's stored combat mode before joining the
                    // world.
                    fireball2.func_70107_b(i, j, k);
                    fireball2.func_152115_b(((EntityPlayer) par3Entity)
                            .func_110124_au().toString());
                    fireball2.func_70903_f(true);
                    fireball2.setCombatMode(stack.field_77990_d.func_74762_e(MODE_KEY));
                    world.func_72838_d(fireball2);
                    Summoned = true;
                    stack.field_77990_d.func_74757_a("Summoned", Summoned);
                }
            }

            // Cleanup above has already run on this tick. Clearing start ends the update's ritual
            // branch, and zeroing the counter lets the next right-click begin a new ritual from 0.
            if (counter == 80) {
                Summoned = false;
                start = false;
                stack.field_77990_d.func_74757_a("Summoned", Summoned);
                stack.field_77990_d.func_74757_a("start", start);
                stack.field_77990_d.func_74768_a("counter", 0);
            }

        }

        // Runs every tick whatever the ritual state: while the stack's damage is below its
        // maximum, it drops by one per tick.
        if (stack.func_77960_j() < stack.func_77958_k()) {
            stack.func_77964_b(stack.func_77960_j() - 1);
        }
        if (par5 && (par3Entity instanceof EntityPlayer)) {
            EntityPlayer entityplayer = (EntityPlayer) par3Entity;

            if (stack.func_77960_j() > 0) {

            }
        }
        if ((stack.func_77960_j() < stack.func_77958_k())
                && ((par3Entity instanceof EntityPlayer))) {
            EntityPlayer entityplayer = (EntityPlayer) par3Entity;

            for (int cp = 0; cp <= 10; cp++) {
                double velocityY = field_77697_d.nextGaussian() * 0.02D;
                double velocityZ = field_77697_d.nextGaussian() * 0.02D;
                double velocityX = field_77697_d.nextGaussian() * 0.02D;
                double dx = entityplayer.field_70165_t;
                double dy = entityplayer.field_70163_u - 1.80D;
                double posZ = entityplayer.field_70161_v;


            }


        }
    }

    /**
     * Each refusal below returns the stack unchanged. Only a click that passes every check and
     * finds no ritual running stores a new centre and start flag.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // A stat of 149 is refused with a chat message; 150 or more passes.
        if (props.getSummoning() < 150) {
            player.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));
            return stack;
        }

        // Cap check
        int active = countActiveSummons(world, player);
        // Active Kurousagi are counted in the world for this player and compared with the
        // allowance for the stack's jutsu level. For example, 3 active of 3 allowed is refused,
        // and the message shows 3/3.
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Max Kurousagi active! ("
                            + active + "/" + allowed + ")"));
            return stack;
        }

        // The base class check runs after the stat and cap checks, so a refused summon costs no
        // chakra; a false result ends the click with no message from this method.
        if (!handleClick(stack, player, world)) return stack;

        // Start the summoning ritual at the player's position
        if (stack.field_77990_d.func_74767_n("start")) return stack;
        // Relies on the tag the inventory update seeds. Flooring picks the block under the player,
        // so x = -0.5 is stored as -1 and x = 4.9 as 4.
        stack.field_77990_d.func_74768_a("i", MathHelper.func_76128_c(player.field_70165_t));
        stack.field_77990_d.func_74768_a("j", MathHelper.func_76128_c(player.field_70163_u));
        stack.field_77990_d.func_74768_a("k", MathHelper.func_76128_c(player.field_70161_v));
        // From here the per-tick update takes over, counting from 0 because the counter was seeded
        // or reset to 0.
        stack.field_77990_d.func_74757_a("start", true);

        // Sent only after the ritual state is stored, so the message appears only for a ritual
        // that actually started.
        player.func_146105_b(new ChatComponentText("Summoning : Kurousagi!!!"));

        return stack;
    }

    /**
     * Base-class hook that spawns one Kurousagi at once at the player's position, with no ritual,
     * and reports success. Unlike the ritual spawn, it copes with a stack that has no tag by
     * leaving the combat mode unset.
     */
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        KurousagiEntity summon = new KurousagiEntity(world, getDamage(props, stack));
        summon.func_152115_b(player.func_110124_au().toString());
        summon.func_70903_f(true);
        if (stack.field_77990_d != null) {
            summon.setCombatMode(stack.field_77990_d.func_74762_e(MODE_KEY));
        }
        // Copies position and yaw from the player with pitch 0. Head and body yaw are then set to
        // the same value, so all three facings agree when the summon joins the world.
        summon.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v,
                player.field_70177_z, 0.0F);
        summon.field_70759_as = summon.field_70177_z;
        summon.field_70761_aq = summon.field_70177_z;
        world.func_72838_d(summon);
        return true;
    }

    /**
     * Client-only tooltip: the base class's lines first, then the summon summary built from the
     * mode key and the summon's display name.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        addSummonTooltip(list, stack, player, MODE_KEY, "Kurousagi");
    }
}
