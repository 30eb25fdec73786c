/*
 * Runs a timed damaging aura for the player who casts it. A cast that passes handleClick stores an
 * active flag, a 200-tick countdown and a pulse counter in the item's NBT. The inventory-tick
 * method counts these down on the server and fires a pulse on every eleventh call. Each pulse
 * costs the user a small slice of health and hurts living entities within 10 blocks. Other players
 * are spared unless the first ScytheHidanItem in the user's main inventory lists them in its
 * MarkedPlayers tag with a recent, same-dimension entry and they are online. Expired marks are
 * pruned from that scythe after each pulse in which it is found.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Weapons.ScytheHidanItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ItemDeathsMarch extends JutsuItem {

    /**
     * Compared with elapsed total world time in ticks; the test is inclusive, so a mark exactly
     * 6000 ticks old still counts.
     */
    private static final int MARK_DURATION = 6000; // 5 mins

    public ItemDeathsMarch() {
        description = "Death's March: A decaying aura that harms marked souls and nearby creatures.";
        style = "Buff";
        cooldown = 200;
        chakraBaseCost = 40;
    }

    @Override
    public void loadData() {

        if (configuration == null) return;

        if (excludeFromConfig()) return;

        final String CONFIG_NAME = getClass().getSimpleName().toLowerCase();

        // Defaults are written only when the category is missing, so values already in the config
        // file are kept; super.loadData runs either way.
        if (!configuration.hasCategory(CONFIG_NAME)) {
        
            configuration.get(CONFIG_NAME, "A RequiredReleases", "");
            configuration.get(CONFIG_NAME, "B Cooldown", 600);
            configuration.get(CONFIG_NAME, "C Style", "AOE");
            configuration.get(CONFIG_NAME, "D Description",
                "A decaying aura that harms marked souls and nearby creatures");
                
            configuration.get(CONFIG_NAME, "E BaseDamage", 10D);
            configuration.get(CONFIG_NAME, "F NinScaling", 0.01D);
            configuration.get(CONFIG_NAME, "G TaiScaling", 0.0D);
            configuration.get(CONFIG_NAME, "H GenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "I KenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "K SummonScaling", 0.0D);
            configuration.get(CONFIG_NAME, "L KinScaling", 0.025D);
            configuration.get(CONFIG_NAME, "M SenScaling", 0.0D);
            configuration.get(CONFIG_NAME, "N MedScaling", 0.0D);

            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 100);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.04D);

            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);

            configuration.get(CONFIG_NAME, "S EnableMastery", false);
            configuration.get(CONFIG_NAME, "T XPPerUse", 1);
            configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
            configuration.get(CONFIG_NAME, "V JP Per Convert", 1);

            configuration.get(CONFIG_NAME, "W DamageCap", -1.0);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
            
            if (configuration.hasChanged()) configuration.save();
        }

        super.loadData();
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // A refused cast returns the stack unchanged: no NBT is written and no aura starts.
        if (!handleClick(stack, player, world)) return stack;

        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        stack.field_77990_d.func_74757_a("DeathsMarchActive", true);
        // 200 ticks is ten seconds. With one pulse per eleven calls this gives 18 pulses, on calls
        // 11, 22, ..., 198, and call 201 reads 0 and ends the aura. Re-casting while active resets
        // both counters.
        stack.field_77990_d.func_74768_a("DeathsMarchTime", 20 * 10);
        stack.field_77990_d.func_74768_a("DeathsMarchTick", 0);

        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 20 * 10, 3));
        player.func_146105_b(new ChatComponentText("Jashin's march begins..."));
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        if (world.field_72995_K) return; // Server only
        if (!stack.func_77942_o()) return;

        if (!stack.field_77990_d.func_74767_n("DeathsMarchActive")) return;

        int time = stack.field_77990_d.func_74762_e("DeathsMarchTime");
        int tick = stack.field_77990_d.func_74762_e("DeathsMarchTick");

        // The expiry test runs before the decrement, so the call that reads 0 clears the flag and
        // sends the fade message once; later calls stop at the inactive check.
        if (time <= 0) {
            stack.field_77990_d.func_74757_a("DeathsMarchActive", false);
            player.func_146105_b(new ChatComponentText("Death's March fades."));
            return;
        }

        stack.field_77990_d.func_74768_a("DeathsMarchTime", time - 1);
        stack.field_77990_d.func_74768_a("DeathsMarchTick", tick + 1);

        // tick is the value read before the increment above. Reads of 0 to 9 return early, and the
        // call that reads 10 resets it to 0 and pulses, giving one pulse per eleven calls.
        if (tick < 10) return;
        stack.field_77990_d.func_74768_a("DeathsMarchTick", 0);

        // Self damage (0.25% max HP)
        float selfDamage = player.func_110138_aP() * 0.0025F;
        // With 20 max health this is 0.05 per pulse, taken before any target is hit.
        player.func_70097_a(DamageSource.field_76376_m, selfDamage);

        // Find the scythe in inventory
        ItemStack scythe = findScytheInInventory(player);
        // Without a scythe there is no mark list, so only non-player entities are hit and the
        // expired-mark cleanup at the end is skipped.
        if (scythe == null) {
            damageNearbyNonPlayers(player, world);
            return;
        }

        // Find valid marked players (within 5 minutes and same dimension)
        List<String> validMarkedUUIDs = getValidMarkedPlayers(scythe, world, player.field_70170_p.field_73011_w.field_76574_g);

        // Aura range
        double radius = 10.0D;

        // Get player stats for scaling
        ExtendedPlayer props = ExtendedPlayer.get(player);
        float scalingDamage = (float) getDamage(props,stack);

       // Walks a copy of the loaded entity list, so changes to the world's own list during the
       // loop do not disturb the iteration.
       List<Entity> entities = new ArrayList<>(world.field_72996_f);
        for (Entity obj : entities) {
            if (!(obj instanceof EntityLivingBase) || obj == player) continue;

            EntityLivingBase target = (EntityLivingBase) obj;
            if (target.func_70032_d(player) <= radius) {

                // Handle player targets
                if (target instanceof EntityPlayer) {
                    EntityPlayer targetPlayer = (EntityPlayer) target;
                    String targetUUID = targetPlayer.func_110124_au().toString();

                    // Only damage if player is marked
                    if (validMarkedUUIDs.contains(targetUUID)) {
                        // 0.5% max health + scaling damage
                        float percentDamage = target.func_110138_aP() * 0.005F;
                        // Example: a marked player with 40 max health takes 0.2 plus
                        // scalingDamage, credited to the user as the damage source.
                        float totalDamage = percentDamage + scalingDamage;
                        target.func_70097_a(DamageSource.func_76365_a(player), totalDamage);
                    }
                }
                // Handle non-player targets (mobs, animals, etc.)
                else {
                    // 0.5% max health + scaling damage
                    float percentDamage = target.func_110138_aP() * 0.005F;
                    float totalDamage = percentDamage + scalingDamage;
                    target.func_70097_a(DamageSource.func_76365_a(player), totalDamage);
                }
            }
        }

        // Clean up expired marks
        cleanupExpiredMarks(scythe, world);
    }

    private ItemStack findScytheInInventory(EntityPlayer player) {
        for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
            if (itemStack != null && itemStack.func_77973_b() instanceof ScytheHidanItem) {
                return itemStack;
            }
        }
        return null;
    }

    /**
     * Collects the UUID strings a pulse may damage. An entry counts only if its age is within
     * MARK_DURATION, its World int equals the current dimension id, and the player is online.
     * Failing entries are skipped here but not removed. Example: marked at 1000 and checked at
     * 7000 passes; checked at 7001 it fails.
     */
    private List<String> getValidMarkedPlayers(ItemStack scythe, World world, int currentDimension) {
        List<String> validUUIDs = new ArrayList<>();

        if (scythe.field_77990_d == null || !scythe.field_77990_d.func_74764_b("MarkedPlayers")) {
            return validUUIDs;
        }

        NBTTagList markedList = scythe.field_77990_d.func_150295_c("MarkedPlayers", 10);

        // Get current world time
        long currentTime = world.func_82737_E();

        for (int i = 0; i < markedList.func_74745_c(); i++) {
            NBTTagCompound markedPlayer = markedList.func_150305_b(i);
            // A missing MarkedTime reads as 0, so such an entry passes only while total world time
            // is at most 6000.
            long markedTime = markedPlayer.func_74763_f("MarkedTime");
            int markedWorld = markedPlayer.func_74762_e("World");
            String uuid = markedPlayer.func_74779_i("UUID");

            // Check if still valid (within 5 minutes AND same dimension)
            if ((currentTime - markedTime) <= MARK_DURATION && markedWorld == currentDimension) {
                // Verify player is still online
                EntityPlayerMP targetPlayer = getPlayerFromUUID(uuid);
                if (targetPlayer != null) {
                    validUUIDs.add(uuid);
                }
            }
        }

        return validUUIDs;
    }

    /**
     * Rebuilds MarkedPlayers and keeps only entries whose age is within MARK_DURATION. Dimension
     * and online status are ignored here, so offline or other-dimension marks stay until they age
     * out.
     */
    private void cleanupExpiredMarks(ItemStack scythe, World world) {
        if (scythe.field_77990_d == null || !scythe.field_77990_d.func_74764_b("MarkedPlayers")) {
            return;
        }

        NBTTagList markedList = scythe.field_77990_d.func_150295_c("MarkedPlayers", 10);
        NBTTagList newList = new NBTTagList();

        // Get current world time
        long currentTime = world.func_82737_E();

        for (int i = 0; i < markedList.func_74745_c(); i++) {
            NBTTagCompound markedPlayer = markedList.func_150305_b(i);
            long markedTime = markedPlayer.func_74763_f("MarkedTime");

            // Keep only marks that are still within 5 minutes
            if ((currentTime - markedTime) <= MARK_DURATION) {
                newList.func_74742_a(markedPlayer);
            }
        }

        // Update the scythe with cleaned-up list
        scythe.field_77990_d.func_74782_a("MarkedPlayers", newList);
    }

    /**
     * Fallback pulse used when no scythe is found. It uses the same 10-block radius and the same
     * 0.5% max health plus scaling formula, but players are always skipped and getDamage receives
     * a null stack.
     */
    private void damageNearbyNonPlayers(EntityPlayer player, World world) {
        double radius = 10.0D;

        // Get player stats for scaling
        ExtendedPlayer props = ExtendedPlayer.get(player);
        float scalingDamage = (float) getDamage(props, null);

        List<Entity> entities = new ArrayList<>(world.field_72996_f);
        for (Entity obj : entities) {
            if (!(obj instanceof EntityLivingBase) || obj == player) continue;

            EntityLivingBase target = (EntityLivingBase) obj;
            if (target.func_70032_d(player) <= radius) {
                if (!(target instanceof EntityPlayer)) { // Only non-player targets in this method
                    // 0.5% max health + scaling damage
                    float percentDamage = target.func_110138_aP() * 0.005F;
                    float totalDamage = percentDamage + scalingDamage;
                    target.func_70097_a(DamageSource.func_76365_a(player), totalDamage);
                }
            }
        }
    }

    /**
     * Linear scan of the server's online player list comparing UUID strings; null means no online
     * match, which getValidMarkedPlayers treats as invalid.
     */
    private EntityPlayerMP getPlayerFromUUID(String uuid) {
        // Look up an online player by UUID
        for (Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            EntityPlayerMP candidate = (EntityPlayerMP) obj;
            if (candidate.func_110124_au().toString().equals(uuid)) {
                return candidate;
            }
        }
        return null;
    }
}
