/*
 * Carries the kenjutsu move settings as sixteen category names paired with MoveSettings records,
 * so a receiver can rebuild its KenjutsuConfigCache from them. fromConfig fills the two parallel
 * lists from KenjutsuConfig, toBytes writes a count followed by each name and its fields, and
 * fromBytes reads them back in exactly the same order and types. Handler resets the cache and
 * feeds each pair into updateMove. Index i of categories always describes index i of moves, and
 * every step walks the two lists by that shared index.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Config.KenjutsuConfig.MoveSettings;
import pelvaro.Mathioks.Config.KenjutsuConfigCache;

public class SyncKenjutsuConfigMessage implements IMessage {
    /**
     * Entry i names the config category whose settings sit at index i of moves; toBytes and
     * Handler both rely on this pairing, so the two lists must always grow together.
     */
    private final List<String> categories = new ArrayList<String>();
    /**
     * Filled by fromConfig on the sending side or by fromBytes on the receiving side, one entry
     * per category at the same index.
     */
    private final List<MoveSettings> moves = new ArrayList<MoveSettings>();

    /**
     * Builds a message holding every category in the array below, adding each name and its
     * KenjutsuConfig.copyMove(getMove(category)) result in the same iteration so the lists stay
     * the same length. Categories not named in the array are not sent.
     */
    public static SyncKenjutsuConfigMessage fromConfig() {
        SyncKenjutsuConfigMessage message = new SyncKenjutsuConfigMessage();
        // The wire order follows this array, and Handler applies the categories in this same
        // sequence.
        String[] categories = new String[]{
            "ability_heaven_cutter",
            "ability_moonlight",
            "ability_dance_of_the_crescent_moon",
            "ability_crescent_moon",
            "ability_flash",
            "ability_shockwave_slash",
            "ability_dash_slash",
            "ability_cleave",
            "ability_guard_break_strike",
            "ability_iaido_slash",
            "ability_rising_slash",
            "ability_crescent_cut",
            "ability_shadow_step_cut",
            "ability_whirlwind_slash",
            "ability_execution_cut",
            "ability_piercing_thrust"
        };

        for (String category : categories) {
            message.categories.add(category);
            message.moves.add(KenjutsuConfig.copyMove(KenjutsuConfig.getMove(category)));
        }

        return message;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Clears both lists first, so an instance that already holds entries ends with only what
        // this buffer contains instead of appending to it.
        categories.clear();
        moves.clear();

        // Entry count written first by toBytes; a count of 0 leaves both lists empty, and Handler
        // then only resets the cache.
        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            // For every entry the category name comes before its settings, matching toBytes.
            categories.add(ByteBufUtils.readUTF8String(buf));
            // Each field is read in the order and width toBytes writes it: ints take 4 bytes,
            // doubles 8, floats 4, booleans 1. Reading one with the wrong type or out of sequence
            // shifts every later value, so any new MoveSettings field must go in at the same
            // position here and in toBytes.
            MoveSettings move = new MoveSettings();
            move.unlockLevel = buf.readInt();
            move.chakraCost = buf.readInt();
            move.staminaCost = buf.readInt();
            move.cooldownTicks = buf.readInt();
            move.baseDamage = buf.readDouble();
            move.kenjutsuScaling = buf.readDouble();
            move.range = buf.readDouble();
            move.radius = buf.readDouble();
            move.angle = buf.readDouble();
            move.guardDamage = buf.readDouble();
            move.pvpMultiplier = buf.readDouble();
            move.pveMultiplier = buf.readDouble();
            move.knockback = buf.readDouble();
            move.launch = buf.readDouble();
            move.durationTicks = buf.readInt();
            move.width = buf.readDouble();
            move.lineWidth = buf.readDouble();
            move.coneAngle = buf.readDouble();
            move.dashDistance = buf.readDouble();
            move.teleportDistance = buf.readDouble();
            move.hitRange = buf.readDouble();
            move.projectileSpeed = buf.readDouble();
            move.projectileLifetime = buf.readInt();
            move.projectileWidth = buf.readDouble();
            move.hitCount = buf.readInt();
            move.hitInterval = buf.readInt();
            move.windupTime = buf.readInt();
            move.staggerDuration = buf.readInt();
            move.slowDuration = buf.readInt();
            move.slowStrength = buf.readInt();
            move.pullStrength = buf.readDouble();
            move.pushbackStrength = buf.readDouble();
            move.comboBonus = buf.readDouble();
            move.comboWindow = buf.readInt();
            move.particleDensity = buf.readDouble();
            // soundVolume and soundPitch are the only float fields; both sides use the float read
            // and write for them.
            move.soundVolume = buf.readFloat();
            move.soundPitch = buf.readFloat();
            move.mainTargetMultiplier = buf.readDouble();
            move.secondaryTargetMultiplier = buf.readDouble();
            move.perfectTimingMultiplier = buf.readDouble();
            move.requireSneakOrStillness = buf.readBoolean();
            move.backstabMultiplier = buf.readDouble();
            move.lowHpThreshold = buf.readDouble();
            move.finisherMultiplier = buf.readDouble();
            move.allowMobExecute = buf.readBoolean();
            move.executeParticleDensity = buf.readDouble();
            move.allowTerrainDamage = buf.readBoolean();
            move.terrainParticleDensity = buf.readDouble();
            move.searchRange = buf.readDouble();
            move.teleportBehindDistance = buf.readDouble();
            move.stepDistance = buf.readDouble();
            move.finalKnockback = buf.readDouble();
            move.finalStaggerDuration = buf.readInt();
            move.disableBlockDuration = buf.readInt();
            move.guardBreakBonusMultiplier = buf.readDouble();
            move.airComboVulnerabilityDuration = buf.readInt();
            move.airComboDamageMultiplier = buf.readDouble();
            move.pierceAmount = buf.readDouble();
            move.defenseDownDuration = buf.readInt();
            move.defenseDownAmount = buf.readDouble();
            move.slashMarkDuration = buf.readInt();
            move.miniSlashRange = buf.readDouble();
            move.miniSlashWidth = buf.readDouble();
            move.miniSlashSpeed = buf.readDouble();
            move.pierceTargets = buf.readInt();
            // The four tooltip strings follow the numeric settings and come before the has* flags;
            // toBytes sends null tooltips as empty strings, so the receiver sees "" where the
            // sender had null.
            move.tooltipRole = ByteBufUtils.readUTF8String(buf);
            move.tooltipWhat = ByteBufUtils.readUTF8String(buf);
            move.tooltipUse = ByteBufUtils.readUTF8String(buf);
            move.tooltipEffect = ByteBufUtils.readUTF8String(buf);
            // Ten has* booleans close each record, in the same sequence toBytes writes them.
            move.hasStaminaCost = buf.readBoolean();
            move.hasBaseDamage = buf.readBoolean();
            move.hasKenjutsuScaling = buf.readBoolean();
            move.hasRange = buf.readBoolean();
            move.hasRadius = buf.readBoolean();
            move.hasAngle = buf.readBoolean();
            move.hasGuardDamage = buf.readBoolean();
            move.hasKnockback = buf.readBoolean();
            move.hasLaunch = buf.readBoolean();
            move.hasDuration = buf.readBoolean();
            // Added only after every field is read, so moves gains exactly one entry for each
            // category added above.
            moves.add(move);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The size of categories serves as both the count and the loop bound; moves is read by the
        // same index, so it must hold at least as many entries.
        buf.writeInt(categories.size());
        for (int i = 0; i < categories.size(); i++) {
            ByteBufUtils.writeUTF8String(buf, categories.get(i));
            MoveSettings move = moves.get(i);
            buf.writeInt(move.unlockLevel);
            buf.writeInt(move.chakraCost);
            buf.writeInt(move.staminaCost);
            buf.writeInt(move.cooldownTicks);
            buf.writeDouble(move.baseDamage);
            buf.writeDouble(move.kenjutsuScaling);
            buf.writeDouble(move.range);
            buf.writeDouble(move.radius);
            buf.writeDouble(move.angle);
            buf.writeDouble(move.guardDamage);
            buf.writeDouble(move.pvpMultiplier);
            buf.writeDouble(move.pveMultiplier);
            buf.writeDouble(move.knockback);
            buf.writeDouble(move.launch);
            buf.writeInt(move.durationTicks);
            buf.writeDouble(move.width);
            buf.writeDouble(move.lineWidth);
            buf.writeDouble(move.coneAngle);
            buf.writeDouble(move.dashDistance);
            buf.writeDouble(move.teleportDistance);
            buf.writeDouble(move.hitRange);
            buf.writeDouble(move.projectileSpeed);
            buf.writeInt(move.projectileLifetime);
            buf.writeDouble(move.projectileWidth);
            buf.writeInt(move.hitCount);
            buf.writeInt(move.hitInterval);
            buf.writeInt(move.windupTime);
            buf.writeInt(move.staggerDuration);
            buf.writeInt(move.slowDuration);
            buf.writeInt(move.slowStrength);
            buf.writeDouble(move.pullStrength);
            buf.writeDouble(move.pushbackStrength);
            buf.writeDouble(move.comboBonus);
            buf.writeInt(move.comboWindow);
            buf.writeDouble(move.particleDensity);
            buf.writeFloat(move.soundVolume);
            buf.writeFloat(move.soundPitch);
            buf.writeDouble(move.mainTargetMultiplier);
            buf.writeDouble(move.secondaryTargetMultiplier);
            buf.writeDouble(move.perfectTimingMultiplier);
            buf.writeBoolean(move.requireSneakOrStillness);
            buf.writeDouble(move.backstabMultiplier);
            buf.writeDouble(move.lowHpThreshold);
            buf.writeDouble(move.finisherMultiplier);
            buf.writeBoolean(move.allowMobExecute);
            buf.writeDouble(move.executeParticleDensity);
            buf.writeBoolean(move.allowTerrainDamage);
            buf.writeDouble(move.terrainParticleDensity);
            buf.writeDouble(move.searchRange);
            buf.writeDouble(move.teleportBehindDistance);
            buf.writeDouble(move.stepDistance);
            buf.writeDouble(move.finalKnockback);
            buf.writeInt(move.finalStaggerDuration);
            buf.writeInt(move.disableBlockDuration);
            buf.writeDouble(move.guardBreakBonusMultiplier);
            buf.writeInt(move.airComboVulnerabilityDuration);
            buf.writeDouble(move.airComboDamageMultiplier);
            buf.writeDouble(move.pierceAmount);
            buf.writeInt(move.defenseDownDuration);
            buf.writeDouble(move.defenseDownAmount);
            buf.writeInt(move.slashMarkDuration);
            buf.writeDouble(move.miniSlashRange);
            buf.writeDouble(move.miniSlashWidth);
            buf.writeDouble(move.miniSlashSpeed);
            buf.writeInt(move.pierceTargets);
            // Each null tooltip is written as an empty string, so after a round trip these fields
            // are never null.
            ByteBufUtils.writeUTF8String(buf, move.tooltipRole == null ? "" : move.tooltipRole);
            ByteBufUtils.writeUTF8String(buf, move.tooltipWhat == null ? "" : move.tooltipWhat);
            ByteBufUtils.writeUTF8String(buf, move.tooltipUse == null ? "" : move.tooltipUse);
            ByteBufUtils.writeUTF8String(buf, move.tooltipEffect == null ? "" : move.tooltipEffect);
            // This flag order must match the has* reads at the end of fromBytes.
            buf.writeBoolean(move.hasStaminaCost);
            buf.writeBoolean(move.hasBaseDamage);
            buf.writeBoolean(move.hasKenjutsuScaling);
            buf.writeBoolean(move.hasRange);
            buf.writeBoolean(move.hasRadius);
            buf.writeBoolean(move.hasAngle);
            buf.writeBoolean(move.hasGuardDamage);
            buf.writeBoolean(move.hasKnockback);
            buf.writeBoolean(move.hasLaunch);
            buf.writeBoolean(move.hasDuration);
        }
    }

    /**
     * Applies a received message to the KenjutsuConfigCache instance returned by
     * KenjutsuConfigCache.get().
     */
    public static class Handler implements IMessageHandler<SyncKenjutsuConfigMessage, IMessage> {
        @Override
        public IMessage onMessage(SyncKenjutsuConfigMessage message, MessageContext ctx) {
            // The cache is reset once, and then each category and settings pair is passed to
            // updateMove in list order.
            KenjutsuConfigCache.get().reset();
            for (int i = 0; i < message.categories.size(); i++) {
                KenjutsuConfigCache.get().updateMove(message.categories.get(i), message.moves.get(i));
            }
            // Returning null sends no reply message.
            return null;
        }
    }
}
