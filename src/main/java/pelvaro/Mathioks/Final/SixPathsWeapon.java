package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Shapes two Truth-Seeking Orbs into weapons for twenty seconds: the caster strikes harder
 * meanwhile, and the two orbs return when the time runs out, as the shield's orbs do.
 */
public class SixPathsWeapon extends JutsuItem {

	private static final int ORBS = 2;
	/**
	 * 400 ticks, matching the strength effect below, so the orbs return as it wears off.
	 */
	private static final int DURATION = 20 * 20;

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		super.func_77663_a(stack, world, entity, slot, selected);
		// The countdown and the orb return run only when field_72995_K is false and the holder is
		// a player.
		if (world.field_72995_K || !(entity instanceof EntityPlayer)) return;
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("activeCounter", 0);
		}
		int activeCounter = stack.field_77990_d.func_74762_e("activeCounter");
		if (activeCounter > 0) {
			activeCounter--;
			stack.field_77990_d.func_74768_a("activeCounter", activeCounter);
			// Orbs are given back once, on the tick the counter reaches zero.
			if (activeCounter == 0) {
				ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) entity);
				props.setSixPathsOrbs(props.getSixPathsOrbs() + ORBS);
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// Failing any of the three checks gives the same message, even when there are enough
			// orbs.
			if (props.getSixPathsOrbs() >= ORBS && props.getTruthseekingOrbs() && props.getTruthseekingOrbsMode()) {
				// A click while the weapons are out does nothing, so orbs cannot be spent twice.
				if (stack.field_77990_d.func_74762_e("activeCounter") == 0) {
					// The orbs are taken here, and the countdown returns exactly ORBS.
					props.setSixPathsOrbs(props.getSixPathsOrbs() - ORBS);
					stack.field_77990_d.func_74768_a("activeCounter", DURATION);
					// Amplifier 2 is strength III.
					player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, DURATION, 2));
					player.func_146105_b(new ChatComponentText("Truth-Seeking Weapons!"));
				}
			} else {
				player.func_146105_b(new ChatComponentText("You must have two Truth-Seeking Orbs to use this"));
			}
		}
		return stack;
	}
}
