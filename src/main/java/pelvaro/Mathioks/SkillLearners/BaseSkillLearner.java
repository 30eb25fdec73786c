/*
 * Runs a consumable learner item that walks its owner through an ordered list of Jutsu and Mode
 * steps that subclasses put into progression. getFilteredProgression drops steps whose JutsuItem
 * is banned or that LearnerConfig disables. Each finished step is stored by description in the
 * stack's CompletedSteps list, and the player whose UUID is in OwnerUUID is the only one who can
 * advance it. func_77659_a hands off to handleLearning, which picks the first unfinished filtered
 * step and either grants it free or charges configured Jutsu Points through learnJutsu or
 * learnMode. updateProgression records the step and sets IsMastered once nothing is left. The tick
 * refreshes the ProgressionData snapshot and counters, and the tooltip and durability bar read
 * them.
 */
package pelvaro.Mathioks.SkillLearners;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import pelvaro.Mathioks.Config.LearnerConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctenseiganMessage;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public abstract class BaseSkillLearner extends Item {
    /**
     * Shared by every learner class and stack. Each stack keeps its own lastConfigReload copy, and
     * when that copy is older the tick rewrites ProgressionData. The constructor and
     * forceConfigReload both move this value forward, so building any learner also marks existing
     * stacks as stale.
     */
    private static long lastConfigReload = System.currentTimeMillis();
    /**
     * Holds the subclasses that called register. Because it is a HashSet, registering the same
     * class twice keeps one entry, and iteration order is not defined.
     */
    public static final Set<Class<? extends BaseSkillLearner>> REGISTERED_LEARNERS = new HashSet<>();
    protected static void register(Class<? extends BaseSkillLearner> clazz) {
        REGISTERED_LEARNERS.add(clazz);
    }
    //spotless:off
    protected class Jutsu {
        /**
         * Each Jutsu step hands out amount copies of this item. Its description is also the step's
         * identity in CompletedSteps and in LearnerConfig lookups, so two steps that share a
         * description count as one.
         */
        final Item jutsuItem;
        final int jpCost;
        final String description;
        /**
         * A null predicate means the step has no requirement; see canLearn.
         */
        final Predicate<EntityPlayer> requirement;
        final int amount;

        /**
         * The shorter constructors default amount to 1 and requirement to null.
         */
        Jutsu(Item jutsuItem, int jpCost, String description) {
            this(jutsuItem, jpCost, description, 1, null);
        }

        Jutsu(Item jutsuItem, int jpCost, String description, int amount) {
            this(jutsuItem, jpCost, description, amount, null);
        }

        Jutsu(Item jutsuItem, int jpCost, String description, Predicate<EntityPlayer> requirement) {
            this(jutsuItem, jpCost, description, 1, requirement);
        }

        Jutsu(Item jutsuItem, int jpCost, String description, int amount, Predicate<EntityPlayer> requirement) {
            this.jutsuItem = jutsuItem;
            this.jpCost = jpCost;
            this.description = description;
            this.amount = amount;
            this.requirement = requirement;
        }

        /**
         * The predicate is evaluated afresh on each call, so it may be tested twice when the first
         * test fails in handleLearning.
         */
        boolean canLearn(EntityPlayer player) {
            return requirement == null || requirement.test(player);
        }
    }

    /**
     * A Mode step runs modeUnlockAction instead of handing out an item. Only LearnerConfig can
     * filter it out; bans never apply to modes.
     */
    protected class Mode {
        final Consumer<EntityPlayer> modeUnlockAction;
        final int jpCost;
        final String description;
        final Predicate<EntityPlayer> requirement;

        Mode(Consumer<EntityPlayer> modeUnlockAction, int jpCost, String description) {
            this(modeUnlockAction, jpCost, description, null);
        }

        Mode(Consumer<EntityPlayer> modeUnlockAction, int jpCost, String description, Predicate<EntityPlayer> requirement) {
            this.modeUnlockAction = modeUnlockAction;
            this.jpCost = jpCost;
            this.description = description;
            this.requirement = requirement;
        }

        boolean canLearn(EntityPlayer player) {
            return requirement == null || requirement.test(player);
        }

        /**
         * The sync messages are sent after the action on every unlock, whichever mode actually
         * changed.
         */
        void unlock(EntityPlayer player) {
            modeUnlockAction.accept(player);
            syncModeChanges(player);
        }
    }
    //spotless:on
    protected List<Object> progression;

    /**
     * Starts with 30 passed to func_77656_e. The tick later passes the filtered step count to the
     * same method whenever func_77612_l differs, so 30 holds only until then.
     */
    public BaseSkillLearner() {
        super();
        func_77656_e(30);
        field_77777_bU = 1;
        this.progression = new ArrayList<>();
        lastConfigReload = System.currentTimeMillis();
    }

    @Override
    public boolean func_77645_m() {
        return false;
    }

    /**
     * The bar appears only once writeToNBT has stored EnabledProgressionCount, which happens on
     * the stack's first tick where field_72995_K is false.
     */
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return stack.field_77990_d != null && stack.field_77990_d.func_74764_b("EnabledProgressionCount");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }

    /**
     * Returning false from Forge's onDroppedByPlayer keeps the player from dropping the learner.
     */
    @Override
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
        return false;
    }

    /**
     * Only the owner advances the learner, and only where world.field_72995_K is false. A mastered
     * stack grants 10 chakra experience, syncs it and is spent instead of teaching anything.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && isOwner(stack, player)) {
            if (stack.field_77990_d
                .func_74767_n("IsMastered")) {
                ExtendedPlayer props = ExtendedPlayer.get(player);
                // For example, 50 chakra experience becomes 60.
                props.setChakraExperience(props.getChakraExperience() + 10);
                PacketDispatcher
                    .sendTo(new SyncChakraExperienceMessage(player), (net.minecraft.entity.player.EntityPlayerMP) player);
                player.func_146105_b(
                    new ChatComponentText(
                        EnumChatFormatting.GRAY + "This skill learner is now complete and will be removed."));
                // This decrement of field_77994_a is what the removal message refers to.
                stack.field_77994_a--;
                return stack;
            }

            handleLearning(stack, player);
        } else if (!isOwner(stack, player)) {
            player.func_146105_b(new ChatComponentText("You are not the owner of this item"));
        }

        return stack;
    }

    /**
     * A stack without a tag never has an owner, so func_77659_a treats it as belonging to someone
     * else. The stored string is compared with the player's UUID in string form.
     */
    public boolean isOwner(ItemStack stack, EntityPlayer player) {
        return stack.field_77990_d != null && stack.field_77990_d
            .func_74779_i("OwnerUUID")
            .equals(
                player.func_110124_au()
                    .toString());
    }

    /**
     * Steps are taken one at a time. Each call considers only the next unfinished filtered step,
     * and a failure leaves that step open for the next call.
     */
    private void handleLearning(ItemStack stack, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        Object nextItem = getNextProgression(stack);
        if (nextItem == null) return;

        // When field_71075_bZ.field_75098_d is true, the step is granted without charging Jutsu
        // Points, and the messages carry the [Creative] tag.
        if (player.field_71075_bZ.field_75098_d) {
            if (nextItem instanceof Jutsu) {
                Jutsu jutsu = (Jutsu) nextItem;
                // Because of short-circuiting, hasInventorySpace only runs once the requirement
                // passes. If it fails it sends its own message, so the else-if below only covers a
                // failed requirement.
                if (jutsu.canLearn(player) && hasInventorySpace(player)) {
                    ItemStack stack1 = new ItemStack(jutsu.jutsuItem, jutsu.amount);
                    Helper.giveOrDropItem(player, stack1);
                    player.func_146105_b(new ChatComponentText("[Creative] You Learned: " + jutsu.description));
                    updateProgression(stack, jutsu.description, player);
                } else if (!jutsu.canLearn(player)) {
                    player.func_146105_b(
                        new ChatComponentText(
                            EnumChatFormatting.RED + "You do not meet the requirements to learn "
                                + jutsu.description
                                + "."));
                }
            } else if (nextItem instanceof Mode) {
                Mode mode = (Mode) nextItem;
                if (mode.canLearn(player)) {
                    mode.unlock(player);
                    player.func_146105_b(new ChatComponentText("[Creative] You unlocked: " + mode.description));
                    updateProgression(stack, mode.description, player);
                } else {
                    player.func_146105_b(
                        new ChatComponentText(
                            EnumChatFormatting.RED + "You do not meet the requirements to unlock " + mode.description
                                + "."));
                }
            }
        } else {
            // Otherwise the player pays the configured cost through learnJutsu or learnMode.
            if (nextItem instanceof Jutsu) learnJutsu(stack, player, props, (Jutsu) nextItem);
            else if (nextItem instanceof Mode) learnMode(stack, player, props, (Mode) nextItem);
        }
    }

    /**
     * Returns the first filtered step, in progression order, whose description is not yet
     * completed. For example, with steps [A, B, C], B disabled and {A} completed, it returns C. It
     * returns null when every filtered step is done or none is enabled.
     */
    private Object getNextProgression(ItemStack stack) {
        Set<String> completed = getCompletedSteps(stack);
        List<Object> filteredProgression = getFilteredProgression();

        for (Object step : filteredProgression) {
            String desc = getStepDescription(step);
            if (desc != null && !completed.contains(desc)) return step;
        }
        return null;
    }

    /**
     * Rebuilt from the live progression and config on every call, so config or ban changes take
     * effect right away. Entries that are neither Jutsu nor Mode pass through, but their
     * description is null and callers skip them.
     */
    private List<Object> getFilteredProgression() {
        List<Object> filtered = new ArrayList<>();
        for (Object progressionItem : progression) {
            if (progressionItem instanceof Jutsu) {
                Jutsu jutsu = (Jutsu) progressionItem;
                if ((jutsu.jutsuItem instanceof JutsuItem && ((JutsuItem) jutsu.jutsuItem).isJutsuBanned())
                    || !LearnerConfig.isProgressionEnabled(getClass(), jutsu.description)) {
                    continue;
                }
            } else if (progressionItem instanceof Mode) {
                Mode mode = (Mode) progressionItem;
                if (!LearnerConfig.isProgressionEnabled(getClass(), mode.description)) continue;
            }
            filtered.add(progressionItem);
        }
        return filtered;
    }

    /**
     * Checks run in a fixed order: requirement, then Jutsu Points against the configured cost,
     * then a free slot. Points are taken only after the item is given. For example, 100 JP with a
     * cost of 40 leaves 60, which is synced to the client when the player is an EntityPlayerMP.
     */
    public void learnJutsu(ItemStack stack, EntityPlayer player, ExtendedPlayer props, Jutsu jutsu) {
        if (jutsu.canLearn(player)) {
            // LearnerConfig may override the cost; jpCost is the default passed in.
            int configuredCost = LearnerConfig.getProgressionCost(getClass(), jutsu.description, jutsu.jpCost);
            if (props.getJutsuPoints() >= configuredCost) {
                if (hasInventorySpace(player)) {
                    ItemStack itemStack = new ItemStack(jutsu.jutsuItem, jutsu.amount);
                    Helper.giveOrDropItem(player, itemStack);
                    player.func_146105_b(new ChatComponentText("You Learned: " + jutsu.description));
                    props.setJutsuPoints(props.getJutsuPoints() - configuredCost);
                    if (player instanceof EntityPlayerMP) {
                        PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
                    }
                    // The step is recorded last, so any failed check above leaves it unfinished
                    // and it can be tried again.
                    updateProgression(stack, jutsu.description, player);
                } else {
                    player.func_146105_b(
                        new ChatComponentText(
                            "You do not have space in your inventory for " + jutsu.description
                                + ". Required: "
                                + configuredCost
                                + " JP"));
                }
            } else {
                player.func_146105_b(
                    new ChatComponentText(
                        "You do not have enough Jutsu Points for " + jutsu.description
                            + ". Required: "
                            + configuredCost
                            + " JP"));
            }
        } else {
            player.func_146105_b(
                new ChatComponentText(
                    EnumChatFormatting.RED + "You do not meet the requirements to learn " + jutsu.description + "."));
        }
    }

    /**
     * Mirrors learnJutsu without the inventory check. unlock runs the action and its sync before
     * Jutsu Points are deducted and the step is recorded.
     */
    public void learnMode(ItemStack stack, EntityPlayer player, ExtendedPlayer props, Mode mode) {
        if (mode.canLearn(player)) {
            int configuredCost = LearnerConfig.getProgressionCost(getClass(), mode.description, mode.jpCost);
            if (props.getJutsuPoints() >= configuredCost) {
                mode.unlock(player);
                player.func_146105_b(new ChatComponentText("You unlocked: " + mode.description));
                props.setJutsuPoints(props.getJutsuPoints() - configuredCost);
                if (player instanceof EntityPlayerMP) {
                    PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
                }
                updateProgression(stack, mode.description, player);
            } else {
                player.func_146105_b(
                    new ChatComponentText(
                        "You do not have enough Jutsu Points for " + mode.description
                            + ". Required: "
                            + configuredCost
                            + " JP"));
            }
        } else {
            player.func_146105_b(
                new ChatComponentText(
                    EnumChatFormatting.RED + "You do not meet the requirements to unlock " + mode.description + "."));
        }
    }

    /**
     * Records the description, then rechecks against the current filtered list rather than the
     * list from before the call. Once no filtered step is left, IsMastered is set, and the next
     * func_77659_a by the owner spends the stack.
     */
    private void updateProgression(ItemStack stack, String completedDescription, EntityPlayer player) {
        addCompletedStep(stack, completedDescription);

        Set<String> completed = getCompletedSteps(stack);
        List<Object> filteredProgression = getFilteredProgression();

        boolean allDone = true;
        for (Object step : filteredProgression) {
            String desc = getStepDescription(step);
            if (desc != null && !completed.contains(desc)) {
                allDone = false;
                break;
            }
        }

        if (allDone) {
            player.func_146105_b(new ChatComponentText("You have mastered this skill learner!"));
            stack.field_77990_d
                .func_74757_a("IsMastered", true);
        }
    }

    /**
     * Walks every index below func_70302_i_ of field_71071_by looking for a null entry from
     * func_70301_a. A slot holding a partial stack does not count as free. On failure the player
     * is told before false is returned.
     */
    private boolean hasInventorySpace(EntityPlayer player) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            if (player.field_71071_by.func_70301_a(i) == null) return true;
        }
        player.func_146105_b(new ChatComponentText("You need free space in your inventory"));
        return false;
    }

    /**
     * Protected so subclasses can change what is synced; it is called from Mode.unlock on every
     * mode unlock.
     */
    protected void syncModeChanges(EntityPlayer player) {
        PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), (EntityPlayerMP) player);
        PacketDispatcher.sendTo(new SynctenseiganMessage(player), (EntityPlayerMP) player);
    }

    /**
     * A LinkedHashSet keeps the stored order and removes repeats. A stack without a tag gives an
     * empty set. The tick, tooltip and durability bar all count this set rather than trusting the
     * stored CompletedCount.
     */
    private Set<String> getCompletedSteps(ItemStack stack) {
        Set<String> completed = new LinkedHashSet<>();
        if (stack.field_77990_d == null) return completed;
        NBTTagList list = stack.field_77990_d
            .func_150295_c("CompletedSteps", 8);
        for (int i = 0; i < list.func_74745_c(); i++) {
            completed.add(list.func_150307_f(i));
        }
        return completed;
    }

    /**
     * Creates the tag if it is missing and adds the description only if it is not already listed.
     * CompletedCount is then set to the list size; for example, adding B to [A, B] leaves the
     * count at 2.
     */
    private void addCompletedStep(ItemStack stack, String description) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        NBTTagList list = stack.field_77990_d
            .func_150295_c("CompletedSteps", 8);
        // Avoid duplicates
        Set<String> existing = new HashSet<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            existing.add(list.func_150307_f(i));
        }
        if (!existing.contains(description)) {
            list.func_74742_a(new NBTTagString(description));
        }
        // Storing the list again under its key makes sure the tag holds it even when func_150295_c
        // returned a list that was not already stored.
        stack.field_77990_d
            .func_74782_a("CompletedSteps", list);
        stack.field_77990_d
            .func_74768_a("CompletedCount", list.func_74745_c());
    }

    /**
     * Turns a positive CompletedCount with no CompletedSteps list into named steps. It prefers the
     * stored ProgressionData and takes the first CompletedCount entries that are enabled and not
     * banned. For example, a count of 2 over [A enabled, B disabled, C enabled] gives [A, C].
     * Afterwards CompletedCount is reset to the number of names actually found.
     */
    private void migrateToCompletedSteps(ItemStack stack) {
        int completedCount = stack.field_77990_d
            .func_74762_e("CompletedCount");
        if (completedCount <= 0) return;

        NBTTagList newStepsList = new NBTTagList();
        // Try to migrate from old ProgressionData enabled fields
        NBTTagList progressionData = stack.field_77990_d
            .func_150295_c("ProgressionData", 10);
        if (progressionData != null && progressionData.func_74745_c() > 0) {
            int enabledSeen = 0;
            for (int i = 0; i < progressionData.func_74745_c() && enabledSeen < completedCount; i++) {
                NBTTagCompound tag = progressionData.func_150305_b(i);
                boolean enabled = tag.func_74767_n("enabled");
                boolean banned = tag.func_74767_n("banned");
                if (enabled && !banned) {
                    newStepsList.func_74742_a(new NBTTagString(tag.func_74779_i("description")));
                    enabledSeen++;
                }
            }
        } else {
            // Fallback: use filtered progression order
            List<Object> filtered = getFilteredProgression();
            // Stops at the shorter of the two. For example, a count of 5 with only 3 filtered
            // steps migrates 3 names.
            for (int i = 0; i < Math.min(completedCount, filtered.size()); i++) {
                Object step = filtered.get(i);
                String desc = getStepDescription(step);
                if (desc != null) {
                    newStepsList.func_74742_a(new NBTTagString(desc));
                }
            }
        }
        stack.field_77990_d
            .func_74782_a("CompletedSteps", newStepsList);
        stack.field_77990_d
            .func_74768_a("CompletedCount", newStepsList.func_74745_c());
    }

    /**
     * Returns null for anything that is not a Jutsu or a Mode; every caller skips null, so such
     * entries never block completion.
     */
    private String getStepDescription(Object step) {
        if (step instanceof Jutsu) return ((Jutsu) step).description;
        if (step instanceof Mode) return ((Mode) step).description;
        return null;
    }


    /**
     * Gives the stack a tag and, outside quest mode, an owner.
     */
    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        initializeItem(stack, player);
    }

    /**
     * Per-tick upkeep where field_72995_K is false. It sets the owner or refreshes the snapshot,
     * migrates count-only progress, and then recomputes the max-damage value, CompletedCount,
     * IsMastered and the damage value from the current filtered list.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;

            // If a quest-mode player leaves OwnerUUID unset, this branch runs again on every tick,
            // rewriting the snapshot each time until an owner is stored.
            if (!world.field_72995_K
                && (itemStack.field_77990_d == null || !itemStack.field_77990_d
                    .func_74764_b("OwnerUUID"))) {
                initializeItem(itemStack, player);
                writeToNBT(itemStack.field_77990_d);
                itemStack.field_77990_d
                    .func_74772_a("lastConfigReload", lastConfigReload);
            } else if (!world.field_72995_K && itemStack.field_77990_d != null
                && itemStack.field_77990_d
                .func_74763_f("lastConfigReload") < lastConfigReload) {
                // Taken when the stack's stamp is older than the shared lastConfigReload, for
                // example after forceConfigReload, so costs and enabled flags in ProgressionData
                // catch up.
                writeToNBT(itemStack.field_77990_d);
                itemStack.field_77990_d
                    .func_74772_a("lastConfigReload", lastConfigReload);
            }

            if (!world.field_72995_K && itemStack.field_77990_d != null) {
                if (!itemStack.field_77990_d
                    .func_74764_b("CompletedSteps")
                    && itemStack.field_77990_d
                        .func_74762_e("CompletedCount") > 0) {
                    // Migration depends on ProgressionData, so the snapshot is rewritten only
                    // after it.
                    migrateToCompletedSteps(itemStack);
                    writeToNBT(itemStack.field_77990_d);
                    itemStack.field_77990_d
                        .func_74772_a("lastConfigReload", lastConfigReload);
                }

                // The max-damage value follows the number of filtered steps, so disabling one of 5
                // steps makes it 4.
                List<Object> filteredProgression = getFilteredProgression();
                int maxDamage = filteredProgression.size();
                if (func_77612_l() != maxDamage) {
                    func_77656_e(maxDamage);
                }

                // Count non-destructively from the completed steps set
                Set<String> completed = getCompletedSteps(itemStack);
                // CompletedCount is overwritten from the set each tick, so it always matches
                // CompletedSteps.
                int completedCount = completed.size();
                itemStack.field_77990_d
                    .func_74768_a("CompletedCount", completedCount);

                // Check completion against current filtered list
                boolean allDone = true;
                for (Object step : filteredProgression) {
                    String desc = getStepDescription(step);
                    if (desc != null && !completed.contains(desc)) {
                        allDone = false;
                        break;
                    }
                }

                if (allDone && !filteredProgression.isEmpty()) {
                    if (!itemStack.field_77990_d
                        .func_74767_n("IsMastered")) {
                        itemStack.field_77990_d
                            .func_74757_a("IsMastered", true);
                    }
                } else if (itemStack.field_77990_d
                    .func_74767_n("IsMastered")) {
                    itemStack.field_77990_d
                        .func_74757_a("IsMastered", false);
                }

                // Keeps the stack's damage value equal to the completed count, for example 3 after
                // three steps.
                if (itemStack.func_77960_j() != completedCount) {
                    itemStack.func_77964_b(completedCount);
                }
            }
        }
    }

    /**
     * Creates the tag with a CompletedCount of 0 when it is missing, then stores the player's UUID
     * as owner unless one is already set. Missing ExtendedPlayer properties are treated as not
     * being in quest mode.
     */
    protected void initializeItem(ItemStack stack, EntityPlayer player) {
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d
                .func_74768_a("CompletedCount", 0);
        }

        if (!stack.field_77990_d
            .func_74764_b("OwnerUUID")) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // No owner is stored while the player is in quest mode
            if (props != null && props.isQuestMode()) {
                return;
            }
            stack.field_77990_d
                .func_74778_a(
                    "OwnerUUID",
                    player.func_110124_au()
                        .toString());
        }
    }

    /**
     * Snapshots every step in the raw progression, not the filtered one. Each entry records its
     * type, description, default and configured cost, enabled flag and ban flag, and modes are
     * never marked banned. EnabledProgressionCount counts entries that are enabled and not banned;
     * for example, 5 steps with one disabled and one banned give 3.
     */
    public void writeToNBT(NBTTagCompound compound) {
        NBTTagList progressionList = new NBTTagList();

        for (Object progressionItem : progression) {
            NBTTagCompound progressionTag = new NBTTagCompound();

            if (progressionItem instanceof Jutsu) {
                Jutsu jutsu = (Jutsu) progressionItem;
                progressionTag.func_74778_a("type", "Jutsu");
                progressionTag.func_74778_a("description", jutsu.description);
                progressionTag.func_74768_a("defaultCost", jutsu.jpCost);
                progressionTag
                    .func_74768_a("cost", LearnerConfig.getProgressionCost(getClass(), jutsu.description, jutsu.jpCost));
                progressionTag.func_74757_a("enabled", LearnerConfig.isProgressionEnabled(getClass(), jutsu.description));
                progressionTag.func_74757_a(
                    "banned",
                    jutsu.jutsuItem instanceof JutsuItem && ((JutsuItem) jutsu.jutsuItem).isJutsuBanned());
            } else if (progressionItem instanceof Mode) {
                Mode mode = (Mode) progressionItem;
                progressionTag.func_74778_a("type", "Mode");
                progressionTag.func_74778_a("description", mode.description);
                progressionTag.func_74768_a("defaultCost", mode.jpCost);
                progressionTag
                    .func_74768_a("cost", LearnerConfig.getProgressionCost(getClass(), mode.description, mode.jpCost));
                progressionTag.func_74757_a("enabled", LearnerConfig.isProgressionEnabled(getClass(), mode.description));
                progressionTag.func_74757_a("banned", false);
            }

            progressionList.func_74742_a(progressionTag);
        }

        compound.func_74782_a("ProgressionData", progressionList);

        // Determine how many non-banned progressions are enabled
        int enabledCount = 0;
        for (int i = 0; i < progressionList.func_74745_c(); i++) {
            NBTTagCompound tag = progressionList.func_150305_b(i);
            if (tag.func_74767_n("enabled") && !tag.func_74767_n("banned")) enabledCount++;
        }
        compound.func_74768_a("EnabledProgressionCount", enabledCount);
    }

    /**
     * The tooltip calls this before it reads the tag, so subclasses can load extra state there.
     */
    public void readFromNBT(NBTTagCompound compound) {
        // Hook for subclasses; does nothing by default.
    }

    /**
     * Moves the shared stamp forward so that every existing stack rewrites ProgressionData on its
     * next tick.
     */
    public static void forceConfigReload() {
        lastConfigReload = System.currentTimeMillis();
    }

    /**
     * Builds the tooltip mostly from the ProgressionData snapshot. There are three modes:
     * mastered, shift held, and a default view that shows only the next step. It falls back to the
     * live progression when no snapshot exists.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // A stack without a tag gets one here too, so the code below can read it without a null
        // check.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74768_a("CompletedCount", 0);
        }
        readFromNBT(stack.field_77990_d);

        Set<String> completed = getCompletedSteps(stack);
        int completedCount = completed.size();
        boolean shiftHeld = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);

        // Show next progression(s)
        if (stack.field_77990_d.func_74767_n("IsMastered")) {
            // Matches the 10 chakra experience that func_77659_a grants when it spends a mastered
            // stack.
            list.add(EnumChatFormatting.GOLD + "Next: +10 XP");
        } else if (shiftHeld) {
            // Lists every enabled, unbanned entry: completed ones in gray, the first unfinished
            // one in green, and later ones in white. For example, [A done, B, C] shows A gray, B
            // green and C white.
            NBTTagList progressionList = stack.field_77990_d.func_150295_c("ProgressionData", 10);
            if (progressionList != null && progressionList.func_74745_c() > 0) {
                list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Progression:");
                boolean foundNext = false;
                for (int i = 0; i < progressionList.func_74745_c(); i++) {
                    NBTTagCompound progressionTag = progressionList.func_150305_b(i);
                    boolean enabled = progressionTag.func_74767_n("enabled");
                    boolean banned = progressionTag.func_74767_n("banned");
                    if (!enabled || banned) continue;

                    String description = progressionTag.func_74779_i("description");
                    String type = progressionTag.func_74779_i("type");
                    int cost = progressionTag.func_74762_e("cost");
                    String prefix = "Mode".equals(type) ? "Unlock: " : "Learn: ";

                    EnumChatFormatting color;
                    if (completed.contains(description)) {
                        color = EnumChatFormatting.GRAY;
                    } else if (!foundNext) {
                        color = EnumChatFormatting.GREEN;
                        foundNext = true;
                    } else {
                        color = EnumChatFormatting.WHITE;
                    }
                    list.add(color + prefix + description + EnumChatFormatting.DARK_GRAY + " (" + cost + " JP)");
                }
            } else {
                list.add(EnumChatFormatting.GRAY + "No progression data available");
            }
        } else {
            // Shows only the first enabled, unbanned entry that is not completed, together with
            // its stored cost.
            NBTTagList progressionList = stack.field_77990_d.func_150295_c("ProgressionData", 10);

            if (progressionList != null && progressionList.func_74745_c() > 0) {
                boolean foundNext = false;
                for (int i = 0; i < progressionList.func_74745_c(); i++) {
                    NBTTagCompound progressionTag = progressionList.func_150305_b(i);
                    boolean enabled = progressionTag.func_74767_n("enabled");
                    boolean banned = progressionTag.func_74767_n("banned");
                    String description = progressionTag.func_74779_i("description");

                    if (!enabled || banned || completed.contains(description)) continue;

                    String type = progressionTag.func_74779_i("type");
                    int cost = progressionTag.func_74762_e("cost");
                    list.add(
                        EnumChatFormatting.GOLD + (type.equals("Jutsu") ? "Learn: " : "Unlock: ")
                            + description);
                    list.add(EnumChatFormatting.DARK_RED + "Cost: " + cost + " JP");
                    foundNext = true;
                    break;
                }
                if (!foundNext) {
                    list.add(EnumChatFormatting.GRAY + "No more progressions available");
                }
            } else {
                // Fallback if ProgressionData is not yet written (e.g., item not yet ticked in world)
                Object nextProgression = getNextProgression(stack);
                // Uses the live progression and LearnerConfig costs instead of stored values,
                // showing nothing if every step is done.
                if (nextProgression instanceof Jutsu) {
                    Jutsu jutsu = (Jutsu) nextProgression;
                    int configuredCost = LearnerConfig.getProgressionCost(getClass(), jutsu.description, jutsu.jpCost);
                    list.add(EnumChatFormatting.GOLD + "Learn: " + jutsu.description);
                    list.add(EnumChatFormatting.DARK_RED + "Cost: " + configuredCost + " JP");
                } else if (nextProgression instanceof Mode) {
                    Mode mode = (Mode) nextProgression;
                    int configuredCost = LearnerConfig.getProgressionCost(getClass(), mode.description, mode.jpCost);
                    list.add(EnumChatFormatting.GOLD + "Unlock: " + mode.description);
                    list.add(EnumChatFormatting.DARK_RED + "Cost: " + configuredCost + " JP");
                }
            }
        }

        // Advanced mode: show progress fraction
        if (advanced && stack.field_77990_d.func_74764_b("EnabledProgressionCount")) {
            // completedCount counts every stored description, so a step recorded before it was
            // disabled or banned still counts toward the numerator.
            int enabledCount = stack.field_77990_d.func_74762_e("EnabledProgressionCount");
            list.add(EnumChatFormatting.DARK_GRAY + "Progress: " + completedCount + "/" + enabledCount);

            NBTTagList progressionList = stack.field_77990_d.func_150295_c("ProgressionData", 10);
            if (progressionList != null) {
                int disabledCount = 0;
                for (int i = 0; i < progressionList.func_74745_c(); i++) {
                    NBTTagCompound tag = progressionList.func_150305_b(i);
                    // Banned entries are counted together with disabled ones.
                    if (!tag.func_74767_n("enabled") || tag.func_74767_n("banned")) disabledCount++;
                }
                if (disabledCount > 0) {
                    list.add(EnumChatFormatting.RED + "" + disabledCount + " progressions disabled");
                }
            }
        }

        // Show owner name
        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("OwnerUUID")) {
            String ownerUUID = stack.field_77990_d.func_74779_i("OwnerUUID");
            try {
                // The owner is found by UUID among the players in the viewer's world; an owner who
                // is not in that world shows as Unknown.
                EntityPlayer owner = player.field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
                if (owner != null) {
                    list.add(EnumChatFormatting.GRAY + "Owner: " + owner.getDisplayName());
                } else {
                    list.add(EnumChatFormatting.GRAY + "Owner: Unknown");
                }
            } catch (IllegalArgumentException e) {
                // Invalid UUID: no owner line is shown
            }
        }

        // Shift hint
        list.add("");
        // The hint is added even while Shift is held or the stack is mastered.
        list.add(EnumChatFormatting.DARK_GRAY + "" + EnumChatFormatting.ITALIC + "Press Left Shift for more information");
    }

    /**
     * Reports 1 minus completed divided by enabled; for example, 2 of 4 gives 0.5. A stored
     * enabled count of zero or less returns 1.0 and avoids dividing by zero.
     */
    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("EnabledProgressionCount")) {
            int completedCount = getCompletedSteps(stack).size();
            int enabledCount = stack.field_77990_d.func_74762_e("EnabledProgressionCount");
            if (enabledCount <= 0) return 1.0;
            return 1.0 - (double) completedCount / enabledCount;
        }
        return super.getDurabilityForDisplay(stack);
    }
}
