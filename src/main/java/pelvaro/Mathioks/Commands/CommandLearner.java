/*
 * Hands out SkillLearner items for release and clan names, mapping each name with
 * Helper.getSkillLearnerByName and delivering it with Helper.giveOrDropItem. func_71515_b takes
 * exactly two arguments and gets the target player from the second. The first argument picks the
 * mode: "all" walks ALL_RELEASES_AND_CLANS, "known" walks the player's known releases and clans
 * from ExtendedPlayer, and anything else is treated as one name. Unmapped names are skipped
 * quietly in the bulk modes but raise WrongUsageException for a single name.
 */
package pelvaro.Mathioks.Commands;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class CommandLearner extends CommandBase {

    /**
     * Fixed source for both the "all" mode and the first-argument candidates; an entry Helper
     * cannot map is skipped silently by giveAllSkillLearners.
     */
    private static final String[] ALL_RELEASES_AND_CLANS = {
            "Fire", "Water", "Wind", "Earth", "Lightning", "Yin", "Yang", "YinYang", "Wood", "Lava", "Scorch", "Boil",
            "Magnet", "Storm", "Ice", "Explosion", "Steel", "Crystal", "Dust", "Paper", "Uzumaki", "Sharingan",
            "Byakugan", "Nara", "Aburame", "Inuzuka", "Sarutobi", "Yamanaka", "Kurama", "Tsuchigumo", "Iburi",
            "Fuma", "Chinoike", "Rinnegan", "MangekyouSharingan", "Medical", "Taijutsu", "EightGates", "Kenjutsu",
            "RinneganUnlocker", "TailedBeast", "Snake", "TruthseekingOrbs", "Jashin", "Namikaze", "Shikotsumyaku",
            "CurseMark", "MatatabiFire", "Jougan", "Shirogane", "Otsutsuki", "Hozuki", "Hatake"
    };

    @Override
    public String func_71517_b() {
        return "learner";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/learner <release/all/known> <player>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length != 2) {
            throw new WrongUsageException("Incorrect number of arguments. Usage: " + this.func_71518_a(sender));
        }

        EntityPlayerMP player = func_82359_c(sender, args[1]);
        ExtendedPlayer props = ExtendedPlayer.get(player);

        // The keyword match ignores case, but the default branch passes args[0] unchanged, so name
        // matching is left to Helper.getSkillLearnerByName. Because the keywords are tested first,
        // no release or clan can be requested under the names all or known.
        switch (args[0].toLowerCase()) {
            case "all":
                giveAllSkillLearners(player);
                break;
            case "known":
                giveKnownSkillLearners(player, props);
                break;
            default:
                giveSpecificSkillLearner(player, args[0]);
                break;
        }
    }

    private void giveAllSkillLearners(EntityPlayerMP player) {
        for (String releaseOrClan : ALL_RELEASES_AND_CLANS) {
            ItemStack skillLearner = this.getSkillLearnerForRelease(releaseOrClan);
            if (skillLearner != null) {
                Helper.giveOrDropItem(player, skillLearner);
            }
        }
    }

    /**
     * Releases are given before clans. Nothing removes duplicates, so a name in both lists yields
     * two items, and empty lists give nothing.
     */
    private void giveKnownSkillLearners(EntityPlayerMP player, ExtendedPlayer props) {
        List<String> knownReleases = props.getKnownReleases(props);
        List<String> knownClans = props.getKnownClans();

        for (String release : knownReleases) {
            ItemStack skillLearner = this.getSkillLearnerForRelease(release);
            if (skillLearner != null) {
                Helper.giveOrDropItem(player, skillLearner);
            }
        }

        for (String clan : knownClans) {
            ItemStack skillLearner = this.getSkillLearnerForRelease(clan);
            if (skillLearner != null) {
                Helper.giveOrDropItem(player, skillLearner);
            }
        }
    }

    /**
     * Unlike the bulk modes, an unmapped name here aborts with WrongUsageException instead of
     * being skipped.
     */
    private void giveSpecificSkillLearner(EntityPlayerMP player, String release) {
        ItemStack skillLearner = this.getSkillLearnerForRelease(release);
        if (skillLearner != null) {
            Helper.giveOrDropItem(player, skillLearner);
        } else {
            throw new WrongUsageException("Release or clan '" + release + "' not found.");
        }
    }

    private ItemStack getSkillLearnerForRelease(String release) {
        // Using helper to map a release/clan name to its SkillLearner item.
        return Helper.getSkillLearnerByName(release);
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // The first position offers the two keywords plus every ALL_RELEASES_AND_CLANS entry in
        // lower case, the second offers names from getPlayers, and later positions get null.
        if (args.length == 1) {
            List<String> options = new ArrayList<>();
            options.add("all");
            options.add("known");
            for (String releaseOrClan : ALL_RELEASES_AND_CLANS) {
                options.add(releaseOrClan.toLowerCase());
            }
            return func_71530_a(args, options.toArray(new String[0]));
        } else if (args.length == 2) {
            return func_71530_a(args, this.getPlayers());
        }
        return null;
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
