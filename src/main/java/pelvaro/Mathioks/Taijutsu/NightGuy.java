package pelvaro.Mathioks.Taijutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.NickModels.NightGuyEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * The eighth gate's last kick: raises the Night Guy dragon around the caster, which hurts
 * everything near him until it fades.
 */
public class NightGuy extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		// The dragon is spawned on the server world only; field_72995_K is true on the client.
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			NightGuyEntity dragon = new NightGuyEntity(world, player, getDamage(props, stack));
			// Placed at the caster's position, facing the caster's yaw, with zero pitch.
			dragon.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
			world.func_72838_d(dragon);
		}
		// The chat line runs on both sides, unlike the spawn above.
		player.func_146105_b(new ChatComponentText("Eight Gates: Night Guy!"));
		return stack;
	}
}
