/*
 * Implements a consumable token that, when used on the server with metadata 0, rolls a weighted
 * random mobility jutsu. It announces the result in chat, hands the item over through
 * Helper.giveOrDropItem and removes one token from the stack. The roll has two stages: 90% picks
 * one of two common items, and the remaining 10% splits into 0.5% legendary and 9.5% epic overall,
 * which matches the figures the tooltip shows.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class JutsuRandomizerMobility extends Item
{	
    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack) 
    {
    	return EnumRarity.epic;
    }
    
	public JutsuRandomizerMobility()
    {  
    	// Passes -1 as the maximum damage, then sets the stack limit to 64 directly through the
    	// field.
    	this.func_77656_e(-1);
		this.field_77777_bU = 64;
        
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

		ItemStack itemstack = stack;

        // Only metadata-0 stacks on the logical server roll; on the client, or with any other
        // metadata, the stack comes back unchanged. The lookup result on the next line is
        // discarded.
        if (stack.func_77960_j() == 0 && !world.field_72995_K) {
            ExtendedPlayer.get(player);
            ItemStack jutsuItem = null;

            // First roll is 0-99; values 0-89 (90 of 100) take the common branch.
            int resultType = world.field_73012_v.nextInt(100);

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Your mobility jutsu will be: "));

            if (resultType < 90) {
                // Each of the two common items has a 1 in 2 chance, so 45% overall.
                int commonJutsu = world.field_73012_v.nextInt(2);
                switch (commonJutsu) {
                    case 0:
                        jutsuItem = new ItemStack(AddedItems.LightningReleaseLightningMode);
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Lightning Release: Lightning Mode"));
                        break;
                    case 1:
                        jutsuItem = new ItemStack(AddedItems.WindReleaseWindMode);
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Wind Release: Wind Mode"));
                        break;
                }
            } else {
                // Second roll inside the 10% branch: 0-4 gives the legendary item (5% of 10% =
                // 0.5% overall), and 5-99 goes to the epic pool (95% of 10% = 9.5%).
                int legendaryJutsu = world.field_73012_v.nextInt(100);

                if (legendaryJutsu < 5) {
                    jutsuItem = new ItemStack(AddedItems.ItemBodyFlickerTechnique);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Body Flicker Technique"));
                } else {
                    // nextInt(1) can only return 0, so this pool always yields Lariat.
                    int epicJutsu = world.field_73012_v.nextInt(1);
                    switch (epicJutsu) {
                        case 0:
                            jutsuItem = new ItemStack(AddedItems.LightningReleaseLariat);
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Lightning Release: Lariat"));
                            break;
                    }
                }
            }

            // Every branch above assigns an item, so each successful roll costs one token;
            // itemstack is the same object as stack, so the decrement shows in the returned stack.
            if (jutsuItem != null) {
                Helper.giveOrDropItem(player, jutsuItem);
                itemstack.field_77994_a--;
                	
            }
        }
        return stack;
		
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// These percentages are fixed text, so changing the thresholds above means updating them
		// by hand.
		list.add(EnumChatFormatting.GRAY + "Gain a random jutsu of the type: Mobility");
		list.add(EnumChatFormatting.GREEN + "Common Jutsu Chance: 90%");
		list.add(EnumChatFormatting.LIGHT_PURPLE + "Epic Jutsu Chance: 9.5%");
		list.add(EnumChatFormatting.GOLD + "Legendary Jutsu Chance: 0.5%");

	}

}
