/*
 * Fires a volley of thirteen YangReleaseSwordsEntity projectiles around the caster on each click
 * for which handleClick returns true. Each sword is built with the caster and a damage value from
 * getDamage, moved to its own offset, and then spawned. The caster then gets the jutsu name in
 * chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.YangReleaseSwordsEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YangReleaseMultipleSwordsOfLight extends JutsuItem {

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// getDamage is called again for every sword, so each one receives whatever it returns
			// at that moment.
			YangReleaseSwordsEntity fireball1 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			// The first five swords sit one block up: one at the caster's x and z, and four one
			// block out along +z, +x, -z and -x.
			fireball1.func_70107_b(player.field_70165_t, player.field_70163_u+1, player.field_70161_v);
			world.func_72838_d(fireball1);
			YangReleaseSwordsEntity fireball2 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball2.func_70107_b(player.field_70165_t, player.field_70163_u+1, player.field_70161_v+1);
			world.func_72838_d(fireball2);
			YangReleaseSwordsEntity fireball3 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball3.func_70107_b(player.field_70165_t+1, player.field_70163_u+1, player.field_70161_v);
			world.func_72838_d(fireball3);
			YangReleaseSwordsEntity fireball4 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball4.func_70107_b(player.field_70165_t, player.field_70163_u+1, player.field_70161_v-1);
			world.func_72838_d(fireball4);
			YangReleaseSwordsEntity fireball5 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball5.func_70107_b(player.field_70165_t-1, player.field_70163_u+1, player.field_70161_v);
			world.func_72838_d(fireball5);
			YangReleaseSwordsEntity fireball6 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			// Four more sit at foot level, one block out along each horizontal direction, with no
			// centre sword.
			fireball6.func_70107_b(player.field_70165_t+1, player.field_70163_u, player.field_70161_v);
			world.func_72838_d(fireball6);
			YangReleaseSwordsEntity fireball7 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball7.func_70107_b(player.field_70165_t-1, player.field_70163_u, player.field_70161_v);
			world.func_72838_d(fireball7);
			YangReleaseSwordsEntity fireball8 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball8.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v-1);
			world.func_72838_d(fireball8);
			YangReleaseSwordsEntity fireball9 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball9.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v+1);
			world.func_72838_d(fireball9);
			// The last four sit two blocks up in the same cross pattern, again without a centre,
			// for 5 + 4 + 4 = 13 swords.
			YangReleaseSwordsEntity fireball16 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball16.func_70107_b(player.field_70165_t+1, player.field_70163_u+2, player.field_70161_v);
			world.func_72838_d(fireball16);
			YangReleaseSwordsEntity fireball17 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball17.func_70107_b(player.field_70165_t-1, player.field_70163_u+2, player.field_70161_v);
			world.func_72838_d(fireball17);
			YangReleaseSwordsEntity fireball18 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball18.func_70107_b(player.field_70165_t, player.field_70163_u+2, player.field_70161_v-1);
			world.func_72838_d(fireball18);
			YangReleaseSwordsEntity fireball19 = new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack));
			fireball19.func_70107_b(player.field_70165_t, player.field_70163_u+2, player.field_70161_v+1);
			world.func_72838_d(fireball19);	
			player.func_146105_b(new ChatComponentText("Yang Release: Multiple Swords of Light"));
		}
		return itemStack;
	}
}
