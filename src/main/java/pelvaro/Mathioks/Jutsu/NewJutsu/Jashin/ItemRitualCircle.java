/*
 * Grants a timed ritual that keeps the caster at or above half health while they stay inside a
 * small area. On the server the cast needs exactly 5 Jashin stacks. It spawns an
 * EntityRitualCircle at the caster's feet and records its entity id, the base block, a 600-tick
 * duration and the owner's UUID in the item's NBT. Each inventory tick then checks ownership,
 * duration, position and possession of the item. Any failed check goes through stopRitual, which
 * removes the circle, fully heals the player, resets their Jashin stacks to 0 and syncs that to
 * the client.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.SyncJashinStacks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemRitualCircle extends JutsuItem {

    private static final int MAX_DURATION = 600; // 30 seconds (600 ticks)
    /**
     * Horizontal radius in blocks around the base block's centre; it is compared squared, so the
     * limit is 2.25.
     */
    private static final double RADIUS = 1.5;

    @Override
    protected boolean utilityJutsu() { return true; }

    @Override
    public void loadData() {
        if (configuration == null) return;
        if (excludeFromConfig()) return;

        final String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "");
            configuration.get(CONFIG_NAME, "B Cooldown", 1500);
            configuration.get(CONFIG_NAME, "C Style", "Ultimate");
            configuration.get(CONFIG_NAME, "D Description",
                "Become immortal within Jashin\u2019s sacred ground.");

            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 500);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.1D);

            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0D);

            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (configuration.hasChanged()) configuration.save();
        }
        super.loadData();
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return stack; // Server-only

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Require 5 Jashin stacks to use the item
        if (props.getJashinStacks() != 5) {
            player.func_146105_b(
                new ChatComponentText("Jashin demands more blood… (5 stacks needed)")
            );
            return stack;
        }

        // Initialize NBT if not present
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        // Stop existing ritual if active
        if (stack.field_77990_d.func_74767_n("active")) {
            stopRitual(world, stack, player);
        }

        // Get player's block coordinates
        int x = MathHelper.func_76128_c(player.field_70165_t);
        // y is the block under the player's feet. The circle sits at y + 1.01, just above that
        // block's top and centred on it.
        int y = MathHelper.func_76128_c(player.field_70163_u) - 1;
        int z = MathHelper.func_76128_c(player.field_70161_v);

        // Create persistent ritual circle entity
        EntityRitualCircle circle = new EntityRitualCircle(world);
        circle.func_70107_b(x + 0.5, y + 1.01, z + 0.5);
        circle.setOwner(player);
        world.func_72838_d(circle);

        // Save ritual activation to the NBT (server-authoritative)
        stack.field_77990_d.func_74757_a("active", true);
        stack.field_77990_d.func_74768_a("duration", MAX_DURATION);
        stack.field_77990_d.func_74768_a("baseX", x);
        stack.field_77990_d.func_74768_a("baseY", y);
        stack.field_77990_d.func_74768_a("baseZ", z);
        // Storing the entity id lets stopRitual find and remove this circle later through a world
        // lookup.
        stack.field_77990_d.func_74768_a("circleId", circle.func_145782_y());
        stack.field_77990_d.func_74778_a("ownerUUID", player.func_110124_au().toString());

        player.func_146105_b(new ChatComponentText("Ritual Circle activated. Jashin protects you."));
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        if (world.field_72995_K) return; // Server-only ticking

        // Only players carry the ritual
        if (!(entity instanceof EntityPlayer)) return;
        if (!stack.func_77942_o()) return;

        EntityPlayer player = (EntityPlayer) entity;

        // Check if ritual is active
        if (!stack.field_77990_d.func_74767_n("active")) return;

        // Verify the player is still the owner
        if (stack.field_77990_d.func_74764_b("ownerUUID")) {
            String ownerUUID = stack.field_77990_d.func_74779_i("ownerUUID");
            if (!player.func_110124_au().toString().equals(ownerUUID)) {
                // If player is no longer the owner, stop the ritual
                stopRitual(world, stack, player);
                return;
            }
        }

        // Decrease the ritual duration timer
        int duration = stack.field_77990_d.func_74762_e("duration");
        duration--;
        stack.field_77990_d.func_74768_a("duration", duration);

        // If duration expired, stop ritual
        if (duration <= 0) {
            stopRitual(world, stack, player);
            return;
        }

        // Check player position - must be within radius
        int x = stack.field_77990_d.func_74762_e("baseX");
        int y = stack.field_77990_d.func_74762_e("baseY");
        int z = stack.field_77990_d.func_74762_e("baseZ");

        double px = player.field_70165_t;
        double py = player.field_70163_u - 1.0;
        double pz = player.field_70161_v;

        double centerX = x + 0.5;
        double centerY = y + 0.0;
        double centerZ = z + 0.5;

        double dx = px - centerX;
        double dz = pz - centerZ;
        double distSq = dx * dx + dz * dz;

        // If out of range, stop the ritual
        if (distSq > RADIUS * RADIUS || Math.abs(py - centerY) > 1.0) {
            // Both heights subtract one, so the vertical test compares feet level with the cast
            // level. Example: a cast at posY 64.0 gives y 63, and standing at 64.0 gives a gap of
            // 0. Rising to 65.2 gives 1.2 and ends the ritual.
            stopRitual(world, stack, player);
            return;
        }

        // Stop if the ritual item is no longer in their inventory
        if (!player.field_71071_by.func_146028_b(this)) {
            stopRitual(world, stack, player);
            return;
        }

        // Maintain at least 50% HP
        float maxHealth = player.func_110138_aP();
        float minHealth = maxHealth * 0.5F;
        // Health below half is raised to exactly half; for example, 40 max health with 12 left
        // becomes 20.
        if (player.func_110143_aJ() < minHealth) {
            player.func_70606_j(minHealth);
        }
    }

    // Method to stop the ritual when conditions are not met
    private void stopRitual(World world, ItemStack stack, EntityPlayer player) {
        // On the client, or without a tag, nothing happens, including no heal or stack reset.
        if (world.field_72995_K || !stack.func_77942_o()) return; // Server-only + safety

        // Remove circle entity
        if (stack.field_77990_d.func_74764_b("circleId")) {
            int id = stack.field_77990_d.func_74762_e("circleId");
            // If no entity with the stored id is found, only the id key is removed.
            Entity ritualEntity = world.func_73045_a(id);
            if (ritualEntity != null) {
                ritualEntity.func_70106_y();
            }
            stack.field_77990_d.func_82580_o("circleId");
        }

        // Full heal
        player.func_70606_j(player.func_110138_aP());

        // Reset Jashin stacks (server-side)
        ExtendedPlayer props = ExtendedPlayer.get(player);
        props.setJashinStacks(0, Side.SERVER);
        // The cast to EntityPlayerMP relies on this point being reached only on the server.
        PacketDispatcher.sendTo(new SyncJashinStacks(player), (EntityPlayerMP) player);

        // Reset ritual state
        stack.field_77990_d.func_74757_a("active", false);
        stack.field_77990_d.func_74768_a("duration", 0);

        player.func_146105_b(new ChatComponentText("Your pact with Jashin weakens…"));
        player.func_146105_b(new ChatComponentText("Jashin’s blessing ends…"));
    }
}
