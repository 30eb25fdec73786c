/*
 * Reports to the player who runs it whether the spawn checks computed here pass for them right
 * now. The first is a Seven Swordsmen check built from EnemyConfig toggles and a Kenjutsu minimum.
 * The second is a Bijuu check built from BijuuEnemyConfig toggles, a level minimum, night, moon
 * phase and the light at the player's block. Each condition is read at call time from static
 * config fields and ExtendedPlayer, printed with a tick or cross, and then ANDed into one CAN or
 * CANNOT verdict per group. Nothing is changed; the command only sends chat lines.
 */
package pelvaro.Mathioks.Commands;

import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandNarutoSpawnDebug extends CommandBase {

    @Override public String func_71517_b() { return "narutospawndebug"; }

    @Override public List func_71514_a() {
        return Arrays.asList("ndspawn", "ndspawndebug");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/narutospawndebug - Shows spawn condition debug info for your current stats";
    }

    /**
     * Returns 2, the same level the summon command uses.
     */
    @Override public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Stats, world and position all come from the sender, so anything other than an
        // EntityPlayerMP is turned away before any lookup.
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Only players can use this command!"));
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP) sender;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // A null result means no ExtendedPlayer data is attached, so this stops before Kenjutsu or
        // level is read.
        if (props == null) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Player data not found."));
            return;
        }

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "========== Spawn Debug =========="));

        int kenjutsu = props.getKenjutsu();
        int level = props.getLevel();
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Your Kenjutsu: " + EnumChatFormatting.WHITE + kenjutsu));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Your Naruto Level: " + EnumChatFormatting.WHITE + level));

        // Seven Swordsmen
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "--- Seven Swordsmen ---"));
        boolean masterOn = EnemyConfig.sevenSwordsmenSpawn;
        boolean masterToggle = EnemyConfig.masterSpawnToggle;
        int minKenjutsu = EnemyConfig.sevenSwordsmenMinKenjutsu;
        // A minimum of zero or below turns the requirement off: with min 0 any Kenjutsu passes,
        // while with min 10 a Kenjutsu of 9 fails and 10 passes.
        boolean kenjutsuOk = minKenjutsu <= 0 || kenjutsu >= minKenjutsu;

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Master spawn toggle: " + formatBool(masterToggle)));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Swordsmen spawn enabled: " + formatBool(masterOn)));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Min Kenjutsu required: " + EnumChatFormatting.WHITE + minKenjutsu
                + EnumChatFormatting.GRAY + " | Yours: " + EnumChatFormatting.WHITE + kenjutsu + " " + formatBool(kenjutsuOk)));

        // All three must hold, so with either toggle off the verdict is CANNOT whatever the
        // Kenjutsu.
        boolean swordsmenWouldSpawn = masterToggle && masterOn && kenjutsuOk;
        player.func_145747_a(new ChatComponentText(
                (swordsmenWouldSpawn ? EnumChatFormatting.GREEN : EnumChatFormatting.RED) +
                "  => Swordsmen CAN" + (swordsmenWouldSpawn ? "" : "NOT") + " spawn near you"));

        // Bijuu
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "--- Bijuu ---"));
        boolean bijuuMasterToggle = BijuuEnemyConfig.masterBijuuSpawnToggle;
        int minPlayerLevel = BijuuEnemyConfig.minPlayerLevel;
        // Same rule as Kenjutsu: a non-positive minimum always passes.
        boolean levelOk = minPlayerLevel <= 0 || level >= minPlayerLevel;
        boolean requireNight = BijuuEnemyConfig.requireNightSpawn;
        boolean requireFullMoon = BijuuEnemyConfig.requireFullMoon;

        // Night is the negation of the world's daytime check, so any time not counted as day
        // passes the night requirement.
        boolean isNight = !player.field_70170_p.func_72935_r();
        long worldTime = player.field_70170_p.func_72820_D();
        // Days elapsed modulo 8, with phase 0 treated as full moon. At world time 50000, 50000 /
        // 24000 = 2, so the phase is 2 and not full. At 192000 the day count is 8 and the phase
        // wraps to 0.
        int moonPhase = (int) (worldTime / 24000L) % 8;
        boolean isFullMoon = (moonPhase == 0);

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Master bijuu spawn toggle: " + formatBool(bijuuMasterToggle)));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Min Player Level required: " + EnumChatFormatting.WHITE + minPlayerLevel
                + EnumChatFormatting.GRAY + " | Yours: " + EnumChatFormatting.WHITE + level + " " + formatBool(levelOk)));
        // (BLOCKED) is appended only when night is required and it is currently not night.
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Require night: " + (requireNight ? "yes" : "no")
                + " | Currently night: " + formatBool(isNight)
                + (requireNight && !isNight ? EnumChatFormatting.RED + " (BLOCKED)" : "")));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Require full moon: " + (requireFullMoon ? "yes" : "no")
                + " | Moon phase: " + moonPhase + "/7 " + (isFullMoon ? "(FULL)" : "(not full)") + " " + formatBool(!requireFullMoon || isFullMoon)));

        // Math.floor rather than a plain cast so negative coordinates land on the right block: x =
        // -0.5 floors to -1, whereas (int) would give 0.
        int blockX = (int) Math.floor(player.field_70165_t);
        int blockY = (int) Math.floor(player.field_70163_u);
        int blockZ = (int) Math.floor(player.field_70161_v);
        int lightLevel = player.field_70170_p.func_72957_l(blockX, blockY, blockZ);
        int minLight = BijuuEnemyConfig.minSpawnLightLevel;
        int maxLight = BijuuEnemyConfig.maxSpawnLightLevel;
        // Both bounds are inclusive: with 0-7, light 7 passes and 8 fails. If the configured
        // minimum exceeds the maximum, no light level passes.
        boolean lightOk = lightLevel >= minLight && lightLevel <= maxLight;
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Light level: " + lightLevel
                + " (need " + minLight + "-" + maxLight + ") " + formatBool(lightOk)));

        // Repeats the printed checks; a switched-off requirement contributes true, so with night
        // and full moon not required only the toggle, level and light decide.
        boolean bijuuWouldSpawn = bijuuMasterToggle && levelOk
                && (!requireNight || isNight)
                && (!requireFullMoon || isFullMoon)
                && lightOk;
        player.func_145747_a(new ChatComponentText(
                (bijuuWouldSpawn ? EnumChatFormatting.GREEN : EnumChatFormatting.RED) +
                "  => Bijuu CAN" + (bijuuWouldSpawn ? "" : "NOT") + " spawn near you"));

        // The list is printed only on a CAN verdict. Each enabled name is followed by a space that
        // trim drops at the end, so with none enabled the line ends after "Enabled:".
        if (bijuuWouldSpawn) {
            StringBuilder enabled = new StringBuilder();
            if (BijuuEnemyConfig.shukakuSpawn) enabled.append("Shukaku ");
            if (BijuuEnemyConfig.matatabiSpawn) enabled.append("Matatabi ");
            if (BijuuEnemyConfig.isobuSpawn) enabled.append("Isobu ");
            if (BijuuEnemyConfig.sonGokuSpawn) enabled.append("SonGoku ");
            if (BijuuEnemyConfig.kokuoSpawn) enabled.append("Kokuo ");
            if (BijuuEnemyConfig.saikenSpawn) enabled.append("Saiken ");
            if (BijuuEnemyConfig.chomeiSpawn) enabled.append("Chomei ");
            if (BijuuEnemyConfig.gyukiSpawn) enabled.append("Gyuki ");
            if (BijuuEnemyConfig.kuramaSpawn) enabled.append("Kurama ");
            if (BijuuEnemyConfig.juubiSpawn) enabled.append("Juubi ");
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "  Enabled: " + EnumChatFormatting.WHITE + enabled.toString().trim()));
        }

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "================================="));
    }

    /**
     * Gives a green tick for true or a red cross for false, and is used on every check line above.
     */
    private static String formatBool(boolean value) {
        return value ? EnumChatFormatting.GREEN + "\u2714" : EnumChatFormatting.RED + "\u2718";
    }
}
