/*
 * Provides the texture path, inventory icon and client-side biped model for the four zabuza armor
 * pieces held in AddedArmors. Pieces are recognised by comparing the stack's item or this instance
 * against those AddedArmors fields. getArmorModel fetches a model from ClientProxy.armorModels and
 * rewrites its part and pose flags for the slot and wearer on every call, since that object is
 * shared.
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

public class ExtraArmor24 extends ItemArmor {

	private String[] armorTypes = { "helmetzabuza", "chestplatezabuza", "legszabuza", "bootszabuza" };

	public ExtraArmor24(ArmorMaterial armorMaterial, int renderIndex, int armorType) {
		super(armorMaterial, renderIndex, armorType);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {

		// All four zabuza pieces map to one zabuza.png sheet in the tm domain; a stack of any
		// other item yields null.
		if (stack.func_77973_b().equals(AddedArmors.helmetzabuza)
				|| stack.func_77973_b().equals(AddedArmors.chestplatezabuza)
				|| stack.func_77973_b().equals(AddedArmors.bootszabuza)) {
			return "tm:textures/armor/zabuza.png";
		}

		else if (stack.func_77973_b().equals(AddedArmors.legszabuza)) {
			return "tm:textures/armor/zabuza.png";
		} else {
			return null;
		}

	}

	@Override
	public void func_94581_a(IIconRegister reg) {
		// Identity checks against AddedArmors choose the icon, e.g. the chestplatezabuza instance
		// registers "tm:zabuza_chest"; no match leaves field_77791_bV as it was.
		if (this == AddedArmors.helmetzabuza)
			field_77791_bV = reg.func_94245_a("tm:zabuza_head");
		if (this == AddedArmors.chestplatezabuza)
			field_77791_bV = reg.func_94245_a("tm:zabuza_chest");
		if (this == AddedArmors.legszabuza)
			field_77791_bV = reg.func_94245_a("tm:zabuza_leg");
		if (this == AddedArmors.bootszabuza)
			field_77791_bV = reg.func_94245_a("tm:zabuza_boots");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		ModelBiped armorModel = ClientProxy.armorModels.get(this);

		// With no model registered for this item, null passes straight through to the return.
		if (armorModel != null) {
			if (entityLiving instanceof EntityPlayer) {
				// Visibility follows armorSlot: slot 1 turns on field_78115_e, field_78112_f and
				// field_78113_g, slot 3 only field_78123_h and field_78124_i, and field_78114_d
				// stays off in every case.
				armorModel.field_78116_c.field_78806_j = (armorSlot == 0);
				armorModel.field_78114_d.field_78806_j = false;
				armorModel.field_78115_e.field_78806_j = (armorSlot == 1 || armorSlot == 2);
				armorModel.field_78112_f.field_78806_j = (armorSlot == 1);
				armorModel.field_78113_g.field_78806_j = (armorSlot == 1);
				armorModel.field_78123_h.field_78806_j = (armorSlot == 2 || armorSlot == 3);
				armorModel.field_78124_i.field_78806_j = (armorSlot == 2 || armorSlot == 3);
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_78093_q = entityLiving.func_70115_ae();
				armorModel.field_78091_s = entityLiving.func_70631_g_();

				// Cleared first so that a previous wearer's held-item or bow state does not remain
				// on the reused model.
				armorModel.field_78120_m = 0;
				armorModel.field_78118_o = false;
				EntityPlayer player = (EntityPlayer) entityLiving;
				ItemStack held_item = ((EntityPlayer) entityLiving).func_71124_b(0);

				// Holding anything gives field_78120_m 1; while func_71052_bv() is positive, a bow
				// action sets field_78118_o and a block action sets field_78120_m to 3.
				if (held_item != null) {
					armorModel.field_78120_m = 1;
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
				armorModel.field_78116_c.field_78806_j = (armorSlot == 0);
				armorModel.field_78114_d.field_78806_j = false;
				armorModel.field_78115_e.field_78806_j = (armorSlot == 1 || armorSlot == 2);
				armorModel.field_78112_f.field_78806_j = (armorSlot == 1);
				armorModel.field_78113_g.field_78806_j = (armorSlot == 1);
				armorModel.field_78123_h.field_78806_j = (armorSlot == 2 || armorSlot == 3);
				armorModel.field_78124_i.field_78806_j = (armorSlot == 2 || armorSlot == 3);
				armorModel.field_78117_n = entityLiving.func_70093_af();
				armorModel.field_78093_q = entityLiving.func_70115_ae();
				armorModel.field_78091_s = entityLiving.func_70631_g_();
				armorModel.field_78120_m = 0;
				armorModel.field_78118_o = false;

				// Other entities only report whether func_70694_bm() returned an item, giving
				// field_78120_m 1 or leaving it 0.
				if (entityLiving.func_70694_bm() != null) {
					armorModel.field_78120_m = 1;
				}
			}
		}

		return armorModel;
	}

}
