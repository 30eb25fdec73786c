/*
 * Implements the player-only /dev chat command. After a Contributors.isDev check on the sender, it
 * dispatches on the lowercased first argument to handlers. Each handler resolves a target player,
 * then changes that player's ExtendedPlayer data, inventory, held item or genjutsu state, or sends
 * a packet to the sender's client, and reports back in colored chat. The eleven genjutsu
 * subcommands share one path: handleGenjutsu parses optional seconds and player, a do* method
 * builds an NBT payload, and inflict turns seconds into ticks for GenjutsuManager.inflict. Tab
 * completion and the player-index override read the same subcommand names from static arrays, so
 * the switches, those arrays and the usage string must be kept in step.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Capes.PacketOpenCapeExport;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Weapons.dev.PacketOpenKatanaTuner;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class CommandDev extends CommandBase
{

    @Override
    public String func_71517_b()
    {
        // Name returned by this override; the usage text and every chat message assume the command
        // is typed as /dev.
        return "dev";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        // Shown on a missing or unknown subcommand; it lists the same twenty names as
        // ALL_SUBCOMMANDS, though [seconds] only applies to the genjutsu ones and setcape takes a
        // cape id in that slot.
        return "/dev <rinneshar|contributor|test|resetcooldown|frameoverlay|vignette|worldtint|invert|mimic|illusion|fakechat|freeze|hide|mirror|phantom|genclear|spawntest|capeexport|katanatuner|setcape> [seconds] [player]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // Non-player senders are refused first because every handler below needs an EntityPlayerMP
        // as caster or default target.
        if (!(sender instanceof EntityPlayerMP))
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Only players can use this command!"));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;

        // Authorization uses the player's id from func_110124_au and runs before any argument is
        // read, so an unauthorized player gets this message even with no arguments.
        if (!Contributors.isDev(player.func_110124_au()))
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You are not authorized to use this command!"));
            return;
        }

        if (args.length < 1)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Missing argument! Usage: " + func_71518_a(sender)));
            return;
        }

        // Only args[0] is lowercased, so /dev VIGNETTE runs the vignette branch while player names
        // and cape ids pass through as typed.
        String action = args[0].toLowerCase();
        switch (action) {
            case "rinneshar":
                setRinneSharingan(resolveTarget(sender, player, args, 1));
                break;
            case "contributor":
                giveContributor(resolveTarget(sender, player, args, 1));
                break;
            case "test":
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Test command executed successfully!"));
                break;
            // These eleven names fall through to one handler that switches on action again; a new
            // effect needs a case here, one in handleGenjutsu, and entries in ALL_SUBCOMMANDS and
            // GENJUTSU_SUBCOMMANDS.
            case "frameoverlay":
            case "vignette":
            case "worldtint":
            case "invert":
            case "mimic":
            case "illusion":
            case "fakechat":
            case "freeze":
            case "hide":
            case "mirror":
            case "phantom":
                handleGenjutsu(sender, player, action, args);
                break;
            case "genclear":
                handleGenClear(sender, player, args);
                break;
            case "spawntest":
                handleSpawnTest(sender, player, args);
                break;
            case "capeexport":
                handleCapeExport(sender, player, args);
                break;
            case "katanatuner":
                handleKatanaTuner(sender, player, args);
                break;
            case "setcape":
                handleSetCape(sender, player, args);
                break;
            // resetcooldown takes no target and always acts on the sender's own held item.
            case "resetcooldown":
                handleResetCooldown(sender, player);
                break;
            default:
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command! Usage: " + func_71518_a(sender)));
                break;
        }
    }

    private void setRinneSharingan(EntityPlayerMP player)
    {
        // A null target ends the call silently; no message reaches the sender.
        if (player == null)
        {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null)
        {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Player data not found."));
            return;
        }

        // Both values are set on the server-side data, then the two packets below sync them to the
        // target's client; only the target is told, not the sender.
        props.setSharinganActive(4);
        props.setSharinganSize(7);

        PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
        PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), player);

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Rinne-Sharingan has been activated!"));
    }

    private void giveContributor(EntityPlayerMP player)
    {
        if (player == null)
        {
            return;
        }

        // Adds one ContributorToken stack to the target's inventory; the result of the add is not
        // checked, and the message below is sent either way.
        ItemStack item = new ItemStack(AddedItems.ContributorToken);
        player.field_71071_by.func_70441_a(item);

        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "You have received a Contributor Item!"));
    }

    /**
     * Parses the shared [seconds] [player] tail of the genjutsu subcommands, where both parts are
     * optional and a number, if present, must come first.
     */
    private void handleGenjutsu(ICommandSender sender, EntityPlayerMP caster, String action, String[] args)
    {
        // Defaults are 10 seconds, with the player name expected at args[1] unless a number takes
        // that slot.
        int seconds = 10;
        int nameIdx = 1;
        if (args.length > 1)
        {
            try
            {
                // If args[1] parses as an int, the name moves to args[2]. Example: "vignette 30
                // Steve" gives 30 s on Steve, "vignette Steve" gives 10 s on Steve, and "vignette
                // 30" gives 30 s on the caster.
                seconds = Integer.parseInt(args[1]);
                nameIdx = 2;
            }
            catch (NumberFormatException ignored)
            {
            }
        }
        // Zero or negative durations fall back to the default, so "vignette -5" and "vignette 0"
        // both run for 10 seconds.
        if (seconds <= 0) seconds = 10;

        EntityPlayerMP target = caster;
        if (args.length > nameIdx)
        {
            try
            {
                // Unlike resolveTarget, a name that cannot be resolved aborts the command here
                // instead of defaulting to the caster.
                target = func_82359_c(sender, args[nameIdx]);
            }
            catch (Throwable t)
            {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found: " + args[nameIdx]));
                return;
            }
        }
        // Covers the case where func_82359_c returns null without throwing.
        if (target == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No target resolved."));
            return;
        }

        // action is already lowercased and limited by the caller's switch to these eleven names,
        // so the default branch is not reached from func_71515_b.
        switch (action)
        {
            case "frameoverlay": doFrameOverlay(sender, caster, target, seconds); break;
            case "vignette": doVignette(sender, caster, target, seconds); break;
            case "worldtint": doWorldTint(sender, caster, target, seconds); break;
            case "invert": doInvert(sender, caster, target, seconds); break;
            case "mimic": doMimic(sender, caster, target, seconds); break;
            case "illusion": doIllusion(sender, caster, target, seconds); break;
            case "fakechat": doFakeChat(sender, caster, target, seconds); break;
            case "freeze": doFreeze(sender, caster, target, seconds); break;
            case "hide": doHide(sender, caster, target, seconds); break;
            case "mirror": doMirror(sender, caster, target, seconds); break;
            case "phantom": doPhantom(sender, caster, target, seconds); break;
            default: break;
        }
    }

    /**
     * Each do* method builds an NBT payload with effect-specific keys and passes it to inflict
     * with a GenjutsuType and a label that appears only in the sender's confirmation.
     */
    private void doFrameOverlay(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74778_a("folder", "frameoverlays");
        payload.func_74778_a("reel", "spiral");
        payload.func_74778_a("prefix", "spiral_");
        payload.func_74768_a("frames", 3);
        payload.func_74768_a("ticksPerFrame", 3);
        payload.func_74757_a("loop", true);
        payload.func_74776_a("alpha", 0.3F);
        payload.func_74768_a("fadeTicks", 10);
        inflict(sender, caster, target, GenjutsuType.FRAME_OVERLAY, seconds, payload, "Frame Overlay (spiral reel)");
    }

    private void doWorldTint(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        // Color components and strength are stored as floats; red 1.0 with green and blue at 0.15
        // matches the "blood red" label.
        payload.func_74776_a("r", 1.0F);
        payload.func_74776_a("g", 0.15F);
        payload.func_74776_a("b", 0.15F);
        payload.func_74776_a("strength", 0.7F);
        payload.func_74768_a("fadeTicks", 20);
        inflict(sender, caster, target, GenjutsuType.WORLD_TINT, seconds, payload, "World Tint (blood red)");
    }

    private void doVignette(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74776_a("r", 0.9F);
        payload.func_74776_a("g", 0.0F);
        payload.func_74776_a("b", 0.0F);
        payload.func_74776_a("intensity", 0.7F);
        payload.func_74776_a("pulseHz", 1.0F);
        payload.func_74768_a("fadeTicks", 15);
        inflict(sender, caster, target, GenjutsuType.VIGNETTE, seconds, payload, "Vignette");
    }

    private void doInvert(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74768_a("fadeTicks", 10);
        inflict(sender, caster, target, GenjutsuType.INVERT_COLORS, seconds, payload, "Invert Colors");
    }

    private void doMimic(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74757_a("onlyBipedal", true);
        payload.func_74757_a("includeSelf", false);
        inflict(sender, caster, target, GenjutsuType.CASTER_MIMIC, seconds, payload, "Caster Mimic (all bipeds wear caster skin)");
        // The tip is sent after inflict returns, even when inflict rejected the effect.
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Tip: run /dev spawntest first to get bipeds near the target."));
    }

    private void doIllusion(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74778_a("entityId", "Zombie");
        payload.func_74768_a("count", 3);
        payload.func_74780_a("radius", 6.0);
        payload.func_74757_a("followTarget", true);
        inflict(sender, caster, target, GenjutsuType.ILLUSION_SPAWN, seconds, payload, "Illusion Spawn (3 phantom zombies)");
    }

    private void doFakeChat(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        // Tag list of strings
        NBTTagList lines = new NBTTagList();
        // The chat color code is prepended to each NBTTagString, so the formatting travels inside
        // the string itself.
        lines.func_74742_a(new NBTTagString(EnumChatFormatting.DARK_RED + "<???> Behind you."));
        lines.func_74742_a(new NBTTagString(EnumChatFormatting.DARK_RED + "<???> You can't wake up."));
        lines.func_74742_a(new NBTTagString(EnumChatFormatting.DARK_RED + "<???> Your eyes are lying to you."));
        lines.func_74742_a(new NBTTagString(EnumChatFormatting.DARK_RED + "<???> 72 hours left..."));
        payload.func_74782_a("lines", lines);
        NBTTagList sounds = new NBTTagList();
        sounds.func_74742_a(new NBTTagString("mob.ghast.moan"));
        payload.func_74782_a("sounds", sounds);
        // Both timings are named in ticks; at the 20-per-second rate used in inflict, 40 and 80
        // are 2 and 4 seconds.
        payload.func_74768_a("intervalTicks", 40);
        payload.func_74768_a("soundIntervalTicks", 80);
        payload.func_74757_a("randomize", true);
        inflict(sender, caster, target, GenjutsuType.FAKE_CHAT, seconds, payload, "Fake Chat");
    }

    private void doFreeze(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74768_a("fadeTicks", 20);
        payload.func_74776_a("alpha", 0.5F);
        inflict(sender, caster, target, GenjutsuType.FREEZE_FRAME, seconds, payload, "Freeze Frame");
    }

    private void doHide(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74757_a("hidePlayers", true);
        payload.func_74757_a("hideMobs", true);
        payload.func_74757_a("hideSelf", false);
        inflict(sender, caster, target, GenjutsuType.HIDE_ENTITIES, seconds, payload, "Hide Entities");
        // Like the mimic tip, this is sent whether or not inflict succeeded.
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Tip: run /dev spawntest first to have things that vanish."));
    }

    private void doMirror(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        // Mirror World takes no parameters, so an empty compound is passed rather than null.
        inflict(sender, caster, target, GenjutsuType.MIRROR_WORLD, seconds, new NBTTagCompound(), "Mirror World (movement inverted)");
    }

    private void doPhantom(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, int seconds)
    {
        NBTTagCompound payload = new NBTTagCompound();
        payload.func_74768_a("intervalTicks", 30);
        payload.func_74768_a("flashTicks", 6);
        payload.func_74757_a("hurtSound", true);
        inflict(sender, caster, target, GenjutsuType.PHANTOM_HITS, seconds, payload, "Phantom Hits");
    }

    /**
     * Single path into GenjutsuManager for all genjutsu subcommands; success or rejection is
     * reported to the sender, not the target.
     */
    private void inflict(ICommandSender sender, EntityPlayerMP caster, EntityPlayerMP target, GenjutsuType type, int seconds, NBTTagCompound payload, String label)
    {
        // Seconds become ticks at 20 per second with a floor of 20; for example, 30 seconds gives
        // 600 ticks. handleGenjutsu already keeps seconds at 1 or more, so the floor matches a
        // one-second minimum.
        int ticks = Math.max(20, seconds * 20);
        // The flags value and the 0 argument below are passed to GenjutsuManager.inflict
        // unchanged; this class does not interpret them.
        int flags = 203;
        int id = GenjutsuManager.inflict(caster, target, type, ticks, 0, flags, payload);
        // A negative id signals rejection; any non-negative id is treated as success and echoed to
        // the sender.
        if (id < 0)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Inflict rejected (disabled in config, immune target, or master switch off). See server log."));
            return;
        }
        // A reference comparison works because the target-resolving code returns the caster object
        // itself when no name is given.
        String onWho = (target == caster) ? "self" : target.func_70005_c_();
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Inflicted " + label + " on " + onWho + " for " + seconds + "s (id=" + id + ")."));
    }

    /**
     * Ends every active genjutsu on the target with reason DISPELLED; a bad name falls back to the
     * caster through resolveTarget.
     */
    private void handleGenClear(ICommandSender sender, EntityPlayerMP caster, String[] args)
    {
        EntityPlayerMP target = resolveTarget(sender, caster, args, 1);
        if (target == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Target not found."));
            return;
        }
        GenjutsuManager.releaseAll(target, EndReason.DISPELLED);
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Cleared all active genjutsu on " + (target == caster ? "self" : target.func_70005_c_()) + "."));
    }

    private void handleSpawnTest(ICommandSender sender, EntityPlayerMP caster, String[] args)
    {
        EntityPlayerMP target = resolveTarget(sender, caster, args, 1);
        if (target == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Target not found."));
            return;
        }
        World world = target.field_70170_p;
        // Refuses a missing world or one whose field_72995_K flag is set; spawning below runs only
        // when both checks pass.
        if (world == null || world.field_72995_K)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No server world for target."));
            return;
        }

        // Spawn a small set around the target so Mimic and Hide have something to act on.
        String[] names = {"Zombie", "Villager", "Cow"};
        // Counts only entities the world accepted, so the report can show fewer than three when
        // creation fails or a spawn returns false.
        int spawned = 0;
        for (int i = 0; i < names.length; i++)
        {
            Entity e = safeCreate(names[i], world);
            if (e == null) continue;
            // Spreads the mobs evenly on a circle of radius 3 at the target's height. Angles of 0,
            // 120 and 240 degrees put them at (x+3, z), (x−1.5, z+2.6) and (x−1.5, z−2.6).
            double ang = (2 * Math.PI * i) / names.length;
            double r = 3.0;
            double x = target.field_70165_t + Math.cos(ang) * r;
            double z = target.field_70161_v + Math.sin(ang) * r;
            // Yaw comes from the world's random source in [0, 360); pitch is 0.
            e.func_70012_b(x, target.field_70163_u, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            try
            {
                // An exception from adding the entity is swallowed, so that mob is simply not
                // counted and the loop goes on.
                if (world.func_72838_d(e)) spawned++;
            }
            catch (Throwable ignored) { }
        }
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Spawned " + spawned + " test mob(s) around " + (target == caster ? "self" : target.func_70005_c_()) + "."));
    }

    /**
     * Wraps EntityList creation by name so that any throwable becomes null; the spawn loop skips
     * null results.
     */
    private static Entity safeCreate(String name, World world)
    {
        try
        {
            return EntityList.func_75620_a(name, world);
        }
        catch (Throwable t)
        {
            return null;
        }
    }

    /**
     * Sends the exporter packet to the sender only, with optional args[1] as a filter string
     * passed through as typed; it defaults to "all", and tab completion offers CAPE_NAMES.
     */
    private void handleCapeExport(ICommandSender sender, EntityPlayerMP caster, String[] args)
    {
        // /dev capeexport [filter]
        String filter = args.length >= 2 ? args[1] : "all";
        PacketDispatcher.sendTo(
                new PacketOpenCapeExport(filter),
                caster
        );
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA
                + "Opening cape exporter on your client (filter: " + filter + ")."));
    }

    /**
     * Ignores args and sends the tuner packet to the sender's own client.
     */
    private void handleKatanaTuner(ICommandSender sender, EntityPlayerMP caster, String[] args)
    {
        PacketDispatcher.sendTo(
                new PacketOpenKatanaTuner(),
                caster
        );
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA
                + "Opening Katana Tuner on your client."));
    }

    /* ---------- /dev setcape <capeId> [player] ----------
       Set the player's currently-selected cape.
    */
    private void handleSetCape(ICommandSender sender, EntityPlayerMP caster, String[] args)
    {
        // setcape requires a cape id at args[1]; the player at args[2] is optional.
        if (args.length < 2)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED
                    + "Usage: /dev setcape <capeId> [player]"));
            return;
        }
        // The id is not checked against LEVEL_CAPE_NAMES or any list here; any string reaches
        // setSelectedCape.
        String capeId = args[1];
        EntityPlayerMP target = resolveTarget(sender, caster, args, 2);
        if (target == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Target not found."));
            return;
        }
        ExtendedPlayer props = ExtendedPlayer.get(target);
        if (props == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player data not found."));
            return;
        }
        // Passes Side.SERVER to setSelectedCape; the "session-only" wording in the reply is fixed
        // text in this method.
        props.setSelectedCape(capeId, Side.SERVER);
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA
                + "Set cape of " + (target == caster ? "self" : target.func_70005_c_())
                + " to '" + capeId + "' (session-only)."));
    }

    /**
     * Strips cooldown data from the sender's held jutsu item by removing keys from its tag
     * compound.
     */
    private void handleResetCooldown(ICommandSender sender, EntityPlayerMP player)
    {
        // There are three early exits, each with its own message: an empty hand, an item that is
        // not a JutsuItem, and a stack with no tag compound yet.
        ItemStack held = player.func_70694_bm();
        if (held == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Hold a jutsu item first."));
            return;
        }
        Item item = held.func_77973_b();
        if (!(item instanceof JutsuItem))
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Held item is not a jutsu."));
            return;
        }
        if (held.field_77990_d == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Held jutsu has no NBT yet — no cooldown to clear."));
            return;
        }
        // Each of the four keys is removed whether or not it is present, so a partly set cooldown
        // is cleared as well.
        held.field_77990_d.func_82580_o("cooldownUntil");
        held.field_77990_d.func_82580_o("cooldown");
        held.field_77990_d.func_82580_o("cooldownMax");
        held.field_77990_d.func_82580_o("refreshCooldown");
        // After the tag is edited in place, func_75142_b is called on the player's open container,
        // but only when there is one.
        if (player.field_71070_bA != null) player.field_71070_bA.func_75142_b();
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Cooldown cleared on " + held.func_82833_r() + "."));
    }

    /**
     * Resolves an optional player name at args[argIdx]. No argument means self, and a name that
     * fails to resolve also falls back to self after warning the sender.
     */
    private EntityPlayerMP resolveTarget(ICommandSender sender, EntityPlayerMP self, String[] args, int argIdx)
    {
        // Example: "/dev genclear" has length 1 with argIdx 1, so the caster is the target.
        if (args.length <= argIdx) return self;
        try
        {
            // Every throwable from the lookup is caught here, not only player-not-found errors.
            return func_82359_c(sender, args[argIdx]);
        }
        catch (Throwable t)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found: " + args[argIdx] + " — defaulting to self."));
            return self;
        }
    }

    /* ---------- /dev Tab-completion ----------
       Suggests subcommands, online player names, known cape ids and duration hints.
    */

    private static final String[] ALL_SUBCOMMANDS = new String[] {
            "rinneshar", "contributor", "test", "resetcooldown",
            "frameoverlay", "vignette", "worldtint", "invert", "mimic",
            "illusion", "fakechat", "freeze", "hide", "mirror", "phantom",
            "genclear", "spawntest", "capeexport", "katanatuner", "setcape"
    };

    /**
     * Cape ids offered when completing setcape's first argument.
     */
    private static final String[] LEVEL_CAPE_NAMES = new String[] {
            "level_bronze_1", "level_bronze_2", "level_bronze_3", "level_bronze_4", "level_bronze_5",
            "level_silver_1", "level_silver_2", "level_silver_3", "level_silver_4", "level_silver_5",
            "level_gold_1", "level_gold_2", "level_gold_3", "level_gold_4", "level_gold_5",
            "level_diamond_1", "level_diamond_2", "level_diamond_3", "level_diamond_4",
            "level_emerald", "empty"
    };

    /**
     * Filter strings offered for capeexport; "all" is also the default used when no filter is
     * typed.
     */
    private static final String[] CAPE_NAMES = new String[] {
            "all", "akatsuki", "catflip", "chickencoop", "fourth_hokage", "gaara",
            "japanwaves", "matatabi", "narutomaki", "platypus", "ramen",
            "rank_bronze", "rank_diamond", "rank_emerald", "rank_gold", "rank_silver",
            "sleepingkatt", "static", "testcape"
    };

    /**
     * Must list exactly the names routed to handleGenjutsu, because isGenjutsuSub uses it for both
     * completion and player-index decisions.
     */
    private static final String[] GENJUTSU_SUBCOMMANDS = new String[] {
            "frameoverlay", "vignette", "worldtint", "invert", "mimic",
            "illusion", "fakechat", "freeze", "hide", "mirror", "phantom"
    };

    /**
     * Suggested seconds for the genjutsu duration slot; they are offered alongside player names
     * because that slot may hold either.
     */
    private static final String[] DURATION_HINTS = new String[] {
            "5", "10", "30", "60", "120"
    };

    /**
     * Returns completion candidates for the argument being typed, or null where there is nothing
     * to suggest.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
        if (args.length == 1)
        {
            // Completing the subcommand name.
            return func_71530_a(args, ALL_SUBCOMMANDS);
        }

        // Lowercased as in func_71515_b, so completion matches the case-insensitive dispatch.
        String sub = args[0].toLowerCase();

        if (isGenjutsuSub(sub))
        {
            // args[1] = duration hint, args[2] = player name.
            if (args.length == 2)
            {
                // At args[1], the duration hints come first and online names follow, because the
                // executor accepts either a number or a name there.
                String[] players = onlinePlayerNames();
                String[] combined = new String[DURATION_HINTS.length + players.length];
                System.arraycopy(DURATION_HINTS, 0, combined, 0, DURATION_HINTS.length);
                System.arraycopy(players, 0, combined, DURATION_HINTS.length, players.length);
                return func_71530_a(args, combined);
            }
            // Example: "/dev vignette 30 St" completes names, while "/dev vignette Steve x" gets
            // nothing because the name slot was already used.
            if (args.length == 3)
            {
                // If args[1] is a number, complete the player.
                if (isInteger(args[1])) return func_71530_a(args, onlinePlayerNames());
                return null;
            }
            return null;
        }

        // These subcommands take only a player, at args[1].
        if (args.length == 2 && (sub.equals("rinneshar") || sub.equals("contributor") || sub.equals("genclear") || sub.equals("spawntest")))
        {
            return func_71530_a(args, onlinePlayerNames());
        }

        if (args.length == 2 && sub.equals("capeexport"))
        {
            return func_71530_a(args, CAPE_NAMES);
        }

        // setcape completes level cape ids at args[1] and players at args[2]; past that it falls
        // through to null.
        if (sub.equals("setcape"))
        {
            if (args.length == 2) return func_71530_a(args, LEVEL_CAPE_NAMES);
            if (args.length == 3) return func_71530_a(args, onlinePlayerNames());
        }

        return null;
    }

    private static boolean isGenjutsuSub(String s)
    {
        for (String g : GENJUTSU_SUBCOMMANDS) if (g.equals(s)) return true;
        return false;
    }

    /**
     * Null and empty strings are not integers, while a signed value such as "-5" is, matching how
     * handleGenjutsu parses the slot.
     */
    private static boolean isInteger(String s)
    {
        if (s == null || s.isEmpty()) return false;
        try { Integer.parseInt(s); return true; } catch (NumberFormatException e) { return false; }
    }

    /**
     * Returns an empty array instead of null when there is no server instance or it reports no
     * names, so callers can copy it without checks.
     */
    private static String[] onlinePlayerNames()
    {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        if (srv == null) return new String[0];
        String[] names = srv.func_71213_z();
        return names == null ? new String[0] : names;
    }

    @Override
    public boolean func_82358_a(String[] args, int idx)
    {
        // Position 0 is the subcommand — a literal. Returns true for positions that hold a player name.
        if (args == null || args.length == 0 || idx <= 0) return false;
        // Follows the executor's layout: "/dev vignette Steve" marks index 1, "/dev vignette 30
        // Steve" marks index 2, and "/dev setcape level_gold_1 Steve" marks index 2.
        String sub = args[0].toLowerCase();

        if (sub.equals("rinneshar") || sub.equals("contributor") || sub.equals("genclear") || sub.equals("spawntest"))
        {
            return idx == 1;
        }
        // The genjutsu case depends on whether args[1] is numeric; when neither condition holds,
        // it reaches the final false.
        if (isGenjutsuSub(sub))
        {
            // /dev <genjutsu> [seconds] [player]
            if (idx == 1 && args.length >= 2 && !isInteger(args[1])) return true; // non-numeric first arg is the player
            if (idx == 2 && args.length >= 2 && isInteger(args[1])) return true;  // second arg is player
        }
        if (sub.equals("setcape"))
        {
            return idx == 2; // args[1] is the capeId, args[2] is the player
        }
        return false;
    }

    /**
     * Returns 0 from this override; the restriction to developers comes from the isDev check in
     * func_71515_b.
     */
    @Override
    public int func_82362_a()
    {
        return 0;
    }

    /**
     * Returns true for every sender; refusals for non-players and non-developers are produced
     * inside func_71515_b instead.
     */
    @Override
    public boolean func_71519_b(ICommandSender sender)
    {
        return true;
    }
}
