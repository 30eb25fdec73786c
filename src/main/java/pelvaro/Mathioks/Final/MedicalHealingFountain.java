/*
 * Implements a toggled healing jutsu item whose state lives in the stack's NBT: an active flag, a
 * tick counter, and a list of marked players stored as compounds with UUID and name strings. A
 * right-click switches it off, or switches it on once handleClick succeeds. Left-clicking another
 * player within reach adds or removes that player's mark, and sneaking while starting to break a
 * block clears every mark. While the item is active, the per-tick inventory update drains chakra,
 * slows the caster and prunes marks whose players can't be found. On multiples of its counter it
 * also spawns range particles and heals marked players within reach. Limits come from the
 * configuration in loadData and are written back after clamping.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MedicalHealingFountain extends JutsuItem {

    /**
     * NBT keys on the stack's tag. Each entry in the marked list is a compound holding "UUID" and
     * "Name" strings. The counter is reset to 0 on every activation and every deactivation.
     */
    private static final String TAG_ACTIVE         = "HealingFountainActive";
    private static final String TAG_MARKED         = "HealingFountainMarkedPlayers";
    private static final String TAG_TICK_COUNTER   = "HealingFountainTickCounter";

    /**
     * Defaults used when there is no configuration; loadData overwrites them. Reach grows linearly
     * with jutsu level, as computed in getCurrentReach.
     */
    private double baseReach                 = 6.0;
    private double reachIncreasePerMastery   = 0.04;
    private int    chakraDrainPerTick        = 3;
    private int    healIntervalTicks         = 20;
    private int    maxMarkedPlayers          = 5;
    private int    slownessAmplifier         = 1;
    private int    particleIntervalTicks     = 10;

    @Override
    protected boolean effectScalingJutsu() {
        return true;
    }

    @Override
    public void loadData() {
        String configName = this.getClass().getSimpleName().toLowerCase();

        if (configuration != null) {
            baseReach = configuration.get(configName, "X3 BaseReach", 6.0).getDouble(6.0);
            reachIncreasePerMastery = configuration.get(configName, "X4 ReachIncreasePerMastery", 0.04).getDouble(0.04);
            chakraDrainPerTick = configuration.get(configName, "X5 ChakraDrainPerTick", 3).getInt(3);
            // These values are clamped so the modulo checks in the update never divide by zero and
            // at least one mark is allowed. Reach and drain are taken as read, without clamping.
            healIntervalTicks = Math.max(1, configuration.get(configName, "X6 HealIntervalTicks", 20).getInt(20));
            maxMarkedPlayers = Math.max(1, configuration.get(configName, "X7 MaxMarkedPlayers", 5).getInt(5));
            slownessAmplifier = Math.max(0, configuration.get(configName, "X8 SlownessAmplifier", 1).getInt(1));
            particleIntervalTicks = Math.max(1, configuration.get(configName, "X9 ParticleIntervalTicks", 10).getInt(10));
        }

        super.loadData();

        // Writes the clamped values back, so the file holds the values actually in effect; for
        // example, a HealIntervalTicks of 0 is stored as 1. The file is saved only when something
        // changed.
        if (configuration != null) {
            configuration.get(configName, "X3 BaseReach", 6.0).set(baseReach);
            configuration.get(configName, "X4 ReachIncreasePerMastery", 0.04).set(reachIncreasePerMastery);
            configuration.get(configName, "X5 ChakraDrainPerTick", 3).set(chakraDrainPerTick);
            configuration.get(configName, "X6 HealIntervalTicks", 20).set(healIntervalTicks);
            configuration.get(configName, "X7 MaxMarkedPlayers", 5).set(maxMarkedPlayers);
            configuration.get(configName, "X8 SlownessAmplifier", 1).set(slownessAmplifier);
            configuration.get(configName, "X9 ParticleIntervalTicks", 10).set(particleIntervalTicks);
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Toggling happens on the server only; the client returns the stack unchanged.
        if (world.field_72995_K) {
            return stack;
        }

        ensureTag(stack);

        // A right-click while active switches the fountain off without calling handleClick, so
        // switching off never depends on its outcome.
        if (isActive(stack)) {
            deactivate(stack, player, "Healing Fountain disabled.");
            return stack;
        }

        // Activation needs handleClick to report success. The counter starts at 0, so the first
        // heal comes healIntervalTicks updates later.
        if (handleClick(stack, player, world, false)) {
            stack.field_77990_d.func_74757_a(TAG_ACTIVE, true);
            stack.field_77990_d.func_74768_a(TAG_TICK_COUNTER, 0);
            player.func_146105_b(new net.minecraft.util.ChatComponentText("Healing Fountain activated!"));
        }

        return stack;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
        // Every branch returns true, including rejections, which cancels the normal attack, so
        // marking never deals damage.
        if (player.field_70170_p.field_72995_K) return true;
        if (!(target instanceof EntityPlayer) || target == player) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.RED + "You can only mark other players."));
            return true;
        }

        ensureTag(stack);

        EntityPlayer targetPlayer = (EntityPlayer) target;
        double currentReach = getCurrentReach(stack);
        // Compares straight-line distance to the target against the same level-scaled reach used
        // for healing.
        if (player.func_70032_d(targetPlayer) > currentReach) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.RED + "Target is outside your healing reach."));
            return true;
        }

        // Type 10 requests a list of compound tags.
        NBTTagList markedList = stack.field_77990_d.func_150295_c(TAG_MARKED, 10);
        String targetUUID = targetPlayer.func_110124_au().toString();

        // Clicking an already-marked player removes the mark. Matching is by UUID string, so the
        // stored name plays no part.
        for (int i = 0; i < markedList.func_74745_c(); i++) {
            NBTTagCompound mark = markedList.func_150305_b(i);
            if (targetUUID.equals(mark.func_74779_i("UUID"))) {
                markedList.func_74744_a(i);
                stack.field_77990_d.func_74782_a(TAG_MARKED, markedList);
                player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.YELLOW + "Removed " + targetPlayer.getDisplayName() + " from Healing Fountain."));
                return true;
            }
        }

        // The cap is checked only after the removal branch, so marks can still be removed from a
        // full list.
        if (markedList.func_74745_c() >= maxMarkedPlayers) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.RED + "You can only mark up to " + maxMarkedPlayers + " players."));
            return true;
        }

        NBTTagCompound newMark = new NBTTagCompound();
        newMark.func_74778_a("UUID", targetUUID);
        newMark.func_74778_a("Name", targetPlayer.getDisplayName());
        markedList.func_74742_a(newMark);
        stack.field_77990_d.func_74782_a(TAG_MARKED, markedList);

        player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.GREEN + "Marked " + targetPlayer.getDisplayName() + " for Healing Fountain."));
        return true;
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
        if (player.field_70170_p.field_72995_K) return false;

        // Sneaking while starting to break a block wipes the list, and returning true cancels the
        // break. Without sneaking, the break proceeds normally.
        if (player.func_70093_af()) {
            ensureTag(stack);
            stack.field_77990_d.func_74782_a(TAG_MARKED, new NBTTagList());
            player.func_146105_b(new net.minecraft.util.ChatComponentText(EnumChatFormatting.YELLOW + "Cleared all Healing Fountain marks."));
            return true;
        }
        return false;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
        // Runs on every update of the stack in an inventory, so the chakra drain below is charged
        // per call, not per second.
        super.func_77663_a(stack, world, entity, slot, isSelected);
        if (world.field_72995_K || !(entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;
        ensureTag(stack);
        if (!isActive(stack)) {
            return;
        }

        // An active stack held by a player who fails isOwner is switched off before any chakra is
        // spent.
        if (!isOwner(stack, player)) {
            deactivate(stack, player, "Healing Fountain ended because you are not the owner.");
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            deactivate(stack, player, "Healing Fountain ended.");
            return;
        }

        // Deactivates once chakra drops below one update's cost. With the default drain of 3,
        // twenty updates cost 60 chakra.
        if (props.getCurrentChakra() < chakraDrainPerTick) {
            deactivate(stack, player, "Healing Fountain ended due to low chakra.");
            return;
        }

        props.consumeChakra(chakraDrainPerTick);
        // Slowness lasts 10 ticks and is refreshed on every active update, so it wears off shortly
        // after the fountain stops. Amplifier 1 is level II, and the true flag makes the effect
        // ambient.
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 10, slownessAmplifier, true));

        // The counter increments before the checks, so with the defaults particles appear at
        // counts 10, 20, 30 and heals at 20, 40, 60.
        int tickCounter = stack.field_77990_d.func_74762_e(TAG_TICK_COUNTER) + 1;
        stack.field_77990_d.func_74768_a(TAG_TICK_COUNTER, tickCounter);

        double reach = getCurrentReach(stack);
        // Runs on every active update and also rewrites the stored mark list, dropping players who
        // are dead or can't be found in this world.
        List<EntityPlayer> markedTargets = getMarkedPlayersInWorld(player.field_70170_p, stack);

        if (tickCounter % particleIntervalTicks == 0) {
            spawnRangeParticles(player, markedTargets, reach);
        }

        if (tickCounter % healIntervalTicks == 0) {
            healMarkedTargets(player, props, stack, markedTargets, reach);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        ensureTag(stack);
        list.add(EnumChatFormatting.AQUA + "Toggle: " + (isActive(stack) ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Inactive"));
        list.add(EnumChatFormatting.AQUA + "Marked Players: " + EnumChatFormatting.WHITE + getMarkedCount(stack) + "/" + maxMarkedPlayers);
        if (player != null) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props != null) {
                // Shows getEffectScale rounded to a whole number; healMarkedTargets adds the
                // unrounded value to health.
                list.add(EnumChatFormatting.AQUA + "Heal Per Pulse: " + EnumChatFormatting.WHITE + (int) Math.round(getEffectScale(props, stack)));
                list.add(EnumChatFormatting.AQUA + "Current Reach: " + EnumChatFormatting.WHITE + String.format("%.2f", getCurrentReach(stack)));
            }
        }
    }

    /**
     * Heals each marked player once per pulse by healAmount, capped at max health. A target must
     * pass a box test (within reach on X and Z, within 2 blocks vertically) and a squared-distance
     * sphere test. With reach 6, a player 5 blocks east and 3 up passes the sphere (34 < 36) but
     * fails the box.
     */
    private void healMarkedTargets(EntityPlayer player, ExtendedPlayer props, ItemStack stack, List<EntityPlayer> markedTargets, double reach) {
        double healAmount = getEffectScale(props, stack);
        AxisAlignedBB healBox = AxisAlignedBB.func_72330_a(player.field_70165_t - reach, player.field_70163_u - 2.0, player.field_70161_v - reach,
                player.field_70165_t + reach, player.field_70163_u + 2.0, player.field_70161_v + reach);

        for (EntityPlayer target : markedTargets) {
            // The caster is skipped even if marked. Players already at full health are left
            // untouched.
            if (target == null || target == player || target.field_70128_L) continue;
            if (!healBox.func_72318_a(Vec3.func_72443_a(target.field_70165_t, target.field_70163_u, target.field_70161_v))) continue;
            if (player.func_70068_e(target) > reach * reach) continue;

            if (target.func_110143_aJ() < target.func_110138_aP()) {
                target.func_70606_j(Math.min(target.func_110138_aP(), target.func_110143_aJ() + (float) healAmount));
            }
        }
    }

    /**
     * Needs WorldServer's broadcast particle method, so any other world type gets no particles.
     * Draws a ring at reach radius near the ground and a smaller ring at chest height. Each marked
     * player gets a small ring at the feet plus hearts.
     */
    private void spawnRangeParticles(EntityPlayer player, List<EntityPlayer> markedTargets, double reach) {
        if (!(player.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer worldServer = (WorldServer) player.field_70170_p;

        renderRing(worldServer, player.field_70165_t, player.field_70163_u + 0.15, player.field_70161_v, reach, "happyVillager");
        // The inner ring's radius is a quarter of reach but at least 0.8; reach 6 gives 1.5.
        renderRing(worldServer, player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, Math.max(0.8, reach * 0.25), "spell");

        for (EntityPlayer target : markedTargets) {
            renderRing(worldServer, target.field_70165_t, target.field_70163_u + 0.1, target.field_70161_v, 0.85, "happyVillager");
            // Two hearts per target, scattered up to 0.25 and 0.35 blocks around a point just
            // above head height.
            worldServer.func_147487_a("heart", target.field_70165_t, target.field_70163_u + 1.1, target.field_70161_v, 2, 0.25, 0.35, 0.25, 0.0);
        }
    }

    private void renderRing(WorldServer worldServer, double centerX, double centerY, double centerZ, double radius, String particle) {
        // Uses about 8 points per block of radius, with a floor of 12. Reach 6 gives 48 points;
        // radius 0.85 rounds 6.8 to 7, which is raised to 12.
        int points = Math.max(12, (int) Math.round(radius * 8.0));
        for (int i = 0; i < points; ++i) {
            double angle = Math.PI * 2.0 * i / points;
            double x = centerX + Math.cos(angle) * radius;
            double z = centerZ + Math.sin(angle) * radius;
            // One particle per point, with tiny spread and zero speed, spaced evenly around the
            // circle in the X–Z plane.
            worldServer.func_147487_a(particle, x, centerY, z, 1, 0.02, 0.02, 0.02, 0.0);
        }
    }

    /**
     * Rebuilds the mark list from scratch. An entry is copied back only if its UUID parses and
     * resolves to a living player in this world. Marks for offline players, or players in another
     * world, are therefore lost and must be set again. Returns the resolved players in list order.
     */
    private List<EntityPlayer> getMarkedPlayersInWorld(World world, ItemStack stack) {
        List<EntityPlayer> markedPlayers = new ArrayList<EntityPlayer>();
        NBTTagList markedList = stack.field_77990_d.func_150295_c(TAG_MARKED, 10);
        NBTTagList cleanedList = new NBTTagList();

        for (int i = 0; i < markedList.func_74745_c(); i++) {
            NBTTagCompound mark = markedList.func_150305_b(i);
            String uuidString = mark.func_74779_i("UUID");
            try {
                UUID uuid = UUID.fromString(uuidString);
                EntityPlayer target = findPlayer(world, uuid);
                if (target != null && !target.field_70128_L) {
                    // Stores a copy, so the new list shares no compound with the old one.
                    cleanedList.func_74742_a((NBTTagCompound) mark.func_74737_b());
                    markedPlayers.add(target);
                }
            } catch (IllegalArgumentException ignored) {
            }
        }

        stack.field_77990_d.func_74782_a(TAG_MARKED, cleanedList);
        return markedPlayers;
    }

    /**
     * Looks the UUID up in the given world first, then falls back to the server's player list. The
     * fallback still accepts only a player whose world is this one. Returns null when the server
     * or its player list manager is unavailable.
     */
    private EntityPlayer findPlayer(World world, UUID uuid) {
        EntityPlayer exactPlayer = world.func_152378_a(uuid);
        if (exactPlayer != null) {
            return exactPlayer;
        }

        if (net.minecraft.server.MinecraftServer.func_71276_C() == null
                || net.minecraft.server.MinecraftServer.func_71276_C().func_71203_ab() == null) {
            return null;
        }

        List players = net.minecraft.server.MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
        for (Object next : players) {
            if (next instanceof EntityPlayer) {
                EntityPlayer otherPlayer = (EntityPlayer) next;
                if (uuid.equals(otherPlayer.func_110124_au()) && otherPlayer.field_70170_p == world) {
                    return otherPlayer;
                }
            }
        }
        return null;
    }

    private double getCurrentReach(ItemStack stack) {
        // Level 1 and below give the base reach, and each level above adds the increment. With the
        // defaults, level 51 gives 6 + 50 × 0.04 = 8.0 blocks.
        int jutsuLevel = getJutsuLevel(stack);
        return baseReach + Math.max(0, jutsuLevel - 1) * reachIncreasePerMastery;
    }

    private int getMarkedCount(ItemStack stack) {
        ensureTag(stack);
        return stack.field_77990_d.func_150295_c(TAG_MARKED, 10).func_74745_c();
    }

    private boolean isActive(ItemStack stack) {
        // Checks for null so that stacks without a tag read as inactive.
        return stack.field_77990_d != null && stack.field_77990_d.func_74767_n(TAG_ACTIVE);
    }

    private void deactivate(ItemStack stack, EntityPlayer player, String message) {
        ensureTag(stack);
        // Resetting the counter makes the next activation start the heal and particle cadence from
        // zero.
        stack.field_77990_d.func_74757_a(TAG_ACTIVE, false);
        stack.field_77990_d.func_74768_a(TAG_TICK_COUNTER, 0);
        if (player != null) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(message));
        }
    }

    /**
     * Guarantees that the tag compound and the marked list exist, so the direct tag accesses
     * elsewhere never hit null. It doesn't create the active flag or the counter; reading those
     * when missing gives false and 0.
     */
    private void ensureTag(ItemStack stack) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        if (!stack.field_77990_d.func_74764_b(TAG_MARKED)) {
            stack.field_77990_d.func_74782_a(TAG_MARKED, new NBTTagList());
        }
    }
}
