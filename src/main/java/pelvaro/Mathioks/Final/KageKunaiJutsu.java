/*
 * Fires a fan of kunai from the caster's aim, both for normal throws and for scroll casts. Each
 * path plays a bow sound on both sides. Then, on the server, it spawns projectilesPerThrow kunai,
 * each with a velocity cycled from a fixed table and a random yaw and pitch within a spread scaled
 * by the caster's kunai tool level, and grants tool XP once for the salvo. throwOneFromScroll
 * checks chakra before anything happens and takes it only after the kunai spawn; throwOne touches
 * no chakra and may consume the stack item.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.KunaiEntity;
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
 * Kage Bunshin: Shadow Kunai Jutsu.
 * Fires a wide forward arc of kunai (default 7) at staggered velocities.
 */
public class KageKunaiJutsu extends MassThrowTool {

    /**
     * Kunai i takes entry i % 4, so the default seven fly at 1.4, 2.1, 2.8, 3.5, 1.4, 2.1 and 2.8
     * before mastery scaling.
     */
    private static final float[] VELOCITIES = { 1.4f, 2.1f, 2.8f, 3.5f };

    public KageKunaiJutsu() {
        chakraCost               = 80;
        rangeBaseDamage          = 3.0;
        rangeShurikenScaling     = 0.05;
        rangeKenScaling          = 0.025;
        meleeBaseDamage          = 3.0;
        meleeKenScaling          = 0.06;
        projectilesPerThrow      = 7;
        // 1.2 radians is about 68.75 degrees, the unscaled half-width of the random aim offset on
        // each axis.
        spreadRadians            = 1.200f;
        throwCooldownTicks       = 30;
        consumeOnThrow           = false;
        canBePickedUp            = false;
        shurikenjutsuRequirement = 30;
    }

    @Override public boolean hasMelee() { return true; }

    @Override public ToolType getToolType() { return ToolType.KUNAI; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new KunaiEntity(world, player, velocity);
    }

    @Override
    protected void throwOne(ItemStack stack, World world, EntityPlayer player, ExtendedPlayer props) {
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            // At least one kunai is fired even if projectilesPerThrow is zero or negative.
            int   count    = Math.max(1, projectilesPerThrow);
            // Only this one random kunai may allow pickup, and only if canBePickedUp and
            // consumeOnThrow are both true. The constructor sets both false, so none can be picked
            // up.
            int   realIdx  = field_77697_d.nextInt(count);
            float baseYaw   = player.field_70177_z;
            float basePitch = player.field_70125_A;
            int   level = props.getToolLevel(getToolType());
            float effectiveSpread = ShurikenjutsuMastery.scaleSpread(spreadRadians, level);
            // (nextFloat() - 0.5) times spreadDeg * 2 gives an offset in [-spreadDeg, spreadDeg).
            // At an unscaled 1.2 radians that is up to about 68.75 degrees either way, drawn
            // separately for yaw and for pitch.
            float spreadDeg = effectiveSpread * (180f / (float) Math.PI);
            float scaledInaccuracy = ShurikenjutsuMastery.scaleInaccuracy(1.0f, level);

            for (int i = 0; i < count; i++) {
                float velocity = VELOCITIES[i % VELOCITIES.length];
                float scaledVelocity = ShurikenjutsuMastery.scaleVelocity(velocity, level);
                float aimYaw   = baseYaw   + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                float aimPitch = basePitch + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                // The entity is built with the unscaled table velocity; aimAt then receives the
                // mastery-scaled one.
                KunaiEntity kunai = new KunaiEntity(world, player, velocity);
                applyProjectileDamage(kunai, props, stack);
                kunai.setPickupItemOverride(this);
                kunai.setReduceIFramesOnHit(true);
                kunai.setPostHitIFrameTicks(3);
                kunai.setInaccuracyMultiplier(scaledInaccuracy);
                aimAt(kunai, aimYaw, aimPitch, scaledVelocity);
                if (i == realIdx) kunai.setPickupAllowed(canBePickedUp && consumeOnThrow);
                else              kunai.setPickupAllowed(false);
                world.func_72838_d(kunai);
            }
            // XP is granted once per salvo, not once per kunai.
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
            player.func_146105_b(new ChatComponentText("Kage Bunshin: Shadow Kunai Jutsu!"));
        }
        // Runs on both sides; the stack shrinks only when consumeOnThrow is set and the caster is
        // not in creative mode.
        if (consumeOnThrow && !player.field_71075_bZ.field_75098_d) stack.field_77994_a--;
    }

    @Override
    public boolean throwOneFromScroll(ItemStack scrollStack, World world, EntityPlayer player, ExtendedPlayer props) {
        // Creative-mode casters skip the chakra check. Otherwise both sides return false on low
        // chakra, but only the server sends the message.
        if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d) {
            if (props.getCurrentChakra() < chakraCost) {
                if (!world.field_72995_K) sendMessage(player, "Not enough Chakra for Shadow Kunai (need " + chakraCost + ").");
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

            for (int i = 0; i < count; i++) {
                float velocity = VELOCITIES[i % VELOCITIES.length];
                float scaledVelocity = ShurikenjutsuMastery.scaleVelocity(velocity, level);
                float aimYaw   = baseYaw   + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                float aimPitch = basePitch + (field_77697_d.nextFloat() - 0.5f) * spreadDeg * 2;
                KunaiEntity kunai = new KunaiEntity(world, player, velocity);
                applyProjectileDamage(kunai, props, scrollStack);
                kunai.setPickupItemOverride(this);
                kunai.setReduceIFramesOnHit(true);
                kunai.setPostHitIFrameTicks(3);
                // Scroll-cast kunai can never be picked up, whatever the flags say.
                kunai.setPickupAllowed(false);
                kunai.setInaccuracyMultiplier(scaledInaccuracy);
                aimAt(kunai, aimYaw, aimPitch, scaledVelocity);
                world.func_72838_d(kunai);
            }
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
            // Chakra is taken only after the salvo has spawned, on the server, with the same
            // creative exemption as the check.
            if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d) props.consumeChakra(chakraCost);
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player,
                              List list, boolean advanced) {
        // These two lines appear above whatever the superclass adds.
        list.add(EnumChatFormatting.DARK_AQUA + "Shadow Kunai Jutsu — fires a salvo");
        list.add(EnumChatFormatting.DARK_AQUA + "of kunai in a grid around the caster.");
        super.func_77624_a(stack, player, list, advanced);
    }
}
