/*
 * Implements a summon item that spawns EntityPuppet minions of three kinds, keeping the chosen
 * kind, a combat mode and a switch cooldown in the stack's NBT tag under "summon", "puppetMode"
 * and "switchCounter". loadData reads per-kind health, speed and scaling values from the shared
 * configuration into instance arrays. handleSummon, spawnOneSummon and the tooltip all derive
 * puppet stats from those arrays and the jutsu damage. A static map shared by every instance holds
 * one priority-target entity id per owner UUID, which handleMarkTarget sets or clears. Mode
 * toggles and recalls walk the player's world entity list and act on live puppets owned by that
 * player.
 */
package pelvaro.Mathioks.Puppet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

import org.lwjgl.input.Keyboard;

public class PuppetJutsuItem extends BaseSummonJutsuItem {

    /**
     * Each constant's id is also the index into the per-kind stat arrays, the default arrays and
     * PUPPET_FLAVOR. Ids must therefore stay 0..n-1 without gaps, and a new constant needs an
     * entry in every one of those arrays.
     */
    public enum PuppetType {
        KARASU(0, "Karasu"),
        SANDAIME_KAZEKAGE(1, "Sandaime Kazekage"),
        SANSHOUO(2, "Sanshouo");

        public final int id;
        public final String displayName;

        /**
         * The static block fills this table by id, so an id at or above values().length would
         * throw ArrayIndexOutOfBoundsException while the enum initializes.
         */
        private static final PuppetType[] BY_ID = new PuppetType[values().length];

        static {
            for (PuppetType t : values()) {
                BY_ID[t.id] = t;
            }
        }

        PuppetType(int id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        /**
         * Out-of-range ids fall back to KARASU instead of failing, e.g. byId(5) and byId(-1) both
         * return KARASU.
         */
        public static PuppetType byId(int id) {
            if (id >= 0 && id < BY_ID.length) {
                return BY_ID[id];
            }
            return KARASU;
        }

        /**
         * Matches displayName ignoring case, so a stored "karasu" resolves to KARASU. Unlike byId,
         * it returns null for an unknown name, and every caller here substitutes KARASU for that
         * null.
         */
        public static PuppetType byName(String name) {
            for (PuppetType t : values()) {
                if (t.displayName.equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return null;
        }
    }

    private static final int NUM_TYPES = PuppetType.values().length;
    
    /**
     * Live per-kind values indexed by PuppetType.id. They stay 0.0 until loadData fills them, and
     * loadData returns before filling them when configuration is null or excludeFromConfig() is
     * true.
     */
    private final double[] puppetBaseHealth = new double[NUM_TYPES];
    private final double[] puppetBaseSpeed = new double[NUM_TYPES];
    private final double[] puppetHealthScaling = new double[NUM_TYPES];
    private final double[] puppetDamageScaling = new double[NUM_TYPES];

    /**
     * Fallback values, one per kind in id order. The getters below use index 0 of each array for
     * out-of-range kinds.
     */
    private static final double[] DEFAULT_BASE_HEALTH = {220.0, 450.0, 700.0};
    private static final double[] DEFAULT_BASE_SPEED = {0.36, 0.31, 0.26};
    private static final double[] DEFAULT_HEALTH_SCALING = {0.35, 0.45, 0.60};
    private static final double[] DEFAULT_DAMAGE_SCALING = {1.1, 1.0, 0.8};

    /**
     * One tooltip line per kind, indexed by PuppetType.id.
     */
    private static final String[] PUPPET_FLAVOR = {
        "Assassin puppet with poison kunai and smoke bursts",
        "Flying iron sand controller with ranged pressure",
        "Massive shield puppet with projectile diversion"
    };

    /**
     * Static, so a single map is shared by every instance of this item. A later mark for the same
     * owner UUID replaces the earlier entity id.
     */
    private static final Map<UUID, Integer> priorityTargets = new HashMap<>();

    /**
     * Sets the base-class limits. With masteryPerSlot 1.0 each jutsu level allows one more puppet,
     * up to 100, and kills give 1 mastery XP until loadData reads the configured value.
     */
    public PuppetJutsuItem() {
        maxSummons = 100;
        baseSummons = 1;
        masteryPerSlot = 1.0;
        killMasteryXP = 1;
        summonEntityClass = EntityPuppet.class;
        cycleMinions = true;
    }

    /**
     * Returns the display name of the kind stored under "summon", normalizing its case through
     * byName. It returns KARASU when the stack, its tag or the stored name is missing or unknown.
     */
    @Override
    public String getCurrentMinionName(ItemStack itemStack) {
        if (itemStack != null && itemStack.field_77990_d != null) {
            String savedName = itemStack.field_77990_d.func_74779_i("summon");
            PuppetType t = PuppetType.byName(savedName);
            if (t != null) {
                return t.displayName;
            }
        }
        return PuppetType.KARASU.displayName;
    }

    /**
     * Advances the stored kind by (id + 1) modulo the kind count, so id 2 wraps to KARASU and an
     * unknown name, treated as KARASU, moves to id 1. Unlike handleSneakCycle, it neither checks
     * nor sets switchCounter, and it does nothing when the stack or its tag is null.
     */
    @Override
    public void cycleMinionForward(ItemStack itemStack, EntityPlayer player) {
        if (itemStack != null && itemStack.field_77990_d != null) {
            String current = itemStack.field_77990_d.func_74779_i("summon");
            PuppetType currentType = PuppetType.byName(current);
            if (currentType == null) {
                currentType = PuppetType.KARASU;
            }
            
            PuppetType[] types = PuppetType.values();
            PuppetType next = types[(currentType.id + 1) % types.length];
            
            itemStack.field_77990_d.func_74778_a("summon", next.displayName);
            
            if (player != null) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Puppet selected: " + next.displayName));
            }
        }
    }

    /**
     * Stores or replaces the owner's target entity id; getPriorityTarget returns null for an owner
     * with no entry.
     */
    public static void setPriorityTarget(UUID ownerUUID, int entityId) {
        priorityTargets.put(ownerUUID, entityId);
    }

    public static void clearPriorityTarget(UUID ownerUUID) {
        priorityTargets.remove(ownerUUID);
    }

    public static Integer getPriorityTarget(UUID ownerUUID) {
        return priorityTargets.get(ownerUUID);
    }

    /**
     * Runs the base load first, then reads four values per kind from the category named by the
     * lowercased simple class name. Spaces are stripped from display names, so one key is
     * Puppet_SandaimeKazekage_BaseHealth with default 450.0.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (configuration == null || excludeFromConfig()) {
            return;
        }

        String configName = this.getClass().getSimpleName().toLowerCase();
        
        // Fills in the description only when the base load left it null or empty, and writes it
        // under "D Description".
        if (description == null || description.isEmpty()) {
            description = "Puppet Technique: Deploy chakra-controlled puppets with unique combat roles. Puppets require this item in your inventory to stay alive. Shift+R-click to cycle puppets. Shift+L-click block to toggle Defensive/Aggressive mode. Sprint+R-click to mark a priority target. Holding this item directly guides puppet positioning. Hit your puppet with this to dismiss it.";
            configuration.get(configName, "D Description", "").set(description);
        }

        for (PuppetType t : PuppetType.values()) {
            int i = t.id;
            String prefix = "Puppet_" + t.displayName.replace(" ", "") + "_";
            
            puppetBaseHealth[i] = configuration.get(configName, prefix + "BaseHealth", DEFAULT_BASE_HEALTH[i]).getDouble();
            puppetBaseSpeed[i] = configuration.get(configName, prefix + "BaseSpeed", DEFAULT_BASE_SPEED[i]).getDouble();
            puppetHealthScaling[i] = configuration.get(configName, prefix + "HealthScaling", DEFAULT_HEALTH_SCALING[i]).getDouble();
            puppetDamageScaling[i] = configuration.get(configName, prefix + "DamageScaling", DEFAULT_DAMAGE_SCALING[i]).getDouble();
        }

        // Replaces the constructor's killMasteryXP with the configured value, which defaults to 1.
        killMasteryXP = configuration.get(configName, "Puppet_KillMasteryXP", 1,
                "Mastery XP gained when a puppet kills an entity").getInt();
                
        // Drop obsolete entries from older configs
        ConfigCategory cat = configuration.getCategory(configName);
        cat.remove("Puppet_MaxSummons");
        cat.remove("Puppet_MasteryLevelsPerSummon");
        
        // Writes the values just read back into the same keys. Together with the hasChanged check,
        // the file is saved only when the configuration reports a change, such as a newly created
        // key or a removed entry.
        for (PuppetType t : PuppetType.values()) {
            int i = t.id;
            String prefix = "Puppet_" + t.displayName.replace(" ", "") + "_";
            
            configuration.get(configName, prefix + "BaseHealth", DEFAULT_BASE_HEALTH[i]).set(puppetBaseHealth[i]);
            configuration.get(configName, prefix + "BaseSpeed", DEFAULT_BASE_SPEED[i]).set(puppetBaseSpeed[i]);
            configuration.get(configName, prefix + "HealthScaling", DEFAULT_HEALTH_SCALING[i]).set(puppetHealthScaling[i]);
            configuration.get(configName, prefix + "DamageScaling", DEFAULT_DAMAGE_SCALING[i]).set(puppetDamageScaling[i]);
        }
        
        configuration.get(configName, "Puppet_KillMasteryXP", 1).set(killMasteryXP);

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Each of these getters returns the configured value for ids 0..NUM_TYPES-1 and the KARASU
     * default for any other id, e.g. getPuppetBaseSpeed(7) returns 0.36.
     */
    public double getPuppetBaseHealth(int puppetType) {
        return (puppetType >= 0 && puppetType < NUM_TYPES) ? puppetBaseHealth[puppetType] : DEFAULT_BASE_HEALTH[0];
    }

    public double getPuppetBaseSpeed(int puppetType) {
        return (puppetType >= 0 && puppetType < NUM_TYPES) ? puppetBaseSpeed[puppetType] : DEFAULT_BASE_SPEED[0];
    }

    public double getPuppetHealthScaling(int puppetType) {
        return (puppetType >= 0 && puppetType < NUM_TYPES) ? puppetHealthScaling[puppetType] : DEFAULT_HEALTH_SCALING[0];
    }

    public double getPuppetDamageScaling(int puppetType) {
        return (puppetType >= 0 && puppetType < NUM_TYPES) ? puppetDamageScaling[puppetType] : DEFAULT_DAMAGE_SCALING[0];
    }

    /**
     * After the base call, normalizes the tag when the holder is a player. A missing tag is
     * created with KARASU, cooldown 0 and mode 0; an empty or unknown kind name is reset to
     * KARASU; and any mode other than 0 or 1 is forced back to 0.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean current) {
        super.func_77663_a(itemStack, world, entity, slot, current);
        
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        
        if (itemStack.field_77990_d == null) {
            itemStack.field_77990_d = new NBTTagCompound();
            itemStack.field_77990_d.func_74778_a("summon", PuppetType.KARASU.displayName);
            itemStack.field_77990_d.func_74768_a("switchCounter", 0);
            itemStack.field_77990_d.func_74768_a("puppetMode", 0);
        }
        
        String summonName = itemStack.field_77990_d.func_74779_i("summon");
        if (summonName.isEmpty() || PuppetType.byName(summonName) == null) {
            itemStack.field_77990_d.func_74778_a("summon", PuppetType.KARASU.displayName);
        }
        
        int mode = itemStack.field_77990_d.func_74762_e("puppetMode");
        if (mode != 0 && mode != 1) {
            itemStack.field_77990_d.func_74768_a("puppetMode", 0);
        }
        
        int switchCounter = itemStack.field_77990_d.func_74762_e("switchCounter");
        // Lowers switchCounter by one per call until it reaches 0. After handleSneakCycle sets it
        // to 3, three calls here let it switch again.
        if (switchCounter > 0) {
            itemStack.field_77990_d.func_74768_a("switchCounter", switchCounter - 1);
        }
    }

    /**
     * Acts only when player.field_70170_p.field_72995_K and player.func_70093_af() are both false.
     * func_70051_ag then chooses between marking a target and summoning, and the stack is always
     * returned unchanged.
     */
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!player.field_70170_p.field_72995_K && !player.func_70093_af()) {
            if (player.func_70051_ag()) {
                handleMarkTarget(itemStack, world, player);
            } else {
                handleSummon(itemStack, world, player);
            }
        }
        return itemStack;
    }

    /**
     * Uses the same wrap-around as cycleMinionForward but is throttled: it does nothing while
     * switchCounter is above 0, and it sets the counter to 3 after each switch. It reads the tag
     * without a null check, so the stack must already have a tag, as func_77663_a ensures for
     * player-held stacks.
     */
    public void handleSneakCycle(ItemStack itemStack, EntityPlayer player) {
        int switchCounter = itemStack.field_77990_d.func_74762_e("switchCounter");
        if (switchCounter > 0) return;
        
        String current = itemStack.field_77990_d.func_74779_i("summon");
        PuppetType currentType = PuppetType.byName(current);
        if (currentType == null) {
            currentType = PuppetType.KARASU;
        }
        
        PuppetType[] types = PuppetType.values();
        PuppetType next = types[(currentType.id + 1) % types.length];
        
        itemStack.field_77990_d.func_74778_a("summon", next.displayName);
        itemStack.field_77990_d.func_74768_a("switchCounter", 3);
        
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Puppet selected: " + next.displayName));
    }

    /**
     * Flips the stored mode between 0 (Defensive) and 1 (Aggressive); any nonzero stored value
     * becomes 0. The new mode is pushed to every living puppet in the player's world owned by this
     * player, so existing puppets change at once, while new ones read the mode from the tag at
     * spawn.
     */
    public void handleModeToggle(ItemStack itemStack, EntityPlayer player) {
        if (itemStack == null || itemStack.field_77990_d == null) return;
        
        int currentMode = itemStack.field_77990_d.func_74762_e("puppetMode");
        int newMode;
        String modeName;
        
        if (currentMode == 0) {
            newMode = 1;
            modeName = "Aggressive";
        } else {
            newMode = 0;
            modeName = "Defensive";
        }
        
        itemStack.field_77990_d.func_74768_a("puppetMode", newMode);
        
        List<?> entities = player.field_70170_p.field_72996_f;
        for (Object obj : entities) {
            if (obj instanceof EntityPuppet) {
                EntityPuppet puppet = (EntityPuppet) obj;
                if (puppet.func_70902_q() == player && puppet.func_70089_S()) {
                    puppet.setCombatMode(newMode);
                }
            }
        }
        
        EnumChatFormatting color = (newMode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        player.func_146105_b(new ChatComponentText(color + "Puppet mode: " + modeName));
    }

    /**
     * A found target replaces the owner's entry in the shared map with that entity's id. Finding
     * nothing clears the entry, so aiming at empty space acts as the clear command.
     */
    private void handleMarkTarget(ItemStack itemStack, World world, EntityPlayer player) {
        EntityLivingBase target = findLookTarget(player, world);
        if (target != null) {
            UUID ownerUUID = player.func_110124_au();
            setPriorityTarget(ownerUUID, target.func_145782_y());
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.LIGHT_PURPLE + "Priority target: " +
                EnumChatFormatting.RED + target.func_70005_c_()));
        } else {
            UUID ownerUUID = player.func_110124_au();
            clearPriorityTarget(ownerUUID);
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.GRAY + "Priority target cleared."));
        }
    }

    /**
     * Resolves the kind, refuses when the active count already meets the level-based cap, then
     * lets handleClick decide whether to proceed before the puppet is built. The tag is read
     * without a null check, so it must already exist.
     */
    private void handleSummon(ItemStack itemStack, World world, EntityPlayer player) {
        String summonName = itemStack.field_77990_d.func_74779_i("summon");
        PuppetType selectedType = PuppetType.byName(summonName);
        if (selectedType == null) {
            selectedType = PuppetType.KARASU;
        }
        
        int puppetType = selectedType.id;
        
        int jutsuLevel = getJutsuLevel(itemStack);
        int allowedPuppets = getAllowedSummons(jutsuLevel);
        int activePuppetCount = countActivePuppets(world, player);

        if (activePuppetCount >= allowedPuppets) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Puppet limit reached! (" + activePuppetCount + "/" + allowedPuppets + ")"));
            return;
        }

        // Returns early when the base class's handleClick rejects the click. It comes after the
        // cap check, so a puppet refused at the cap costs no chakra.
        if (!handleClick(itemStack, player, world)) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, itemStack);
        
        // Each active puppet adds 5% to the new one's stats, capped at +30%
        double populationSynergy = 1.0 + Math.min(0.3, activePuppetCount * 0.05);
        
        double baseHealth = puppetBaseHealth[puppetType];
        // Example: Karasu with jutsuDamage 100 and two active puppets gives a synergy of 1.1.
        // Health is (220 + 100 * 0.35) * 1.1 = 280.5, and damage is 100 * 1.1 * 1.1 = 121.
        double finalHealth = (baseHealth + jutsuDamage * puppetHealthScaling[puppetType]) * populationSynergy;
        double finalDamage = jutsuDamage * puppetDamageScaling[puppetType] * populationSynergy;
        // Speed is the configured base only; neither jutsu damage nor synergy changes it.
        double baseSpeed = puppetBaseSpeed[puppetType];

        int combatMode = itemStack.field_77990_d.func_74762_e("puppetMode");

        EntityPuppet puppet = new EntityPuppet(world, puppetType, finalDamage, finalHealth, baseSpeed);
        puppet.setCombatMode(combatMode);
        
        // cloneLifetime is a base-class field; when it is zero or less, setMaxLifetime is not
        // called.
        if (cloneLifetime > 0) {
            puppet.setMaxLifetime(cloneLifetime);
        }

        // Records the owner as the player's UUID string. The puppet is placed at the player's x
        // and z, one block above player.field_70163_u, and the two fields after the placement call
        // copy puppet.field_70177_z.
        puppet.func_152115_b(player.func_110124_au().toString());
        puppet.func_70903_f(true);
        puppet.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
        puppet.field_70759_as = puppet.field_70177_z;
        puppet.field_70761_aq = puppet.field_70177_z;

        world.func_72838_d(puppet);

        // Spawns ten smoke particles within half a block horizontally of the puppet and up to 1.5
        // above its base, each drifting upward at 0.05.
        for (int i = 0; i < 10; i++) {
            world.func_72869_a(
                    "smoke",
                    puppet.field_70165_t + (world.field_73012_v.nextDouble() - 0.5) * 1.0,
                    puppet.field_70163_u + world.field_73012_v.nextDouble() * 1.5,
                    puppet.field_70161_v + (world.field_73012_v.nextDouble() - 0.5) * 1.0,
                    0.0D, 0.05D, 0.0D);
        }

        EnumChatFormatting modeColor = (combatMode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        player.func_146105_b(new ChatComponentText(
            EnumChatFormatting.LIGHT_PURPLE + "Puppet Technique: " + selectedType.displayName +
            EnumChatFormatting.GRAY + " [" + modeColor + (combatMode == 1 ? "Aggressive" : "Defensive") + EnumChatFormatting.GRAY + "]"));
    }

    /**
     * Searches a box expanded by 20 on every axis around the player, keeping only living entities
     * that are not puppets and lie within 20 by func_70032_d. Among those inside the view cone, it
     * returns the nearest, or null if none qualifies. The direction is measured from the player's
     * eye height to the entity's mid-height.
     */
    private EntityLivingBase findLookTarget(EntityPlayer player, World world) {
        Vec3 look = player.func_70040_Z();
        double maxDist = 20.0;
        AxisAlignedBB searchBox = player.field_70121_D.func_72314_b(maxDist, maxDist, maxDist);
        @SuppressWarnings("unchecked")
        List<Entity> entities = world.func_72839_b(player, searchBox);
        EntityLivingBase best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : entities) {
            if (!(e instanceof EntityLivingBase)) continue;
            if (e == player) continue;
            if (e instanceof EntityPuppet) continue;
            if (!((EntityLivingBase) e).func_70089_S()) continue;
            double dist = player.func_70032_d(e);
            if (dist > maxDist) continue;
            Vec3 toEntity = Vec3.func_72443_a(
                e.field_70165_t - player.field_70165_t,
                (e.field_70163_u + e.field_70131_O / 2.0) - (player.field_70163_u + player.func_70047_e()),
                e.field_70161_v - player.field_70161_v
            );
            // Only entities within a narrow cone in front of the player's view count
            double dot = look.func_72430_b(toEntity.func_72432_b());
            // toEntity is normalized before the dot product. If the look vector has length 1, a
            // dot above 0.85 means within about 31.8 degrees of the view line (acos 0.85).
            if (dot > 0.85 && dist < bestDist) {
                bestDist = dist;
                best = (EntityLivingBase) e;
            }
        }
        return best;
    }

    /**
     * Divides the integer level by the double masteryPerSlot, raises the result to at least 1 and
     * caps it at maxSummons. For example, level 0 still allows 1, level 7 allows 7 and level 250
     * allows 100. A masteryPerSlot of zero or less skips the division and grants the full cap.
     */
    @Override
    public int getAllowedSummons(int jutsuLevel) {
        if (masteryPerSlot <= 0) {
            return maxSummons;
        }
        return (int) Math.min(maxSummons, Math.max(1, jutsuLevel / masteryPerSlot));
    }

    /**
     * Delegates to the base-class counter, restricted to EntityPuppet. handleSummon,
     * spawnOneSummon and the tooltip use this count for the cap and the synergy bonus.
     */
    public int countActivePuppets(World world, EntityPlayer player) {
        return countActiveSummons(world, player, EntityPuppet.class);
    }

    /**
     * Clears each owned, living puppet's target with func_70624_b(null) and moves it to the
     * player's exact position. The chat message is sent even when no puppet was moved.
     */
    public void recallAllPuppets(EntityPlayer player) {
        List<?> entities = player.field_70170_p.field_72996_f;
        for (Object obj : entities) {
            if (obj instanceof EntityPuppet) {
                EntityPuppet puppet = (EntityPuppet) obj;
                if (puppet.func_70902_q() == player && puppet.func_70089_S()) {
                    puppet.func_70624_b(null);
                    puppet.func_70634_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                }
            }
        }
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "All puppets recalled!"));
    }

    /**
     * Adds details after the base lines only when the tag exists and left shift is not held. The
     * previews round the spawn formulas but leave out population synergy, so a puppet spawned
     * while others are active comes out stronger than shown.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, @SuppressWarnings("rawtypes") List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);

        if (itemStack.field_77990_d == null) {
            return;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            return;
        }

        String summonName = itemStack.field_77990_d.func_74779_i("summon");
        PuppetType selectedType = PuppetType.byName(summonName);
        if (selectedType == null) {
            selectedType = PuppetType.KARASU;
        }
        
        int puppetType = selectedType.id;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, itemStack);
        // Example: Sanshouo with jutsuDamage 100 previews health round(700 + 100 * 0.60) = 760 and
        // damage round(100 * 0.8) = 80.
        int previewHealth = (int) Math.round(puppetBaseHealth[puppetType] + jutsuDamage * puppetHealthScaling[puppetType]);
        int previewDamage = (int) Math.round(jutsuDamage * puppetDamageScaling[puppetType]);
        
        int jutsuLevel = getJutsuLevel(itemStack);
        int allowedPuppets = getAllowedSummons(jutsuLevel);
        int activePuppetCount = countActivePuppets(player.field_70170_p, player);

        int mode = itemStack.field_77990_d.func_74762_e("puppetMode");
        String modeName = (mode == 1) ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = (mode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;

        list.add("");
        list.add(EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + "Puppet: " + EnumChatFormatting.RESET + EnumChatFormatting.LIGHT_PURPLE + selectedType.displayName);
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + PUPPET_FLAVOR[puppetType]);
        list.add(EnumChatFormatting.RED + "Damage: " + previewDamage + EnumChatFormatting.GRAY + " | " + EnumChatFormatting.GREEN + "Health: " + previewHealth);
        list.add(EnumChatFormatting.AQUA + "Active: " + activePuppetCount + "/" + allowedPuppets);
        list.add(modeColor + "Mode: " + modeName);
        list.add(EnumChatFormatting.GOLD + "Sprint+R-click: set/clear priority target");
        list.add(EnumChatFormatting.DARK_GRAY + "Middle-click: cycle | Shift+L-click: mass spawn");
    }

    /**
     * Builds and spawns one puppet with the same stat formula and placement as handleSummon. It
     * skips the cap check, handleClick, the smoke and the chat message, and returns false only
     * when the stack has no tag.
     */
    @Override
    protected boolean spawnOneSummon(ItemStack itemStack, World world, EntityPlayer player) {
        if (itemStack.field_77990_d == null) {
            return false;
        }

        String summonName = itemStack.field_77990_d.func_74779_i("summon");
        PuppetType selectedType = PuppetType.byName(summonName);
        if (selectedType == null) {
            selectedType = PuppetType.KARASU;
        }
        
        int puppetType = selectedType.id;

        // The count is taken before this puppet spawns, so it never adds to its own bonus; from
        // six active puppets onward the bonus is the full +30%.
        int activePuppetCount = countActivePuppets(world, player);
        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, itemStack);
        
        double populationSynergy = 1.0 + Math.min(0.3, activePuppetCount * 0.05);
        
        double baseHealth = puppetBaseHealth[puppetType];
        double finalHealth = (baseHealth + jutsuDamage * puppetHealthScaling[puppetType]) * populationSynergy;
        double finalDamage = jutsuDamage * puppetDamageScaling[puppetType] * populationSynergy;
        double speed = puppetBaseSpeed[puppetType];

        int combatMode = itemStack.field_77990_d.func_74762_e("puppetMode");

        EntityPuppet puppet = new EntityPuppet(world, puppetType, finalDamage, finalHealth, speed);
        puppet.setCombatMode(combatMode);
        
        if (cloneLifetime > 0) {
            puppet.setMaxLifetime(cloneLifetime);
        }
        
        puppet.func_152115_b(player.func_110124_au().toString());
        puppet.func_70903_f(true);
        puppet.func_70080_a(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, player.field_70177_z, 0.0F);
        puppet.field_70759_as = puppet.field_70177_z;
        puppet.field_70761_aq = puppet.field_70177_z;
        
        world.func_72838_d(puppet);
        return true;
    }
}
