/*
 * A single-stack token that binds itself to whoever holds it first and, when its owner
 * right-clicks it on the server, hands out a fixed set of reward items chosen by matching the
 * player's UUID against entries in Contributors. Ownership is an OwnerUUID string written into the
 * stack's NBT during the inventory update, unless the holder's ExtendedPlayer reports quest mode.
 * Use checks ownership first, then contributor status, then picks a per-contributor branch. Only a
 * matched branch sends the success message and empties the stack. The tooltip reads the same
 * OwnerUUID tag to show the owner's display name.
 */
package pelvaro.Mathioks.SkillLearners;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.RandomizerToken.DojutsuRandomizer;
import pelvaro.Mathioks.RandomizerToken.MangekyouRandomizer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ContributorToken extends Item {

    public ContributorToken() {
        // Limits the stack to one item, so the owner tag and the consumption on use both concern a
        // single token.
        this.field_77777_bU = 1;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Runs on the server only, and only while no owner is recorded; in quest mode no UUID is
        // written, so this check passes again on each later update until the holder leaves quest
        // mode.
        if (!world.field_72995_K && (itemStack.field_77990_d == null || !itemStack.field_77990_d.func_74764_b("OwnerUUID"))) {
            initializeItem(itemStack, world, entity);
        }
    }

    /**
     * The tag is created before the quest-mode return, so a quest-mode stack keeps an empty tag
     * with no owner key; a non-player entity skips the quest check and becomes owner by its own
     * UUID.
     */
    protected void initializeItem(ItemStack stack, World world, Entity entity) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        // Quest mode check: if player is in quest mode, do not set owner.
        if (entity instanceof EntityPlayer) {
            ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) entity);
            if (props != null && props.isQuestMode()) {
                return;
            }
        }
        stack.field_77990_d.func_74778_a("OwnerUUID", entity.func_110124_au().toString());
    }

    /**
     * Compares the stored string with the player's UUID string; a stack with no tag is owned by
     * nobody, and a tag lacking the key reads back as an empty string, which equals no UUID
     * string.
     */
    public boolean isOwner(ItemStack stack, EntityPlayer player) {
        if (stack.field_77990_d != null) {
            String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
            return ownerUUID.equals(player.func_110124_au().toString());
        }
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // All granting happens server-side; on the client the stack is returned unchanged.
        if (!world.field_72995_K) {
            if (!isOwner(stack, player)) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You are not the owner of this item"));
                return stack;
            }
            // A non-owner is refused before contributor status is checked, and both refusals
            // return the stack intact so it can be retried.
            if (!Contributors.isContributor(player.func_110124_au())) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Only recognized contributors may use this item."));
                return stack;
            }
            // Each branch compares the player's UUID with one contributor's UUID; the first match
            // picks the reward set.
            if (Contributors.YATZUFUSA.getUUID().equals(player.func_110124_au())) {
                giveYatzufusaJutsus(player);
            } else if (Contributors.NOHXPEE.getUUID().equals(player.func_110124_au())) {
                giveNoHxpeeJutsus(player);
            } else if (Contributors.DESTINATION.getUUID().equals(player.func_110124_au())) {
                giveDestinationJutsus(player);
            }  else if (Contributors.KANGARKOSENPAI.getUUID().equals(player.func_110124_au())) {
                giveKangarkoJutsus(player);
            } else if (Contributors.DRAGOZAI.getUUID().equals(player.func_110124_au())) {
                giveDragozaiMSToken(player);
            }
            else {
                // Reached by a player whom isContributor accepts but who matches none of the five
                // UUIDs above; the token is kept.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You are not a recognized contributor."));
                return stack;
            }
            // Inform player when special jutsus have been granted.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Your special jutsus have been granted!"));
            // Setting the size to zero consumes the single token, so a reward set is handed out
            // once per token.
            stack.field_77994_a = 0;
        }
        return stack;
    }

    private void giveYatzufusaJutsus(EntityPlayer player) {
        giveMangekyouTokenByName(player, "Yatzufusa");
    }

    private void giveNoHxpeeJutsus(EntityPlayer player) {
        // Grants five items in turn, a Chidori item, KG token 4, the NoHxpee Mangekyou token and
        // two skill learners, each through Helper.giveOrDropItem.
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.ItemKakashisChidori));
        // Id 4 lies inside the 1 to 12 range giveSpecificKGToken accepts, so the token is given
        // rather than an error message.
        giveSpecificKGToken(player, 4);
        giveMangekyouTokenByName(player, "NoHxpee");
        // Jashin skill learner
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerJashin));
        // Eight Gates jutsu
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerEightGates));
    }

    private void giveKangarkoJutsus(EntityPlayer player) {
        //ninjutsu
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerSnakes));
    }
    private void giveDragozaiMSToken(EntityPlayer player) {
        // give the Dragozai mangekyou token
        giveMangekyouTokenByName(player, "Dragozai");
    }
    private void giveDestinationJutsus(EntityPlayer player) {
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4) {
        super.func_77624_a(itemStack, player, list, par4);
        // The owner name appears only when that player is loaded in the viewer's world, otherwise
        // Unknown; a stored string that does not parse as a UUID leaves the owner line out.
        if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74764_b("OwnerUUID")) {
            String ownerUUID = itemStack.field_77990_d.func_74779_i("OwnerUUID");
            try {
                EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
                if (owner != null) {
                    list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + owner.getDisplayName());
                } else {
                    list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Owner: " + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + "Unknown");
                }
            } catch (IllegalArgumentException e) {
                // If the stored owner string is not a valid UUID, do nothing.
            }
        }
        // The contributor line depends on the viewing player, not on the owner, and covers
        // YATZUFUSA, NOHXPEE and DESTINATION.
        if (player != null && Contributors.isContributor(player.func_110124_au())) {
            if (Contributors.YATZUFUSA.getUUID().equals(player.func_110124_au()))
                list.add(EnumChatFormatting.AQUA + "Contributor: " + Contributors.YATZUFUSA.getName());
            else if (Contributors.NOHXPEE.getUUID().equals(player.func_110124_au()))
                list.add(EnumChatFormatting.AQUA + "Contributor: " + Contributors.NOHXPEE.getName());
            else if (Contributors.DESTINATION.getUUID().equals(player.func_110124_au()))
                list.add(EnumChatFormatting.AQUA + "Contributor: " + Contributors.DESTINATION.getName());
        }
    }
    /**
     * Gives the player the specified KGRandomizer token by its ID (1-12).
     * If the id is invalid, it sends an error message to the player.
     */
    private void giveSpecificKGToken(EntityPlayer player, int kgId) {
        // The upper test is >= 13, so 12 passes and 13 fails; a valid id becomes the damage value
        // of the KGRandomizer stack.
        if (kgId < 1 || kgId >= 13) {
            // Simple check: if kgId is invalid, warn the player.
            player.func_146105_b(new ChatComponentText("§cWrong KG ID: " + kgId));
            return;
        }
        Helper.giveOrDropItem(player, new ItemStack(AddedItems.KGRandomizer, 1, kgId));
    }

    /**
     * Gives the player the specified MangekyouRandomizer token by name.
     * If not found, sends an error message.
     */
    private void giveMangekyouTokenByName(EntityPlayer player, String msName) {
        // The loop starts at 1, so a name at index 0 is never matched; the first case-insensitive
        // match wins and its index becomes the damage value, e.g. a name at index 3 gives a token
        // with damage 3.
        for (int i = 1; i < MangekyouRandomizer.textnames.length; i++) {
            if (MangekyouRandomizer.textnames[i].equalsIgnoreCase(msName)) {
                Helper.giveOrDropItem(player, new ItemStack(AddedItems.MangekyouRandomizer, 1, i));
                return;
            }
        }
        player.func_146105_b(new ChatComponentText("§cUnknown Mangekyou Sharingan name: " + msName));
    }

    /**
     * Gives the player the specified DojutsuRandomizer token.
     * If not found, sends an error message.
     */
    private void giveDojutsuTokenByName(EntityPlayer player, String dojutsuName) {
        // Same lookup as giveMangekyouTokenByName over the dojutsus array: index 0 is skipped and
        // the matching index becomes the DojutsuRandomizer token's damage value.
        for (int i = 1; i < DojutsuRandomizer.dojutsus.length; i++) {
            if (DojutsuRandomizer.dojutsus[i].equalsIgnoreCase(dojutsuName)) {
                Helper.giveOrDropItem(player, new ItemStack(AddedItems.DojutsuRandomizer, 1, i));
                return;
            }
        }
        player.func_146105_b(new ChatComponentText("§cUnknown Dojutsu name: " + dojutsuName));
    }
}
