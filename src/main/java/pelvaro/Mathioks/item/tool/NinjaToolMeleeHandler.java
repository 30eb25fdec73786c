package pelvaro.Mathioks.item.tool;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * Hybrid melee.
 * Intercepts {@link AttackEntityEvent} when the player is holding a
 * {@link NinjaToolItem} with melee enabled; if the target is a LIVING
 * ENTITY, cancels the vanilla attack and performs a swing of scaled
 * damage instead (if the player meets the Kenjutsu requirement).
 *
 * Non-living entities (boats, minecarts, item frames etc.) are NOT
 * canceled and keep the vanilla attack.
 */
public class NinjaToolMeleeHandler {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onAttack(AttackEntityEvent event) {
        EntityPlayer player = event.entityPlayer;
        // Damage is applied only on the server; client attack events return at once.
        if (player == null || player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_70694_bm();
        if (held == null || !(held.func_77973_b() instanceof NinjaToolItem)) return;

        NinjaToolItem tool = (NinjaToolItem) held.func_77973_b();
        if (!tool.hasMelee()) return;
        Entity targetEntity = event.target;
        // Only hijack LIVING-entity targets. Non-living targets keep the
        // vanilla attack path.
        if (!(targetEntity instanceof EntityLivingBase)) return;
        EntityLivingBase target = (EntityLivingBase) targetEntity;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        // The vanilla attack is canceled even when the Kenjutsu check
        // below fails.
        event.setCanceled(true);

        if (props.getKenjutsu() < tool.getKenjutsuRequirement()) {
            tool.sendMessage(player,
                "You need " + tool.getKenjutsuRequirement() + " Kenjutsu to swing this.");
            return;
        }

        float dmg = (float) tool.getMeleeDamage(props, held);
        // The knockback and sound happen only if the damage was actually applied, not when
        // immunity blocked it.
        boolean hit = target.func_70097_a(DamageSource.func_76365_a(player), dmg);
        if (hit) {
            double yawRad = Math.toRadians(player.field_70177_z);
            // Pushes the target along the player's facing: 0.4 horizontally and 0.1 upward.
            target.func_70024_g(-Math.sin(yawRad) * 0.4, 0.1, Math.cos(yawRad) * 0.4);
            player.field_70170_p.func_72956_a(target, "random.bowhit", 1.0F, 1.0F);
        }
    }
}
