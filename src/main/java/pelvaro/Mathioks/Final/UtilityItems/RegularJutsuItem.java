package pelvaro.Mathioks.Final.UtilityItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A bought jutsu of the regular tier: using it hands out one jutsu drawn at random from the
 * tier's pool and uses the item up. The rare and ultimate tiers only change the pool and name.
 */
public class RegularJutsuItem extends Item {

	public RegularJutsuItem() {
		// Up to 16 stack together, and each use by a player outside creative mode takes one.
		this.field_77777_bU = 16;
		this.func_77637_a(CreativeTabLoader.tabRelease);
	}

	/** The jutsu this tier can give; read on use, after every jutsu is registered. */
	protected Item[] getPool() {
		return new Item[] { AddedItems.FireReleaseFireBallJutsu, AddedItems.WaterBulletItem, AddedItems.EarthReleaseRockThrow,
				AddedItems.WindReleaseAirBullets, AddedItems.LightningBallItem };
	}

	protected String getTierName() {
		return "Regular";
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only the server draws and hands out the reward; on the client the stack comes back
		// unchanged.
		if (!world.field_72995_K) {
			Item[] pool = getPool();
			// Each entry is equally likely, one in five here. An empty pool would make nextInt
			// throw.
			Item jutsu = pool[world.field_73012_v.nextInt(pool.length)];
			// A null entry ends the use with no reward, no message and no item spent.
			if (jutsu == null) return stack;
			ItemStack reward = new ItemStack(jutsu);
			Helper.giveOrDropItem(player, reward);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You received " + reward.func_82833_r() + "!"));
			// Creative players keep the item.
			if (!player.field_71075_bZ.field_75098_d) {
				stack.field_77994_a--;
			}
		}
		return stack;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.GRAY + "Gain a random " + getTierName() + " jutsu");
	}
}
