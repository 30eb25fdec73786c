/*
 * Runs a timed barrage item. A right click arms a 200-tick countdown in the stack's NBT, spawns
 * two TwinScrollEntity companions and records their entity ids in the same tag. On the server,
 * while the item stays selected, the per-tick inventory update fires two randomly chosen
 * projectiles every other tick and counts down. It removes the scrolls when the countdown ends or
 * the item is switched away. Every throw kind goes through applyOmnidirectional for a random
 * heading from the player's eyes, and the countdown and scroll ids live in the stack tag, so they
 * travel with the item.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.TwinScroll.TwinScrollEntity;
import pelvaro.Mathioks.item.KunaiBombEntity;
import pelvaro.Mathioks.item.KunaiEntity;
import pelvaro.Mathioks.item.ShurikenSmallEntity;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class TwinRisingDragonsJutsu extends JutsuItem {

    /**
     * Length of one cast in update ticks; the update decrements it once per held call, so at 20
     * ticks per second it is the 10 seconds the tooltip states.
     */
    public static final int ACTIVE_TICKS = 200;

    /**
     * Value written to the fire cooldown after a volley; the next update only drops it from 1 to
     * 0, so volleys land on every second tick, 100 volleys per full cast.
     */
    public static final int FIRE_INTERVAL_TICKS = 1;

    /**
     * Shots per volley; each shot re-rolls its kind and the burst kinds add three projectiles, so
     * one volley spawns between 2 and 6 entities.
     */
    public static final int SHOTS_PER_FIRE = 2;

    /**
     * Remaining active ticks; a positive value marks the stack as mid-cast and makes a new right
     * click return early.
     */
    private static final String NBT_ACTIVE_LEFT = "TRDActiveLeft";

    private static final String NBT_FIRE_CD     = "TRDFireCD";

    /**
     * Entity ids of the two scrolls, kept so a later update can look them up; a missing key reads
     * back as 0, which killById treats as no scroll.
     */
    private static final String NBT_SCROLL_A    = "TRDScrollA";

    private static final String NBT_SCROLL_B    = "TRDScrollB";

    private static final Random RAND = new Random();

    /**
     * Shot kinds drawn uniformly by nextInt(SHOT_COUNT); SHOT_COUNT has to stay one past the
     * highest id, or a kind is never drawn or a roll matches no case and fires nothing.
     */
    private static final int SHOT_KUNAI             = 0;

    private static final int SHOT_BOMB_KUNAI        = 1;

    private static final int SHOT_KAGE_KUNAI        = 2;

    private static final int SHOT_SMALL_SHURIKEN    = 3;

    private static final int SHOT_FUMA_SHURIKEN     = 4;

    private static final int SHOT_KAGE_SHURIKEN     = 5;

    private static final int SHOT_COUNT             = 6;

    public TwinRisingDragonsJutsu() {
        this.cooldown = 1000;
        this.chakraBaseCost = 200;
        this.baseDamage = 8.0;
        this.shurikenScaling = 0.05;
    }

    @Override protected boolean excludeFromConfig() {return true;}

    /**
     * The active check comes before handleClick, so clicking mid-cast returns at once without
     * reaching it; a false from handleClick or a missing ExtendedPlayer also leaves the stack
     * untouched. On success the countdown is set to 200 and the fire cooldown to 0 so the very
     * first update fires, then both scrolls are spawned and their ids stored.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d != null && stack.field_77990_d.func_74762_e(NBT_ACTIVE_LEFT) > 0) return stack;
        if (!handleClick(stack, player, world)) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74768_a(NBT_ACTIVE_LEFT, ACTIVE_TICKS);
        stack.field_77990_d.func_74768_a(NBT_FIRE_CD, 0);

        // Both scrolls take ACTIVE_TICKS + 4 = 204 as their last argument, four past the cast
        // length, and differ only in the 0 and 180 angle argument.
        TwinScrollEntity scrollA = new TwinScrollEntity(world, player, 0.0F,   ACTIVE_TICKS + 4);
        TwinScrollEntity scrollB = new TwinScrollEntity(world, player, 180.0F, ACTIVE_TICKS + 4);
        world.func_72838_d(scrollA);
        world.func_72838_d(scrollB);
        // Ids are read after spawning, once the world has registered each scroll.
        stack.field_77990_d.func_74768_a(NBT_SCROLL_A, scrollA.func_145782_y());
        stack.field_77990_d.func_74768_a(NBT_SCROLL_B, scrollB.func_145782_y());

        world.func_72956_a(player, "random.bow", 0.7F, 0.6F);
        return stack;
    }

    /**
     * Switching to another slot (held false) ends the cast at once by removing the scrolls and
     * zeroing the countdown. Trace from a fresh cast: update 1 fires and sets the cooldown to 1,
     * update 2 only lowers it to 0, update 3 fires again, and on update 200 left reaches 0 and the
     * scrolls go.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        // The inherited update runs first and on both sides, before the client-side return below.
        super.func_77663_a(stack, world, entity, slot, held);
        if (world.field_72995_K) return;
        if (!(entity instanceof EntityPlayer)) return;
        if (stack.field_77990_d == null) return;

        int left = stack.field_77990_d.func_74762_e(NBT_ACTIVE_LEFT);
        if (left <= 0) return;

        if (!held) {
            killBoundScrolls(stack, world);
            stack.field_77990_d.func_74768_a(NBT_ACTIVE_LEFT, 0);
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Returning here skips the decrement, so the cast does not advance while props is null.
        if (props == null) return;

        int cd = stack.field_77990_d.func_74762_e(NBT_FIRE_CD);
        if (cd > 0) {
            stack.field_77990_d.func_74768_a(NBT_FIRE_CD, cd - 1);
        } else {
            for (int i = 0; i < SHOTS_PER_FIRE; i++) {
                fireShot(world, player, props, stack);
            }
            stack.field_77990_d.func_74768_a(NBT_FIRE_CD, FIRE_INTERVAL_TICKS);
        }

        left--;
        stack.field_77990_d.func_74768_a(NBT_ACTIVE_LEFT, left);
        // The stored 0 both ends the barrage and lets the next right click pass the active check.
        if (left <= 0) {
            killBoundScrolls(stack, world);
        }
    }

    /**
     * Deleting the id keys means a repeat call reads 0 for both ids and killById does nothing.
     */
    private void killBoundScrolls(ItemStack stack, World world) {
        killById(world, stack.field_77990_d.func_74762_e(NBT_SCROLL_A));
        killById(world, stack.field_77990_d.func_74762_e(NBT_SCROLL_B));
        stack.field_77990_d.func_82580_o(NBT_SCROLL_A);
        stack.field_77990_d.func_82580_o(NBT_SCROLL_B);
    }

    private void killById(World world, int id) {
        if (id == 0) return;
        Entity e = world.func_73045_a(id);
        // The id may no longer resolve, giving null, or may now belong to a different entity; the
        // instanceof test rejects both, so only a scroll is set dead.
        if (e instanceof TwinScrollEntity) {
            ((TwinScrollEntity) e).func_70106_y();
        }
    }

    /**
     * Damage is read once per shot from getDamage, and every projectile the shot creates carries
     * that same value, so a burst shot puts it on each of its three projectiles.
     */
    private void fireShot(World world, EntityPlayer player, ExtendedPlayer props, ItemStack jutsuStack) {
        int shot = RAND.nextInt(SHOT_COUNT);
        float dmg = (float) getDamage(props, jutsuStack);
        switch (shot) {
            case SHOT_KUNAI: {
                KunaiEntity p = new KunaiEntity(world, player, 2.0F);
                spawnDirectional(world, player, p, dmg);
                break;
            }
            case SHOT_BOMB_KUNAI: {
                KunaiBombEntity p = new KunaiBombEntity(world, player, 2.0F);
                spawnDirectional(world, player, p, dmg);
                break;
            }
            case SHOT_KAGE_KUNAI: {
                spawnBurst(world, player, dmg, true /* kunai */);
                break;
            }
            case SHOT_SMALL_SHURIKEN: {
                ShurikenSmallEntity p = new ShurikenSmallEntity(world, player, 2.4F);
                spawnDirectional(world, player, p, dmg);
                break;
            }
            case SHOT_FUMA_SHURIKEN: {
                spawnFuma(world, player, dmg);
                break;
            }
            case SHOT_KAGE_SHURIKEN: {
                spawnBurst(world, player, dmg, false /* shuriken */);
                break;
            }
        }
    }

    /**
     * Shared path for single projectiles: random heading at speed 1.8, then damage, the
     * reduce-i-frames flag and pickup disabled, all set before the entity enters the world.
     */
    private void spawnDirectional(World world, EntityPlayer player, EntityThrownNinjaTool proj, float dmg) {
        applyOmnidirectional(player, proj, 1.8F);
        proj.setDamage(dmg);
        proj.setReduceIFramesOnHit(true);
        proj.setPickupAllowed(false);
        proj.setCreativePickupBypass(false);
        world.func_72838_d(proj);
    }

    /**
     * The fuma throw is a ShurikenSmallEntity built with 2.2 instead of 2.4 and launched slower,
     * at 1.6.
     */
    private void spawnFuma(World world, EntityPlayer player, float dmg) {
        ShurikenSmallEntity p = new ShurikenSmallEntity(world, player, 2.2F);
        applyOmnidirectional(player, p, 1.6F);
        p.setDamage(dmg);
        p.setReduceIFramesOnHit(true);
        p.setPickupAllowed(false);
        p.setCreativePickupBypass(false);
        world.func_72838_d(p);
    }

    /**
     * Each of the three projectiles gets its own random heading, so a burst scatters in three
     * independent directions rather than a cone.
     */
    private void spawnBurst(World world, EntityPlayer player, float dmg, boolean kunai) {
        for (int i = 0; i < 3; i++) {
            EntityThrownNinjaTool p = kunai
                    ? (EntityThrownNinjaTool) new KunaiEntity(world, player, 2.0F)
                    : (EntityThrownNinjaTool) new ShurikenSmallEntity(world, player, 2.4F);
            applyOmnidirectional(player, p, 1.8F);
            p.setDamage(dmg);
            p.setReduceIFramesOnHit(true);
            p.setPickupAllowed(false);
            world.func_72838_d(p);
        }
    }

    /**
     * Places the projectile 0.1 below the player's eye height and aims it along a random unit
     * vector, with yaw uniform over 0 to 360 degrees and pitch over -35 to +35. Yaw 0 and pitch 0
     * give (0, 0, 1), yaw 90 gives (-1, 0, 0), and pitch 35 gives y = -sin 35° ≈ -0.57, pointing
     * down. Speed and a final argument of 1.0 go to func_70186_c.
     */
    private void applyOmnidirectional(EntityPlayer player, EntityThrownNinjaTool proj, float speed) {
        float yawDeg = RAND.nextFloat() * 360.0F;
        float pitchDeg = (RAND.nextFloat() - 0.5F) * 70.0F;
        float yawRad = yawDeg * 3.1415927F / 180.0F;
        float pitchRad = pitchDeg * 3.1415927F / 180.0F;
        double cx = -MathHelper.func_76126_a(yawRad) * MathHelper.func_76134_b(pitchRad);
        double cz =  MathHelper.func_76134_b(yawRad) * MathHelper.func_76134_b(pitchRad);
        double cy = -MathHelper.func_76126_a(pitchRad);
        proj.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.1, player.field_70161_v);
        proj.func_70186_c(cx, cy, cz, speed, 1.0F);
    }

    /**
     * Client-only tooltip; this class's three lines are added before the inherited ones.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(EnumChatFormatting.DARK_RED + "Twin Rising Dragons — Tenten's signature.");
        list.add(EnumChatFormatting.DARK_GRAY + "10s sustained omni-directional barrage of mixed");
        list.add(EnumChatFormatting.DARK_GRAY + "ninja tools, scaled by this jutsu's damage.");
        super.func_77624_a(stack, player, list, advanced);
    }
}
