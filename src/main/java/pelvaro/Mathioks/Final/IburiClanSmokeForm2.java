/*
 * Implements a second toggled smoke jutsu that keeps its state in the stack's NBT ("SmokeForm",
 * "counter", "particleCounter"). func_77659_a toggles the form through enableSmokeForm and
 * disableSmokeForm when handleClick accepts; enabling applies the effects at once and primes
 * counter to 30. While the form is on, func_77663_a renews the effects through applySmokeEffects
 * and spawns six randomised clouds every other tick. It also charges chakra on the counter cycle
 * and ends the form when chakra reads exactly 0. No chat messages are sent.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Variant that keeps short effects refreshed while active and drains 1 chakra every 31 ticks.
 */
public class IburiClanSmokeForm2 extends JutsuItem {
    /**
     * After a spawn particleCounter holds 1, so clouds appear every other tick.
     */
    private static final int PARTICLE_SPAWN_RATE = 1; // How often particles spawn (in ticks)
    /**
     * disableSmokeForm removes all four applied ids, so the effects end at once instead of running
     * out their 40 ticks.
     */
    private static final int EFFECT_DURATION = 40; // Effects are reapplied every tick while active
    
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
                stack.field_77990_d.func_74757_a("SmokeForm", false);
                stack.field_77990_d.func_74768_a("counter", 0);
                stack.field_77990_d.func_74768_a("particleCounter", 0);
            }

            boolean SmokeForm = stack.field_77990_d.func_74767_n("SmokeForm");

            if (SmokeForm) {
                // Effects are renewed every tick while the form is on, before the counters run.
                applySmokeEffects(player);
                int particleCounter = stack.field_77990_d.func_74762_e("particleCounter");

                if (particleCounter <= 0) {
                    // Six clouds in three identical pairs, each at a random height up to one block
                    // above the player's y, alternating between z and z-1, with Gaussian x and z
                    // velocity from the world's random.
                    world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());
                    world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v-1, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());

                            world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());
                    world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v-1, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());

                            world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());
                    world.func_72869_a("cloud", player.field_70165_t, 
                            player.field_70163_u + world.field_73012_v.nextDouble()*1, 
                            player.field_70161_v-1, 
                            world.field_73012_v.nextGaussian(), 0, world.field_73012_v.nextGaussian());



                    // Reset to PARTICLE_SPAWN_RATE; the next tick only counts it down.
                    stack.field_77990_d.func_74768_a("particleCounter", PARTICLE_SPAWN_RATE);
                } else {
                    stack.field_77990_d.func_74768_a("particleCounter", particleCounter - 1);
                }

                ExtendedPlayer props = ExtendedPlayer.get(player);
 
                // Read once: a 1 becomes 0 this tick and is charged on the next, because the zero
                // test below uses the value read here.
                int counter = stack.field_77990_d.func_74762_e("counter");
                if (counter > 0) {
                    stack.field_77990_d.func_74768_a("counter", counter - 1);
                }
   
                // Worked cycle: enable sets 30, ticks read 30 down to 1, and the 31st reads 0,
                // costs 1 chakra and resets to 30.
                if (counter == 0) {
                  
                    stack.field_77990_d.func_74768_a("counter", 30); 
                    props.consumeChakra(1); 
                }

                // Only an exact 0 ends the form; the check follows consumeChakra, so spending the
                // last point ends it in the same tick.
                if (props.getCurrentChakra() == 0) {
                    disableSmokeForm(player, stack);
                }
            }
        }
    }


    private boolean isLocalPlayer(EntityPlayer player) {
        // True only where field_72995_K is set and the player is the client's own field_71439_g.
        return player.field_70170_p.field_72995_K && player == Minecraft.func_71410_x().field_71439_g;
    }

    /**
     * Removes the four ids applySmokeEffects adds and resets the flag and counters, without a
     * message.
     */
    private void disableSmokeForm(EntityPlayer player, ItemStack stack) {

        player.func_82170_o(Potion.field_76426_n.field_76415_H);
        player.func_82170_o(Potion.field_76421_d.field_76415_H);
        player.func_82170_o(Potion.field_76441_p.field_76415_H);
        player.func_82170_o(Potion.field_76437_t.field_76415_H);

        stack.field_77990_d.func_74757_a("SmokeForm", false);
        stack.field_77990_d.func_74768_a("counter", 0);
        stack.field_77990_d.func_74768_a("particleCounter", 0);
        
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
     * Effects start on the click itself; counter 30 puts the first charge 31 ticks out, and
     * particleCounter 0 starts clouds on the next update.
     */
    private void enableSmokeForm(EntityPlayer player, ItemStack stack) {
               
          
                // Effects are short and refreshed each update tick while active. disableSmokeForm has
                // to remove them explicitly.
                applySmokeEffects(player);
                


        stack.field_77990_d.func_74757_a("SmokeForm", true);
        stack.field_77990_d.func_74768_a("counter", 30);
        stack.field_77990_d.func_74768_a("particleCounter", 0);

        
    }

    /**
     * Amplifiers 5, 2, 5 and 1, all lasting EFFECT_DURATION ticks.
     */
    private void applySmokeEffects(EntityPlayer player) {
        player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, EFFECT_DURATION, 5));
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, EFFECT_DURATION, 2));
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, EFFECT_DURATION, 5));
        player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, EFFECT_DURATION, 1)); // Invisibility II
    }


}
