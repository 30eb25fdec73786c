/*
 * Decides for one player whether canFly holds, and writes the result into fields of
 * field_71075_bZ. The two-argument update does the work only on every second call, while passing
 * immediate as true does it at once. The work scans every inventory slot for four item kinds whose
 * NBT marks them as in use, then ORs in conditions read from the ExtendedPlayer props and
 * ModeConfigHandler switches.
 */
package pelvaro.Mathioks;

import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Final.DustReleaseLightWeightRockTechnique;
import pelvaro.Mathioks.Final.KamuiIntangibility;
import pelvaro.Mathioks.Final.MagnetReleaseDesertSuspension;
import pelvaro.Mathioks.Final.Paper.PaperWings;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FlightController {

	/**
	 * Holds 1 after a skipped call and 0 after a call that did the work.
	 */
	private int lastUpdate = 0;
	
	void update(EntityPlayer player, ExtendedPlayer props) {
		update(player, props, false);
	}
	
	void update(EntityPlayer player, ExtendedPlayer props, boolean immediate) {
		if (!immediate) {
			// Post-increment compares the old value. From 0, the first call sees 0 and returns,
			// and the second sees 1 and proceeds, so the work runs on every second call.
			if ((lastUpdate++) != 1) {
				return;
			}
			
			lastUpdate = 0;
		}
		
		boolean hasMagnetReleaseActive = false;
		boolean hasIntangibility = false;
		boolean hasPaperWings = false;
		boolean hasLightWeightRock = false;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			
			if (stack != null) {
				// The intangibility item counts only while its "counter" tag is above zero, and
				// the other three need a true "Active" boolean; a stack without a tag compound
				// never counts.
				if (!hasIntangibility && stack.func_77973_b() instanceof KamuiIntangibility) {
					NBTTagCompound tagCompound = stack.func_77978_p();
					if (tagCompound != null && tagCompound.func_74762_e("counter") > 0) {
						hasIntangibility = true;
					}
				}
				
				if (!hasMagnetReleaseActive && stack.func_77973_b() instanceof MagnetReleaseDesertSuspension) {
					NBTTagCompound tagCompound = stack.func_77978_p();
					if (tagCompound != null && tagCompound.func_74767_n("Active")) {
						hasMagnetReleaseActive = true;
					}
				}
				
				if (!hasPaperWings && stack.func_77973_b() instanceof PaperWings) {
					NBTTagCompound tagCompound = stack.func_77978_p();
					if (tagCompound != null && tagCompound.func_74767_n("Active")) {
						hasPaperWings = true;
					}
				}
				
				if (!hasLightWeightRock && stack.func_77973_b() instanceof DustReleaseLightWeightRockTechnique) {
					NBTTagCompound tagCompound = stack.func_77978_p();
					if (tagCompound != null && tagCompound.func_74767_n("Active")) {
						hasLightWeightRock = true;
					}
				}
				
				// Stops the scan once all four kinds are found, since later slots can't change any
				// flag.
				if (hasIntangibility && hasMagnetReleaseActive && hasPaperWings && hasLightWeightRock) {
					break;
				}
			}
		}
		
		// Any single source is enough. Config switches gate only the curse-seal and Otsutsuki
		// conditions; the Susano and bijuu conditions always apply.
		boolean canFly = hasMagnetReleaseActive || hasIntangibility || hasPaperWings || hasLightWeightRock;
		canFly |= ModeConfigHandler.curseSealFlightEnabled && props.getCurseSealActive() && props.getSenjutsu() > 0 && props.getCurseSeal() == 3;
		canFly |= ModeConfigHandler.otsutsukiFlightEnabled && props.getOtsutsukiActive() && props.getOtsutsukiUnlockedSize() >= 2;
		canFly |= props.getSusanoA() && props.getSusanoActive() == 40;
		canFly |= props.getBijuuKind() == 7 && props.getBijuuScale() >= 5;
        // Nothing changes while field_75098_d is set, and writes happen only when field_75101_c
        // differs from canFly, so repeated calls with the same result write nothing.
        if (!player.field_71075_bZ.field_75098_d && player.field_71075_bZ.field_75101_c != canFly) {
        	player.field_71075_bZ.field_75101_c = canFly;
			player.field_71075_bZ.field_75100_b = canFly;
			player.field_70143_R = 0.0F;
			player.func_71016_p();
		}
	}

}
