/*
 * Fires a random spread of small shuriken from the caster's aim, both for normal throws and for
 * scroll casts. Each path plays a bow sound on both sides. On the server it spawns
 * projectilesPerThrow shuriken that share one mastery-scaled velocity, each with its own random
 * yaw and pitch within the level-scaled spread, and then grants shuriken tool XP once.
 * throwOneFromScroll checks chakra up front and takes it only after the salvo; throwOne touches no
 * chakra and may consume the stack item.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.ShurikenSmallEntity;
import pelvaro.Mathioks.item.tool.MassThrowTool;
import pelvaro.Mathioks.item.tool.ShurikenjutsuMastery;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Kage Bunshin: Shadow Shuriken Jutsu.
 * Fires a random spread of small shuriken around the caster's aim.
 */
public class KageSmallShurikenJutsu extends MassThrowTool {

    /**
     * This speed becomes throwVelocity, which is both the base for mastery scaling and the speed
     * passed to each entity's constructor.
     */
    private static final float SHURIKEN_SPEED = 2.1f;

    public KageSmallShurikenJutsu() {
        chakraCost               = 60;
        throwVelocity            = SHURIKEN_SPEED;
        rangeBaseDamage          = 2.0;
        rangeShurikenScaling     = 0.06;
        projectilesPerThrow      = 10;
        // 1.25 radians is about 71.6 degrees, the unscaled half-width of the aim offset on each
        // axis.
        spreadRadians            = 1.250f;
        throwCooldownTicks       = 25;
        consumeOnThrow           = false;
        canBePickedUp            = false;
        shurikenjutsuRequirement = 25;
    }

    @Override
    public ToolType getToolType() { return ToolType.SHURIKEN; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new ShurikenSmallEntity(world, player, velocity);
    }

    @Override
    protected void throwOne(ItemStack stack, World world, EntityPlayer player, ExtendedPlayer props) {
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            int   count    = Math.max(1, projectilesPerThrow);
            // Only this one index could allow pickup, and only if canBePickedUp and consumeOnThrow
            // are both true; the constructor sets both false.
            int   realIdx  = field_77697_d.nextInt(count);
            float baseYaw   = player.field_70177_z;
            float basePitch = player.field_70125_A;
            int   level = props.getToolLevel(getToolType());
            float effectiveSpread = ShurikenjutsuMastery.scaleSpread(spreadRadians, level);
            // With the unscaled 1.25 radians, each shuriken's yaw and pitch each shift by a random
            // amount of up to about 71.6 degrees either way.
            float spreadDeg = effectiveSpread * (180f / (float) Math.PI);
            float scaledInaccuracy = ShurikenjutsuMastery.scaleInaccuracy(1.0f, level);
            // Velocity is scaled once per salvo, because every shuriken starts from the same
            // throwVelocity.
            float scaledVelocity = ShurikenjutsuMastery.scaleVelocity(throwVelocity, level);

            for (int i = 0; i < count; i++) {
                float aimYaw   = baseYaw   + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                float aimPitch = basePitch + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                // The entity is constructed with the unscaled 2.1, while aimAt receives the scaled
                // value.
                ShurikenSmallEntity shuriken = new ShurikenSmallEntity(world, player, throwVelocity);
                applyProjectileDamage(shuriken, props, stack);
                shuriken.setPickupItemOverride(this);
                shuriken.setReduceIFramesOnHit(true);
                shuriken.setPostHitIFrameTicks(3);
                shuriken.setInaccuracyMultiplier(scaledInaccuracy);
                aimAt(shuriken, aimYaw, aimPitch, scaledVelocity);
                if (i == realIdx) shuriken.setPickupAllowed(canBePickedUp && consumeOnThrow);
                else              shuriken.setPickupAllowed(false);
                world.func_72838_d(shuriken);
            }
            // XP is added once per salvo, not once per shuriken.
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
            player.func_146105_b(new ChatComponentText("Kage Bunshin: Shadow Shuriken Jutsu!"));
        }
        // Runs on both sides; the stack shrinks only when consumeOnThrow is set and the caster is
        // not in creative mode.
        if (consumeOnThrow && !player.field_71075_bZ.field_75098_d) stack.field_77994_a--;
    }

    @Override
    public boolean throwOneFromScroll(ItemStack scrollStack, World world, EntityPlayer player, ExtendedPlayer props) {
        // Creative casters skip this check. Otherwise both sides return false on low chakra, with
        // the message sent only from the server.
        if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d) {
            if (props.getCurrentChakra() < chakraCost) {
                if (!world.field_72995_K) sendMessage(player, "Not enough Chakra for Shadow Shuriken (need " + chakraCost + ").");
                return false;
            }
        }
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            int   count    = Math.max(1, projectilesPerThrow);
            float baseYaw   = player.field_70177_z;
            float basePitch = player.field_70125_A;
            int   level = props.getToolLevel(getToolType());
            float effectiveSpread = ShurikenjutsuMastery.scaleSpread(spreadRadians, level);
            float spreadDeg = effectiveSpread * (180f / (float) Math.PI);
            float scaledInaccuracy = ShurikenjutsuMastery.scaleInaccuracy(1.0f, level);
            float scaledVelocity = ShurikenjutsuMastery.scaleVelocity(throwVelocity, level);

            for (int i = 0; i < count; i++) {
                float aimYaw   = baseYaw   + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                float aimPitch = basePitch + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                ShurikenSmallEntity shuriken = new ShurikenSmallEntity(world, player, throwVelocity);
                applyProjectileDamage(shuriken, props, scrollStack);
                shuriken.setPickupItemOverride(this);
                shuriken.setReduceIFramesOnHit(true);
                shuriken.setPostHitIFrameTicks(3);
                // Scroll-cast shuriken can never be picked up.
                shuriken.setPickupAllowed(false);
                shuriken.setInaccuracyMultiplier(scaledInaccuracy);
                aimAt(shuriken, aimYaw, aimPitch, scaledVelocity);
                world.func_72838_d(shuriken);
            }
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
            // Chakra is taken only after the salvo, on the server, with the same creative
            // exemption as the check.
            if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d) props.consumeChakra(chakraCost);
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player,
                              List list, boolean advanced) {
        // These lines are shown above the ones the superclass adds.
        list.add(EnumChatFormatting.DARK_AQUA + "Shadow Shuriken Jutsu — fires a salvo");
        list.add(EnumChatFormatting.DARK_AQUA + "of shurikens in a grid around the caster.");
        super.func_77624_a(stack, player, list, advanced);
    }
}
