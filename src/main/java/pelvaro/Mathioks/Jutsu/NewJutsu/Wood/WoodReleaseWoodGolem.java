/*
 * A summoning item for the wood golem. Each accepted use either restores the user's existing golem
 * to full health and zero age, or, if none is found among the world's loaded entities, spawns a
 * new tamed golem owned by the user beside them. findExistingGolem supplies the lookup that
 * decides between the two paths.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Wood;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class WoodReleaseWoodGolem extends JutsuItem {

	@Override
	protected boolean summonJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World, EntityPlayer Par3EntityPlayer) {
		if (!handleClick(Par1ItemStack, Par3EntityPlayer, Par2World))
			return Par1ItemStack;

		EntityPlayer player = Par3EntityPlayer;
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// The owner check compares object identity, so a golem is reused only when its owner
		// resolves to this very player instance.
		WoodReleaseWoodGolemEntity existingGolem = findExistingGolem(Par2World, Par3EntityPlayer);
		if (existingGolem != null) {
			existingGolem.func_70606_j(existingGolem.func_110138_aP());
			// Resetting the tick counter restarts the golem's age as though it had just spawned.
			existingGolem.field_70173_aa = 0;
		} else {
			WoodReleaseWoodGolemEntity Golem = new WoodReleaseWoodGolemEntity(Par2World, getDamage(props, Par1ItemStack));
			// Ownership is stored as the player's UUID string, and the golem is marked tamed
			// before it enters the world.
			Golem.func_152115_b(Par3EntityPlayer.func_110124_au().toString());
			Golem.func_70903_f(true);
			// Placed 2 blocks off on both x and z and 1 up, facing the player's yaw with zero
			// pitch; head and body yaw are copied so it does not turn on its first tick.
			Golem.func_70080_a(Par3EntityPlayer.field_70165_t + 2, Par3EntityPlayer.field_70163_u + 1, Par3EntityPlayer.field_70161_v + 2, Par3EntityPlayer.field_70177_z, 0.0F);
			Golem.field_70759_as = Golem.field_70177_z;
			Golem.field_70761_aq = Golem.field_70177_z;
			Par2World.func_72838_d(Golem);
		}

		return Par1ItemStack;
	}

	private WoodReleaseWoodGolemEntity findExistingGolem(World world, EntityPlayer player) {
		// Scans every loaded entity and returns the first match, or null when this player owns no
		// loaded golem.
		for (Object obj : world.field_72996_f) {
			if (obj instanceof WoodReleaseWoodGolemEntity) {
				WoodReleaseWoodGolemEntity golem = (WoodReleaseWoodGolemEntity) obj;
				if (golem.func_70902_q() == player) {
					return golem;
				}
			}
		}
		return null;
	}
}
