/*
 * A toggleable technique item that keeps its on/off state and a countdown in the stack's NBT under
 * "active" and "counter". Using the item flips "active" and restarts the countdown at 50. While
 * the technique is active and the player holds an item, each update grants a short potion effect
 * if that item is a NarutoSword, charges chakra once every 50 updates, and switches the technique
 * off once current chakra drops below the requirement.
 */
package pelvaro.Mathioks.Kenjutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Weapons.NarutoSword;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SamuraiSabreTechnique extends JutsuItem{

	protected boolean modeJutsu() {
		return true;
	}
	

	@Override
    public void func_77663_a(ItemStack stack, World world ,Entity entity ,int slot, boolean bool)
    {
		super.func_77663_a(stack, world, entity, slot, bool);
		
		//Init nbt
		if((EntityPlayer)entity != null && stack.field_77990_d == null)	{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("counter", 0);
			stack.field_77990_d.func_74757_a("active", false);
		}
		
		// All upkeep needs the held item to be non-null. With empty hands, neither the counter nor
		// the chakra changes while active.
		if(stack.field_77990_d != null && stack.field_77990_d.func_74767_n("active") && ((EntityPlayer)entity).func_70694_bm() != null)	{

			if(((EntityPlayer)entity).func_70694_bm().func_77973_b() instanceof NarutoSword)		{
				((EntityPlayer)entity).func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 10, 0));
			}
			
			ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)entity);
			// The counter drops by one per update; when it reaches 0 it is reset to 50 and chakra
			// is charged. After activation sets 50, the first charge comes on the 50th update and
			// repeats every 50 after that.
			int counter = stack.field_77990_d.func_74762_e("counter");
			if(counter > 0)	{
				counter = counter -1;
				stack.field_77990_d.func_74768_a("counter", counter);
			}
			//Every 2.5s
			if(counter == 0)	{
				stack.field_77990_d.func_74768_a("counter", 50);
				//Consume chakra
				props.consumeChakra(getChakraRequirement(props, stack));
			}
		
			//No chakra
			if(props.getCurrentChakra() < getChakraRequirement(props, stack))	{
				// This check runs on every active update, not only on charge updates, so the
				// technique stops as soon as current chakra is below one charge.
				stack.field_77990_d.func_74757_a("active", false);
				((EntityPlayer)entity).func_146105_b(new ChatComponentText("Kenjutsu: Samurai Sabre Technique! De-Activated"));
			}
			
		}
		
	}
	
	 //Toggles the technique on use
	@Override
 public ItemStack  func_77659_a(ItemStack jutsuStack, World worldObj, EntityPlayer entityplayer)
   {
	 	
	 	// The toggle runs only when handleClick returns true. It reads the stack's tag directly,
	 	// so it expects the tag that the first update creates.
	 	if(handleClick(jutsuStack, entityplayer, worldObj))	{
	 		//Not active
	 		if(!jutsuStack.field_77990_d.func_74767_n("active"))	{
	 			entityplayer.func_146105_b(new ChatComponentText("Kenjutsu: Samurai Sabre Technique!"));
	 			// Activation restarts the countdown at 50, so chakra is not charged the moment the
	 			// technique turns on.
	 			jutsuStack.field_77990_d.func_74768_a("counter", 50);
				jutsuStack.field_77990_d.func_74757_a("active", true);
	 		}
	 		else
	 			if(jutsuStack.field_77990_d.func_74767_n("active"))	{
	 				entityplayer.func_146105_b(new ChatComponentText("Kenjutsu: Samurai Sabre Technique! De-Activated"));
	 				jutsuStack.field_77990_d.func_74757_a("active", false);
	 		}
	 	}
       return jutsuStack;
   }

	
	
}
