/*
 * A ten-step checklist item: each server-side right-click reads the current step from the stack's
 * NBT and runs only that step's check against the player's ExtendedPlayer data. A passed check
 * advances the step, mirrors it in the damage value and tells the player the next requirement; a
 * failed check only sends a message. The last step grants the SkillLearnerRinnegan item, raises
 * the sharingan size and active values, syncs both to the client and consumes the stack. The
 * tooltip lists the remaining steps with JP figures and a percentage. An OwnerUUID is recorded
 * during the inventory update unless the holder is in quest mode.
 */
package pelvaro.Mathioks.SkillLearners;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class RinneganUnlocker extends Item {

    /**
     * Also serves as max damage and as the tooltip loop bound, matching the ten step cases 0 to 9
     * and the 10 percent per step in the progress line.
     */
    private static final int MAX_REQUIREMENTS = 10; // Maximum number of requirements

    public RinneganUnlocker() {
        // One per stack, so the step counter and damage value belong to a single item.
        this.field_77777_bU = 1;
        // Max damage equals the step count, so the damage set by advanceStep runs from 0 up to 10
        // together with progress.
        func_77656_e(MAX_REQUIREMENTS);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Steps advance only on the server; on the client the stack comes back unchanged.
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // Reads the step from NBT, creating the tag at step 0 on first use.
            int currentStep = getCurrentStep(stack);

            // Only the check for the current step runs, so one right-click passes at most one
            // requirement, and a failed check leaves the step unchanged.
            switch (currentStep) {
                case 0:
                    checkSharinganSize(player, props, stack);
                    break;
                case 1:
                    checkMangekyouSharingan(player, props, stack);
                    break;
                case 2:
                    checkYinYangRelease(player, props, stack);
                    break;
                case 3:
                    checkFireRelease(player, props, stack);
                    break;
                case 4:
                    checkWindRelease(player, props, stack);
                    break;
                case 5:
                    checkLightningRelease(player, props, stack);
                    break;
                case 6:
                    checkWaterRelease(player, props, stack);
                    break;
                case 7:
                    checkEarthRelease(player, props, stack);
                    break;
                case 8:
                    checkWoodRelease(player, props, stack);
                    break;
                case 9:
                    // Step 9 is the only case that grants the Rinnegan and consumes the stack.
                    checkLevelAndUnlockRinnegan(player, props, stack);
                    break;
                // Covers step 10 and above; advanceStep sets 10 only from unlockRinnegan.
                default:
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "All requirements for the " + EnumChatFormatting.BOLD + "Rinnegan" + EnumChatFormatting.RESET + EnumChatFormatting.DARK_PURPLE + " have been met!"));
                    break;
            }
        }
        return stack;
    }

    /**
     * A missing tag is created with CurrentStep 0; an existing tag without the key also reads as
     * 0.
     */
    private int getCurrentStep(ItemStack stack) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74768_a("CurrentStep", 0);
        }
        return stack.field_77990_d.func_74762_e("CurrentStep");
    }

    /**
     * Writes step plus one to NBT and mirrors it in the damage value, e.g. passing step 3 stores 4
     * and damage 4 of 10.
     */
    private void advanceStep(ItemStack stack) {
        int nextStep = getCurrentStep(stack) + 1;
        stack.field_77990_d.func_74768_a("CurrentStep", nextStep);
        stack.func_77964_b(nextStep); // Update durability dynamically
        // Sets max damage on the Item, which every stack of this item shares, to the same value
        // the constructor set.
        stack.func_77973_b().func_77656_e(MAX_REQUIREMENTS); // Ensure max durability is set
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Creates the tag during tooltip building, before getCurrentStep, which then finds no
        // CurrentStep key and reads step 0.
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
            stack.field_77990_d.func_74778_a("OwnerUUID", ""); // Initialize with an empty string
        }

        int currentStep = getCurrentStep(stack);
        list.add(EnumChatFormatting.DARK_AQUA + "Remaining Requirements for Rinnegan:");

        // Lists each step from the current one through 9, so finished steps drop off; at step 10
        // the header shows with no entries.
        for (int i = currentStep; i < MAX_REQUIREMENTS; i++) {
            list.add(EnumChatFormatting.GRAY + "- " +
                    EnumChatFormatting.GOLD + getRequirementName(i) +
                    EnumChatFormatting.GRAY + " (" +
                    EnumChatFormatting.LIGHT_PURPLE + getJPCost(i) + " JP" +
                    EnumChatFormatting.GRAY + ")");
        }

        // Each step counts 10 percent: step 7 shows 70%, and 100% appears only after the final
        // step has been passed.
        list.add(EnumChatFormatting.YELLOW + "Progress: " + EnumChatFormatting.GREEN + (currentStep * 10) + "%");

        if (stack.field_77990_d.func_74764_b("OwnerUUID")) {
            // Properly retrieves the UUID string and adds the owner's name
            String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
            try {
                // The name is found only if the owner is loaded in the viewer's world; a string
                // that is not a UUID throws here and the owner line is left out.
                EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
                if (owner != null) {
                    list.add(EnumChatFormatting.GRAY + "Owner: " + owner.getDisplayName());
                } else {
                    list.add(EnumChatFormatting.GRAY + "Owner: Unknown");
                }
            } catch (IllegalArgumentException e) {
                // Handle the case where the stored UUID is invalid (not a valid format)
            }
        }
    }

    // Helper method to get the name of a requirement based on the step
    private String getRequirementName(int step) {
        // Names follow the same order as the switch in func_77659_a and the table in
        // getNextRequirementMessage, so the three must change together.
        switch (step) {
            case 0: return "3-Tomoe Sharingan";
            case 1: return "Mangekyou Sharingan";
            case 2: return "Yin-Yang Release";
            case 3: return "Fire Release";
            case 4: return "Wind Release";
            case 5: return "Lightning Release";
            case 6: return "Water Release";
            case 7: return "Earth Release";
            case 8: return "Wood Release";
            case 9: return "Level 1000";
            default: return "Unknown Requirement";
        }
    }

    // Method to get the JP cost for each requirement
    private int getJPCost(int step) {
        // Cost rises by 5 per step: step 0 shows 5 JP, step 4 shows 25, step 9 shows 50; within
        // this class the value is only displayed.
        return 5 + (step * 5);
    }

    /**
     * Repeats the cost formula and the name table of getJPCost and getRequirementName; steps
     * outside 0 to 9 return a completion line with no cost.
     */
    private String getNextRequirementMessage(int step) {
        int jpCost = 5 + (step * 5);
        String requirementMessage;

        switch (step) {
            case 0: requirementMessage = "3-Tomoe Sharingan"; break;
            case 1: requirementMessage = "Mangekyou Sharingan"; break;
            case 2: requirementMessage = "Yin-Yang Release"; break;
            case 3: requirementMessage = "Fire Release"; break;
            case 4: requirementMessage = "Wind Release"; break;
            case 5: requirementMessage = "Lightning Release"; break;
            case 6: requirementMessage = "Water Release"; break;
            case 7: requirementMessage = "Earth Release"; break;
            case 8: requirementMessage = "Wood Release"; break;
            case 9: requirementMessage = "Level 1000"; break;
            default: return EnumChatFormatting.GREEN + "All requirements met!";
        }

        return EnumChatFormatting.GOLD + "Next: " +
                EnumChatFormatting.LIGHT_PURPLE + requirementMessage +
                EnumChatFormatting.GRAY + " (" +
                EnumChatFormatting.BLUE + jpCost + " JP" +
                EnumChatFormatting.GRAY + ")";
    }



    /**
     * Called after advanceStep with the new step, so it names the requirement still ahead, e.g.
     * passing Fire Release at step 3 announces Wind Release at 25 JP.
     */
    private void notifyNextRequirement(EntityPlayer player, int step) {
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Next Requirement: " + EnumChatFormatting.LIGHT_PURPLE + getNextRequirementMessage(step)));
    }


    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack) {
        // Epic rarity affects only how the client displays the item, so the method exists only on
        // the client side.
        return EnumRarity.epic;
    }

    // Check if the player has Sharingan at least size 3
    private void checkSharinganSize(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        // Passing moves the stack to step 1, and the step is re-read afterwards so the
        // announcement names Mangekyou Sharingan.
        if (props.getSharinganSize() >= 3) {  // Assuming Sharingan size 3 means 3-tomoe Sharingan
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_RED + "3-Tomoe Sharingan"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement


        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Sharingan must reach " + EnumChatFormatting.DARK_RED + "3-Tomoe" + EnumChatFormatting.RED + " to proceed."));
        }
    }

    // Check if the player has unlocked any Mangekyou Sharingan
    private void checkMangekyouSharingan(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        // Any value other than the literal "None" counts as unlocked.
        if (!props.getmangekyouSharingan().equals("None")) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_RED + "Mangekyou Sharingan unlocked"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement

        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must unlock the " + EnumChatFormatting.DARK_RED + "Mangekyou Sharingan" + EnumChatFormatting.RED + " to proceed."));
        }
    }

    // Check if the player has unlocked Yin-Yang Release or both Yin and Yang Releases
    private void checkYinYangRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        // Either the combined release alone or both single releases satisfy this step; Yin or Yang
        // on its own is not enough.
        if (props.getYinyangRelease() == 1 || (props.getYinRelease() == 1 && props.getYangRelease() == 1)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_PURPLE + "Yin-Yang Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement

        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need " + EnumChatFormatting.DARK_PURPLE + "Yin-Yang Release" + EnumChatFormatting.RED + " or both " + EnumChatFormatting.BLACK + "Yin " + EnumChatFormatting.RED + "and " + EnumChatFormatting.WHITE + "Yang " + EnumChatFormatting.RED + "Releases."));
        }
    }

    private void checkFireRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        // Each release check for steps 3 to 8 passes only when its getter returns exactly 1.
        if (props.getFireRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.RED + "Fire Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.DARK_RED + "Fire Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkWindRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        if (props.getWindRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_GREEN + "Wind Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.DARK_GREEN + "Wind Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkLightningRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        if (props.getLightningRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.AQUA + "Lightning Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.AQUA + "Lightning Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkWaterRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        if (props.getWaterRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.BLUE + "Water Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.BLUE + "Water Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkEarthRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        if (props.getEarthRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_GRAY + "Earth Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.DARK_GRAY + "Earth Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkWoodRelease(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        if (props.getwoodRelease() == 1) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.DARK_GREEN + "Wood Release"));
            advanceStep(stack);
            notifyNextRequirement(player, getCurrentStep(stack)); // Notify the next requirement
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need to unlock the " + EnumChatFormatting.DARK_GREEN + "Wood Release" + EnumChatFormatting.RED + " to proceed."));
        }
    }
    private void checkLevelAndUnlockRinnegan(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        // Passing here calls unlockRinnegan instead of advancing directly, unlike the checks for
        // steps 0 to 8.
        if (props.getLevel() >= 1000) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Requirement met: " + EnumChatFormatting.AQUA + "Level 1000"));
            unlockRinnegan(player, props, stack);
        } else {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must reach " + EnumChatFormatting.AQUA + "Level 1000" + EnumChatFormatting.RED + " to proceed."));
        }
    }

    /**
     * Order is reward item, new sharingan size and active values, client sync, step 10, then
     * consumption.
     */
    private void unlockRinnegan(EntityPlayer player, ExtendedPlayer props, ItemStack stack) {
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.BOLD + "All requirements met! You have awakened the Rinnegan!"));
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerRinnegan));
        props.setSharinganSize(6);
        props.setSharinganActive(3);
        //sync with the client
        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player),
                (EntityPlayerMP) player);
        // Both sync messages go to the player's own client; the EntityPlayerMP casts depend on
        // this path running server-side, which the client check in func_77659_a ensures.
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player),
                (EntityPlayerMP) player);
        advanceStep(stack); // Mark the last requirement as met
        // Drops the single-item stack from 1 to 0 after its step was set to 10.
        stack.field_77994_a--; // Consume the item
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player)
    {
        return false; // Prevent player from dropping this item
    }
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Only players on the server get an owner; other entities holding the stack are ignored.
        if (entity instanceof EntityPlayer && !world.field_72995_K) {
            EntityPlayer player = (EntityPlayer) entity;

            if (itemStack.field_77990_d == null) {
                itemStack.func_77982_d(new NBTTagCompound());
            }

            // Initialize ownership (unless in quest mode)
            if (!itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
                // In quest mode the key stays absent, so this runs again on each later update.
                initializeItem(itemStack, player);
            }
        }
    }

    /**
     * Repeats the tag and key checks so it can be called on its own; a player with no
     * ExtendedPlayer data skips the quest test and is set as owner.
     */
    protected void initializeItem(ItemStack stack, EntityPlayer player) {
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
        }

        if (!stack.field_77990_d.func_74764_b("OwnerUUID")) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // If the player is in quest mode, do not set the owner UUID.
            if (props != null && props.isQuestMode()) {
                return;
            }
            stack.field_77990_d.func_74778_a("OwnerUUID", player.func_110124_au().toString());
        }
    }

}
