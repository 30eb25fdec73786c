/*
 * Snapshots every recipe toggle from the static CraftingConfig into a message, serializes the
 * snapshot as a fixed run of booleans, and on receipt copies the values back into CraftingConfig
 * before rebuilding recipes. fromConfig fills the fields, toBytes writes them, fromBytes reads
 * them into a new instance, and Handler.onMessage writes them over the receiver's statics. The
 * wire carries no names and no count, so position alone decides which toggle a byte sets. The copy
 * lists in fromConfig and onMessage must cover every field, and the lists in toBytes and fromBytes
 * must also keep one order.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.Config.CraftingConfig;
import pelvaro.Mathioks.RecipeLoader;

/**
 * Carries the state of every item-recipe toggle in {@link CraftingConfig},
 * including {@link CraftingConfig#suppressVanillaSwordRecipes}. The receiving
 * side overwrites its local toggles with these values and reloads its recipes.
 */
public class SyncCraftingConfigMessage implements IMessage
{
    /**
     * Each field holds the toggle copied from the CraftingConfig static of the same name, so
     * toBytes sends the values as they were when fromConfig ran, not the config's current ones.
     */
    private boolean dnaCombination;

    /**
     * The jpToken, xpToken and spToken groups each hold three forward toggles and their three
     * Reverse partners, always handled in the order 5, 10, 50, then the Reverse trio.
     */
    private boolean jpToken5;
    private boolean jpToken10;
    private boolean jpToken50;
    private boolean jpToken5Reverse;
    private boolean jpToken10Reverse;
    private boolean jpToken50Reverse;

    private boolean xpToken5;
    private boolean xpToken10;
    private boolean xpToken50;
    private boolean xpToken5Reverse;
    private boolean xpToken10Reverse;
    private boolean xpToken50Reverse;

    private boolean spToken5;
    private boolean spToken10;
    private boolean spToken50;
    private boolean spToken5Reverse;
    private boolean spToken10Reverse;
    private boolean spToken50Reverse;

    /**
     * The four ryo toggles come before their four Reverse partners in every copy list and on the
     * wire.
     */
    private boolean ryoSilver;
    private boolean ryoGold;
    private boolean ryoDiamond;
    private boolean ryoEmerald;
    private boolean ryoSilverReverse;
    private boolean ryoGoldReverse;
    private boolean ryoDiamondReverse;
    private boolean ryoEmeraldReverse;

    private boolean brewerySummonJutsu;
    private boolean yeastFromRedMushroom;
    private boolean yeastFromBrownMushroom;
    private boolean unfermentedBrew;

    /**
     * easterSummon precedes the six egg colour toggles in each of the four copy lists.
     */
    private boolean easterSummon;
    private boolean easterEggBlue;
    private boolean easterEggGreen;
    private boolean easterEggOrange;
    private boolean easterEggPurple;
    private boolean easterEggRed;
    private boolean easterEggYellow;

    private boolean halfLiterOfBeer;
    private boolean chakraRestoreItem;

    private boolean kunai;
    private boolean shurikenFuma;
    private boolean shurikenSmall;
    private boolean senbon;
    private boolean paperBomb;
    private boolean kunaiBomb;
    private boolean smokeBomb;
    private boolean poisonBomb;

    // Tool-type katana toggles.
    private boolean trainingKatana;
    private boolean woodKatana;
    private boolean ironKatana;
    private boolean goldKatana;
    private boolean diamondKatana;
    private boolean emeraldKatana;
    private boolean weakKatana;
    private boolean stoneTanto;
    private boolean tanto;
    private boolean defaultKatana;
    private boolean nihonto;
    private boolean blackKatana;
    private boolean whiteKatana;
    private boolean uchigatana;
    private boolean sawbladeKatana;
    private boolean cleaver;

    /**
     * Handled last everywhere, so it fills the final payload byte; a new toggle added after it
     * must be appended at that same spot in all four lists.
     */
    private boolean suppressVanillaSwordRecipes;

    /**
     * The network layer creates the message through this constructor and then calls fromBytes, so
     * every field stays false until that read fills it.
     */
    public SyncCraftingConfigMessage() {}

    /**
     * Reads the static toggles at call time and returns a new message holding them; nothing links
     * the message back to CraftingConfig afterward, so a later config change needs another
     * fromConfig call before it can be sent.
     */
    public static SyncCraftingConfigMessage fromConfig()
    {
        SyncCraftingConfigMessage m = new SyncCraftingConfigMessage();
        // These are plain boolean copies, so their order here has no effect; what matters is that
        // every field is assigned, since a skipped one would be sent as false.
        m.dnaCombination = CraftingConfig.dnaCombination;

        m.jpToken5 = CraftingConfig.jpToken5;
        m.jpToken10 = CraftingConfig.jpToken10;
        m.jpToken50 = CraftingConfig.jpToken50;
        m.jpToken5Reverse = CraftingConfig.jpToken5Reverse;
        m.jpToken10Reverse = CraftingConfig.jpToken10Reverse;
        m.jpToken50Reverse = CraftingConfig.jpToken50Reverse;

        m.xpToken5 = CraftingConfig.xpToken5;
        m.xpToken10 = CraftingConfig.xpToken10;
        m.xpToken50 = CraftingConfig.xpToken50;
        m.xpToken5Reverse = CraftingConfig.xpToken5Reverse;
        m.xpToken10Reverse = CraftingConfig.xpToken10Reverse;
        m.xpToken50Reverse = CraftingConfig.xpToken50Reverse;

        m.spToken5 = CraftingConfig.spToken5;
        m.spToken10 = CraftingConfig.spToken10;
        m.spToken50 = CraftingConfig.spToken50;
        m.spToken5Reverse = CraftingConfig.spToken5Reverse;
        m.spToken10Reverse = CraftingConfig.spToken10Reverse;
        m.spToken50Reverse = CraftingConfig.spToken50Reverse;

        m.ryoSilver = CraftingConfig.ryoSilver;
        m.ryoGold = CraftingConfig.ryoGold;
        m.ryoDiamond = CraftingConfig.ryoDiamond;
        m.ryoEmerald = CraftingConfig.ryoEmerald;
        m.ryoSilverReverse = CraftingConfig.ryoSilverReverse;
        m.ryoGoldReverse = CraftingConfig.ryoGoldReverse;
        m.ryoDiamondReverse = CraftingConfig.ryoDiamondReverse;
        m.ryoEmeraldReverse = CraftingConfig.ryoEmeraldReverse;

        m.brewerySummonJutsu = CraftingConfig.brewerySummonJutsu;
        m.yeastFromRedMushroom = CraftingConfig.yeastFromRedMushroom;
        m.yeastFromBrownMushroom = CraftingConfig.yeastFromBrownMushroom;
        m.unfermentedBrew = CraftingConfig.unfermentedBrew;

        m.easterSummon = CraftingConfig.easterSummon;
        m.easterEggBlue = CraftingConfig.easterEggBlue;
        m.easterEggGreen = CraftingConfig.easterEggGreen;
        m.easterEggOrange = CraftingConfig.easterEggOrange;
        m.easterEggPurple = CraftingConfig.easterEggPurple;
        m.easterEggRed = CraftingConfig.easterEggRed;
        m.easterEggYellow = CraftingConfig.easterEggYellow;

        m.halfLiterOfBeer = CraftingConfig.halfLiterOfBeer;
        m.chakraRestoreItem = CraftingConfig.chakraRestoreItem;

        m.kunai = CraftingConfig.kunai;
        m.shurikenFuma = CraftingConfig.shurikenFuma;
        m.shurikenSmall = CraftingConfig.shurikenSmall;
        m.senbon = CraftingConfig.senbon;
        m.paperBomb = CraftingConfig.paperBomb;
        m.kunaiBomb = CraftingConfig.kunaiBomb;
        m.smokeBomb = CraftingConfig.smokeBomb;
        m.poisonBomb = CraftingConfig.poisonBomb;

        m.trainingKatana = CraftingConfig.trainingKatana;
        m.woodKatana = CraftingConfig.woodKatana;
        m.ironKatana = CraftingConfig.ironKatana;
        m.goldKatana = CraftingConfig.goldKatana;
        m.diamondKatana = CraftingConfig.diamondKatana;
        m.emeraldKatana = CraftingConfig.emeraldKatana;
        m.weakKatana = CraftingConfig.weakKatana;
        m.stoneTanto = CraftingConfig.stoneTanto;
        m.tanto = CraftingConfig.tanto;
        m.defaultKatana = CraftingConfig.defaultKatana;
        m.nihonto = CraftingConfig.nihonto;
        m.blackKatana = CraftingConfig.blackKatana;
        m.whiteKatana = CraftingConfig.whiteKatana;
        m.uchigatana = CraftingConfig.uchigatana;
        m.sawbladeKatana = CraftingConfig.sawbladeKatana;
        m.cleaver = CraftingConfig.cleaver;

        m.suppressVanillaSwordRecipes = CraftingConfig.suppressVanillaSwordRecipes;
        return m;
    }

    /**
     * Writes each toggle as one byte (Netty stores true as 1 and false as 0), 65 bytes in all, in
     * an order that fromBytes must mirror exactly. For example, swapping only the kunai and senbon
     * writes here would make the receiver enable the senbon recipe whenever kunai is on.
     */
    @Override
    public void toBytes(ByteBuf buf)
    {
        // Byte 0 of the payload; each later toggle's byte index equals the number of writes before
        // it, so inserting a write anywhere shifts every toggle after it.
        buf.writeBoolean(this.dnaCombination);

        buf.writeBoolean(this.jpToken5);
        buf.writeBoolean(this.jpToken10);
        buf.writeBoolean(this.jpToken50);
        buf.writeBoolean(this.jpToken5Reverse);
        buf.writeBoolean(this.jpToken10Reverse);
        buf.writeBoolean(this.jpToken50Reverse);

        buf.writeBoolean(this.xpToken5);
        buf.writeBoolean(this.xpToken10);
        buf.writeBoolean(this.xpToken50);
        buf.writeBoolean(this.xpToken5Reverse);
        buf.writeBoolean(this.xpToken10Reverse);
        buf.writeBoolean(this.xpToken50Reverse);

        buf.writeBoolean(this.spToken5);
        buf.writeBoolean(this.spToken10);
        buf.writeBoolean(this.spToken50);
        buf.writeBoolean(this.spToken5Reverse);
        buf.writeBoolean(this.spToken10Reverse);
        buf.writeBoolean(this.spToken50Reverse);

        buf.writeBoolean(this.ryoSilver);
        buf.writeBoolean(this.ryoGold);
        buf.writeBoolean(this.ryoDiamond);
        buf.writeBoolean(this.ryoEmerald);
        buf.writeBoolean(this.ryoSilverReverse);
        buf.writeBoolean(this.ryoGoldReverse);
        buf.writeBoolean(this.ryoDiamondReverse);
        buf.writeBoolean(this.ryoEmeraldReverse);

        buf.writeBoolean(this.brewerySummonJutsu);
        buf.writeBoolean(this.yeastFromRedMushroom);
        buf.writeBoolean(this.yeastFromBrownMushroom);
        buf.writeBoolean(this.unfermentedBrew);

        buf.writeBoolean(this.easterSummon);
        buf.writeBoolean(this.easterEggBlue);
        buf.writeBoolean(this.easterEggGreen);
        buf.writeBoolean(this.easterEggOrange);
        buf.writeBoolean(this.easterEggPurple);
        buf.writeBoolean(this.easterEggRed);
        buf.writeBoolean(this.easterEggYellow);

        buf.writeBoolean(this.halfLiterOfBeer);
        buf.writeBoolean(this.chakraRestoreItem);

        buf.writeBoolean(this.kunai);
        buf.writeBoolean(this.shurikenFuma);
        buf.writeBoolean(this.shurikenSmall);
        buf.writeBoolean(this.senbon);
        buf.writeBoolean(this.paperBomb);
        buf.writeBoolean(this.kunaiBomb);
        buf.writeBoolean(this.smokeBomb);
        buf.writeBoolean(this.poisonBomb);

        // The katana group starts at byte 48, because 1 + 6 + 6 + 6 + 8 + 4 + 7 + 2 + 8 = 48
        // toggles are written before it, and it fills bytes 48 to 63.
        buf.writeBoolean(this.trainingKatana);
        buf.writeBoolean(this.woodKatana);
        buf.writeBoolean(this.ironKatana);
        buf.writeBoolean(this.goldKatana);
        buf.writeBoolean(this.diamondKatana);
        buf.writeBoolean(this.emeraldKatana);
        buf.writeBoolean(this.weakKatana);
        buf.writeBoolean(this.stoneTanto);
        buf.writeBoolean(this.tanto);
        buf.writeBoolean(this.defaultKatana);
        buf.writeBoolean(this.nihonto);
        buf.writeBoolean(this.blackKatana);
        buf.writeBoolean(this.whiteKatana);
        buf.writeBoolean(this.uchigatana);
        buf.writeBoolean(this.sawbladeKatana);
        buf.writeBoolean(this.cleaver);

        // Byte 64, the last one, so this method adds exactly 65 bytes to the buffer.
        buf.writeBoolean(this.suppressVanillaSwordRecipes);
    }

    /**
     * Reads the bytes back in toBytes order into this instance only; CraftingConfig is left alone
     * until Handler runs. Any nonzero byte reads as true. If fewer than 65 bytes are readable,
     * Netty throws IndexOutOfBoundsException at the first missing byte, and the fields after it
     * stay false.
     */
    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Byte 0, matching the first write in toBytes.
        this.dnaCombination = buf.readBoolean();

        this.jpToken5 = buf.readBoolean();
        this.jpToken10 = buf.readBoolean();
        this.jpToken50 = buf.readBoolean();
        this.jpToken5Reverse = buf.readBoolean();
        this.jpToken10Reverse = buf.readBoolean();
        this.jpToken50Reverse = buf.readBoolean();

        this.xpToken5 = buf.readBoolean();
        this.xpToken10 = buf.readBoolean();
        this.xpToken50 = buf.readBoolean();
        this.xpToken5Reverse = buf.readBoolean();
        this.xpToken10Reverse = buf.readBoolean();
        this.xpToken50Reverse = buf.readBoolean();

        this.spToken5 = buf.readBoolean();
        this.spToken10 = buf.readBoolean();
        this.spToken50 = buf.readBoolean();
        this.spToken5Reverse = buf.readBoolean();
        this.spToken10Reverse = buf.readBoolean();
        this.spToken50Reverse = buf.readBoolean();

        this.ryoSilver = buf.readBoolean();
        this.ryoGold = buf.readBoolean();
        this.ryoDiamond = buf.readBoolean();
        this.ryoEmerald = buf.readBoolean();
        this.ryoSilverReverse = buf.readBoolean();
        this.ryoGoldReverse = buf.readBoolean();
        this.ryoDiamondReverse = buf.readBoolean();
        this.ryoEmeraldReverse = buf.readBoolean();

        this.brewerySummonJutsu = buf.readBoolean();
        this.yeastFromRedMushroom = buf.readBoolean();
        this.yeastFromBrownMushroom = buf.readBoolean();
        this.unfermentedBrew = buf.readBoolean();

        this.easterSummon = buf.readBoolean();
        this.easterEggBlue = buf.readBoolean();
        this.easterEggGreen = buf.readBoolean();
        this.easterEggOrange = buf.readBoolean();
        this.easterEggPurple = buf.readBoolean();
        this.easterEggRed = buf.readBoolean();
        this.easterEggYellow = buf.readBoolean();

        this.halfLiterOfBeer = buf.readBoolean();
        this.chakraRestoreItem = buf.readBoolean();

        this.kunai = buf.readBoolean();
        this.shurikenFuma = buf.readBoolean();
        this.shurikenSmall = buf.readBoolean();
        this.senbon = buf.readBoolean();
        this.paperBomb = buf.readBoolean();
        this.kunaiBomb = buf.readBoolean();
        this.smokeBomb = buf.readBoolean();
        this.poisonBomb = buf.readBoolean();

        // Bytes 48 to 63, in the same sequence as the katana writes.
        this.trainingKatana = buf.readBoolean();
        this.woodKatana = buf.readBoolean();
        this.ironKatana = buf.readBoolean();
        this.goldKatana = buf.readBoolean();
        this.diamondKatana = buf.readBoolean();
        this.emeraldKatana = buf.readBoolean();
        this.weakKatana = buf.readBoolean();
        this.stoneTanto = buf.readBoolean();
        this.tanto = buf.readBoolean();
        this.defaultKatana = buf.readBoolean();
        this.nihonto = buf.readBoolean();
        this.blackKatana = buf.readBoolean();
        this.whiteKatana = buf.readBoolean();
        this.uchigatana = buf.readBoolean();
        this.sawbladeKatana = buf.readBoolean();
        this.cleaver = buf.readBoolean();

        // Byte 64; any bytes after it are left unread.
        this.suppressVanillaSwordRecipes = buf.readBoolean();
    }

    /**
     * Applies a decoded message on the receiving side by overwriting the static CraftingConfig
     * toggles, so every reader of CraftingConfig in that process sees the sender's values from
     * then on.
     */
    public static class Handler implements IMessageHandler<SyncCraftingConfigMessage, IMessage>
    {
        /**
         * Copies every field first and only then reloads recipes, so any CraftingConfig value read
         * during the reload is already the received one; reloading partway through would rebuild
         * from a mix of old and new toggles.
         */
        @Override
        public IMessage onMessage(SyncCraftingConfigMessage m, MessageContext ctx)
        {
            // The assignment order here has no effect on the wire; only completeness matters,
            // because a toggle missed here would keep the receiver's own local value.
            CraftingConfig.dnaCombination = m.dnaCombination;

            CraftingConfig.jpToken5 = m.jpToken5;
            CraftingConfig.jpToken10 = m.jpToken10;
            CraftingConfig.jpToken50 = m.jpToken50;
            CraftingConfig.jpToken5Reverse = m.jpToken5Reverse;
            CraftingConfig.jpToken10Reverse = m.jpToken10Reverse;
            CraftingConfig.jpToken50Reverse = m.jpToken50Reverse;

            CraftingConfig.xpToken5 = m.xpToken5;
            CraftingConfig.xpToken10 = m.xpToken10;
            CraftingConfig.xpToken50 = m.xpToken50;
            CraftingConfig.xpToken5Reverse = m.xpToken5Reverse;
            CraftingConfig.xpToken10Reverse = m.xpToken10Reverse;
            CraftingConfig.xpToken50Reverse = m.xpToken50Reverse;

            CraftingConfig.spToken5 = m.spToken5;
            CraftingConfig.spToken10 = m.spToken10;
            CraftingConfig.spToken50 = m.spToken50;
            CraftingConfig.spToken5Reverse = m.spToken5Reverse;
            CraftingConfig.spToken10Reverse = m.spToken10Reverse;
            CraftingConfig.spToken50Reverse = m.spToken50Reverse;

            CraftingConfig.ryoSilver = m.ryoSilver;
            CraftingConfig.ryoGold = m.ryoGold;
            CraftingConfig.ryoDiamond = m.ryoDiamond;
            CraftingConfig.ryoEmerald = m.ryoEmerald;
            CraftingConfig.ryoSilverReverse = m.ryoSilverReverse;
            CraftingConfig.ryoGoldReverse = m.ryoGoldReverse;
            CraftingConfig.ryoDiamondReverse = m.ryoDiamondReverse;
            CraftingConfig.ryoEmeraldReverse = m.ryoEmeraldReverse;

            CraftingConfig.brewerySummonJutsu = m.brewerySummonJutsu;
            CraftingConfig.yeastFromRedMushroom = m.yeastFromRedMushroom;
            CraftingConfig.yeastFromBrownMushroom = m.yeastFromBrownMushroom;
            CraftingConfig.unfermentedBrew = m.unfermentedBrew;

            CraftingConfig.easterSummon = m.easterSummon;
            CraftingConfig.easterEggBlue = m.easterEggBlue;
            CraftingConfig.easterEggGreen = m.easterEggGreen;
            CraftingConfig.easterEggOrange = m.easterEggOrange;
            CraftingConfig.easterEggPurple = m.easterEggPurple;
            CraftingConfig.easterEggRed = m.easterEggRed;
            CraftingConfig.easterEggYellow = m.easterEggYellow;

            CraftingConfig.halfLiterOfBeer = m.halfLiterOfBeer;
            CraftingConfig.chakraRestoreItem = m.chakraRestoreItem;

            CraftingConfig.kunai = m.kunai;
            CraftingConfig.shurikenFuma = m.shurikenFuma;
            CraftingConfig.shurikenSmall = m.shurikenSmall;
            CraftingConfig.senbon = m.senbon;
            CraftingConfig.paperBomb = m.paperBomb;
            CraftingConfig.kunaiBomb = m.kunaiBomb;
            CraftingConfig.smokeBomb = m.smokeBomb;
            CraftingConfig.poisonBomb = m.poisonBomb;

            CraftingConfig.trainingKatana = m.trainingKatana;
            CraftingConfig.woodKatana = m.woodKatana;
            CraftingConfig.ironKatana = m.ironKatana;
            CraftingConfig.goldKatana = m.goldKatana;
            CraftingConfig.diamondKatana = m.diamondKatana;
            CraftingConfig.emeraldKatana = m.emeraldKatana;
            CraftingConfig.weakKatana = m.weakKatana;
            CraftingConfig.stoneTanto = m.stoneTanto;
            CraftingConfig.tanto = m.tanto;
            CraftingConfig.defaultKatana = m.defaultKatana;
            CraftingConfig.nihonto = m.nihonto;
            CraftingConfig.blackKatana = m.blackKatana;
            CraftingConfig.whiteKatana = m.whiteKatana;
            CraftingConfig.uchigatana = m.uchigatana;
            CraftingConfig.sawbladeKatana = m.sawbladeKatana;
            CraftingConfig.cleaver = m.cleaver;

            CraftingConfig.suppressVanillaSwordRecipes = m.suppressVanillaSwordRecipes;

            // Rebuild the recipes so they reflect the received toggles.
            RecipeLoader.reloadRecipes();
            // Returning null sends no reply message back to the sender.
            return null;
        }
    }
}
