/*
 * Gives a sword two modes, kept per stack in its tag and switched by the shift-right-click
 * ability. When the owner hits and meets the Kenjutsu and Shurikenjutsu requirements, Syphon mode
 * moves chakra from the target to the attacker. Growth mode instead drains chakra into a store on
 * the stack, turns the store into a stage that raises later hit damage, and restarts a tick timer.
 * The func_77663_a callback counts that timer down, and once it reaches zero it decays the store
 * and recomputes the stage. Tuning values come from a config section named after the class and can
 * also be written to and read from an NBT compound.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SamehadaItem extends NarutoSword {

    /**
     * These tuning values live on the item object, not on a stack; per-stack state is kept in the
     * stack tag under "SamehadaMode", "GrowthChakra", "GrowthStage" and "GrowthTimer".
     */
    private int syphonChakraPercent;
    private int growthChakraPerHit;
    private int growthStageThreshold;
    private int growthMaxStages;
    private int growthDamagePerStage;
    private int growthTimerSeconds;
    private double growthDecayPercent;

    @Override
    public void loadConfig() {
        // Superclass values load first; when no configuration is set, the early return leaves
        // these fields at their current values.
        super.loadConfig();
        if (configuration == null) return;
        // The section name is the lowercased simple class name, "samehadaitem".
        String cfg = this.getClass().getSimpleName().toLowerCase();

        syphonChakraPercent = configuration.get(cfg, "U SyphonChakraPercent", 5,
            "Syphon Mode: Percentage of the target's current chakra stolen per hit (players only, mobs give flat 25)").getInt();
        growthChakraPerHit = configuration.get(cfg, "V GrowthChakraPerHit", 50,
            "Growth Mode: Amount of chakra consumed from the target and stored in the sword per hit").getInt();
        growthStageThreshold = configuration.get(cfg, "W GrowthStageThreshold", 500,
            "Growth Mode: Amount of stored chakra needed per growth stage (stage = storedChakra / threshold)").getInt();
        growthMaxStages = configuration.get(cfg, "X GrowthMaxStages", 5,
            "Growth Mode: Maximum number of growth stages the sword can reach").getInt();
        growthDamagePerStage = configuration.get(cfg, "Y GrowthDamagePerStage", 10,
            "Growth Mode: Bonus damage percentage per growth stage (e.g. 10 = +10% per stage, stage 5 = +50%)").getInt();
        growthTimerSeconds = configuration.get(cfg, "Z GrowthTimerSeconds", 120,
            "Growth Mode: Seconds the growth timer lasts after each hit. When it expires, stored chakra decays").getInt();
        // Read as a percentage of stored chakra: 0.05 removes 0.05% per decaying tick, though
        // truncation plus a floor of one means small stores lose 1 each time.
        growthDecayPercent = configuration.get(cfg, "Z1 GrowthDecayPercent", 0.05,
            "Growth Mode: Percentage of stored chakra lost per tick once the growth timer expires (0.05 = 0.05% per tick, 1.0 = 1% per tick)").getDouble();

        // Each property is fetched again without its comment and set to the value just read, so
        // the stored value matches the field before the change check.
        configuration.get(cfg, "U SyphonChakraPercent", 5).set(syphonChakraPercent);
        configuration.get(cfg, "V GrowthChakraPerHit", 50).set(growthChakraPerHit);
        configuration.get(cfg, "W GrowthStageThreshold", 500).set(growthStageThreshold);
        configuration.get(cfg, "X GrowthMaxStages", 5).set(growthMaxStages);
        configuration.get(cfg, "Y GrowthDamagePerStage", 10).set(growthDamagePerStage);
        configuration.get(cfg, "Z GrowthTimerSeconds", 120).set(growthTimerSeconds);
        configuration.get(cfg, "Z1 GrowthDecayPercent", 0.05).set(growthDecayPercent);
        if (configuration.hasChanged()) configuration.save();
    }

    /**
     * Handles a hit on target; for player attackers it returns true in every case, either after a
     * failed check or after its own damage, chakra and tag work.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Non-player attackers get the superclass behaviour unchanged.
        if (!(attacker instanceof EntityPlayer)) return super.func_77644_a(stack, target, attacker);
        EntityPlayer player = (EntityPlayer) attacker;
        // Each failed check sends a message and returns before any damage, chakra or tag change
        // happens.
        if (!isOwner(stack, player)) {
            sendMessage(player, "This weapon is soulbound to another player.");
            return true;
        }
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props.getKenjutsu() < requiredKenjutsu) {
            sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
            return true;
        }
        if (props.getShurikenJutsu() < requiredShurikenjutsu) {
            sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively.");
            return true;
        }

        // Creates the tag on first use so the reads below and the growth writes have a compound to
        // work on.
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        int mode = stack.field_77990_d.func_74762_e("SamehadaMode");
        double damage = getDamage(props, stack);

        // Only mode 1 gets the bonus: stage 3 at 10 per stage gives 3 × 10 / 100.0 = 0.3, so
        // damage is multiplied by 1.3.
        if (mode == 1) {
            int stage = stack.field_77990_d.func_74762_e("GrowthStage");
            if (stage > 0) {
                damage *= (1.0 + (stage * growthDamagePerStage / 100.0));
            }
        }

        // Damage, chakra and tag changes happen only when the world's field_72995_K flag is false;
        // otherwise the method just returns true.
        if (!attacker.field_70170_p.field_72995_K) {
            // Damage is applied here directly with a player-sourced DamageSource, using the value
            // after any growth bonus.
            target.func_70097_a(DamageSource.func_76365_a(player), (float) damage);

            if (mode == 0) {
                if (target instanceof EntityPlayer) {
                    ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) target);
                    // Steals a truncated share of the target's current chakra, e.g. 400 at 5%
                    // gives 20; the attacker's gain is capped at their max, so any excess is lost
                    // and does not go back to the target.
                    int stolen = (int) (targetProps.getCurrentChakra() * syphonChakraPercent / 100.0);
                    targetProps.setCurrentChakra(targetProps.getCurrentChakra() - stolen);
                    props.setCurrentChakra(Math.min(props.getMaxChakra(), props.getCurrentChakra() + stolen));
                } else {
                    // Non-player targets give a flat 25, whatever syphonChakraPercent is.
                    props.setCurrentChakra(Math.min(props.getMaxChakra(), props.getCurrentChakra() + 25));
                }
            } else {
                int consumed;
                if (target instanceof EntityPlayer) {
                    ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) target);
                    // A player target can only lose what they have, so consumed may be less than
                    // growthChakraPerHit; non-player targets always supply the full amount.
                    consumed = Math.min(growthChakraPerHit, targetProps.getCurrentChakra());
                    targetProps.setCurrentChakra(targetProps.getCurrentChakra() - consumed);
                } else {
                    consumed = growthChakraPerHit;
                }
                int storedChakra = stack.field_77990_d.func_74762_e("GrowthChakra") + consumed;
                stack.field_77990_d.func_74768_a("GrowthChakra", storedChakra);
                // Each hit restarts the countdown in ticks at 20 per second, so 120 seconds
                // becomes 2400.
                stack.field_77990_d.func_74768_a("GrowthTimer", growthTimerSeconds * 20);

                // Stage is stored chakra divided by the threshold and capped at the maximum, e.g.
                // 1250 / 500 = 2; max(1, …) prevents division by zero when the threshold is 0 or
                // negative.
                int newStage = Math.min(growthMaxStages, storedChakra / Math.max(1, growthStageThreshold));
                int oldStage = stack.field_77990_d.func_74762_e("GrowthStage");
                stack.field_77990_d.func_74768_a("GrowthStage", newStage);

                // Only a rise in stage is announced.
                if (newStage > oldStage) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Samehada grows stronger! Stage " + newStage));
                }
            }

            // Experience is added only for hits that passed every check and reached this branch.
            if (enableMastery) {
                addSwordXP(stack, player);
            }
        }
        return true;
    }

    /**
     * Non-owners get the stack back unchanged, and the toggle runs only when field_72995_K is
     * false.
     */
    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        if (!isOwner(stack, player)) return stack;
        if (!world.field_72995_K) {
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            int mode = stack.field_77990_d.func_74762_e("SamehadaMode");
            // Flips 0 (Syphon) to 1 (Growth); any other stored value, 1 included, becomes 0.
            mode = (mode == 0) ? 1 : 0;
            stack.field_77990_d.func_74768_a("SamehadaMode", mode);
            String modeName = (mode == 0) ? "Syphon" : "Growth";
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Samehada mode: " + EnumChatFormatting.BOLD + modeName));
        }
        return stack;
    }

    /**
     * Runs whatever the value of isHeld, but only touches Growth-mode stacks that have a tag and
     * belong to a player entity.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (!world.field_72995_K && entity instanceof EntityPlayer && stack.field_77990_d != null) {
            int mode = stack.field_77990_d.func_74762_e("SamehadaMode");
            if (mode == 1) {
                int timer = stack.field_77990_d.func_74762_e("GrowthTimer");
                // While the timer is positive it drops by one per call, and stored chakra decays
                // only once it reaches zero.
                if (timer > 0) {
                    stack.field_77990_d.func_74768_a("GrowthTimer", timer - 1);
                } else {
                    int storedChakra = stack.field_77990_d.func_74762_e("GrowthChakra");
                    if (storedChakra > 0) {
                        // At least 1 is removed per call: 1200 stored at 0.05% is 0.6, truncated
                        // to 0 and raised to 1, while 10000 stored gives 5.
                        int decay = Math.max(1, (int) (storedChakra * growthDecayPercent / 100.0));
                        storedChakra = Math.max(0, storedChakra - decay);
                        stack.field_77990_d.func_74768_a("GrowthChakra", storedChakra);
                        // Stage is recomputed with the hit formula, so it falls as the store
                        // drains.
                        int newStage = Math.min(growthMaxStages, storedChakra / Math.max(1, growthStageThreshold));
                        stack.field_77990_d.func_74768_a("GrowthStage", newStage);
                    }
                }
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // A stack without a tag shows only the superclass lines.
        if (stack.field_77990_d == null) return;

        int mode = stack.field_77990_d.func_74762_e("SamehadaMode");
        // Any mode other than 0 is labelled Growth here.
        String modeName = (mode == 0) ? "Syphon" : "Growth";
        list.add(EnumChatFormatting.DARK_AQUA + "Mode: " + EnumChatFormatting.BOLD + modeName);

        if (mode == 0) {
            list.add(EnumChatFormatting.BLUE + "Steals " + syphonChakraPercent + "% chakra on hit");
        } else {
            int stage = stack.field_77990_d.func_74762_e("GrowthStage");
            int storedChakra = stack.field_77990_d.func_74762_e("GrowthChakra");
            int timer = stack.field_77990_d.func_74762_e("GrowthTimer");
            list.add(EnumChatFormatting.DARK_PURPLE + "Growth Stage: " + stage + "/" + growthMaxStages);
            list.add(EnumChatFormatting.DARK_PURPLE + "Stored Chakra: " + storedChakra);
            if (stage > 0) list.add(EnumChatFormatting.GREEN + "Damage Bonus: +" + (stage * growthDamagePerStage) + "%");
            if (timer > 0) {
                // Ticks are converted to whole seconds, so 2400 shows as 120s.
                list.add(EnumChatFormatting.GRAY + "Decay in: " + (timer / 20) + "s");
            } else if (storedChakra > 0) {
                list.add(EnumChatFormatting.RED + "Decaying...");
            }
        }
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "Shift+Right-click to switch modes");
    }

    /**
     * Drains 0.5% of a player target's max chakra, floored at zero: a max of 1000 loses 5, while
     * any max below 200 truncates to 0 and nothing changes. Non-player targets are ignored.
     */
    @Override
    public void onMobPostAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
        if (target instanceof EntityPlayer) {
            ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) target);
            int drain = (int) (targetProps.getMaxChakra() * 0.005);
            if (drain > 0) {
                targetProps.setCurrentChakra(Math.max(0, targetProps.getCurrentChakra() - drain));
            }
        }
    }

    /**
     * Writes the tuning values after the superclass data; the keys must match those read back in
     * readFromNBT, and the decay percent is the only double.
     */
    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.func_74768_a("syphonChakraPercent", syphonChakraPercent);
        compound.func_74768_a("growthChakraPerHit", growthChakraPerHit);
        compound.func_74768_a("growthStageThreshold", growthStageThreshold);
        compound.func_74768_a("growthMaxStages", growthMaxStages);
        compound.func_74768_a("growthDamagePerStage", growthDamagePerStage);
        compound.func_74768_a("growthTimerSeconds", growthTimerSeconds);
        compound.func_74780_a("growthDecayPercent", growthDecayPercent);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        syphonChakraPercent = compound.func_74762_e("syphonChakraPercent");
        growthChakraPerHit = compound.func_74762_e("growthChakraPerHit");
        growthStageThreshold = compound.func_74762_e("growthStageThreshold");
        growthMaxStages = compound.func_74762_e("growthMaxStages");
        growthDamagePerStage = compound.func_74762_e("growthDamagePerStage");
        growthTimerSeconds = compound.func_74762_e("growthTimerSeconds");
        growthDecayPercent = compound.func_74769_h("growthDecayPercent");
    }

}
