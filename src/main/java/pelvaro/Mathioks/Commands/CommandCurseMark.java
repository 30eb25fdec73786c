package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Sets the curse seal of an online player, the sender when no player is named. A mark name sets
 * the first seal value of that mark, as the curse mark tokens do; a number 0-18 sets that value.
 */
public class CommandCurseMark extends CommandBase {

    private static final String[] CURSE_MARKS = {
        "None", "Sasuke", "Kimimaro", "Tayuya", "Kidomaru", "Jirobo", "SakonUkon"
    };

    /** Parallel to CURSE_MARKS: each mark owns the three seal values starting here. */
    private static final int[] CURSE_MARK_IDS = {
        0, 1, 4, 7, 10, 13, 16
    };

    /**
     * 18 is six marks with three values each after None: 6 × 3 = 18.
     */
    private static final int MAX_SEAL = 18;

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "cursemark";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/cursemark <none/sasuke/kimimaro/tayuya/kidomaru/jirobo/sakonukon|0-18> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        int seal = -1;
        // Matched ignoring case. A name match wins, so the argument is read as a number only when
        // no name fits.
        for (int i = 0; i < CURSE_MARKS.length; i++) {
            if (CURSE_MARKS[i].equalsIgnoreCase(args[0])) {
                seal = CURSE_MARK_IDS[i];
            }
        }
        if (seal < 0) {
            try {
                seal = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("Unknown curse mark: " + args[0] + ". Usage: " + this.func_71518_a(sender));
            }
            // Only numbers are range-checked; every id in CURSE_MARK_IDS already lies within 0-18.
            if (seal < 0 || seal > MAX_SEAL) {
                throw new WrongUsageException("Curse seal must be between 0 and " + MAX_SEAL + ". Usage: " + this.func_71518_a(sender));
            }
        }

        // Without a second argument the sender itself must be a player.
        EntityPlayerMP player = args.length == 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // The old value is kept only so the message can report it and the change can be undone.
        int old = props.getCurseSeal();
        props.setCurseSeal(seal);

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set " + player.getDisplayName() + "'s curse seal to "
                + seal + " (" + getMarkName(seal) + ", was " + old + ")."));
    }

    /**
     * Seal 5 gives (5 - 1) / 3 + 1 = 2, Kimimaro; 18 gives 6, SakonUkon.
     */
    private String getMarkName(int seal) {
        // Seal 0 is None; seals 1-3 belong to Sasuke, 4-6 to Kimimaro, and so on.
        return seal == 0 ? CURSE_MARKS[0] : CURSE_MARKS[(seal - 1) / 3 + 1];
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // The first argument completes mark names and the second online player names; other
        // positions offer nothing.
        if (args.length == 1) {
            return func_71530_a(args, CURSE_MARKS);
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }
}
