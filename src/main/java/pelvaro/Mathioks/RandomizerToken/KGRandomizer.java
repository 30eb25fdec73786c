/*
 * Implements a metadata-based item where metadata 0 is a randomizer that turns into one of 13
 * Kekkei Genkai tokens, and metadata 1-13 each unlock one Kekkei Genkai flag on the player's
 * ExtendedPlayer data. The textnames array drives names, icons and creative-tab variants, and its
 * indices must stay aligned with the case numbers in the use handler and alreadyHasKG. On the
 * server, an unlock token first checks ownership. On a first unlock it grants the configured
 * XP/SP/JP through giveTokenRewards, sets the flag, and syncs the flag and the three point values
 * to the client; the matching Skill Learner is given and one token consumed.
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
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncpaperReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncshikotsumyakuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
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

public class KGRandomizer extends Item {

    /**
     * Index 0 is the randomizer and indices 1-13 map in order to the unlock cases; for example, 2
     * is "bone" for the shikotsumyaku flag. Adding an entry also adds a sub-item, icon and name
     * and widens the randomizer's range, so the switch and alreadyHasKG need a matching case.
     */
    private static final String[] textnames = {"randomizer", "boil", "bone", "crystal", "dust", "explosion", "ice", "lava", "magnet", "scorch", "steel", "storm", "wood", "paper"};

    /**
     * Shared generator for the randomizer roll, separate from the world's own random source.
     */
    private static final Random RANDOM = new Random();

    /**
     * One icon per textnames entry, filled during client-side icon registration.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public KGRandomizer() {
        super();
        this.func_77625_d(64);
        this.func_77656_e(-1);  // Ustaw maksymalną wytrzymałość
        this.func_77627_a(true);  // Element ma podtypy (metadane)
        setNoRepair();  // Element nie może być naprawiany

        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Metadata indexes textnames, so 3 gives "item.kgcrystal"; anything outside 0-13 falls
        // back to "item.kgUnknown".
        int index = stack.func_77960_j();
        if (index >= 0 && index < textnames.length) {
            return "item.kg" + textnames[index].toLowerCase();
        }
        return "item.kgUnknown";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {

        icons = new IIcon[textnames.length];
        for (int i = 0; i < textnames.length; ++i) {
            // The texture path joins the entry and "release", so index 0 loads
            // "tm:RandomizerToken/kg_randomizerrelease".
            icons[i] = iconRegister.func_94245_a("tm:RandomizerToken/kg_" + textnames[i] + "release");

        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int damage) {
        // The range check keeps unexpected metadata from indexing past the array; such values get
        // the default icon from Item.
        if (damage >= 0 && damage < textnames.length) {
            return icons[damage];
        }
        return super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Lists one stack per metadata 0-13, so the creative tab shows the randomizer and all 13
        // tokens.
        for (int i = 0; i < textnames.length; ++i) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // Same rarity for every metadata value.
        return EnumRarity.uncommon;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {

        // Metadata 0 gets the randomizer text; every other value, including out-of-range ones,
        // gets the unlock text.
        if (stack.func_77960_j() == 0) {
            list.add(
                    EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + "Grants a random Kekkei Genkai token."
            );
        } else {
            list.add(
                    EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + "Awakens the Kekkei Genkai and grants its Skill Learner."
            );
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // All work happens server-side, and the casts to EntityPlayerMP below rely on this guard.
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            if (itemDamage == 0) {
                // nextInt(13) yields 0-12, so the new metadata is 1-13 and each token has a 1 in
                // 13 chance; the randomizer can never produce itself.
                ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(textnames.length - 1));
                Helper.giveOrDropItem(player, newStack);
                stack.field_77994_a--;

                // Clears the held slot once the count reaches 0 so an empty stack is not left in
                // hand; the early return skips the second decrement further down.
                if (stack.field_77994_a <= 0) {
                    player.func_70062_b(0, null);
                }
                return stack;
            }

            // An owned Kekkei Genkai causes an early return, so the token is not consumed and no
            // Skill Learner is given.
            if (alreadyHasKG(props, itemDamage)) {
                player.func_146105_b(new ChatComponentText("§cYou already possess this Kekkei Genkai!"));
                return stack;
            }

            // Each case follows the same order: rewards are added before the flag is set, the flag
            // is synced, and then sendSyncMessages pushes the updated XP/SP/JP. The Skill Learner
            // is given after the if block, so it is also handed out when the flag is neither 0 nor
            // 1.
            switch (itemDamage) {
                case 1:
                    if (props.getboilRelease() == 0) {
                        // Config rewards are granted only on this first-unlock path, never on a
                        // repeat token.
                        giveTokenRewards(player, props, "§fBoil Release");
                        props.setboilRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §fBoil Release§e!"));
                        PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerBoilRelease));
                    break;

                case 2:
                    // Metadata 2 ("bone") maps to the shikotsumyaku flag and its own sync message.
                    if (props.getshikotsumyaku() == 0) {
                        giveTokenRewards(player, props, "§fBone Release");
                        props.setshikotsumyaku(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §fBone Release§e!"));
                        PacketDispatcher.sendTo(new SyncshikotsumyakuMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerShikotsumyaku));
                    break;

                case 3:
                    if (props.getcrystalRelease() == 0) {
                        giveTokenRewards(player, props, "§dCrystal Release");
                        props.setcrystalRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §dCrystal Release§e!"));
                        PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCrystalRelease));
                    break;

                case 4:
                    if (props.getdustRelease() == 0) {
                        giveTokenRewards(player, props, "§7Dust Release");
                        props.setdustRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §7Dust Release§e!"));
                        PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerDustRelease));
                    break;

                case 5:
                    if (props.getexplosionRelease() == 0) {
                        giveTokenRewards(player, props, "§6Explosion Release");
                        props.setexplosionRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §6Explosion Release§e!"));
                        PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerExplosionRelease));
                    break;

                case 6:
                    if (props.geticeRelease() == 0) {
                        giveTokenRewards(player, props, "§bIce Release");
                        props.seticeRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §bIce Release§e!"));
                        PacketDispatcher.sendTo(new SynciceReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerIceRelease));
                    break;

                case 7:
                    if (props.getlavaRelease() == 0) {
                        giveTokenRewards(player, props, "§4Lava Release");
                        props.setlavaRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §4Lava Release§e!"));
                        PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLavaRelease));
                    break;

                case 8:
                    if (props.getmagnetRelease() == 0) {
                        giveTokenRewards(player, props, "§8Magnet Release");
                        props.setmagnetRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §8Magnet Release§e!"));
                        PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerMagnetRelease));
                    break;

                case 9:
                    if (props.getscorchRelease() == 0) {
                        giveTokenRewards(player, props, "§cScorch Release");
                        props.setscorchRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §cScorch Release§e!"));
                        PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerScorchRelease));
                    break;

                case 10:
                    if (props.getsteelRelease() == 0) {
                        giveTokenRewards(player, props, "§7Steel Release");
                        props.setsteelRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §7Steel Release§e!"));
                        PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerSteelRelease));
                    break;

                case 11:
                    if (props.getstormRelease() == 0) {
                        giveTokenRewards(player, props, "§5Storm Release");
                        props.setstormRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §5Storm Release§e!"));
                        PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerStormRelease));
                    break;

                case 12:
                    if (props.getwoodRelease() == 0) {
                        giveTokenRewards(player, props, "§2Wood Release");
                        props.setwoodRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §2Wood Release§e!"));
                        PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWoodRelease));
                    break;

                case 13:
                    if (props.getpaperRelease() == 0) {
                        giveTokenRewards(player, props, "§fPaper Release");
                        props.setpaperRelease(1);
                        player.func_146105_b(new ChatComponentText("§eYou have awakened §fPaper Release§e!"));
                        PacketDispatcher.sendTo(new SyncpaperReleaseMessage(player), (EntityPlayerMP) player);
                        sendSyncMessages(player);
                    }
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerPaperRelease));
                    break;

                default:
                    // Unknown metadata (14 and up, or negative) still reaches the decrement below,
                    // so the token is consumed with no other effect.
                    player.func_146105_b(new ChatComponentText("§cUnknown Kekkei Genkai!"));
                    break;
            }

            // Shared consumption step for every unlock outcome, with the same slot clearing as the
            // randomizer branch.
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                player.func_70062_b(0, null);
            }
        }
        return stack;
    }

    /**
     * Adds each configured amount only if it is positive, so zero or negative config values grant
     * nothing and are left out of the message; if none are positive, no message is sent. Example:
     * XP 100, SP 0, JP 5 builds "§6You have earned 100 XP, 5 JP for unlocking " followed by the
     * name and "§6 for the first time!".
     */
    private void giveTokenRewards(EntityPlayer player, ExtendedPlayer props, String kgName) {
        boolean hasRewards = false;
        if (TokenConfig.XPForKekkeiGenkaiToken > 0) {
            props.setChakraExperience(props.getChakraExperience() + TokenConfig.XPForKekkeiGenkaiToken);
            hasRewards = true;
        }
        if (TokenConfig.SPForKekkeiGenkaiToken > 0) {
            props.setSkillPoints(props.getSkillPoints() + TokenConfig.SPForKekkeiGenkaiToken);
            hasRewards = true;
        }
        if (TokenConfig.JPForKekkeiGenkaiToken > 0) {
            props.setJutsuPoints(props.getJutsuPoints() + TokenConfig.JPForKekkeiGenkaiToken);
            hasRewards = true;
        }
        if (hasRewards) {
            StringBuilder message = new StringBuilder("§6You have earned");
            // first tracks whether a comma is needed before the next part, so commas appear only
            // between listed amounts.
            boolean first = true;

            if (TokenConfig.XPForKekkeiGenkaiToken > 0) {
                message.append(" ").append(TokenConfig.XPForKekkeiGenkaiToken).append(" XP");
                first = false;
            }
            if (TokenConfig.SPForKekkeiGenkaiToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.SPForKekkeiGenkaiToken).append(" SP");
                first = false;
            }
            if (TokenConfig.JPForKekkeiGenkaiToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.JPForKekkeiGenkaiToken).append(" JP");
            }
            // kgName carries its own color code, and the §6 after it restores gold for the rest of
            // the text.
            message.append(" for unlocking ").append(kgName).append("§6 for the first time!");

            player.func_146105_b(new ChatComponentText(message.toString()));
        }
    }

    /**
     * Sends all three point values together; it runs after giveTokenRewards so the client receives
     * the new totals, and it needs a server-side player because of the cast.
     */
    private void sendSyncMessages(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
    }

    /**
     * Ids follow textnames indices. Only a flag equal to exactly 1 counts as owned; 0 or an
     * unknown id reports false and falls through to the switch.
     */
    private boolean alreadyHasKG(ExtendedPlayer props, int kgId) {
        switch (kgId) {
            case 1: return props.getboilRelease() == 1;
            case 2: return props.getshikotsumyaku() == 1;
            case 3: return props.getcrystalRelease() == 1;
            case 4: return props.getdustRelease() == 1;
            case 5: return props.getexplosionRelease() == 1;
            case 6: return props.geticeRelease() == 1;
            case 7: return props.getlavaRelease() == 1;
            case 8: return props.getmagnetRelease() == 1;
            case 9: return props.getscorchRelease() == 1;
            case 10: return props.getsteelRelease() == 1;
            case 11: return props.getstormRelease() == 1;
            case 12: return props.getwoodRelease() == 1;
            case 13: return props.getpaperRelease() == 1;
            default: return false;
        }
    }
}
