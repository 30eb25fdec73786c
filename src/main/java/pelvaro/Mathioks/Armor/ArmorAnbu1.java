/*
 * Armor item for the four Anbu1 pieces. It chooses the worn texture by comparing the stack's item
 * with entries in AddedArmors, and picks an inventory icon by checking which of those entries this
 * instance is. On the client it fetches a shared ModelBiped from ClientProxy.armorModels, keyed by
 * this item, and sets which of its parts show for the slot being drawn, copying the wearer's pose
 * flags onto it before returning it.
 */
package pelvaro.Mathioks.Armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.proxys.ClientProxy;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ArmorAnbu1 extends ItemArmor {
	private String[] armorTypes = new String[]{"helmetAnbu1", "chestplateAnbu1", "legsAnbu1", "bootsAnbu1"};


	public ArmorAnbu1(ArmorMaterial mat, int renderIndex, int armorType) {
        super(mat, renderIndex, armorType);

    }
	
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer)
    {
        // Stays null when the stack's item matches none of the checks below. A stack holding
        // legsAnbu1 gets anbu1.png; only legsTest gets the separate anbu11.png sheet.
        String tex = null;
		
		if(stack.func_77973_b().equals(AddedArmors.helmetAnbu1) || stack.func_77973_b().equals(AddedArmors.chestplateAnbu1) || stack.func_77973_b().equals(AddedArmors.bootsAnbu1) || stack.func_77973_b().equals(AddedArmors.legsAnbu1)){
			tex = "tm:textures/armor/anbu1.png";
		}
		else if(stack.func_77973_b().equals(AddedArmors.legsTest)){
			tex = "tm:textures/armor/anbu11.png";
		}

        return tex;
    }
	
	@Override
    public void func_94581_a(IIconRegister reg) {
		
		//helm
		if(this == AddedArmors.helmetAnbu1){
        // Each check compares this instance by identity. An instance equal to none of the four
        // never has field_77791_bV assigned here.
        field_77791_bV = reg.func_94245_a("tm:anbu_mask_1");
		}
		
		//chest
		if(this == AddedArmors.chestplateAnbu1){
			field_77791_bV = reg.func_94245_a("tm:anbu_1_chest");
			}
		//leg
		if(this == AddedArmors.legsAnbu1){
			field_77791_bV = reg.func_94245_a("tm:anbu_1_leg");
			 }
		//boot
		if(this == AddedArmors.bootsAnbu1){
			field_77791_bV = reg.func_94245_a("tm:anbu_1_boots");
			 }

		
		
		
    }
	
	@SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
        // If the map has no entry for this item, nothing below runs and null is returned as is.
        ModelBiped armorModel = ClientProxy.armorModels.get(this);

        if (armorModel != null) {
            if (entityLiving instanceof EntityPlayer) {
                // Visibility comes only from the slot. Slot 0 shows the part in field_78116_c,
                // slot 1 shows field_78115_e, field_78112_f and field_78113_g, slot 2 shows
                // field_78115_e plus both field_78123_h and field_78124_i, and slot 3 shows only
                // those last two.
                armorModel.field_78116_c.field_78806_j = armorSlot == 0;
                armorModel.field_78114_d.field_78806_j = false;
                armorModel.field_78115_e.field_78806_j = armorSlot == 1 || armorSlot == 2;
                armorModel.field_78112_f.field_78806_j = armorSlot == 1;
                armorModel.field_78113_g.field_78806_j = armorSlot == 1;
                armorModel.field_78123_h.field_78806_j = armorSlot == 2 || armorSlot == 3;
                armorModel.field_78124_i.field_78806_j = armorSlot == 2 || armorSlot == 3;
                armorModel.field_78117_n = entityLiving.func_70093_af();
                armorModel.field_78093_q = entityLiving.func_70115_ae();
                armorModel.field_78091_s = entityLiving.func_70631_g_();
                // The map hands the same model instance to every wearer of this item, so these
                // fields are reset on every call; otherwise one entity's held-item state would
                // carry over to the next.
                armorModel.field_78120_m = 0;
                armorModel.field_78118_o = false;
                EntityPlayer player = (EntityPlayer)entityLiving;
                ItemStack held_item = player.func_71124_b(0);

                if (held_item != null) {
                    armorModel.field_78120_m = 1;
                    
                    // The value becomes 3 only while the player is using the held stack
                    // (func_71052_bv above 0) and its action is block. A bow action keeps 1 and
                    // sets field_78118_o instead.
                    if (player.func_71052_bv() > 0) {
                        EnumAction enumaction = held_item.func_77975_n();

                        if (enumaction == EnumAction.bow) {
                            armorModel.field_78118_o = true;
                        } else if (enumaction == EnumAction.block) {
                            armorModel.field_78120_m = 3;
                        }
                    }
                }
                
            } else {
                armorModel.field_78116_c.field_78806_j = armorSlot == 0;
                armorModel.field_78114_d.field_78806_j = false;
                armorModel.field_78115_e.field_78806_j = armorSlot == 1 || armorSlot == 2;
                armorModel.field_78112_f.field_78806_j = armorSlot == 1;
                armorModel.field_78113_g.field_78806_j = armorSlot == 1;
                armorModel.field_78123_h.field_78806_j = armorSlot == 2 || armorSlot == 3;
                armorModel.field_78124_i.field_78806_j = armorSlot == 2 || armorSlot == 3;
                armorModel.field_78117_n = entityLiving.func_70093_af();
                armorModel.field_78093_q = entityLiving.func_70115_ae();
                armorModel.field_78091_s = entityLiving.func_70631_g_();
                armorModel.field_78120_m = 0;
                armorModel.field_78118_o = false;

                // Non-players get no use-action check, so the value here is only 0 or 1.
                if (entityLiving.func_70694_bm() != null) {
                    armorModel.field_78120_m = 1;
                }
            }
        }

        return armorModel;
    }
}
