package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public abstract class BaseSummonJutsuItem extends JutsuItem {

    /** Mastery XP per summon kill for this jutsu. */
    protected int killMasteryXP = 1;

    /**
     * The summon entity class for this jutsu. Used for counting/refreshing.
     * Set this in subclass constructors.
     */
    protected Class<? extends Entity> summonEntityClass;

    /** How often (in ticks) to scan for and cull excess summons. 200 = 10 seconds. */
    private static final int CULL_INTERVAL_TICKS = 200;

    /** NBT key for when we last culled summons. */
    private static final String NBT_LAST_CULL = "lastSummonCullTick";

    @Override
    protected boolean summonJutsu() {
        return true;
    }

    // ======================== SUMMON COUNTING ========================

    /**
     * Count how many active summons this player owns.
     * Uses the subclass's summonEntityClass. Searches ALL server worlds.
     */
    public int countActiveSummons(World world, EntityPlayer player) {
        return countActiveSummons(world, player, summonEntityClass);
    }

    /**
     * Count how many active summons this player owns, by entity class.
     * Searches ALL server worlds.
     */
    @SuppressWarnings("unchecked")
    public int countActiveSummons(World world, EntityPlayer player, Class<? extends Entity> entityClass) {
        return findOwnedSummonsAllWorlds(player, entityClass).size();
    }

    /**
     * Find all active summon entities owned by this player across every loaded
     * server world. Without a server, only the player's own world is searched.
     */
    @SuppressWarnings("unchecked")
    public List<Entity> findOwnedSummonsAllWorlds(EntityPlayer player, Class<? extends Entity> entityClass) {
        List<Entity> owned = new ArrayList<Entity>();
        if (entityClass == null || player == null) return owned;

        // With a running server, a server-side call scans every loaded dimension, so summons left
        // in another dimension still count against the limit and can still be culled.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null && server.field_71305_c != null
                && player.field_70170_p != null && !player.field_70170_p.field_72995_K) {
            for (WorldServer ws : server.field_71305_c) {
                if (ws == null) continue;
                collectOwnedFromWorld(ws, player, entityClass, owned);
            }
        } else {
            // Fallback: no server, or a client-side call -- at least check the player's world
            if (player.field_70170_p == null) return owned;
            collectOwnedFromWorld(player.field_70170_p, player, entityClass, owned);
        }
        return owned;
    }

    private void collectOwnedFromWorld(World world, EntityPlayer player,
                                       Class<? extends Entity> entityClass, List<Entity> out) {
        for (Object obj : world.field_72996_f) {
            if (!entityClass.isInstance(obj)) continue;
            Entity entity = (Entity) obj;
            // Dead entities may still sit in the loaded list for a tick; counting them would
            // inflate the summon count.
            if (!entity.func_70089_S()) continue;
            if (isOwnedBy(entity, player)) {
                out.add(entity);
            }
        }
    }

    /**
     * Get the number of summons owned by the player across all worlds.
     */
    @Override
    public int countOwnedSummons(World world, EntityPlayer player) {
        return countActiveSummons(world, player);
    }

    // ======================== REFRESH EXISTING ========================

    /**
     * Find the first active summon owned by this player and refresh it.
     * Searches ALL dimensions for owned summons.
     */
    public boolean refreshExistingSummon(World world, EntityPlayer player) {
        return refreshExistingSummon(world, player, summonEntityClass);
    }

    /**
     * Find the first active summon owned by this player by entity class,
     * across all loaded server worlds, and refresh it.
     * @return true if a summon was found and refreshed
     */
    public boolean refreshExistingSummon(World world, EntityPlayer player, Class<? extends Entity> entityClass) {
        if (entityClass == null || player == null) return false;

        // Only SummonAIBase entities can be refreshed. A matching tameable that is not one is
        // skipped, and the search continues.
        for (Entity entity : findOwnedSummonsAllWorlds(player, entityClass)) {
            if (entity instanceof SummonAIBase) {
                ((SummonAIBase) entity).refreshSummon(player);
                return true;
            }
        }
        return false;
    }

    // ======================== AUTO-CULL ========================

    /**
     * Periodically culls excess summons on the server, at most once every
     * CULL_INTERVAL_TICKS ticks.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        super.func_77663_a(stack, world, entity, slot, held);
        // Culling runs only on the server and only for a player holder, since owner lookup and
        // entity removal need a player.
        if (world.field_72995_K || !(entity instanceof EntityPlayer)) return;
        if (summonEntityClass == null) return; // subclass hasn't set this up
        // A stack without an NBT tag has nowhere to record the last cull tick, so it never culls.
        if (stack == null || stack.field_77990_d == null) return;

        // Only run periodically
        long currentTick = world.func_82737_E();
        long lastCull = stack.field_77990_d.func_74763_f(NBT_LAST_CULL);
        // A stored value of 0 means the stack has never culled, so the first tick after the tag
        // exists culls at once. Otherwise, with the default 200, a cull at tick 1000 blocks
        // another until tick 1200.
        if (lastCull != 0 && currentTick - lastCull < CULL_INTERVAL_TICKS) return;

        // The tick is stored before culling, so the next attempt waits a full interval even when
        // this pass removes nothing.
        stack.field_77990_d.func_74772_a(NBT_LAST_CULL, currentTick);
        cullExcessSummons((EntityPlayer) entity, stack);
    }

    /**
     * Remove excess summons that exceed the current allowed limit.
     * Picks random summons to cull so no single summon gets preference.
     */
    protected void cullExcessSummons(EntityPlayer player, ItemStack stack) {
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        // A limit of zero or below turns culling off instead of removing every summon.
        if (allowed <= 0) return;

        List<Entity> active = findOwnedSummonsAllWorlds(player, summonEntityClass);
        if (active.size() <= allowed) return; // nothing to cull

        // Shuffle so we cull random summons, not always the first ones found
        Collections.shuffle(active, player.field_70170_p.field_73012_v);
        // With 5 active summons and 3 allowed, the first 2 in the shuffled list are removed.
        int toCull = active.size() - allowed;
        for (int i = 0; i < toCull; i++) {
            active.get(i).func_70106_y();
        }
    }

    // ======================== COMBAT MODE ========================

    /**
     * Toggle combat mode (Aggressive ↔ Defensive) on the jutsu item.
     * @param stack The jutsu item stack
     * @param player The player toggling the mode
     * @param modeKey NBT key for storing mode
     */
    public void toggleCombatMode(ItemStack stack, EntityPlayer player, String modeKey) {
        if (stack == null || stack.field_77990_d == null) return;

        int currentMode = stack.field_77990_d.func_74762_e(modeKey);
        int newMode;
        String modeName;

        // Any stored value other than 0, including a missing key read as 0, is treated this way: 0
        // becomes Aggressive (1), and everything else becomes Defensive (0).
        if (currentMode == 0) {
            newMode = 1;
            modeName = "Aggressive";
        } else {
            newMode = 0;
            modeName = "Defensive";
        }

        stack.field_77990_d.func_74768_a(modeKey, newMode);

        // Update all active summons of this type in the player's world
        if (summonEntityClass != null) {
            // Unlike counting and culling, the mode change reaches only summons in the player's
            // current world. Summons in other dimensions keep their old mode.
            for (Object obj : player.field_70170_p.field_72996_f) {
                if (!summonEntityClass.isInstance(obj)) continue;
                Entity entity = (Entity) obj;
                if (entity.func_70089_S() && isOwnedBy(entity, player)
                        && entity instanceof SummonAIBase) {
                    ((SummonAIBase) entity).setCombatMode(newMode);
                }
            }
        }

        EnumChatFormatting modeColor = (newMode == 1)
                ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        player.func_146105_b(new ChatComponentText(modeColor + "Summon mode: " + modeName));
    }

    // ======================== MASTERY ========================

    /**
     * Add mastery XP for a kill made by a summon.
     */
    @Override
    public void addKillMasteryXP(ItemStack stack, EntityPlayer player) {
        if (!enableMastery || stack.field_77990_d == null) return;
        if (killMasteryXP <= 0) return;

        int currentLevel = stack.field_77990_d.func_74762_e("JutsuLevel");
        // Level 100 is the cap, and XP stops accruing there. This method only adds XP; it never
        // raises the level.
        if (currentLevel >= 100) return;

        int currentXP = stack.field_77990_d.func_74762_e("JutsuXP");
        int newXP = currentXP + killMasteryXP;
        stack.field_77990_d.func_74768_a("JutsuXP", newXP);
    }

    // ======================== TOOLTIP ========================

    /**
     * Add the summon combat mode line to the tooltip.
     * Call from addInformation() in subclasses.
     */
    @SideOnly(Side.CLIENT)
    protected void addSummonTooltip(List list, ItemStack stack, EntityPlayer player, String modeKey, String summonLabel) {
        if (stack.field_77990_d == null) return;

        int level = getJutsuLevel(stack);
        int allowed = getAllowedSummons(level);

        int mode = stack.field_77990_d.func_74762_e(modeKey);
        String modeName = (mode == 1) ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = (mode == 1) ?
                EnumChatFormatting.RED : EnumChatFormatting.AQUA;

        list.add(modeColor + "Mode: " + modeName);
    }

    /**
     * Check if a summon entity belongs to the given player.
     */
    protected boolean isOwnedBy(Entity entity, EntityPlayer player) {
        // Summons (SummonAIBase) and other tameables
        if (entity instanceof EntityTameable) {
            // Tameables store the owner as a UUID string, so the player's UUID is turned into a
            // string for the comparison, and a summon in another world than its owner still
            // counts as his.
            String ownerUUID = ((EntityTameable) entity).func_152113_b();
            return ownerUUID != null && ownerUUID.equals(player.func_110124_au().toString());
        }
        return false;
    }
}
