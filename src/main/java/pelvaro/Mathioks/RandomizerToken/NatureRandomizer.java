/*
 * Defines a stackable item whose damage value indexes releases: 0 rolls a token for one of the
 * seven natures, and 1 to 7 each hand out the matching AddedItems skill learner and awaken that
 * nature on the player's ExtendedPlayer record. A first awakening goes through giveTokenRewards,
 * which adds the TokenConfig XP, SP and JP amounts and reports them. The nature value is then set
 * to 1, and both its own sync message and the three messages from sendSyncMessages go to the
 * player. The same index drives names, icons and the creative-tab listing, and each right-click
 * inside the world.field_72995_K guard uses one token.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.TokenConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class NatureRandomizer extends Item {

    /**
     * Index is the damage value and the switch case number; the order here differs from the land
     * list, and the switch hardcodes these positions, so a reorder here has to be mirrored in the
     * switch.
     */
    private static final String[] releases = {
            "randomizer", "wind", "water", "fire",
            "lightning", "earth", "yin", "yang"
    };

    private static final Random RANDOM = new Random();

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public NatureRandomizer() {
        this.func_77625_d(64);
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int idx = stack.func_77960_j();
        if (idx >= 0 && idx < releases.length) {
            // Damage 5 yields "item.releaseearth"; out-of-range values get "item.releaseUnknown".
            return "item.release" + releases[idx];
        }
        return "item.releaseUnknown";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        icons = new IIcon[releases.length];
        for (int i = 0; i < releases.length; i++) {
            // Paths use the index, so release_0 is the rolling token and release_7 is yang.
            icons[i] = register.func_94245_a("tm:RandomizerToken/release_" + i);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Out-of-range damage falls back to the base class icon.
        if (damage >= 0 && damage < releases.length) {
            return icons[damage];
        }
        return super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Adds eight stacks, damage 0 to 7.
        for (int i = 0; i < releases.length; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Only damage 0 gets the random-token text; any other value, even one outside 1 to 7, gets
        // the awaken text.
        if (stack.func_77960_j() == 0) {
            list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + "Grants a random Nature Release token.");
        } else {
            list.add(EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + "Awakens the Nature Release and grants its Skill Learner.");
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // Every branch, default included, falls through to the decrement below, so the token
            // is spent even when the player already has that nature.
            switch (itemDamage) {
                case 0: // Randomizer
                    // nextInt(7) gives 0 to 6 and the +1 shifts it to 1 to 7, so a roll never
                    // returns another randomizer.
                    ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(releases.length - 1));
                    Helper.giveOrDropItem(player, newStack);
                    break;

                case 1: // Wind
                    // The learner is given before the ownership check, so a player who already has
                    // wind still receives another learner for the spent token.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWindRelease));
                    // A value of 0 means not yet awakened; only then are rewards granted and the
                    // value set to 1, so the same nature cannot pay out twice.
                    if (props.getWindRelease() == 0) {
                        // Rewards are added before the setter and the syncs, so sendSyncMessages
                        // sends totals that already include the new XP, SP and JP.
                        giveTokenRewards(player, props, "§aWind Release");
                        props.setWindRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §aWind Release§e!"));
                        PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §aWind Release!"));
                    }
                    break;

                case 2: // Water
                    // Same flow as wind: the learner is always given, and rewards, flag and syncs
                    // happen only when getWaterRelease() is 0.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
                    if (props.getWaterRelease() == 0) {
                        giveTokenRewards(player, props, "§9Water Release");
                        props.setWaterRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §9Water Release§e!"));
                        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §9Water Release!"));
                    }
                    break;

                case 3: // Fire
                    // Same flow again, keyed on getFireRelease() and SyncFireReleaseMessage.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerFireRelease));
                    if (props.getFireRelease() == 0) {
                        giveTokenRewards(player, props, "§cFire Release");
                        props.setFireRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §cFire Release§e!"));
                        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §cFire Release!"));
                    }
                    break;

                case 4: // Lightning
                    // Same flow, keyed on getLightningRelease() and SyncLightningReleaseMessage.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLightningRelease));
                    if (props.getLightningRelease() == 0) {
                        giveTokenRewards(player, props, "§eLightning Release");
                        props.setLightningRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §eLightning Release§e!"));
                        PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §eLightning Release!"));
                    }
                    break;

                case 5: // Earth
                    // Same flow, keyed on getEarthRelease() and SyncEarthReleaseMessage.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerEarthRelease));
                    if (props.getEarthRelease() == 0) {
                        giveTokenRewards(player, props, "§2Earth Release");
                        props.setEarthRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §2Earth Release§e!"));
                        PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §2Earth Release!"));
                    }
                    break;

                case 6: // Yin
                    // Yin and yang follow the same flow as the five element cases, each with its
                    // own learner item, getter, setter and sync message.
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerYinRelease));
                    if (props.getYinRelease() == 0) {
                        giveTokenRewards(player, props, "§8Yin Release");
                        props.setYinRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §8Yin Release§e!"));
                        PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §8Yin Release!"));
                    }
                    break;

                case 7: // Yang
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerYangRelease));
                    if (props.getYangRelease() == 0) {
                        giveTokenRewards(player, props, "§6Yang Release");
                        props.setYangRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §6Yang Release§e!"));
                        PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §6Yang Release!"));
                    }
                    break;

                default:
                    // Reached only for damage below 0 or above 7; no learner or reward is given,
                    // but the token is still used below.
                    player.func_146105_b(new ChatComponentText("§cUnknown Release!"));
                    break;
            }

            // When the count falls to zero or below, func_70062_b is called with slot 0 and null.
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                player.func_70062_b(0, null);
            }
        }
        return stack;
    }

    /**
     * Each TokenConfig amount applies only when above 0, so a value of 0 or below turns that
     * reward off; if all three are off, nothing is added and no message is sent.
     */
    private void giveTokenRewards(EntityPlayer player, ExtendedPlayer props, String natureName) {
        boolean hasRewards = false;

        if (TokenConfig.XPForNatureToken > 0) {
            // Adds to the current total through the getter and setter; this value is synced later
            // by sendSyncMessages, not here.
            props.setChakraExperience(props.getChakraExperience() + TokenConfig.XPForNatureToken);
            hasRewards = true;
        }
        if (TokenConfig.SPForNatureToken > 0) {
            props.setSkillPoints(props.getSkillPoints() + TokenConfig.SPForNatureToken);
            hasRewards = true;
        }
        if (TokenConfig.JPForNatureToken > 0) {
            props.setJutsuPoints(props.getJutsuPoints() + TokenConfig.JPForNatureToken);
            hasRewards = true;
        }

        if (hasRewards) {
            // The first flag puts a comma before every printed part except the first; with XP 100,
            // SP 2 and JP 0 the text reads "§6You have earned 100 XP, 2 SP for unlocking "
            // followed by natureName and "§6 for the first time!".
            StringBuilder message = new StringBuilder("§6You have earned");
            boolean first = true;

            if (TokenConfig.XPForNatureToken > 0) {
                message.append(" ").append(TokenConfig.XPForNatureToken).append(" XP");
                first = false;
            }
            if (TokenConfig.SPForNatureToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.SPForNatureToken).append(" SP");
                first = false;
            }
            // JP is the last part, so first is not updated after it; with only JP 5 the text
            // starts "§6You have earned 5 JP".
            if (TokenConfig.JPForNatureToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.JPForNatureToken).append(" JP");
            }

            // natureName carries its own colour code, so the trailing §6 restores the message
            // colour for the rest of the sentence.
            message.append(" for unlocking ").append(natureName).append("§6 for the first time!");

            player.func_146105_b(new ChatComponentText(message.toString()));
        }
    }

    /**
     * Sends all three totals whatever rewards were positive; it is called only on a first
     * awakening after giveTokenRewards, and the casts require player to be an EntityPlayerMP.
     */
    private void sendSyncMessages(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
    }
}
