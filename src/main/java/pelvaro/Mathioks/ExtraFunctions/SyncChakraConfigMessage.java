/*
 * Carries the ten chakra cost settings from the static ChakraConfig fields to the receiving side,
 * where the nested Handler hands them to the ChakraConfigCache singleton. fromConfig takes a
 * snapshot of the current values, toBytes writes them as ten ints and fromBytes reads them back in
 * the same order. Because the wire format has no field tags, the field list, both serialization
 * methods and the handler's argument list must stay in step.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.ChakraConfigCache;

public class SyncChakraConfigMessage implements IMessage {

    private int ninjutsu;
    private int genjutsu;
    private int taijutsu;
    private int kenjutsu;
    private int kinjutsu;
    private int senjutsu;
    private int shurikenjutsu;
    private int summoning;
    private int medical;
    private int senjutsuSenChakra;
    /**
     * Empty instance that the network layer fills through fromBytes before the handler runs.
     */
    public SyncChakraConfigMessage() {}

    /**
     * Copies the config values at call time, so a config change made after the message is built is
     * not carried by it.
     */
    public static SyncChakraConfigMessage fromConfig() {
        SyncChakraConfigMessage msg = new SyncChakraConfigMessage();
        msg.ninjutsu = ChakraConfig.ninjutsuChakra;
        msg.genjutsu = ChakraConfig.genjutsuChakra;
        msg.taijutsu = ChakraConfig.taijutsuChakra;
        msg.kenjutsu = ChakraConfig.kenjutsuChakra;
        msg.kinjutsu = ChakraConfig.kinjutsuChakra;
        msg.senjutsu = ChakraConfig.senjutsuChakra;
        msg.shurikenjutsu = ChakraConfig.shurikenjutsuChakra;
        msg.summoning = ChakraConfig.summoningChakra;
        msg.medical = ChakraConfig.medicalChakra;
        msg.senjutsuSenChakra = ChakraConfig.senjutsuSenChakra;
        return msg;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads must follow the exact order of toBytes; one slip shifts every later value into the
        // wrong field.
        ninjutsu = buf.readInt();
        genjutsu = buf.readInt();
        taijutsu = buf.readInt();
        kenjutsu = buf.readInt();
        kinjutsu = buf.readInt();
        senjutsu = buf.readInt();
        shurikenjutsu = buf.readInt();
        summoning = buf.readInt();
        medical = buf.readInt();
        senjutsuSenChakra = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Each message body is exactly 40 bytes, ten 4-byte ints.
        buf.writeInt(ninjutsu);
        buf.writeInt(genjutsu);
        buf.writeInt(taijutsu);
        buf.writeInt(kenjutsu);
        buf.writeInt(kinjutsu);
        buf.writeInt(senjutsu);
        buf.writeInt(shurikenjutsu);
        buf.writeInt(summoning);
        buf.writeInt(medical);
        buf.writeInt(senjutsuSenChakra);
    }

    public static class Handler implements IMessageHandler<SyncChakraConfigMessage, IMessage> {

        @Override
        public IMessage onMessage(SyncChakraConfigMessage message, MessageContext ctx) {
            // All ten arguments are ints, so the compiler cannot catch two swapped values; this
            // order must match the parameters of updateFromPacket.
            ChakraConfigCache.get().updateFromPacket(message.ninjutsu, message.genjutsu, message.taijutsu, message.kenjutsu, message.kinjutsu, message.senjutsu,
                    message.shurikenjutsu, message.summoning, message.medical, message.senjutsuSenChakra
            );
            // Returning null sends no reply message.
            return null;
        }

    }

}
