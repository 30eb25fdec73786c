package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityMoonBunshin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;

public class SyncKenjutsu3Message extends AbstractMessage<SyncKenjutsu3Message>
{
    private boolean data;

    public SyncKenjutsu3Message() { }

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
        ExtendedPlayer props = ExtendedPlayer.get(player);
        player.func_145747_a(new ChatComponentText("Kenjutsu: Dance of the Crescent Moon!"));

        EntityMoonBunshin EntityBunshin = new EntityMoonBunshin(player.field_70170_p);
        EntityBunshin.func_152115_b(player.func_110124_au().toString());
        EntityBunshin.func_70903_f(true);
        EntityBunshin.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        EntityBunshin.field_70759_as = EntityBunshin.field_70177_z;
        EntityBunshin.field_70761_aq = EntityBunshin.field_70177_z;
        player.field_70170_p.func_72838_d(EntityBunshin);

        EntityMoonBunshin EntityBunshin2 = new EntityMoonBunshin(player.field_70170_p);
        EntityBunshin2.func_152115_b(player.func_110124_au().toString());
        EntityBunshin2.func_70903_f(true);
        EntityBunshin2.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        EntityBunshin2.field_70759_as = EntityBunshin2.field_70177_z;
        EntityBunshin2.field_70761_aq = EntityBunshin2.field_70177_z;
        player.field_70170_p.func_72838_d(EntityBunshin2);

        // Chakra cost of the technique
        props.consumeChakra(30);
    }
}
