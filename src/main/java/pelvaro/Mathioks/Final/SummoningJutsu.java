/*
 * Runs a timed summoning cast whose whole state lives in the stack's NBT tag. A right-click that
 * passes handleClick sets start, records the caster's UUID and, if no cast is running, the
 * player's floored position as i, j, k. While start is set, each update of the stack in a player's
 * inventory advances counter. At 10 a 3x3 ring of summoning blocks is placed, from 55 to 65
 * particles burst and summonEntity runs on the server, at 75 the ring is removed, and at 80 the
 * cast goes idle.
 */
package pelvaro.Mathioks.Final;

import java.util.UUID;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class SummoningJutsu extends JutsuItem {

    /**
     * Runs on both client and server, which is why only the summon step below checks the side.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        
        // The tag is created before the player check, so any holder gets the idle defaults.
        if (stack.field_77990_d == null) {
            initializeNBT(stack);
        }
        
        // Only players can use summoning jutsu
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        
        NBTTagCompound nbt = stack.field_77990_d;
        boolean start = nbt.func_74767_n("start");
        int i = nbt.func_74762_e("i");
        int j = nbt.func_74762_e("j");
        int k = nbt.func_74762_e("k");
        int counter = nbt.func_74762_e("counter");

        if (start) {
            // Written back at once so the next update resumes from it; e.g. a stored 54 becomes 55
            // here and enters the summon window on this same call.
            counter++;
            nbt.func_74768_a("counter", counter);

            if (counter == 10) {
                setSummoningCircle(world, i, j, k);
            }

            // Removal at 75 comes after the last summon at 65, so the ring stays in place through
            // the whole window.
            if (counter == 75) {
                clearSummoningCircle(world, i, j, k);
            }

            // Eleven counts, 55 through 65 inclusive. Particles spawn on each, and on the server
            // summonEntity is called on each, so a subclass is reached eleven times per cast.
            if (counter >= 55 && counter <= 65) {
                generateExplosionParticles(world, i, j, k);
                if (!world.field_72995_K) { // field_72995_K = isRemote
                    summonEntity(world, i, j, k, (EntityPlayer) entity, stack);
                }
            }

            // Only start and counter are cleared. i, j, k stay until the next click, which
            // recaptures them because start is false again.
            if (counter == 80) {
                resetNBT(nbt);
            }
        }
    }

    protected void initializeNBT(ItemStack stack) {
        stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74757_a("start", false);
        stack.field_77990_d.func_74768_a("i", 0);
        stack.field_77990_d.func_74768_a("j", 0);
        stack.field_77990_d.func_74768_a("k", 0);
        stack.field_77990_d.func_74768_a("counter", 0);
    }

    protected void resetNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("start", false);
        nbt.func_74768_a("counter", 0);
    }

    /**
     * Builds a 3x3 ring at height j centred on (i, k): summoningMiddle in the centre, the Side
     * blocks on the four axis neighbours and the Corner blocks on the diagonals, e.g. (i+1, k-1)
     * gets summoningCorner1. A spot is filled only if func_147437_c reports air there.
     */
    protected void setSummoningCircle(World world, int i, int j, int k) {
        if (world.func_147437_c(i, j, k)) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k, ModBlocks.summoningMiddle);
        }
        if (world.func_147437_c(i + 1, j, k)) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, ModBlocks.summoningSide2);
        }
        if (world.func_147437_c(i + 1, j, k + 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, ModBlocks.summoningCorner2);
        }
        if (world.func_147437_c(i + 1, j, k - 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, ModBlocks.summoningCorner1);
        }
        if (world.func_147437_c(i, j, k - 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, ModBlocks.summoningSide1);
        }
        if (world.func_147437_c(i - 1, j, k - 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, ModBlocks.summoningCorner4);
        }
        if (world.func_147437_c(i - 1, j, k + 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, ModBlocks.summoningCorner3);
        }
        if (world.func_147437_c(i, j, k + 1)) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, ModBlocks.summoningSide3);
        }
        if (world.func_147437_c(i - 1, j, k)) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, ModBlocks.summoningSide4);
        }
    }

    /**
     * Each spot is set to air only if it still holds the exact piece setSummoningCircle would have
     * put there, so blocks that were already present, or that replaced a piece, survive.
     */
    protected void clearSummoningCircle(World world, int i, int j, int k) {
        if (world.func_147439_a(i, j, k) == ModBlocks.summoningMiddle) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i + 1, j, k) == ModBlocks.summoningSide2) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.summoningCorner2) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.summoningCorner1) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i, j, k - 1) == ModBlocks.summoningSide1) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.summoningCorner4) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.summoningCorner3) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i, j, k + 1) == ModBlocks.summoningSide3) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, Blocks.field_150350_a);
        }
        if (world.func_147439_a(i - 1, j, k) == ModBlocks.summoningSide4) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, Blocks.field_150350_a);
        }
    }

    /**
     * Scatters 200 explode particles over x and z in [i-1, i+1) and y in [j, j+1); e.g. nextFloat
     * 0.25 gives x = i - 0.5. The last three arguments are small Gaussian motions scaled by 0.02.
     */
    protected void generateExplosionParticles(World world, int i, int j, int k) {
        for (int count = 0; count < 200; count++) {
            double offsetX = field_77697_d.nextGaussian() * 0.02;
            double offsetY = field_77697_d.nextGaussian() * 0.02;
            double offsetZ = field_77697_d.nextGaussian() * 0.02;
            double particleX = i + field_77697_d.nextFloat() * 2.0 - 1.0;
            double particleY = j + field_77697_d.nextFloat();
            double particleZ = k + field_77697_d.nextFloat() * 2.0 - 1.0;
            world.func_72869_a("explode",
                particleX, particleY, particleZ, offsetX, offsetY, offsetZ);
        }
    }

    /**
     * Reached only on the server, once per count from 55 to 65, with the stored centre and the
     * holding player.
     */
    protected abstract void summonEntity(World world, int i, int j, int k, EntityPlayer player, ItemStack stack);

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            NBTTagCompound nbt = stack.field_77990_d;
            
            // Check if player already has a summoned entity
            if (nbt.func_74767_n("Summoned")) {
                // The refusal applies only to the player whose UUID this stack last stored, since
                // each successful click overwrites SummonerUUID.
                UUID summonerUUID = UUID.fromString(nbt.func_74779_i("SummonerUUID"));
                if (summonerUUID.equals(player.func_110124_au())) {
                    player.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "You already have a summoned entity!"));
                    return stack;
                }
            }
            
            // Proceed with summoning
            if (!nbt.func_74767_n("start")) {
                nbt.func_74768_a("i", MathHelper.func_76128_c(player.field_70165_t));
                nbt.func_74768_a("j", MathHelper.func_76128_c(player.field_70163_u));
                nbt.func_74768_a("k", MathHelper.func_76128_c(player.field_70161_v));
            }
            nbt.func_74757_a("start", true);
            
            // Store the summoner's UUID
            nbt.func_74778_a("SummonerUUID", player.func_110124_au().toString());
            
            // Player feedback
            player.func_146105_b(new net.minecraft.util.ChatComponentText(getSummonMessage()));
        }
        
        return stack;
    }

    protected abstract String getSummonMessage();
}
