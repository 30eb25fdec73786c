/*
 * Runs a 64-hit palm technique kept in the held stack's NBT keys jutsuActive, hitCount and
 * jutsuTicker. func_77659_a opens a run when none is active, a living target stands within 4
 * blocks and handleClick succeeds. After that, each func_77663_a call advances the run while this
 * exact stack stays in hand. On the non-field_72995_K side each call strikes one random living
 * entity found within 6 blocks. The run stops at 64 hits, when the stack is no longer held, or
 * when no one is left in range. The tooltip shows progress from the same keys.
 */
package pelvaro.Mathioks.Final;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class Byakugan64Palms extends JutsuItem {

    private Random random = new Random();

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    	// The start checks, NBT writes and chat messages happen only when field_72995_K is false.
    	if (!world.field_72995_K) {
        // An ongoing run cannot be restarted; this return comes before handleClick and leaves the
        // counters as they are.
        if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("jutsuActive")) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eight Trigrams 64 Palms is already active!"));
            return stack;
        }
        
        // Opening needs a target within 4 blocks, while each later hit searches 6 blocks. A run
        // can therefore keep going after its target steps back past 4 blocks.
        List<EntityLivingBase> targets = findTargetsInRange(player, world, 4.0);
        if (targets.isEmpty()) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No targets in range."));
            return stack;
        }
        
        // The counters are reset only after handleClick returns true.
        if (this.handleClick(stack, player, world)) {
            // The tag must exist before the three writes below, which dereference it without a
            // check.
            if (stack.field_77990_d == null) {
                initializeItem(stack, player);
            }
            stack.field_77990_d.func_74757_a("jutsuActive", true);
            stack.field_77990_d.func_74768_a("hitCount", 0);
            stack.field_77990_d.func_74768_a("jutsuTicker", 0);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Byakugan: Eight Trigrams 64 Palms!"));
        }
    	}
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);
        // Stacks carried by non-player entities never advance.
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        
        // Verifica via NBT
        if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74767_n("jutsuActive")) {
            // Checa se o item ainda está na mão
            ItemStack heldItem = player.func_70694_bm();
            // Reference comparison: a different stack object in hand, even an identical one, ends
            // the run. Both sides clear the flag, and the message is sent from one side only.
            if (heldItem == null || heldItem != itemStack) {
                itemStack.field_77990_d.func_74757_a("jutsuActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eight Trigrams 64 Palms interrupted!"));
                }
                return;
            }
            
            int hitCount = itemStack.field_77990_d.func_74762_e("hitCount");
            int jutsuTicker = itemStack.field_77990_d.func_74762_e("jutsuTicker");
            // Incremented and saved before the side split, so the jutsuTicker >= 1 tests below
            // always hold and a hit happens on every call until hitCount reaches 64.
            jutsuTicker++;
            itemStack.field_77990_d.func_74768_a("jutsuTicker", jutsuTicker);
            
            // Client-side: animação de swing a cada tick
            if (world.field_72995_K) {
                // On this side the player only swings; hitCount is not written here.
                if (jutsuTicker >= 1 && hitCount < 64) {
                    player.func_71038_i();
                }
            } else {
                // Server-side: execução do hit a cada tick
                if (jutsuTicker >= 1 && hitCount < 64) {
                    // One palm per call. jutsuTicker is zeroed and hitCount grows even when
                    // executeHit cancelled the run for lack of targets.
                    executeHit(player, world, itemStack);
                    hitCount++;
                    itemStack.field_77990_d.func_74768_a("hitCount", hitCount);
                    itemStack.field_77990_d.func_74768_a("jutsuTicker", 0);
                    
                    // Exibir feedback de fase a cada 16 palmas
                    if (hitCount % 16 == 0) {
                        // hitCount values 16, 32, 48 and 64 give palmsCompleted 1 to 4, which
                        // announce "2 Palms", "4 Palms", "8 Palms" and "16 Palms".
                        int palmsCompleted = hitCount / 16; // 1 ao 4
                        String[] palmNames = {"2 Palms", "4 Palms", "8 Palms", "16 Palms", "32 Palms", "64 Palms"};
                        if (palmsCompleted > 0 && palmsCompleted <= palmNames.length) {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Eight Trigrams " + palmNames[palmsCompleted - 1] + "!"));
                        }
                    }
                }
            }
            
            // Ao completar 64 palmas, finalize a técnica
            if (hitCount >= 64) {
                itemStack.field_77990_d.func_74757_a("jutsuActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Eight Trigrams 64 Palms completed!"));
                }
            }
        }
    }

    /**
     * Each palm searches again within 6 blocks and picks uniformly at random, so dead or departed
     * entities are never struck and one entity may be hit repeatedly.
     */
    private void executeHit(EntityPlayer player, World world, ItemStack stack) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        List<EntityLivingBase> targets = findTargetsInRange(player, world, 6.0);
        if (!targets.isEmpty()) {
            // Seleciona um alvo randômico
            EntityLivingBase target = targets.get(random.nextInt(targets.size()));
            target.field_70172_ad = 1;
            target.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
            spawnHitParticles(world, target);
        } else {
            // An empty search ends the run here and tells the player why.
            stack.field_77990_d.func_74757_a("jutsuActive", false);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "All targets have moved out of range!"));
        }
    }

    /**
     * Scatters six particles within half a block of the target horizontally and between its base
     * and field_70131_O vertically.
     */
    private void spawnHitParticles(World world, EntityLivingBase target) {
        for (int i = 0; i < 6; i++) {
            double offsetX = (Math.random() - 0.5) * 1.0;
            double offsetY = Math.random() * target.field_70131_O;
            double offsetZ = (Math.random() - 0.5) * 1.0;
            world.func_72869_a("happyVillager",
                    target.field_70165_t + offsetX,
                    target.field_70163_u + offsetY,
                    target.field_70161_v + offsetZ,
                    0.0, 0.1, 0.0);
        }
    }

    /**
     * Collects EntityLivingBase instances from func_72872_a over a box derived from field_70121_D
     * and range on every axis. It drops the player and any entry whose func_70089_S returns false.
     */
    private List<EntityLivingBase> findTargetsInRange(EntityPlayer player, World world, double range) {
        List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class,
                player.field_70121_D.func_72314_b(range, range, range));
        entities.remove(player);
        // Iterating from the end keeps index-based removal from skipping the element that slides
        // into the removed slot.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (!entities.get(i).func_70089_S()) {
                entities.remove(i);
            }
        }
        return entities;
    }

    /**
     * The progress line, such as "Active: 12/64 Palms", appears only during a run; the hold
     * reminder is always shown.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("jutsuActive")) {
            int hitCount = stack.field_77990_d.func_74762_e("hitCount");
            list.add(EnumChatFormatting.GOLD + "Active: " + hitCount + "/64 Palms");
        }
        list.add(EnumChatFormatting.GRAY + "Must hold item during execution.");
    }
}
