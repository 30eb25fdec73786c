/*
 * Fires an EntitySoulInversion projectile from the user's eye position whenever handleClick allows
 * the cast; what the projectile does is defined in that entity class. loadData writes config
 * defaults only when the category is absent.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemSoulInversion extends JutsuItem {

    @Override
    protected boolean utilityJutsu() { return true; }

    @Override
    public void loadData() {

        if (configuration == null) return;

        if (excludeFromConfig()) return;

        final String CONFIG_NAME = getClass().getSimpleName().toLowerCase();

        // An existing category is left untouched, so edited values survive a restart.
        if (!configuration.hasCategory(CONFIG_NAME)) {
        
            configuration.get(CONFIG_NAME, "A RequiredReleases", "");
            configuration.get(CONFIG_NAME, "B Cooldown", 300);
            configuration.get(CONFIG_NAME, "C Style", "Disorienting");
            configuration.get(CONFIG_NAME, "D Description",
                "An invisible curse projectile that reverses the victim's orientation");

            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 80);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.05D);

            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0D);

            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
            
            if (configuration.hasChanged()) configuration.save();
        }

        super.loadData();
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // A refused click returns the stack without spawning anything or sending the message.
        if (!handleClick(stack, player, world)) return stack;

        EntitySoulInversion proj = new EntitySoulInversion(world, player);
        // Eye height is added to posY so the projectile starts at head level rather than at the
        // feet.
        proj.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        world.func_72838_d(proj);
        player.func_146105_b(new ChatComponentText("You twist the soul of your target..."));
        return stack;
    }
}
