/*
 * On use, when handleClick passes and the player's bijuu kind is 2, spawns a fireball carrying
 * getDamage's value and sends the player a chat line; the stack is returned unchanged.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MatatabiGreatFireballFastItem extends JutsuItem {
    public ItemStack func_77659_a(ItemStack stack, World world,
    EntityPlayer player) {
      if(handleClick(stack, player, world)) {
    ExtendedPlayer props = ExtendedPlayer.get(player);
		// Any other kind does nothing, even after handleClick passed.
		if(props.getBijuuKind()==2) {
    MatatabiGreatFireBallEntity fireball = new MatatabiGreatFireBallEntity(world,
    player, this.getDamage(props, stack));
world.func_72838_d(fireball);
player.func_146105_b(new ChatComponentText("Matatabi: Great Fireball Jutsu!!"));
}
      }
        return stack;
    }

}
