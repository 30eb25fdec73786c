/*
 * Implements a token item with one variant per entry in tbs, chosen by metadata. Entry 0 is a
 * randomizer and entries 1 to 10 each bind the player to one tailed beast. Metadata drives the
 * translation key, the icon and the creative list. When used with world.field_72995_K false, a
 * randomizer turns into a token with random metadata 1 to 10. A beast token passes through hasTB
 * and then assignTailedBeast, and grants any nature releases the player still lacks, each with a
 * sync message and a skill learner item. One unit leaves the stack after the switch.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.TokenConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuKindMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuScaleMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthTBCapMessage;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class TBRandomizer extends Item
{
	/**
	 * Shared by every instance, and used only to roll the metadata of the token a randomizer turns
	 * into.
	 */
	private static final Random RANDOM = new Random();
    
    /**
     * The index is the item metadata: 0 is the randomizer and 1 to 10 are the beasts. The array
     * length bounds every metadata check, the icon count, the creative list and the random roll. A
     * new entry therefore also needs a texture tb_<index> and its own case in the use switch, or
     * use lands in the default branch.
     */
    private static final String[] tbs = { "randomizer", "shukaku", "matatabi", "isobu", "songoku", "kokuo", "saiken", "chomei", "gyuki", "kurama", "juubi" };
    
    /**
     * Filled only on the client by func_94581_a and read by metadata in func_77617_a, so its order
     * must match tbs.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public TBRandomizer()
    {
        this.func_77625_d(64); 
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    /**
     * Builds the key from metadata. For example, metadata 2 gives "item.tb" + "matatabi" =
     * "item.tbmatatabi". Negative metadata or metadata of 11 and above gives "item.tbUnknown"
     * instead of indexing outside the array.
     */
    @Override
    public String func_77667_c(ItemStack stack)
    {
        int index = stack.func_77960_j();

        if (index >= 0 && index < tbs.length)
        {
            return "item.tb" + tbs[index].toLowerCase();
        }
        else
        {
            return "item.tbUnknown";
        }
    }

    @Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
        // The array is sized from tbs so that icons[i] lines up with metadata i. Textures are
        // named by number, tb_0 through tb_10, not by beast name, so reordering tbs would also
        // remap the textures.
        this.icons = new IIcon[tbs.length];

        for (int i = 0; i < tbs.length; ++i)
        {
            this.icons[i] = register.func_94245_a("tm:RandomizerToken/tb_" + i);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage)
    {
        // Uses the same bounds as the key lookup, so out-of-range metadata goes to the superclass
        // instead of past the end of icons.
        if (damage >= 0 && damage < tbs.length)
        {
            return this.icons[damage];
        }
        else
        {
            return super.func_77617_a(damage);
        }
    }

    /**
     * Adds one stack per entry, metadata 0 to 10, and ignores the tab argument.
     */
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        for (int i = 0; i < tbs.length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.uncommon;
    }

    /**
     * Works on the stack it was given and returns that same instance, with its count changed in
     * place.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Everything below runs only when world.field_72995_K is false, including the casts to
        // EntityPlayerMP, the packets and the decrement; otherwise the stack comes back untouched.
        if (!world.field_72995_K)
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // The randomizer skips the duplicate check. For a beast token whose kind the player
            // already holds, hasTB sends its own notice and the method returns before the switch,
            // so that token is not consumed.
            if (itemDamage != 0 && hasTB(player, props, itemDamage))
            {
                return stack;
            }

            switch (itemDamage)
            {
            case 0:
                // nextInt(tbs.length - 1) yields 0 to 9, so the new metadata is 1 to 10 and never
                // another randomizer. For example, a roll of 8 gives metadata 9, a Kurama token.
                // The rolled token only reaches hasTB when it is used later.
                ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(tbs.length - 1));
                Helper.giveOrDropItem(player, newStack);
                break;
            case 1:
            	assignTailedBeast(player, props, 1, "Shukaku");
    			// Each nature block checks its getter for 0 first. A release the player already
    			// has is therefore neither set again, announced, synced nor given a second skill
    			// learner, and the blocks do not depend on each other.
    			if(props.getWindRelease() == 0)
            	{
    				player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Shukaku's Wind nature release!"));
            		props.setWindRelease(1);
        	        PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWindRelease));
            	}
    			if(props.getEarthRelease() == 0)
            	{
    				player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Shukaku's Earth nature release!"));
            		props.setEarthRelease(1);
        	        PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerEarthRelease));
            	}
    			if(props.getmagnetRelease() == 0)
            	{
    				player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Shukaku's Magnet nature release!"));
            		props.setmagnetRelease(1);
        	        PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerMagnetRelease));
            	}
                break;
            case 2:
            	assignTailedBeast(player, props, 2, "Matatabi");
            	if(props.getFireRelease() == 0)
            	{
            	player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Matatabi's Fire nature release!"));
            	props.setFireRelease(1);
    	        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP)player);
    	        // This gives a Matatabi-specific fire skill learner, while Son Goku and Kokuo give
    	        // SkillLearnerFireRelease. All three set the same fire release flag, so only the
    	        // first of them the player uses hands out a fire learner.
    	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerMatatabiFireRelease));
            	}
                break;
            case 3:
                // Isobu's water release is granted before assignTailedBeast runs, so here the
                // nature messages and items come before the Jinchuuriki message, the reverse of
                // every other case.
                if (props.getWaterRelease() == 0){
                	player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Isobu's Water nature release!"));
            		props.setWaterRelease(1);
        	        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
        	        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Isobu: I'll also allow you to breath underwater!"));
                }
           	    assignTailedBeast(player, props, 3, "Isobu");
                break;
            case 4:
            	// Fire, earth and water are flags shared between beasts. After an earlier beast
            	// has granted them, a later one skips those blocks and adds only releases the
            	// player still lacks, such as lava here.
            	assignTailedBeast(player, props, 4, "Son Goku");
            	if(props.getFireRelease() == 0)
            	{
    				player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Son Goku's Fire nature release!"));
            		props.setFireRelease(1);
        	        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerFireRelease));
            	}
            	if(props.getEarthRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Son Goku's Earth nature release!"));
            		props.setEarthRelease(1);
        	        PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerEarthRelease));
            	}
            	if(props.getlavaRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Son Goku's Lava nature release!"));
            		props.setlavaRelease(1);
        	        PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLavaRelease));
            	}
                break;
            case 5:
            	assignTailedBeast(player, props, 5, "Kokuo");
            	if(props.getWaterRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kokuo's Water nature release!"));
            		props.setWaterRelease(1);
        	        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
            	}
            	if(props.getFireRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kokuo's Fire nature release!"));
            		props.setFireRelease(1);
        	        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerFireRelease));
            	}
            	if(props.getboilRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kokuo's Boil nature release!"));
            		props.setboilRelease(1);
        	        PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerBoilRelease));
            	}
                break;
            case 6:
            	assignTailedBeast(player, props, 6, "Saiken");
            	if(props.getWaterRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Saiken's Water nature release!"));
            		props.setWaterRelease(1);
        	        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
            	}
                break;
            case 7:
            	assignTailedBeast(player, props, 7, "Chomei");
            	if(props.getWindRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Chomei's Wind nature release!"));
            		props.setWindRelease(1);
        	        PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWindRelease));
        	        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Chomei: I'll also allow you to fly!"));
            	}
        	    break;
            case 8:
            	assignTailedBeast(player, props, 8, "Gyuki");
            	if(props.getWaterRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Gyuki's Water nature release!"));
            		props.setWaterRelease(1);
        	        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
            	}
                break;
            case 9:
            	assignTailedBeast(player, props, 9, "Kurama");
            	// Wind is the same flag Shukaku and Chomei set, so switching to Kurama after
            	// either of them grants only Yin and Yang.
            	if(props.getWindRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kurama's Wind nature release!"));
            		props.setWindRelease(1);
        	        PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWindRelease));
            	}
            	if(props.getYinRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kurama's Yin nature release!"));
            		props.setYinRelease(1);
        	        PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerYinRelease));
            	}
            	if(props.getYangRelease() == 0)
            	{
            		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have acquired Kurama's Yang nature release!"));
            		props.setYangRelease(1);
        	        PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), (EntityPlayerMP)player);
        	        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerYangRelease));
            	}
                break;
            case 10:
            	// Juubi only goes through assignTailedBeast and grants no nature release.
            	assignTailedBeast(player, props, 10, "Juubi");
                break;
            // Reached for metadata outside 0 to 10; the decrement after the switch still applies.
            default:
                player.func_146105_b(new ChatComponentText("§cUnknown Tailed Beast!"));
                break;
            }

            // Runs after every branch of the switch, including the randomizer. For example, a
            // stack of 3 drops to 2. Unlike TokenItem, player.field_71075_bZ is not checked here.
            --stack.field_77994_a;

            // At zero or below, func_70062_b is called with 0 and null; the emptied stack is still
            // returned to the caller.
            if (stack.field_77994_a <= 0)
            {
                player.func_70062_b(0, null);
            }
        }

        return stack;
    }

    /**
     * The kind is set first, then the bonuses, the health cap, the six sync messages and finally
     * the chat notice. The order of the syncs relative to the setters means every message is built
     * after all values above have changed.
     */
    private void assignTailedBeast(EntityPlayer player, ExtendedPlayer props, int bijuuKind, String bijuuName)
    {
        // The kind is overwritten without a check, so taking a different beast replaces the
        // previous one; hasTB only blocks the same kind.
        props.setBijuuKind(bijuuKind, Side.SERVER);

        // A bijuu scale of 0 is treated as a first assignment. Setting it to 1 makes this payout
        // one-time. For example, chakra experience of 500 becomes 500 + TokenConfig.XPForTBToken,
        // and the tailed beast skill learner is given only here.
        if (props.getBijuuScale() == 0)
        {
            props.setBijuuScale(1);
            props.setChakraExperience(props.getChakraExperience() + TokenConfig.XPForTBToken);
            props.setSkillPoints(props.getSkillPoints() + TokenConfig.SPForTBToken);
            props.setJutsuPoints(props.getJutsuPoints() + TokenConfig.JPForClanToken);
            PacketDispatcher.sendTo(new SyncBijuuScaleMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
            Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerTailedBeasts));
        }
        else
        {
            // Any later assignment, with the scale already nonzero, adds a flat 1000 chakra
            // experience. No skill points, jutsu points or skill learner are given again.
            props.setChakraExperience(props.getChakraExperience() + 1000);
        }

        // Passes the configured StatsConfig maximum on every assignment rather than adding an
        // increment. The side is chosen from the player's own world.
        props.setHealthTBCap(StatsConfig.maxTailedBeastHealthBonus, player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER);

        // These six messages go out on every assignment. The scale message is sent only from the
        // first-time branch above.
        PacketDispatcher.sendTo(new SyncHealthTBCapMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncHealthCapMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncBijuuKindMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncChakraExperienceMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncJutsuPointsMessage((EntityPlayerMP) player), (EntityPlayerMP) player);

        player.func_146105_b(new ChatComponentText("§eYou are now the Jinchuuriki of §b" + bijuuName + "§e!"));
    }

    /**
     * Returns true only when the current bijuu kind equals tbId, and sends the refusal message
     * itself, so the caller only has to return early.
     */
    private boolean hasTB(EntityPlayer player, ExtendedPlayer props, int tbId)
    {
        if (props.getBijuuKind() == tbId)
        {
            player.func_146105_b(new ChatComponentText("§cYou are already the Jinchuriki of this Tailed Beast!"));
            return true;
        }
        return false;
    }
}
