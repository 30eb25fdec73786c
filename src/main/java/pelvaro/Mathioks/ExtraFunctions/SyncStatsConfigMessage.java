/*
 * Copies the server's stat caps, stamina values, regeneration settings and dodge values from
 * StatsConfig into a packet, and on receipt hands them to the StatsConfigCache singleton in one
 * call. fromConfig snapshots the static values, toBytes and fromBytes move the 42 fields in one
 * fixed order, and the Handler passes them on by position. The wire layout is 29 ints and 12
 * doubles, 212 bytes, plus one length-prefixed UTF-8 string. All four places must list the fields
 * in the same sequence, since nothing in the bytes marks which value is which.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.StatsConfigCache;

public class SyncStatsConfigMessage implements IMessage {
    /**
     * Per-stat caps; this block goes on the wire first, ahead of the soup, health, implant and
     * intelligence values that follow it.
     */
    private int maxNinjutsu;
    private int maxTaijutsu;
    private int maxGenjutsu;
    private int maxKenjutsu;
    private int maxKinjutsu;
    private int maxShurikenjutsu;
    private int maxSummoning;
    private int maxSenjutsu;
    private int maxMedical;
    private int maxSpeed;
    private int maxSageSoupCounter;
    private int senjutsuPerSoup;
    private int baseHealthCap;
    private int maxTailedBeastHealthBonus;
    private int maxOtsutsukiHealthBonus;
    private int otsutsukiSelfImplant;
    private int otsutsukiImplantHP;
    private int maxIntelligence;
    /**
     * Kept as the raw text from StatsConfig.getIntelligencePerWMRaw rather than a parsed value,
     * and it is the only variable-length field in the packet.
     */
    private String intelligencePerWM;
    /**
     * Per-stat stamina values. The order here (Kinjutsu, Senjutsu, Shurikenjutsu, Summoning)
     * differs from the cap block (Kinjutsu, Shurikenjutsu, Summoning, Senjutsu), so copy sequences
     * from the serializers, not from another block.
     */
    private int staminaNinjutsu;
    private int staminaTaijutsu;
    private int staminaGenjutsu;
    private int staminaKenjutsu;
    private int staminaKinjutsu;
    private int staminaSenjutsu;
    private int staminaShurikenjutsu;
    private int staminaSummoning;
    private int staminaMedical;
    private int staminaSpeed;
    /**
     * The one double inside the stamina block, so the layout goes int, double, int here;
     * reordering these two shifts every later read.
     */
    private double staminaRegenPercent;
    private int staminaRegenInterval;
    /**
     * Per-stat dodge values, all doubles, followed by maxDodgeChance as the last field on the
     * wire.
     */
    private double dodgeNinjutsu;
    private double dodgeTaijutsu;
    private double dodgeGenjutsu;
    private double dodgeKenjutsu;
    private double dodgeKinjutsu;
    private double dodgeSenjutsu;
    private double dodgeShurikenjutsu;
    private double dodgeSummoning;
    private double dodgeMedical;
    private double dodgeSpeed;
    private double maxDodgeChance;

    /**
     * Reads StatsConfig once, so a message reflects the config at creation time; after a reload, a
     * new message must be built to send the new values.
     */
    public static SyncStatsConfigMessage fromConfig() {
        SyncStatsConfigMessage msg = new SyncStatsConfigMessage();
        msg.maxNinjutsu = StatsConfig.maxNinjutsu;
        msg.maxTaijutsu = StatsConfig.maxTaijutsu;
        msg.maxGenjutsu = StatsConfig.maxGenjutsu;
        msg.maxKenjutsu = StatsConfig.maxKenjutsu;
        msg.maxKinjutsu = StatsConfig.maxKinjutsu;
        msg.maxShurikenjutsu = StatsConfig.maxShurikenjutsu;
        msg.maxSummoning = StatsConfig.maxSummoning;
        msg.maxSenjutsu = StatsConfig.maxSenjutsu;
        msg.maxMedical = StatsConfig.maxMedical;
        msg.maxSpeed = StatsConfig.maxSpeed;
        msg.maxSageSoupCounter = StatsConfig.maxSageSoupCounter;
        msg.senjutsuPerSoup = StatsConfig.senjutsuPerSoup;
        msg.baseHealthCap = StatsConfig.baseHealthCap;
        msg.maxTailedBeastHealthBonus = StatsConfig.maxTailedBeastHealthBonus;
        msg.maxOtsutsukiHealthBonus = StatsConfig.maxOtsutsukiHealthBonus;
        msg.otsutsukiSelfImplant = StatsConfig.otsutsukiSelfImplant;
        msg.otsutsukiImplantHP = StatsConfig.otsutsukiImplantHP;
        msg.maxIntelligence = StatsConfig.maxIntelligence;
        msg.intelligencePerWM = StatsConfig.getIntelligencePerWMRaw();
        msg.staminaNinjutsu = StatsConfig.staminaNinjutsu;
        msg.staminaTaijutsu = StatsConfig.staminaTaijutsu;
        msg.staminaGenjutsu = StatsConfig.staminaGenjutsu;
        msg.staminaKenjutsu = StatsConfig.staminaKenjutsu;
        msg.staminaKinjutsu = StatsConfig.staminaKinjutsu;
        msg.staminaSenjutsu = StatsConfig.staminaSenjutsu;
        msg.staminaShurikenjutsu = StatsConfig.staminaShurikenjutsu;
        msg.staminaSummoning = StatsConfig.staminaSummoning;
        msg.staminaMedical = StatsConfig.staminaMedical;
        msg.staminaSpeed = StatsConfig.staminaSpeed;
        msg.staminaRegenPercent = StatsConfig.staminaRegenPercent;
        msg.staminaRegenInterval = StatsConfig.staminaRegenInterval;
        msg.dodgeNinjutsu = StatsConfig.dodgeNinjutsu;
        msg.dodgeTaijutsu = StatsConfig.dodgeTaijutsu;
        msg.dodgeGenjutsu = StatsConfig.dodgeGenjutsu;
        msg.dodgeKenjutsu = StatsConfig.dodgeKenjutsu;
        msg.dodgeKinjutsu = StatsConfig.dodgeKinjutsu;
        msg.dodgeSenjutsu = StatsConfig.dodgeSenjutsu;
        msg.dodgeShurikenjutsu = StatsConfig.dodgeShurikenjutsu;
        msg.dodgeSummoning = StatsConfig.dodgeSummoning;
        msg.dodgeMedical = StatsConfig.dodgeMedical;
        msg.dodgeSpeed = StatsConfig.dodgeSpeed;
        msg.maxDodgeChance = StatsConfig.maxDodgeChance;
        return msg;
    }

    /**
     * The network layer creates incoming messages through this no-argument constructor before
     * calling fromBytes, so it must stay public.
     */
    public SyncStatsConfigMessage() {
    }

    /**
     * Reads must mirror toBytes exactly. ByteBuf reads are positional with no field tags, so a
     * missing, extra or swapped read corrupts every later value or runs past the end of the
     * buffer.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        this.maxNinjutsu = buf.readInt();
        this.maxTaijutsu = buf.readInt();
        this.maxGenjutsu = buf.readInt();
        this.maxKenjutsu = buf.readInt();
        this.maxKinjutsu = buf.readInt();
        this.maxShurikenjutsu = buf.readInt();
        this.maxSummoning = buf.readInt();
        this.maxSenjutsu = buf.readInt();
        this.maxMedical = buf.readInt();
        this.maxSpeed = buf.readInt();
        this.maxSageSoupCounter = buf.readInt();
        this.senjutsuPerSoup = buf.readInt();
        this.baseHealthCap = buf.readInt();
        this.maxTailedBeastHealthBonus = buf.readInt();
        this.maxOtsutsukiHealthBonus = buf.readInt();
        this.otsutsukiSelfImplant = buf.readInt();
        this.otsutsukiImplantHP = buf.readInt();
        this.maxIntelligence = buf.readInt();
        // ByteBufUtils reads a varint length and then that many UTF-8 bytes, matching
        // writeUTF8String in toBytes.
        this.intelligencePerWM = ByteBufUtils.readUTF8String(buf);
        this.staminaNinjutsu = buf.readInt();
        this.staminaTaijutsu = buf.readInt();
        this.staminaGenjutsu = buf.readInt();
        this.staminaKenjutsu = buf.readInt();
        this.staminaKinjutsu = buf.readInt();
        this.staminaSenjutsu = buf.readInt();
        this.staminaShurikenjutsu = buf.readInt();
        this.staminaSummoning = buf.readInt();
        this.staminaMedical = buf.readInt();
        this.staminaSpeed = buf.readInt();
        // A readDouble here where toBytes wrote an int, or the reverse, would shift every later
        // field by four bytes.
        this.staminaRegenPercent = buf.readDouble();
        this.staminaRegenInterval = buf.readInt();
        this.dodgeNinjutsu = buf.readDouble();
        this.dodgeTaijutsu = buf.readDouble();
        this.dodgeGenjutsu = buf.readDouble();
        this.dodgeKenjutsu = buf.readDouble();
        this.dodgeKinjutsu = buf.readDouble();
        this.dodgeSenjutsu = buf.readDouble();
        this.dodgeShurikenjutsu = buf.readDouble();
        this.dodgeSummoning = buf.readDouble();
        this.dodgeMedical = buf.readDouble();
        this.dodgeSpeed = buf.readDouble();
        this.maxDodgeChance = buf.readDouble();
    }

    /**
     * Writes in the order fromBytes reads. Any field added here needs a matching read, a matching
     * copy in fromConfig and a matching argument in the Handler.
     */
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.maxNinjutsu);
        buf.writeInt(this.maxTaijutsu);
        buf.writeInt(this.maxGenjutsu);
        buf.writeInt(this.maxKenjutsu);
        buf.writeInt(this.maxKinjutsu);
        buf.writeInt(this.maxShurikenjutsu);
        buf.writeInt(this.maxSummoning);
        buf.writeInt(this.maxSenjutsu);
        buf.writeInt(this.maxMedical);
        buf.writeInt(this.maxSpeed);
        buf.writeInt(this.maxSageSoupCounter);
        buf.writeInt(this.senjutsuPerSoup);
        buf.writeInt(this.baseHealthCap);
        buf.writeInt(this.maxTailedBeastHealthBonus);
        buf.writeInt(this.maxOtsutsukiHealthBonus);
        buf.writeInt(this.otsutsukiSelfImplant);
        buf.writeInt(this.otsutsukiImplantHP);
        buf.writeInt(this.maxIntelligence);
        // The string's length prefix makes every field after it start at a position that depends
        // on the text's length.
        ByteBufUtils.writeUTF8String(buf, this.intelligencePerWM);
        buf.writeInt(this.staminaNinjutsu);
        buf.writeInt(this.staminaTaijutsu);
        buf.writeInt(this.staminaGenjutsu);
        buf.writeInt(this.staminaKenjutsu);
        buf.writeInt(this.staminaKinjutsu);
        buf.writeInt(this.staminaSenjutsu);
        buf.writeInt(this.staminaShurikenjutsu);
        buf.writeInt(this.staminaSummoning);
        buf.writeInt(this.staminaMedical);
        buf.writeInt(this.staminaSpeed);
        buf.writeDouble(this.staminaRegenPercent);
        buf.writeInt(this.staminaRegenInterval);
        buf.writeDouble(this.dodgeNinjutsu);
        buf.writeDouble(this.dodgeTaijutsu);
        buf.writeDouble(this.dodgeGenjutsu);
        buf.writeDouble(this.dodgeKenjutsu);
        buf.writeDouble(this.dodgeKinjutsu);
        buf.writeDouble(this.dodgeSenjutsu);
        buf.writeDouble(this.dodgeShurikenjutsu);
        buf.writeDouble(this.dodgeSummoning);
        buf.writeDouble(this.dodgeMedical);
        buf.writeDouble(this.dodgeSpeed);
        buf.writeDouble(this.maxDodgeChance);
    }

    /**
     * Static nested class, so the network layer can instantiate it without an enclosing message
     * instance.
     */
    public static class Handler implements IMessageHandler<SyncStatsConfigMessage, IMessage> {
        @Override
        public IMessage onMessage(SyncStatsConfigMessage msg, MessageContext ctx) {
            // Arguments are positional and most share a type, so the compiler cannot catch two
            // swapped ints or doubles; keep this list in the order of the updateFromPacket
            // parameters.
            StatsConfigCache.get().updateFromPacket(
                msg.maxNinjutsu,
                msg.maxTaijutsu,
                msg.maxGenjutsu,
                msg.maxKenjutsu,
                msg.maxKinjutsu,
                msg.maxShurikenjutsu,
                msg.maxSummoning,
                msg.maxSenjutsu,
                msg.maxMedical,
                msg.maxSpeed,
                msg.maxSageSoupCounter,
                msg.senjutsuPerSoup,
                msg.baseHealthCap,
                msg.maxTailedBeastHealthBonus,
                msg.maxOtsutsukiHealthBonus,
                msg.otsutsukiSelfImplant,
                msg.otsutsukiImplantHP,
                msg.maxIntelligence,
                msg.intelligencePerWM,
                msg.staminaNinjutsu,
                msg.staminaTaijutsu,
                msg.staminaGenjutsu,
                msg.staminaKenjutsu,
                msg.staminaKinjutsu,
                msg.staminaSenjutsu,
                msg.staminaShurikenjutsu,
                msg.staminaSummoning,
                msg.staminaMedical,
                msg.staminaSpeed,
                msg.staminaRegenPercent,
                msg.staminaRegenInterval,
                msg.dodgeNinjutsu,
                msg.dodgeTaijutsu,
                msg.dodgeGenjutsu,
                msg.dodgeKenjutsu,
                msg.dodgeKinjutsu,
                msg.dodgeSenjutsu,
                msg.dodgeShurikenjutsu,
                msg.dodgeSummoning,
                msg.dodgeMedical,
                msg.dodgeSpeed,
                msg.maxDodgeChance
            );
            // Returning null sends no reply to the sender.
            return null;
        }
    }
}
