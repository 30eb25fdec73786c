/*
 * Builds a three-by-three ring of blocks around the spot where the player used the item, then
 * restores the player's health while they stand on the ring's centre block. Using the item saves
 * the player's floored position and sets the start and Standby flags in the stack's NBT. Each
 * server-side update then raises a counter that places one block every 10 counts and ends
 * placement at 100. After that, each update checks the block under the player and either heals
 * them or clears the ring and drops Standby.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncDeathPossessionMessage;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class DeathPossession extends JutsuItem {

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isSelected) {
        super.func_77663_a(itemStack, world, entity, slot, isSelected);

        // Runs only when the world is not remote, so NBT changes, block placement and sync packets
        // happen on the server alone.
        if (!world.field_72995_K) {
            EntityPlayer player = (EntityPlayer) entity;
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // A stack without NBT gets defaults on its first update, so the reads below always
            // find a tag; stacks that already carry a tag are left unchanged.
            if (itemStack.field_77990_d == null) {
                itemStack.field_77990_d = new NBTTagCompound();
                itemStack.field_77990_d.func_74778_a("OwnerUUID", player.func_110124_au().toString());
                itemStack.field_77990_d.func_74757_a("start", false);
                itemStack.field_77990_d.func_74757_a("Standby", false);
                itemStack.field_77990_d.func_74768_a("i", 0);
                itemStack.field_77990_d.func_74768_a("j", 0);
                itemStack.field_77990_d.func_74768_a("k", 0);
                itemStack.field_77990_d.func_74768_a("counter", 0);
            }

            boolean start = itemStack.field_77990_d.func_74767_n("start");
            boolean standby = itemStack.field_77990_d.func_74767_n("Standby");
            int counter = itemStack.field_77990_d.func_74762_e("counter");
            int i = itemStack.field_77990_d.func_74762_e("i");
            int j = itemStack.field_77990_d.func_74762_e("j");
            int k = itemStack.field_77990_d.func_74762_e("k");

            // While placement runs, start is true, so this circle check waits until the counter
            // reaches 100, after the centre block has been placed at 90.
            if (standby && !start) {
                if (!isPlayerOnDeathPossessionBlocks(player)) {
                    // Uses the position saved at activation rather than the player's current one,
                    // so the ring is cleared where it was built.
                    resetDeathPossession(world, player, props, i, j, k);
                    itemStack.field_77990_d.func_74757_a("Standby", false);
                } else {
                    healPlayer(player, props);
                }
            }

            // The counter is raised before placement, so the first update after activation gives 1
            // and the first block appears on the tenth update.
            if (start) {
                counter++;
                itemStack.field_77990_d.func_74768_a("counter", counter);
                placeDeathPossessionBlocks(world, i, j, k, counter, itemStack);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (handleClick(itemStack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // Flooring picks the block the player occupies (x = -3.4 gives -4); the ring is
            // centred on this point at the player's floored height.
            itemStack.field_77990_d.func_74768_a("i", MathHelper.func_76128_c(player.field_70165_t));
            itemStack.field_77990_d.func_74768_a("j", MathHelper.func_76128_c(player.field_70163_u));
            itemStack.field_77990_d.func_74768_a("k", MathHelper.func_76128_c(player.field_70161_v));
            itemStack.field_77990_d.func_74757_a("start", true);
            // Standby stays true after placement ends. It is cleared when the player leaves the
            // circle, so the leave message is sent once.
            itemStack.field_77990_d.func_74757_a("Standby", true);

            player.func_146105_b(new ChatComponentText("Curse Technique: Death Controlling Possessed Blood!!"));
        }
        return itemStack;
    }

    /**
     * Compares the block at the player's floored x and z, at their y minus the entity's vertical
     * offset, with the centre block type; only the centre counts, not the ring.
     */
    private boolean isPlayerOnDeathPossessionBlocks(EntityPlayer player) {
        return player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t),
            MathHelper.func_76128_c(player.field_70163_u - player.field_70129_M),
            MathHelper.func_76128_c(player.field_70161_v)) == ModBlocks.DeathPossessionMM;
    }

    private void resetDeathPossession(World world, EntityPlayer player, ExtendedPlayer props, int i, int j, int k) {
        // Only a state of 2 is lowered to 1 and synced, so a repeated call sends no extra packet.
        if (props.getDeathPossession() == 2) {
            props.setDeathPossession(1);
            PacketDispatcher.sendTo(new SyncDeathPossessionMessage(player), (EntityPlayerMP) player);
        }

        clearDeathPossessionBlocks(world, i, j, k);

        player.func_146105_b(new ChatComponentText("You have left the Death Possession circle."));
    }

    /**
     * Sets air at all nine positions of the square centred on the saved point, including the
     * centre.
     */
    private void clearDeathPossessionBlocks(World world, int i, int j, int k) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j, k, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, Blocks.field_150350_a);
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, Blocks.field_150350_a);
    }

    private void healPlayer(EntityPlayer player, ExtendedPlayer props) {
        // Mirrors the reset: a state of 1 becomes 2 with one sync packet, and other values are
        // left alone.
        if (props.getDeathPossession() == 1) {
            props.setDeathPossession(2);
            PacketDispatcher.sendTo(new SyncDeathPossessionMessage(player), (EntityPlayerMP) player);
        }
        // Health jumps straight to the maximum, so any lost health returns within one update while
        // the player stays on the centre.
        if (player.func_110143_aJ() < player.func_110138_aP()) {
            player.func_70606_j(player.func_110138_aP());
        }
    }

    /**
     * Order by (x, z) offset: (0,-1), (+1,-1), (+1,0), (+1,+1), (0,+1), (-1,+1), (-1,0), (-1,-1),
     * then the centre at 90, all at height j.
     */
    private void placeDeathPossessionBlocks(World world, int i, int j, int k, int counter, ItemStack itemStack) {
        if (counter == 10) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, ModBlocks.DeathPossessionTM);
        }
        if (counter == 20) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, ModBlocks.DeathPossessionTR);
        }
        if (counter == 30) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, ModBlocks.DeathPossessionMR);
        }
        if (counter == 40) {
            JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, ModBlocks.DeathPossessionBR);
        }
        if (counter == 50) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, ModBlocks.DeathPossessionBM);
        }
        if (counter == 60) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, ModBlocks.DeathPossessionBL);
        }
        if (counter == 70) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, ModBlocks.DeathPossessionML);
        }
        if (counter == 80) {
            JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, ModBlocks.DeathPossessionTL);
        }
        if (counter == 90) {
            JutsuLogic.setBlockWithoutReplacing(world, i, j, k, ModBlocks.DeathPossessionMM);
        }
        // Ends placement and zeroes the counter; Standby stays set, so the next update starts the
        // circle check.
        if (counter == 100) {
            itemStack.field_77990_d.func_74757_a("start", false);
            itemStack.field_77990_d.func_74768_a("counter", 0);
        }
    }
}
