/*
 * Implements a sacrificial lock-on jutsu whose numbers come from a config category. loadData reads
 * every value with its default, then deletes and rebuilds the category so the entries are
 * rewritten with explanatory comments. A server-side right click that passes handleClick asks
 * findLockOnTarget for the nearest living entity within 5 blocks and roughly in front of the
 * player. With no target, or a player target that may not be attacked, refundUsage hands back the
 * chakra and sen amounts and clears the cooldown tag. Otherwise the target is pulled in front of
 * the player, two snake entities spawn beside it, and both sides lose a configured fraction of
 * current health.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

import org.lwjgl.input.Keyboard;

public class TwinSnakesMutualDeathTechnique extends JutsuItem {

    /**
     * Used both as the half-size of the search box and as the maximum distance for a target, and
     * shown in the tooltip.
     */
    private static final double LOCK_ON_RANGE = 5.0D;

    /**
     * Fractions of current health, not maximum health: 0.5 on 20 HP is 10. loadData overwrites
     * both from config keys E and F.
     */
    private double userHpSacrifice = 0.50D;

    private double targetHpLost = 0.50D;

    /**
     * Returns without touching any field when there is no configuration or the class opts out;
     * each get supplies the default used when its key is absent.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void loadData() {
        if (this.configuration == null || this.excludeFromConfig())
            return;

        String configName = this.getClass().getSimpleName().toLowerCase();

        this.requiredRelease = this.configuration.get(configName, "A RequiredReleases", "").getString();
        this.cooldown = this.configuration.get(configName, "B Cooldown", 420).getInt();
        this.style = this.configuration.get(configName, "C Style", "Sacrificial Direct Damage").getString();
        this.description = this.configuration.get(configName, "D Description", "Sacrifice your own life to deal direct damage to your target").getString();

        this.userHpSacrifice = this.configuration.get(configName, "E User HP Sacrifice", 0.50D).getDouble();
        this.targetHpLost = this.configuration.get(configName, "F Target HP Lost", 0.50D).getDouble();

        this.chakraBaseCost = this.configuration.get(configName, "O ChakraBaseCost", 200).getInt();
        this.chakraCostScaling = this.configuration.get(configName, "P ChakraCostScaling", 0.05D).getDouble();
        this.senBaseCost = this.configuration.get(configName, "Q SenBaseCost", 0).getInt();
        this.senCostScaling = this.configuration.get(configName, "R SenCostScaling", 0.0D).getDouble();
        this.damageCap = this.configuration.get(configName, "W DamageCap", -1.0D).getDouble();

        this.jutsuBanned = this.configuration.get(configName, "Z JutsuBanned", false).getBoolean(false);

        String blacklistString = this.configuration.get(configName, "Y BlacklistedWorlds", "").getString();
        // An empty string leaves blacklistedWorlds as it was; otherwise each comma-separated name
        // is trimmed, so "a, b" yields a and b.
        if (!blacklistString.isEmpty()) {
            this.blacklistedWorlds = blacklistString.split(",");
            for (int i = 0; i < this.blacklistedWorlds.length; i++) blacklistedWorlds[i] = blacklistedWorlds[i].trim();
        }

        // Removing the category drops any keys this method no longer reads. In the calls below,
        // get recreates each property with its default and the comments given only there, and set
        // then stores the value just read.
        ConfigCategory removedCategory = this.configuration.getCategory(configName);
        this.configuration.removeCategory(removedCategory);

        this.configuration.get(configName, "A RequiredReleases", "").set(requiredRelease);
        this.configuration.get(configName, "B Cooldown", 420).set(cooldown);
        this.configuration.get(configName, "C Style", "Sacrificial Direct Damage").set(style);
        this.configuration.get(configName, "D Description", "Sacrifice your own life to deal direct damage to your target").set(description);
        this.configuration.get(configName, "E User HP Sacrifice", 0.50D, "Fraction of the user's CURRENT HP sacrificed on use (0.5 = 50%)").set(userHpSacrifice);
        this.configuration.get(configName, "F Target HP Lost", 0.50D, "Fraction of the target's CURRENT HP dealt as damage (0.5 = 50%)").set(targetHpLost);
        this.configuration.get(configName, "O ChakraBaseCost", 200).set(chakraBaseCost);
        this.configuration.get(configName, "P ChakraCostScaling", 0.05D).set(chakraCostScaling);
        this.configuration.get(configName, "Q SenBaseCost", 0).set(senBaseCost);
        this.configuration.get(configName, "R SenCostScaling", 0.0D).set(senCostScaling);
        this.configuration.get(configName, "W DamageCap", -1.0D, "Maximum damage dealt to the target (-1 = no cap)").set(damageCap);
        this.configuration.get(configName, "Y BlacklistedWorlds", "").set(blacklistString);
        this.configuration.get(configName, "Z JutsuBanned", false).set(jutsuBanned);

        // The comment on key A becomes the item's localized name.
        this.configuration.get(configName, "A RequiredReleases", "").comment = LanguageRegistry.instance().getStringLocalization(this.func_77658_a() + ".name");

        if (this.configuration.hasChanged())
            this.configuration.save();
    }

    /**
     * The client returns before any gate, so all effects happen only on the server. The
     * requirement amounts are computed after handleClick so they can be handed back when no valid
     * target is found.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K)
            return stack;

        if (!handleClick(stack, player, world))
            return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int chakraSpent = getChakraRequirement(props, stack);
        int senSpent = getSenjutsuChakraRequirement(props, stack);

        EntityLivingBase target = findLockOnTarget(player, world);
        if (target == null) {
            sendMessage(player, EnumChatFormatting.RED + "No target in range.");
            refundUsage(stack, props, chakraSpent, senSpent);
            return stack;
        }

        // When the player may not attack that player, the refund matches the no-target case.
        if (target instanceof EntityPlayer && !player.func_96122_a((EntityPlayer) target)) {
            sendMessage(player, EnumChatFormatting.RED + "You cannot attack this player here.");
            refundUsage(stack, props, chakraSpent, senSpent);
            return stack;
        }

        // Teleports the target 1.5 blocks along the x and z parts of the look vector, at the
        // player's foot height. Those parts are not renormalised, so looking 60 degrees up
        // (horizontal length 0.5) pulls the target only 0.75 blocks out.
        Vec3 look = player.func_70040_Z();
        double pullX = player.field_70165_t + look.field_72450_a * 1.5D;
        double pullY = player.field_70163_u;
        double pullZ = player.field_70161_v + look.field_72449_c * 1.5D;
        target.func_70634_a(pullX, pullY, pullZ);

        // Two snakes sit 0.5 blocks either side of the target on x and 0.5 above its feet, facing
        // the target's yaw with head and body yaw matched; each is tamed, owned by the player's
        // UUID string and has Death set.
        for (int i = 0; i < 2; i++) {
            EntitySnakeJutsu snake = new EntitySnakeJutsu(world, 0.0D);
            snake.func_152115_b(player.func_110124_au().toString());
            snake.func_70903_f(true);
            snake.Death = true;
            double offsetX = (i == 0) ? -0.5D : 0.5D;
            snake.func_70080_a(target.field_70165_t + offsetX, target.field_70163_u + 0.5D, target.field_70161_v, target.field_70177_z, 0.0F);
            snake.field_70759_as = snake.field_70177_z;
            snake.field_70761_aq = snake.field_70177_z;
            world.func_72838_d((Entity) snake);
        }

        // Self-harm uses the out-of-world source and lands before the target is hurt; with 20 HP
        // and 0.5 the player loses 10.
        float selfDamage = (float) (player.func_110143_aJ() * userHpSacrifice);
        player.func_70097_a(DamageSource.field_76380_i, selfDamage);

        // Target damage comes from its health after the pull and is attributed to the player. With
        // 40 HP, 0.5 and a cap of 15 the raw 20 becomes 15; any cap of 0 or below, including the
        // default -1, applies no cap.
        float targetDamage = (float) (target.func_110143_aJ() * targetHpLost);
        if (damageCap > 0 && targetDamage > damageCap)
            targetDamage = (float) damageCap;
        target.func_70097_a(DamageSource.func_76365_a(player), targetDamage);

        sendMessage(player, EnumChatFormatting.DARK_PURPLE + "Twin Snakes Mutual Death Technique!!");
        return stack;
    }

    /**
     * Scans entities in the player's box grown by 5 on each axis and keeps living, alive ones no
     * farther than 5. It also requires the normalised vector from the player's eyes to the
     * entity's mid-height to have a dot product above 0.7 with the look vector, about 45.6 degrees
     * off aim. Among those the smallest distance wins, and the result is null if none pass.
     */
    private EntityLivingBase findLockOnTarget(EntityPlayer player, World world) {
        Vec3 lookVector = player.func_70040_Z();
        AxisAlignedBB searchBox = player.field_70121_D.func_72314_b(LOCK_ON_RANGE, LOCK_ON_RANGE, LOCK_ON_RANGE);
        List<Entity> entities = world.func_72839_b((Entity) player, searchBox);

        EntityLivingBase closestTarget = null;
        double closestDistance = Double.MAX_VALUE;

        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase) || entity == player || !((EntityLivingBase) entity).func_70089_S())
                continue;
            double distance = player.func_70032_d(entity);
            if (distance > LOCK_ON_RANGE) continue;
            Vec3 toEntity = Vec3.func_72443_a(
                entity.field_70165_t - player.field_70165_t,
                (entity.field_70163_u + (entity.field_70131_O / 2.0D)) - (player.field_70163_u + player.func_70047_e()),
                entity.field_70161_v - player.field_70161_v
            );
            double dot = lookVector.func_72430_b(toEntity.func_72432_b());
            if (dot > 0.7D && distance < closestDistance) {
                closestDistance = distance;
                closestTarget = (EntityLivingBase) entity;
            }
        }

        return closestTarget;
    }

    /**
     * Clears the stack's "cooldown" integer when a tag exists and returns positive chakra and sen
     * amounts; zero amounts are skipped.
     */
    private void refundUsage(ItemStack stack, ExtendedPlayer props, int chakra, int sen) {
        if (stack.field_77990_d != null)
            stack.field_77990_d.func_74768_a("cooldown", 0);
        if (chakra > 0)
            props.regenChakra(chakra);
        if (sen > 0)
            props.regenSenjutsu(sen);
    }

    /**
     * Returning false adds no handling of this item's own to a left-click attack.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    /**
     * Reports 0 because the harm is computed from health fractions in the right-click handler; any
     * inherited code reading getDamage sees 0.
     */
    @Override
    public double getDamage(ExtendedPlayer props, ItemStack stack) {
        return 0.0D;
    }

    /**
     * Inherited lines come first. Unless LWJGL key 42 is held, the fractions show as rounded
     * percentages (0.333 shows as 33%), the cap appears only when positive and is truncated to an
     * integer, and the range shows as 5 blocks.
     */
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        if (!Keyboard.isKeyDown(42)) {
            int selfPercent = (int) Math.round(userHpSacrifice * 100.0D);
            int targetPercent = (int) Math.round(targetHpLost * 100.0D);
            list.add(EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.BOLD + "Self Sacrifice: " + EnumChatFormatting.RESET + EnumChatFormatting.DARK_RED + selfPercent + "% of current HP");
            list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Target Damage: " + EnumChatFormatting.RESET + EnumChatFormatting.RED + targetPercent + "% of target's current HP");
            if (damageCap > 0)
                list.add(EnumChatFormatting.GRAY + "Damage Cap: " + (int) damageCap);
            list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Lock-on range: " + (int) LOCK_ON_RANGE + " blocks");
        }
    }
}
