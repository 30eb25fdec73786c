package pelvaro.Mathioks.TransformationsRealPackage;

import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Shared helpers: handing items to players, the PvP check between two players and the skill
 * learner that belongs to a release or clan name.
 */
public class Helper {

    /** Last PvP result per attacker/target pair, with the world tick it was taken in. */
    private static final Map<String, Long> pvpCheckTick = new HashMap<>();
    /**
     * Both maps share one key per ordered pair, so A:B and B:A are cached apart.
     */
    private static final Map<String, Boolean> pvpCheckResult = new HashMap<>();

    /**
     * Puts the stack into the player's inventory; whatever does not fit is dropped at the
     * player's feet.
     */
    public static void giveOrDropItem(EntityPlayer player, ItemStack stack) {
        // The inventory call lowers the stack's size by whatever it stores.
        player.field_71071_by.func_70441_a(stack);
        // A size of 0 means everything fit. Otherwise the same stack object is dropped with its
        // reduced size, at height 0 above the player.
        if (stack.field_77994_a > 0) {
            player.func_70099_a(stack, 0.0F);
        }
    }

    /**
     * Same as above with the stack size set to count first.
     */
    public static void giveOrDropItem(EntityPlayer player, ItemStack stack, int count) {
        // Changes the caller's stack in place. With a count of 0 or less, nothing is dropped.
        stack.field_77994_a = count;
        giveOrDropItem(player, stack);
    }

    /**
     * True when the attacker may hurt the target player (server PvP setting and teams).
     */
    public static boolean checkForPvP(EntityPlayer attacker, EntityPlayer target) {
        return attacker.func_96122_a(target);
    }

    /**
     * checkForPvP, taken at most once per attacker/target pair and world tick.
     */
    public static boolean checkForPvPCached(EntityPlayer attacker, EntityPlayer target) {
        // The attacker's UUID comes first, so a reversal of roles makes a separate entry.
        String key = attacker.func_110124_au() + ":" + target.func_110124_au();
        // Total world time: within one tick the stored result is reused, and changes to PvP or
        // teams take effect on the next tick.
        long tick = attacker.field_70170_p.func_82737_E();
        Long cachedTick = pvpCheckTick.get(key);
        // The Long is unboxed for ==, so values are compared, not objects.
        if (cachedTick != null && cachedTick == tick) {
            return pvpCheckResult.get(key);
        }
        boolean allowed = checkForPvP(attacker, target);
        // Both maps are written together, so a hit on the tick always finds a result to unbox.
        pvpCheckTick.put(key, tick);
        pvpCheckResult.put(key, allowed);
        return allowed;
    }

    /**
     * The skill learner for a release, Kekkei Genkai, clan or skill name, in any case ("Fire",
     * "fire", "yin-yang"). Clans share the learner of what they grant (Uchiha: Sharingan). Names
     * without a learner give null.
     */
    public static ItemStack getSkillLearnerByName(String name) {
        Item item;
        // name must not be null. Lower-cased and stripped of hyphens: "Yin-Yang" becomes
        // "yinyang". Spaces stay, so "eight gates" matches nothing.
        switch (name.toLowerCase().replace("-", "")) {
            case "fire": item = AddedItems.SkillLearnerFireRelease; break;
            case "water": item = AddedItems.SkillLearnerWaterRelease; break;
            case "wind": item = AddedItems.SkillLearnerWindRelease; break;
            case "earth": item = AddedItems.SkillLearnerEarthRelease; break;
            case "lightning": item = AddedItems.SkillLearnerLightningRelease; break;
            case "yin": item = AddedItems.SkillLearnerYinRelease; break;
            case "yang": item = AddedItems.SkillLearnerYangRelease; break;
            case "yinyang": item = AddedItems.SkillLearnerYinYangRelease; break;
            // Clan names give the learner of what the clan grants: senju gives Wood, yuki gives
            // Ice.
            case "wood": case "senju": item = AddedItems.SkillLearnerWoodRelease; break;
            case "lava": item = AddedItems.SkillLearnerLavaRelease; break;
            case "scorch": item = AddedItems.SkillLearnerScorchRelease; break;
            case "boil": item = AddedItems.SkillLearnerBoilRelease; break;
            case "magnet": item = AddedItems.SkillLearnerMagnetRelease; break;
            case "storm": item = AddedItems.SkillLearnerStormRelease; break;
            case "ice": case "yuki": item = AddedItems.SkillLearnerIceRelease; break;
            case "explosion": item = AddedItems.SkillLearnerExplosionRelease; break;
            case "steel": item = AddedItems.SkillLearnerSteelRelease; break;
            case "crystal": item = AddedItems.SkillLearnerCrystalRelease; break;
            case "dust": item = AddedItems.SkillLearnerDustRelease; break;
            case "paper": item = AddedItems.SkillLearnerPaperRelease; break;
            case "sharingan": case "uchiha": item = AddedItems.SkillLearnerSharingan; break;
            // Only the joined form matches, and it gives the Kagutsuchi learner.
            case "mangekyousharingan": item = AddedItems.SkillLearnerMangekyouKagutsuchi; break;
            case "rinnegan": item = AddedItems.SkillLearnerRinnegan; break;
            // Gives the unlocker item itself, not a skill learner.
            case "rinneganunlocker": item = AddedItems.RinneganUnlocker; break;
            case "byakugan": case "hyuga": item = AddedItems.SkillLearnerByakugan; break;
            case "ketsuryugan": case "chinoike": item = AddedItems.SkillLearnerKetsuryugan; break;
            case "jougan": item = AddedItems.SkillLearnerJougan; break;
            case "shikotsumyaku": case "kaguya": item = AddedItems.SkillLearnerShikotsumyaku; break;
            case "cursemark": case "jugo": item = AddedItems.SkillLearnerCurseMark; break;
            case "otsutsuki": item = AddedItems.SkillLearnerOtsutsuki; break;
            case "uzumaki": item = AddedItems.SkillLearnerUzumaki; break;
            case "nara": item = AddedItems.SkillLearnerNara; break;
            case "aburame": item = AddedItems.SkillLearnerAburame; break;
            case "inuzuka": item = AddedItems.SkillLearnerInuzuka; break;
            case "sarutobi": item = AddedItems.SkillLearnerSarutobi; break;
            case "yamanaka": item = AddedItems.SkillLearnerYamanaka; break;
            case "kurama": item = AddedItems.SkillLearnerKurama; break;
            case "tsuchigumo": item = AddedItems.SkillLearnerTsuchigumo; break;
            case "iburi": item = AddedItems.SkillLearnerIburi; break;
            case "fuma": item = AddedItems.SkillLearnerFuma; break;
            case "namikaze": item = AddedItems.SkillLearnerNamikaze; break;
            case "shirogane": item = AddedItems.SkillLearnerShirogane; break;
            case "hozuki": item = AddedItems.SkillLearnerHozuki; break;
            case "hatake": item = AddedItems.SkillLearnerHatake; break;
            case "lee": item = AddedItems.SkillLearnerLee; break;
            case "medical": item = AddedItems.SkillLearnerMedical; break;
            case "taijutsu": item = AddedItems.SkillLearnerTaijutsu; break;
            case "eightgates": item = AddedItems.SkillLearnerEightGates; break;
            case "kenjutsu": item = AddedItems.SkillLearnerKenjutsu; break;
            case "tailedbeast": item = AddedItems.SkillLearnerTailedBeasts; break;
            case "snake": item = AddedItems.SkillLearnerSnakes; break;
            case "truthseekingorbs": item = AddedItems.SkillLearnerTruthseekingOrbs; break;
            case "jashin": item = AddedItems.SkillLearnerJashin; break;
            case "matatabifire": item = AddedItems.SkillLearnerMatatabiFireRelease; break;
            default: return null;
        }
        // A null item field also gives null, so callers need only one null check.
        return item == null ? null : new ItemStack(item);
    }
}
