/*
 * Spawns one or more entities of a chosen kind next to a player. The kind is picked by a two-level
 * lookup: a group name, then a mob name within that group, which maps to a factory that builds a
 * fresh entity for a world. The static MOB_GROUPS table is filled once in the static block and
 * afterwards only read, both by the command handler and by tab completion. GROUPS holds the group
 * names for messages and the first completion step. The handler checks group, mob, optional amount
 * and optional target player in that order, returns with a chat message at the first failure, then
 * spawns and reports how many succeeded.
 */
package pelvaro.Mathioks.Commands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassive10Tails;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveChomei;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveGyuki;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveIsobu;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveJuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKokuo;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKyuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveMatatabi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSaiken;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveShukaku;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSonGoku;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyChomei;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyGyuki;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyIsobu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyJuubi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKokuo;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKurama;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyMatatabi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySaiken;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyShukaku;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySonGoku;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleHidan;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleOrochimaru;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleAmeyuri;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChojuro;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChunin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninCommunity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJinin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJinpachi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJonin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleKisame;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleKushimaru;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleRockLee;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleSakura;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleZabuza;
import pelvaro.Mathioks.NPC.NinjaTrader;
import pelvaro.Mathioks.NPC.Traders.Sensei;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CommandNarutoSummon extends CommandBase {
    
    // Groups of mobs
    private static final Map<String, Map<String, MobFactory>> MOB_GROUPS;

    static {
        Map<String, Map<String, MobFactory>> groups = new HashMap<>();
        
        // Enemy mobs
        Map<String, MobFactory> enemies = new HashMap<>();
        enemies.put("genin", world -> new EntitySimpleGenin(world));
        enemies.put("chunin", world -> new EntitySimpleChunin(world));
        enemies.put("jonin", world -> new EntitySimpleJonin(world));
        enemies.put("lee", world -> new EntitySimpleRockLee(world));
        enemies.put("sakura", world -> new EntitySimpleSakura(world));
        enemies.put("zabuza", world -> new EntitySimpleZabuza(world));
        enemies.put("hidan", world -> new EntitySimpleHidan(world));
        enemies.put("orochimaru", world -> new EntitySimpleOrochimaru(world));
        enemies.put("communitygenin", world -> new EntitySimpleGeninCommunity(world));
        enemies.put("kisame", world -> new EntitySimpleKisame(world));
        enemies.put("kushimaru", world -> new EntitySimpleKushimaru(world));
        enemies.put("ameyuri", world -> new EntitySimpleAmeyuri(world));
        enemies.put("jinin", world -> new EntitySimpleJinin(world));
        enemies.put("chojuro", world -> new EntitySimpleChojuro(world));
        enemies.put("jinpachi", world -> new EntitySimpleJinpachi(world));
        groups.put("enemy", enemies);
        
        // Passive tailed beasts
        Map<String, MobFactory> passiveTailedBeasts = new HashMap<>();
        passiveTailedBeasts.put("shukaku", world -> new EntityPassiveShukaku(world));
        passiveTailedBeasts.put("matatabi", world -> new EntityPassiveMatatabi(world));
        passiveTailedBeasts.put("isobu", world -> new EntityPassiveIsobu(world));
        passiveTailedBeasts.put("songoku", world -> new EntityPassiveSonGoku(world));
        passiveTailedBeasts.put("kokuo", world -> new EntityPassiveKokuo(world));
        passiveTailedBeasts.put("saiken", world -> new EntityPassiveSaiken(world));
        passiveTailedBeasts.put("chomei", world -> new EntityPassiveChomei(world));
        passiveTailedBeasts.put("gyuki", world -> new EntityPassiveGyuki(world));
        passiveTailedBeasts.put("kurama", world -> new EntityPassiveKyuubi(world));
        passiveTailedBeasts.put("juubi", world -> new EntityPassiveJuubi(world));
        // "juubi" and "10tails" are separate keys building different entity classes.
        passiveTailedBeasts.put("10tails", world -> new EntityPassive10Tails(world));
        groups.put("passivetb", passiveTailedBeasts);

        // Tailed beasts
        Map<String, MobFactory> tailedBeasts = new HashMap<>();
        // These names repeat those in passivetb, so the group decides which class is built: "tb
        // shukaku" makes an EntityEnemyShukaku and "passivetb shukaku" an EntityPassiveShukaku.
        tailedBeasts.put("shukaku", world -> new EntityEnemyShukaku(world));
        tailedBeasts.put("matatabi", world -> new EntityEnemyMatatabi(world));
        tailedBeasts.put("isobu", world -> new EntityEnemyIsobu(world));
        tailedBeasts.put("songoku", world -> new EntityEnemySonGoku(world));
        tailedBeasts.put("kokuo", world -> new EntityEnemyKokuo(world));
        tailedBeasts.put("saiken", world -> new EntityEnemySaiken(world));
        tailedBeasts.put("chomei", world -> new EntityEnemyChomei(world));
        tailedBeasts.put("gyuki", world -> new EntityEnemyGyuki(world));
        tailedBeasts.put("kurama", world -> new EntityEnemyKurama(world));
        tailedBeasts.put("juubi", world -> new EntityEnemyJuubi(world));
        groups.put("tb", tailedBeasts);
        
        // Traders
        Map<String, MobFactory> traders = new HashMap<>();
        // Each trader key passes a distinct integer, 0 through 5, to the NinjaTrader constructor,
        // just as the sensei keys below pass 0 through 2 to Sensei.
        traders.put("jutsu", world -> new NinjaTrader(world, 0));
        traders.put("medical", world -> new NinjaTrader(world, 1));
        traders.put("armor", world -> new NinjaTrader(world, 2));
        traders.put("tools", world -> new NinjaTrader(world, 3));
        traders.put("food", world -> new NinjaTrader(world, 4));
        traders.put("randomizer", world -> new NinjaTrader(world, 5));
        groups.put("trader", traders);
        
        // Sensei
        Map<String, MobFactory> sensei = new HashMap<>();
        sensei.put("medical", world -> new Sensei(world, 0));
        sensei.put("taijutsu", world -> new Sensei(world, 1));
        sensei.put("kenjutsu", world -> new Sensei(world, 2));
        groups.put("sensei", sensei);
        
        // Assigned only after every group is filled, so the static final field never exposes a
        // partly built table.
        MOB_GROUPS = groups;
    }

    /**
     * Kept by hand alongside MOB_GROUPS. It feeds the group list in error messages and
     * first-argument completion, so a group added to the map but not here still works when typed
     * but is never listed or suggested.
     */
    private static final String[] GROUPS = {"enemy", "passivetb", "tb", "trader", "sensei"};

    // Functional interface for mob creation
    private interface MobFactory {
        /**
         * Takes the target's world and returns a new, unspawned entity; each lambda above
         * constructs a fresh instance on every call.
         */
        Entity create(World world);
    }

    @Override
    public String func_71517_b() {
        return "narutosummon";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("ndsummon");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/narutosummon <group> <mob> [amount] [player] - Groups: Enemy, PassiveTB, Trader, Sensei";
    }

    @Override
    public int func_82362_a() {
        return 2; // OP level 2
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Group and mob are both required; with fewer than two arguments the usage and group list
        // are shown and nothing spawns.
        if (args.length < 2) {
            sender.func_145747_a(new ChatComponentText("§cUsage: " + func_71518_a(sender)));
            sender.func_145747_a(new ChatComponentText("§eAvailable groups: " + String.join(", ", GROUPS)));
            return;
        }
        
        // Lowercased so "Enemy Genin" and "enemy genin" find the same entry.
        String groupName = args[0].toLowerCase();
        String mobName = args[1].toLowerCase();
        
        // Validate group
        if (!MOB_GROUPS.containsKey(groupName)) {
            sender.func_145747_a(new ChatComponentText("§cUnknown group: " + groupName));
            sender.func_145747_a(new ChatComponentText("§eAvailable groups: " + String.join(", ", GROUPS)));
            return;
        }
        
        Map<String, MobFactory> mobs = MOB_GROUPS.get(groupName);
        
        // Validate mob
        if (!mobs.containsKey(mobName)) {
            sender.func_145747_a(new ChatComponentText("§cUnknown mob type: " + mobName));
            // keySet of a HashMap has no defined order, so the names may be listed in any order.
            sender.func_145747_a(new ChatComponentText("§eAvailable types in " + groupName + ": " + String.join(", ", mobs.keySet())));
            return;
        }
        
        // Parse amount (default 1)
        int amount = 1;
        // The third argument is optional and defaults to 1. Any exception from parsing is reported
        // as an invalid amount, and a parsed value outside 1 to 100 is rejected before anything
        // spawns. Arguments are positional, so naming a target player means giving an amount
        // first.
        if (args.length >= 3) {
            try {
                amount = func_71526_a(sender, args[2]);
                if (amount < 1 || amount > 100) {
                    sender.func_145747_a(new ChatComponentText("§cAmount must be between 1 and 100"));
                    return;
                }
            } catch (Exception e) {
                sender.func_145747_a(new ChatComponentText("§cInvalid amount: " + args[2]));
                return;
            }
        }
        
        // Get target player (default: sender or specified player)
        EntityPlayer targetPlayer;
        // An explicit fourth argument wins; otherwise a player sender targets themself. A console
        // sender without a fourth argument gets a thrown WrongUsageException instead of a chat
        // message.
        if (args.length >= 4) {
            try {
                targetPlayer = func_82359_c(sender, args[3]);
            } catch (Exception e) {
                sender.func_145747_a(new ChatComponentText("§cPlayer not found: " + args[3]));
                return;
            }
        } else if (sender instanceof EntityPlayer) {
            targetPlayer = (EntityPlayer) sender;
        } else {
            throw new WrongUsageException("§cMust specify a player when used from console!");
        }
        
        // Get spawn location (near the player)
        World world = targetPlayer.field_70170_p;
        // The base position is read once, and every mob in the batch is placed relative to it at
        // the player's Y.
        double baseX = targetPlayer.field_70165_t;
        double baseY = targetPlayer.field_70163_u;
        double baseZ = targetPlayer.field_70161_v;
        
        int spawned = 0;
        
        // Summon mobs
        for (int i = 0; i < amount; i++) {
            // Create mob instance
            Entity mob = mobs.get(mobName).create(world);
            
            // Position near player with slight randomization for multiple spawns
            double offsetX = baseX + (amount > 1 ? (world.field_73012_v.nextDouble() - 0.5) * 2 : 0);
            // With more than one mob, each gets X and Z offsets of (r - 0.5) * 2, in [-1, 1): r =
            // 0.75 gives +0.5 blocks and r = 0.1 gives -0.8. A single mob is placed exactly at the
            // player's X and Z.
            double offsetZ = baseZ + (amount > 1 ? (world.field_73012_v.nextDouble() - 0.5) * 2 : 0);
            
            // Places the mob at the offset position with a random angle in [0, 360) and 0 as the
            // last argument.
            mob.func_70012_b(offsetX, baseY, offsetZ, world.field_73012_v.nextFloat() * 360, 0);
            
            // Spawn in world
            if (world.func_72838_d(mob)) {
                // Only entities the world accepts are counted, so the reported number can be lower
                // than the requested amount.
                spawned++;
            }
        }
        
        // Zero accepted spawns gives the failure message, whatever amount was asked for.
        if (spawned > 0) {
            String message = String.format("§aSuccessfully summoned %d %s (%s) at %s's location", 
                spawned, mobName, groupName, targetPlayer.func_70005_c_());
            sender.func_145747_a(new ChatComponentText(message));
        } else {
            sender.func_145747_a(new ChatComponentText("§cFailed to summon mobs"));
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Tab complete logic: Group -> Mob -> Amount -> Player
        if (args.length == 1) {
            return func_71530_a(args, GROUPS);
        }
        
        // The mob suggestions depend on the first argument; an unknown group falls through to the
        // end.
        if (args.length == 2) {
            String group = args[0].toLowerCase();
            if (MOB_GROUPS.containsKey(group)) {
                return func_71530_a(args, MOB_GROUPS.get(group).keySet().toArray(new String[0]));
            }
        }
        
        // Player names are taken from the running server instance.
        if (args.length == 4) {
            // Return player names for 4th argument
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        
        // Reached for the amount argument, an unknown group, or any position past the fourth, none
        // of which get suggestions.
        return null;
    }
}
