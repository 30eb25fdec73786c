/*
 * On each use the inherited draw picks one of these five items with equal chance through
 * nextInt(5); the tooltip shows Rare.
 */
package pelvaro.Mathioks.Final.UtilityItems;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.item.Item;

/**
 * A bought jutsu of the rare tier.
 */
public class RareJutsuItem extends RegularJutsuItem {

	@Override
	protected Item[] getPool() {
		return new Item[] { AddedItems.FlameDragonItem, AddedItems.WaterDragonItem, AddedItems.EarthReleaseSandBurial,
				AddedItems.WindReleaseVacuumSerialWaves, AddedItems.LightningReleaseChidoriSharpSpear };
	}

	@Override
	protected String getTierName() {
		return "Rare";
	}
}
