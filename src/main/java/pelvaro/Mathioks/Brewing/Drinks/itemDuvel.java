/*
 * A drink item stacking to 64. Right-click begins a one-second use, and when it ends the server
 * applies 30 seconds of nausea and removes one drink, except in creative mode.
 */
package pelvaro.Mathioks.Brewing.Drinks;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class itemDuvel extends Item
{

    public itemDuvel()
    {
        super();
        // Sets the maximum stack size to 64.
        this.func_77625_d(64);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        // Skipped on the client, so the potion is added once, by the server.
        if (!world.field_72995_K)
        {
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 600, 0));
        }

        // Creative players drink without losing the item.
        if (!player.field_71075_bZ.field_75098_d)
        {
            --stack.field_77994_a;
        }

        return stack;
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        // The icon is loaded only when this object is the one registered as AddedItems.itemDuvel.
        if (this == AddedItems.itemDuvel) {
            this.field_77791_bV = reg.func_94245_a("tm:itemDuvel");
        }
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 20;
    }

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
        // The use time comes from func_77626_a, so changing that value changes how long drinking
        // takes.
        player.func_71008_a(itemStack, this.func_77626_a(itemStack));
        return itemStack;
    }
}
