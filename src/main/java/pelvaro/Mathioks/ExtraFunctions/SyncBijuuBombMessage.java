/*
 * Handles a request to fire a bijuu bomb. process looks up the player's ExtendedPlayer and
 * compares current chakra with getChakraRequirement. When the bijuu scale is above 2, it builds
 * one BijuuBombEntity whose damage comes from getDamage and whose level and starting offset depend
 * on the scale. It hands the entity to func_72838_d on the player's field_70170_p, sends a chat
 * line, and then deducts the requirement. The boolean payload only passes through read and write;
 * process does not branch on it.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.BijuuBombEntity;
import pelvaro.Mathioks.ModeMultiplierHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;

public class SyncBijuuBombMessage extends AbstractMessage<SyncBijuuBombMessage> {

    /**
     * Single boolean carried by the packet. read and write each handle exactly one boolean, so
     * they must stay matched, and process resets it to false when done.
     */
    private boolean data;

    /**
     * Leaves data false until read fills it from the buffer.
     */
    public SyncBijuuBombMessage () {
    }

    /**
     * Stores only the flag; the player argument is not kept.
     */
    public SyncBijuuBombMessage(boolean data, EntityPlayer player) {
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
    /**
     * Damage is the configured base plus assigned skill points times the per-point scale,
     * multiplied by the mode multiplier and narrowed to float. Example: base 20, 10 points and
     * scale 1.5 give 35; a multiplier of 2 gives 70.0f.
     */
    private float getDamage(final ExtendedPlayer props) {
        double baseDamageTotal = ModeConfigHandler.bijuuBombBaseDamage + (props.getAllAssignedSkillPoints() * ModeConfigHandler.bijuuBombScaleDamage);
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
        double finalDamage = baseDamageTotal * modeDamageMultiplier;
        return (float) finalDamage;
    }
    /**
     * Cost is the configured base plus max chakra times the scale factor, rounded up by Math.ceil
     * before the int cast. Example: base 100, scale 0.1 and max chakra 555 give 155.5, returned as
     * 156. The formula runs whenever either setting is positive, so a negative partner still
     * lowers the result.
     */
    private int getChakraRequirement(final ExtendedPlayer props) {
        if (ModeConfigHandler.bijuuBombBaseChakraCost > 0 || ModeConfigHandler.bijuuBombScaleChakraCost > 0) {
            return (int) Math.ceil(ModeConfigHandler.bijuuBombBaseChakraCost + (props.getMaxChakra() * ModeConfigHandler.bijuuBombScaleChakraCost));
        }
        return 0; // No chakra requirement if both values are 0 or negative
    }
    @Override
    public void process(EntityPlayer player, Side side) {
        // The requirement is recomputed at each use rather than cached: once for the check, once
        // for the deduction and once for the refusal text.
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props.getCurrentChakra() >= (getChakraRequirement(props))) {
            // Scales of 2 and below fall through silently, with no entity, no message and no
            // chakra taken. Every scale from 3 upward matches exactly one branch below, because
            // the last branch takes every value of 14 and more.
            if (props.getBijuuScale() > 2) {
                // Scales 3 and 4 use separate ifs ahead of the else-if chain and set no position,
                // so the entity keeps what its constructor gave it. The chain starting at 5 is
                // still evaluated afterward, but it cannot match.
                if (props.getBijuuScale() == 3) {
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 1;

                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                if (props.getBijuuScale() == 4) {
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 2;

                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                // From scale 5 on, the spawn point is field_70165_t, field_70163_u and
                // field_70161_v plus five times each component of the func_70040_Z vector, with an
                // extra height on field_70163_u that depends on the scale. Example: scale 5 with a
                // vector of (0, 0, 1) gives x, y + 9.8, z + 5.
                if (props.getBijuuScale() == 5) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 9.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 6) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 5.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 7) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 3.3 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 8) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 9.3 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 9) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 6.3 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 10) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 7.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 11) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 3;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 11.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 12) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 4;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 8.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() == 13) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 4;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 5.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }
                else if (props.getBijuuScale() >= 14) {
                    final Vec3 look = player.func_70040_Z();
                    final BijuuBombEntity fireball2 = new BijuuBombEntity(player.field_70170_p, player, getDamage(props));
                    fireball2.level = 5;
                    fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 5.0, player.field_70163_u + 11.8 + look.field_72448_b * 5.0, player.field_70161_v + look.field_72449_c * 5.0);
                    player.field_70170_p.func_72838_d(fireball2);
                    player.func_146105_b(new ChatComponentText("Bijuudama!!!"));
                }

                // Consume chakra after successful use
                props.consumeChakra(getChakraRequirement(props));
            }
        }
        else {
            // Reached only when current chakra is below the requirement. It reports the figure
            // from getChakraRequirement, for example "You need 156 chakra".
            player.func_146105_b(new ChatComponentText("You need " + getChakraRequirement(props) + " chakra"));
        }
        // Runs on every path, including refusals and scales of 2 or below.
        data = false;
    }
}
