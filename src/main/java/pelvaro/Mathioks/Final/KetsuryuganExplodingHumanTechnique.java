/*
 * Spawns a ChinoikeGenjutsuEntitySet carrying getDamage on right-click. The checks run in order: a
 * ready NBT state, at least 80 Genjutsu, an active Ketsuryugan, then handleClick. The tick method
 * creates the stack's tag on the server the first time a player carries it, and until then a
 * right-click does nothing.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KetsuryuganExplodingHumanTechnique extends JutsuItem {

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        // Runs only on the server and only once per stack, while the tag is still null. Shot, Mid,
        // locX, locY, locZ and counter all start at false or zero, and nothing in this file
        // changes them afterwards.
        if (!world.field_72995_K && entity instanceof EntityPlayer && stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("Shot", false);
            stack.field_77990_d.func_74757_a("Mid", false);
            stack.field_77990_d.func_74780_a("locX", 0);
            stack.field_77990_d.func_74780_a("locY", 0);
            stack.field_77990_d.func_74780_a("locZ", 0);
            stack.field_77990_d.func_74768_a("counter", 0);
        }

    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // If the tag is null or either flag is set, the click returns the stack unchanged and
        // sends no message.
        if (stack.field_77990_d != null && !stack.field_77990_d.func_74767_n("Shot") && !stack.field_77990_d.func_74767_n("Mid")) {

            if (props.getGenjutsu() >= 80) {

                if (props.getKetsuryuganActive()) {

                   if (this.handleClick(stack, player, world)) {

                       world.func_72838_d(new ChinoikeGenjutsuEntitySet(world, player,  this.getDamage(props, stack)));

                       player.func_146105_b(new ChatComponentText("Ketsuryugan: Exploding Human Technique"));

                   }

                } else {
                    player.func_146105_b(new ChatComponentText("The Ketsuryugan needs to be active"));
                }

            } else {
                player.func_146105_b(new ChatComponentText("You need at least 80 Genjutsu"));
            }

        }

        return stack;
    }
}
