/*
 * Drives a 128-hit palm technique through three NBT keys on the held stack: jutsuActive, hitCount
 * and jutsuTicker. func_77659_a starts a run only when none is active and a living target is
 * within 6 blocks, then handleClick must accept the use. func_77663_a then advances the run on
 * each call while the same stack stays in hand. On the non-field_72995_K side each call lands one
 * palm through executeHit on a randomly chosen nearby target. The run ends when hitCount reaches
 * 128, the stack leaves the hand, or no target remains. The tooltip reads the same keys to show
 * progress.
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

public class Byakugan128Palms extends JutsuItem {

    /**
     * Chooses which in-range target takes each palm in executeHit.
     */
    private Random random = new Random();

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // All start logic, chat replies included, runs only when field_72995_K is false; otherwise
        // the stack is returned untouched.
        if (!world.field_72995_K) {
            // Verifica se a técnica já está ativa via NBT
            if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("jutsuActive")) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eight Trigrams 128 Palms is already active!"));
                return stack;
            }
            
            // Procura por alvos no raio de 6 blocos
            List<EntityLivingBase> targets = findTargetsInRange(player, world, 6.0);
            if (targets.isEmpty()) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No targets in range."));
                return stack;
            }
            
            if (this.handleClick(stack, player, world)) {
                // Inicializa o item e seta os dados do jutsu
                if (stack.field_77990_d == null) {
                    initializeItem(stack, player);
                }
                // Setting the flag and zeroing both counters starts a full 128-hit run from
                // scratch.
                stack.field_77990_d.func_74757_a("jutsuActive", true);
                stack.field_77990_d.func_74768_a("hitCount", 0);
                stack.field_77990_d.func_74768_a("jutsuTicker", 0);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Byakugan: Eight Trigrams 128 Palms!"));
            }
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, entity, slot, selected);
        // Only a player holder drives the run; other entities carrying the stack are ignored.
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;
        
        // Se a técnica estiver ativa
        if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74767_n("jutsuActive")) {
            // Verifica se o item ainda está na mão do player
            ItemStack heldItem = player.func_70694_bm();
            // Compares by reference, so the run goes on only while func_70694_bm returns this
            // exact stack object. The flag is cleared on both sides, but the message goes out only
            // from the non-field_72995_K side.
            if (heldItem == null || heldItem != itemStack) {
                itemStack.field_77990_d.func_74757_a("jutsuActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eight Trigrams 128 Palms interrupted!"));
                }
                return;
            }
            
            int hitCount = itemStack.field_77990_d.func_74762_e("hitCount");
            int jutsuTicker = itemStack.field_77990_d.func_74762_e("jutsuTicker");
            // The ticker is stored before branching. Because it was just incremented it is at
            // least 1, so both tests below pass on every call while hitCount is under 128.
            jutsuTicker++;
            itemStack.field_77990_d.func_74768_a("jutsuTicker", jutsuTicker);
            
            if (world.field_72995_K) {
                // Anima o swing a cada tick
                if (jutsuTicker >= 1 && hitCount < 128) {
                    // On this side only the swing animation plays; hitCount is read here but never
                    // changed.
                    player.func_71038_i();
                }
            } else {
                // Executa o hit a cada tick
                if (jutsuTicker >= 1 && hitCount < 128) {
                    // Lands one palm per call, bumps hitCount and zeroes jutsuTicker, which the
                    // next call raises back to 1. hitCount still rises if executeHit found nobody
                    // and cleared the flag.
                    executeHit(player, world, itemStack);
                    hitCount++;
                    itemStack.field_77990_d.func_74768_a("hitCount", hitCount);
                    itemStack.field_77990_d.func_74768_a("jutsuTicker", 0);
                    
                    // Exibe feedback para cada 16 palmas (fase)
                    if (hitCount % 16 == 0) {
                        // Example: hitCount 48 gives palmsCompleted 3 and announces palmNames[2],
                        // "8 Palms"; hitCount 128 gives 8 and "128 Palms".
                        int palmsCompleted = hitCount / 16; // 1 ao 8
                        String[] palmNames = {"2 Palms", "4 Palms", "8 Palms", "16 Palms", "32 Palms", "64 Palms", "96 Palms", "128 Palms"};
                        if (palmsCompleted > 0 && palmsCompleted <= palmNames.length) {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Eight Trigrams " + palmNames[palmsCompleted - 1] + "!"));
                        }
                    }
                }
            }
            
            // Ao completar 128 palmas, finaliza a técnica
            if (hitCount >= 128) {
                itemStack.field_77990_d.func_74757_a("jutsuActive", false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Eight Trigrams 128 Palms completed!"));
                }
            }
        }
    }

    /**
     * Searches for targets again on each palm, so entities that died or left the box are dropped.
     * The choice is uniform, so one target can take many palms in a row.
     */
    private void executeHit(EntityPlayer player, World world, ItemStack stack) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        List<EntityLivingBase> targets = findTargetsInRange(player, world, 6.0);
        if (!targets.isEmpty()) {
            EntityLivingBase target = targets.get(random.nextInt(targets.size()));
            target.field_70172_ad = 1;
            target.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
            spawnHitParticles(world, target);
        } else {
            // With nobody left the run is cancelled here. This method is only reached from the
            // non-field_72995_K branch.
            stack.field_77990_d.func_74757_a("jutsuActive", false);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "All targets have moved out of range!"));
        }
    }

    /**
     * Six particles per palm, spread over a one-block square around the target horizontally and
     * from its base up to field_70131_O vertically.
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
     * Returns the EntityLivingBase list from func_72872_a over a box built from the player's
     * field_70121_D with range on all three axes. The player itself and entries whose func_70089_S
     * is false are removed, so an empty result means no valid target.
     */
    private List<EntityLivingBase> findTargetsInRange(EntityPlayer player, World world, double range) {
        List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class,
                player.field_70121_D.func_72314_b(range, range, range));
        entities.remove(player);
        // Walks backwards so that removing index i never shifts an element that is still
        // unchecked.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (!entities.get(i).func_70089_S()) {
                entities.remove(i);
            }
        }
        return entities;
    }

    /**
     * Shows live progress only while jutsuActive is set, for example "Active: 37/128 Palms"; the
     * reminder to hold the item is always added.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("jutsuActive")) {
            int hitCount = stack.field_77990_d.func_74762_e("hitCount");
            list.add(EnumChatFormatting.GOLD + "Active: " + hitCount + "/128 Palms");
        }
        list.add(EnumChatFormatting.GRAY + "Must hold item during execution.");
    }
}
