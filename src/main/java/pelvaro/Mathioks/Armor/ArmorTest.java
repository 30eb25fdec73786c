/*
 * Supplies the client-facing data for the four armor pieces held in AddedArmors as helmetTest,
 * chestplateTest, legsTest and bootsTest: a texture sheet path, an inventory icon, and a biped
 * model prepared for the slot being drawn. Each piece is told apart by comparing against those
 * AddedArmors fields. getArmorModel runs only on the client and writes into a model object looked
 * up in ClientProxy.armorModels, so it sets every flag on each call.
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

public class ArmorTest extends ItemArmor {

	private String[] armorTypes = { "helmetTest", "chestplateTest", "legsTest", "bootsTest" };

	public ArmorTest(ArmorMaterial armorMaterial, int renderIndex, int armorType) {
		super(armorMaterial, renderIndex, armorType);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {

		// The stack's item is compared with equals against each AddedArmors piece; all four pieces
		// resolve to the same test1.png sheet in the tm domain, and any other item gets null.
		if (stack.func_77973_b().equals(AddedArmors.helmetTest)
				|| stack.func_77973_b().equals(AddedArmors.chestplateTest)
				|| stack.func_77973_b().equals(AddedArmors.bootsTest)) {
			return "tm:textures/armor/test1.png";
		}

		else if (stack.func_77973_b().equals(AddedArmors.legsTest)) {
			return "tm:textures/armor/test1.png";
		} else {
			return null;
		}

	}

	@Override
	public void func_94581_a(IIconRegister reg) {
		// The icon name is picked by identity with the AddedArmors instances, e.g. the legsTest
		// instance loads "tm:akatsuki_leg"; an instance matching none of the four leaves
		// field_77791_bV untouched.
		if (this == AddedArmors.helmetTest)
			field_77791_bV = reg.func_94245_a("tm:akatsuki_head");
		if (this == AddedArmors.chestplateTest)
			field_77791_bV = reg.func_94245_a("tm:akatsuki_chest");
		if (this == AddedArmors.legsTest)
			field_77791_bV = reg.func_94245_a("tm:akatsuki_leg");
		if (this == AddedArmors.bootsTest)
			field_77791_bV = reg.func_94245_a("tm:akatsuki_boots");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		// If no model is registered for this item, the null from the lookup is returned as is.
		ModelBiped armorModel = ClientProxy.armorModels.get(this);

		if (armorModel != null) {
			if (entityLiving instanceof EntityPlayer) {
				// Each part's field_78806_j is true only for the slots listed; for armorSlot 2,
				// field_78115_e, field_78123_h and field_78124_i are true, field_78116_c,
				// field_78112_f and field_78113_g are false, and field_78114_d is always false.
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

				// Reset before the checks below, because the model is written in place and would
				// otherwise keep values from the last entity drawn.
				armorModel.field_78120_m = 0;
				armorModel.field_78118_o = false;
				EntityPlayer player = (EntityPlayer) entityLiving;
				ItemStack held_item = ((EntityPlayer) entityLiving).func_71124_b(0);

				// field_78120_m becomes 1 when anything is held; if func_71052_bv() is above zero,
				// a bow action sets field_78118_o and a block action raises field_78120_m to 3.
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
				// Non-players get the same slot flags and state, but only a non-null
				// func_70694_bm() is checked, with no use-action handling.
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

				if (entityLiving.func_70694_bm() != null) {
					armorModel.field_78120_m = 1;
				}
			}
		}

		return armorModel;
	}

}
