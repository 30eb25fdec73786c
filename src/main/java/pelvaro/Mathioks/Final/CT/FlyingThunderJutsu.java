/*
 * Implements a teleport item that keeps up to five marks in its stack's NBT: each mark holds
 * either block coordinates with a world ID or a player's UUID and name. Marks are added by
 * left-clicking entities or block faces and removed by shift-left-click, and the
 * `NextTeleportIndex` cursor says which mark right-click uses next. Right-click skips marks that
 * are unavailable, charges through `handleClick`, teleports, then advances the cursor, while
 * shift-right-click only moves the cursor. A separate passenger record, set by middle-clicking a
 * nearby player, is accepted when that player sneaks during the inventory tick and rides along on
 * the next teleport. All state lives in the stack's tag compound, so every method reads and writes
 * it in place.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

/**
 * Holds no per-instance state, so one item instance serves every stack; all marks, the cursor and
 * the passenger record are kept in each stack's own NBT.
 */
public class FlyingThunderJutsu extends JutsuItem {
    /**
     * Size cap shared by `storeTeleportLocation` and `storeTeleportTarget`; at this count the list
     * at index 0 is dropped before a new mark is appended, so the list never grows past five.
     */
    private static final int MAX_TELEPORT_LOCATIONS = 5;
    private static final String TELEPORT_LOCATIONS_TAG = "TeleportLocations";
    private static final String CUSTOM_NAME_TAG = "CustomName";
    /**
     * Key of the single passenger compound, which carries `UUID`, `Name`, `World`, `ExpiresAt` and
     * `ConsentGranted`.
     */
    private static final String COMPANION_TAG = "FlyingThunderCompanion";
    /**
     * 20 × 15 = 300 world ticks, which is 15 seconds at the usual 20 ticks per second and matches
     * the "within 15 seconds" chat prompt.
     */
    private static final long COMPANION_MARK_DURATION_TICKS = 20L * 15L;
    /**
     * Compared with the value of func_70032_d between the two players, both when the passenger is
     * marked, when consent is taken and again just before the teleport.
     */
    private static final double COMPANION_RANGE = 3.0;
    
    public FlyingThunderJutsu() {
        super();
    }

    @Override
    protected boolean utilityJutsu() {
        return true;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
        super.func_77663_a(itemStack, world, entity, itemSlot, isSelected);
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            updateCompanionMark((EntityPlayer) entity, itemStack);
        }
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // Only handle on the server
        if (player.field_70170_p.field_72995_K) return true;
        
        // Check if shift is held for deletion
        if (player.func_70093_af()) {
            deleteCurrentLocation(player, stack);
            return true;
        }

        // Players are stored by UUID rather than position, so teleporting to them later follows
        // where they have moved; any other entity is stored as a fixed point at its position at
        // click time.
        if (entity instanceof EntityPlayer) {
            EntityPlayer target = (EntityPlayer) entity;
            String targetUUID = target.func_110124_au().toString();
            String targetName = target.getDisplayName();
            // The world ID is stored with the mark so later teleports can refuse or skip marks
            // from another dimension.
            int worldID = player.field_70170_p.field_73011_w.field_76574_g;

            // Store the target player for teleportation
            storeTeleportTarget(player, stack, targetUUID, targetName, worldID);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Marked "
                + targetName + " for teleportation!"));
        } else {
            // Block/entity teleportation
            double x = entity.field_70165_t;
            double y = entity.field_70163_u;
            double z = entity.field_70161_v;
            int worldID = player.field_70170_p.field_73011_w.field_76574_g;

            storeTeleportLocation(player, stack, x, y, z, worldID);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN
                + "Marked entity location for teleportation!"));
        }
        
        return true;
    }

    /**
     * Removes the entry the cursor points at, the same one the tooltip marks with "> " and
     * right-click would use next.
     */
    public void deleteCurrentLocation(EntityPlayer player, ItemStack stack) {
        // Check if the ItemStack has NBT data and teleport locations
        if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b(TELEPORT_LOCATIONS_TAG)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No teleport locations to delete!"));
            return;
        }

        NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10); // 10 = NBTTagCompound type
        if (teleportList.func_74745_c() == 0) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No teleport locations to delete!"));
            return;
        }

        int currentIndex = stack.field_77990_d.func_74762_e("NextTeleportIndex");
        NBTTagCompound location = teleportList.func_150305_b(currentIndex);
        
        // Get info with custom name for the chat message
        String deletedInfo = getLocationDisplayName(location, player);

        // Remove the location and update storage
        teleportList.func_74744_a(currentIndex);
        stack.field_77990_d.func_74782_a(TELEPORT_LOCATIONS_TAG, teleportList);
        
        // Update NextTeleportIndex
        if (teleportList.func_74745_c() == 0) {
            stack.field_77990_d.func_74768_a("NextTeleportIndex", 0);
        } else {
            // Set to the same index (which will now point to the next item) or wrap around
            int newIndex = currentIndex % teleportList.func_74745_c();
            stack.field_77990_d.func_74768_a("NextTeleportIndex", newIndex);
        }

        // Notify the player about the deletion
        player.func_146105_b(new ChatComponentText(
            EnumChatFormatting.GOLD + "Deleted location: " + EnumChatFormatting.YELLOW + deletedInfo
        ));
    }

    /**
     * Takes the block coordinates and the face index of a block left-click and stores the centre
     * of the air space touching that face, so the mark sits outside the block rather than inside
     * it.
     */
    public void handleBlockLeftClick(EntityPlayer player, ItemStack stack, int x, int y, int z, int side) {
        if (player.field_70170_p.field_72995_K) return;

        // Calculate the position of the clicked face
        double posX, posY, posZ;
        switch (side) {
            case 0: // Bottom face
                posX = x + 0.5;
                // The bottom face puts the mark two blocks below, so a standing player's head
                // stays clear of the block.
                posY = y - 2;
                posZ = z + 0.5;
                break;
            // Example: clicking the top of block (10, 64, -3) stores (10.5, 65.0, -2.5), standing
            // on the block.
            case 1: // Top face
                posX = x + 0.5;
                posY = y + 1;
                posZ = z + 0.5;
                break;
            case 2: // North face
                posX = x + 0.5;
                posY = y + 0.5;
                posZ = z - 0.5;
                break;
            case 3: // South face
                posX = x + 0.5;
                posY = y + 0.5;
                posZ = z + 1.5;
                break;
            case 4: // West face
                // The side faces step half a block beyond the block edge, which is the centre of
                // the neighbouring block column, at the clicked block's mid-height.
                posX = x - 0.5;
                posY = y + 0.5;
                posZ = z + 0.5;
                break;
            case 5: // East face
                posX = x + 1.5;
                posY = y + 0.5;
                posZ = z + 0.5;
                break;
            // Face indices outside 0–5 fall back to the top-face position.
            default:
                posX = x + 0.5;
                posY = y + 1;
                posZ = z + 0.5;
        }

        int worldID = player.field_70170_p.field_73011_w.field_76574_g;

        // Store the calculated face position
        storeTeleportLocation(player, stack, posX, posY, posZ, worldID);
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN
            + "Marked location: " + (int)posX + ", " + (int)posY + ", " + (int)posZ));
    }

    /**
     * Resolves the entity by its numeric ID in the clicking player's world, then replaces any
     * earlier passenger record, since the tag holds only one.
     */
    public void handleMiddleClickPlayer(EntityPlayer player, ItemStack stack, int entityId) {
        if (player.field_70170_p.field_72995_K) return; // Only on server

        Entity entity = player.field_70170_p.func_73045_a(entityId);
        if (!(entity instanceof EntityPlayer)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can only mark players to bring along."));
            return;
        }

        EntityPlayer target = (EntityPlayer) entity;
        if (target == player) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot mark yourself as a passenger."));
            return;
        }

        // A distance of exactly 3.0 is accepted; only strictly greater distances are rejected.
        if (player.func_70032_d(target) > COMPANION_RANGE) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The player must be within 3 blocks."));
            return;
        }

        // The stack may have no tag compound yet, for example after `clearCompanionMark` nulled an
        // empty one, so one is created before writing.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        NBTTagCompound companionTag = new NBTTagCompound();
        companionTag.func_74778_a("UUID", target.func_110124_au().toString());
        companionTag.func_74778_a("Name", target.getDisplayName());
        companionTag.func_74768_a("World", player.field_70170_p.field_73011_w.field_76574_g);
        // Expiry is stored as an absolute world time. Example: marked at world time 1000, it
        // lapses once `updateCompanionMark` sees a time above 1300.
        companionTag.func_74772_a("ExpiresAt", player.field_70170_p.func_82737_E() + COMPANION_MARK_DURATION_TICKS);
        // Consent always starts false; only `updateCompanionMark` can set it true, after the
        // target sneaks nearby.
        companionTag.func_74757_a("ConsentGranted", false);
        stack.field_77990_d.func_74782_a(COMPANION_TAG, companionTag);

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Marked " + target.getDisplayName()
            + " as teleport passenger. Waiting for consent."));
        target.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + player.getDisplayName()
            + EnumChatFormatting.GOLD + " wants to bring you with Flying Thunder. "
            + "Sneak within 15 seconds while staying within 3 blocks to accept."));
    }

    /**
     * Appends a coordinate mark and moves the cursor onto it, so the next right-click goes to the
     * newest mark.
     */
    public void storeTeleportLocation(EntityPlayer player, ItemStack stack, double x, double y, double z, int worldID) {
        // Ensure the ItemStack has NBT data
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        // Get or create the list of teleport locations
        NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10); // 10 = NBTTagCompound type

        // If the list is full, remove the oldest entry
        if (teleportList.func_74745_c() >= MAX_TELEPORT_LOCATIONS) {
            teleportList.func_74744_a(0);
        }

        // Create a new compound for the location
        NBTTagCompound newLocation = new NBTTagCompound();
        newLocation.func_74780_a("x", x);
        newLocation.func_74780_a("y", y);
        newLocation.func_74780_a("z", z);
        newLocation.func_74768_a("World", worldID);

        // Add the new location to the list
        teleportList.func_74742_a(newLocation);
        stack.field_77990_d.func_74782_a(TELEPORT_LOCATIONS_TAG, teleportList);
        
        // Set NextTeleportIndex to point to the newly added location
        stack.field_77990_d.func_74768_a("NextTeleportIndex", Math.max(0, teleportList.func_74745_c() - 1));
    }

    /**
     * Same ring-buffer insertion as `storeTeleportLocation`, but the compound holds `UUID` and
     * `Name` instead of x/y/z; the presence of `UUID` is how every reader tells a player mark from
     * a coordinate mark.
     */
    public void storeTeleportTarget(EntityPlayer player, ItemStack stack, String targetUUID, String targetName, int worldID) {
        // Ensure the ItemStack has NBT data
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        // Get or create the list of teleport locations
        NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10); // 10 = NBTTagCompound type

        // If the list is full, remove the oldest entry
        if (teleportList.func_74745_c() >= MAX_TELEPORT_LOCATIONS) {
            teleportList.func_74744_a(0);
        }

        // Create a new compound for the player target
        NBTTagCompound newTarget = new NBTTagCompound();
        newTarget.func_74778_a("UUID", targetUUID);
        newTarget.func_74778_a("Name", targetName);
        newTarget.func_74768_a("World", worldID);

        // Add the new target to the list
        teleportList.func_74742_a(newTarget);
        stack.field_77990_d.func_74782_a(TELEPORT_LOCATIONS_TAG, teleportList);
        
        // Set NextTeleportIndex to point to the newly added location
        stack.field_77990_d.func_74768_a("NextTeleportIndex", Math.max(0, teleportList.func_74745_c() - 1));
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // Server-side: handle list management & teleportation
            if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b(TELEPORT_LOCATIONS_TAG)) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No stored teleport locations!"));
                return stack;
            }

            NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10);
            if (teleportList.func_74745_c() == 0) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No stored teleport locations!"));
                return stack;
            }

            // Support shift + right-click to cycle to the next location without teleporting
            boolean isCycling = player.func_70093_af();

            int totalMarks = teleportList.func_74745_c();
            int currentIndex = stack.field_77990_d.func_74762_e("NextTeleportIndex");
            // A stale cursor, for example left behind when marks were trimmed, is reset to the
            // first mark instead of failing.
            if (currentIndex < 0 || currentIndex >= totalMarks) {
                currentIndex = 0;
            }

            if (isCycling) {
                // Find the next available mark when cycling (skip offline/different-world players)
                int candidateIdx = (currentIndex + 1) % totalMarks;
                int skipped = 0;
                boolean landed = false;
                for (int attempts = 0; attempts < totalMarks; attempts++) {
                    NBTTagCompound candidate = teleportList.func_150305_b(candidateIdx);
                    if (isMarkAvailable(candidate, player)) {
                        landed = true;
                        break;
                    }
                    skipped++;
                    candidateIdx = (candidateIdx + 1) % totalMarks;
                }
                if (!landed) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "All teleport marks are offline or in another world."));
                    return stack;
                }
                NBTTagCompound landedLocation = teleportList.func_150305_b(candidateIdx);
                String label = getLocationDisplayName(landedLocation, player);
                if (skipped > 0) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Skipped " + skipped + " unavailable mark" + (skipped == 1 ? "" : "s")));
                }
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Cycling teleport target: " + label));
                // Cycling only moves the cursor; `handleClick` is never called, so browsing marks
                // costs nothing.
                stack.field_77990_d.func_74768_a("NextTeleportIndex", candidateIdx);
                return stack;
            }

            // Advance index to next available mark (skipping offline/different-world players) before attempting cost
            int candidateIdx = currentIndex;
            int skipped = 0;
            boolean landed = false;
            for (int attempts = 0; attempts < totalMarks; attempts++) {
                NBTTagCompound candidate = teleportList.func_150305_b(candidateIdx);
                if (isMarkAvailable(candidate, player)) {
                    landed = true;
                    break;
                }
                skipped++;
                candidateIdx = (candidateIdx + 1) % totalMarks;
            }
            if (!landed) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "All teleport marks are offline or in another world."));
                return stack;
            }
            if (skipped > 0) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Skipped " + skipped + " unavailable mark" + (skipped == 1 ? "" : "s")));
                // The skip is saved before the cost check, so even if `handleClick` refuses, the
                // cursor already points at the usable mark.
                stack.field_77990_d.func_74768_a("NextTeleportIndex", candidateIdx);
            }

            // Apply cost only when actually teleporting
            if (!handleClick(stack, player, world, true)) {
                return stack;
            }

            // Fetch the target from the resolved index
            NBTTagCompound location = teleportList.func_150305_b(candidateIdx);

            if (location.func_74764_b("UUID")) {
                // It's a player target
                String targetUUID = location.func_74779_i("UUID");
                EntityPlayerMP targetPlayer = getPlayerFromUUID(targetUUID);
                String targetLabel = getLocationDisplayName(location, player);
                
                // Availability is checked again here because the target may differ from the state
                // seen during the search; this message follows after the cost has been charged.
                if (targetPlayer == null || targetPlayer.field_70170_p != player.field_70170_p) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Target is offline or in another world!"));
                    return stack;
                }
                
                // Find a safe position behind the targetPlayer
                double[] teleportCoords = findSafePositionBehind(targetPlayer);
                if (teleportCoords != null) {
                    // The passenger is resolved before the caster moves, because the 3-block range
                    // check in `resolveCompanionForTeleport` measures from the caster's current
                    // position.
                    EntityPlayerMP companionToTeleport = resolveCompanionForTeleport(player, stack, true);
                    teleportPlayer(player, teleportCoords[0], teleportCoords[1], teleportCoords[2], "Teleported behind " + targetLabel);
                    // The passenger receives the same coordinates as the caster, so both arrive at
                    // one spot.
                    teleportCompanionIfPresent(player, stack, companionToTeleport, teleportCoords[0], teleportCoords[1], teleportCoords[2]);
                } else {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No valid space found to teleport behind the target!"));
                }
            } else {
                // Normal location-based teleport
                double x = location.func_74769_h("x");
                double y = location.func_74769_h("y");
                double z = location.func_74769_h("z");
                String targetLabel = getLocationDisplayName(location, player);
                // Coordinate marks without a `World` key are treated as being in the current
                // world.
                if (location.func_74764_b("World") && location.func_74762_e("World") != player.field_70170_p.field_73011_w.field_76574_g) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Stored location is in another world!"));
                    return stack;
                }
                EntityPlayerMP companionToTeleport = resolveCompanionForTeleport(player, stack, true);
                // Stored coordinates are used as they are, with no `isSafePosition` check, unlike
                // player targets.
                teleportPlayer(player, x, y, z, "Teleported to " + targetLabel);
                teleportCompanionIfPresent(player, stack, companionToTeleport, x, y, z);
            }

            // Cycle to the next index
            int nextIndex = (candidateIdx + 1) % totalMarks;
            stack.field_77990_d.func_74768_a("NextTeleportIndex", nextIndex);

            return stack;
        }
        return stack;
    }

    // Helper: check if a mark is currently available for teleport
    private boolean isMarkAvailable(NBTTagCompound location, EntityPlayer player) {
        if (location == null) return false;
        if (location.func_74764_b("UUID")) {
            EntityPlayerMP target = getPlayerFromUUID(location.func_74779_i("UUID"));
            return target != null && target.field_70170_p == player.field_70170_p;
        }
        if (location.func_74764_b("World") && location.func_74762_e("World") != player.field_70170_p.field_73011_w.field_76574_g) {
            return false;
        }
        return true;
    }

    /**
     * Assumes a server-side player because of the cast, and both callers run only on the server.
     */
    private void teleportPlayer(EntityPlayer player, double x, double y, double z, String message) {
        EnderTeleportEvent event = new EnderTeleportEvent((EntityPlayerMP) player, x, y, z, 5.0F);
        // A true result from `post` means a listener cancelled the event, in which case the player
        // is not moved; otherwise the event's own target fields are used, so listeners can change
        // the destination.
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            // When func_70115_ae is true, func_70078_a is called with null before the position is
            // set, so the player is moved apart from whatever they were linked to.
            if (player.func_70115_ae()) {
                player.func_70078_a(null);
            }
            player.func_70634_a(event.targetX, event.targetY, event.targetZ);
            player.field_70143_R = 0;
        }
        // Sent after the event check whatever `post` returned.
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + message));
    }
    
    // Rename a stored teleport point
    public void renameTeleportLocation(EntityPlayer player, ItemStack stack, int index, String customName) {
        if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b(TELEPORT_LOCATIONS_TAG)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No teleport locations stored."));
            return;
        }
        NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10);
        if (index < 0 || index >= teleportList.func_74745_c()) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Invalid teleport point selected."));
            return;
        }
        NBTTagCompound location = teleportList.func_150305_b(index);
        // Example: "  Base Camp  " is stored as "Base Camp"; a 40-character name keeps its first
        // 32 characters.
        String trimmedName = customName == null ? "" : customName.trim();
        if (trimmedName.isEmpty()) {
            location.func_82580_o(CUSTOM_NAME_TAG);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW
                + "Cleared custom name for " + getLocationDisplayName(location, player) + "."));
        } else {
            // Limit custom name length to 32 chars
            if (trimmedName.length() > 32) trimmedName = trimmedName.substring(0, 32);
            location.func_74778_a(CUSTOM_NAME_TAG, trimmedName);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN
                + "Renamed teleport point to " + EnumChatFormatting.AQUA + trimmedName));
        }
        // The compound taken from the list is set back at the same index and the list is written
        // to the stack again, matching the write-back pattern used elsewhere in this class.
        teleportList.func_150304_a(index, location); // update
        stack.field_77990_d.func_74782_a(TELEPORT_LOCATIONS_TAG, teleportList);
    }

    // Helper method to get display name for a location or player
    public static String getLocationDisplayName(NBTTagCompound location, EntityPlayer player) {
        if (location == null) return "Unknown";
        // Prefer custom name if set
        if (location.func_74764_b(CUSTOM_NAME_TAG) && !location.func_74779_i(CUSTOM_NAME_TAG).trim().isEmpty()) {
            return location.func_74779_i(CUSTOM_NAME_TAG).trim();
        }
        if (location.func_74764_b("UUID")) {
            // Player target
            return location.func_74779_i("Name") + " [Player]";
        } else {
            // Location coords
            double x = location.func_74769_h("x");
            double y = location.func_74769_h("y");
            double z = location.func_74769_h("z");
            String worldText = "";
            // If worldID exists and is not current, show [Different World]
            if (player != null && location.func_74764_b("World") &&
                location.func_74762_e("World") != player.field_70170_p.field_73011_w.field_76574_g) {
                worldText = " [Different World]";
            }
            // Example: x = -2.5, y = 65.0, z = 10.5 displays as "-2, 65, 10", because `(int)`
            // truncates toward zero.
            return (int)x + ", " + (int)y + ", " + (int)z + worldText;
        }
    }

    /**
     * Returns the passenger only when they are online, in the caster's world object, have
     * consented and are within 3 blocks. Every failure clears the passenger record, so a failed
     * passenger has to be marked again.
     */
    private EntityPlayerMP resolveCompanionForTeleport(EntityPlayer player, ItemStack stack, boolean notifyFailures) {
        if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b(COMPANION_TAG)) {
            return null;
        }

        // The tag's presence was just checked, so the `UUID` lookup reads the stored passenger
        // rather than an empty compound.
        NBTTagCompound companionTag = stack.field_77990_d.func_74775_l(COMPANION_TAG);
        EntityPlayerMP companion = getPlayerFromUUID(companionTag.func_74779_i("UUID"));
        if (companion == null || companion.field_70170_p != player.field_70170_p) {
            if (notifyFailures) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Marked passenger is unavailable."));
            }
            clearCompanionMark(stack);
            return null;
        }

        if (!companionTag.func_74767_n("ConsentGranted")) {
            if (notifyFailures) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + companion.getDisplayName()
                    + " did not consent in time."));
            }
            clearCompanionMark(stack);
            return null;
        }

        if (player.func_70032_d(companion) > COMPANION_RANGE) {
            if (notifyFailures) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + companion.getDisplayName()
                    + " is too far away to bring along."));
            }
            clearCompanionMark(stack);
            return null;
        }

        return companion;
    }

    /**
     * The passenger's teleport posts its own event, so a listener can cancel it separately from
     * the caster's. The record is cleared afterwards, so each consent covers one trip.
     */
    private void teleportCompanionIfPresent(EntityPlayer player, ItemStack stack, EntityPlayerMP companion, double x, double y, double z) {
        if (companion == null) return;
        teleportPlayer(companion, x, y, z, "You were brought along by " + player.getDisplayName());
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Brought "
            + companion.getDisplayName() + " along."));
        clearCompanionMark(stack);
    }

    /**
     * Runs each inventory tick. Expiry is checked first, so even a consented mark lapses after 300
     * ticks if it has not been used.
     */
    private void updateCompanionMark(EntityPlayer player, ItemStack stack) {
        if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b(COMPANION_TAG)) {
            return;
        }

        NBTTagCompound companionTag = stack.field_77990_d.func_74775_l(COMPANION_TAG);
        long expiresAt = companionTag.func_74763_f("ExpiresAt");
        // The test is strictly greater, so the mark is still valid on the exact `ExpiresAt` tick.
        if (player.field_70170_p.func_82737_E() > expiresAt) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Flying Thunder passenger mark expired."));
            clearCompanionMark(stack);
            return;
        }

        // Once consent is given, later ticks only check expiry, so the passenger may move away or
        // stop sneaking without losing consent; range is checked again at teleport time.
        if (companionTag.func_74767_n("ConsentGranted")) {
            return;
        }

        EntityPlayerMP companion = getPlayerFromUUID(companionTag.func_74779_i("UUID"));
        // While the passenger is offline or in another world the mark stays pending, until it
        // expires.
        if (companion == null || companion.field_70170_p != player.field_70170_p) {
            return;
        }

        // Consent needs func_70093_af to be true on the passenger while they are within range, the
        // behaviour the chat prompt describes as sneaking.
        if (player.func_70032_d(companion) <= COMPANION_RANGE && companion.func_70093_af()) {
            companionTag.func_74757_a("ConsentGranted", true);
            // Writing the compound back under the same key keeps the stack's stored passenger
            // record updated with the new flag.
            stack.field_77990_d.func_74782_a(COMPANION_TAG, companionTag);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + companion.getDisplayName()
                + " accepted your Flying Thunder teleport."));
            companion.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You accepted "
                + player.getDisplayName() + "'s Flying Thunder teleport."));
        }
    }

    /**
     * When removing the record leaves the tag compound empty, the stack's tag is set to null; the
     * null checks at the top of the other writers then create a new compound.
     */
    private void clearCompanionMark(ItemStack stack) {
        if (stack.field_77990_d != null) {
            stack.field_77990_d.func_82580_o(COMPANION_TAG);
            if (stack.field_77990_d.func_82582_d()) {
                stack.field_77990_d = null;
            }
        }
    }

    // Helper method to get a player by UUID (only works on server-side)
    private EntityPlayerMP getPlayerFromUUID(String uuid) {
        for (Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            EntityPlayerMP player = (EntityPlayerMP) obj;
            if (player.func_110124_au().toString().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    // Helper method to find a safe position behind the player
    private double[] findSafePositionBehind(EntityPlayerMP targetPlayer) {
        World world = targetPlayer.field_70170_p;
        // Positions are computed from the target's yaw at the moment of teleport, so "behind"
        // follows the way the target is currently facing.
        float yaw = targetPlayer.field_70177_z;

        // Calculate the position 1.5 blocks behind the player
        double backX = targetPlayer.field_70165_t + Math.sin(Math.toRadians(yaw)) * 1.5;
        double backZ = targetPlayer.field_70161_v - Math.cos(Math.toRadians(yaw)) * 1.5;
        double backY = targetPlayer.field_70163_u;

        // Check if the position behind is safe
        if (isSafePosition(world, backX, backY, backZ)) {
            return new double[] { backX, backY, backZ };
        }

        // Search for a safe position in a radius (up to 3 blocks)
        for (double radius = 1.5; radius <= 3.0; radius += 0.5) {
            for (int angle = 0; angle < 360; angle += 45) {
                double offsetX = targetPlayer.field_70165_t + Math.cos(Math.toRadians(angle)) * radius;
                double offsetZ = targetPlayer.field_70161_v + Math.sin(Math.toRadians(angle)) * radius;
                // Every candidate stays at the target's own height, so slopes or drops are not
                // searched vertically.
                double offsetY = targetPlayer.field_70163_u;

                if (isSafePosition(world, offsetX, offsetY, offsetZ)) {
                    return new double[] { offsetX, offsetY, offsetZ };
                }
            }
        }

        // A null result makes the caller report that no space was found; by then `handleClick` has
        // already run.
        return null; // No safe position found
    }

    // Helper method to check if a position is safe for teleportation
    private boolean isSafePosition(World world, double x, double y, double z) {
        // Needs two air blocks, for the feet and the head. Coordinates are floored so negative
        // positions check the block they are actually in.
        int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
        // Only the two blocks at the spot are tested; the block below is not checked, so a safe
        // spot may be over a drop.
        Block block = world.func_147439_a(bx, by, bz);
        Block blockAbove = world.func_147439_a(bx, by + 1, bz);
        return block.isAir(world, bx, by, bz) && blockAbove.isAir(world, bx, by + 1, bz);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Client-only tooltip; it reads the same NBT keys the server writes, so it shows the list
        // and passenger state as synced to the client.
        super.func_77624_a(stack, player, list, advanced); // shows default info

        // Instructions
        list.add(EnumChatFormatting.GRAY + "Left-click: Mark location/player");
        list.add(EnumChatFormatting.GRAY + "Middle-click player: Mark passenger request");
        list.add(EnumChatFormatting.GRAY + "Shift+Middle-click: Open rename GUI");
        list.add(EnumChatFormatting.GRAY + "Shift+Left-click: Delete selected location");
        list.add(EnumChatFormatting.GRAY + "Right-click: Teleport to marked location");
        list.add(EnumChatFormatting.GRAY + "Shift+Right-click: Cycle locations");
        list.add(""); // Empty line for spacing

        // Show stored locations
        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b(TELEPORT_LOCATIONS_TAG)) {
            NBTTagList teleportList = stack.field_77990_d.func_150295_c(TELEPORT_LOCATIONS_TAG, 10);
            // A missing cursor reads as 0, so the first mark is shown as selected.
            int nextIndex = stack.field_77990_d.func_74762_e("NextTeleportIndex");

            if (teleportList.func_74745_c() > 0) {
                list.add(EnumChatFormatting.GOLD + "Stored Teleport Locations:");
                for (int i = 0; i < teleportList.func_74745_c(); i++) {
                    NBTTagCompound location = teleportList.func_150305_b(i);
                    // If the cursor is out of range, no entry gets the "> " marker, though
                    // right-click would reset it to 0.
                    String marker = i == nextIndex ? EnumChatFormatting.AQUA + "> " : "  ";
                    String locationString = getLocationDisplayName(location, player);
                    list.add(marker + EnumChatFormatting.YELLOW + locationString);
                }
            } else {
                list.add(EnumChatFormatting.RED + "No locations stored.");
            }
        }

        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b(COMPANION_TAG)) {
            NBTTagCompound companionTag = stack.field_77990_d.func_74775_l(COMPANION_TAG);
            // The countdown is clamped at zero, and integer division floors it to whole seconds.
            // Example: 250 ticks left shows "12s"; an expired mark shows "0s" until the
            // server-side tick clears it.
            long ticksLeft = Math.max(0L, companionTag.func_74763_f("ExpiresAt") - player.field_70170_p.func_82737_E());
            list.add("");
            list.add(EnumChatFormatting.AQUA + "Passenger Mark: " + companionTag.func_74779_i("Name"));
            // Consent is read twice from the same flag, once for the colour and once for the
            // wording, so the two always agree.
            list.add((companionTag.func_74767_n("ConsentGranted") ? EnumChatFormatting.GREEN : EnumChatFormatting.YELLOW)
                + "Consent: " + (companionTag.func_74767_n("ConsentGranted") ? "Accepted" : "Pending"));
            list.add(EnumChatFormatting.GRAY + "Expires in: " + (ticksLeft / 20L) + "s");
        }
    }

}
