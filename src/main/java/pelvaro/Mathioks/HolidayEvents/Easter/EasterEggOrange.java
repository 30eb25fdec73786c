package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;

/**
 * The orange Easter egg; its rare find is the Easter summon.
 */
public class EasterEggOrange extends EasterEggBase
{
    public EasterEggOrange()
    {
        // EasterEggBase receives the gold colour, this description and the word "Summon".
        super(EnumChatFormatting.GOLD, "An Orange Easter Egg...", "Summon");
    }

    /**
     * The summon is the rare find for orange eggs only.
     */
    @Override
    protected Item getRareLoot()
    {
        return AddedItems.EasterSummon;
    }
}
