/*
 * A jutsu item that, when used, starts a countdown of DURATION_TICKS stored in the stack's NBT.
 * While that countdown runs, the holding player is kept in noclip, damage immunity and flight. The
 * use handler (func_77659_a) sets the counter only after the parent's handleClick returns true.
 * The per-tick inventory update lowers the counter on the server only and re-applies the effects
 * on every active tick. Once the counter reaches zero, the "danceShikigamiCleared" flag makes the
 * teardown of those effects run a single time.
 */
package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class DanceOfTheShikigami extends JutsuItem {

    /**
     * This is 100 ticks at 20 ticks per second. The renderer hard-codes its fade thresholds of 90
     * and 20 around a value of 100.
     */
    public static final int DURATION_TICKS = 100; // 5 seconds
    /**
     * DanceShikigamiRenderer reads the counter under this key from every matching stack in the
     * inventory.
     */
    public static final String NBT_COUNTER = "danceShikigamiCounter";

    @Override
    protected boolean modewithCDJutsu() {
        return true;
    }

    @Override
    public void loadData() {
        // With no configuration object, neither the defaults below nor the parent's loadData run.
        if (configuration == null) return;
        if (excludeFromConfig()) return;
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // Defaults are written only when the category is missing, so values that were already
        // edited are left alone.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Paper");
            configuration.get(CONFIG_NAME, "B Cooldown", 1200);
            configuration.get(CONFIG_NAME, "C Style", "Defense");
            configuration.get(CONFIG_NAME, "D Description", "Dissolves your body into a swarm of paper sheets — untargetable for 5 seconds.");
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 150);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.08D);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
            // The configuration is saved only if one of the get calls above actually added an
            // entry.
            if (configuration.hasChanged()) configuration.save();
        }
        super.loadData();
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        // A stack that has never been used has no tag, so there is nothing to keep up or clear.
        if (stack.field_77990_d == null) return;
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;
        NBTTagCompound nbt = stack.field_77990_d;
        // A missing key reads as 0, which counts as inactive.
        int counter = nbt.func_74762_e(NBT_COUNTER);
        if (counter <= 0) {
            // The cleared flag makes teardown run once after the countdown ends instead of every
            // tick. Without it, noclip, immunity or flight granted later by something else would
            // be reset over and over.
            if (!nbt.func_74767_n("danceShikigamiCleared")) {
                if (entity.field_70145_X) {
                    entity.field_70145_X = false;
                }
                // Creative players keep their damage immunity.
                if (player.field_71075_bZ.field_75102_a && !player.field_71075_bZ.field_75098_d) {
                    player.field_71075_bZ.field_75102_a = false;
                }
                // Flight status is refreshed on the server only, and creative players are skipped.
                if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
                    ExtendedPlayer.get(player).updateFlightStatus(true);
                }
                nbt.func_74757_a("danceShikigamiCleared", true);
            }
            return;
        }
        // The flag is reset on every active tick so that the teardown above runs again when this
        // dance ends.
        nbt.func_74757_a("danceShikigamiCleared", false);
        // Only the server decrements the counter, so it drops by exactly one per tick and not once
        // per side.
        if (!world.field_72995_K) {
            counter--;
            nbt.func_74768_a(NBT_COUNTER, counter);
            // Counting down from 100, this fires 80 ticks after activation, which is the same
            // point where the renderer starts its fade-out.
            if (counter == 20) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Reforming!"));
            }
            // Outside creative, flight is forced on every tick. A player standing on the ground
            // gets a small upward push so they leave it.
            if (!player.field_71075_bZ.field_75098_d) {
                if (!player.field_71075_bZ.field_75101_c) {
                    player.field_71075_bZ.field_75101_c = true;
                }
                if (!player.field_71075_bZ.field_75100_b || player.field_70122_E) {
                    player.field_71075_bZ.field_75100_b = true;
                    if (player.field_70122_E) {
                        player.field_70181_x = 0.1D;
                        player.field_70122_E = false;
                    }
                }
                // Zeroing fall distance keeps fall damage from building up. func_71016_p sends the
                // changed abilities to the client.
                player.field_70143_R = 0.0F;
                player.func_71016_p();
            }
        }
        // Maintain NoClip while the paper body exists
        entity.field_70145_X = true;
        // Both effects are set on client and server, creative players included. Only the expiry
        // branch above clears them.
        player.field_71075_bZ.field_75102_a = true; // invulnerable while the paper body exists
        player.field_70143_R = 0.0F;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Activation is decided on the server. The client gets the stack back unchanged.
        if (world.field_72995_K) return stack;
        if (stack == null || player == null) return stack;
        // A fresh tag gives the first use somewhere to store the counter.
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        int active = stack.field_77990_d.func_74762_e(NBT_COUNTER);
        // Using the item again during a dance is refused before handleClick is ever reached.
        if (active > 0) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Already dancing!"));
            return stack;
        }
        // The counter is set only when the parent's handleClick returns true.
        if (handleClick(stack, player, world)) {
            stack.field_77990_d.func_74768_a(NBT_COUNTER, DURATION_TICKS);
            // Clearing the flag lets the next expiry run the teardown.
            stack.field_77990_d.func_74757_a("danceShikigamiCleared", false);
            if (!player.field_71075_bZ.field_75098_d) {
                // Non-creative players are launched upward with flight on at once, before the
                // first update tick takes over.
                player.field_70181_x = 0.4D;
                player.field_70122_E = false;
                player.field_71075_bZ.field_75101_c = true;
                player.field_71075_bZ.field_75100_b = true;
                player.field_70143_R = 0.0F;
                player.func_71016_p();
            }
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Dance of the Shikigami!"));
        }
        return stack;
    }
}
