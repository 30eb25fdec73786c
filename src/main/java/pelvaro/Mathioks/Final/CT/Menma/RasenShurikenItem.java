/*
 * A jutsu item whose use on the server either cycles the stored Rasen Shuriken type, when the
 * player sneaks, or spawns a projectile of that type. The selected type is an integer kept in the
 * stack's NBT under SelectedRasenShurikenType, read and written through getSelectedType and
 * setSelectedType. getAvailableTypes works out which types the player may use from the
 * ExtendedPlayer tailed-beast counts. Throwing, cycling and the tooltip all consult it, so a
 * stored type that is no longer available is thrown as 0. Type 0 spawns RasenShurikenEntity, and
 * types 1 to 9 spawn TBRasenShurikenEntity with the type passed along.
 */
package pelvaro.Mathioks.Final.CT.Menma;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast.TBRasenShurikenEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class RasenShurikenItem extends JutsuItem {

	/**
	 * Runs only on the server. Sneaking only cycles the type and returns; otherwise a projectile
	 * is spawned only when the inherited handleClick returns true.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {

        if (!world.field_72995_K) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            // switch type on shift+right click
            if (player.func_70093_af()) {
                switchRasenShurikenType(item, props, player);
                return item;
            }

            if (handleClick(item, player, world)) {

                Vec3 playerLookVec = player.func_70040_Z();
                int selectedType = getSelectedType(item);
                // A stored type the player can no longer use, for example 4 after the Four-Tails
                // count drops to 0, is thrown as type 0 without rewriting the NBT.
                if (!getAvailableTypes(props).contains(selectedType)) {
                    selectedType = 0;
                }
                double damage = getDamage(props, item);

                if (selectedType == 0) {
                    // Regular Rasen Shuriken (Wind Style)
                    RasenShurikenEntity rasenshuriken = new RasenShurikenEntity(world, player, (float)damage);
                    // The spawn point is 5 blocks out along the horizontal look components, and 2
                    // above the player plus 6 times the vertical one. Looking level along +x, look
                    // (1, 0, 0) puts it at x+5, y+2, z.
                    rasenshuriken.func_70107_b(player.field_70165_t + playerLookVec.field_72450_a * 5, player.field_70163_u + 2 + playerLookVec.field_72448_b * 6, player.field_70161_v + playerLookVec.field_72449_c * 5);
                    rasenshuriken.field_70142_S = playerLookVec.field_72450_a * 0.2;
                    rasenshuriken.field_70137_T = playerLookVec.field_72448_b * 0.2;
                    rasenshuriken.field_70136_U = playerLookVec.field_72449_c * 0.2;
                    world.func_72838_d(rasenshuriken);
                } else {
                    // Tailed Beast Rasen Shuriken
                    TBRasenShurikenEntity rasenshuriken = new TBRasenShurikenEntity(world, player, damage, selectedType);
                    // Tailed-beast shots use the same placement as type 0, and receive the
                    // unconverted double damage plus the type number.
                    rasenshuriken.func_70107_b(player.field_70165_t + playerLookVec.field_72450_a * 5, player.field_70163_u + 2 + playerLookVec.field_72448_b * 6, player.field_70161_v + playerLookVec.field_72449_c * 5);
                    rasenshuriken.field_70142_S = playerLookVec.field_72450_a * 0.2;
                    rasenshuriken.field_70137_T = playerLookVec.field_72448_b * 0.2;
                    rasenshuriken.field_70136_U = playerLookVec.field_72449_c * 0.2;
                    world.func_72838_d(rasenshuriken);
                }
            }
        }

		return item;
	}

	/**
	 * Get the currently selected Rasen Shuriken type from NBT
	 * 0 = Regular, 1 = One-Tail, 2 = Two-Tails, etc.
	 */
	private int getSelectedType(ItemStack item) {
		// Reading attaches an empty tag to a stack that has none, and a missing key reads as 0, so
		// a fresh item starts on the regular type.
		if (!item.func_77942_o()) {
			item.func_77982_d(new NBTTagCompound());
		}
		NBTTagCompound itemNBT = item.func_77978_p();
		return itemNBT.func_74762_e("SelectedRasenShurikenType");
	}

	/**
	 * Set the currently selected Rasen Shuriken type in NBT
	 */
	private void setSelectedType(ItemStack item, int type) {
		// Creates the tag if it is absent, so the write always has a compound to go into.
		if (!item.func_77942_o()) {
			item.func_77982_d(new NBTTagCompound());
		}
		NBTTagCompound itemNBT = item.func_77978_p();
		itemNBT.func_74768_a("SelectedRasenShurikenType", type);
	}

	/**
	 * Switch to the next available Rasen Shuriken type
	 */
	private void switchRasenShurikenType(ItemStack item, ExtendedPlayer props, EntityPlayer player) {
		// Get list of available types based on player's tailed beasts
		List<Integer> availableTypes = getAvailableTypes(props);

		if (availableTypes.isEmpty()) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No Rasen Shuriken types available!"));
			return;
		}

		int currentType = getSelectedType(item);
		// indexOf gives -1 when the stored type is not in the list, and the modulo step below
		// turns that into index 0.
		int currentIndex = availableTypes.indexOf(currentType);

		// If current type is invalid, start from beginning
		if (currentIndex == -1) {
			currentIndex = -1;
		}

		// Move to next type (loop back to 0 if at end)
		int nextIndex = (currentIndex + 1) % availableTypes.size();
		// Cycling wraps around. With available types [0, 1, 4] and current type 4, index 2 becomes
		// (2 + 1) % 3 = 0, so type 0 is chosen next.
		int nextType = availableTypes.get(nextIndex);

		// Save the new selected type
		setSelectedType(item, nextType);

		// Get type name and color
		String typeName = getRasenShurikenTypeName(nextType);
		EnumChatFormatting color = getRasenShurikenTypeColor(nextType);

		// Display message
		player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Rasen Shuriken Type: " + color + typeName));
	}

	/**
	 * Get list of available Rasen Shuriken types based on player's tailed beasts
	 * 0 = Regular, 1-9 = One-Tail through Kurama
	 */
	private List<Integer> getAvailableTypes(ExtendedPlayer props) {
		// The list is built in ascending order starting with 0, which fixes the cycling order.
		// With Ten-Tails it holds all ten values 0 to 9, whatever the other counts are.
		List<Integer> available = new ArrayList<>();

		// Always add regular Rasen Shuriken
		available.add(0);

		// Ten-Tails allows all nine types
		if (props.getTenTails() > 0) {
			for (int i = 1; i <= 9; i++) {
				available.add(i);
			}
			return available;
		}

		// Otherwise check individual tailed beasts
		if (props.getOneTail() > 0) available.add(1);
		if (props.getTwoTails() > 0) available.add(2);
		if (props.getThreeTails() > 0) available.add(3);
		if (props.getFourTails() > 0) available.add(4);
		if (props.getFiveTails() > 0) available.add(5);
		if (props.getSixTails() > 0) available.add(6);
		if (props.getSevenTails() > 0) available.add(7);
		if (props.getEightTails() > 0) available.add(8);
		if (props.getNineTails() > 0) available.add(9);

		return available;
	}

	/**
	 * Get the name of a Rasen Shuriken type
	 */
	private String getRasenShurikenTypeName(int type) {
		// Types outside 0 to 9 fall through to a generic name, so an unexpected NBT value still
		// displays.
		switch (type) {
			case 0: return "Wind Style: Rasen Shuriken";
			case 1: return "One-Tail Rasen Shuriken (Shukaku)";
			case 2: return "Two-Tails Rasen Shuriken (Matatabi)";
			case 3: return "Three-Tails Rasen Shuriken (Isobu)";
			case 4: return "Four-Tails Rasen Shuriken (Son Goku)";
			case 5: return "Five-Tails Rasen Shuriken (Kokuo)";
			case 6: return "Six-Tails Rasen Shuriken (Saiken)";
			case 7: return "Seven-Tails Rasen Shuriken (Chomei)";
			case 8: return "Eight-Tails Rasen Shuriken (Gyuki)";
			case 9: return "Nine-Tails Rasen Shuriken (Kurama)";
			default: return "Unknown Rasen Shuriken";
		}
	}

	/**
	 * Get the color for a Rasen Shuriken type
	 */
	private EnumChatFormatting getRasenShurikenTypeColor(int type) {
		// Same 0 to 9 mapping, for chat colour. Types 1 and 9 share GOLD, and unknown types are
		// GRAY.
		switch (type) {
			case 0: return EnumChatFormatting.WHITE;
			case 1: return EnumChatFormatting.GOLD;
			case 2: return EnumChatFormatting.BLUE;
			case 3: return EnumChatFormatting.DARK_AQUA;
			case 4: return EnumChatFormatting.RED;
			case 5: return EnumChatFormatting.YELLOW;
			case 6: return EnumChatFormatting.AQUA;
			case 7: return EnumChatFormatting.GREEN;
			case 8: return EnumChatFormatting.LIGHT_PURPLE;
			case 9: return EnumChatFormatting.GOLD;
			default: return EnumChatFormatting.GRAY;
		}
	}

	/**
	 * Add tooltip showing current selected type and instructions
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void func_77624_a(ItemStack item, EntityPlayer player, List tooltip, boolean advanced) {
		super.func_77624_a(item, player, tooltip, advanced);

		ExtendedPlayer props = ExtendedPlayer.get(player);
		// The tooltip shows the stored type as it is, even one the player cannot currently use,
		// whereas throwing falls back to 0.
		int selectedType = getSelectedType(item);
		String typeName = getRasenShurikenTypeName(selectedType);
		EnumChatFormatting color = getRasenShurikenTypeColor(selectedType);

		tooltip.add(EnumChatFormatting.GOLD + "Current: " + color + typeName);

		// Show available types count
		List<Integer> availableTypes = getAvailableTypes(props);
		// The switch hint and the count appear only when there is more than the regular type,
		// meaning at least one tailed beast is counted.
		if (availableTypes.size() > 1) {
			tooltip.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Sneak + Right-Click to switch");
			tooltip.add(EnumChatFormatting.GRAY + "Available Types: " + EnumChatFormatting.YELLOW + availableTypes.size());
		}

		// Show unlock requirements
		if (props.getTenTails() == 0 && availableTypes.size() < 10) {
			// Without Ten-Tails the list reaches 10 only if all nine counts are positive, so this
			// shows whenever any one of them is missing.
			tooltip.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + "Unlock more by obtaining Tailed Beasts!");
		}

		if (props.getTenTails() > 0) {
			tooltip.add(EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.ITALIC + "Ten-Tails: All types unlocked!");
		}
	}
}
