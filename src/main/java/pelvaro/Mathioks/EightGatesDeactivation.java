package pelvaro.Mathioks;

import cpw.mods.fml.relauncher.Side;

import java.util.Random;

import pelvaro.Mathioks.packets.DisableEightGatesMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;

/**
 * Handles Eight Gates deactivation with escalating harsh consequences
 * Higher gates = greater risk = more severe punishment
 */
public class EightGatesDeactivation {

    private static final Random random = new Random();

    /**
     * Main method to handle Eight Gates deactivation
     * @param player The player deactivating the gates
     * @param props The player's extended properties
     * @param gateLevel The current gate level being deactivated
     * @param isVoluntary Whether this was voluntary (true) or forced (false)
     */
    public static void deactivateEightGates(EntityPlayer player, ExtendedPlayer props, int gateLevel, boolean isVoluntary) {

        // Does nothing for stage 0 or below, or for a dead player. This also stops a second pass
        // after the eighth gate has killed them.
        if (gateLevel <= 0 || player.func_110143_aJ() <= 0.0F || player.field_70128_L) {
            return;
        }

        // On the client this only resets the local stage and asks the server to deactivate. All
        // consequences are applied server-side.
        if (player.field_70170_p.field_72995_K) {
            props.setEightGatesStage(0);
            PacketDispatcher.sendToServer(new DisableEightGatesMessage(isVoluntary));
            return;
        }

        props.setEightGatesStage(0, Side.SERVER);

        // Apply harsh consequences based on gate level
        switch(gateLevel) {
            // Levels above 8 get no consequences, but the stage is still reset and the message
            // says "Unknown Gate".
            case 1:
                applyFirstGateConsequences(player, isVoluntary);
                break;
            case 2:
                applySecondGateConsequences(player, isVoluntary);
                break;
            case 3:
                applyThirdGateConsequences(player, isVoluntary);
                break;
            case 4:
                applyFourthGateConsequences(player, isVoluntary);
                break;
            case 5:
                applyFifthGateConsequences(player, isVoluntary);
                break;
            case 6:
                applySixthGateConsequences(player, isVoluntary);
                break;
            case 7:
                applySeventhGateConsequences(player, isVoluntary);
                break;
            case 8:
                applyEighthGateConsequences(player, isVoluntary);
                break;
        }

        // Notification message
        String deactivationType = isVoluntary ? "closed" : "forcibly closed";
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +
                "Eight Gates: " + getGateName(gateLevel) + " " + deactivationType + "!"));

        System.out.println("Eight Gates deactivated for " + player.func_70005_c_() +
                " - Gate Level: " + gateLevel + " (" + getGateName(gateLevel) + "), Voluntary: " + isVoluntary);
    }

    /**
     * First Gate (Gate of Opening) - Mild fatigue
     */
    private static void applyFirstGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Light exhaustion
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 0)); // weakness, 10 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 0)); // slowness, 5 seconds

        // If forced, add minor shock
        if (!isVoluntary) {
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 60, 0)); // nausea
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW +
                "You feel slightly drained from using the First Gate."));
    }

    /**
     * Second Gate (Gate of Healing) - Moderate fatigue and minor health loss
     */
    private static void applySecondGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Moderate exhaustion
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 400, 0)); // weakness, 20 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 300, 1)); // slowness, 15 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 200, 0)); // mining fatigue, 10 seconds

        // Health drain
        float currentHealth = player.func_110143_aJ();
        // Health never drops below 1 here, so deactivating gates 2 to 6 can't kill by itself. The
        // same rule applies at 4, 6, 8 and 12.
        player.func_70606_j(Math.max(1.0F, currentHealth - 2.0F)); // ~1 heart damage

        // If forced, add stronger effects
        if (!isVoluntary) {
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 100, 0)); // nausea
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 200, 1)); // hunger
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW +
                "Your body aches from the strain of the Second Gate."));
    }

    /**
     * Third Gate (Gate of Life) - Significant fatigue and body weakness
     */
    private static void applyThirdGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Significant exhaustion
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 600, 1)); // weakness, 30 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 500, 1)); // slowness, 25 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 400, 1)); // mining fatigue, 20 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0)); // blindness

        // Muscle soreness
        float currentHealth = player.func_110143_aJ();
        player.func_70606_j(Math.max(1.0F, currentHealth - 4.0F)); // ~2 heart damage

        // Forced deactivation is more damaging
        if (!isVoluntary) {
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 1)); // nausea
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 400, 2)); // hunger
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD +
                "Your muscles scream in protest as the Third Gate closes!"));
    }

    /**
     * Fourth Gate (Gate of Pain) - Severe fatigue and minor body damage
     */
    private static void applyFourthGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Severe exhaustion
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 800, 2)); // weakness, 40 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 700, 2)); // slowness, 35 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 600, 2)); // mining fatigue, 30 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 200, 0)); // blindness
        player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 300, 1)); // nausea

        // Internal damage (minor health reduction)
        float currentHealth = player.func_110143_aJ();
        player.func_70606_j(Math.max(1.0F, currentHealth - 6.0F)); // 3 heart damage

        // Extra effects for forced deactivation
        if (!isVoluntary) {
            player.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 100, 0)); // wither
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 600, 3)); // hunger
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +
                "Intense pain courses through your body as the Fourth Gate snaps shut!"));
    }

    /**
     * Fifth Gate (Gate of Limit) - Near-death level consequences
     */
    private static void applyFifthGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Near-crippling exhaustion
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 1000, 3)); // weakness, 50 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 900, 3)); // slowness, 45 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 800, 3)); // mining fatigue, 40 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 400, 0)); // blindness
        player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 500, 2)); // nausea
        player.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 200, 1)); // wither

        // Significant internal damage
        float currentHealth = player.func_110143_aJ();
        player.func_70606_j(Math.max(1.0F, currentHealth - 8.0F)); // 4 heart damage

        // Severe effects for forced deactivation
        if (!isVoluntary) {
            player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 300, 1)); // poison
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 800, 4)); // hunger
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED +
                "Your body convulses as the Fifth Gate's power abandons you!"));
    }

    /**
     * Sixth Gate (Gate of View) - Critical system failure
     */
    private static void applySixthGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Nearly complete incapacitation
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 1200, 4)); // weakness, 1 minute
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 1100, 4)); // slowness, 55 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 1000, 4)); // mining fatigue, 50 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 600, 0)); // blindness
        player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 700, 3)); // nausea
        player.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 400, 2)); // wither
        player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 500, 2)); // poison

        // Major system damage
        float currentHealth = player.func_110143_aJ();
        player.func_70606_j(Math.max(1.0F, currentHealth - 12.0F)); // 6 heart damage

        // Critical effects for forced deactivation
        if (!isVoluntary) {
            // Slowness at amplifier 10 is applied after the earlier slowness of this gate. Which
            // one stays active follows how adding merges two effects of the same kind.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 200, 10)); // slowness
            // Amplifier 250 is kept as it stands. The comment marks it as an overflowing value
            // that gives a jump effect.
            player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 200, 250)); // jump effect with overflowing amplifier
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED +
                "Your vision blurs as your body begins to shut down from the Sixth Gate's toll!"));
    }

    /**
     * Seventh Gate (Gate of Wonder) - Extreme survival issues
     */
    private static void applySeventhGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Severe incapacitation
        player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 1500, 5)); // weakness, 1.25 minutes
        player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 1400, 5)); // slowness, 70 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 1300, 5)); // mining fatigue, 65 seconds
        player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 800, 0)); // blindness
        player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 900, 4)); // nausea
        player.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 600, 3)); // wither
        player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 700, 3)); // poison

        // Near-death state
        player.func_70606_j(1.0F); // Barely half a heart

        // Chance of unconsciousness (stun effect)
        if (random.nextInt(100) < (isVoluntary ? 30 : 60)) {
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 400, 15)); // Nearly unable to move
            player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 400, 0)); // blindness
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 400, 5)); // nausea
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE +
                    "You briefly lose consciousness from the overwhelming strain!"));
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE +
                "Your body teeters on the brink of collapse as the Seventh Gate's power fades!"));
    }

    /**
     * Eighth Gate (Gate of Death) - Potentially fatal consequences
     */
    private static void applyEighthGateConsequences(EntityPlayer player, boolean isVoluntary) {
        // Example: a forced close dies when the roll is 0 to 94, so 95 of 100 outcomes are fatal.
        int deathChance = isVoluntary ? 75 : 95;

        if (random.nextInt(100) < deathChance) {
            // Player dies - kill them by setting health to 0 and using proper death damage
            player.func_70674_bp(); // Clear active potion effects
            player.func_70606_j(0.0F);
            // Health is set to 0 first, then the generic damage source triggers death handling.
            player.func_70645_a(DamageSource.field_76376_m);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "" +
                    EnumChatFormatting.BOLD + "The Gate of Death claims its price... your life force has been completely drained."));
            System.out.println("Player " + player.func_70005_c_() + " died from Eighth Gate consequences (Death chance: " + deathChance + "%)");
        } else {
            // Player survives but with extreme consequences
            player.func_70606_j(1.0F); // Leave at 1 health so they don't die

            // Apply additional severe effects to ensure they reconsider
            player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 2400, 10)); // 2 minutes severe weakness
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 2400, 10)); // 2 minutes slowness
            player.func_70690_d(new PotionEffect(Potion.field_76419_f.field_76415_H, 2400, 10)); // 2 minutes mining fatigue
            player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 1200, 0)); // 1 minute blindness
            player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 1500, 10)); // nausea
            player.func_70690_d(new PotionEffect(Potion.field_76438_s.field_76415_H, 2000, 10)); // hunger

            // Stronger slowness added after the 2400-tick slowness above; they merge under the
            // rules for adding an effect of the same kind.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 800, 20)); // slowness
            player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 800, 250)); // jump effect with overflowing amplifier

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "" +
                    EnumChatFormatting.BOLD + "You barely survive the Gate of Death's toll, but your body is completely broken!"));
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You have cheated death... this time."));

            System.out.println("Player " + player.func_70005_c_() + " survived Eighth Gate consequences with extreme debuffs (Death chance was: " + deathChance + "%)");
        }
    }

    /**
     * Get the name of a gate by its level
     */
    private static String getGateName(int gateLevel) {
        switch(gateLevel) {
            case 1: return "Gate of Opening";
            case 2: return "Gate of Healing";
            case 3: return "Gate of Life";
            case 4: return "Gate of Pain";
            case 5: return "Gate of Limit";
            case 6: return "Gate of View";
            case 7: return "Gate of Wonder";
            case 8: return "Gate of Death";
            default: return "Unknown Gate";
        }
    }

    /**
     * Voluntary deactivation (player chooses to close gates)
     */
    public static void voluntaryDeactivation(EntityPlayer player, ExtendedPlayer props) {
        // A stage of 0 means no gate is open, so nothing happens.
        int currentGate = props.getEightGatesStage();
        if (currentGate > 0) {
            deactivateEightGates(player, props, currentGate, true);
        }
    }

    /**
     * Forced deactivation
     */
    public static void forcedDeactivation(EntityPlayer player, ExtendedPlayer props) {
        // Same as the voluntary path, but every consequence uses its harsher forced branch.
        int currentGate = props.getEightGatesStage();
        if (currentGate > 0) {
            deactivateEightGates(player, props, currentGate, false);
        }
    }
}
