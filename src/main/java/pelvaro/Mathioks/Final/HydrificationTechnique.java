/*
 * Runs a timed jutsu tracked by a "counter" in the stack's NBT. func_77659_a refuses while the
 * counter is positive; otherwise, once handleClick accepts, it sets the counter to 40 and, unless
 * field_75098_d is set, lifts the player and sets the flight fields. func_77663_a steps the
 * counter down each tick where field_72995_K is false, renewing a potion effect and the flight
 * fields. On either side, field_70145_X and field_75102_a follow the flight state, and they are
 * cleared once the counter reaches zero.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class HydrificationTechnique extends JutsuItem {


    @Override
    protected boolean modewithCDJutsu() {
    return true;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        // A stack never activated has no NBT, so nothing here runs, not even the expired-state
        // clearing.
        if (stack.field_77990_d == null) 
            return;

        if (!(entity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) entity;


        NBTTagCompound nbt = stack.field_77990_d;
        int counter = nbt.func_74762_e("counter");


        // Once expired, noClip is cleared every tick, and the ability flag and server flight status
        // only for non-creative players.
        if (counter <= 0) {
            entity.field_70145_X = false;
            
            if (!player.field_71075_bZ.field_75098_d) {
                player.field_71075_bZ.field_75102_a = false;
            }

            // ExtendedPlayer is told to update flight status only where field_72995_K is false.
            if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
                ExtendedPlayer.get(player).updateFlightStatus(true);
            }
            
            // Returning here keeps the flying block below from turning field_70145_X back on.
            return;
        }

        // Checked before the decrement: starting from 40, the tenth-to-last tick reads 10, so the
        // message comes ten ticks before expiry.
        if (counter == 10 && !world.field_72995_K) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Reforming..."));
        }

        if (!world.field_72995_K) {
            counter--;
            nbt.func_74768_a("counter", counter);

            // A 30-tick effect renewed every tick, so it stays on while the counter runs and fades
            // within 30 ticks after.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 2));

            if (!player.field_71075_bZ.field_75098_d) {
                // needsSync records whether any field changed, so func_71016_p runs only after a
                // change.
                boolean needsSync = false;

                if (!player.field_71075_bZ.field_75101_c) {
                    player.field_71075_bZ.field_75101_c = true;
                    needsSync = true;
                }

                // Also forced when field_70122_E is set; the player then gets an upward motion of
                // 0.1 and field_70122_E is cleared.
                if (!player.field_71075_bZ.field_75100_b || player.field_70122_E) {
                    player.field_71075_bZ.field_75100_b = true;
                    if (player.field_70122_E) {
                        player.field_70181_x = 0.1;
                        player.field_70122_E = false;
                    }
                    needsSync = true;
                }

                if (needsSync) {
                    player.field_70143_R = 0.0F;
                    player.func_71016_p();
                }
            }
        }

        // Read after the block above, so it sees the fields just set; field_75098_d alone also
        // counts.
        boolean isActuallyFlying = player.field_71075_bZ.field_75100_b || player.field_71075_bZ.field_75098_d;
        
        if (isActuallyFlying) {
            entity.field_70145_X = true;
            
            player.field_71075_bZ.field_75102_a = true;

            player.field_70143_R = 0.0F;
        } else {

            entity.field_70145_X = false;
            

            player.field_71075_bZ.field_75102_a = false;
        }

    }

            
   public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    if (world.field_72995_K)
       return stack;
       if (stack==null||player==null)
       return stack;

       if (stack.field_77990_d == null) 
        stack.field_77990_d = new NBTTagCompound();


        // A running counter blocks reactivation before handleClick is called.
        int currentCounter = stack.field_77990_d.func_74762_e("counter");
 
        if (currentCounter > 0) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Hydrification is already active!"));
            return stack;
        }
    
         if (this.handleClick(stack, player, world)) {

            // The counter starts only after handleClick accepts.
            stack.field_77990_d.func_74768_a("counter", 40);
            
            // Launch and flight setup are skipped when field_75098_d is set; the chat message is
            // sent either way.
            if (!player.field_71075_bZ.field_75098_d) {
                player.field_70181_x = 0.5;
                player.field_70122_E = false; 

                player.field_71075_bZ.field_75101_c = true; // Allow flight
                player.field_71075_bZ.field_75100_b = true; // Start the flight state

                player.field_70143_R = 0.0F; 
                player.func_71016_p(); 
            }

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Hydrification Technique!"));
    }

        return stack;
    }
}
