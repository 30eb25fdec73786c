package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

import java.util.Map;
import java.util.WeakHashMap;

public class MagnetReleaseDesertSuspension extends JutsuItem {

    // Accepted click times kept per player, so each player is throttled alone
    private final Map<EntityPlayer, Long> lastClicks = new WeakHashMap<EntityPlayer, Long>();

    // Set the jutsu to work like a mode jutsu
    @Override
    protected boolean modeJutsu() {
        return true;
    }

    @Override
    public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
        super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);

        if (!(par3Entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) par3Entity;

        // Init the nbttag data
        if (par1ItemStack.field_77990_d == null) {
            par1ItemStack.field_77990_d = new NBTTagCompound();
            par1ItemStack.field_77990_d.func_74757_a("Active", false);
            par1ItemStack.field_77990_d.func_74768_a("CostCounter", 0);
        }

        // While inactive, CostCounter stays as it was, so the next activation resumes the
        // countdown from that value.
        if (!par1ItemStack.field_77990_d.func_74767_n("Active")) {
            return;
        }

        // Spawn a sand cloud effect around the player continuously
        spawnLargeSandCloud(par2World, player);

        ExtendedPlayer props = ExtendedPlayer.get(player);

        int costCounter = par1ItemStack.field_77990_d.func_74762_e("CostCounter");

        // Chakra is charged once every 21 ticks: the charge tick, then 20 decrements from 20 down
        // to 0.
        if (costCounter <= 0) {

            // Consume chakra points
            boolean consumed = props.consumeChakra(getChakraRequirement(props, par1ItemStack));

            // If not consumed, set active to false
            if (!consumed) {
                // Failing to pay only turns the mode off; the counter is still reset to 20 below.
                par1ItemStack.field_77990_d.func_74757_a("Active", false);
            }

            // Reset CostCounter to 20 ticks
            costCounter = 20;
            par1ItemStack.field_77990_d.func_74768_a("CostCounter", costCounter);

        } else {

            // Decrement CostCounter
            costCounter--;
            par1ItemStack.field_77990_d.func_74768_a("CostCounter", costCounter);
        }
    }

    private void spawnLargeSandCloud(World par2World, EntityPlayer player) {
        // Spawn particles to represent the sand cloud
        double radius = 1.5; // Radius of the ring
        int particleCount = 20; // More particles for a larger effect

        for (int i = 0; i < particleCount; i++) {
            // With 20 points, the step is 2*PI/20 = 18 degrees, which gives an even ring of radius
            // 1.5 blocks.
            double angle = 2 * Math.PI * i / particleCount; // Angle around the ring
            double xOffset = Math.cos(angle) * radius;
            double zOffset = Math.sin(angle) * radius;

            // Particle effects around the player's feet (sand)
            par2World.func_72869_a("blockcrack_" + Block.func_149682_b(Blocks.field_150354_m) + "_0", player.field_70165_t + xOffset, player.field_70163_u - 1.5 + par2World.field_73012_v.nextGaussian() * 0.1, // Spawn particles at ground level
                    player.field_70161_v + zOffset, 0.0, 0.1, 0.0); // Slight upward motion for a rising effect
        }
    }


    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {

        if (handleClick(itemStack, player, world)) {

            // Clicks less than 1000 ms after the previous accepted click are ignored, so one press
            // cannot toggle the mode twice.
            long now = System.currentTimeMillis();
            Long last = lastClicks.get(player);
            if (last != null && now - last < 1000) return itemStack;

            lastClicks.put(player, now);

            boolean isActive = itemStack.field_77990_d.func_74767_n("Active");

            if (!isActive) {
                player.func_146105_b(new ChatComponentText("Desert Suspension Activated!"));
                itemStack.field_77990_d.func_74757_a("Active", true); // Activate the effect
            } else {
                player.func_146105_b(new ChatComponentText("Desert Suspension De-Activated"));
                itemStack.field_77990_d.func_74757_a("Active", false); // Deactivate the effect
            }
        }

        return itemStack;
    }
}
