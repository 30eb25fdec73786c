/*
 * Adds extra taijutsu damage when a player attacks with an empty hand or with one of the listed
 * taijutsu items. The constructor registers the instance on the Forge event bus, so each instance
 * built adds its own separate bonus hit. Damage is computed from TaijutsuConfig and the player's
 * ExtendedPlayer values, then dealt as its own hit before the normal attack.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.Taijutsu.DaytimeTigerItem;
import pelvaro.Mathioks.Taijutsu.LeafDragonGodItem;
import pelvaro.Mathioks.Taijutsu.LeafHurricane;
import pelvaro.Mathioks.Taijutsu.LeafWhirlwind;
import pelvaro.Mathioks.Taijutsu.NightGuy;
import pelvaro.Mathioks.Taijutsu.NightPhoenix;
import pelvaro.Mathioks.Taijutsu.StrongFist;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class TaijutsuScalingEventHandler {

    public TaijutsuScalingEventHandler() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {

        if (!(event.entity instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.entity;
        ItemStack heldItem = player.func_70694_bm();

        double taijutsuScaling = TaijutsuConfig.taijutsuScaling;

        // An empty hand counts the same as a passive taijutsu item, and any other held item gets
        // no bonus.
        if (heldItem == null || isPassiveTaijutsuItem(heldItem.func_77973_b())) {

            ExtendedPlayer props = ExtendedPlayer.get(player);

            if (props == null) return;

            // Drunken Fist: double damage while confused
            double drunkenFistMultiplier = 1.0;
            if (props.getDrunkenFist() && player.func_82165_m(Potion.field_76431_k.field_76415_H)) {
                drunkenFistMultiplier = 2.0;
            }

            // For example, a base of 2, a scaling of 0.5 and a taijutsu of 10 give 2 + 0.5 * 10 =
            // 7. Drunken Fist doubles this to 14, and the mode multiplier and the stance bonus
            // then multiply it further.
            double baseTaijutsuDamage = (TaijutsuConfig.taijutsuBaseDamage + taijutsuScaling * props.getTaijutsu()) * drunkenFistMultiplier;
            double modeMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
            double finalDamage = baseTaijutsuDamage * modeMultiplier;

            // Combat Stance bonus
            if (props.inCombatStance()) {
                finalDamage *= (1.0 + TaijutsuConfig.combatStanceDamageBonus);
            }

            // Damage is dealt only when field_72995_K of the world is false, although the value is
            // computed on either side.
            if (!player.field_70170_p.field_72995_K) {
                event.target.func_70097_a(DamageSource.func_76365_a(player), (float) finalDamage);
                // Clear the hurt cooldown so the normal attack that follows is not absorbed.
                event.target.field_70172_ad = 0;
            }
        }
    }

    // Taijutsu items that still receive the passive scaling like bare-fist hits
    private static boolean isPassiveTaijutsuItem(Item item) {
        return item instanceof StrongFist
            || item instanceof DaytimeTigerItem
            || item instanceof LeafDragonGodItem
            || item instanceof LeafHurricane
            || item instanceof LeafWhirlwind
            || item instanceof NightGuy
            || item instanceof NightPhoenix;
    }

}
