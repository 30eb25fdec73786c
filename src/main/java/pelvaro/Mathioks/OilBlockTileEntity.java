/*
 * Tile entity that keeps an in-memory counter, raised by incrementTickCounter and read by
 * getTickCounter.
 */
package pelvaro.Mathioks;

import net.minecraft.tileentity.TileEntity;

public class OilBlockTileEntity extends TileEntity {
   private int tickCounter = 0;

   public void incrementTickCounter() {
      ++this.tickCounter;
   }

   public int getTickCounter() {
      return this.tickCounter;
   }

   public static void register() {
   }
}
