/*
 * Runs a timed spin technique stored in the held stack's NBT keys rotationActive and
 * rotationTicker. func_77659_a sets the flag when no spin is running and handleClick succeeds.
 * Each later func_77663_a call, while this exact stack stays in hand, raises the ticker and turns
 * the player by ROTATION_SPEED. On the field_72995_K side it draws particle rings. On the other
 * side it damages every living entity within RADIUS and removes arrows slightly farther out. The
 * spin ends after DURATION_TICKS calls or as soon as the stack leaves the hand.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ByakuganPalmRotation extends JutsuItem {

    // Parâmetros da técnica
    private static final double RADIUS = 3.0;       // raio de alcance (blocos)
    /**
     * Counts func_77663_a calls. Together with ROTATION_SPEED, 40 calls turn the player 1440
     * degrees, four full turns.
     */
    private static final int DURATION_TICKS = 40;         // duração total (2 segundos)
    /**
     * 36 degrees per call, so ten calls make one full turn.
     */
    private static final float ROTATION_SPEED = 36.0F;      // velocidade de rotação (graus por tick)

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Starting, with its messages and NBT setup, happens only when field_72995_K is false.
        if (!world.field_72995_K) {
            // Verifica se a técnica já está ativa
            if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("rotationActive")) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Palm Rotation is already active!"));
                return stack;
            }
            
            if (this.handleClick(stack, player, world)) {
                // Inicializa a NBT, se necessário, e configura os dados
                if (stack.field_77990_d == null) {
                    initializeItem(stack, player);
                }
                stack.field_77990_d.func_74757_a("rotationActive", true);
                stack.field_77990_d.func_74768_a("rotationTicker", 0);

                player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Byakugan: Eight Trigrams Palm Rotation!"));
            }
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);
        
        // Garante que seja o jogador
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        
        EntityPlayer player = (EntityPlayer) entity;
        
        // Se estiver ativa
        if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74767_n("rotationActive")) {
            // Verifica se o item ainda está na mão do jogador
            ItemStack heldItem = player.func_70694_bm();
            // Reference check: swapping to any other stack object ends the spin at once. Both
            // sides clear the flag, and only one sends the message.
            if (heldItem == null || heldItem != itemStack) {
                itemStack.field_77990_d.func_74757_a("rotationActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Palm Rotation interrupted!"));
                }
                return;
            }
            
            int rotationTicker = itemStack.field_77990_d.func_74762_e("rotationTicker");
            // Saved before the side split, and spawnRotationParticles reads this stored value
            // back.
            rotationTicker++;
            itemStack.field_77990_d.func_74768_a("rotationTicker", rotationTicker);
            
            // Client-side: gira o jogador e spawna partículas
            if (world.field_72995_K) {
                rotatePlayerClientSide(player);
                spawnRotationParticles(world, player);
            } else {
                // Server-side: aplica dano, destrói flechas e gira
                damageNearbyEntities(player, world, ExtendedPlayer.get(player), itemStack);
                destroyNearbyArrows(player, world);
                rotatePlayerServerSide(player);
            }
            
            // Se a duração máxima for atingida, finaliza a técnica e dá feedback
            if (rotationTicker >= DURATION_TICKS) {
                itemStack.field_77990_d.func_74757_a("rotationActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Eight Trigrams Palm Rotation completed!"));
                }
            }
        }
    }
    
    /**
     * Adds ROTATION_SPEED to two pairs of angle fields, each field alongside its partner.
     */
    private void rotatePlayerClientSide(EntityPlayer player) {
        player.field_70177_z += ROTATION_SPEED;
        player.field_70759_as += ROTATION_SPEED;
        player.field_70126_B += ROTATION_SPEED;
        player.field_70758_at += ROTATION_SPEED;
        
        // Normaliza os ângulos para o intervalo de 0 a 360
        if (player.field_70177_z >= 360.0F) {
            player.field_70177_z -= 360.0F;
            player.field_70126_B -= 360.0F;
        }
        if (player.field_70759_as >= 360.0F) {
            player.field_70759_as -= 360.0F;
            player.field_70758_at -= 360.0F;
        }
    }
    
    /**
     * Advances only the two angle fields without partners, wrapping each one below 360 on its own.
     */
    private void rotatePlayerServerSide(EntityPlayer player) {
        player.field_70177_z += ROTATION_SPEED;
        player.field_70759_as += ROTATION_SPEED;
        
        if (player.field_70177_z >= 360.0F) {
            player.field_70177_z -= 360.0F;
        }
        if (player.field_70759_as >= 360.0F) {
            player.field_70759_as -= 360.0F;
        }
    }
    
    /**
     * Unlike the palm techniques, this hits everything in the RADIUS box except the player and
     * does not filter on func_70089_S.
     */
    private void damageNearbyEntities(EntityPlayer player, World world, ExtendedPlayer props, ItemStack stack) {
        List<EntityLivingBase> entitiesInRange = world.func_72872_a(EntityLivingBase.class, player.field_70121_D.func_72314_b(RADIUS, RADIUS, RADIUS));
        for (EntityLivingBase entity : entitiesInRange) {
            if (entity != player) {
                // field_70172_ad is set to 1 right before each damage call.
                entity.field_70172_ad = 1;
                entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
            }
        }
    }
    
    private void destroyNearbyArrows(EntityPlayer player, World world) {
        // Uses RADIUS + 1, 4 blocks, so arrows are removed a block before entities at that
        // distance take damage. Each arrow gets crit and smoke particles where it stood before
        // func_70106_y is called.
        List<EntityArrow> arrows = world.func_72872_a(EntityArrow.class, player.field_70121_D.func_72314_b(RADIUS + 1, RADIUS + 1, RADIUS + 1));
        for (EntityArrow arrow : arrows) {
            world.func_72869_a("crit", arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v, 0, 0.1, 0);
            world.func_72869_a("smoke", arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v, 0, 0, 0);
            arrow.func_70106_y();
        }
    }
    
    private void spawnRotationParticles(World world, EntityPlayer player) {
        // Safe to dereference here because func_77663_a only calls this after confirming that the
        // held stack is this same stack with a non-null tag.
        int rotationTicker = player.func_70694_bm().field_77990_d.func_74762_e("rotationTicker");

        double radius = 2.55D;
        int ringsCount = 5;
        int particlesPerRing = 6;

        for (int ring = 0; ring < ringsCount; ring++) {
            // With 5 rings, phi steps 0, 45, 90, 135 and 180 degrees, forming a sphere of radius
            // 2.55 centred one block above the player's field_70163_u.
            double phi = Math.PI * ring / (ringsCount - 1);
            double ringY = player.field_70163_u + 1.0D + radius * Math.cos(phi);
            double ringRadius = radius * Math.sin(phi);
            // Rings 0 and 4 sit at the poles, where sin(phi) is near zero, so they are skipped and
            // only 3 rings of 6 particles, 18 in all, are drawn.
            if (ringRadius < 0.1D) {
                continue;
            }
            for (int p = 0; p < particlesPerRing; p++) {
                // Adding rotationTicker * 0.25 radians turns each ring about 14 degrees per call,
                // so the rings appear to spin.
                double theta = 2 * Math.PI * p / particlesPerRing + rotationTicker * 0.25D;
                double particleX = player.field_70165_t + ringRadius * Math.cos(theta);
                double particleZ = player.field_70161_v + ringRadius * Math.sin(theta);
                // Alternates cloud and splash particles by the parity of ring plus index, which
                // staggers the pattern between neighbouring rings.
                if ((ring + p) % 2 == 0) {
                    world.func_72869_a("cloud", particleX, ringY, particleZ, 0.0D, 0.0D, 0.0D);
                } else {
                    world.func_72869_a("splash", particleX, ringY, particleZ, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // Spawnar partículas extras ao redor da cintura
        for (int i = 0; i < 4; i++) {
            // Four particles 90 degrees apart on a 0.8 radius, advancing 0.1 radian per call.
            double angle = rotationTicker * 0.1D + i * (Math.PI / 2);
            double smallRadius = 0.8D;
            double particleX = player.field_70165_t + smallRadius * Math.cos(angle);
            double particleZ = player.field_70161_v + smallRadius * Math.sin(angle);
            // Bobs each waist particle up to 0.3 above or below one block over the player's
            // field_70163_u, with phase shifted by i.
            double particleY = player.field_70163_u + 1.0D + 0.3D * Math.sin(rotationTicker * 0.1D + i);
            world.func_72869_a("snowballpoof", particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
        }
    }
}
