/*
 * A drink whose finished use depends on the player's name. Names that pass the check get strong,
 * long-lasting strength and 5 extra skill, jutsu and chakra-experience points, and each total is
 * pushed to that player's client. Every other player gets 30 seconds of nausea. Right-click starts
 * a 20-tick use, and the stack shrinks by one unless the player is in creative mode.
 */
package pelvaro.Mathioks.Brewing.Drinks;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class itemBigMugOBeer extends Item
{

    public itemBigMugOBeer()
    {
        super();
        this.func_77625_d(64);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        // The whole reward branch runs only on the server, which is also why the later casts to
        // EntityPlayerMP hold.
        if (!world.field_72995_K)
        {
            // The length test lets 8-character names through, but after skipping 2 characters only
            // 6 remain, too few for the 7-letter "drinker". So a match needs at least 9
            // characters; for example "abdrinker" leaves "drinker" and passes.
            String playerName = player.func_70005_c_();
            // Matching player names get a strength boost and bonus points instead of nausea
            if (playerName.length()>=8 && playerName.substring(2).contains("drinker")) {
            	
            	// 6000 ticks is five minutes, and amplifier 9 is level X strength.
            	player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 6000, 9));
            	
            	// Each counter is read and written back plus 5 on the server-side player data.
            	ExtendedPlayer props = ExtendedPlayer.get(player);
            	props.setSkillPoints(props.getSkillPoints()+5);
            	props.setJutsuPoints(props.getJutsuPoints()+5);
            	props.setChakraExperience(props.getChakraExperience()+5);
            	
            	// One message per changed value, sent only to this player, so their client shows
            	// the new totals.
            	PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
            	PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
            	PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
            } else {
            	player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 600, 0));
            }
                    }

        // Creative players keep the stack unchanged.
        if (!player.field_71075_bZ.field_75098_d)
        {
            --stack.field_77994_a;
        }

        return stack;
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        // The texture is registered only for the instance held in AddedItems.
        if (this == AddedItems.itemBigMugOBeer) {
            this.field_77791_bV = reg.func_94245_a("tm:itemBigMugOBeer");
        }
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 20;
    }

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
        // The use runs for the 20 ticks returned above before the finishing method fires.
        player.func_71008_a(itemStack, this.func_77626_a(itemStack));
        return itemStack;
    }
}
