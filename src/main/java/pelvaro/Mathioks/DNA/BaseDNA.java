/*
 * Abstract item for DNA particles that a player implants into themselves with a right-click, or
 * into another player who is sneaking with a left-click. Subclasses supply the ability check and
 * setter, the messages, the skill learner item and the client sync packet. Both entry points run
 * only on the server and meet in performImplant, which checks ownership and the source's Medical
 * stat, then rolls against DNAConfig.getImplantChance to pick successfulImplant or failedImplant.
 * Server update ticks remove the obsolete config keys in OLD_NBT_KEYS from the stack's NBT, and
 * the tooltip reads the client-side DNAConfigCache instead of DNAConfig.
 */
package pelvaro.Mathioks.DNA;

import java.util.List;

import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.DNAConfigCache;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Base class for all DNA Particle items in the Naruto Destination mod.
 * Contains generic implant and legacy NBT strip logic.
 */
public abstract class BaseDNA extends Item {

    // All possible old config NBT keys that should be stripped from saved items
    private static final String[] OLD_NBT_KEYS = {
            "minimumMedical",
            "medicalThresholds",
            "implantSuccessChances",
            "successEffectDuration",
            "failureEffectDuration",
            "successDigSlowLevel",
            "successConfusionLevel",
            "successMoveSlowLevel",
            "successWeaknessLevel",
            "failureDigSlowLevel",
            "failureConfusionLevel",
            "failureMoveSlowLevel",
            "failureWeaknessLevel",
            "failurePoisonLevel",
            "lastConfigReload"
    };

    // Abstract methods that child classes must implement
    protected abstract boolean hasKekkeiGenkai(ExtendedPlayer props);
    /**
     * Called only after hasKekkeiGenkai returned false for the same target and the roll succeeded;
     * sendSyncMessage runs right after it so the client receives the changed value.
     */
    protected abstract void applyKekkeiGenkai(ExtendedPlayer props);
    /**
     * A null return is allowed and skips giving any item.
     */
    protected abstract ItemStack getSkillLearnerItem();
    protected abstract String getSuccessMessage();
    protected abstract String getAlreadyHasMessage();
    /**
     * Only ever called with a server-side EntityPlayerMP.
     */
    protected abstract void sendSyncMessage(EntityPlayerMP player);

    /**
     * Gets the minimum medical requirement for this DNA type.
     * Override this if you need custom logic, otherwise uses DNAConfig values.
     *
     * @param isClient true if called from client-side, false if server-side
     * @return minimum medical skill required
     */
    protected int getMinimumMedicalRequirement(boolean isClient) {
        // Client callers (the tooltip) read the synced DNAConfigCache, while server callers read
        // DNAConfig directly. The flags are tested in the order nature, kekkei genkai, dojutsu, so
        // a subclass that sets more than one flag gets the first match.
        if (isClient) {
            DNAConfigCache cache = DNAConfigCache.get();
            if (isNature()) return cache.minimumMedicalForNatureImplant;
            if (isKekkeiGenkai()) return cache.minimumMedicalForKKGImplant;
            if (isDojutsu()) return cache.minimumMedicalForDojutsuImplant;
        } else {
            if (isNature()) return DNAConfig.minimumMedicalForNatureImplant;
            if (isKekkeiGenkai()) return DNAConfig.minimumMedicalForKKGImplant;
            if (isDojutsu()) return DNAConfig.minimumMedicalForDojutsuImplant;
        }
        // With no category flag set the requirement is 0, so the check medical < 0 passes for any
        // non-negative stat.
        return 0;
    }

    /**
     * Whether this DNA is for a nature chakra.
     * Override in subclass if this is a nature DNA.
     */
    protected boolean isNature() {
        return false;
    }

    /**
     * Whether this DNA is for a kekkei genkai.
     * Override in subclass if this is a kekkei genkai DNA.
     */
    protected boolean isKekkeiGenkai() {
        return false;
    }

    /**
     * Whether this DNA is for a dojutsu.
     * Override in subclass if this is a dojutsu DNA.
     */
    protected boolean isDojutsu() {
        return false;
    }

    /**
     * Items stack to 64 and appear in the tabRelease creative tab.
     */
    public BaseDNA() {
        this.func_77625_d(64);
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    /** DNA items read DNAConfig when used and keep no config values on their stacks, so a reload leaves nothing to refresh. */
    public void onConfigReload() {
    }

    // ====================== UPDATE TICK ======================
    // Strips out all old config-era NBT keys while the item sits in an inventory.

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {
        // Server side only, and only for stacks that carry a compound; scanning first means stacks
        // without old keys are not written to every tick.
        if (!world.field_72995_K && itemStack.field_77990_d != null) {
            if (hasLegacyNBT(itemStack)) {
                stripLegacyNBT(itemStack);
            }
        }
    }

    /**
     * Checks if an ItemStack has any legacy NBT tags that should be removed.
     */
    private boolean hasLegacyNBT(ItemStack stack) {
        if (stack.field_77990_d == null) return false;

        // Returns at the first old key found, so one leftover key is enough to trigger a full
        // strip.
        for (String key : OLD_NBT_KEYS) {
            if (stack.field_77990_d.func_74764_b(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes all legacy NBT tags from an ItemStack.
     */
    private void stripLegacyNBT(ItemStack stack) {
        if (stack.field_77990_d == null) return;

        // Every key is removed whether or not it is present; removing an absent key changes
        // nothing.
        for (String key : OLD_NBT_KEYS) {
            stack.field_77990_d.func_82580_o(key);
        }

        // If NBT is now empty, remove the compound completely
        if (stack.field_77990_d.func_82582_d()) {
            // A null compound makes the stack count as untagged, so it can merge with freshly made
            // stacks, which have no compound.
            stack.field_77990_d = null;
        }
    }

    // ====================== IMPLANT INTO SELF ======================

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Source and target are the same player here. The returned stack is the one performImplant
        // may have shrunk by one.
        if (!world.field_72995_K) {
            performImplant(player, player, itemStack, world);
        }
        return itemStack;
    }

    // ====================== IMPLANT INTO TARGET (LEFT-CLICK) ======================

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
        // Only player targets are handled, and only on the server; any other entity falls through
        // to false, so the normal attack goes ahead.
        if (target instanceof EntityPlayer && !player.field_70170_p.field_72995_K) {
            EntityPlayer targetPlayer = (EntityPlayer) target;

            ExtendedPlayer targetProps = ExtendedPlayer.get(targetPlayer);
            ExtendedPlayer playerProps = ExtendedPlayer.get(player);

            // The target gives consent by sneaking. The source gets the refusal and the target
            // gets the prompt, and returning false lets the hit land as usual.
            if (!targetPlayer.func_70093_af()) {
                String dnaName = getDNAName();
                player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.RED + "The target must be sneaking to receive the DNA implant!"
                ));
                targetPlayer.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.AQUA + "" + EnumChatFormatting.BOLD +
                                player.getDisplayName() + EnumChatFormatting.AQUA +
                                " is trying to implant " + dnaName + " into you. " +
                                EnumChatFormatting.GREEN + "Sneak to accept!"
                ));
                return false;
            }

            // The server-side minimum is used, so the message shows the value that performImplant
            // will also enforce.
            int requiredMedical = getMinimumMedicalRequirement(false);
            if (playerProps.getMedical() < requiredMedical) {
                player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.RED + "You need at least " + requiredMedical + " Medical to implant this DNA!"
                ));
                return false;
            }

            // Rejecting here means the source sees this target-worded message and not the
            // getAlreadyHasMessage text that performImplant would send.
            if (hasKekkeiGenkai(targetProps)) {
                player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.RED + "The target already possesses this DNA."
                ));
                return false;
            }

            performImplant(player, targetPlayer, stack, player.field_70170_p);
            // Returning true makes Forge skip the normal attack, so the target takes no hit damage
            // whether or not the implant roll succeeds.
            return true;
        }

        return false;
    }

    // ====================== PERFORM IMPLANT ======================

    private void performImplant(EntityPlayer sourcePlayer, EntityPlayer targetPlayer, ItemStack itemStack, World world) {
        ExtendedPlayer targetProps = ExtendedPlayer.get(targetPlayer);
        ExtendedPlayer sourceProps = ExtendedPlayer.get(sourcePlayer);

        // Ownership is read from the target, but the message goes to the source.
        if (hasKekkeiGenkai(targetProps)) {
            sourcePlayer.func_146105_b(new ChatComponentText(getAlreadyHasMessage()));
            return;
        }

        // The source's Medical stat, not the target's, decides both the requirement and the
        // success chance.
        int medicalStat = sourceProps.getMedical();
        int requiredMedical = getMinimumMedicalRequirement(false);
        if (medicalStat < requiredMedical) {
            sourcePlayer.func_146105_b(new ChatComponentText(
                    "You need at least " + requiredMedical + " Medical to implant this DNA."
            ));
            return;
        }

        int successChance = DNAConfig.getImplantChance(medicalStat);
        // nextInt(100) yields 0–99; with a chance of 40, rolls 0–39 succeed (40 in 100). A chance
        // of 100 or more always succeeds, and 0 or less never does.
        int rand = world.field_73012_v.nextInt(100);

        if (rand < successChance) {
            successfulImplant(sourcePlayer, targetPlayer, targetProps, itemStack);
        } else {
            failedImplant(targetPlayer, itemStack);
        }
    }

    /**
     * Order: set the ability, sync it, send messages, apply effects, give the skill learner, then
     * use up the item.
     */
    private void successfulImplant(EntityPlayer sourcePlayer, EntityPlayer targetPlayer, ExtendedPlayer targetProps, ItemStack itemStack) {
        applyKekkeiGenkai(targetProps);

        // Sync packets are sent only for a server-side EntityPlayerMP target.
        if (!targetPlayer.field_70170_p.field_72995_K && targetPlayer instanceof EntityPlayerMP) {
            sendSyncMessage((EntityPlayerMP) targetPlayer);
        }

        // On a self-implant the same player receives both messages.
        sourcePlayer.func_145747_a(new ChatComponentText(getSuccessMessage()));
        targetPlayer.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "DNA implanted successfully!"));

        applyImplantEffects(targetPlayer, true);

        ItemStack skillLearner = getSkillLearnerItem();
        if (skillLearner != null) {
            Helper.giveOrDropItem(targetPlayer, skillLearner);
        }

        // The source's creative mode decides whether a DNA item is used up.
        if (!sourcePlayer.field_71075_bZ.field_75098_d) {
            itemStack.field_77994_a--;
        }
    }

    /**
     * Durations are in ticks and the config levels are potion amplifiers. Success gives mining
     * fatigue, nausea, slowness and weakness; failure gives the same four with failure-level
     * values, plus poison.
     */
    private void applyImplantEffects(EntityPlayer player, boolean success) {
        int duration = success ? DNAConfig.successEffectDuration : DNAConfig.failureEffectDuration;

        if (success) {
            player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, duration, DNAConfig.successDigSlowLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, duration, DNAConfig.successConfusionLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, duration, DNAConfig.successMoveSlowLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, duration, DNAConfig.successWeaknessLevel));
        } else {
            player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, duration, DNAConfig.failureDigSlowLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, duration, DNAConfig.failureConfusionLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, duration, DNAConfig.failureMoveSlowLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, duration, DNAConfig.failureWeaknessLevel));
            player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, duration, DNAConfig.failurePoisonLevel));
        }
    }

    /**
     * Only the target is told about the failure; the source gets no message.
     */
    private void failedImplant(EntityPlayer targetPlayer, ItemStack itemStack) {
        targetPlayer.func_145747_a(new ChatComponentText("The DNA implant failed.."));
        targetPlayer.func_145747_a(new ChatComponentText("You still feel weak because of the effects and your blood is poisoned!"));

        applyImplantEffects(targetPlayer, false);

        // On this branch the target's creative mode decides whether the stack shrinks.
        if (!targetPlayer.field_71075_bZ.field_75098_d) {
            itemStack.field_77994_a--;
        }
    }

    // ====================== HELPER METHODS ======================

    protected String getDNAName() {
        // Example: "BoilDNA" drops its last three characters to "Boil" and returns "Boil DNA"; a
        // class name without the suffix is returned unchanged.
        String className = this.getClass().getSimpleName();
        if (className.endsWith("DNA")) {
            String nameWithoutDNA = className.substring(0, className.length() - 3);
            return nameWithoutDNA + " DNA";
        }
        return className;
    }

    public boolean isRepairable() {
        return false;
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // Tooltips are built on the client, so every value comes from DNAConfigCache and not from
        // DNAConfig.
        DNAConfigCache cache = DNAConfigCache.get();

        // Until the cache has been synced, only the placeholder line is shown.
        if (!cache.isSynced()) {
            list.add(EnumChatFormatting.GRAY + "Loading config...");
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int medicalStat = props.getMedical();
        // Uses the client branch, so the shown minimum matches the cached config.
        int requiredMedical = getMinimumMedicalRequirement(true);

        if (medicalStat < requiredMedical) {
            list.add(EnumChatFormatting.RED + "You need at least " + requiredMedical + " Medical to implant this DNA.");
        } else {
            // Uses the cache's own chance lookup, so the shown percentage comes from the same
            // cached settings as the minimum.
            int successChance = cache.getImplantChance(medicalStat);
            list.add(EnumChatFormatting.GREEN + "You have a " + successChance + "% chance to implant DNA successfully.");
        }

        // Durations are stored in ticks at 20 per second; integer division truncates, e.g. 200
        // ticks shows "10s" and 30 ticks shows "1s".
        list.add(EnumChatFormatting.GRAY + "Success effects: " + (cache.successEffectDuration / 20) + "s");
        list.add(EnumChatFormatting.GRAY + "Failure effects: " + (cache.failureEffectDuration / 20) + "s (+ poison)");
    }
}
