/*
 * Adds a second, stat-scaled hit when a player attacks with a sword listed in OtherSwordsConfig
 * that is not a NarutoSword. On the server it checks the player's Kenjutsu and Shurikenjutsu
 * against the sword's requirements. It then deals damage from OtherSwordStats.getDamage through
 * func_70097_a with a source built from the player. The event is never canceled, so this hit comes
 * on top of the attack itself.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.Weapons.OtherSwordsConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * Event handler for Kenjutsu Power scaling
 */
public class KenjutsuScalingEventHandler {
    
    /**
     * Each instance subscribes itself on construction, so no separate registration call is needed.
     */
    public KenjutsuScalingEventHandler() {
        MinecraftForge.EVENT_BUS.register(this);
    }
        
    /**
     * Apply scaled damage when attacking with other mods' swords
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onAttack(AttackEntityEvent event) {
        if (!(event.entity instanceof EntityPlayer)) return;
            
        EntityPlayer player = (EntityPlayer) event.entity;
        ItemStack heldItem = player.func_70694_bm();
                
        if (heldItem == null) return;
            
        // Only apply scaling if using ANOTHER mod's sword
        if (heldItem.func_77973_b() instanceof NarutoSword) return;
            
        if (!OtherSwordsConfig.isSwordRegistered(heldItem.func_77973_b())) return;
                
        ExtendedPlayer props = ExtendedPlayer.get(player);
            
        if (player.field_70170_p.field_72995_K) return;
            
        // Get stats
        OtherSwordsConfig.OtherSwordStats stats = OtherSwordsConfig.getSwordStats(heldItem.func_77973_b());
        // Both requirement checks below send a chat message and return before any extra damage.
        // Neither cancels the event, so the attack still proceeds, and the message repeats on
        // every such attack.
        if (stats == null) return;
            
        // Check requirements
        if (props.getKenjutsu() < stats.requiredKenjutsu) {
            // Kenjutsu is checked first, so a player short on both skills sees only this message.
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "You need " + 
                    stats.requiredKenjutsu + " Kenjutsu to use this weapon effectively."
                ));
            return;
        }
        
        if (props.getShurikenJutsu() < stats.requiredShurikenjutsu) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "You need " + 
                    stats.requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively."
            ));
            return;
        }
            
        // Calculate scaled damage
        float finalDamage = (float) stats.getDamage(props);
                
        // Apply damage
        event.target.func_70097_a(
                DamageSource.func_76365_a(player),
                finalDamage
        );
    }
}
