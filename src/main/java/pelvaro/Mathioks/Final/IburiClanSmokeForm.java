/*
 * Implements a toggled jutsu whose state lives in the stack's NBT: a "SmokeForm" flag plus
 * "counter" and "particleCounter". func_77659_a flips the flag through enableSmokeForm or
 * disableSmokeForm when handleClick accepts. While the flag is on, func_77663_a charges
 * getChakraRequirement every 51st tick and ends the form if chakra is short. It also spawns cloud
 * particles every other tick and renews four short potion effects. onLeftClickEntity, only while
 * the form is on and handleClick accepts, damages the clicked entity, gives living targets four
 * long effects and ends the form.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class IburiClanSmokeForm extends JutsuItem {
    /**
     * Stored into particleCounter after a spawn; with 1, one tick is skipped between spawns, and 0
     * would spawn every tick.
     */
    private static final int PARTICLE_SPAWN_RATE = 1; // How often particles spawn (in ticks)

    @Override
    protected boolean modeJutsu() {
    return true;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        

        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            

            // The first update without NBT creates it with the form off.
            if (stack.field_77990_d == null) {
                stack.field_77990_d = new NBTTagCompound();
                stack.field_77990_d.func_74768_a("counter", 0);
                stack.field_77990_d.func_74768_a("particleCounter", 0);
                stack.field_77990_d.func_74757_a("SmokeForm", false);
            }
            
            // No side check: the counters and effects below run on whichever side calls this.
            boolean SmokeForm = stack.field_77990_d.func_74767_n("SmokeForm");
            
      
                if (SmokeForm) {
                
                
                ExtendedPlayer props = ExtendedPlayer.get(player);
            
                // Handle counter
                int counter = stack.field_77990_d.func_74762_e("counter");
                int particleCounter = stack.field_77990_d.func_74762_e("particleCounter");
                
                // Worked cycle: counter climbs from 0 to 50 over 50 ticks; the 51st tick reads 50,
                // charges getChakraRequirement and resets to 0, so the cost recurs every 51 ticks.
                if (counter >= 50) {

                    // Short chakra ends the form and returns before particles and effects.
                    if (props.getCurrentChakra() < getChakraRequirement(props, stack)) {
                        disableSmokeForm(player, stack);
                        return;
                    }
                    
                    // Consume chakra
                    props.consumeChakra(getChakraRequirement(props, stack));
                    stack.field_77990_d.func_74768_a("counter", 0);
                } else {
                    stack.field_77990_d.func_74768_a("counter", counter + 1);
                }
                
           // Handle particle creation with rate control

                    if (particleCounter <= 0) {

                        // Four cloud particles with no velocity: two at y-1 and two at the
                        // player's y, the same pair spawned twice.
                        world.func_72869_a("cloud", player.field_70165_t,
                                player.field_70163_u-1, player.field_70161_v, 0, 0, 0);

                        world.func_72869_a("cloud", player.field_70165_t,
                                player.field_70163_u, player.field_70161_v, 0, 0, 0);
       


                        world.func_72869_a("cloud", player.field_70165_t,
                                player.field_70163_u-1, player.field_70161_v, 0, 0, 0);

                        world.func_72869_a("cloud", player.field_70165_t,
                                player.field_70163_u, player.field_70161_v, 0, 0, 0);
                        
                        // The next tick reads 1 and only counts it down, so clouds appear every
                        // other tick.
                        stack.field_77990_d.func_74768_a("particleCounter", PARTICLE_SPAWN_RATE);
                    } else {
                  
                        stack.field_77990_d.func_74768_a("particleCounter", particleCounter - 1);
                    }


                // Each effect lasts 10 ticks and is renewed every tick while the form is on;
                // disableSmokeForm removes three of these ids, and field_76430_j is left to run
                // out.
                player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 10, 1));
                player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 10, 0));

                player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 10, 0)); 
                player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 10, 1)); // Invisibility II

                }
            }
        }

   


public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
    // Nothing happens unless the form is on, and every path returns false.
    if(stack.field_77990_d.func_74767_n("SmokeForm"))
    {
        // handleClick gets the target's world rather than the player's.
        if (this.handleClick(stack, player, entity.field_70170_p)) {
    
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Damage applies to any Entity; the effects below go only to living ones.
            entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
    
            // Apply effects if the entity is an EntityLivingBase (e.g., Mob or Player)
            if (entity instanceof EntityLivingBase) {
                EntityLivingBase livingTarget = (EntityLivingBase) entity;
                // All four effects last 200 ticks and name the player as cause.
                PotionEffectUtils.applyEffectWithPlayerCause(player, livingTarget, new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 5)); // Slowness VI
                PotionEffectUtils.applyEffectWithPlayerCause(player, livingTarget, new PotionEffect(Potion.field_76430_j.field_76415_H, 200, 0)); // Jump Boost I
                PotionEffectUtils.applyEffectWithPlayerCause(player, livingTarget, new PotionEffect(Potion.field_76419_f.field_76415_H, 200, 5)); // Mining Fatigue VI
                PotionEffectUtils.applyEffectWithPlayerCause(player, livingTarget, new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 5)); // Nausea VI
            }
    
            player.func_146105_b(new ChatComponentText("Smoke Form Activated!"));

            // Ending the form here allows one strike per activation.
            disableSmokeForm(player, stack);

        }
    }
    return false;
}

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        
        // handleClick gates both turning the form on and turning it off.
        if (this.handleClick(stack, player, world)) {
        
        boolean SmokeForm = stack.field_77990_d.func_74767_n("SmokeForm");
        
        if (!SmokeForm) {
            enableSmokeForm(player,stack);
        } else {
            disableSmokeForm(player,stack);
        }
    }

        return stack;
    }
    
    /**
     * Resetting both counters puts the first charge 51 ticks out and starts clouds on the next
     * update, when the effects also begin.
     */
    private void enableSmokeForm(EntityPlayer player, ItemStack stack) {

                // Update NBT
                stack.field_77990_d.func_74757_a("SmokeForm", true);
                stack.field_77990_d.func_74768_a("counter", 0);
                stack.field_77990_d.func_74768_a("particleCounter", 0);
                
        
               player.func_146105_b(new ChatComponentText("Smoke Form Activated!"));


    }
    
    /**
     * Called on toggle, on a chakra shortfall and after a strike; removes four potion ids, resets
     * the flag and both counters, and sends a message.
     */
    private void disableSmokeForm(EntityPlayer player, ItemStack stack) {
        
            // Remove effects
            player.func_82170_o(Potion.field_76426_n.field_76415_H);
            player.func_82170_o(Potion.field_76421_d.field_76415_H);
            player.func_82170_o(Potion.field_76441_p.field_76415_H);
            player.func_82170_o(Potion.field_76437_t.field_76415_H);
            
            // Update NBT
            stack.field_77990_d.func_74757_a("SmokeForm", false);
            stack.field_77990_d.func_74768_a("counter", 0);
            stack.field_77990_d.func_74768_a("particleCounter", 0);
            

            player.func_146105_b(new ChatComponentText("Smoke Form Deactivated!"));
                

    }

    // Helper method to check if this instance belongs to the local player
    private boolean isLocalPlayer(EntityPlayer player) {
        // True only where field_72995_K is set and the player is the client's own field_71439_g.
        return player.field_70170_p.field_72995_K && player == Minecraft.func_71410_x().field_71439_g;
    }


}
