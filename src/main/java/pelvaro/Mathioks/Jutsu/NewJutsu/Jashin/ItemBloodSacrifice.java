/*
 * A jutsu item that, when used, costs the caster 5% of an ExtendedPlayer health value as magic
 * damage. It then strikes the nearest living entity within 6 blocks for twice that amount, capped
 * at 20% of the target's max health. A player target is struck only if the caster carries a
 * ScytheHidanItem whose "MarkedPlayers" NBT list holds a fresh mark for that player in the same
 * dimension. Otherwise a red chat line refuses the strike. loadData seeds the config category with
 * defaults before calling the parent.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Weapons.ScytheHidanItem;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemBloodSacrifice extends JutsuItem {

    private static final int MARK_DURATION = 6000; // 5 minutes (300 seconds * 20 ticks)

    @Override
    public void loadData() {
        if (configuration == null) {
            return;
        }

        if (excludeFromConfig()) {
            return; // Skip configuration
        }

        // The category name is the lowercased simple class name, "itembloodsacrifice".
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // Defaults are written only when the category does not exist yet, so values already in the
        // file are never overwritten. save runs only if something changed.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "");
            configuration.get(CONFIG_NAME, "B Cooldown", 200);
            configuration.get(CONFIG_NAME, "C Style", "Sacrifical Attack");
            configuration.get(CONFIG_NAME, "D Description", "Sacrifice your own blood to hurt your opponent even more");
            configuration.get(CONFIG_NAME, "E BaseDamage", 10.0);
            configuration.get(CONFIG_NAME, "F NinScaling", 0.01);
            configuration.get(CONFIG_NAME, "G TaiScaling", 0.0);
            configuration.get(CONFIG_NAME, "H GenScaling", 0.0);
            configuration.get(CONFIG_NAME, "I KenScaling", 0.0);
            configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0);
            configuration.get(CONFIG_NAME, "K SummonScaling", 0.0);
            configuration.get(CONFIG_NAME, "L KinScaling", 0.04);
            configuration.get(CONFIG_NAME, "M SenScaling", 0.0);
            configuration.get(CONFIG_NAME, "N MedScaling", 0.0);
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.02);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);
            configuration.get(CONFIG_NAME, "S EnableMastery", false);
            configuration.get(CONFIG_NAME, "T XPPerUse", 1);
            configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
            configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
            configuration.get(CONFIG_NAME, "W DamageCap", -1.0);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (configuration.hasChanged()) {
                configuration.save();
            }
        }

        // Runs after the seeding, whether or not the category was new.
        super.loadData();
    }

    public ItemBloodSacrifice() {
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Everything below runs only when handleClick returns true.
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The cost is paid before any target check, so it is also paid when nothing is in
            // range or a player target is unmarked. Example: a health value of 100 costs 5.
            float selfDamage = props.getHealth() * 0.05f;
            player.func_70097_a(DamageSource.field_76376_m, selfDamage);

            EntityLivingBase target = getLookTarget(player, world, 6D);
            if (target != null) {
                // If target is a player, check for mark
                if (target instanceof net.minecraft.entity.player.EntityPlayer) {
                    net.minecraft.entity.player.EntityPlayer targetPlayer = (net.minecraft.entity.player.EntityPlayer) target;
                    // Only player targets need a mark, and other living targets skip this block.
                    // With no scythe in the main inventory, every player target is refused.
                    ItemStack scythe = findScytheInInventory(player);

                    // Check if player is marked
                    if (scythe == null || !isPlayerMarked(scythe, targetPlayer, world)) {
                        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                                EnumChatFormatting.RED + "Target is not marked with Jashin's curse!"));
                        return stack;
                    }
                }

                // === Apply damage to target as percentage of sacrificed health ===
                float targetDamage = selfDamage * 2.0F; // More than self
                float maxAllowedDamage = target.func_110138_aP() * 0.20F; // 20% of target's max health

                if (targetDamage > maxAllowedDamage) {
                    targetDamage = maxAllowedDamage;
                }

                // Dealt as player-caused damage, so the caster is credited as the attacker.
                target.func_70097_a(DamageSource.func_76365_a(player), targetDamage);
                player.func_146105_b(new ChatComponentText("Jashin accepts your offering."));
            } else {
                player.func_146105_b(new ChatComponentText("No target was in sight."));
            }
        }

        return stack;
    }

    /**
     * Returns the first scythe in main inventory order. Only that stack's marks are checked later,
     * so marks stored on a second scythe are not seen.
     */
    private ItemStack findScytheInInventory(EntityPlayer player) {
        for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
            if (itemStack != null && itemStack.func_77973_b() instanceof ScytheHidanItem) {
                return itemStack;
            }
        }
        return null;
    }

    private boolean isPlayerMarked(ItemStack scythe, net.minecraft.entity.player.EntityPlayer targetPlayer, World world) {
        if (scythe.field_77990_d == null || !scythe.field_77990_d.func_74764_b("MarkedPlayers")) {
            return false;
        }

        // Type 10 is the compound tag type, so only compound entries are read from the list.
        NBTTagList markedList = scythe.field_77990_d.func_150295_c("MarkedPlayers", 10);
        long currentTime = world.func_82737_E();
        int currentDimension = targetPlayer.field_70170_p.field_73011_w.field_76574_g;
        String targetUUID = targetPlayer.func_110124_au().toString();

        for (int i = 0; i < markedList.func_74745_c(); i++) {
            NBTTagCompound markedPlayer = markedList.func_150305_b(i);
            long markedTime = markedPlayer.func_74763_f("MarkedTime");
            int markedWorld = markedPlayer.func_74762_e("World");
            String uuid = markedPlayer.func_74779_i("UUID");

            // Example with a MarkedTime of 1000: at world time 7000 the difference is 6000 and the
            // mark still counts, but at 7001 it has expired. The stored "World" value must equal
            // the target's current dimension ID.
            if (uuid.equals(targetUUID) &&
                    currentTime - markedTime <= MARK_DURATION &&
                    markedWorld == currentDimension) {
                return true;
            }
        }
        return false;
    }

    /**
     * The choice rests on the straight-line distance from the player to each loaded living entity
     * other than the player. That entity must be collidable and lie within range.
     */
    private EntityLivingBase getLookTarget(EntityPlayer player, World world, double range) {
        Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end = start.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        MovingObjectPosition mop = world.func_72901_a(start, end, false);
        if (mop != null) {
            end = Vec3.func_72443_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
        }

        EntityLivingBase best = null;
        // Starting just above range lets any in-range entity replace it. On equal distances the
        // earlier entity in the loaded list is kept.
        double bestDist = range + 1.0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityLivingBase && obj != player) {
                EntityLivingBase e = (EntityLivingBase) obj;
                double dist = e.func_70032_d(player);
                if (dist <= range && dist < bestDist && e.func_70067_L()) {
                    bestDist = dist;
                    best = e;
                }
            }
        }

        return best;
    }
}
