/*
 * Implements a stackable token item whose damage value selects either a randomizer (0) or one of
 * the clans in the clans array, which also supplies each variant's translation key, icon and
 * creative-tab entry. Using a token runs func_77659_a on the server side only. hasClan first
 * rejects a clan token for the clan the player is already in. A switch then either hands out a
 * random clan token or updates the player's ExtendedPlayer data: it sets the clan, grants
 * first-time rewards through giveTokenRewards and awakens clan traits. Each clan branch calls
 * sendSyncMessages to push the changed stats to that player's client, and then one token is
 * removed from the stack.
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
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncClanMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDrunkenFistMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncIburiMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKnownClansMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncshikotsumyakuMessage;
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

public class ClanRandomizer extends Item {
    // Clan name keys, indexed by item damage
    private static final String[] clans = {
        "randomizer",        // 0
        "uchiha",            // 1
        "uzumaki",           // 2
        "aburame",           // 3
        "hatake",            // 4
        "hozuki",            // 5
        "hyuuga",            // 6
        "iburi",             // 7
        "inuzuka",           // 8
        "juugo",             // 9
        "kaguya",            // 10
        "kurama",            // 11
        "tsuchigumo",        // 12
        "nara",              // 13
        "sarutobi",          // 14
        "fuma",              // 15
        "senju",             // 16
        "yuki",              // 17
        "yamanaka",          // 18
        "lee",               // 19
        "chinoike",          // 20
        "namikaze",          // 21
        "shirogane"          // 22
    };
    /**
     * One shared generator serves both the randomizer draw and the Jugo curse-seal pick.
     */
    private static final Random RANDOM = new Random();
    /**
     * Filled by func_94581_a with one icon per clans entry and read by func_77617_a only for
     * in-range damage, so its length must track clans.length.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    /**
     * Every variant shares one Item instance; only the stack's damage value tells the tokens
     * apart.
     */
    public ClanRandomizer() {
        this.func_77625_d(64);  // Set maximum stack size to 64

        this.func_77656_e(-1);  // Disable durability
        // The damage value is the clan index rather than wear, so stacks must be treated as
        // distinct variants by damage.
        this.func_77627_a(true);  // Allow subtypes
        this.setNoRepair();  // Prevent repairing using anvils or crafting
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }
    
    /**
     * Builds the key by plain concatenation with no separator, e.g. damage 1 gives
     * "item.clanuchiha" and damage 0 gives "item.clanrandomizer". A negative damage or one at or
     * past clans.length, such as 23, falls back to "item.clanUnknown".
     */
    public String func_77667_c(ItemStack stack) {
        int damage = stack.func_77960_j();
        if (damage >= 0 && damage < clans.length) {
            return "item." + "clan" + clans[damage];
        }
        return "item.clanUnknown";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Sized from clans so that adding a clan automatically reserves an icon slot; a matching
        // texture file is still needed for it.
        this.icons = new IIcon[clans.length];
        for (int i = 0; i < clans.length; i++) {
            // The texture name uses the numeric index, not the clan key, e.g. index 6 loads
            // "tm:RandomizerToken/clan_6".
            this.icons[i] = iconRegister.func_94245_a("tm:RandomizerToken/clan_" + i);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Guards the array read; out-of-range damage gets the parent class's icon instead of
        // throwing.
        if (damage >= 0 && damage < clans.length) {
            return this.icons[damage];
        }
        return super.func_77617_a(damage);
    }

    /**
     * Adds one stack of size 1 per clans entry, so the randomizer and every clan token appear in
     * the creative tab in index order.
     */
    public void func_150895_a(Item item, CreativeTabs tabs, List subItems) {
        for (int i = 0; i < clans.length; i++) {
            subItems.add(new ItemStack(item, 1, i));
        }
    }
    
    /**
     * Returns the same rarity for every variant, randomizer included, regardless of the stack
     * passed in.
     */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // Only damage 0 gets the random-token text; every other damage, including unknown ones,
        // gets the clan text.
        if (stack.func_77960_j() == 0) {
            list.add(EnumChatFormatting.DARK_PURPLE + ""+ EnumChatFormatting.ITALIC + "Grants a random Clan token.");
        } else {
            list.add(EnumChatFormatting.DARK_PURPLE + ""+ EnumChatFormatting.ITALIC + "Grants the clan and its associated abilities.");
        }
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    	// All state changes happen only when the world flag is false, which is the side where the
    	// player can be cast to EntityPlayerMP in sendSyncMessages; on the other side the stack
    	// comes back untouched.
    	if (!world.field_72995_K) {
    		ExtendedPlayer props = ExtendedPlayer.get(player);
    		int itemDamage = stack.func_77960_j();

    		// The randomizer is exempt so it can always be used. For a clan token matching the
    		// player's current clan, hasClan has already sent the chat notice, and the early
    		// return leaves the stack size unchanged so no token is spent.
    		if (itemDamage != 0 && hasClan(player, props, itemDamage)) {

    			return stack;
    		}

    		switch (itemDamage) {
    		case 0: {
    			// nextInt(clans.length - 1) yields 0 to 21, and adding 1 gives 1 to 22, so a
    			// randomizer never produces another randomizer. For example, a draw of 0 gives an
    			// Uchiha token and a draw of 21 gives a Shirogane token. The randomizer itself is
    			// still consumed after the switch.
    			int randomIndex = 1 + RANDOM.nextInt(clans.length - 1);
    			ItemStack newStack = new ItemStack(this, 1, randomIndex);
    			Helper.giveOrDropItem(player, newStack);
    			break;
    		}

    		// The skill-learner item is handed out on every use, while the XP, SP and JP bonuses
    		// are gated by the per-clan flag below.
    		case 1:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerSharingan));
    			// Each clan keeps its own flag that stays 1 once set, so rewards are paid only the
    			// first time that clan is joined, even if the player leaves and later rejoins it.
    			if (props.getUchihaClan() == 0) {
    				giveTokenRewards(player, props, "§cUchiha Clan");
    				props.setUchihaClan(1);
    			}
    			props.setClan(1);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cUchiha Clan§e!"));
    			sendSyncMessages(player);

    			// Sharingan size 0 means it has never been awakened; the Ninjutsu point and active
    			// state are granted once, alongside that first awakening.
    			if (props.getSharinganSize() == 0) {
    				props.setNinjutsu(props.getNinjutsu() + 1);
    				props.setSharinganSize(1);
    				props.setSharinganActive(1);
    				// A second sync is needed because the first one ran before these Ninjutsu and
    				// Sharingan changes were made.
    				sendSyncMessages(player);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Sharingan!"));
    			}
    			break;

    		case 2:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerUzumaki));
    			if (props.getUzumakiClan() == 0) {
    				giveTokenRewards(player, props, "§cUzumaki Clan");
    				// For Uzumaki, the SP amount is also added to Ninjutsu on top of the skill
    				// points that giveTokenRewards already added.
    				if (TokenConfig.SPForClanToken > 0) {
    					props.setNinjutsu(props.getNinjutsu() + TokenConfig.SPForClanToken);
    					// Recalculation runs after the Ninjutsu increase, so any value it derives
    					// from the stats sees the new total.
    					props.recalculateMaxChakra();
    				}
    				props.setUzumakiClan(1);
    			}
    			props.setClan(2);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cUzumaki Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 3:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerAburame));
    			if (props.getAburameClan() == 0) {
    				giveTokenRewards(player, props, "§cAburame Clan");
    				props.setAburameClan(1);
    			}
    			props.setClan(3);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cAburame Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 4:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerHatake));
    			if (props.getHatakeClan() == 0) {
    				giveTokenRewards(player, props, "§cHatake Clan");
    				props.setHatakeClan(1);
    			}

    			// The lightning skill learner is only given when the release is first unlocked
    			// here; a player who already has it gets only the clan.
    			if (props.getLightningRelease() == 0) {
    				props.setLightningRelease(1);
    				Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLightningRelease));
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Lightning Release!"));
    			}
    			props.setClan(4);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cHatake Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 5:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerHozuki));
    			if (props.getHozukiClan() == 0) {
    				giveTokenRewards(player, props, "§cHozuki Clan");
    				props.setHozukiClan(1);
    			}

    			// Same pattern as Hatake: the Water Release and its learner item are granted only
    			// if not yet unlocked.
    			if (props.getWaterRelease() == 0) {
    				props.setWaterRelease(1);
    				Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Water Release!"));
    			}
    			props.setClan(5);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cHozuki Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 6:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerByakugan));
    			if (props.getHyugaClan() == 0) {
    				giveTokenRewards(player, props, "§cHyuga Clan");
    				props.setHyugaClan(1);
    			}
    			props.setClan(6);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cHyuga Clan§e!"));

    			// The Byakugan level, active flag and size are set together on the first awakening
    			// only, and sendSyncMessages below sends all three.
    			if (props.getbyakugan() == 0) {
    				props.setbyakugan(1);
    				props.setByakuganActive(true);
    				props.setByakuganSize(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Byakugan!"));
    			}
    			sendSyncMessages(player);
    			break;

    		case 7:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerIburi));
    			if (props.getIburiClan() == 0) {
    				giveTokenRewards(player, props, "§cIburi Clan");
    				props.setIburiClan(1);
    			}
    			props.setClan(7);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cIburi Clan§e!"));

    			// Smoke is granted at most once; later Iburi tokens only reassign the clan.
    			if (props.getIburi() == 0) {
    				props.setIburi(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Smoke Kekkei Genkai!"));
    			}
    			sendSyncMessages(player);
    			break;

    		case 8:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerInuzuka));
    			if (props.getInuzukaClan() == 0) {
    				giveTokenRewards(player, props, "§cInuzuka Clan");
    				props.setInuzukaClan(1);
    			}
    			props.setClan(8);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cInuzuka Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 9:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
    			if (props.getJugoClan() == 0) {
    				giveTokenRewards(player, props, "§cJugo Clan");
    				props.setJugoClan(1);
    			}
    			props.setClan(9);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cJugo Clan§e!"));

    			// The seal value is one of six fixed entries, picked uniformly. For example, a
    			// draw of 2 gives seal 7. An existing seal, meaning curse size above 0, is never
    			// rerolled.
    			if (props.getCurseSize() == 0) {
    				int[] baseCurseSeals = {1, 4, 7, 10, 13, 16};
    				int randomCurseSeal = baseCurseSeals[RANDOM.nextInt(baseCurseSeals.length)];
    				props.setCurseSeal(randomCurseSeal);
    				props.setCurseSize(1);
    				props.setCurseSealActive(true);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Curse Seal!"));
    			}
    			sendSyncMessages(player);
    			break;

    		case 10:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerShikotsumyaku));
    			if (props.getKaguyaClan() == 0) {
    				giveTokenRewards(player, props, "§cKaguya Clan");
    				props.setKaguyaClan(1);
    			}

    			// Kaguya, Senju, Yuki and Chinoike below follow the same rule: the kekkei genkai
    			// flag is set once and announced only on that first set.
    			if (props.getshikotsumyaku() == 0) {
    				props.setshikotsumyaku(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Shikotsumyaku Kekkei Genkai!"));
    			}
    			props.setClan(10);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cKaguya Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 11:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerKurama));
    			if (props.getKuramaClan() == 0) {
    				giveTokenRewards(player, props, "§cKurama Clan");
    				props.setKuramaClan(1);
    			}
    			props.setClan(11);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cKurama Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 12:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerTsuchigumo));
    			if (props.getTsuchigumoClan() == 0) {
    				giveTokenRewards(player, props, "§cTsuchigumo Clan");
    				props.setTsuchigumoClan(1);
    			}
    			props.setClan(12);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cTsuchigumo Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 13:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerNara));
    			if (props.getNaraClan() == 0) {
    				giveTokenRewards(player, props, "§cNara Clan");
    				props.setNaraClan(1);
    			}
    			props.setClan(13);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cNara Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 14:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerSarutobi));
    			if (props.getSarutobiClan() == 0) {
    				giveTokenRewards(player, props, "§cSarutobi Clan");
    				props.setSarutobiClan(1);
    			}
    			props.setClan(14);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cSarutobi Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 15:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerFuma));
    			if (props.getFumaClan() == 0) {
    				giveTokenRewards(player, props, "§cFuma Clan");
    				props.setFumaClan(1);
    			}
    			props.setClan(15);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cFuma Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 16:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWoodRelease));
    			if (props.getSenjuClan() == 0) {
    				giveTokenRewards(player, props, "§cSenju Clan");
    				props.setSenjuClan(1);
    			}

    			if (props.getwoodRelease() == 0) {
    				props.setwoodRelease(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Wood Release!"));
    			}
    			props.setClan(16);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cSenju Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 17:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerIceRelease));
    			if (props.getYukiClan() == 0) {
    				giveTokenRewards(player, props, "§cYuki Clan");
    				props.setYukiClan(1);
    			}

    			if (props.geticeRelease() == 0) {
    				props.seticeRelease(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Ice Release!"));
    			}
    			props.setClan(17);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cYuki Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 18:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerYamanaka));
    			if (props.getYamanakaClan() == 0) {
    				giveTokenRewards(player, props, "§cYamanaka Clan");
    				props.setYamanakaClan(1);
    			}
    			props.setClan(18);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cYamanaka Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 19:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLee));
    			// Lee tokens give two items on every use, not just the first.
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.itemSake));
    			if (props.getLeeClan() == 0) {
    				giveTokenRewards(player, props, "§cLee Clan");
    				if (TokenConfig.SPForClanToken > 0) {
    					props.setTaijutsu(props.getTaijutsu() + TokenConfig.SPForClanToken);
    					// Synchronize Taijutsu stat immediately
    					PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), (EntityPlayerMP) player);
    				}
    				props.setLeeClan(1);
    			}
    			props.setClan(19);
    			// Drunken Fist is switched on every time a Lee token is used, outside the
    			// first-time block.
    			props.setDrunkenFist(true);

    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cLee Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 20:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerKetsuryugan));
    			if (props.getChinoikeClan() == 0) {
    				giveTokenRewards(player, props, "§cChinoike Clan");
    				// Chinoike routes the SP amount into Genjutsu in addition to the skill points
    				// from giveTokenRewards.
    				if (TokenConfig.SPForClanToken > 0) {
    					props.setGenjutsu(props.getGenjutsu() + TokenConfig.SPForClanToken);
    				}
    				props.setChinoikeClan(1);
    			}

    			if (props.getKetsuryugan() == 0) {
    				props.setKetsuryugan(1);
    				player.func_146105_b(new ChatComponentText("§aYou have awakened the Ketsuryugan!"));
    			}
    			props.setClan(20);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cChinoike Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 21:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerNamikaze));
    			if (props.getNamikazeClan() == 0) {
    				giveTokenRewards(player, props, "§cNamikaze Clan");
    				// The third argument requests 5 kunai, matching the chat message; they come
    				// only with the first unlock.
    				Helper.giveOrDropItem(player, new ItemStack(AddedItems.FlyingThunderKunaiItem), 5);
    				player.func_146105_b(new ChatComponentText("§6You have received 5 Flying Raijin Kunai for unlocking the §cNamikaze Clan§6!"));
    				props.setNamikazeClan(1);
    			}
    			props.setClan(21);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cNamikaze Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		case 22:
    			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerShirogane));
    			if (props.getShiroganeClan() == 0) {
    				giveTokenRewards(player, props, "§cShirogane Clan");
    				if (TokenConfig.SPForClanToken > 0) {
    					// Shirogane routes the SP amount into Summoning in addition to the regular
    					// skill-point bonus.
    					props.setSummoning(props.getSummoning() + TokenConfig.SPForClanToken);
    				}
    				props.setShiroganeClan(1);
    			}
    			props.setClan(22);
    			player.func_146105_b(new ChatComponentText("§eYou are now part of the §cShirogane Clan§e!"));
    			sendSyncMessages(player);
    			break;

    		// Reached only for damage above 22 or below 0, since damage 0 to 22 all have cases.
    		// The token is still consumed below.
    		default:
    			player.func_146105_b(new ChatComponentText("Unusual Clan Token!"));
    			break;
    		}
    		// Every path that gets past the hasClan check ends here, so exactly one token is spent
    		// per successful use, randomizer and unknown damage included.
    		stack.field_77994_a--;
    		if (stack.field_77994_a <= 0) {
    			// When the last token is used, slot 0 is set to null so no empty stack is left
    			// behind.
    			player.func_70062_b(0, null);
    		}
    	}
    	return stack;
    }

    /**
     * Adds each configured bonus only if it is positive, then sends a single summary message.
     * Callers invoke it only inside their first-time block, and some then add the same SP amount
     * to an extra stat of their own.
     */
    private void giveTokenRewards(EntityPlayer player, ExtendedPlayer props, String clanName) {
        boolean hasRewards = false;

        if (TokenConfig.XPForClanToken > 0) {
            props.setChakraExperience(props.getChakraExperience() + TokenConfig.XPForClanToken);
            hasRewards = true;
        }

        if (TokenConfig.SPForClanToken > 0) {
            props.setSkillPoints(props.getSkillPoints() + TokenConfig.SPForClanToken);
            hasRewards = true;
        }

        if (TokenConfig.JPForClanToken > 0) {
            props.setJutsuPoints(props.getJutsuPoints() + TokenConfig.JPForClanToken);
            hasRewards = true;
        }

        // If all three config values are 0 or below, nothing changes and no message is sent.
        if (hasRewards) {
            // Parts are comma-joined only after the first one present. For example, XP 100, SP 0
            // and JP 2 give "You have earned 100 XP, 2 JP for unlocking the Uchiha Clan for the
            // first time.", with colour codes around the clan name.
            StringBuilder message = new StringBuilder("§6You have earned");
            boolean first = true;

            if (TokenConfig.XPForClanToken > 0) {
                message.append(" ").append(TokenConfig.XPForClanToken).append(" XP");
                first = false;
            }
            if (TokenConfig.SPForClanToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.SPForClanToken).append(" SP");
                first = false;
            }
            if (TokenConfig.JPForClanToken > 0) {
                if (!first) message.append(",");
                message.append(" ").append(TokenConfig.JPForClanToken).append(" JP");
            }
            // clanName carries its own colour code, so §6 is re-applied afterwards to restore the
            // gold text.
            message.append(" for unlocking the ").append(clanName).append("§6 for the first time.");

            player.func_146105_b(new ChatComponentText(message.toString()));
        }
    }

    /**
     * Sends the same full set of stat packets whichever clan changed, so a branch does not need to
     * know which fields it touched. It requires a server-side player because of the EntityPlayerMP
     * cast, which is why func_77659_a only calls it inside its server-side check.
     */
    private void sendSyncMessages(EntityPlayer player) {
        // Looks the player data up again, so the packets read whatever the switch has written to
        // that same player's data.
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Sync basic stats
        PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncClanMessage(player), (EntityPlayerMP) player);

        // Sync chakra
        PacketDispatcher.sendTo(new SyncChakraMessage(props), (EntityPlayerMP) player);

        // Sync all known clans
        List<String> updatedKnownClans = props.getKnownClans();
        // The known-clans message is built from the list itself, while the other messages are
        // built from the player.
        PacketDispatcher.sendTo(new SyncKnownClansMessage(updatedKnownClans), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SynciceReleaseMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncshikotsumyakuMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncbyakuganMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncByakuganActiveMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncIburiMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncCurseSealMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncCurseSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncCurseSealActiveMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncDrunkenFistMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
    }


    /**
     * Compares only the currently active clan, not the per-clan flags. A player who once belonged
     * to a clan but switched away can therefore use that clan's token again, which re-joins
     * without repeating the first-time rewards.
     */
    private boolean hasClan(EntityPlayer player, ExtendedPlayer props, int clanId) {
        if (props.getClan() == clanId) {
            player.func_146105_b(new ChatComponentText("§cYou already belong to this clan!"));
            return true;
        }
        return false;
    }
}
