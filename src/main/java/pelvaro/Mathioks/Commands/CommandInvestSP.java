/*
 * Spends a player's skill points on one of ten named stats, either all into one stat or split by
 * percentages such as 50%ninjutsu,50%taijutsu. func_71515_b picks the target player, cuts a
 * trailing player name from the arguments, and then hands off to handleSimpleInvest or
 * handlePercentageDistribution depending on whether the first argument contains "%". Both paths
 * clamp each stat's share with capInvestAmount and apply it through applyStatIncrease, which
 * updates the ExtendedPlayer data and sends sync packets. They then lower and resync the skill
 * point total once, and points held back by a cap are not deducted.
 */
package pelvaro.Mathioks.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncShurikenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncMedicalMessage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandInvestSP extends CommandBase {

    /**
     * Accepted stat names, all in lower case. Both investing paths lowercase the user's stat text
     * before matching it against this list, and tab completion offers the list as it is.
     */
    private static final String[] STATS = {
            "ninjutsu", "taijutsu", "medical", "kenjutsu", "kinjutsu",
            "genjutsu", "senjutsu", "speed", "shurikenjutsu", "summoning"
    };

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "investsp";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("invest");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/investsp <stat> <amount|all> [player] OR /investsp <percentages> <amount|all> [player]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // A stat (or percentage list) and an amount must both be present before anything else is
        // parsed.
        if (args.length < 2) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        EntityPlayer targetPlayer = null;
        int playerArgIndex = -1;

        // Only with three or more arguments is the last one tried as a player name. When it
        // resolves, its index is kept so it can be cut off below; otherwise the sender becomes the
        // target.
        if (args.length >= 3) {
            EntityPlayer possiblePlayer = func_82359_c(sender, args[args.length - 1]);
            if (possiblePlayer != null) {
                targetPlayer = possiblePlayer;
                playerArgIndex = args.length - 1;
            }
        }

        // A sender that is not a player cannot be the implicit target, so it has to name one.
        if (targetPlayer == null) {
            if (!(sender instanceof EntityPlayer)) {
                throw new WrongUsageException("You must specify a player when running from console.");
            }
            targetPlayer = (EntityPlayer) sender;
        }

        // The permission check runs only when a player targets someone else; acting on oneself, or
        // running from a non-player sender, skips it. Because func_82362_a returns 2, the second
        // clause always holds, so the outcome rests on canUseCommand.
        if (targetPlayer != sender && sender instanceof EntityPlayer) {
            EntityPlayer senderPlayer = (EntityPlayer) sender;
            if (!this.canUseCommand(senderPlayer, this.func_82362_a(), this.func_71517_b()) && this.func_82362_a() > 0) {
                sender.func_145747_a(new ChatComponentText("You don't have permission to use this command on other players."));
                return;
            }
        }

        final ExtendedPlayer props = ExtendedPlayer.get(targetPlayer);

        // Dropping the player name leaves the stat or percentage list at index 0 and the amount at
        // index 1, so "ninjutsu 10 Bob" becomes ["ninjutsu", "10"]. Any arguments between the
        // amount and the name stay in the copy but are never read.
        String[] effectiveArgs = args;
        if (playerArgIndex != -1) {
            effectiveArgs = Arrays.copyOf(args, playerArgIndex);
        }

        if (effectiveArgs.length < 2) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        // A "%" anywhere in the first argument selects percentage mode. A stat typed as "nin%"
        // therefore fails as a format error rather than as an unknown stat.
        if (effectiveArgs[0].contains("%")) {
            handlePercentageDistribution(sender, targetPlayer, props, effectiveArgs);
        } else {
            handleSimpleInvest(sender, targetPlayer, props, effectiveArgs);
        }
    }

    /**
     * Spends a total of points split across several stats by percentage. The total is either the
     * whole balance or a typed number no larger than it. The list is parsed and checked in full
     * before any stat changes, so a bad entry throws with nothing applied.
     */
    private void handlePercentageDistribution(ICommandSender sender, EntityPlayer player, ExtendedPlayer props, String[] args) {
        String percentageString = args[0];
        String amountArg = args[1];
        int totalPoints;

        if ("all".equalsIgnoreCase(amountArg)) {
            totalPoints = props.getSkillPoints();
        } else {
            try {
                totalPoints = Integer.parseInt(amountArg);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Amount must be a number or 'all'");
            }
            // Asking for more than the balance is answered with a chat message rather than an
            // exception, and nothing is invested.
            if (totalPoints > props.getSkillPoints()) {
                String playerName = (player == sender) ? "You don't" : player.getDisplayName() + " doesn't";
                sender.func_145747_a(new ChatComponentText(playerName + " have enough Skill Points. Available: " + props.getSkillPoints()));
                return;
            }
        }

        // Catches a zero balance under "all" as well as a typed zero or negative amount.
        if (totalPoints <= 0) {
            String playerName = (player == sender) ? "You have" : player.getDisplayName() + " has";
            sender.func_145747_a(new ChatComponentText(playerName + " no Skill Points to invest."));
            return;
        }

        String[] parts = percentageString.split(",");
        Map<String, Integer> percentages = new LinkedHashMap<>();
        int totalPercentage = 0;

        for (String part : parts) {
            part = part.trim();
            if (!part.contains("%")) {
                throw new WrongUsageException("Invalid format. Use: 50%ninjutsu,30%taijutsu,20%medical");
            }

            // "50%ninjutsu" splits into ["50", "ninjutsu"]. An entry with nothing after the
            // percent sign, such as "50%", splits into one piece and is rejected.
            String[] splitPart = part.split("%");
            if (splitPart.length != 2) {
                throw new WrongUsageException("Invalid format. Use: 50%ninjutsu");
            }

            int percent;
            try {
                percent = Integer.parseInt(splitPart[0]);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Percentage must be a number.");
            }

            String stat = splitPart[1].toLowerCase();
            if (!Arrays.asList(STATS).contains(stat)) {
                throw new WrongUsageException("Unknown stat '" + stat + "'. Valid stats: " + String.join(", ", STATS));
            }

            // Each share must be between 1 and 100, and after the loop the shares must sum to
            // exactly 100.
            if (percent <= 0 || percent > 100) {
                throw new WrongUsageException("Percentages must be between 1 and 100.");
            }

            // The LinkedHashMap keeps entries in typed order, which matters because the last entry
            // receives the rounding remainder below.
            percentages.put(stat, percent);
            totalPercentage += percent;
        }

        if (totalPercentage != 100) {
            throw new WrongUsageException("Percentages must add up to 100% (current: " + totalPercentage + "%)");
        }

        int allocated = 0;
        int actualInvested = 0;
        Iterator<Map.Entry<String, Integer>> it = percentages.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            String stat = entry.getKey();
            int percent = entry.getValue();
            int rawAmount;

            // Every entry but the last gets floor(percent × total / 100), and the last gets
            // whatever is left, so the raw shares add up to the total. With 10 points and
            // 33%ninjutsu,33%taijutsu,34%medical the shares are 3, 3 and 10 − 6 = 4.
            if (!it.hasNext()) {
                rawAmount = totalPoints - allocated;
            } else {
                rawAmount = (int) Math.floor((percent * totalPoints) / 100.0);
            }

            // allocated counts raw shares before capping, so a capped stat's excess is not passed
            // on to the last entry; it simply stays unspent.
            allocated += rawAmount;
            int amount = capInvestAmount(props, stat, rawAmount);
            if (amount > 0) {
                applyStatIncrease(props, (EntityPlayerMP) player, stat, amount);
                actualInvested += amount;
            }
        }

        // Only the points actually applied are deducted, once, after all stats. For example, if
        // ninjutsu's share of 3 is capped to 1, the player keeps the other 2.
        props.setSkillPoints(props.getSkillPoints() - actualInvested);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);

        String message = (player == sender) ?
                "Distributed " + actualInvested + " SP according to percentages." :
                "Distributed " + actualInvested + " SP for " + player.getDisplayName() + " according to percentages.";

        sender.func_145747_a(new ChatComponentText(message));
    }

    /**
     * Puts an amount into one stat. The checks run in this order: the stat name, a positive
     * balance, and then the amount, which is "all" or a number not above the balance.
     */
    private void handleSimpleInvest(ICommandSender sender, EntityPlayer player, ExtendedPlayer props, String[] args) {
        String stat = args[0].toLowerCase();
        String amountArg = args[1];

        if (!Arrays.asList(STATS).contains(stat)) {
            throw new WrongUsageException("Unknown stat '" + stat + "'. Valid stats: " + String.join(", ", STATS));
        }

        int amount;
        int investablePoints = props.getSkillPoints();

        if (investablePoints <= 0) {
            String playerName = (player == sender) ? "You have" : player.getDisplayName() + " has";
            sender.func_145747_a(new ChatComponentText(playerName + " no Skill Points to invest."));
            return;
        }

        if ("all".equalsIgnoreCase(amountArg)) {
            amount = investablePoints;
        } else {
            try {
                amount = Integer.parseInt(amountArg);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Amount must be a number or 'all'");
            }

            if (amount > investablePoints) {
                String playerName = (player == sender) ? "You cannot" : player.getDisplayName() + " cannot";
                sender.func_145747_a(new ChatComponentText(playerName + " invest more points than available. Available: " + investablePoints));
                return;
            }
        }

        // A typed zero or negative number ends up here. "all" cannot, because the balance was
        // already checked to be above zero.
        if (amount <= 0) {
            sender.func_145747_a(new ChatComponentText("Amount must be positive."));
            return;
        }

        // A capped result of zero or less means there is no room left. A smaller positive result
        // is invested with a notice, and only that reduced amount is spent below.
        int cappedAmount = capInvestAmount(props, stat, amount);
        if (cappedAmount <= 0) {
            sender.func_145747_a(new ChatComponentText(
                    stat.substring(0, 1).toUpperCase() + stat.substring(1) + " is already at maximum."));
            return;
        } else if (cappedAmount < amount) {
            sender.func_145747_a(new ChatComponentText(
                    stat.substring(0, 1).toUpperCase() + stat.substring(1) + " capped at max. Only investing " + cappedAmount + " points."));
        }
        amount = cappedAmount;

        applyStatIncrease(props, (EntityPlayerMP) player, stat, amount);
        // Deducts from the balance read before investing, once the stat has been raised.
        props.setSkillPoints(investablePoints - amount);
        PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);

        String message = (player == sender) ?
                "Invested " + amount + " SP into " + stat :
                "Invested " + amount + " SP into " + stat + " for " + player.getDisplayName();

        sender.func_145747_a(new ChatComponentText(message));
    }

    /**
     * Adds amount to one stat in ExtendedPlayer and sends the matching sync message to the player.
     * Every stat except speed then recomputes max chakra and raises current chakra by amount times
     * that stat's per-point value from ChakraConfig; for example, 5 points at a per-point value of
     * 10 add 50.
     */
    private void applyStatIncrease(ExtendedPlayer props, EntityPlayerMP player, String stat, int amount) {
        switch (stat) {
            case "ninjutsu":
                props.setNinjutsu(props.getNinjutsu() + amount);
                PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.ninjutsuChakra));
                break;

            case "taijutsu":
                props.setTaijutsu(props.getTaijutsu() + amount);
                PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.taijutsuChakra));
                break;

            // Medical also heals: health rises by amount but not above getHealthCap. For example,
            // health 18, cap 20 and amount 5 give 20. The health sync is sent before the medical
            // sync.
            case "medical":
                props.setMedical(props.getMedical() + amount);
                int newHealth = Math.min(props.getHealthCap(), props.getHealth() + amount);
                props.setHealth(newHealth);
                PacketDispatcher.sendTo(new SyncHealthMessage(player), player);
                PacketDispatcher.sendTo(new SyncMedicalMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.medicalChakra));
                break;

            case "kenjutsu":
                props.setKenjutsu(props.getKenjutsu() + amount);
                PacketDispatcher.sendTo(new SyncKenjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.kenjutsuChakra));
                break;

            case "kinjutsu":
                props.setKinjutsu(props.getKinjutsu() + amount);
                PacketDispatcher.sendTo(new SyncKinjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.kinjutsuChakra));
                break;

            case "genjutsu":
                props.setGenjutsu(props.getGenjutsu() + amount);
                PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.genjutsuChakra));
                break;

            case "senjutsu":
                // Senjutsu raises both pools. The sen chakra max is recomputed and current sen
                // chakra grows by senjutsuSenChakra per point before the senjutsu sync; ordinary
                // chakra then follows as for the other stats.
                props.setSenjutsu(props.getSenjutsu() + amount);
                props.recalculateMaxSenChakra();
                props.setCurrentSenChakra(props.getCurrentSenChakra() + (amount * ChakraConfig.senjutsuSenChakra));
                PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.senjutsuChakra));
                break;

            // Speed changes no chakra pool; it only updates and syncs speed points.
            case "speed":
                props.setSpeedPoints(props.getSpeedPoints() + amount);
                PacketDispatcher.sendTo(new SyncSpeedMessage(player), player);
                break;

            case "shurikenjutsu":
                props.setShurikenJutsu(props.getShurikenJutsu() + amount);
                PacketDispatcher.sendTo(new SyncShurikenjutsuMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.shurikenjutsuChakra));
                break;

            case "summoning":
                props.setSummoning(props.getSummoning() + amount);
                PacketDispatcher.sendTo(new SyncSummoningMessage(player), player);
                props.recalculateMaxChakra();
                props.setCurrentChakra(props.getCurrentChakra() + (amount * ChakraConfig.summoningChakra));
                break;

            // Both callers check the name against STATS first, so this branch is reached only for
            // a name outside that list.
            default:
                throw new WrongUsageException("Unknown stat: " + stat);
        }
    }

    /**
     * Caps the amount to invest based on the maximum for the stat.
     * Returns the maximum possible amount that can be invested without exceeding the cap.
     */
    private int capInvestAmount(ExtendedPlayer props, String stat, int amount) {
        // A configured maximum of -1 means the stat has no cap, and the full amount is returned.
        int max = StatsConfig.getMaxForStat(stat);
        if (max == -1) {
            return amount; // no cap
        }

        int current;
        switch (stat) {
            case "ninjutsu": current = props.getNinjutsu(); break;
            case "taijutsu": current = props.getTaijutsu(); break;
            case "genjutsu": current = props.getGenjutsu(); break;
            case "kenjutsu": current = props.getKenjutsu(); break;
            case "kinjutsu": current = props.getKinjutsu(); break;
            case "shurikenjutsu": current = props.getShurikenJutsu(); break;
            case "summoning": current = props.getSummoning(); break;
            case "medical": current = props.getMedical(); break;
            case "speed": current = props.getSpeedPoints(); break;
            // Example: 60 senjutsu with 2 soups at 10 each counts as 40 against the maximum.
            case "senjutsu":
                // Senjutsu includes soup counter, subtract soups
                current = props.getSenjutsu() - (props.getSageSoupCounter() * StatsConfig.senjutsuPerSoup);
                break;
            // A stat without a case here is treated as uncapped.
            default: return amount;
        }

        // Example: max 100, current 95 and a request of 10 give 5. When current is at or above the
        // max, the result is zero or negative, which callers treat as nothing to invest.
        int room = max - current;
        return Math.min(amount, room);
    }

    /**
     * Completion depends on argument position. The first offers the stat names plus two sample
     * percentage lists, the second offers "all" and some sample amounts, and the third offers
     * names from func_71213_z on the running server. Later positions get null.
     */
    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            List<String> options = new ArrayList<>(Arrays.asList(STATS));
            options.add("50%ninjutsu,50%taijutsu");
            options.add("33%ninjutsu,33%taijutsu,34%medical");
            return func_71530_a(args, options.toArray(new String[0]));
        } else if (args.length == 2) {
            return func_71530_a(args, new String[]{"all", "10", "50", "100", "1000"});
        } else if (args.length == 3) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }

    /**
     * Asks the server's func_71203_ab, through func_152596_g, about the player's func_146103_bH.
     */
    private boolean canUseCommand(EntityPlayer player, int permLevel, String commandName) {
        return MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(player.func_146103_bH());
    }
}
