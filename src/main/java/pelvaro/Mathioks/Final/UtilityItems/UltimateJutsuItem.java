/*
 * The inherited use reads this pool each time and picks one of its five items with equal chance;
 * the tooltip shows Ultimate.
 */
package pelvaro.Mathioks.Final.UtilityItems;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.item.Item;

/**
 * A bought jutsu of the ultimate tier.
 */
public class UltimateJutsuItem extends RegularJutsuItem {

	@Override
	protected Item[] getPool() {
		return new Item[] { AddedItems.FireReleaseGreatFireAnnihilation, AddedItems.LightningReleaseKirin, AddedItems.RasenShurikenItem,
				AddedItems.WoodReleaseNativity, AddedItems.RinneganChibakuTensei };
	}

	@Override
	protected String getTierName() {
		return "Ultimate";
	}
}
