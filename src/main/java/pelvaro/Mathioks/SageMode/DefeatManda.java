package pelvaro.Mathioks.SageMode;

import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Snake sage trial: calls up a wild Manda, bound to no one, five blocks in front of the player and
 * sets it on him; the item is used up.
 */
public class DefeatManda extends Item {

	public DefeatManda() {
		this.field_77777_bU = 1;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The server alone spawns Manda and takes the item; the client just sees the result.
		if (!world.field_72995_K) {
			Vec3 look = player.func_70040_Z();
			SummonMandaEntity manda = new SummonMandaEntity(world);
			// The offset is five times the look's x and z at the player's y. Steep pitch shrinks
			// it toward zero, and yaw plus 180 faces the snake toward him.
			manda.func_70080_a(player.field_70165_t + look.field_72450_a * 5.0D, player.field_70163_u,
					player.field_70161_v + look.field_72449_c * 5.0D, player.field_70177_z + 180.0F, 0.0F);
			manda.func_70624_b(player);
			world.func_72838_d(manda);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Defeat Manda to prove yourself to the snakes!"));
			if (!player.field_71075_bZ.field_75098_d) {
				stack.field_77994_a--;
			}
		}
		return stack;
	}
}
