/*
 * A trap jutsu that writes its own config defaults before the shared loading in JutsuItem, and on
 * an approved use puts an EntityKaguyaBonePrison at the player's position. The entity's damage
 * comes from getDamage applied to the player's ExtendedPlayer data, so the scaling values written
 * here feed that damage through the superclass.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityKaguyaBonePrison;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KaguyaClanFern extends JutsuItem {
	@Override
	public void loadData() {

		// Without a configuration, or when excludeFromConfig is true, the method returns before
		// super.loadData, so the superclass loading is skipped as well.
		if (this.configuration == null) {
			return;
		}

		if (this.excludeFromConfig()) {
			return;
		}

		// The category is the lower-cased simple class name, for example "kaguyaclanfern" for this
		// class.
		String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

		// Defaults are written only when the whole category is missing. Values already in the file
		// are kept, and a category that exists but lacks some keys gets none of them added.
		if (!this.configuration.hasCategory(CONFIG_NAME)) {
			this.configuration.get(CONFIG_NAME, "A RequiredReleases", "Shikotsumyaku");
			this.configuration.get(CONFIG_NAME, "B Cooldown", 100);
			this.configuration.get(CONFIG_NAME, "C Style", "Trap");
			this.configuration.get(CONFIG_NAME, "D Description", "Trap your opponent in bone spikes");
			this.configuration.get(CONFIG_NAME, "E BaseDamage", 20.0D);
			this.configuration.get(CONFIG_NAME, "F NinScaling", 0.028D);
			this.configuration.get(CONFIG_NAME, "G TaiScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "H GenScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "I KenScaling", 0.017D);
			this.configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "K SummonScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "L KinScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "M SenScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "N MedScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "O ChakraBaseCost", 100);
			this.configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.008D);
			this.configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
			this.configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);
			this.configuration.get(CONFIG_NAME, "S EnableMastery", true);
			this.configuration.get(CONFIG_NAME, "T XPPerUse", 1);
			this.configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
			this.configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
			this.configuration.get(CONFIG_NAME, "W DamageCap", -1D);
			this.configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

			// The file is written only when the configuration reports a change, which avoids a
			// save when nothing was added.
			if (this.configuration.hasChanged()) {
				this.configuration.save();
			}
		}
		// This runs whether or not the category already existed, so the superclass reads the
		// values that are now present.
		super.loadData();
	}

	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player) {

		if (this.handleClick(stack, player, par2World)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// The damage is computed once, when the entity is created, from the player's current
			// ExtendedPlayer data.
			EntityKaguyaBonePrison fireball2 = new EntityKaguyaBonePrison(par2World, player, this.getDamage(props));
			// The entity starts at the player's x and z, with y raised by func_70047_e().
			fireball2.func_70107_b(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
			par2World.func_72838_d(fireball2);
			player.func_146105_b(new ChatComponentText("Dance of the Seedling Fern!!"));
		}
		return stack;
	}
}
