/*
 * A brewery slot that caps its stack at one item, so each bottle position in the container holds a
 * single brew.
 */
package pelvaro.Mathioks.Brewing;

import net.minecraft.inventory.Slot;

public class SlotBottle extends Slot {
    
    public SlotBottle(TileEntityBrewery inventory, int index, int positionX, int positionY) {
        super(inventory, index, positionX, positionY);
    }
    
    @Override
    public int func_75219_a() {
        return 1;
    }
}
