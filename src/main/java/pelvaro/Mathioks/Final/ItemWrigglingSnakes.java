/*
 * Summons tamed snake entities owned by the player, filling every open slot at once on a
 * server-side right-click, with health, damage, speed, lifetime and regen taken from config-backed
 * fields. loadData reads those fields and the summon caps, lets the parent reload its own
 * settings, then puts the saved values back and writes them all to the config. The stack's NBT
 * holds a snakeMode of 0 (Defensive) or 1 (Aggressive): the inventory tick keeps it valid,
 * handleModeToggle flips it and pushes it to live snakes, and each spawn copies it into the new
 * snake. countOwnedSummons and spawnOneSummon let JutsuItem count snakes and add them one at a
 * time with the same stats.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityWrigglingSnake;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemWrigglingSnakes extends JutsuItem {

    // Default snake values, overridden from config in loadData
    private double snakeBaseHealth = 15.0;
    private double snakeBaseSpeed = 0.6;
    private double snakeHealthScaling = 0.0;
    private double snakeDamageScaling = 0.5;
    /**
     * Passed straight into each snake's constructor; the config text calls it a percent of max HP
     * regenerated per second.
     */
    private double snakeRegenRate = 5.0;

    /**
     * Shared by every instance and used only to scatter spawn positions.
     */
    private static final Random rand = new Random();

    /**
     * Initial caps before config: at most 100 snakes, 5 slots at mastery 0, and one more slot per
     * mastery level.
     */
    public ItemWrigglingSnakes() {
        this.maxSummons = 100;
        this.baseSummons = 5;
        this.masteryPerSlot = 1;
    }

    @Override
    protected boolean summonJutsu() { return true; }

    @Override
    public void loadData() {
        // Read jutsu-specific values from config before super.loadData() runs,
        // so they can be restored afterwards.
        String preReadDescription = null;
        // Fallbacks only: when the config is absent or excluded, the restore block below is
        // skipped as well, so these values are never applied.
        int preReadCooldown = 400;
        int preReadLifetime = 300;

        if (configuration != null && !excludeFromConfig()) {
            // The config category is the lower-cased class name, here itemwrigglingsnakes.
            String configName = getClass().getSimpleName().toLowerCase();
            preReadDescription = configuration.get(configName, "D Description", "").getString();
            // The default here is 460 while the later gets pass 400; once the key exists, get
            // returns the stored property, so only this first default reaches a fresh config.
            preReadCooldown = configuration.get(configName, "B Cooldown", 460).getInt();
            preReadLifetime = configuration.get(configName, "W CloneLifetime", 300).getInt();

            snakeBaseHealth = configuration.get(configName, "Snake_BaseHealth", 15.0,
                "Base health of each snake summon").getDouble();
            snakeBaseSpeed = configuration.get(configName, "Snake_BaseSpeed", 0.6,
                "Movement speed of snake summons").getDouble();
            snakeHealthScaling = configuration.get(configName, "Snake_HealthScaling", 0.0,
                "Health scaling from player's jutsu damage").getDouble();
            snakeDamageScaling = configuration.get(configName, "Snake_DamageScaling", 0.5,
                "Damage scaling from player's jutsu damage").getDouble();
            snakeRegenRate = configuration.get(configName, "Snake_RegenRate", 5.0,
                "HP regen as percent of max HP per second").getDouble();
            // The caps go into the inherited fields now and are copied aside below, because
            // super.loadData() may overwrite them.
            maxSummons = configuration.get(configName, "Snake_MaxSummons", 100,
                "Absolute maximum number of snake summons").getInt();
            baseSummons = configuration.get(configName, "Snake_BaseSummons", 5,
                "Number of snake slots available at mastery level 0").getInt();
            masteryPerSlot = configuration.get(configName, "Snake_MasteryLevelsPerSummon", 1,
                "Every this many mastery levels grants 1 additional snake slot").getInt();
        }

        // Keep snake summon values across super.loadData()
        int preMaxSummons = maxSummons;
        int preBaseSummons = baseSummons;
        double premasteryPerSlot = masteryPerSlot;

        // Runs between the copy and the restore, so whatever it loads for cooldown, lifetime,
        // description and the caps is replaced by the values read above.
        super.loadData();

        // Restore all jutsu-specific values after super.loadData()
        if (configuration != null && !excludeFromConfig()) {
            String configName = getClass().getSimpleName().toLowerCase();
            // Restore snake summon config
            maxSummons = preMaxSummons;
            baseSummons = preBaseSummons;
            masteryPerSlot = premasteryPerSlot;
            // Restore base class config values read above
            cooldown = preReadCooldown;
            cloneLifetime = preReadLifetime;
            configuration.get(configName, "B Cooldown", 400).set(cooldown);
            configuration.get(configName, "W CloneLifetime", 300).set(cloneLifetime);
            // Description priority is non-empty config text, then whatever super.loadData() left,
            // then the built-in text; the winner is written back so a fresh config gets it.
            if (preReadDescription != null && !preReadDescription.isEmpty()) {
                description = preReadDescription;
            } else if (description == null || description.isEmpty()) {
                description = "Summon a swarm of wriggling snakes to fight for you. Shift+L-click block to toggle Defensive/Aggressive mode. All available snake slots are spawned at once.";
            }
            configuration.get(configName, "D Description", "").set(description);
            // Write snake summon config
            configuration.get(configName, "Snake_BaseHealth", 15.0).set(snakeBaseHealth);
            configuration.get(configName, "Snake_BaseSpeed", 0.6).set(snakeBaseSpeed);
            configuration.get(configName, "Snake_HealthScaling", 0.0).set(snakeHealthScaling);
            configuration.get(configName, "Snake_DamageScaling", 0.5).set(snakeDamageScaling);
            configuration.get(configName, "Snake_RegenRate", 5.0).set(snakeRegenRate);
            configuration.get(configName, "Snake_MaxSummons", 100).set(maxSummons);
            configuration.get(configName, "Snake_BaseSummons", 5).set(baseSummons);
            configuration.get(configName, "Snake_MasteryLevelsPerSummon", 1).set(masteryPerSlot);
            // Saves only when a property was created or changed during this load.
            if (configuration.hasChanged()) configuration.save();
        }
    }

    /**
     * Counts loaded, living snakes whose owner lookup returns this very player object (reference
     * comparison), unlike the UUID-string count in KageBunshinMulti; a snake whose owner does not
     * resolve is not counted.
     */
    private int countActiveSnakes(World world, EntityPlayer player) {
        int count = 0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityWrigglingSnake) {
                EntityWrigglingSnake snake = (EntityWrigglingSnake) obj;
                if (snake.func_70902_q() == player && snake.func_70089_S()) {
                    count++;
                }
            }
        }
        return count;
    }

    // ── Inventory tick: make sure the snake mode tag exists and is valid ──
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (!(entity instanceof EntityPlayer)) return;

        // Creates the tag on the first tick so that the right-click, the toggle and the tooltip
        // find snakeMode; new stacks start Defensive (0).
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();

            stack.field_77990_d.func_74768_a("snakeMode", 0);
        }

        int mode = stack.field_77990_d.func_74762_e("snakeMode");
        // Any other stored value, for example 5, is reset to Defensive.
        if (mode != 0 && mode != 1) {
            stack.field_77990_d.func_74768_a("snakeMode", 0);
        }
    }

    // ── Right-click: spawn ALL available snake slots at once ──
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);
        int jutsuLevel = getJutsuLevel(stack);
        int combatMode = stack.field_77990_d.func_74762_e("snakeMode");

        // Calculate how many we can spawn (fill all available slots)
        int allowed = getAllowedSummons(jutsuLevel);
        int active = countActiveSnakes(world, player);

        if (active >= allowed) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Snake limit reached! (" + active + "/" + allowed + ")"));
            return stack;
        }

        // Stops here when handleClick refuses the cast; the stack is handed back unchanged. It
        // comes after the cap check, so a refused cast costs no chakra.
        if (!handleClick(stack, player, world)) return stack;

        // Fills every free slot: with 7 allowed and 2 alive, 5 snakes spawn.
        int toSpawn = allowed - active;

        // Snake stats (no jutsuLevel scaling)
        double finalHealth = snakeBaseHealth + jutsuDamage * snakeHealthScaling;
        // With default scaling and jutsu damage 12, health above is 15 + 12*0.0 = 15 and damage
        // here is 12*0.5 = 6.
        double finalDamage = jutsuDamage * snakeDamageScaling;
        // A configured lifetime of zero or below falls back to 300.
        int lifetime = (cloneLifetime > 0) ? cloneLifetime : 300;

        // Spawn all snakes at once
        for (int i = 0; i < toSpawn; i++) {
            // Damage, mode, lifetime and regen enter through the constructor; a later mode change
            // reaches this snake only through handleModeToggle's entity loop.
            EntityWrigglingSnake snake = new EntityWrigglingSnake(world, finalDamage, combatMode, lifetime, snakeRegenRate);
            // The owner is stored as the player's UUID string and the snake is marked tamed, which
            // the owner checks in countActiveSnakes and handleModeToggle depend on.
            snake.func_152115_b(player.func_110124_au().toString());
            snake.func_70903_f(true);

            // Set max health (no jutsuLevel scaling)
            snake.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHealth);
            // The max-health attribute is set first because the health setter clamps to the
            // current maximum; in the other order, health above the entity's default max would be
            // cut down.
            snake.func_70606_j((float) finalHealth);

            // Set movement speed (no jutsuLevel scaling)
            snake.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(snakeBaseSpeed);

            // Spawn with slight random offset to prevent them stacking
            double spreadX = (rand.nextDouble() - 0.5) * 3.0;
            // Each offset lies in [-1.5, 1.5), so snakes land within a 3 by 3 area centred on the
            // player, one block up.
            double spreadZ = (rand.nextDouble() - 0.5) * 3.0;
            snake.func_70080_a(player.field_70165_t + spreadX, player.field_70163_u + 1.0, player.field_70161_v + spreadZ,
                player.field_70177_z, 0.0F);
            // Head and body yaw copy the spawn yaw, so the snake starts aligned with the player's
            // heading.
            snake.field_70759_as = snake.field_70177_z;
            snake.field_70761_aq = snake.field_70177_z;
            world.func_72838_d(snake);
        }

        String modeName = (combatMode == 1) ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = (combatMode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + "Summoned " + toSpawn + " wriggling snakes! " + modeColor + "[" + modeName + "]"));

        return stack;
    }

    // ── Toggle between Defensive and Aggressive mode ──
    public void handleModeToggle(ItemStack stack, EntityPlayer player) {
        // Without a tag there is no mode to flip; the inventory tick is what creates it.
        if (stack.field_77990_d == null) return;
        int currentMode = stack.field_77990_d.func_74762_e("snakeMode");
        int newMode;
        String modeName;

        // 0 becomes 1, while 1 and any other value become 0.
        if (currentMode == 0) {
            newMode = 1;
            modeName = "Aggressive";
        } else {
            newMode = 0;
            modeName = "Defensive";
        }

        stack.field_77990_d.func_74768_a("snakeMode", newMode);

        // Update all active snakes owned by this player
        for (Object obj : player.field_70170_p.field_72996_f) {
            if (obj instanceof EntityWrigglingSnake) {
                EntityWrigglingSnake snake = (EntityWrigglingSnake) obj;
                // Same ownership test as countActiveSnakes, so only snakes whose owner resolves to
                // this player object switch; the stack's mode is written first regardless.
                if (snake.func_70902_q() == player && snake.func_70089_S()) {
                    snake.setCombatMode(newMode);
                }
            }
        }

        EnumChatFormatting modeColor = (newMode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;

        player.func_146105_b(new ChatComponentText(modeColor + "Snake mode: " + modeName));
    }

    // ── Tooltip ──
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        if (stack.field_77990_d == null) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);

        // Snake stat display (flat values, no jutsuLevel scaling)
        int health = (int)Math.round(snakeBaseHealth + jutsuDamage * snakeHealthScaling);
        // Rounded with Math.round: jutsu damage 9 at scaling 0.5 gives 4.5 and shows 5. Health
        // uses the same formula as the spawn code.
        int damage = (int)Math.round(jutsuDamage * snakeDamageScaling);

        list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Snake Damage: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + damage);
        list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Snake Health: " + EnumChatFormatting.RESET + EnumChatFormatting.GREEN + health);
        list.add(EnumChatFormatting.YELLOW + "Regen: " + String.format("%.1f", snakeRegenRate) + "% HP/sec");

        int mode = stack.field_77990_d.func_74762_e("snakeMode");
        String modeName = (mode == 1) ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = (mode == 1) ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        list.add(modeColor + "" + EnumChatFormatting.BOLD + "Mode: " + EnumChatFormatting.RESET + modeColor + modeName);

    }

    // ── Delegation: bridge JutsuItem hooks to snake-specific logic ──

    @Override
    public int countOwnedSummons(World world, EntityPlayer player) {
        return countActiveSnakes(world, player);
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        // Refuses by returning false when the stack has no tag, since there is no mode to copy.
        if (stack.field_77990_d == null) return false;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double jutsuDamage = getDamage(props, stack);
        int combatMode = stack.field_77990_d.func_74762_e("snakeMode");

        // Snake stats (no jutsuLevel scaling)
        double finalHealth = snakeBaseHealth + jutsuDamage * snakeHealthScaling;
        double finalDamage = jutsuDamage * snakeDamageScaling;
        int lifetime = (cloneLifetime > 0) ? cloneLifetime : 300;

        // Built exactly as in each pass of the right-click loop, random spread included, but with
        // no cap or handleClick check here.
        EntityWrigglingSnake snake = new EntityWrigglingSnake(world, finalDamage, combatMode, lifetime, snakeRegenRate);
        snake.func_152115_b(player.func_110124_au().toString());
        snake.func_70903_f(true);

        // Set max health (no jutsuLevel scaling)
        snake.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHealth);
        snake.func_70606_j((float) finalHealth);

        // Set movement speed (no jutsuLevel scaling)
        snake.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(snakeBaseSpeed);

        // Spawn with slight random offset to prevent them stacking
        double spreadX = (rand.nextDouble() - 0.5) * 3.0;
        double spreadZ = (rand.nextDouble() - 0.5) * 3.0;
        snake.func_70080_a(player.field_70165_t + spreadX, player.field_70163_u + 1.0, player.field_70161_v + spreadZ,
            player.field_70177_z, 0.0F);
        snake.field_70759_as = snake.field_70177_z;
        snake.field_70761_aq = snake.field_70177_z;
        world.func_72838_d(snake);

        return true;
    }
}
