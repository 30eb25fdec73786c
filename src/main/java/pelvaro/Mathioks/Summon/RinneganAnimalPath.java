/*
 * Provides the item that summons the seven Animal Path creatures, where the type selected on the
 * stack (a display name under the tag key "summon") decides what a use spawns or recalls. loadData
 * reads per-type health, speed and scaling plus the slot settings from the configuration, keeps
 * them through the base class load, and then writes them back. On use, handleSummon either recalls
 * a living summon of the selected type or, on the server and under the slot limit, passes
 * handleClick and spawns a new one. spawnOneSummon spawns the next missing type, searching from
 * the selection. The tooltip rebuilds its damage line from the same stat arrays.
 */
package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.SixPaths.EntityAnimalPathSummon;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class RinneganAnimalPath extends BaseSummonJutsuItem {

    // Per-type stats for the 7 Animal Path summons
    private final double[] summonBaseHealth = new double[7];
    private final double[] summonBaseSpeed = new double[7];
    private final double[] summonHealthScaling = new double[7];
    private final double[] summonDamageScaling = new double[7];

    // Default per-type stats, indexed by summon type id
    private static final double[] DEFAULT_BASE_HEALTH    = {800,  2000, 1200, 1500, 2500, 1000, 1800};
    private static final double[] DEFAULT_BASE_SPEED     = {0.30, 0.25, 0.35, 0.32, 0.28, 0.30, 0.35};
    private static final double[] DEFAULT_HEALTH_SCALING = {0.3,  0.5,  0.35, 0.4,  0.6,  0.3,  0.45};
    private static final double[] DEFAULT_DAMAGE_SCALING = {0.8,  0.6,  1.1,  0.9,  0.5,  0.85, 1.0};

    /**
     * Tooltip text indexed by type id, so it needs exactly one entry per type in id order.
     */
    private static final String[] SUMMON_FLAVOR = {
        "Aerial bomber, drops explosive eggs",
        "Armored tank, ignores weak hits, water bullets",
        "Fast venomous melee DPS",
        "Splits into 3 smaller copies",
        "Shield tank, teleports to protect owner",
        "Stealth assassin, pulls enemies close",
        "Charging bruiser, rams in straight lines"
    };

    /**
     * Starting values equal the config defaults, so an item whose loadData reads no configuration
     * still allows seven summons, with one slot at mastery 0.
     */
    public RinneganAnimalPath() {
        super();
        this.maxSummons = 7;
        this.baseSummons = 1;
        this.masteryPerSlot = 10.0;
        this.killMasteryXP = 1;
        this.summonEntityClass = EntityAnimalPathSummon.class;
        this.cycleMinions = true;
    }

    @Override
    public int countActiveSummons(World world, EntityPlayer player) {
        // Counts only living parent summons that the player owns through isOwnedBy, so split
        // fragments never take a slot; a null world or player counts as zero.
        if (world == null || player == null) return 0;
        int count = 0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityAnimalPathSummon) {
                EntityAnimalPathSummon summon = (EntityAnimalPathSummon) obj;
                // Only count parent summons (splitState == 0), not child fragments
                if (summon.func_70089_S() && isOwnedBy(summon, player) && summon.getSplitState() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void loadData() {
        // Each get passes its default, which is used when the key is absent from the file.
        if (configuration != null && !excludeFromConfig()) {
            String configName = getClass().getSimpleName().toLowerCase();

            // Per-summon-type stats
            for (EntityAnimalPathSummon.AnimalPathType type :
                    EntityAnimalPathSummon.AnimalPathType.values()) {
                // Keys drop the spaces from the display name, so a two-word name such as "Foo Bar"
                // gives "AnimalPath_FooBar_BaseHealth".
                String prefix = "AnimalPath_" + type.displayName.replace(" ", "") + "_";
                summonBaseHealth[type.id] = configuration.get(configName, prefix + "BaseHealth",
                    DEFAULT_BASE_HEALTH[type.id]).getDouble();
                summonBaseSpeed[type.id] = configuration.get(configName, prefix + "BaseSpeed",
                    DEFAULT_BASE_SPEED[type.id]).getDouble();
                summonHealthScaling[type.id] = configuration.get(configName, prefix + "HealthScaling",
                    DEFAULT_HEALTH_SCALING[type.id]).getDouble();
                summonDamageScaling[type.id] = configuration.get(configName, prefix + "DamageScaling",
                    DEFAULT_DAMAGE_SCALING[type.id]).getDouble();
            }

            // Shared config (shown once)
            maxSummons = configuration.get(configName, "AnimalPath_MaxSummons", 7,
                "Maximum number of animal path summons").getInt();
            baseSummons = configuration.get(configName, "AnimalPath_BaseSummons", 1,
                "Number of summon slots at mastery level 0").getInt();
            masteryPerSlot = configuration.get(configName, "AnimalPath_MasteryPerSlot", 10.0,
                "Mastery levels needed per additional summon slot").getDouble();
            killMasteryXP = configuration.get(configName, "AnimalPath_KillMasteryXP", 1,
                "Mastery XP gained per summon kill").getInt();
        }

        // Keep the values read above across super.loadData()
        int preMaxSummons = this.maxSummons;
        int preBaseSummons = this.baseSummons;
        double preMasteryPerSlot = this.masteryPerSlot;
        double[] preBaseHealth = summonBaseHealth.clone();
        double[] preBaseSpeed = summonBaseSpeed.clone();
        double[] preHealthScaling = summonHealthScaling.clone();
        double[] preDamageScaling = summonDamageScaling.clone();

        // The snapshot above makes the values read here win over whatever the base load assigns to
        // the shared fields.
        super.loadData();

        if (configuration != null && !excludeFromConfig()) {
            String configName = getClass().getSimpleName().toLowerCase();

            // Restore the kept values for shared fields
            this.maxSummons = preMaxSummons;
            this.baseSummons = preBaseSummons;
            this.masteryPerSlot = preMasteryPerSlot;

            // Restore the kept values for per-summon-type stats
            System.arraycopy(preBaseHealth, 0, summonBaseHealth, 0, 7);
            System.arraycopy(preBaseSpeed, 0, summonBaseSpeed, 0, 7);
            System.arraycopy(preHealthScaling, 0, summonHealthScaling, 0, 7);
            System.arraycopy(preDamageScaling, 0, summonDamageScaling, 0, 7);

            // Save current values to config file
            for (EntityAnimalPathSummon.AnimalPathType type :
                    EntityAnimalPathSummon.AnimalPathType.values()) {
                String prefix = "AnimalPath_" + type.displayName.replace(" ", "") + "_";
                // Writes each restored value back under the same key it was read from, with the
                // same default.
                configuration.get(configName, prefix + "BaseHealth", DEFAULT_BASE_HEALTH[type.id]).set(summonBaseHealth[type.id]);
                configuration.get(configName, prefix + "BaseSpeed", DEFAULT_BASE_SPEED[type.id]).set(summonBaseSpeed[type.id]);
                configuration.get(configName, prefix + "HealthScaling", DEFAULT_HEALTH_SCALING[type.id]).set(summonHealthScaling[type.id]);
                configuration.get(configName, prefix + "DamageScaling", DEFAULT_DAMAGE_SCALING[type.id]).set(summonDamageScaling[type.id]);
            }

            configuration.get(configName, "AnimalPath_MaxSummons", 7).set(maxSummons);
            configuration.get(configName, "AnimalPath_BaseSummons", 1).set(baseSummons);
            configuration.get(configName, "AnimalPath_MasteryPerSlot", 10.0).set(masteryPerSlot);
            configuration.get(configName, "AnimalPath_KillMasteryXP", 1).set(killMasteryXP);

            // Saves only when the configuration reports a change, so an unchanged file is not
            // rewritten.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // A stack with no tag does nothing; handleSummon reads the tag without a null check, so
        // this guard must stay first.
        if (stack.field_77990_d == null) return stack;
        handleSummon(stack, world, player);
        return stack;
    }

    private void handleSummon(ItemStack stack, World world, EntityPlayer player) {
        String summonName = stack.field_77990_d.func_74779_i("summon");
        EntityAnimalPathSummon.AnimalPathType type =
            EntityAnimalPathSummon.AnimalPathType.byName(summonName);
        // A missing or unknown name falls back to the first type, which matches
        // getCurrentMinionName and the tooltip.
        if (type == null) type = EntityAnimalPathSummon.AnimalPathType.BIRD;
        int typeId = type.id;

        // Re-click to recall/teleport the selected summon if it's still alive
        EntityAnimalPathSummon existingOfType = findExistingSummonByType(world, player, typeId);
        // A recall passes handleClick with a false fourth argument and skips the slot limit,
        // because no new summon is made.
        if (existingOfType != null) {
            if (!handleClick(stack, player, world, false)) return;
            existingOfType.teleportToOwner(player);
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.DARK_PURPLE + "Animal Path - " + type.displayName + " recalled!"));
            return;
        }

        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return;

        // Check summon limit before handleClick, so a summon refused at the limit costs no chakra
        int jutsuLevel = getJutsuLevel(stack);
        int allowedSummons = getAllowedSummons(jutsuLevel);
        int activeSummons = countActiveSummons(world, player);
        // At the limit, for example 2 active parents with 2 allowed, the player only gets a
        // message.
        if (activeSummons >= allowedSummons) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Animal Path summon limit reached! ("
                + activeSummons + "/" + allowedSummons + ")"));
            return;
        }

        // Only past this check does the summon cost anything; a false result ends the use with
        // nothing spawned.
        if (!handleClick(stack, player, world)) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);

        // Health is the base plus scaled jutsu damage, while damage is pure scaling; type 0 with
        // defaults and jutsu damage 100 gives 800 + 100 × 0.3 = 830 health and 100 × 0.8 = 80
        // damage.
        double finalHealth = summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]);
        double finalDamage = jutsuDamage * summonDamageScaling[typeId];
        double speed = summonBaseSpeed[typeId];

        // Read combat mode from nbt
        int combatMode = stack.field_77990_d.func_74762_e("summonMode");

        EntityAnimalPathSummon entity = new EntityAnimalPathSummon(world, typeId, jutsuDamage, finalHealth, finalDamage, speed, combatMode);
        // The owner is recorded as the player's id string.
        entity.func_152115_b(player.func_110124_au().toString());
        entity.func_70903_f(true);
        // Places the summon at the player's position, facing the player's yaw with zero pitch;
        // head and body yaw are copied so all three facings agree.
        entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0);
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70761_aq = entity.field_70177_z;

        world.func_72838_d(entity);

        // Twenty smoke puffs spread over a 3 by 3 area around the player and up to 2 blocks high,
        // each drifting upward at 0.05.
        for (int i = 0; i < 20; i++) {
            double ox = (world.field_73012_v.nextDouble() - 0.5) * 3.0;
            double oy = world.field_73012_v.nextDouble() * 2.0;
            double oz = (world.field_73012_v.nextDouble() - 0.5) * 3.0;
            world.func_72869_a("largesmoke", player.field_70165_t + ox, player.field_70163_u + oy,
                player.field_70161_v + oz, 0.0, 0.05, 0.0);
        }

        player.func_146105_b(new ChatComponentText(
            EnumChatFormatting.DARK_PURPLE + "Summoning Jutsu: Animal Path - " + type.displayName + "!"));
    }

    /**
     * Returns the first living parent summon of that type whose owner is this exact player object;
     * fragments are ignored, so a split summon counts as present only through its parent.
     */
    private EntityAnimalPathSummon findExistingSummonByType(World world, EntityPlayer player, int typeId) {
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityAnimalPathSummon) {
                EntityAnimalPathSummon summon = (EntityAnimalPathSummon) obj;
                if (summon.func_70902_q() == player && summon.func_70089_S()
                        && summon.getSummonType() == typeId && summon.getSplitState() == 0) {
                    return summon;
                }
            }
        }
        return null;
    }

    @Override
    public String getCurrentMinionName(ItemStack stack) {
        // Falls back to the first type's name for a missing stack, a missing tag or an unknown
        // name.
        if (stack == null || stack.field_77990_d == null) {
            return EntityAnimalPathSummon.AnimalPathType.BIRD.displayName;
        }
        String name = stack.field_77990_d.func_74779_i("summon");
        EntityAnimalPathSummon.AnimalPathType type = EntityAnimalPathSummon.AnimalPathType.byName(name);
        return type != null ? type.displayName : EntityAnimalPathSummon.AnimalPathType.BIRD.displayName;
    }

    @Override
    public void cycleMinionForward(ItemStack stack, EntityPlayer player) {
        if (stack == null || stack.field_77990_d == null) return;
        String current = stack.field_77990_d.func_74779_i("summon");
        EntityAnimalPathSummon.AnimalPathType currentType =
            EntityAnimalPathSummon.AnimalPathType.byName(current);
        if (currentType == null) currentType = EntityAnimalPathSummon.AnimalPathType.BIRD;
        EntityAnimalPathSummon.AnimalPathType[] types =
            EntityAnimalPathSummon.AnimalPathType.values();
        // Steps by id modulo the type count, so the last type wraps to the first (with seven
        // types, id 6 goes to 0); indexing values() by id relies on ids matching enum order.
        EntityAnimalPathSummon.AnimalPathType nextType =
            types[(currentType.id + 1) % types.length];
        // Stores the display name, the same form that byName reads back in the other methods.
        stack.field_77990_d.func_74778_a("summon", nextType.displayName);
        if (player != null) {
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.DARK_PURPLE + "Selected: " + nextType.displayName));
        }
    }

    /**
     * Spawns the first type without a living parent summon, searching from the selected type and
     * wrapping around; with type 5 selected and types 5 and 6 present, it checks 5, 6 and then 0,
     * and spawns type 0. Returns false when every type is already out. No slot limit check or
     * handleClick happens here.
     */
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        EntityAnimalPathSummon.AnimalPathType[] types =
            EntityAnimalPathSummon.AnimalPathType.values();
        int startId = 0;
        if (stack.field_77990_d != null) {
            String selected = stack.field_77990_d.func_74779_i("summon");
            EntityAnimalPathSummon.AnimalPathType selectedType =
                EntityAnimalPathSummon.AnimalPathType.byName(selected);
            if (selectedType != null) {
                startId = selectedType.id;
            }
        }
        EntityAnimalPathSummon.AnimalPathType toSpawn = null;
        for (int offset = 0; offset < types.length; offset++) {
            EntityAnimalPathSummon.AnimalPathType type = types[(startId + offset) % types.length];
            if (findExistingSummonByType(world, player, type.id) == null) {
                toSpawn = type;
                break;
            }
        }
        if (toSpawn == null) return false;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);
        int typeId = toSpawn.id;
        double finalHealth = summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]);
        double finalDamage = jutsuDamage * summonDamageScaling[typeId];
        double speed = summonBaseSpeed[typeId];
        // Without a tag, the mode defaults to 1, which the tooltip shows as Aggressive.
        int combatMode = stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("summonMode") : 1;
        EntityAnimalPathSummon entity = new EntityAnimalPathSummon(world, typeId, jutsuDamage,
            finalHealth, finalDamage, speed, combatMode);
        entity.func_152115_b(player.func_110124_au().toString());
        entity.func_70903_f(true);
        entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v,
            player.field_70177_z, 0);
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70761_aq = entity.field_70177_z;
        world.func_72838_d(entity);
        return true;
    }

    /**
     * Adds the selected summon's name, flavor, damage and health in place of the base damage line,
     * then appends the combat mode.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);

        // Without a tag, only the base tooltip lines are shown.
        if (stack.field_77990_d == null) return;

        // While left shift is held, only the base lines appear, with no summon stats and no mode
        // line.
        boolean shiftDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);
        if (shiftDown) return;

        // Get current selected summon type
        String summonName = stack.field_77990_d.func_74779_i("summon");
        EntityAnimalPathSummon.AnimalPathType type =
            EntityAnimalPathSummon.AnimalPathType.byName(summonName);
        if (type == null) type = EntityAnimalPathSummon.AnimalPathType.BIRD;
        int typeId = type.id;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);

        // Rounds the same formula that handleSummon uses; type 2 with defaults and jutsu damage 50
        // shows 1200 + 17.5 = 1217.5, rounded to 1218 health, and 50 × 1.1 = 55 damage.
        int health = (int) Math.round(summonBaseHealth[typeId] + (jutsuDamage * summonHealthScaling[typeId]));
        int damage = (int) Math.round(jutsuDamage * summonDamageScaling[typeId]);

        // Replace the first "Damage:" line with the summon info
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            // Lines containing "Mode" are skipped even if they contain "Damage:"; if no line
            // matches, no summon lines are added, but the mode line still is.
            if (line != null && line.contains("Damage:") && !line.contains("Mode")) {
                list.set(i, EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD
                    + "Summon: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + type.displayName);
                // Inserting at i + 1 to i + 3 keeps the type, flavor, damage and health lines
                // together where the damage line was.
                list.add(i + 1, EnumChatFormatting.DARK_PURPLE + ""
                    + EnumChatFormatting.ITALIC + SUMMON_FLAVOR[typeId]);
                list.add(i + 2, EnumChatFormatting.RED + ""
                    + EnumChatFormatting.BOLD + "Summon Damage: "
                    + EnumChatFormatting.RESET + EnumChatFormatting.RED + damage);
                list.add(i + 3, EnumChatFormatting.GREEN + ""
                    + EnumChatFormatting.BOLD + "Summon Health: "
                    + EnumChatFormatting.RESET + EnumChatFormatting.GREEN + health);
                break;
            }
        }

        // Combat mode display
        int mode = stack.field_77990_d.func_74762_e("summonMode");
        // Any mode value other than 1 shows as Defensive.
        String modeName = (mode == 1) ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = (mode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        list.add(modeColor + "" + EnumChatFormatting.BOLD + "Mode: " + EnumChatFormatting.RESET + modeColor + modeName);
    }
}
