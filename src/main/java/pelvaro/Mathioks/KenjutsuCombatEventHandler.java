/*
 * Server-side hooks for sword combos and sword blocking, driven by Forge's LivingHurtEvent and
 * LivingDeathEvent. On one hurt event, onSwordDamage runs at HIGHEST priority and may raise the
 * amount with a combo bonus. onSwordBlocking runs at LOWEST priority, so its reduction applies to
 * the boosted amount. Combo step, combo timer, blocking flag and guard-break timer live in
 * ExtendedPlayer, and a player's death clears them.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.Config.KenjutsuConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class KenjutsuCombatEventHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onSwordDamage(LivingHurtEvent event) {
        if (!(event.source.func_76346_g() instanceof EntityPlayer)) return;
        if (!(event.entityLiving instanceof EntityLivingBase)) return;

        final EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();
        // The handler goes on only while field_72995_K is false, which matches the Side.SERVER
        // passed to every setter below.
        if (attacker.field_70170_p.field_72995_K) return;
        // Only hits with the "player" damage type, made holding an item that
        // KenjutsuCombatManager.isComboTrigger accepts, advance the combo.
        if (!"player".equals(event.source.field_76373_n)) return;

        final ItemStack held = attacker.func_70694_bm();
        if (!KenjutsuCombatManager.isComboTrigger(held)) return;

        final ExtendedPlayer props = ExtendedPlayer.get(attacker);
        if (props == null) return;

        // An expired timer restarts counting from zero. A cap of -1 means no cap. With cap 3 and 3
        // stored hits, the next step is 3 again; with no cap it would be 4.
        final int storedHits = props.getSwordComboTimer() > 0 ? props.getSwordComboStep() : 0;
        final int comboCap = KenjutsuConfig.getComboHitCap();
        final int nextStep = comboCap == -1 ? storedHits + 1 : Math.min(comboCap, storedHits + 1);
        final double comboBonus = KenjutsuConfig.getComboBonusDamageForHits(props, nextStep);
        if (comboBonus > 0.0D) {
            event.ammount += (float) comboBonus;
        }

        props.setSwordComboStep(nextStep, Side.SERVER);
        // Each counted hit refreshes the timeout, so the combo lasts as long as hits keep landing
        // within KenjutsuConfig.comboTimeoutTicks.
        props.setSwordComboTimer(KenjutsuConfig.comboTimeoutTicks, Side.SERVER);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSwordBlocking(LivingHurtEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer)) return;

        final EntityPlayer defender = (EntityPlayer) event.entityLiving;
        if (defender.field_70170_p.field_72995_K) return;

        final ExtendedPlayer props = ExtendedPlayer.get(defender);
        if (props == null || !props.isSwordBlocking()) return;
        if (event.ammount <= 0.0F) return;

        final Entity attackerEntity = event.source.func_76346_g();
        if (!(attackerEntity instanceof EntityLivingBase)) return;
        // Damage typed "kenjutsuAbility" skips the guard entirely: it is neither reduced nor
        // charged to the guard.
        if ("kenjutsuAbility".equals(event.source.field_76373_n)) return;

        // While the guard-break timer runs, or when canSwordBlock refuses, blocking ends and this
        // hit lands at its full amount.
        if (props.getSwordGuardBreakTimer() > 0) {
            KenjutsuCombatManager.stopSwordBlocking(defender, props);
            return;
        }

        if (!KenjutsuCombatManager.canSwordBlock(defender, props)) {
            KenjutsuCombatManager.stopSwordBlocking(defender, props);
            return;
        }

        final boolean isPvP = attackerEntity instanceof EntityPlayer;
        // The guard is charged the amount before reduction. Hits from players pass isPvP as true,
        // so PvP can use different guard and reduction values.
        final double guardDamage = event.ammount;
        KenjutsuCombatManager.applyGuardDamage(defender, props, guardDamage, isPvP);

        final double reduction = KenjutsuConfig.getBlockingDamageReduction(isPvP);
        // For example, 10 damage with reduction 0.4 leaves 6. The max turns a reduction above 1
        // into zero damage instead of a negative amount.
        event.ammount = (float) Math.max(0.0D, event.ammount * (1.0D - reduction));
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        final Entity entity = event.entity;
        if (!(entity instanceof EntityPlayer)) return;

        final EntityPlayer player = (EntityPlayer) entity;
        if (player.field_70170_p.field_72995_K) return;

        final ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props != null) {
            // Clears combo, blocking and guard-break state, so nothing carries over past the
            // death.
            props.resetSwordCombo(Side.SERVER);
            props.setSwordBlocking(false, Side.SERVER);
            props.setSwordGuardBreakTimer(0, Side.SERVER);
        }
    }
}
