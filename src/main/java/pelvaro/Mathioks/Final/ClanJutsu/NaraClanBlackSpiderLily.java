/*
 * On a right-click that handleClick allows, the caster gathers every living entity in a cube
 * reaching 10 blocks each way. He skips himself and strikes only those whose foot cell holds the
 * Nara shadow block. The block tested is the one containing the target's feet position.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * The shadow rises as spider-lily spikes under every creature standing on a Nara shadow block
 * within ten blocks: each is pierced and pinned where it stands for three seconds.
 */
public class NaraClanBlackSpiderLily extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		if (handleClick(itemstack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			double damage = getDamage(props, itemstack);
			AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(player.field_70165_t - 10, player.field_70163_u - 10, player.field_70161_v - 10,
					player.field_70165_t + 10, player.field_70163_u + 10, player.field_70161_v + 10);
			List<EntityLivingBase> targets = world.func_72872_a(EntityLivingBase.class, aabb);
			for (EntityLivingBase target : targets) {
				if (target == player) continue;
				// Flooring rather than truncating keeps negative coordinates right: an x of -0.5
				// lands in block -1, not 0.
				int x = MathHelper.func_76128_c(target.field_70165_t);
				int y = MathHelper.func_76128_c(target.field_70163_u);
				int z = MathHelper.func_76128_c(target.field_70161_v);
				if (world.func_147439_a(x, y, z) == ModBlocks.naraShadowBlock) {
					// The hit uses a thrown-damage source with the caster as both the source and
					// the thrower.
					target.func_70097_a(DamageSource.func_76356_a(player, player), (float) damage);
					// Slowness lasts 60 ticks at amplifier 10, and is applied whether or not the
					// attack landed.
					target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 10));
				}
			}
			// The cry is sent even when no target stood on a shadow block.
			player.func_146105_b(new ChatComponentText("Nara: Black Spider Lily!"));
		}
		return itemstack;
	}
}
