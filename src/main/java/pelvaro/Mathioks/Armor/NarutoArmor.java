/*
 * Base class for armor pieces whose texture and icon names are built from one armorName string
 * rather than per-item comparisons. The texture is the single sheet
 * tm:textures/armor/<armorName>.png, icons are chosen from the inherited field_77881_a, and
 * getArmorModel sets slot visibility and pose flags on a client-side model from
 * ClientProxy.armorModels.
 */
package pelvaro.Mathioks.Armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.proxys.ClientProxy;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public abstract class NarutoArmor extends ItemArmor {
	/**
	 * Fixed at construction; every texture and icon path of the piece is derived from it.
	 */
	private final String armorName;

	public NarutoArmor(String armorName, ArmorMaterial armorMaterial, int renderIndex, int armorType) {
		super(armorMaterial, renderIndex, armorType);
		this.armorName = armorName;
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// For armorName "OriginalUchiha2" this yields "tm:textures/armor/OriginalUchiha2.png".
		String fullTexture = "tm:textures/armor/" + armorName + ".png";
		String pieceTexture = "tm:textures/armor/" + armorName + "_" + getArmorPartName(slot) + ".png";

		// Currently, we'll only be use the full texture
		if (slot == 2) {
			return fullTexture;
		}
		return fullTexture;
	}

	/**
	 * Maps slots 0 to 3 to a part suffix; any other slot gives "unknown" rather than failing.
	 */
	private String getArmorPartName(int slot) {
		switch (slot) {
		case 0:
			return "helmet";
		case 1:
			return "chest";
		case 2:
			return "leg";
		case 3:
			return "boots";
		default:
			return "unknown";
		}
	}

	@Override
	public void func_94581_a(IIconRegister reg) {
		String iconNamePrefix = "tm:" + armorName + "_";

		// With armorName "OriginalUchiha2" and field_77881_a equal to 1 this registers
		// "tm:OriginalUchiha2_chest"; a value outside 0 to 3 matches no case and leaves
		// field_77791_bV unset.
		switch (field_77881_a) {
		case 0:
			this.field_77791_bV = reg.func_94245_a(iconNamePrefix + "helmet");
			break;
		case 1:
			this.field_77791_bV = reg.func_94245_a(iconNamePrefix + "chest");
			break;
		case 2:
			this.field_77791_bV = reg.func_94245_a(iconNamePrefix + "leg");
			break;
		case 3:
			this.field_77791_bV = reg.func_94245_a(iconNamePrefix + "boots");
			break;
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		ModelBiped armorModel = ClientProxy.armorModels.get(this);
		if (armorModel != null) {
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
			// The shared model is reset here for every entity, so only the held-item logic below
			// differs between players and other entities.
			armorModel.field_78120_m = 0;
			armorModel.field_78118_o = false;

			// Players get field_78120_m 1 while holding an item, raised to 3 for a block action in
			// use, or field_78118_o for a bow; other entities only get the held-item value 1.
			if (entityLiving instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) entityLiving;
				ItemStack heldItem = player.func_71124_b(0);
				if (heldItem != null) {
					armorModel.field_78120_m = 1;
					if (player.func_71052_bv() > 0) {
						EnumAction enumAction = heldItem.func_77975_n();
						if (enumAction == EnumAction.bow) {
							armorModel.field_78118_o = true;
						} else if (enumAction == EnumAction.block) {
							armorModel.field_78120_m = 3;
						}
					}
				}
			} else {
				if (entityLiving.func_70694_bm() != null) {
					armorModel.field_78120_m = 1;
				}
			}
		}
		return armorModel;
	}

}
