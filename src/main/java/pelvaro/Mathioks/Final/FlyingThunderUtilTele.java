/*
 * A thrown projectile that records a teleport point in the thrower's first FlyingThunderJutsu
 * stack and then moves the thrower there. If it hits a player, it stores that player's UUID and
 * name instead and stops without teleporting. If it hits another entity or a block, it stores
 * coordinates and teleports the thrower, unless player.func_70093_af() is true. Both store helpers
 * keep at most five entries in the stack's TeleportLocations list, dropping the oldest, and point
 * NextTeleportIndex at the newest.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class FlyingThunderUtilTele extends EntityThrowable {

	public FlyingThunderUtilTele(World world) {
		super(world);
	}

	public FlyingThunderUtilTele(World world, EntityLivingBase entity) {
		super(world, entity);
	}

	@SideOnly(Side.CLIENT)
	public FlyingThunderUtilTele(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	protected float func_70185_h() {
		return 0.02F;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// A thrower that is not an EntityPlayerMP skips the whole handler, including the
		// func_70106_y call at the end.
		if (this.func_85052_h() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) this.func_85052_h();
			int worldID = player.field_70170_p.field_73011_w.field_76574_g;

			double x, y, z;

			if (mop.field_72308_g != null) {
				if (mop.field_72308_g instanceof EntityPlayer) {
					EntityPlayer target = (EntityPlayer) mop.field_72308_g;
					String targetUUID = target.func_110124_au().toString();
					String targetName = target.getDisplayName();

					// Only the first matching stack in field_70462_a receives the target; if none
					// matches, the chat message below is still sent.
					for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
						if (itemStack != null && itemStack.func_77973_b() instanceof FlyingThunderJutsu) {
							storeTeleportTarget(player, itemStack, targetUUID, targetName, worldID);
							break;
						}
					}
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Marked " + targetName + " for teleportation!"));
					// Returning here means that marking a player never teleports the thrower.
					this.func_70106_y();
					return;
				} else {
					// A non-player entity gives its own position as the destination.
					x = mop.field_72308_g.field_70165_t;
					y = mop.field_72308_g.field_70163_u;
					z = mop.field_72308_g.field_70161_v;
				}
			} else {
				// Side of the block that was hit: the point is placed half a block outside that
				// face (two blocks below it for the underside, so the body fits), centred on the
				// other axes. Example: hitting the top (1) of the block at y=64 gives y=65.5.
				switch (mop.field_72310_e) {
					case 0:
						x = mop.field_72311_b + 0.5;
						y = mop.field_72312_c - 2;
						z = mop.field_72309_d + 0.5;
						break;
					case 1:
						x = mop.field_72311_b + 0.5;
						y = mop.field_72312_c + 1.5;
						z = mop.field_72309_d + 0.5;
						break;
					case 2:
						x = mop.field_72311_b + 0.5;
						y = mop.field_72312_c + 0.5;
						z = mop.field_72309_d - 0.5;
						break;
					case 3:
						x = mop.field_72311_b + 0.5;
						y = mop.field_72312_c + 0.5;
						z = mop.field_72309_d + 1.5;
						break;
					case 4:
						x = mop.field_72311_b - 0.5;
						y = mop.field_72312_c + 0.5;
						z = mop.field_72309_d + 0.5;
						break;
					case 5:
						x = mop.field_72311_b + 1.5;
						y = mop.field_72312_c + 0.5;
						z = mop.field_72309_d + 0.5;
						break;
					default:
						x = mop.field_72311_b + 0.5;
						y = mop.field_72312_c + 1;
						z = mop.field_72309_d + 0.5;
				}
			}

			// As with targets, only the first FlyingThunderJutsu stack is updated, and a missing
			// stack does not stop the teleport below.
			for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
				if (itemStack != null && itemStack.func_77973_b() instanceof FlyingThunderJutsu) {
					storeTeleportLocation(player, itemStack, x, y, z, worldID);
					break;
				}
			}

			if (!player.func_70093_af()) {
				// The event is posted so that listeners can cancel it or change the destination.
				// The move then uses event.targetX/Y/Z rather than the computed x, y, z, and 5.0F
				// is the event's attack-damage argument.
				EnderTeleportEvent event = new EnderTeleportEvent(player, x, y, z, 5.0F);
				if (!MinecraftForge.EVENT_BUS.post(event)) {
					// When func_70115_ae is true, the player is first given func_70078_a(null) and
					// only then moved.
					if (player.func_70115_ae()) {
						player.func_70078_a(null);
					}
					player.func_70634_a(event.targetX, event.targetY, event.targetZ);
					player.field_70143_R = 0.0F;
				}
			}

			this.func_70106_y();
		}
	}

	private void storeTeleportLocation(EntityPlayer player, ItemStack jutsuStack, double x, double y, double z, int worldID) {
		if (jutsuStack.field_77990_d == null) {
			jutsuStack.field_77990_d = new NBTTagCompound();
		}

		// Type 10 reads the list as compound entries; the list is written back under the same key
		// afterwards.
		NBTTagList teleportList = jutsuStack.field_77990_d.func_150295_c("TeleportLocations", 10);

		// With five entries already present, index 0 (the oldest) is removed before the append, so
		// the list stays at five.
		if (teleportList.func_74745_c() >= 5) {
			teleportList.func_74744_a(0);
		}

		NBTTagCompound newLocation = new NBTTagCompound();
		newLocation.func_74780_a("x", x);
		newLocation.func_74780_a("y", y);
		newLocation.func_74780_a("z", z);
		newLocation.func_74768_a("World", worldID);
		teleportList.func_74742_a(newLocation);

		jutsuStack.field_77990_d.func_74782_a("TeleportLocations", teleportList);
		// NextTeleportIndex becomes size minus one, which is the entry just appended; after an
		// append the size is at least 1, so max(0, …) never changes the result.
		jutsuStack.field_77990_d.func_74768_a("NextTeleportIndex", Math.max(0, teleportList.func_74745_c() - 1));

		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "New teleport location stored in Flying Thunder Jutsu!"));
	}

	/**
	 * Uses the same five-entry rotation as storeTeleportLocation, but the entry holds UUID and
	 * Name instead of x, y, z. Both entry shapes share one list and differ only in which keys they
	 * carry.
	 */
	private void storeTeleportTarget(EntityPlayer player, ItemStack jutsuStack, String targetUUID, String targetName, int worldID) {
		if (jutsuStack.field_77990_d == null) {
			jutsuStack.field_77990_d = new NBTTagCompound();
		}

		NBTTagList teleportList = jutsuStack.field_77990_d.func_150295_c("TeleportLocations", 10);

		if (teleportList.func_74745_c() >= 5) {
			teleportList.func_74744_a(0);
		}

		NBTTagCompound newTarget = new NBTTagCompound();
		newTarget.func_74778_a("UUID", targetUUID);
		newTarget.func_74778_a("Name", targetName);
		newTarget.func_74768_a("World", worldID);
		teleportList.func_74742_a(newTarget);

		jutsuStack.field_77990_d.func_74782_a("TeleportLocations", teleportList);
		jutsuStack.field_77990_d.func_74768_a("NextTeleportIndex", Math.max(0, teleportList.func_74745_c() - 1));

		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Target " + targetName + " stored in Flying Thunder Jutsu!"));
	}
}
