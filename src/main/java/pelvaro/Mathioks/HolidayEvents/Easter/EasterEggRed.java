package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;

/**
 * The red Easter egg; its rare find is the Easter weapon.
 */
public class EasterEggRed extends EasterEggBase
{
    public EasterEggRed()
    {
        // EasterEggBase receives the red colour, this description and the word "Weapon".
        super(EnumChatFormatting.RED, "A Red Easter Egg...", "Weapon");
    }

    /**
     * The weapon is the rare find for red eggs only.
     */
    @Override
    protected Item getRareLoot()
    {
        return AddedItems.EasterWeaponItem;
    }
}
