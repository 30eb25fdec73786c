/*
 * Handles a one-flag client-to-server message that casts the third Kenjutsu move. It gates on the
 * sender's Kenjutsu level and chakra, then spawns two EntityMoonBunshin clones where the player
 * stands and charges 30 chakra.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityMoonBunshin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class SyncKenjutsu3Message extends AbstractMessage<SyncKenjutsu3Message>
{
    /**
     * Sent as one boolean, so read and write must stay in the same order.
     */
    private boolean data;

    /**
     * Empty constructor leaves data false until read fills it.
     */
    public SyncKenjutsu3Message() { }

    /**
     * The player argument is not stored; only the flag goes into the message.
     */
    public SyncKenjutsu3Message(boolean data, EntityPlayer player)
    {
        this.data = data; 
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException 
    { 
        this.data = buffer.readBoolean(); 
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException 
    { 
        buffer.writeBoolean(this.data); 
    }

    @Override
    public void process(EntityPlayer player, Side side) 
    {
        // Like the other Kenjutsu moves, only a server world acts on it.
        if (side != Side.SERVER || player.field_70170_p.field_72995_K) return;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Dance of the Crescent Moon is the third Kenjutsu move, between Moonlight (2) and
        // Crescent Moon (4).
        if (props.kenjutsuSkills < 3) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You haven't unlocked this skill yet!"));
            return;
        }
        // Checked after the skill gate, so a player below level 3 sees only the unlock message.
        // With 29 chakra the move stops here and no clone spawns.
        if (props.getCurrentChakra() < 30) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You need 30 Chakra."));
            return;
        }
        player.func_145747_a(new ChatComponentText("Kenjutsu: Dance of the Crescent Moon!"));

        // Each clone is placed at the player's coordinates and yaw with zero pitch, and its head
        // and body yaw are copied from that yaw so it faces the player's direction.
        EntityMoonBunshin clone = new EntityMoonBunshin(player.field_70170_p);
        clone.func_152115_b(player.func_110124_au().toString());
        clone.func_70903_f(true);
        clone.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        clone.field_70759_as = clone.field_70177_z;
        clone.field_70761_aq = clone.field_70177_z;
        player.field_70170_p.func_72838_d(clone);

        // The second clone repeats the same setup, so both appear on the same spot.
        EntityMoonBunshin clone2 = new EntityMoonBunshin(player.field_70170_p);
        clone2.func_152115_b(player.func_110124_au().toString());
        clone2.func_70903_f(true);
        clone2.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        clone2.field_70759_as = clone2.field_70177_z;
        clone2.field_70761_aq = clone2.field_70177_z;
        player.field_70170_p.func_72838_d(clone2);

        // Chakra cost of the technique
        props.consumeChakra(30);
    }
}
