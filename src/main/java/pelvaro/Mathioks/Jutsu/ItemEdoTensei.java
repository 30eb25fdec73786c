/*
 * Summons up to six distinct Edo Tensei types, one per type, by spawning an EdoCageEntity just
 * below the player; if a summon of the selected type already exists, the summon action recalls it
 * instead of making a second one. Item NBT holds the selected type name ("summon"), a short
 * cycling cooldown ("switchCounter") and the combat mode ("edoMode", 0 defensive, 1 aggressive);
 * the inventory tick creates and repairs these keys before the other handlers read them. Per-type
 * health, speed, health scaling, damage scaling and regen come from config in loadData, which
 * reads its own keys before the parent load cycle and writes them back after it. Owned summons and
 * cages are found by scanning the loaded entities of every server world, so recall, duplicate
 * checks and culling also see summons in other dimensions.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.EdoCageEntity;
import pelvaro.Mathioks.Mob.EntityEdoTensei;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.config.ConfigCategory;

import org.lwjgl.input.Keyboard;

public class ItemEdoTensei extends BaseSummonJutsuItem {

    // Per-summon type scaling (indexed by EdoTenseiType.id)
    private final double[] summonBaseHealth = new double[6];
    private final double[] summonBaseSpeed = new double[6];
    private final double[] summonHealthScaling = new double[6];
    private final double[] summonDamageScaling = new double[6];

    private final double[] summonRegenRate = new double[6];

    // Defaults per summon type (indexed by EdoTenseiType.id)
    private static final double[] DEFAULT_BASE_HEALTH =     {2000, 1600, 1800, 1400, 1200, 1000};
    private static final double[] DEFAULT_BASE_SPEED =      {0.30,  0.30,  0.30,  0.30, 0.32, 0.35};
    private static final double[] DEFAULT_HEALTH_SCALING =  {0.50,  0.40,  0.40,  0.35, 0.30, 0.25};
    private static final double[] DEFAULT_DAMAGE_SCALING =  {0.90,  0.95,  1.20,  1.10, 1.00, 0.80};

    // Default regen rate for all types
    private static final double[] DEFAULT_REGEN_RATE =      {30.0,  30.0,  30.0,  30.0, 30.0,  30.0};

    // Flavor text per type
    private static final String[] SUMMON_FLAVOR = {
        "Tanky frontliner with Wood Dragon",
        "Randomly uses Fire, Water, Wind, or Earth",
        "Glass cannon with Great Fireball",
        "High damage Shura Blast",
        "Ranged steel projectile specialist",
        "Melee brawler, fastest movement"
    };

    /**
     * These inherited fields act as defaults until loadData replaces maxSummons, masteryPerSlot
     * and killMasteryXP with config values; maxSummons starts at 6, one per summon type.
     */
    public ItemEdoTensei() {
        this.maxSummons = 6;
        this.baseSummons = 1;
        this.masteryPerSlot = 10;
        this.killMasteryXP = 1;
        this.summonEntityClass = EntityEdoTensei.class;
        this.cycleMinions = true;
    }

    @Override
    public void loadData() {
        // Pre-read description from config before super.loadData()
        String preReadDescription = null;
        // Without a configuration, or when the item is excluded from config, only super.loadData
        // runs and the per-type arrays stay at their zero initial values.
        if (configuration != null && !excludeFromConfig()) {
            String configName = this.getClass().getSimpleName().toLowerCase();
            // The description is read before super.loadData because the parent cycle can overwrite
            // the description field; afterwards a non-empty value read here takes precedence.
            preReadDescription = configuration.get(configName, "D Description", "").getString();
            for (EntityEdoTensei.EdoTenseiType type : EntityEdoTensei.EdoTenseiType.values()) {
                int i = type.id;
                String prefix = "EdoTensei_" + type.displayName + "_";
                // Forge's Configuration.get creates the key with the given default when it is
                // absent, so a fresh config file ends up holding the DEFAULT_* values for every
                // type.
                summonBaseHealth[i] = configuration.get(configName, prefix + "BaseHealth", DEFAULT_BASE_HEALTH[i]).getDouble();
                summonBaseSpeed[i] = configuration.get(configName, prefix + "BaseSpeed", DEFAULT_BASE_SPEED[i]).getDouble();
                summonHealthScaling[i] = configuration.get(configName, prefix + "HealthScaling", DEFAULT_HEALTH_SCALING[i]).getDouble();
                summonDamageScaling[i] = configuration.get(configName, prefix + "DamageScaling", DEFAULT_DAMAGE_SCALING[i]).getDouble();
                summonRegenRate[i] = configuration.get(configName, prefix + "RegenRate", DEFAULT_REGEN_RATE[i]).getDouble();
            }
            // These three are read here but super.loadData may change them, so they are saved just
            // below and restored after the parent call.
            maxSummons = configuration.get(configName, "EdoTensei_MaxSummons", 6, "Maximum number of Edo Tensei summons a player can have at once").getInt();
            masteryPerSlot = configuration.get(configName, "EdoTensei_MasteryLevelsPerSummon", 10.0, "Every this many mastery levels, the player can summon 1 additional Edo Tensei").getDouble();
            killMasteryXP = configuration.get(configName, "EdoTensei_KillMasteryXP", 1, "Mastery XP gained when an Edo Tensei summon kills an entity").getInt();

            // Clean up old shared HealthScaling config key
            ConfigCategory cat = configuration.getCategory(configName);
            // These keys are no longer read, so they are removed and dropped from the saved file.
            if (cat.containsKey("X2 HealthScaling")) {
                cat.remove("X2 HealthScaling");
            }
            // Clean up old per-type BaseDamage config keys
            for (EntityEdoTensei.EdoTenseiType type : EntityEdoTensei.EdoTenseiType.values()) {
                String oldKey = "EdoTensei_" + type.displayName + "_BaseDamage";
                if (cat.containsKey(oldKey)) {
                    cat.remove(oldKey);
                }
            }
        }

        // Save values before super call
        int preMaxSummons = maxSummons;
        double premasteryPerSlot = masteryPerSlot;

        // Call parent load/write cycle
        super.loadData();

        // Restore/write after super
        if (configuration != null && !excludeFromConfig()) {
            // Undo any change the parent load made so the Edo Tensei specific config keys decide
            // these values.
            maxSummons = preMaxSummons;
            masteryPerSlot = premasteryPerSlot;

            String configName = this.getClass().getSimpleName().toLowerCase();
            if (preReadDescription != null && !preReadDescription.isEmpty())
                description = preReadDescription;
            // Reached when neither the config nor the parent supplied a description; the built-in
            // text is then also written to the config.
            if (description == null || description.isEmpty())
                description = "Forbidden Technique: Summon the dead to fight for you. Each type is unique - re-summoning heals and recalls it. Shift+R-click to cycle summons. Shift+L-click block to toggle Defensive/Aggressive mode. Hit your summon with this jutsu to dismiss it.";
            configuration.get(configName, "D Description", "").set(description);
            for (EntityEdoTensei.EdoTenseiType type : EntityEdoTensei.EdoTenseiType.values()) {
                int i = type.id;
                String prefix = "EdoTensei_" + type.displayName + "_";
                // Writes the in-memory values back so the config file matches what the item uses,
                // including keys that the parent save cycle may have rewritten.
                configuration.get(configName, prefix + "BaseHealth", DEFAULT_BASE_HEALTH[i]).set(summonBaseHealth[i]);
                configuration.get(configName, prefix + "BaseSpeed", DEFAULT_BASE_SPEED[i]).set(summonBaseSpeed[i]);
                configuration.get(configName, prefix + "HealthScaling", DEFAULT_HEALTH_SCALING[i]).set(summonHealthScaling[i]);
                configuration.get(configName, prefix + "DamageScaling", DEFAULT_DAMAGE_SCALING[i]).set(summonDamageScaling[i]);
                configuration.get(configName, prefix + "RegenRate", DEFAULT_REGEN_RATE[i]).set(summonRegenRate[i]);
            }
            configuration.get(configName, "EdoTensei_MaxSummons", 6).set(maxSummons);
            configuration.get(configName, "EdoTensei_MasteryLevelsPerSummon", 10).set(masteryPerSlot);
            configuration.get(configName, "EdoTensei_KillMasteryXP", 1).set(killMasteryXP);

            // Saving only on change avoids rewriting an unchanged config file on every load.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    // === Per-summon scaling getters ===

    public double getSummonBaseHealth(int summonId) {
        // An id outside 0 to 5 returns the type 0 default, not a configured value; for example
        // getSummonBaseHealth(7) returns 2000 whatever the config holds.
        return summonId >= 0 && summonId < 6 ? summonBaseHealth[summonId] : DEFAULT_BASE_HEALTH[0];
    }

    public double getSummonBaseSpeed(int summonId) {
        return summonId >= 0 && summonId < 6 ? summonBaseSpeed[summonId] : DEFAULT_BASE_SPEED[0];
    }

    public double getSummonHealthScaling(int summonId) {
        return summonId >= 0 && summonId < 6 ? summonHealthScaling[summonId] : DEFAULT_HEALTH_SCALING[0];
    }

    public double getSummonDamageScaling(int summonId) {
        return summonId >= 0 && summonId < 6 ? summonDamageScaling[summonId] : DEFAULT_DAMAGE_SCALING[0];
    }

    // === NBT defaults ===

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        super.func_77663_a(stack, world, entity, slot, held);
        // Only a player's inventory gets the NBT setup and the cooldown countdown.
        if (!(entity instanceof EntityPlayer)) return;
        // A new stack starts on HASHIRAMA, with no cycling cooldown and in defensive mode.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74778_a("summon", EntityEdoTensei.EdoTenseiType.HASHIRAMA.displayName);
            stack.field_77990_d.func_74768_a("switchCounter", 0);
            stack.field_77990_d.func_74768_a("edoMode", 0); // 0 = defensive, 1 = aggressive
        }
        // Ensure summon name is valid
        String sName = stack.field_77990_d.func_74779_i("summon");
        // A name that byName cannot resolve is reset to HASHIRAMA, so the handlers below can look
        // the type up without checking for null.
        if (sName.isEmpty() || EntityEdoTensei.EdoTenseiType.byName(sName) == null) {
            stack.field_77990_d.func_74778_a("summon", EntityEdoTensei.EdoTenseiType.HASHIRAMA.displayName);
        }
        // Ensure edoMode is valid (0 or 1)
        int mode = stack.field_77990_d.func_74762_e("edoMode");
        // Any mode value other than 0 or 1 is forced back to defensive.
        if (mode != 0 && mode != 1) {
            stack.field_77990_d.func_74768_a("edoMode", 0);
        }
        // The counter goes down by one per inventory tick until it reaches 0; cycling sets it to
        // 3, so a new cycle is ignored for the next three ticks.
        int switchCounter = stack.field_77990_d.func_74762_e("switchCounter");
        if (switchCounter > 0) {
            stack.field_77990_d.func_74768_a("switchCounter", switchCounter - 1);
        }
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The summon runs only on the server and only when the player is not sneaking, because
        // sneak clicks are used for cycling and mode toggling.
        if (!player.field_70170_p.field_72995_K && !player.func_70093_af()) {
            handleSummon(stack, world, player);
        }
        return stack;
    }

    public void handleSneakCycle(ItemStack stack, EntityPlayer player) {
        int switchCounter = stack.field_77990_d.func_74762_e("switchCounter");
        // While the cooldown set by the previous cycle is still counting down, the click does
        // nothing.
        if (switchCounter > 0) return;
        String current = stack.field_77990_d.func_74779_i("summon");
        EntityEdoTensei.EdoTenseiType currentType = EntityEdoTensei.EdoTenseiType.byName(current);
        EntityEdoTensei.EdoTenseiType[] types = EntityEdoTensei.EdoTenseiType.values();
        // The next type wraps around by id; for example id 5 gives (5 + 1) % 6 = 0, back to the
        // first type, which relies on each type's id matching its position in values().
        EntityEdoTensei.EdoTenseiType nextType = types[(currentType.id + 1) % types.length];
        stack.field_77990_d.func_74778_a("summon", nextType.displayName);
        stack.field_77990_d.func_74768_a("switchCounter", 3);
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Changed summon to: "
                + nextType.displayName));
    }

    /**
     * Shift+block-click toggles combat mode (Defensive/Aggressive).
     * Updates the item NBT and immediately applies the mode to all active Edo Tensei summons of this player.
     */
    public void handleModeToggle(ItemStack stack, EntityPlayer player) {
        // A stack that has not had its first inventory tick has no NBT, so there is no mode to
        // toggle yet.
        if (stack.field_77990_d == null) return;
        int currentMode = stack.field_77990_d.func_74762_e("edoMode");
        int newMode;
        String modeName;
        // Only 0 switches to aggressive; any other stored value switches to defensive.
        if (currentMode == 0) {
            newMode = 1; modeName = "Aggressive";
        } else {
            newMode = 0; modeName = "Defensive";
        }
        stack.field_77990_d.func_74768_a("edoMode", newMode);

        // Apply mode change instantly to all living summons owned by this player
        for (Object obj : player.field_70170_p.field_72996_f) {
            if (obj instanceof EntityEdoTensei) {
                EntityEdoTensei summon = (EntityEdoTensei) obj;
                // Only summons that are alive and owned by this player are changed.
                if (summon.func_70902_q() == player && summon.func_70089_S()) {
                    summon.setCombatMode(newMode);
                }
            }
        }

        EnumChatFormatting modeColor = newMode == 1 ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        player.func_146105_b(new ChatComponentText(modeColor + "Edo Tensei mode: " + modeName));
    }

    private void handleSummon(ItemStack stack, World world, EntityPlayer player) {
        // Edo Tensei cage process takes priority — prevent spam
        if (hasActiveCage(world, player)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Edo Tensei is still in progress!"));
            return;
        }

        String summonName = stack.field_77990_d.func_74779_i("summon");
        EntityEdoTensei.EdoTenseiType type = EntityEdoTensei.EdoTenseiType.byName(summonName);
        int typeId = type.id;

        // Check if a summon of THIS type already exists
        EntityEdoTensei existingOfType = findExistingSummonByType(world, player, typeId);
        // Recall path: the existing summon of this type is teleported back instead of spawning a
        // duplicate, and the summon limit is not checked for it.
        if (existingOfType != null) {
            // Recall this specific type
            if (!handleClick(stack, player, world, false)) return;
            existingOfType.teleportToOwner(player);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE
                    + "Edo Tensei - " + type.displayName + " recalled!"));
            return;
        }

        // Check summon count limit before allowing a new summon, and before handleClick, so a
        // summon refused at the limit costs no chakra
        int jutsuLevel = getJutsuLevel(stack);
        int allowedSummons = getAllowedSummons(jutsuLevel);
        int activeSummons = countActiveSummons(world, player);
        // The count covers every active summon, so a player at the limit can still recall existing
        // types but cannot add a new one.
        if (activeSummons >= allowedSummons) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
                    + "You have reached your Edo Tensei summon limit! (" + activeSummons + "/" + allowedSummons + ")"));
            return;
        }

        // Check cooldown for spawning a NEW summon type
        if (!handleClick(stack, player, world)) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);

        // Create the cage the summon emerges from
        double finalHealth = summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]);
        double finalDamage = jutsuDamage * summonDamageScaling[typeId];
        double speed = summonBaseSpeed[typeId];
        int combatMode = stack.field_77990_d.func_74762_e("edoMode");

        // The cage receives the final stats and the current mode; the summon itself is created
        // from it, not here.
        EdoCageEntity cage = new EdoCageEntity(world, player, typeId, jutsuDamage, finalHealth, finalDamage, speed, combatMode);
        // A cloneLifetime of zero or less leaves the cage at its own default lifetime.
        if (cloneLifetime > 0) cage.setCloneLifetime(cloneLifetime);
        // The cage is placed 2.1 blocks below the player's position so the summon can rise out of
        // the ground.
        cage.func_70107_b(player.field_70165_t, player.field_70163_u - 2.1, player.field_70161_v);
        world.func_72838_d(cage);

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE
                + "Forbidden Technique: EDO TENSEI - " + type.displayName + "!!!"));
    }

    /**
     * Find an existing EntityEdoTensei owned by this player of a specific type.
     */
    private EntityEdoTensei findExistingSummonByType(World world, EntityPlayer player, int typeId) {
        // Returns the first living owned summon of the type, in world and entity list order; the
        // world argument plays no part because the search spans every server world.
        for (EntityEdoTensei summon : findAllOwnedEdoSummonsAllWorlds(player)) {
            if (summon.getSummonType() == typeId) return summon;
        }
        return null;
    }

    /**
     * Collects every EntityEdoTensei owned by this player across ALL server worlds.
     * Used for type lookup, recall, and anti-spam culling so summons in a different
     * dimension than the casting player are not missed or duplicated.
     */
    private java.util.List<EntityEdoTensei> findAllOwnedEdoSummonsAllWorlds(EntityPlayer player) {
        java.util.List<EntityEdoTensei> out = new java.util.ArrayList<EntityEdoTensei>();
        // A null player yields an empty list, so callers treat it as having no summons.
        if (player == null) return out;
        MinecraftServer server = MinecraftServer.func_71276_C();
        // When no server instance or world array is available, the search falls back to the
        // player's own world only.
        if (server != null && server.field_71305_c != null) {
            for (WorldServer ws : server.field_71305_c) {
                if (ws == null) continue;
                collectOwnedEdoFromWorld(ws, player, out);
            }
            return out;
        }
        if (player.field_70170_p != null) {
            collectOwnedEdoFromWorld(player.field_70170_p, player, out);
        }
        return out;
    }

    private void collectOwnedEdoFromWorld(World world, EntityPlayer player, java.util.List<EntityEdoTensei> out) {
        for (Object obj : world.field_72996_f) {
            if (!(obj instanceof EntityEdoTensei)) continue;
            EntityEdoTensei summon = (EntityEdoTensei) obj;
            // Dead summons still in the entity list are skipped, so they never block a new summon
            // of their type.
            if (!summon.func_70089_S()) continue;
            // Ownership is checked by reference against this player object.
            if (summon.func_70902_q() == player) out.add(summon);
        }
    }

    /**
     * Checks if this player has an active EdoCageEntity. Cross-world for the same
     * reason as findExistingSummonByType.
     */
    private boolean hasActiveCage(World world, EntityPlayer player) {
        // The same server-wide scan with a fallback to the given world, applied to cages instead
        // of summons.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null && server.field_71305_c != null) {
            for (WorldServer ws : server.field_71305_c) {
                if (ws == null) continue;
                if (worldHasActiveCageFor(ws, player)) return true;
            }
            return false;
        }
        return worldHasActiveCageFor(world, player);
    }

    private boolean worldHasActiveCageFor(World world, EntityPlayer player) {
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EdoCageEntity) {
                EdoCageEntity cage = (EdoCageEntity) obj;
                // A cage counts only while it is alive and the player is its owner.
                if (cage.func_70089_S() && cage.func_85052_h() == player) return true;
            }
        }
        return false;
    }

    @Override
    protected void cullExcessSummons(EntityPlayer player, ItemStack stack) {
        // Edo Tensei is limited to one summon per type - keep one of each type
        // (collected across all worlds) and cull any duplicates.
        java.util.List<EntityEdoTensei> all = findAllOwnedEdoSummonsAllWorlds(player);
        if (all.isEmpty()) return;

        // Maps each type id to the summon kept for that type.
        Map<Integer, EntityEdoTensei> bestPerType = new HashMap<Integer, EntityEdoTensei>();
        for (EntityEdoTensei summon : all) {
            int type = summon.getSummonType();
            EntityEdoTensei existing = bestPerType.get(type);
            // Keep the summon with the highest entity id when duplicates exist of the same type
            if (existing == null || summon.func_145782_y() > existing.func_145782_y()) {
                bestPerType.put(type, summon);
            }
        }

        // Remove all duplicate summons of each type (cross-world)
        for (EntityEdoTensei summon : all) {
            EntityEdoTensei survivor = bestPerType.get(summon.getSummonType());
            if (survivor != summon) {
                // Kills every summon that is not the kept one for its type, in whatever world it
                // is in.
                summon.func_70106_y();
            }
        }

        // Also cull random excess survivors above the slot limit; a limit of zero or less skips this.
        int allowed = getAllowedSummons(getJutsuLevel(stack));
        if (allowed <= 0) return;
        java.util.List<EntityEdoTensei> survivors = new java.util.ArrayList<EntityEdoTensei>(bestPerType.values());
        if (survivors.size() <= allowed) return;

        // Shuffling with the world's random generator makes the choice of extra survivors to
        // remove random; for example 4 survivors with a limit of 2 lose the first 2 after the
        // shuffle.
        java.util.Collections.shuffle(survivors, player.field_70170_p.field_73012_v);
        int toCull = survivors.size() - allowed;
        for (int i = 0; i < toCull; i++) {
            survivors.get(i).func_70106_y();
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4) {
        super.func_77624_a(stack, player, list, par4);
        if (stack.field_77990_d == null) return;
        // While left shift is held, only the parent's tooltip lines are shown, with no summon
        // details and no mode line.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) return;
        String summonName = stack.field_77990_d.func_74779_i("summon");
        EntityEdoTensei.EdoTenseiType type = EntityEdoTensei.EdoTenseiType.byName(summonName);
        // The tooltip can render before the inventory tick has repaired the name, so an unknown
        // name falls back here.
        if (type == null) type = EntityEdoTensei.EdoTenseiType.HASHIRAMA;
        int typeId = type.id;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);
        // Uses the same formulas as handleSummon, rounded to whole numbers for display.
        int health = (int) Math.round(summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]));
        int damage = (int) Math.round(jutsuDamage * summonDamageScaling[typeId]);

        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            if (line == null) continue;
            // The first parent line containing "Damage:" but not "Mode" is replaced by the summon
            // name, and the flavor, damage and health lines are inserted right after it; the break
            // keeps this to one replacement.
            if (line.contains("Damage:") && !line.contains("Mode")) {
                list.set(i, EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Summon: "
                        + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + type.displayName);
                list.add(i + 1, EnumChatFormatting.DARK_PURPLE + "" + EnumChatFormatting.ITALIC + SUMMON_FLAVOR[typeId]);
                list.add(i + 2, EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Summon Damage: "
                        + EnumChatFormatting.RESET + EnumChatFormatting.RED + damage);
                list.add(i + 3, EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Summon Health: "
                        + EnumChatFormatting.RESET + EnumChatFormatting.GREEN + health);
                break;
            }
        }

        // The mode line is appended at the end whenever NBT exists and shift is not held.
        int mode = stack.field_77990_d.func_74762_e("edoMode");
        String modeName = mode == 1 ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = mode == 1 ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        list.add(modeColor + "" + EnumChatFormatting.BOLD + "Mode: " + EnumChatFormatting.RESET + modeColor + modeName);
    }

    // === Minion cycling ===

    @Override
    public String getCurrentMinionName(ItemStack stack) {
        // A missing stack, missing NBT or unknown name all report HASHIRAMA.
        if (stack == null || stack.field_77990_d == null) return EntityEdoTensei.EdoTenseiType.HASHIRAMA.displayName;
        String name = stack.field_77990_d.func_74779_i("summon");
        EntityEdoTensei.EdoTenseiType type = EntityEdoTensei.EdoTenseiType.byName(name);
        return type != null ? type.displayName : EntityEdoTensei.EdoTenseiType.HASHIRAMA.displayName;
    }

    @Override
    public void cycleMinionForward(ItemStack stack, EntityPlayer player) {
        // Unlike handleSneakCycle, this path neither checks nor sets switchCounter, so repeated
        // calls cycle on every call.
        if (stack == null || stack.field_77990_d == null) return;
        String current = stack.field_77990_d.func_74779_i("summon");
        EntityEdoTensei.EdoTenseiType currentType = EntityEdoTensei.EdoTenseiType.byName(current);
        EntityEdoTensei.EdoTenseiType[] types = EntityEdoTensei.EdoTenseiType.values();
        // The type must resolve here; the same wrap-around as handleSneakCycle moves from the last
        // id back to 0.
        EntityEdoTensei.EdoTenseiType nextType = types[(currentType.id + 1) % types.length];
        stack.field_77990_d.func_74778_a("summon", nextType.displayName);
        if (player != null) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Changed summon to: "
                    + nextType.displayName));
        }
    }

    // === Spawn one summon (cycle through unique types) ===

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        // Returns false while a cage is in progress, so at most one cage is active per player
        // through this path.
        if (hasActiveCage(world, player)) return false;

        // Find a type that doesn't have an active summon yet
        EntityEdoTensei.EdoTenseiType[] types = EntityEdoTensei.EdoTenseiType.values();
        int startId = 0;
        // Start from currently selected type
        if (stack.field_77990_d != null) {
            String selected = stack.field_77990_d.func_74779_i("summon");
            EntityEdoTensei.EdoTenseiType selectedType = EntityEdoTensei.EdoTenseiType.byName(selected);
            if (selectedType != null) startId = selectedType.id;
        }

        // Try to find an uncovered type starting from selected one
        EntityEdoTensei.EdoTenseiType toSpawn = null;
        // Tries every type once, starting at the selected one; for example with start id 4 it
        // checks 4, 5, 0, 1, 2, 3 and takes the first without a living summon.
        for (int i = 0; i < types.length; i++) {
            EntityEdoTensei.EdoTenseiType type = types[(startId + i) % types.length];
            if (findExistingSummonByType(world, player, type.id) == null) {
                toSpawn = type;
                break;
            }
        }
        if (toSpawn == null) return false; // All types covered

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);
        int typeId = toSpawn.id;
        double finalHealth = summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]);
        double finalDamage = jutsuDamage * summonDamageScaling[typeId];
        double speed = summonBaseSpeed[typeId];
        // Without NBT the new summon starts in defensive mode.
        int combatMode = stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("edoMode") : 0;

        EdoCageEntity cage = new EdoCageEntity(world, player, typeId, jutsuDamage, finalHealth, finalDamage, speed, combatMode);
        if (cloneLifetime > 0) cage.setCloneLifetime(cloneLifetime);
        cage.func_70107_b(player.field_70165_t, player.field_70163_u - 2.1, player.field_70161_v);
        world.func_72838_d(cage);

        // True means a cage was spawned; unlike handleSummon, this path calls neither handleClick
        // nor the summon limit check, and sends no chat message.
        return true;
    }
}
