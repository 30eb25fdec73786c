/*
 * Performs an area strike. After the chakra check, process gathers entities in a cube reaching 20
 * from the player on each axis and damages the qualifying ones with getDamage. It pushes and
 * announces only those whose d0 is 20 or less, then deducts getChakraRequirement once. The boolean
 * payload only passes through read and write.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

public class SyncBijuuSlashMessage extends AbstractMessage<SyncBijuuSlashMessage> {

    private boolean data;

    public SyncBijuuSlashMessage () {
    }

    public SyncBijuuSlashMessage(boolean data, EntityPlayer player) {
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
     * Skill points are added here without scaling to ModeConfigHandler.bijuuBombBaseDamage, and
     * the sum is multiplied by the mode multiplier. Example: base 20 plus 10 points gives 30; a
     * multiplier of 1.5 gives 45.0f.
     */
    private float getDamage(final ExtendedPlayer props) {
        double baseDamageTotal = ModeConfigHandler.bijuuBombBaseDamage + props.getAllAssignedSkillPoints();
        double modeDamageMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
        double finalDamage = baseDamageTotal * modeDamageMultiplier;
        return (float) finalDamage;
    }
    /**
     * Base cost plus max chakra times the slash scale, rounded up. It is zero when neither slash
     * setting is positive.
     */
    private int getChakraRequirement(final ExtendedPlayer props) {
        if (ModeConfigHandler.bijuuSlashBaseChakraCost > 0 || ModeConfigHandler.bijuuSlashScaleChakraCost > 0) {
            return (int) Math.ceil(ModeConfigHandler.bijuuSlashBaseChakraCost + (props.getMaxChakra() * ModeConfigHandler.bijuuSlashScaleChakraCost));
        }
        return 0; // No chakra requirement if both values are 0 or negative
    }
    @SuppressWarnings("rawtypes")
    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props.getCurrentChakra() >= (getChakraRequirement(props))) {
            // The box spans 20 on each axis, so entities near its corners still take damage. The
            // d0 test below limits only the push and the message.
            final List list = player.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 20.0, player.field_70163_u - 20.0, player.field_70161_v - 20.0, player.field_70165_t + 20.0, player.field_70163_u + 20.0, player.field_70161_v + 20.0));
            if (player != null) {
                for (int k2 = 0; k2 < list.size(); ++k2) {
                    // All per-entity work requires the world's field_72995_K to be false. When it
                    // is true the loop does nothing, yet chakra is still deducted afterward.
                    if (!player.field_70170_p.field_72995_K) {
                        final Entity entity = (Entity)list.get(k2);
                        final String user = player.func_110124_au().toString();
                        final double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                        if (entity instanceof EntityLiving && entity instanceof EntityLivingBase) {
                            entity.func_70097_a(DamageSource.func_76365_a(player), this.getDamage(props));
                            if (d0 <= 20.0) {
                                // The push is (-sin(a) * 6, 0, cos(a) * 6), where a is
                                // field_70759_as in degrees. For a = 90 this gives about (-6, 0,
                                // 0). The chat line repeats for each pushed entity.
                                entity.func_70024_g(-Math.sin(Math.toRadians(player.field_70759_as)) * 6.0, 0.0, Math.cos(Math.toRadians(player.field_70759_as)) * 6.0);
                                player.func_145747_a(new ChatComponentText("Bijuu Slash!"));
                            }
                        }
                        // The caster is excluded only here, by comparing the string forms of
                        // func_110124_au.
                        if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {
                            entity.func_70097_a(DamageSource.func_76365_a(player), this.getDamage(props));
                            if (d0 <= 20.0) {
                                entity.func_70024_g(-Math.sin(Math.toRadians(player.field_70759_as)) * 6.0, 0.0, Math.cos(Math.toRadians(player.field_70759_as)) * 6.0);
                                player.func_145747_a(new ChatComponentText("Bijuu Slash!"));
                            }
                        }
                    }
                }

                // Deducted once per cast, whether the list was empty or many entities were hit.
                props.consumeChakra(getChakraRequirement(props));
            }
        }
        else {
            player.func_146105_b(new ChatComponentText("You need " + getChakraRequirement(props) + " chakra"));
        }
    }
}
