/*
 * Casting throws one RockThrowEntity with getDamage for the player and stack, after handleClick
 * passes. loadData seeds this jutsu's config category with defaults before the base class reads
 * it: Earth release, cooldown 120, base damage 25 with 0.032 Nin scaling, chakra base cost 50 with
 * 0.01 scaling, and a damage cap of -1.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.RockThrowEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EarthReleaseRockThrow extends JutsuItem {

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            RockThrowEntity rock = new RockThrowEntity(world, player, getDamage(props, stack));
            // 0.6 is added to field_70181_x after construction and before spawning, so it stacks
            // on whatever the constructor set.
            rock.field_70181_x += 0.6D;
            world.func_72838_d(rock);
            player.func_146105_b(new ChatComponentText("Rock Throw Jutsu!"));
        }
        return stack;
    }

    @Override
    public void loadData() {
        // With no configuration, or when excluded, it returns without calling super.loadData.
        if (configuration == null) {
            return;
        }
        if (excludeFromConfig()) {
            return;
        }
        final String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();
        // Defaults go in only when the category is missing, so values already present are kept.
        // The file is saved only if these calls changed it.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Earth");
            configuration.get(CONFIG_NAME, "B Cooldown", 120);
            configuration.get(CONFIG_NAME, "C Style", "Ranged");
            configuration.get(CONFIG_NAME, "D Description", "Throws a large rock at your enemy");
            configuration.get(CONFIG_NAME, "E BaseDamage", 25.0D);
            configuration.get(CONFIG_NAME, "F NinScaling", 0.032D);
            configuration.get(CONFIG_NAME, "G TaiScaling", 0.0D);
            configuration.get(CONFIG_NAME, "H GenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "I KenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "K SummonScaling", 0.0D);
            configuration.get(CONFIG_NAME, "L KinScaling", 0.0D);
            configuration.get(CONFIG_NAME, "M SenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "N MedScaling", 0.0D);
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01D);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);
            // Mastery is on by default, with 1 XP per use and 1 per convert for both XP and JP.
            configuration.get(CONFIG_NAME, "S EnableMastery", true);
            configuration.get(CONFIG_NAME, "T XPPerUse", 1);
            configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
            configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
            configuration.get(CONFIG_NAME, "W DamageCap", -1.0D);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
            if (this.configuration.hasChanged()) {
                this.configuration.save();
            }
        }
        super.loadData();
    }
}
