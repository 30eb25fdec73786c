package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.WaterBulletSpawnerEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A jutsu item that fires a water-type projectile plus an area damage spawner.
 * <p>
 * <b>usageNotes:</b> Fires a {@link pelvaro.Mathioks.Final.CT.WaterBulletEntity} and spawns a
 * {@link pelvaro.Mathioks.Final.WaterBulletSpawnerEntity}. Damage is reduced to a third when the
 * player is neither in water nor standing in water.
 * </p>
 *
 * @see pelvaro.Mathioks.Final.JutsuItem
 */
public class WaterBulletItem extends JutsuItem
{

	/**
	 * Fires a water bullet and a spawner; both use a third of the damage unless the player is in
	 * water or stands on water.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack all, World world, EntityPlayer player) {
		if (handleClick(all, player, world))
		{	
			ExtendedPlayer props = ExtendedPlayer.get(player);
		    // Checks the block just under the feet, found from posY minus 0.2 and minus yOffset,
		    // so standing on a water surface also counts.
		    boolean flag =  !(player.func_70090_H() || player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(((player.field_70163_u - 0.2D) - (double)player.field_70129_M)), MathHelper.func_76128_c(player.field_70161_v)) == Blocks.field_150355_j);
		    double flagd = 0.0;
		    // Example: a base damage of 30 drops to 10 when the player is away from water.
		    if (flag)
		    	flagd = getDamage(props, all) / 3.0;
		    else 
		    	flagd = getDamage(props, all);
		    Vec3 lookVec = player.func_70040_Z();
            double foreOffset = 1.0; // how far in front of the player's face the projectile appears
            double vertOffset = 0.0; // vertical adjust to match aiming
            double sideOffset = 0.0; // sideways offset (positive = right)

            WaterBulletEntity waterBullet = new WaterBulletEntity(world, player, flagd);
            double spawnX = player.field_70165_t + lookVec.field_72450_a * foreOffset;
            // Starts from eye height and moves 1 block along the look vector, so the bullet leaves
            // from the face.
            double spawnY = player.field_70163_u + player.func_70047_e() + lookVec.field_72448_b * foreOffset + vertOffset;
            double spawnZ = player.field_70161_v + lookVec.field_72449_c * foreOffset;
            // apply small sideways adjustment relative to the look direction
            spawnX += lookVec.field_72449_c * sideOffset;
            spawnZ -= lookVec.field_72450_a * sideOffset;
            waterBullet.func_70107_b(spawnX, spawnY, spawnZ);
            world.func_72838_d(waterBullet);
	        
	        // The spawner gets the same water-scaled damage as the bullet.
	        WaterBulletSpawnerEntity spawner = new WaterBulletSpawnerEntity(world, player, flagd);
	        world.func_72838_d(spawner);	
	        player.func_146105_b(new ChatComponentText("Water Release: Water Bullet Jutsu!!!"));
		    }
	    return all;
	}
}
