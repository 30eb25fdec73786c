/*
 * Handles a request to perform the Crescent Moon move on the server. process checks, in order,
 * that kenjutsuSkills is at least 4, that the Crescent Moon cooldown is 0 or below, and that a
 * sword is held; it replies in red and stops at the first failure. When all checks pass, it
 * damages and pushes entities in a cube around the player, sets the cooldown from KenjutsuConfig
 * and sends a gold confirmation.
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
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;

public class SyncKenjutsuCrescentMoonMessage extends AbstractMessage<SyncKenjutsuCrescentMoonMessage> {
    private boolean data;
    /**
     * Half the side of the search box: 3 in both directions on each axis gives a 6 by 6 by 6 cube
     * centred on the player's position.
     */
    public static final int Range = 3;

    public SyncKenjutsuCrescentMoonMessage() {
    }

    public SyncKenjutsuCrescentMoonMessage(boolean data, EntityPlayer player) {
        this.data = data;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Only runs when side is SERVER and player.field_70170_p.field_72995_K is false; in any
        // other case process returns without effect.
        if (side == Side.SERVER && !player.field_70170_p.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.kenjutsuSkills < 4) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You haven't unlocked this skill yet!"));
                return;
            }
            if (props.getCrescentMoonCooldown() > 0) {
                // Integer division by 20 turns the stored count into whole seconds, rounding down:
                // 70 shows as 3s, and 19 shows as 0s while still blocking the move.
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Crescent Moon is on cooldown! (" + (props.getCrescentMoonCooldown() / 20) + "s remaining)"));
                return;
            }
            ItemStack heldItem = player.func_71045_bC();
            if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemSword)) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You must be holding a sword!"));
                return;
            }
            List list = player.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - Range, player.field_70163_u - Range, player.field_70161_v - Range, player.field_70165_t + Range, player.field_70163_u + Range, player.field_70161_v + Range));
            for (int i = 0; i < list.size(); ++i) {
                Entity entity = (Entity)list.get(i);
                String user = player.func_110124_au().toString();
                double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                double dx = entity.field_70165_t - player.field_70165_t;
                double dy = entity.field_70163_u - player.field_70163_u;
                double dz = entity.field_70161_v - player.field_70161_v;
                if (entity instanceof EntityLiving) {
                    entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getCrescentMoonDamage(props));
                    // Dividing by distance aims the push away from the player. With dy of 0, an
                    // entity 1.5 east gets dx 1.5 and distance 1.5, so field_70159_w gains 2.0.
                    // The vertical change is a flat 0.2, because the dy term is multiplied by 0.
                    entity.field_70159_w += dx * 2.0D / distance;
                    entity.field_70181_x += dy * 0.0D / distance + 0.2D;
                    entity.field_70179_y += dz * 2.0D / distance;
                }
                // The UUID string comparison keeps the acting player out of this branch. The two
                // instanceof checks are independent, so an entity matching both gets the damage
                // and push from each.
                if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {
                    entity.func_70097_a(DamageSource.func_76365_a(player), KenjutsuConfig.getCrescentMoonDamage(props));
                    entity.field_70159_w += dx * 2.0D / distance;
                    entity.field_70181_x += dy * 0.0D / distance + 0.2D;
                    entity.field_70179_y += dz * 2.0D / distance;
                }
            }
            // The cooldown is set even when no entity in the box was hit.
            props.setCrescentMoonCooldown(KenjutsuConfig.crescentMoonCooldown);
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Kenjutsu: Crescent Moon Beheading!"));
            return;
        }
    }
}
