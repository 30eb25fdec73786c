/*
 * Toggles a lava cloak. Right-click switches the stack value read by func_77960_j between 0 (off)
 * and 50 (on), mirrors the state in the EarthMode NBT flag and in ExtendedPlayer, and sends
 * SyncLavaChakraModeMessage to the player. While the cloak is on, the tick method spawns lava
 * particles, keeps strength up and, on the server, drains getChakraRequirement every 20 ticks.
 * Whenever chakra falls below that amount, the tick turns the cloak off through the same three
 * stores.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncLavaChakraModeMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class LavaReleaseChakraMode extends JutsuItem {

    @Override
    protected boolean modeJutsu() { return true; }


    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        // Creates the tag on both sides the first time the item ticks for a player. The
        // right-click reads the tag with no null check, so this must run before any click.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("EarthMode", false);
            stack.field_77990_d.func_74768_a("counter", 0);
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // EarthMode drives the tick effects while the stack value drives the right-click toggle,
        // so every change must set both.
        boolean EarthMode = stack.field_77990_d.func_74767_n("EarthMode");
        int counter = stack.field_77990_d.func_74762_e("counter");

        if (EarthMode) {

            // Four lava particles per tick one block below the player's position, with zero
            // velocity.
            for (int i = 0; i < 4; i++) {
                world.func_72869_a("lava", player.field_70165_t, player.field_70163_u - 1, player.field_70161_v, 0, 0, 0);
            }


            // Server-side: drain chakra every 20 ticks while the cloak is on
            if (!world.field_72995_K) {


                // For example, once the counter reaches 20, one requirement's worth of chakra is
                // taken and the counter restarts at 0. That gives one drain per 20 server ticks.
                counter++;
                stack.field_77990_d.func_74768_a("counter", counter);

                if (counter >= 20) {
                    props.consumeChakra(this.getChakraRequirement(props, stack));
                    stack.field_77990_d.func_74768_a("counter", 0);

                }

            }


            // Keep strength applied while the cloak is on
            if (!player.func_82165_m(Potion.field_76420_g.field_76415_H)) {
                player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 5, 0));
            }

        }

        // Runs every tick whether or not the cloak is on, so while chakra stays below the
        // requirement the mode is reset and the sync packet is sent again each server tick.
        if (props.getCurrentChakra() < getChakraRequirement(props, stack)) {
            EarthMode = false;
            stack.func_77964_b(0);
            stack.field_77990_d.func_74757_a("EarthMode", EarthMode);
            props.setLavaChakraMode(false);

            if (!world.field_72995_K && player instanceof EntityPlayerMP) {
                PacketDispatcher.sendTo(new SyncLavaChakraModeMessage(player), (EntityPlayerMP) player);
            }


        }

    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (this.handleClick(stack, player, world)) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            boolean EarthMode = stack.field_77990_d.func_74767_n("EarthMode");

            // A value of 0 means off, so the cloak turns on. The early return stops the value-50
            // check below from switching it straight back off in the same click.
            if (stack.func_77960_j() == 0) {

                EarthMode = true;
                stack.field_77990_d.func_74757_a("EarthMode", EarthMode);
                stack.func_77964_b(50);
                props.setLavaChakraMode(true);

                if (!world.field_72995_K && player instanceof EntityPlayerMP) {
                    PacketDispatcher.sendTo(new SyncLavaChakraModeMessage(player), (EntityPlayerMP) player);
                }

                // Eight lava particles at the player's position on activation, with no velocity.
                for (int i = 0; i < 8; i++) {
                    world.func_72869_a("lava",
                            player.field_70165_t, // exact position
                            player.field_70163_u,
                            player.field_70161_v,
                            0, 0, 0); // no velocity
                }

                player.func_146105_b(new ChatComponentText("Lava Cloak Activated!"));
                return stack;
            }

            // Only 0 and 50 are handled; any other stack value leaves the mode unchanged.
            if (stack.func_77960_j() == 50) {
                EarthMode = false;
                stack.field_77990_d.func_74757_a("EarthMode", EarthMode);
                stack.func_77964_b(0);
                props.setLavaChakraMode(false);

                if (!world.field_72995_K && player instanceof EntityPlayerMP) {
                    PacketDispatcher.sendTo(new SyncLavaChakraModeMessage(player), (EntityPlayerMP) player);
                }

                player.func_146105_b(new ChatComponentText("Lava Cloak de-Activated!"));
            }


        }

        return stack;
    }
}
