package pelvaro.Mathioks.NinjaItems;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Shared plumbing for Military Pill items (the Food pills): a per-item cooldown stored as an absolute world-tick timestamp in the ItemStack's
 * NBT, consumption (decrement the stack unless in creative), and small chakra/potion application helpers. Concrete colour items implement the effect (applyEffects) and their config gate.
 */
public abstract class MilitaryPillBase extends Item {

    /**
     * The stored value is an absolute world tick, so the cooldown keeps running while the stack
     * sits unused or the game is closed.
     */
    private static final String NBT_READY_AT_TICK = "PillReadyAt";

    public MilitaryPillBase() {
        // Max stack size is 16. The cooldown tag lives on the stack, so the whole stack shares one
        // cooldown.
        this.func_77625_d(16);
    }

    /** Whether the global enable toggle for this pill is on. */
    protected abstract boolean isEnabled();

    /** Per-item cooldown in ticks (config-driven). 0 = no cooldown. */
    protected abstract int getCooldownTicks();

    /**
     * Apply the pill's effect. Return true if the pill was actually consumed,
     * false if it had no valid effect to apply (so it is not consumed).
     */
    protected abstract boolean applyEffects(World world, EntityPlayer player, ExtendedPlayer props);

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Only the server changes stats, cooldown and stack size, so the client returns before
        // doing anything.
        if (world.field_72995_K) return stack; // server-authoritative stats

        if (!isEnabled()) return stack;

        // A stack that was never used has no tag, so it is never on cooldown.
        if (isOnCooldown(stack, world)) return stack;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        // If applyEffects returns false, no cooldown starts and nothing is used up.
        boolean consumed = applyEffects(world, player, props);
        if (!consumed) return stack;

        startCooldown(stack, world);

        // In creative mode the pill still starts its cooldown but the stack size stays the same.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.field_77994_a--;
        }

        return stack;
    }

    // ---- cooldown ----

    private boolean isOnCooldown(ItemStack stack, World world) {
        int cd = getCooldownTicks();
        if (cd <= 0 || stack.field_77990_d == null) return false;
        // A missing key reads as 0, which counts as ready.
        return world.func_82737_E() < stack.field_77990_d.func_74763_f(NBT_READY_AT_TICK);
    }

    private void startCooldown(ItemStack stack, World world) {
        int cd = getCooldownTicks();
        // A cooldown of 0 or less writes nothing, so no tag is created.
        if (cd <= 0) return;
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        stack.field_77990_d.func_74772_a(NBT_READY_AT_TICK, world.func_82737_E() + cd);
    }

    // ---- helpers concrete pills share ----

    /** Restore chakra: a flat amount plus an optional percentage of max chakra. */
    protected final void restoreChakra(ExtendedPlayer props, int flat, double percentOfMax) {
        int total = flat;
        if (percentOfMax > 0) {
            // For example, 10% of 250 max chakra adds 25. The result is rounded, so a very small
            // percentage can add 0.
            total += (int) Math.round(props.getMaxChakra() * percentOfMax);
        }
        // A negative or zero total changes nothing, so this never drains chakra.
        if (total > 0) {
            props.setCurrentChakra(props.getCurrentChakra() + total);
        }
    }

    /** Apply a potion for durationTicks (no-op if duration <= 0). amplifier is 0-indexed. */
    protected final void applyPotion(EntityPlayer player, Potion potion, int durationTicks, int amplifier) {
        // The effect takes the potion's numeric id. An amplifier of 1 shows as level II.
        if (durationTicks <= 0 || potion == null) return;
        player.func_70690_d(new PotionEffect(potion.field_76415_H, durationTicks, amplifier));
    }
}
