/*
 * Summons a Kuromaru companion for the player, replacing any earlier one, unless a Beast Clone the
 * player owns is nearby. The tick method gives a new stack its tag compound. The use method reads
 * that compound, stores the new Kuromaru's id in it and records the summon there.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.EntityBeastClone;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class InuzukaSpawnKuromaru extends JutsuItem {
	 private static final int SUMMON_DELAY = 40;
	 @Override
	 protected boolean summonJutsu(){
		 return true;
	 }

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity par3Entity, int par4, boolean par5) {
		super.func_77663_a(itemstack, world, par3Entity, par4, par5);
		
		// Only stacks held by players get the tag compound set up.
		if(!(par3Entity instanceof EntityPlayer))return;
		
		// Later calls read keys from this compound, so it has to exist before the item is used.
		if (itemstack.field_77990_d == null){
        	itemstack.field_77990_d = new NBTTagCompound();
        	itemstack.field_77990_d.func_74757_a("Summoned", false);
        	itemstack.field_77990_d.func_74768_a("SummonCounter", 0);
        	itemstack.field_77990_d.func_74768_a("ResetCounter", 0);
        	itemstack.field_77990_d.func_74757_a("SummonedE", false);
        	itemstack.field_77990_d.func_74778_a("CustomNameTag", "Kuromaru");
        	
        }
		
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		if(handleClick(itemstack, player, world)){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			// A clone blocks the summon only when its func_70902_q is non-null and that entity's
			// func_110124_au matches the player's.
			List<EntityBeastClone> nearbyEntities = world.func_72872_a(EntityBeastClone.class, player.field_70121_D.func_72314_b(50, 10, 50));
            boolean hasEntity = false;
            
            for(EntityBeastClone entity : nearbyEntities) {
            	if(entity.func_70902_q()!=null && entity.func_70902_q().func_110124_au().equals(player.func_110124_au())){
                    hasEntity =true;
                    break;
            	}
            }
            if(!hasEntity){
				// An empty string means no earlier Kuromaru id was stored. A stored value must be
				// a valid UUID string, or UUID.fromString throws.
				String KuromaruUUIDString = itemstack.field_77990_d.func_74779_i("KuromaruUUID");
				if(!KuromaruUUIDString.isEmpty()){
					UUID KuromaruUUID = UUID.fromString(KuromaruUUIDString);
					// remove the previously summoned Kuromaru, if it is still loaded
					for(Object entryObj : world.field_72996_f){
					    Entity entity = (Entity)entryObj;
					    if(entity.func_110124_au().equals(KuromaruUUID)) {
					    	if(entity instanceof InuzukaEntityKuromaru) {
					    		entity.func_70106_y();
					    		break;
					    	}
					    }
					}
				}

					player.func_146105_b(new ChatComponentText("Come here Kuromaru!"));
					InuzukaEntityKuromaru Kuromaru = new InuzukaEntityKuromaru(world, getDamage(props, itemstack));
					// The new Kuromaru is placed 1.5 blocks above the player, owned by the
					// player's id string, and named from the stack's CustomNameTag.
					Kuromaru.func_70107_b(player.field_70165_t, player.field_70163_u+1.5, player.field_70161_v);
					Kuromaru.func_152115_b(player.func_110124_au().toString());
					Kuromaru.func_70903_f(true);
					Kuromaru.func_94058_c(itemstack.field_77990_d.func_74779_i("CustomNameTag"));
					world.func_72838_d(Kuromaru);
					// The id is saved so the next summon can find and remove this Kuromaru.
					itemstack.field_77990_d.func_74778_a("KuromaruUUID", Kuromaru.func_110124_au().toString());
	                
	                itemstack.field_77990_d.func_74757_a("Summoned", true);
	                itemstack.field_77990_d.func_74768_a("ResetCounter", 0);
					
	                // Chakra is taken only after a successful summon.
	                props.consumeChakra(getChakraRequirement(props, itemstack));
            }else{
            	// Blocked attempts spend no chakra.
            	player.func_146105_b(new ChatComponentText("You cannot spawn Kuromaru while a Beast Clone exists."));
            }

		}
		return itemstack;
	}
}
