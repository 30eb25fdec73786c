/*
 * Right-click item that locks onto a living entity in front of the player and runs a timed melee
 * combo on it. A server-side activation stores the combo state in the stack's NBT under
 * comboActive, comboTicker, targetEntityId and hitCounter. The per-tick inventory update then
 * reads and advances that state while this stack stays in the player's hand. On the server, each
 * tick pulls the player toward the target, and every fifth tick deals damage, knocks the target
 * back and drains chakra from player targets. On the client, each tick only draws particles and
 * swings the arm. Switching away from the stack, losing the target or reaching the tick limit
 * clears comboActive.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ByakuganTwinLionFists extends JutsuItem {
    /**
     * Half-size of the cube, grown from the player's bounding box, that is searched for targets.
     * No distance is checked against this value, so an entity near a corner of the cube can be
     * farther than 5 blocks away.
     */
    private static final double TARGETING_RANGE = 5.0;
    /**
     * The combo ends on the tick that comboTicker reaches this value.
     */
    private static final int DURATION_TICKS = 60;  // 3 seconds normal
    /**
     * Ticks are counted 1 to 60, so hits fall on ticks 5, 10, ..., 60 and a combo that is not
     * interrupted lands 12 hits.
     */
    private static final int HIT_INTERVAL = 5;     // Hit every 5 ticks
    /**
     * Radius around the target inside which the player is slowed instead of pulled, and also the
     * gap left when the player is teleported next to the target.
     */
    private static final double FOLLOW_DISTANCE = 1.0; // Stay very close
    
    /**
     * Activation runs on the server only. It refuses a second start while comboActive is set, and
     * it needs a target before handleClick is reached, so handleClick only runs when there is
     * something to hit. On success, the tag is created if it is absent and the four combo keys are
     * reset. The same stack is returned on every path.
     */
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // Check if already active
            if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74767_n("comboActive")) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Twin Lion Fists is already active!"));
                return itemStack;
            }
            
            // Find target
            EntityLivingBase target = findTargetEntity(player, world);
            if (target == null) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No target in range."));
                return itemStack;
            }
            
            // Standard activation via handleClick
            if (handleClick(itemStack, player, world)) {
                // Initialize combo state
                if (itemStack.field_77990_d == null) {
                    // The puts below use the tag directly, so it must exist once this call
                    // returns.
                    initializeItem(itemStack, player);
                }
                itemStack.field_77990_d.func_74757_a("comboActive", true);
                itemStack.field_77990_d.func_74768_a("comboTicker", 0);
                // Only the numeric entity id is stored, and the entity is looked up again every
                // tick; a target that leaves the world is then reported as lost.
                itemStack.field_77990_d.func_74768_a("targetEntityId", target.func_145782_y());
                itemStack.field_77990_d.func_74768_a("hitCounter", 0);
                
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Byakugan: Twin Lion Fists!"));
            }
        }
        
        return itemStack;
    }
    
    /**
     * Runs each tick for this stack in any inventory slot. Combo logic only proceeds for a player
     * holder while comboActive is set.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);
        
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;
        
        // Handle running combo logic active and player holding item
        if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74767_n("comboActive")) {
        	ItemStack current=player.func_70694_bm();
        	// Reference comparison: the combo only continues while this exact stack object is the
        	// held item. Any other held item goes to the interrupt branch at the end.
        	if (current!=null && current==itemStack) {
            int comboTicker = itemStack.field_77990_d.func_74762_e("comboTicker");
            int targetId = itemStack.field_77990_d.func_74762_e("targetEntityId");
            int hitCounter = itemStack.field_77990_d.func_74762_e("hitCounter");
            
            EntityLivingBase target = null;
            
            // Get target
            if (!world.field_72995_K) {
                // Only the server checks the target. A missing or dead target clears comboActive
                // and returns before the ticker advances.
                target = findEntityById(world, targetId);
                if (target == null) {
                    itemStack.field_77990_d.func_74757_a("comboActive", false);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Target lost!"));
                    return;
                }
                
                if (target.field_70128_L) {
                    itemStack.field_77990_d.func_74757_a("comboActive", false);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Target eliminated!"));
                    return;
                }
            }
            
            // Both sides advance the ticker from the value stored in this stack's NBT.
            comboTicker++;
            itemStack.field_77990_d.func_74768_a("comboTicker", comboTicker);
            
            if (world.field_72995_K) {
                // Client side effects only
                EntityLivingBase clientTarget = findEntityById(world, targetId);
                if (clientTarget != null) {
                    spawnComboParticles(world, player, clientTarget);
                    if (comboTicker % HIT_INTERVAL == 0) {
                        player.func_71038_i(); // Arm swing
                    }
                }
            } else {
                // Server side logic
                if (target != null) {
                    // hitCounter is passed in as read at the start of this tick, and
                    // executeComboTick writes the incremented value back.
                    executeComboTick(player, world, target, itemStack, comboTicker, hitCounter);
                }
            }
            
            // End combo after 3 seconds (60 ticks)
            if (comboTicker >= DURATION_TICKS) {
                itemStack.field_77990_d.func_74757_a("comboActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Twin Lion Fists completed! Total hits: " + itemStack.field_77990_d.func_74762_e("hitCounter")));
                }
            }
        } else {
        	// Reached while the combo is active but this stack is not in the player's hand.
        	// Clearing the flag makes the message go out once, because the next tick skips the
        	// whole block.
        	itemStack.field_77990_d.func_74757_a("comboActive", false);
            if (!world.field_72995_K) {
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +"Twin Lion Fists interrupted!"));
            }
        }
        }
    }
    
    /**
     * Server-side step for each tick: the player is always repositioned, and on ticks divisible by
     * HIT_INTERVAL one hit lands and the incremented counter is stored.
     */
    private void executeComboTick(EntityPlayer player, World world, EntityLivingBase target, 
                                 ItemStack item, int comboTicker, int hitCounter) {
        // Move player to stay close to target (follow them)
        followTarget(player, target);
        
        // Execute hit every HIT_INTERVAL ticks (every 5 ticks = 4 hits per second)
        if (comboTicker % HIT_INTERVAL == 0) {
            executeHit(player, world, target, item);
            hitCounter++;
            item.field_77990_d.func_74768_a("hitCounter", hitCounter);
        }
    }
    
    /**
     * Moves the player toward the target by distance band, then turns the player to face it. For
     * example, at 1.5 blocks the speed is (1.5 - 1.0) * 0.4 = 0.2, at 3 blocks it is 1.5, and at 6
     * blocks the player is teleported instead.
     */
    private void followTarget(EntityPlayer player, EntityLivingBase target) {
        // Calculate direction to target
        double dx = target.field_70165_t - player.field_70165_t;
        double dy = target.field_70163_u - player.field_70163_u;
        double dz = target.field_70161_v - player.field_70161_v;
        // This is the full 3D distance between feet positions, so a height difference alone can
        // put the player outside the follow radius.
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        
        // Move toward the target when outside the follow distance
        if (distance > FOLLOW_DISTANCE) {
            // Normalize direction
            dx /= distance;
            // After normalizing, the vector has unit length. The yaw below only depends on the
            // ratio of dz to dx, so normalizing does not change it.
            dy /= distance;
            dz /= distance;
            
            // If more than 4 blocks away, teleport next to the target
            if (distance > 4.0) {
                // Lands FOLLOW_DISTANCE short of the target, on the line from the player. For
                // example, a target 6 blocks east at the same height gives dx = 1, so the player
                // lands 1 block west of it. The return below skips the yaw update on this tick.
                double teleportX = target.field_70165_t - (dx * FOLLOW_DISTANCE);
                double teleportY = target.field_70163_u - (dy * FOLLOW_DISTANCE);
                double teleportZ = target.field_70161_v - (dz * FOLLOW_DISTANCE);
                player.func_70634_a(teleportX, teleportY, teleportZ);
                return;
            } else {
                // Smooth movement toward target
                double moveSpeed;
                
                if (distance > 2.0) {
                    // Fast pursuit when far away (2-4 blocks)
                    moveSpeed = 1.5;
                } else {
                    // Normal close following (>1 block)
                    moveSpeed = Math.min((distance - FOLLOW_DISTANCE) * 0.4, 0.8);
                }
                
                player.field_70159_w = dx * moveSpeed;
                // Vertical pull is scaled to 40%, so the chase moves the player mostly
                // horizontally.
                player.field_70181_x = dy * moveSpeed * 0.4;
                player.field_70179_y = dz * moveSpeed;
            }
        } else {
            // Close enough - just maintain minimal velocity
            player.field_70159_w *= 0.3;
            player.field_70181_x *= 0.3;
            player.field_70179_y *= 0.3;
        }
        
        // Face the target
        double yaw = Math.atan2(dz, dx) * 180.0 / Math.PI - 90.0;
        player.field_70177_z = (float) yaw;
        player.field_70759_as = (float) yaw;
    }
    
    /**
     * One combo hit: it resets the invulnerability window, deals getDamage as damage credited to
     * the player, then replaces the target's velocity with a flat push away from the player.
     */
    private void executeHit(EntityPlayer player, World world, EntityLivingBase target, ItemStack item) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        
        double vx = target.field_70159_w;
        double vz = target.field_70179_y;
        
        // Reset invulnerability frames so every hit lands
        target.field_70172_ad = 1;
        
        // Deal damage
        target.func_70097_a(DamageSource.func_76365_a(player), ((float)getDamage(props,item)));
        
        // Knock the target away horizontally, reset vertical
        Vec3 dir = Vec3.func_72443_a(target.field_70165_t - player.field_70165_t, 0, target.field_70161_v - player.field_70161_v).func_72432_b();
        target.field_70159_w = dir.field_72450_a * 0.7;
        target.field_70181_x = 0;
        target.field_70179_y = dir.field_72449_c * 0.7;
        
        // Drain chakra from players
        if (target instanceof EntityPlayer) {
            EntityPlayer targetPlayer = (EntityPlayer) target;
            ExtendedPlayer targetProps = ExtendedPlayer.get(targetPlayer);
            if (targetProps != null) {
                // Integer division: a max chakra of 1000 drains 5 per hit, and any max below 200
                // drains nothing.
                int chakraDrain = targetProps.getMaxChakra() / 200; // 0.5% per hit
                targetProps.consumeChakra(chakraDrain);
            }
        }
        
        // Particle effects at target
        spawnHitParticles(world, target);
    }
    
    private void spawnHitParticles(World world, EntityLivingBase target) {
        // Eight particles scattered over a 1x1 area around the target, at random heights up to the
        // target's height, drifting up at 0.1.
        for (int i = 0; i < 8; i++) {
            double offsetX = (Math.random() - 0.5) * 1.0;
            double offsetY = Math.random() * target.field_70131_O;
            double offsetZ = (Math.random() - 0.5) * 1.0;
            
            world.func_72869_a("splash",
                target.field_70165_t + offsetX,
                target.field_70163_u + offsetY,
                target.field_70161_v + offsetZ,
                0, 0.1, 0
            );
        }
    }
    
    /**
     * Client-side visuals for each tick: three particles on the line from the player's eyes to the
     * target's mid-height, plus one particle on each side of the player.
     */
    private void spawnComboParticles(World world, EntityPlayer player, EntityLivingBase target) {
        // Spawn particle beam from player to target
        double deltaX = target.field_70165_t - player.field_70165_t;
        double deltaY = (target.field_70163_u + target.field_70131_O / 2.0F) - (player.field_70163_u + player.func_70047_e());
        double deltaZ = target.field_70161_v - player.field_70161_v;
        
        // Fixed particle count (3 per tick)
        int particleCount = 3;
        
        for (int i = 1; i <= particleCount; i++) {
            // ratio takes the values 1/4, 2/4 and 3/4, so the beam particles sit between the two
            // endpoints and never on them.
            double ratio = (double) i / (particleCount + 1);
            double particleX = player.field_70165_t + deltaX * ratio;
            double particleY = player.field_70163_u + player.func_70047_e() + deltaY * ratio;
            double particleZ = player.field_70161_v + deltaZ * ratio;
            
            world.func_72869_a("splash",
                particleX, particleY, particleZ,
                0, 0, 0
            );
        }
        
        // Spawn energy particles around both fists
        for (int i = 0; i < 2; i++) {
            // Adding i*PI puts the second point opposite the first. With Minecraft's yaw, the
            // (cos, sin) of the yaw is at a right angle to the facing direction, so the two points
            // sit 0.8 blocks to the left and right of the player.
            double angle = (player.field_70177_z * Math.PI / 180) + (i * Math.PI);
            double fistX = player.field_70165_t + Math.cos(angle) * 0.8;
            double fistZ = player.field_70161_v + Math.sin(angle) * 0.8;
            double fistY = player.field_70163_u + player.func_70047_e() - 0.3;
            
            world.func_72869_a("splash",
                fistX, fistY, fistZ,
                0, 0, 0
            );
        }
    }
    
    /**
     * Returns the closest living entity other than the player inside the search cube whose
     * direction lies within about 45 degrees of the look vector, or null when no entity qualifies.
     */
    private EntityLivingBase findTargetEntity(EntityPlayer player, World world) {
        Vec3 look = player.func_70040_Z();
        Vec3 playerPos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 targetPos = playerPos.func_72441_c(look.field_72450_a * TARGETING_RANGE, look.field_72448_b * TARGETING_RANGE, look.field_72449_c * TARGETING_RANGE);
        
        List<Entity> entities = world.func_72839_b(player, player.field_70121_D.func_72314_b(TARGETING_RANGE, TARGETING_RANGE, TARGETING_RANGE));
        
        EntityLivingBase closestTarget = null;
        double closestDistance = Double.MAX_VALUE;
        
        for (Entity entity : entities) {
            if (entity instanceof EntityLivingBase && entity != player) {
                // Ranking uses the distance between feet positions, and the direction below is
                // also measured from the player's feet, not from the eyes.
                double distance = player.func_70032_d(entity);
                
                // Check if entity is roughly in the direction the player is looking
                Vec3 directionToEntity = Vec3.func_72443_a(
                    entity.field_70165_t - player.field_70165_t,
                    entity.field_70163_u - player.field_70163_u,
                    entity.field_70161_v - player.field_70161_v
                );
                
                // Both vectors have unit length, so the dot product is the cosine of the angle
                // between them. A value of 0.7 corresponds to about 45.6 degrees.
                double dot = look.func_72430_b(directionToEntity.func_72432_b());
                if (dot > 0.7 && distance < closestDistance) { // Must be within cone of vision
                    closestDistance = distance;
                    closestTarget = (EntityLivingBase) entity;
                }
            }
        }
        
        return closestTarget;
    }
    
    private EntityLivingBase findEntityById(World world, int entityId) {
        // Returns null when the id is unknown in this world or the entity is not living; the
        // caller treats that as a lost target.
        Entity entity = world.func_73045_a(entityId);
        return (entity instanceof EntityLivingBase) ? (EntityLivingBase) entity : null;
    }
}
