/*
 * A jutsu item that, on each right-click, hands the player a Thunder Blade item through
 * Helper.giveOrDropItem and announces it in chat.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class LightningReleaseThunderBlade extends Item {

    private boolean isinair;

    @Override
    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }

    public LightningReleaseThunderBlade() {
        func_77656_e(3700); //Setting the durability of the item.
        // Limits the stack size to one.
        field_77777_bU = 1;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {

        Helper.giveOrDropItem(player, new ItemStack(AddedItems.ItemThunderBlade));
        player.func_146105_b(new ChatComponentText("Thunder-Blade Jutsu!"));

        // The same stack is returned with no count or damage change, so casting it does not use it
        // up.
        return itemStack;
    }
}
