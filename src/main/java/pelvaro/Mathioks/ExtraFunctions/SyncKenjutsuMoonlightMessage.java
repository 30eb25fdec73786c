/*
 * Runs the Moonlight sword skill on the server when requested. It first checks unlock level,
 * cooldown and the held sword, then damages every mob and every other player found in a cube
 * around the caster. Those within a sphere of radius Range are also pushed along the caster's head
 * yaw. The boolean payload is sent and read, but the effect does not depend on it. The cooldown
 * lives in the player's extended properties and starts only when the skill actually fires, so a
 * rejected request costs nothing.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;

public class SyncKenjutsuMoonlightMessage extends AbstractMessage<SyncKenjutsuMoonlightMessage>
{
	private boolean data;
	/**
	 * Half-width in blocks of the search cube and also the knockback radius. An entity in a
	 * corner, such as offset (2,2,2) at distance about 3.46, takes damage but is not pushed.
	 */
	public static final int Range = 3;

	public SyncKenjutsuMoonlightMessage() {
	}

	public SyncKenjutsuMoonlightMessage(boolean data, EntityPlayer player) {
		this.data = data;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		data = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(data);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// Works only on a server-side world. Each early return below leaves the cooldown
		// untouched.
		if (side==Side.SERVER && !player.field_70170_p.field_72995_K){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			// Check if the kenjutsu skill is unlocked (needs at least 2 skills points)
			if (props.kenjutsuSkills < 2) {
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You haven't unlocked this skill yet!"));
				return;
			}
			
			// Check if on cooldown
			if (props.getMoonlightCooldown() > 0) {
				// The cooldown is in ticks and divided by 20 with integer division, so 59
				// remaining ticks show as 2s.
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Moonlight is on cooldown! (" + 
					(props.getMoonlightCooldown() / 20) + "s remaining)"));
				return;
			}
			
			// Check if player is holding a sword
			ItemStack heldItem = player.func_71045_bC();
			if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemSword)) {
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You must be holding a sword!"));
				return;
			}
			
	        List entities = player.field_70170_p.func_72872_a(Entity.class, 
	        	AxisAlignedBB.func_72330_a(
	        		player.field_70165_t - Range, 
	        		player.field_70163_u - Range, 
	        		player.field_70161_v - Range, 
	        		player.field_70165_t + Range, 
	        		player.field_70163_u + Range, 
	        		player.field_70161_v + Range
	        	)
	        );     
	        
	        for (int i = 0; i < entities.size(); i++) {
	            Entity entity = (Entity) entities.get(i);
	            // The caster's UUID as text, used below to keep the caster out of the player
	            // branch.
	            String user = player.func_110124_au().toString();
	            
	            // Straight-line distance from the entity's position to the caster. The cube search
	            // can return entities farther than Range, so this separates hit-only targets from
	            // hit-and-pushed ones.
	            double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
	            
	            // Apply knockback effect to mobs
	            if (entity instanceof EntityLiving && entity instanceof EntityLivingBase) {
	            	// Apply damage 
	                entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getMoonlightDamage(props));
	                
	                // Apply knockback if in range
	                if (distance <= Range) {
	                	// Knockback along the direction the player's head is facing
	                	double knockbackStrength = 6.0D;
	                	// Yaw 0 gives (0, 0, 6), a push along +Z, and yaw 90 gives about (-6, 0,
	                	// 0). The push is added to the entity's velocity rather than moving it
	                	// directly.
	                	double knockbackX = -Math.sin(Math.toRadians(player.field_70759_as)) * knockbackStrength;
	                	double knockbackY = 0.0D;
	                	double knockbackZ = Math.cos(Math.toRadians(player.field_70759_as)) * knockbackStrength;
	                	
	                	// Apply the knockback
	                	entity.func_70024_g(knockbackX, knockbackY, knockbackZ);
	                }
	            }
	            
	            // Apply knockback effect to players
	            if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)){
	                // Players are not EntityLiving, so they reach only this branch, and the UUID
	                // check keeps the caster from hurting itself.
	                entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getMoonlightDamage(props));
	                
	                // Apply knockback if in range
	                if (distance <= Range) {
	                	// Knockback along the direction the player's head is facing
	                	double knockbackStrength = 6.0D;
	                	double knockbackX = -Math.sin(Math.toRadians(player.field_70759_as)) * knockbackStrength;
	                	double knockbackY = 0.0D;
	                	double knockbackZ = Math.cos(Math.toRadians(player.field_70759_as)) * knockbackStrength;
	                	
	                	// Apply the knockback
	                	entity.func_70024_g(knockbackX, knockbackY, knockbackZ);
	                }
	            }
	        }
	        
	        // Set cooldown
	        props.setMoonlightCooldown(KenjutsuConfig.moonlightCooldown);
	        
	        // Send feedback message
	        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Kenjutsu: Moonlight!"));
		}
	}
}
