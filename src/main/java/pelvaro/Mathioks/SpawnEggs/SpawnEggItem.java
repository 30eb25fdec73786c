package pelvaro.Mathioks.SpawnEggs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Spawn egg of one of the mod's NPCs: right-click sets the NPC down two blocks in front of the
 * player, facing him, and uses the egg up outside creative mode.
 */
public abstract class SpawnEggItem extends Item {

	/**
	 * Called once per use and only on the server side, so it must return a new entity each time.
	 */
	protected abstract Entity createEntity(World world);

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only the server spawns, so the NPC is not created twice and the egg is not used up
		// twice.
		if (!world.field_72995_K) {
			Vec3 look = player.func_70040_Z();
			Entity entity = createEntity(world);
			// Twice the look vector's x and z, so looking steeply up or down sets the NPC nearer.
			// Adding 180 to the yaw turns it to face the player.
			entity.func_70012_b(player.field_70165_t + look.field_72450_a * 2.0D, player.field_70163_u,
					player.field_70161_v + look.field_72449_c * 2.0D, player.field_70177_z + 180.0F, 0.0F);
			world.func_72838_d(entity);
			if (!player.field_71075_bZ.field_75098_d) {
				// Creative players keep the egg.
				stack.field_77994_a--;
			}
		}
		return stack;
	}
}
