/*
 * Defines a family of stat tokens, one item instance per type string, where metadata 1, 5, 10 or
 * 50 is the per-token value. Using a token when field_72995_K is false resolves the type through
 * TOKEN_TYPE_MAP, adds jutsu points, skill points or chakra experience to the player's
 * ExtendedPlayer data, sends the matching sync message and reports the gain in chat. Only
 * experience is scaled by the rank and affiliation multipliers from NarutoEXPConfig. Sneaking
 * spends the whole stack, otherwise one token; the tooltip repeats the value and a stack total.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class StatTokenItem extends Item {

    /**
     * Lowercased in the constructor, so "JP" and "jp" behave the same; it also forms texture paths
     * and name keys.
     */
    private final String tokenType; // e.g., "jp", "sp", "xp"
    private final IIcon[] icons = new IIcon[4]; // Multiple values for 1, 5, 10, 50

    // Map short token type abbreviations to full names used for logic
    private static final Map<String, String> TOKEN_TYPE_MAP = new HashMap<>();
    static {
        // At use time a type missing from the map resolves to itself and then falls to the
        // unknown-type branch; the tooltip instead shows "Unknown Stat".
        TOKEN_TYPE_MAP.put("jp", "jutsu");
        TOKEN_TYPE_MAP.put("sp", "skill");
        TOKEN_TYPE_MAP.put("xp", "xp");
    }

    public StatTokenItem(String type) {
        this.tokenType = type.toLowerCase();
        this.func_77625_d(64);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77960_j();
        // Example: type "sp" and metadata 10 give "item.spToken_10"; any metadata is accepted.
        return "item." + tokenType + "Token_" + meta;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public void func_150895_a(Item item, CreativeTabs creativetab, List list) {
        list.add(new ItemStack(item, 1, 1));   // 1 point
        list.add(new ItemStack(item, 1, 5));   // 5 points
        list.add(new ItemStack(item, 1, 10));  // 10 points
        list.add(new ItemStack(item, 1, 50));  // 50 points
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        // The four textures follow the pattern typeToken_value, e.g.
        // "tm:RandomizerToken/xpToken_50" for the xp type.
        icons[0] = iconRegister.func_94245_a("tm:RandomizerToken/" + tokenType + "Token_1");
        icons[1] = iconRegister.func_94245_a("tm:RandomizerToken/" + tokenType + "Token_5");
        icons[2] = iconRegister.func_94245_a("tm:RandomizerToken/" + tokenType + "Token_10");
        icons[3] = iconRegister.func_94245_a("tm:RandomizerToken/" + tokenType + "Token_50");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        switch (meta) {
            case 1:
                return icons[0];
            case 5:
                return icons[1];
            case 10:
                return icons[2];
            case 50:
                return icons[3];
            default:
                return icons[0]; // fallback to 1
        }
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int meta = stack.func_77960_j();


            int tokenValue;
            switch (meta) {
                case 1: tokenValue = 1; break;
                case 5: tokenValue = 5; break;
                case 10: tokenValue = 10; break;
                case 50: tokenValue = 50; break;
                // Any metadata besides 1, 5, 10 and 50 grants nothing and leaves the stack as it
                // was.
                default:
                    player.func_146105_b(new ChatComponentText("§cInvalid token value."));
                    return stack;
            }

            String type = TOKEN_TYPE_MAP.getOrDefault(tokenType, tokenType);

            // Both multipliers are looked up by the player's rank and affiliation names; they are
            // computed for every type but only experience uses them.
            double rankMultiplier = NarutoEXPConfig.getRankMultiplier(props.getRankName());
            double affiliationMultiplier = NarutoEXPConfig.getAffiliationMultiplier(props.getAffiliationName());
            double combinedMultiplier = rankMultiplier * affiliationMultiplier;

            boolean shiftHeld = player.func_70093_af();
            int amountToConsume = shiftHeld ? stack.field_77994_a : 1;

            int totalPoints = tokenValue * amountToConsume;
            // Worked example: value 10, rank 1.5, affiliation 1.2 gives combined 1.8; sneaking
            // with 3 tokens yields totalPoints 30, totalXP 54 and bonusPercent 80. The cast
            // truncates, so value 1 with combined 1.25 gives 1 experience.
            int totalXP = (int)(tokenValue * combinedMultiplier * amountToConsume);
            int bonusPercent = (int)Math.round((combinedMultiplier - 1.0) * 100);

            // Switches on the resolved name, not the raw type, so a "jp" item lands in the "jutsu"
            // case.
            switch (type) {
                case "jutsu":
                    props.setJutsuPoints(props.getJutsuPoints() + totalPoints);
                    PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
                    if (shiftHeld) {
                        player.func_146105_b(new ChatComponentText("§eYou consumed §a" + amountToConsume +
                                " tokens§e and gained §a" + totalPoints + " Jutsu Points§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§eYou gained §a" + totalPoints + " Jutsu Points§e!"));
                    }
                    break;

                case "skill":
                    props.setSkillPoints(props.getSkillPoints() + totalPoints);
                    PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
                    if (shiftHeld) {
                        player.func_146105_b(new ChatComponentText("§eYou consumed §a" + amountToConsume +
                                " tokens§e and gained §a" + totalPoints + " Skill Points§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§eYou gained §a" + totalPoints + " Skill Points§e!"));
                    }
                    break;

                case "xp":
                    props.setChakraExperience(props.getChakraExperience() + totalXP);
                    PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
                    if (shiftHeld) {
                        player.func_146105_b(new ChatComponentText("§eYou consumed §a" + amountToConsume +
                                " tokens§e and gained §a" + totalXP + " Experience§e!"));
                        // The bonus line is sent in both branches, even when the combined
                        // multiplier is 1.0 and the bonus is 0%.
                        player.func_146105_b(new ChatComponentText("§a(+" + bonusPercent + "% from rank & affiliation multipliers!)"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§eYou gained §a" + totalXP + " Experience§e!"));
                        player.func_146105_b(new ChatComponentText("§a(+" + bonusPercent + "% from rank & affiliation multipliers!)"));
                    }
                    break;

                default:
                    player.func_146105_b(new ChatComponentText("§cUnknown token type: " + tokenType));
                    // An unknown type returns before the consumption step, so no token is spent.
                    return stack;
            }

            if (shiftHeld) {
                // As with the reset token, the whole stack is spent by returning a zero-count
                // copy, while a single use decrements the held stack in place.
                ItemStack emptyStack = stack.func_77946_l();
                emptyStack.field_77994_a = 0;
                return emptyStack;
            } else {
                stack.field_77994_a--;
                return stack;
            }
        }
        return stack;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean showAdvanced) {
        int value = stack.func_77960_j(); // Meta = value

        // Defaults to "Unknown Stat" here, unlike the use path, then turns the internal names into
        // display names.
        String typeName = TOKEN_TYPE_MAP.getOrDefault(tokenType, "Unknown Stat");
        if (typeName.equalsIgnoreCase("xp")) {
            typeName = "Experience Points";
        } else if (typeName.equalsIgnoreCase("skill")) {
            typeName = "Skill Points";
        } else if (typeName.equalsIgnoreCase("jutsu")) {
            typeName = "Jutsu Points";
        }

        tooltip.add("§7Use this to gain §a" + value + " " + typeName);
        tooltip.add("§7Shift+Right-click to consume the entire stack");

        if (stack.field_77994_a > 1) {
            // Base value only, no multipliers: 12 tokens of metadata 5 show 60 even for the
            // experience type.
            int totalStack = value * stack.field_77994_a;
            tooltip.add("§8Stack total: §a" + totalStack + " " + typeName);
        }
    }
}
