/*
 * A jutsu item: once handleClick approves a use, it builds a SharinganKagutsuchiSwordThrowEntity
 * for the player in the player's own world field and hands it to that world's func_72838_d. The
 * func_77644_a override pushes the first entity along the second entity's yaw and returns true
 * whatever the entities are.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiSwordThrowEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class KagutsuchiSwordItem extends JutsuItem
{

	 public KagutsuchiSwordItem()
	    {
	        super();
	        this.func_77664_n();
	        this.func_77655_b("KagutsuchiSwordItem");
	    }
	 /**
	     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
	     */
	    public ItemStack func_77659_a(ItemStack itemstack, World par2World, EntityPlayer player)
	    {
	      
	        // This call comes before handleClick, so it runs on every click, including clicks
	        // where the jutsu is refused.
	        player.func_71008_a(itemstack, this.func_77626_a(itemstack));
	
	        
	        if (this.handleClick(itemstack, player, par2World)){
	        	
	       
	      	  ExtendedPlayer.get(player);
	   
		       // The entity is built from player.field_70170_p rather than the par2World argument,
		       // and the same world receives it on the next line.
		       SharinganKagutsuchiSwordThrowEntity fireball =  new SharinganKagutsuchiSwordThrowEntity(player.field_70170_p, player);
		       player.field_70170_p.func_72838_d(fireball);
	          }
	        return itemstack;
	    }
	    @Override
	    public boolean func_77644_a(ItemStack stack, EntityLivingBase par2EntityLivingBase, EntityLivingBase par3EntityLivingBase)
	    {
	    	 float partialTicks = 1.0F;
	    	        int i = (int)(par2EntityLivingBase.field_70169_q + (par2EntityLivingBase.field_70165_t - par2EntityLivingBase.field_70169_q) * (double)partialTicks);
	    	        int j = (int)(par2EntityLivingBase.field_70167_r + (par2EntityLivingBase.field_70163_u - par2EntityLivingBase.field_70167_r) * (double)partialTicks + 1.62D - (double)par2EntityLivingBase.field_70129_M);
	    	        int k = (int)(par2EntityLivingBase.field_70166_s + (par2EntityLivingBase.field_70161_v - par2EntityLivingBase.field_70166_s) * (double)partialTicks);

	    	        // The push follows par3's yaw with a fixed strength. At yaw
	    	        // 0, x is 0 and z is 0.5 / 8 = 0.0625. The vertical push is
	    	        // always 0.1.
	    	        par2EntityLivingBase.func_70024_g(
	    	                (double)(-MathHelper.func_76126_a(par3EntityLivingBase.field_70177_z * (float)Math.PI / 180.0F) * 0.5F) / 8.0,
	    	                0.1D,
	    	                (double)(MathHelper.func_76134_b(par3EntityLivingBase.field_70177_z * (float)Math.PI / 180.0F) * 0.5F) / 8.0);
	    	         
	    	        return true;
	    }
}
