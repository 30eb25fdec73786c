package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Server-side handler for Heaven Cutter. It checks the unlock, the cooldown and the held sword,
 * then damages suitable entities in the box around the sender. Those within Range blocks are also
 * lifted.
 */
public class SyncKenjutsuHeavenCutterMessage extends AbstractMessage<SyncKenjutsuHeavenCutterMessage>
{
	private boolean data;
	/**
	 * Half-width of the search box and also the lift radius. With 3 the box is 6 blocks across.
	 */
	public static final int Range = 3;

	public SyncKenjutsuHeavenCutterMessage() {
	}

	public SyncKenjutsuHeavenCutterMessage(boolean data, EntityPlayer player) {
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
		// Both tests must pass, so the skill runs only on the server world. A copy handled on the
		// client does nothing.
		if (side==Side.SERVER && !player.field_70170_p.field_72995_K){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			// Check if the kenjutsu is unlocked
			if (props.kenjutsuSkills < 1) {
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You haven't unlocked this skill yet!"));
				return;
			}
			
			// Check if on cooldown
			if (props.getHeavenCutterCooldown() > 0) {
				// The cooldown is kept in ticks, and dividing by 20 gives whole seconds,
				// truncated. For example, 130 ticks shows "6s" and 19 ticks shows "0s".
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Heaven Cutter is on cooldown! (" + 
					(props.getHeavenCutterCooldown() / 20) + "s remaining)"));
				return;
			}
			
			// Check if player is holding a sword
			ItemStack heldItem = player.func_71045_bC();
			// Each check returns early, so a failed check never starts the cooldown.
			if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemSword)) {
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You must be holding a sword!"));
				return;
			}
			
	        // The box is centred on the caster, so the caster is inside it and the loop must
	        // exclude it. The box corners lie up to about 5.2 blocks away (3 times root 3).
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
	            String user = player.func_110124_au().toString();
	            
	            // This is the straight-line distance to the caster's position. Entities in the box
	            // corners are farther than Range, so they take damage but are not lifted.
	            double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
	            
	            // Damage mobs and lift them upward
	            if (entity instanceof EntityLiving && entity instanceof EntityLivingBase) {
	            	// Apply damage 
	                entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getHeavenCutterDamage(props));
	                
	                // Apply effects if in Range 
	                if (distance <= Range) {
	                	// Move entity upward
	                	entity.func_70080_a(entity.field_70165_t, entity.field_70163_u + 5.0D, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
	                	
	                	// Apply jump effect attributed to the player
	                	PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, 
                            new PotionEffect(Potion.field_76430_j.field_76415_H, 50, -1));
	                }
	            }
	            
	            // Damage other players and lift them upward
	            if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)){
	                // Players are not EntityLiving, so they only reach this branch. The UUID
	                // comparison keeps the caster from hitting itself.
	                entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getHeavenCutterDamage(props));
	                
	                // Apply effects if in Range
	                if (distance <= Range) {
	                	// Move entity upward
	                	((EntityLivingBase)entity).func_70634_a(entity.field_70165_t, entity.field_70163_u + 5.0D, entity.field_70161_v);
	                	
	                	// Apply jump effect attributed to the player
	                	PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, 
                            new PotionEffect(Potion.field_76430_j.field_76415_H, 50, -1));
	                }
	            }
			}
	        
	        // Set cooldown
	        props.setHeavenCutterCooldown(KenjutsuConfig.heavenCutterCooldown);
	        
	        // Send feedback message
	        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Kenjutsu: Heaven Cutter!"));
	        
		}
	}
	
	// Method to spawn particles around the range area
	public static void spawnRangeBorderParticles(EntityPlayer player, int range) {
        // Particles are centred on the given player. The range parameter is passed in and need not
        // equal Range.
        World world = player.field_70170_p;
        double centerX = player.field_70165_t;
        double centerY = player.field_70163_u;
        double centerZ = player.field_70161_v;
        
        // Only spawn particles on client side
        if (!world.field_72995_K) return;
        
        // Spacing of points along the cube edges. With range 3, each 6-block edge gets about 21
        // points, or one fewer if rounding in the repeated addition skips the last.
        double particleSpacing = 0.3; // Distance between particles
        
        // Draw horizontal rings at the center height and one block above and below
        for (int i = 0; i < 360; i += 20) { // Draw circles every 20 degrees
            // There are 18 angles per ring, one every 20 degrees. Each is drawn at three heights,
            // giving 54 points on circles of radius range that touch the cube's side faces.
            double angle = Math.toRadians(i);
            double x = centerX + Math.cos(angle) * range;
            double z = centerZ + Math.sin(angle) * range;
            
            // Draw particles at regular intervals along the circle
            spawnSingleParticle(world, x, centerY, z);
            spawnSingleParticle(world, x, centerY + 1, z);
            spawnSingleParticle(world, x, centerY - 1, z);
        }
        
        // Draw the cube outline
        spawnCubeOutline(world, centerX, centerY, centerZ, range, particleSpacing);
    }
	
	// Helper method for cube outline
    private static void spawnCubeOutline(World world, double centerX, double centerY, double centerZ, int range, double spacing) {
        // Outline the cube's edges with particle lines
        // Top and bottom face edges
        spawnSquareParticles(world, centerX, centerY - range, centerZ, range, spacing);
        // The bottom and top squares sit range blocks below and above the centre, matching the
        // search box's faces.
        spawnSquareParticles(world, centerX, centerY + range, centerZ, range, spacing);
        
        // Vertical edges
        spawnVerticalParticles(world, centerX - range, centerY, centerZ - range, range, spacing);
        // Four corner columns join the two squares, each spanning centerY - range to centerY +
        // range.
        spawnVerticalParticles(world, centerX + range, centerY, centerZ - range, range, spacing);
        spawnVerticalParticles(world, centerX - range, centerY, centerZ + range, range, spacing);
        spawnVerticalParticles(world, centerX + range, centerY, centerZ + range, range, spacing);
    }
	
	// Helper method to spawn particles along a square
    private static void spawnSquareParticles(World world, double centerX, double y, double centerZ, int range, double spacing) {
        // Draw horizontal lines (along X axis)
        for (double x = centerX - range; x <= centerX + range; x += spacing) {
            // Each pass draws two opposite sides, so the two loops cover all four sides. Corner
            // points are drawn twice.
            spawnSingleParticle(world, x, y, centerZ - range);
            spawnSingleParticle(world, x, y, centerZ + range);
        }
        
        // Draw vertical lines (along Z axis)
        for (double z = centerZ - range; z <= centerZ + range; z += spacing) {
            spawnSingleParticle(world, centerX - range, y, z);
            spawnSingleParticle(world, centerX + range, y, z);
        }
    }

    // Helper method to spawn vertical particles
    private static void spawnVerticalParticles(World world, double x, double centerY, double z, int range, double spacing) {
        for (double y = centerY - range; y <= centerY + range; y += spacing) {
            spawnSingleParticle(world, x, y, z);
        }
    }

    // Spawn a single particle with error handling
    private static void spawnSingleParticle(World world, double x, double y, double z) {
        // Every point spawns flame, smoke and crit, so one point costs three spawn calls. A
        // failure is logged and drawing goes on with the next point.
        try {
            // Spawn several particle types at the same point
            world.func_72869_a("flame", x, y, z, 0.0, 0.1, 0.0);
            world.func_72869_a("smoke", x, y, z, 0.0, 0.05, 0.0);
            world.func_72869_a("crit", x, y, z, 0.0, 0.0, 0.0);
        } catch (Exception e) {
            // Log any particle spawning errors
            PelvaRo.logger.error("Error spawning particle", e);
        }
    }
}
