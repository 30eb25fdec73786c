/*
 * Defines a lightning jutsu item that seeds its own configuration defaults and, when used, spawns
 * a projectile. loadData writes a per-class config category once and then hands off to the
 * superclass. func_77659_a runs on item use: it gates on handleClick, then builds a
 * VanishingRasenganEntity with damage from getDamage for the player's ExtendedPlayer data, adds it
 * to the world and messages the player.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Lightning;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class VanishingRasengan extends JutsuItem {
	@Override
	public void loadData() {
		// With no configuration the method returns at once, so super.loadData is skipped as well.
		if (configuration == null) {
			return;
		}
		if (excludeFromConfig()) {
			return;
		}
		// The category name is the lowercased simple class name, giving "vanishingrasengan" here.
		String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
		// Defaults are written only when the category is absent, so an existing category,
		// including any edited values, is left untouched.
		if (!configuration.hasCategory(CONFIG_NAME)) {
			configuration.get(CONFIG_NAME, "A RequiredReleases", "Lightning");
			configuration.get(CONFIG_NAME, "B Cooldown", 60);
			configuration.get(CONFIG_NAME, "C Style", "Ranged");
			configuration.get(CONFIG_NAME, "D Description", "A thrown Rasengan that turns invisible after less than a second");
			configuration.get(CONFIG_NAME, "E BaseDamage", 40D);
			configuration.get(CONFIG_NAME, "F NinScaling", 0.04D);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0D);
			configuration.get(CONFIG_NAME, "H GenScaling", 0D);
			configuration.get(CONFIG_NAME, "I KenScaling", 0D);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0D);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0D);
			configuration.get(CONFIG_NAME, "L KinScaling", 0D);
			configuration.get(CONFIG_NAME, "M SenScaling", 0D);
			configuration.get(CONFIG_NAME, "N MedScaling", 0D);
			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 200);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01D);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0D);
			configuration.get(CONFIG_NAME, "S EnableMastery", true);
			configuration.get(CONFIG_NAME, "T XPPerUse", 1);
			configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
			configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
			configuration.get(CONFIG_NAME, "W DamageCap", -1D);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
			// Saving happens only if the get calls added entries, which avoids a needless file
			// write.
			if (configuration.hasChanged()) {
				configuration.save();
			}
		}
		// This runs after seeding, so on first load the category already holds the defaults.
		super.loadData();
	}
	   public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	    {
	        // Nothing is spawned or sent unless handleClick returns true.
	        if (handleClick(stack, player, world))
	        {
	            ExtendedPlayer props = ExtendedPlayer.get(player);
	            VanishingRasenganEntity rasengan = new VanishingRasenganEntity(world, player, getDamage(props, stack));

	            world.func_72838_d(rasengan); 
	            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You launched the Vanishing Rasengan!"));
	        }
	        
	        // The stack is returned in both branches and is not changed by this method.
	        return stack;
	    }

}
