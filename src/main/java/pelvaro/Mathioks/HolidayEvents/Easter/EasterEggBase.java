/*
 * Abstract base for coloured Easter eggs. Each subclass passes its colour, tooltip title and
 * rare-find name, and it supplies the rare item. The tick hook gives a stack its tag once, and it
 * marks the stack Obtained only if the event is enabled and the world date falls between 30 March
 * and 9 April. On the server, a right click checks the config, the mark and the date again. It
 * then rolls once out of 64 for loot, gives the loot or drops it, and spends one egg.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.GeneralConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Coloured Easter egg: marked as obtained when first carried during the event, and opened with a
 * right click for one roll of loot. The colours differ only in their rare find and their text.
 */
public abstract class EasterEggBase extends Item
{
    /**
     * Prefixed to the rare-find chat message and to the first two tooltip lines.
     */
    private final EnumChatFormatting colour;
    private final String title;
    private final String rareName;

    protected EasterEggBase(EnumChatFormatting colour, String title, String rareName)
    {
        this.colour = colour;
        this.title = title;
        this.rareName = rareName;
    }

    /** The rare find of this colour; read on opening, after every item is registered. */
    protected abstract Item getRareLoot();

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
    	EntityPlayer player = (EntityPlayer) entity;
    	
        if (player != null)
        {
            if (stack.field_77990_d == null) {
                
                Calendar calendar = entity.field_70170_p.func_83015_S();
                // The tag is set before the config and date checks. A stack first carried while
                // the event is off, or outside the dates, keeps an empty tag, and this block never
                // runs for it again.
                stack.field_77990_d = new NBTTagCompound();
                
                if(!GeneralConfig.holdEasterEvent)
                	return;
                
                // Calendar months count from zero, so adding 1 gives 3 for March; together with
                // the next check, the window runs from 30 March through 9 April.
                if (calendar.get(Calendar.MONTH) + 1 == 3 && calendar.get(Calendar.DAY_OF_MONTH) >= 30)
                	stack.field_77990_d.func_74768_a("Obtained", 1);
                if (calendar.get(Calendar.MONTH) + 1 == 4 && calendar.get(Calendar.DAY_OF_MONTH) >= 1 && calendar.get(Calendar.DAY_OF_MONTH) <= 9)
                	stack.field_77990_d.func_74768_a("Obtained", 1);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (world.field_72995_K)
            return stack;
        

        if(!GeneralConfig.holdEasterEvent)
        	return stack;
        
        // A stack that was never marked does nothing when opened, and that includes a stack with
        // no tag yet.
        if (stack.field_77990_d == null || stack.field_77990_d.func_74762_e("Obtained") != 1)
            return stack;
        
        Calendar calendar = world.func_83015_S();
        int month = calendar.get(Calendar.MONTH) + 1; // Calendar months are zero-based
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // This is the same window as the tick hook, so both checks must change together.
        boolean isEasterTime = (month == 3 && day >= 30) || (month == 4 && day >= 1 && day <= 9);
        if (!isEasterTime) {
            return stack;
        }

        Random rand = new Random();
        // Out of 64 rolls: 1 rare find, 3 helmet, 20 egg, 18 bronze, 12 silver, 6 token, 4 gold.
        int roll = rand.nextInt(64);
        ItemStack loot;

        // Each branch takes the rolls below its bound that the branches above did not take. For
        // example, a roll of 30 fails 0, <4 and <24, so it gets bronze.
        if (roll == 0)
        {
            loot = new ItemStack(getRareLoot(), 1);
            player.func_145747_a(new ChatComponentText(colour + "You found a rare Easter " + rareName + "!"));
        }
        else if (roll < 4)
        {
            loot = new ItemStack(AddedArmors.helmetEaster, 1);
        }
        else if (roll < 24)
        {
        	loot = new ItemStack(AddedItems.EasterEgg, 1);
        }
        else if (roll < 42)
        {
            loot = new ItemStack(AddedItems.RyoBronze, 1);
        }
        else if (roll < 54)
        {
            loot = new ItemStack(AddedItems.RyoSilver, 1);
        }
        else if (roll < 60)
        {
            loot = new ItemStack(AddedItems.EasterToken, 1);
        }
        else
        {
            loot = new ItemStack(AddedItems.RyoGold, 1);
        }

        // When the inventory cannot take the loot, the loot is spawned in the world at the player,
        // 0.5 up.
        if (!player.field_71071_by.func_70441_a(loot))
        {
            player.func_70099_a(loot, 0.5F);
        }

        // One egg is spent per opening, whatever the roll.
        stack.field_77994_a--;
        
        return stack;
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
        // Returning false cancels the drop, so the player cannot throw the egg out.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        list.add(colour + title);
        list.add(colour + "Right click it to find out what's inside!");
        // The stated last day matches day <= 9 in both date checks.
        list.add(EnumChatFormatting.ITALIC + "BE SURE TO OPEN IT BEFORE 9 APRIL!");
    }
}
