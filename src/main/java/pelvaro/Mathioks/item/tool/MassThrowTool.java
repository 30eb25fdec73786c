package pelvaro.Mathioks.item.tool;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.ShurikenSmallEntity;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Mass-throw tool – a scatter-cone thrower. Every throw fires several
 * projectiles, each with a random angular jitter, so the volley reads
 * as a cone. Spread shrinks with Shurikenjutsu mastery.
 */
public class MassThrowTool extends NinjaToolItem {
    /** Sets the projectile heading from yaw/pitch in degrees. */
    protected static void aimAt(EntityThrownNinjaTool proj, float yawDeg, float pitchDeg, float velocity) {
        // Converts degrees to a unit heading. Yaw 0 points to +Z, yaw 90 to -X, and positive pitch
        // aims downward.
        double yawRad = yawDeg * Math.PI / 180.0;
        double pitchRad = pitchDeg * Math.PI / 180.0;
        double cosPitch = Math.cos(pitchRad);
        double mx = -Math.sin(yawRad) * cosPitch;
        double mz = Math.cos(yawRad) * cosPitch;
        double my = -Math.sin(pitchRad);
        // Launch speed is 1.5 times the given velocity, with a fixed inaccuracy of 1.0.
        proj.func_70186_c(mx, my, mz, velocity * 1.5F, 1.0F);
    }

    /** Total projectiles fired per throw (at least 1). */
    protected int projectilesPerThrow = 5;

    /** Per-axis radian range that the generated angles will jitter over.
     *  Bigger = wider cone. Default ~0.25 rad = ±14.3°. Setting to 0
     *  fires perfectly parallel projectiles. */
    protected float spreadRadians = 0.25f;

    public MassThrowTool() {
        this.rangeBaseDamage = 1.5;
        this.rangeShurikenScaling = 0.05;
        this.throwCooldownTicks = 15;
        // No melee by default.
    }

    @Override public boolean hasMelee() { return false; }
    @Override public ToolType getToolType() { return ToolType.SHURIKEN; }
    /**
     * Clamped to at least one so a zero or negative config value still fires a single projectile.
     */
    @Override public int getProjectilesPerThrow() { return Math.max(1, projectilesPerThrow); }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack,
                                      float velocity) {
        // Every projectile of the volley is a small-shuriken entity.
        return new ShurikenSmallEntity(world, player, velocity);
    }

    @Override
    protected void readConfig(String section) {
        super.readConfig(section);
        // The "Z1"/"Z2" prefixes are part of the config key names; renaming them makes stored
        // values be read as missing.
        projectilesPerThrow = shurikenjutsuConfiguration.get(
            section, "Z1 ProjectilesPerThrow", projectilesPerThrow).getInt();
        spreadRadians = (float) shurikenjutsuConfiguration.get(
            section, "Z2 SpreadRadians", spreadRadians).getDouble();
    }
    @Override
    protected void writeConfig(String section) {
        super.writeConfig(section);
        shurikenjutsuConfiguration.get(section, "Z1 ProjectilesPerThrow", 5).set(projectilesPerThrow);
        shurikenjutsuConfiguration.get(section, "Z2 SpreadRadians", 0.25).set(spreadRadians);
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.func_74768_a("projectilesPerThrow", projectilesPerThrow);
        compound.func_74776_a("spreadRadians", spreadRadians);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        // Each field is read only if its tag is present, so older data without it keeps the
        // current value.
        if (compound.func_74764_b("projectilesPerThrow")) projectilesPerThrow = compound.func_74762_e("projectilesPerThrow");
        if (compound.func_74764_b("spreadRadians")) spreadRadians = compound.func_74760_g("spreadRadians");
    }

    /**
     * Hand-thrown volley. Fires the whole cone, then consumes up to
     * one item per projectile from the stack (unless creative).
     */
    @Override
    protected void throwOne(ItemStack stack, World world, EntityPlayer player, ExtendedPlayer props) {
        // The sound plays on both sides; entity spawning below is server-only.
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

        if (!world.field_72995_K) {
            float baseYaw = player.field_70177_z;
            float basePitch = player.field_70125_A;
            int count = Math.max(1, projectilesPerThrow);

            // Higher mastery level = tighter cone.
            int level = props.getToolLevel(getToolType());
            float effectiveSpread = ShurikenjutsuMastery.scaleSpread(this.spreadRadians, level);

            for (int i = 0; i < count; i++) {
                // Converts radians to degrees with 57.295776. Example: spread 0.25 at level 1
                // gives 0.249, about ±7.1° per axis.
                float yawJitter = (field_77697_d.nextFloat() - 0.5F) * effectiveSpread * 2.0F * 57.295776F;
                float pitchJitter = (field_77697_d.nextFloat() - 0.5F) * effectiveSpread * 2.0F * 57.295776F;
                // Temporarily rotate the player so the projectile spawns along the jittered heading.
                player.field_70177_z = baseYaw + yawJitter;
                player.field_70125_A = basePitch + pitchJitter;

                Entity projectile = createProjectile(world, player, stack, throwVelocity);
                if (projectile != null) {
                    applyProjectileDamage(projectile, props, stack);
                    applyPickupConfig(projectile);
                    if (projectile instanceof EntityThrownNinjaTool) {
                        ((EntityThrownNinjaTool) projectile).setReduceIFramesOnHit(true);
                    }
                    // Applied after the damage and pickup settings, using the same base velocity
                    // for every projectile.
                    applyMasteryScaling(projectile, props, player, throwVelocity);
                    world.func_72838_d(projectile);
                }
            }

            // Restores the real aim; otherwise the player would keep the last jitter.
            player.field_70177_z = baseYaw;
            player.field_70125_A = basePitch;
            // XP is granted once per throw, not per projectile.
            props.addToolXP(getToolType(), getXpPerThrow(), Side.SERVER);
        }

        // Consumption runs on both sides but never takes more than the stack holds. Example: 3
        // items with a volley of 5 fires 5 and leaves 0.
        if (consumeOnThrow && !player.field_71075_bZ.field_75098_d) {
            int consume = Math.min(stack.field_77994_a, Math.max(1, projectilesPerThrow));
            stack.field_77994_a -= consume;
        }
    }

    /**
     * Scroll-fired volley. Same cone as the hand throw, but the projectiles
     * cannot be picked up and chakra is consumed once for the whole volley.
     *
     * <p>Returns false without firing if the player lacks the chakra.
     */
    @Override
    public boolean throwOneFromScroll(ItemStack scrollStack, World world,
                                      EntityPlayer player, ExtendedPlayer props) {
        // The chakra check runs before any sound or spawn, so a failed attempt has no effect.
        if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d
            && props.getCurrentChakra() < chakraCost) {
            if (!world.field_72995_K) sendMessage(player, "Not enough Chakra to fire from scroll (need " + chakraCost + ").");
            return false;
        }

        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

        if (!world.field_72995_K) {
            float baseYaw = player.field_70177_z;
            float basePitch = player.field_70125_A;
            int count = Math.max(1, projectilesPerThrow);

            // Higher mastery level = tighter cone.
            int level = props.getToolLevel(getToolType());
            float effectiveSpread = ShurikenjutsuMastery.scaleSpread(this.spreadRadians, level);

            for (int i = 0; i < count; i++) {
                float yawJitter = (field_77697_d.nextFloat() - 0.5F) * effectiveSpread * 2.0F * 57.295776F;
                float pitchJitter = (field_77697_d.nextFloat() - 0.5F) * effectiveSpread * 2.0F * 57.295776F;
                player.field_70177_z = baseYaw + yawJitter;
                player.field_70125_A = basePitch + pitchJitter;

                Entity projectile = createProjectile(world, player, scrollStack, throwVelocity);
                if (projectile != null) {
                    applyProjectileDamage(projectile, props, scrollStack);
                    applyPickupConfig(projectile);
                    if (projectile instanceof EntityThrownNinjaTool) {
                        EntityThrownNinjaTool tool = (EntityThrownNinjaTool) projectile;
                        tool.setReduceIFramesOnHit(true);
                        // Scroll-fired projectiles can never be picked up, whatever the pickup
                        // config says.
                        tool.setPickupAllowed(false);
                    }
                    // Mastery scaling (velocity / inaccuracy / damage).
                    applyMasteryScaling(projectile, props, player, throwVelocity);
                    world.func_72838_d(projectile);
                }
            }

            player.field_70177_z = baseYaw;
            player.field_70125_A = basePitch;
            props.addToolXP(getToolType(), getXpPerThrow(), cpw.mods.fml.relauncher.Side.SERVER);

            // Consume chakra once for the whole volley.
            if (chakraCost > 0 && !player.field_71075_bZ.field_75098_d) {
                // Charged only on the server, after the volley has been fired.
                props.consumeChakra(chakraCost);
            }
        }

        return true;
    }
}
