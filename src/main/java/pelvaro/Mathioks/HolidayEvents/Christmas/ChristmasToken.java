/*
 * Plain item with no behaviour beyond the base Item class.
 */
package pelvaro.Mathioks.HolidayEvents.Christmas;

import net.minecraft.item.Item;

public class ChristmasToken extends Item
{
    public ChristmasToken()
    {
    }
}
