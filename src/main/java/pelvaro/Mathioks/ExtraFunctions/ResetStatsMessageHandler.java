/*
 * Handles a stat reset on the server for the sending player. If at least one reset point remains,
 * it adds the ten discipline totals (senjutsu only beyond its soup share) to the unspent skill
 * points and spends one reset point. It then zeroes the disciplines and eight-gates stage, sets
 * health to 20 and keeps the soup senjutsu. Finally it recomputes and refills both chakra pools
 * and sends health and extended-data sync packets back to the player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import pelvaro.Mathioks.Config.ResetConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.SyncExtendedPlayerData;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;

import net.minecraft.entity.player.EntityPlayerMP;

public class ResetStatsMessageHandler implements IMessageHandler<ResetStatsMessage, IMessage> {

    @Override
    public IMessage onMessage(ResetStatsMessage message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Missing extended data or a reset count of zero or below ends the request with no change
        // and no reply.
        if (props == null || props.getResetPoints() <= 0) {
            return null;
        }

        int taijutsuPoints = props.getTaijutsu();
        int kenjutsuPoints = props.getKenjutsu();
        int speedPoints = props.getSpeedPoints();
        int medicalPoints = props.getMedical();
        int kinjutsuPoints = props.getKinjutsu();
        int ninjutsuPoints = props.getNinjutsu();
        int shurikenjutsuPoints = props.getShurikenJutsu();
        int summoningPoints = props.getSummoning();
        int genjutsuPoints = props.getGenjutsu();
        int totalSenjutsuPoints = props.getSenjutsu();

        // Calculate points given by soups
        int sageSoupPoints = Math.min(props.getSageSoupCounter() * StatsConfig.senjutsuPerSoup, totalSenjutsuPoints);
        // The soup share is capped at the senjutsu total. For example, 3 soups at 5 each give 15,
        // which against a total of 20 leaves 5 refundable, and against a total of 10 gives 10 soup
        // points and 0 refundable.
        int refundableSenjutsuPoints = totalSenjutsuPoints - sageSoupPoints;

        // Prevent refunding negative senjutsu points
        refundableSenjutsuPoints = Math.max(refundableSenjutsuPoints, 0);

        // Health and the eight-gates stage are cleared below but add nothing to this sum.
        int totalRefundPoints = taijutsuPoints + kenjutsuPoints + speedPoints + medicalPoints + kinjutsuPoints
                + ninjutsuPoints + shurikenjutsuPoints + summoningPoints + genjutsuPoints + refundableSenjutsuPoints;

        // The refund adds to points already unspent rather than replacing them.
        int newSkillPoints = props.getSkillPoints() + totalRefundPoints;
        props.setSkillPoints(newSkillPoints);

        // Decrement Reset Points by 1 using the getter and setter
        props.setResetPoints(props.getResetPoints() - 1);

        // Reset all stats
        props.setTaijutsu(0);
        props.setKenjutsu(0);
        props.setSpeedPoints(0);
        props.setHealth(20);

        props.setMedical(0);
        props.setKinjutsu(0);
        props.setNinjutsu(0);
        props.setShurikenJutsu(0);
        props.setSummoning(0);
        props.setGenjutsu(0);
        props.setEightGatesStage(0);
        // Senjutsu is set back to the soup share, so a reset never removes what soups granted.
        props.setSenjutsu(sageSoupPoints);
        props.recalculateMaxSenChakra();

        // Conditionally reset Chakra Fruit Bonus
        if (!ResetConfig.keepChakraFruitBonus) {
            props.setChakraFruitBonus(0);
        }
        // This runs after the fruit-bonus choice, so the recalculation sees the final bonus and
        // cleared stats.
        props.recalculateMaxChakra();

        // Both pools are filled to their new maxima, so a reset leaves the player at full chakra
        // and sen-chakra.
        props.setCurrentChakra(props.getMaxChakra());
        props.setCurrentSenChakra(props.getMaxSenChakra());

        PacketDispatcher.sendTo(new SyncHealthMessage(player), player);
        PacketDispatcher.sendTo(new SyncExtendedPlayerData(props), player);
        // Returning null sends no reply through the handler, since the sync packets above are sent
        // directly.
        return null;
    }
}
