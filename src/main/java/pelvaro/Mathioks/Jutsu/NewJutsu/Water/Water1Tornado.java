/*
 * An item that, when used on the server and accepted by handleClick, spawns a Water1Entity tied to
 * the user, sets a hope value on the user's ExtendedPlayer data, and then syncs that value to the
 * player's client.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Water;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHopeIntMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Water1Tornado extends JutsuItem {

	@Override
	protected boolean excludeFromConfig() {
		return true;
	}

    public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World, EntityPlayer Par3EntityPlayer)
    {
        if (!Par2World.field_72995_K && handleClick(Par1ItemStack, Par3EntityPlayer, Par2World))
        {
            EntityPlayer player = Par3EntityPlayer;
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // Spawned one block above the player's feet; the entity then snaps to the player's own
            // position on its first tick.
            Water1Entity f = new Water1Entity(Par2World, Par3EntityPlayer, getDamage(props));
            f.func_70107_b(Par3EntityPlayer.field_70165_t, Par3EntityPlayer.field_70163_u + 1, Par3EntityPlayer.field_70161_v);
            Par2World.func_72838_d(f);

            // The value is set on the server and only reaches the client through the sync packet
            // sent next.
            props.setHopeInt(53);
            PacketDispatcher.sendTo(new SyncHopeIntMessage(player), (EntityPlayerMP) player);
        }
        return Par1ItemStack;
    }
}
