package pelvaro.Mathioks.Armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.Render.ModelAnkleWeights;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * Five-tier ankle weights worn in the legs slot:
 *   Tier 1 – Featherweight  : -10% move speed, +1 Taijutsu per 5 min of movement
 *   Tier 2 – Lightweight    : -20% move speed, +2 Taijutsu per 5 min of movement
 *   Tier 3 – Middleweight   : -30% move speed, +3 Taijutsu per 5 min of movement
 *   Tier 4 – Heavyweight    : -40% move speed, +4 Taijutsu per 5 min of movement
 *   Tier 5 – Superweight    : -50% move speed, +5 Taijutsu per 5 min of movement
 *
 * While worn, an attribute modifier reduces movement speed. The tooltip shows
 * the training progress stored in the stack's "moveTicks" NBT value.
 */
public class ArmorAnkleWeights extends ItemArmor {

    // ── Per-tier configuration ─────────────────────────────────────────────

    /** Movement-speed reduction factor per tier (0.10 = 10% slower). */
    public static final double[] SPEED_REDUCTIONS       = { 0.10, 0.20, 0.30, 0.40, 0.50 };

    /** Taijutsu proficiency granted each time MOVE_TICK_THRESHOLD is accumulated. */
    public static final int[]    TAIJUTSU_PER_THRESHOLD = { 1,    2,    3,    4,    5    };

    /**
     * Ticks of movement required for the Taijutsu reward.
     * 5 minutes = 5 * 60 seconds * 20 ticks/sec = 6000 ticks.
     */
    public static final long MOVE_TICK_THRESHOLD = 6000L;

    // ── Attribute modifier UUIDs (one per tier, never change!) ─────────────
    private static final UUID[] MOD_UUIDS = {
        UUID.fromString("a001cafe-beef-dead-c0de-000000000001"),
        UUID.fromString("a001cafe-beef-dead-c0de-000000000002"),
        UUID.fromString("a001cafe-beef-dead-c0de-000000000003"),
        UUID.fromString("a001cafe-beef-dead-c0de-000000000004"),
        UUID.fromString("a001cafe-beef-dead-c0de-000000000005")
    };

    // ── Tier metadata ──────────────────────────────────────────────────────
    private static final String[] TIER_COLORS = {
        EnumChatFormatting.GRAY.toString(),        // 1 – grey
        EnumChatFormatting.YELLOW.toString(),      // 2 – yellow
        EnumChatFormatting.GOLD.toString(),        // 3 – gold/orange
        EnumChatFormatting.RED.toString(),         // 4 – red
        EnumChatFormatting.DARK_PURPLE.toString()  // 5 – dark purple
    };

    private static final String[] TIER_NAMES = {
        "Featherweight",
        "Lightweight",
        "Middleweight",
        "Heavyweight",
        "Superweight"
    };

    private static final String[] TIER_LORE = {
        "The first step on the path of the Springtime of Youth.",
        "Lee took these off once, in quite the epic fashion.",
        "Genius is nothing. Effort is everything.",
        "Guy-sensei ran a thousand laps in these without breaking a sweat.",
        "Guy never took these off during the fight with Madara."
    };

    /**
     * The tier indexes every per-tier array as tier - 1, so any value outside 1..5 throws when a
     * name, texture modifier or tooltip is built.
     */
    private final int tier; // 1..5

    /**
     * Render index 1 and armor type 2 are passed for every tier, so all tiers occupy the legs
     * slot.
     */
    public ArmorAnkleWeights(ArmorMaterial mat, int tier) {
        // armorType 2 = legs
        super(mat, 1, 2);
        this.tier = tier;
    }

    public int    getTier()            { return tier; }
    public double getSpeedReduction()  { return SPEED_REDUCTIONS[tier - 1]; }

    // ── Attribute modifier (applied while worn) ────────────────────────────

    @Override
    public Multimap func_111205_h() {
        // A new map is built on every call, and each tier carries its own fixed UUID so the game
        // can match and remove the modifier when the weights come off.
        Multimap map = HashMultimap.create();
        // With operation 1 the amount is scaled by the base value. For example, at base speed 0.1
        // and tier 3, the result is 0.1 + 0.1 × -0.30 = 0.07.
        map.put(
            SharedMonsterAttributes.field_111263_d.func_111108_a(),
            new AttributeModifier(
                MOD_UUIDS[tier - 1],
                "Ankle Weight Speed Reduction",
                -SPEED_REDUCTIONS[tier - 1], // negative = slow down
                1                             // operation 1: adds amount * base
            )
        );
        return map;
    }

    // ── Armor texture (per-tier) ───────────────────────────────────────────

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
        // Place textures at: tm:textures/armor/ankle_weights/ankleweights_t1.png
        return "tm:textures/armor/ankle_weights/ankleweights_t" + tier + ".png";
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg) {
        field_77791_bV = reg.func_94245_a("tm:ankle_weights_t" + tier);
    }

    // ── Armor model ────────────────────────────────────────────────────────

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot) {
        // One shared model instance serves every wearer, so only the sneak, riding and child flags
        // are refreshed here.
        ModelAnkleWeights model = ModelAnkleWeights.INSTANCE;
        model.field_78117_n = entity.func_70093_af();
        model.field_78093_q = entity.func_70115_ae();
        model.field_78091_s = entity.func_70631_g_();
        return model;
    }

    // ── Display name and tooltip ───────────────────────────────────────────

    @Override
    public String func_77653_i(ItemStack stack) {
        // RESET stops the tier color from running on into text that follows the name.
        return TIER_COLORS[tier - 1] + "Ankle Weights [" + TIER_NAMES[tier - 1] + "]" + EnumChatFormatting.RESET;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // SPEED_REDUCTIONS holds fractions, so multiplying by 100 gives the shown percentage, e.g.
        // 0.40 → 40.
        int    pct  = (int) (SPEED_REDUCTIONS[tier - 1] * 100);
        int    tai  = TAIJUTSU_PER_THRESHOLD[tier - 1];
        // 300 seconds matches MOVE_TICK_THRESHOLD, since 6000 ticks ÷ 20 per second = 300. This
        // renders as "5 min" with no seconds part.
        long   thresholdSecs = 300L;
        String thresholdStr = thresholdSecs >= 60
            ? (thresholdSecs / 60) + " min" + (thresholdSecs % 60 > 0 ? " " + (thresholdSecs % 60) + "s" : "")
            : thresholdSecs + "s";

        list.add(EnumChatFormatting.DARK_GRAY + "Rock Lee's Training Weights — Tier " + tier);
        list.add(EnumChatFormatting.RED   + "  Movement speed  -" + pct + "%");
        list.add(EnumChatFormatting.GREEN + "  +" + tai + " Taijutsu per " + thresholdStr + " of movement");
        list.add(EnumChatFormatting.DARK_GRAY + "  " + TIER_LORE[tier - 1]);

        // Show charging progress if NBT carries tick accumulation data
        long moveTicks = (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("moveTicks"))
            ? stack.field_77990_d.func_74763_f("moveTicks")
            : 0L;
        // This uses integer division, so 3000 ticks shows 50% and 5999 shows 99%. A stack with no
        // tag or no moveTicks entry shows 0%, and a stored value past 6000 shows more than 100%.
        long pctDone = moveTicks * 100L / MOVE_TICK_THRESHOLD;
        list.add(EnumChatFormatting.GOLD + "  Progress: " + pctDone + "%");
    }
}
