/*
 * A toggle item whose damage value serves as its on/off state. A use at damage 0 applies four
 * potion effects with duration 400000000 and sets the damage to 50. A use at damage 50 removes
 * those same four effects and sets the damage back to 0. Both branches require world.field_72995_K
 * to be false. counter, counter1 and counter2 are fields of the Item, so every stack of this item
 * shares them.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Entity.EntityKaguyaBonePrison;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class GateOfHealing extends Item {

   private boolean isinair;
   public int counter = 0;
   public int counter1 = 0;
   public int counter2 = 0;
   private EntityKaguyaBonePrison EntityKaguyBonePrison;

   @SideOnly(Side.CLIENT)
   public EnumRarity func_77613_e(ItemStack par1ItemStack) {
	   return EnumRarity.epic;
   }

   public GateOfHealing() {
       func_77656_e(3700);
       this.field_77777_bU = 1;
   }

   @Override
   public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World, EntityPlayer Par3EntityPlayer) {
      if (!Par2World.field_72995_K && Par1ItemStack.func_77960_j() == 0) {
         // Amplifiers are zero-based, so 1 shows as level II and 2 as level III.
         Par3EntityPlayer.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 400000000, 1));
         Par3EntityPlayer.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 400000000, 2));
         Par3EntityPlayer.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 400000000, 2));
         Par3EntityPlayer.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 400000000, 2));

         if (this.counter2 == 0) {
        	 Par3EntityPlayer.func_146105_b(new ChatComponentText("Gate of Healing: OPEN!"));
            if (this.counter2 == 1) {
               Par3EntityPlayer.func_146105_b(new ChatComponentText("You Closed Healing"));
               this.counter2 = 0;
            }
         }
         Par1ItemStack.func_77964_b(50);
         this.counter += 30;
         return Par1ItemStack;
      } else if (!Par2World.field_72995_K && Par1ItemStack.func_77960_j() == 50) {
         Par3EntityPlayer.func_82170_o(Potion.field_76429_m.field_76415_H);
         Par3EntityPlayer.func_82170_o(Potion.field_76430_j.field_76415_H);
         Par3EntityPlayer.func_82170_o(Potion.field_76424_c.field_76415_H);
         Par3EntityPlayer.func_82170_o(Potion.field_76420_g.field_76415_H);
         // Damage values other than 0 and 50 match neither branch, so using such a stack does
         // nothing.
         Par1ItemStack.func_77964_b(0);
         this.counter2 = 0;
         return Par1ItemStack;
      }

      return Par1ItemStack;
   }

}
