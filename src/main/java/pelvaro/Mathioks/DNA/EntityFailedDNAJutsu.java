/*
 * Projectile thrown by the Failed DNA jutsu. It falls with a fixed gravity, leaves a particle
 * trail and expires after 80 ticks. On a server-side impact it damages the entity it struck, then
 * applies a comma-separated potion list to each living entity inside a sphere around the impact,
 * except the thrower. The DNA type decides the outcome: nature uses the list as parsed, kekkei
 * genkai doubles durations and amplifiers, and Otsutsuki kills everyone in range, then the
 * thrower, and announces the result. The displayed item id travels to clients through data watcher
 * slot 20. Damage, radius, type, item id and effect string are kept in NBT.
 */
package pelvaro.Mathioks.DNA;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityFailedDNAJutsu extends EntityThrowable {

    /**
     * Type codes passed in by the thrown item; NONE is what that item uses for an inventory item
     * that is not DNA, and it never reaches this entity through the item.
     */
    public static final int DNA_TYPE_NONE = - 1;
    public static final int DNA_TYPE_NATURE = 0;
    public static final int DNA_TYPE_KEKKEI_GENKAI = 1;
    public static final int DNA_TYPE_OTSUTSUKI = 2;

    /**
     * Damage dealt only to the entity struck directly; zero or below skips that hit.
     */
    private double damage;
    private double splashRadius;
    /**
     * Effect list in the form name:durationTicks:amplifier, comma separated, parsed again at each
     * impact.
     */
    private String debuffEffects;
    private int dnaType;
    /**
     * Local copy of the displayed item id, used when the watched id does not resolve to an item.
     */
    private int renderItemId;

    /**
     * World-only constructor: damage stays 0 and the other fields hold defaults until NBT reading
     * overwrites them.
     */
    public EntityFailedDNAJutsu(World world) {
        super(world);
        debuffEffects = FailedDNAJutsuDefaults.DEFAULT_EFFECTS;
        this.splashRadius = 3.0D;
        this.dnaType = DNA_TYPE_NATURE;
        this.renderItemId = Item.func_150891_b(AddedItems.UnidentifiedDNA);
    }

    public EntityFailedDNAJutsu(World world, EntityLivingBase thrower, double damage, double splashRadius, String debuffEffects, int dnaType, int renderItemId) {
        super(world, thrower);
        this.damage = damage;
        this.splashRadius = splashRadius;
        this.debuffEffects = debuffEffects;
        this.dnaType = dnaType;
        this.renderItemId = renderItemId;
        // Pushes the id into watcher slot 20 so clients render the DNA item that was consumed for
        // this throw.
        setRenderItemId(renderItemId);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(20, Item.func_150891_b(AddedItems.UnidentifiedDNA));
    }

    @Override
    public void func_70071_h_() {
        // Copies the current position into the previous-tick fields before the parent tick moves
        // the entity.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;

        super.func_70071_h_();

        // Six particles per tick are placed behind the projectile at position minus 2.5 times its
        // motion, each axis jittered by up to 0.1 either way; motion 0.4 on x puts them 1.0 block
        // back.
        float particleTrailOffset = 2.5F;
        for (int i = 0; i < 6; i++) {
            this.field_70170_p.func_72869_a("spell",
                    this.field_70165_t - this.field_70159_w * particleTrailOffset + this.field_70146_Z.nextDouble() * 0.2D - 0.1D,
                    this.field_70163_u - this.field_70181_x * particleTrailOffset + this.field_70146_Z.nextDouble() * 0.2D - 0.1D,
                    this.field_70161_v - this.field_70179_y * particleTrailOffset + this.field_70146_Z.nextDouble() * 0.2D - 0.1D,
                    0.0D, 0.0D, 0.0D);
        }

        // Lifetime cap: after 80 ticks the projectile is removed even if it never hit anything.
        if (this.field_70173_aa >= 80) {
            func_70106_y();
        }
    }

    /**
     * Downward velocity added each tick by the throwable's motion.
     */
    @Override
    protected float func_70185_h() {
        return 0.05F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition position) {
        // Only the server resolves the impact; on the client this method does nothing.
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        EntityLivingBase thrower = func_85052_h();
        // Parsed once per impact; the same list gives the splash color and, rescaled, the effects
        // for each target.
        List effects = parseEffects(this.debuffEffects);
        int splashColor = getPotionColor(effects);

        if (position.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase directTarget = (EntityLivingBase) position.field_72308_g;
            // The thrower cannot take direct-hit damage, and non-positive damage skips the call.
            if (directTarget != thrower && this.damage > 0.0D) {
                directTarget.func_70097_a(DamageSource.func_76356_a(this, thrower), (float) this.damage);
            }
        }

        // The box query is a cube; the squared-distance check below trims it to a sphere. With
        // radius 3, an entity 3.5 blocks away in a corner of the box is skipped because 12.25 > 9.
        AxisAlignedBB area = this.field_70121_D.func_72314_b(this.splashRadius, this.splashRadius, this.splashRadius);
        List entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, area);
        for (int i = 0; i < entities.size(); i++) {
            Object obj = entities.get(i);
            if (obj instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) obj;
                // The thrower is skipped here and handled separately for Otsutsuki below. The
                // directly struck entity is not skipped, so it also gets the splash effects when
                // it is within range.
                if (target == thrower || func_70068_e(target) > this.splashRadius * this.splashRadius) {
                    continue;
                }

                if (this.dnaType == DNA_TYPE_OTSUTSUKI) {
                    killTarget(target, thrower);
                } else if (thrower instanceof EntityPlayer) {
                    PotionEffectUtils.applyMultipleEffectsWithPlayerCause((EntityPlayer) thrower, target,
                            createScaledEffects(effects));
                } else {
                    applyEffectsDirectly(target, createScaledEffects(effects));
                }
            }
        }

        // Otsutsuki DNA also kills its own thrower, then reports how many entities from the box
        // query ended up dead.
        if (this.dnaType == DNA_TYPE_OTSUTSUKI && thrower != null) {
            killTarget(thrower, thrower);
            announceOtsutsukiOutcome(thrower, entities);
        }

        // Impact visuals and sound: a world effect at the rounded impact point carrying the
        // averaged color, 24 particles scattered around it, then a glass sound pitched between 0.9
        // and 1.1.
        this.field_70170_p.func_72926_e(2002, (int) Math.round(this.field_70165_t), (int) Math.round(this.field_70163_u), (int) Math.round(this.field_70161_v), splashColor);
        for (int i = 0; i < 24; i++) {
            this.field_70170_p.func_72869_a("spell",
                    this.field_70165_t + this.field_70146_Z.nextGaussian() * 0.2D,
                    this.field_70163_u + 0.1D + this.field_70146_Z.nextGaussian() * 0.2D,
                    this.field_70161_v + this.field_70146_Z.nextGaussian() * 0.2D,
                    0.0D, 0.05D, 0.0D);
        }

        this.field_70170_p.func_72956_a(this, "random.glass", 0.8F, 0.9F + this.field_70146_Z.nextFloat() * 0.2F);
        // Removed after its one impact.
        func_70106_y();
    }

    /**
     * Used when the thrower is not a player; each effect is added straight to the target.
     */
    private void applyEffectsDirectly(EntityLivingBase target, List effects) {
        for (int i = 0; i < effects.size(); i++) {
            target.func_70690_d((PotionEffect) effects.get(i));
        }
    }

    /**
     * Builds new effects from the parsed ones. Kekkei genkai doubles both values, so
     * weakness:200:1 becomes 400 ticks at amplifier 2; the other types copy the values unchanged.
     */
    private List createScaledEffects(List effects) {
        List scaledEffects = new ArrayList();
        for (int i = 0; i < effects.size(); i++) {
            PotionEffect effect = (PotionEffect) effects.get(i);
            int duration = effect.func_76459_b();
            int amplifier = effect.func_76458_c();

            if (this.dnaType == DNA_TYPE_KEKKEI_GENKAI) {
                duration *= 2;
                amplifier *= 2;
            }

            scaledEffects.add(new PotionEffect(effect.func_76456_a(), duration, amplifier));
        }
        return scaledEffects;
    }

    /**
     * Null and already-dead targets are skipped. The huge void damage kills most targets; zero
     * health and an explicit death call then force death only on targets that survived it.
     */
    private void killTarget(EntityLivingBase target, EntityLivingBase thrower) {
        if (target == null || target.field_70128_L) {
            return;
        }

        target.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
        if (target.func_110143_aJ() <= 0.0F) {
            return;
        }
        target.func_70606_j(0.0F);
        target.func_70645_a(DamageSource.field_76380_i);
    }

    /**
     * Counts entities from the box result, other than the thrower, whose dead flag is set. A
     * non-player thrower is named "The thrower" in the message.
     */
    private void announceOtsutsukiOutcome(EntityLivingBase thrower, List entities) {
        String throwerName = thrower instanceof EntityPlayer ? ((EntityPlayer) thrower).getDisplayName() : "The thrower";
        int victimCount = 0;
        for (int i = 0; i < entities.size(); i++) {
            Object obj = entities.get(i);
            if (obj instanceof EntityLivingBase && obj != thrower && ((EntityLivingBase) obj).field_70128_L) {
                victimCount++;
            }
        }

        String message = EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Unstable Otsutsuki DNA detonated: " + throwerName + " died" +
                (victimCount > 0 ? " and took " + victimCount + " target(s) with them!" : "!");
        broadcastToWorld(message);
    }

    /**
     * Sends the message to each player in this entity's world.
     */
    private void broadcastToWorld(String message) {
        for (Object playerObj : this.field_70170_p.field_73010_i) {
            if (playerObj instanceof EntityPlayer) {
                ((EntityPlayer) playerObj).func_146105_b(new ChatComponentText(message));
            }
        }
    }

    /**
     * Reads the id from watcher slot 20 so clients see the server's value. If that id maps to no
     * item, the locally stored id is tried instead, and the result can still be null.
     */
    public Item getRenderItem() {
        int watchedId = this.field_70180_af.func_75679_c(20);
        Item item = Item.func_150899_d(watchedId);
        if (item == null) {
            item = Item.func_150899_d(this.renderItemId);
        }
        return item;
    }

    private void setRenderItemId(int renderItemId) {
        this.renderItemId = renderItemId;
        // Without a watcher only the field is updated.
        if (this.field_70180_af != null) {
            this.field_70180_af.func_75692_b(20, renderItemId);
        }
    }

    /**
     * Averages the red, green and blue channels of the effects' potion colors; a null or empty
     * list returns a fixed fallback color.
     */
    private int getPotionColor(List effects) {
        if (effects == null || effects.isEmpty()) {
            return 0x8359A3;
        }

        int red = 0;
        int green = 0;
        int blue = 0;

        for (int i = 0; i < effects.size(); i++) {
            PotionEffect effect = (PotionEffect) effects.get(i);
            Potion potion = Potion.field_76425_a[effect.func_76456_a()];
            if (potion == null) {
                continue;
            }
            int color = potion.func_76401_j();
            red += (color >> 16) & 0xFF;
            green += (color >> 8) & 0xFF;
            blue += color & 0xFF;
        }

        // The divisor is the full list size, including entries whose potion slot is null. Colors
        // 0xFF0000 and 0x0000FF give sums 255, 0, 255, which halve to 127 each, so 0x7F007F.
        int count = effects.size();
        red /= count;
        green /= count;
        blue /= count;
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * Turns name:duration:amplifier entries into PotionEffects. Blank entries, entries with fewer
     * than three parts and unknown potions are skipped, and extra parts are ignored. A bad number
     * falls back to 100 ticks or amplifier 0, so "weakness:abc:1" gives 100 ticks at amplifier 1.
     * Null or blank input gives an empty list.
     */
    private List parseEffects(String effectConfig) {
        List result = new ArrayList();
        if (effectConfig == null || effectConfig.trim().isEmpty()) {
            return result;
        }

        String[] effectEntries = effectConfig.split(",");
        for (int i = 0; i < effectEntries.length; i++) {
            String effectEntry = effectEntries[i].trim();
            if (effectEntry.isEmpty()) {
                continue;
            }

            String[] parts = effectEntry.split(":");
            if (parts.length < 3) {
                continue;
            }

            Potion potion = resolvePotion(parts[0].trim());
            if (potion == null) {
                continue;
            }

            int duration = parseInt(parts[1].trim(), 100);
            int amplifier = parseInt(parts[2].trim(), 0);
            result.add(new PotionEffect(potion.field_76415_H, duration, amplifier));
        }

        return result;
    }

    private int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /**
     * Tries the key as an array index first; an in-range index returns that slot as is, even when
     * it is null, and the caller then skips it. Otherwise registered names are compared after
     * normalizing, and four aliases are checked last.
     */
    private Potion resolvePotion(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }

        try {
            int potionId = Integer.parseInt(key);
            if (potionId >= 0 && potionId < Potion.field_76425_a.length) {
                return Potion.field_76425_a[potionId];
            }
        } catch (NumberFormatException ignored) {
        }

        String normalizedKey = normalizePotionKey(key);
        for (int i = 0; i < Potion.field_76425_a.length; i++) {
            Potion potion = Potion.field_76425_a[i];
            if (potion == null) {
                continue;
            }

            String potionName = normalizePotionKey(potion.func_76393_a());
            if (normalizedKey.equals(potionName)) {
                return potion;
            }
        }

        // Aliases are consulted only when no registered name matched.
        if ("slowness".equals(normalizedKey) || "slow".equals(normalizedKey)) {
            return Potion.field_76421_d;
        }
        if ("weakness".equals(normalizedKey)) {
            return Potion.field_76437_t;
        }
        if ("nausea".equals(normalizedKey)) {
            return Potion.field_76431_k;
        }
        if ("fatigue".equals(normalizedKey) || "miningfatigue".equals(normalizedKey)) {
            return Potion.field_76419_f;
        }

        return null;
    }

    /**
     * Lower-cases first, then strips "potion.", underscores and spaces, so "Potion.Move_Slowdown"
     * becomes "moveslowdown".
     */
    private String normalizePotionKey(String key) {
        String normalized = key.toLowerCase();
        normalized = normalized.replace("potion.", "");
        normalized = normalized.replace("_", "");
        normalized = normalized.replace(" ", "");
        return normalized;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74780_a("FailedDnaDamage", this.damage);
        compound.func_74780_a("FailedDnaRadius", this.splashRadius);
        compound.func_74768_a("FailedDnaType", this.dnaType);
        compound.func_74768_a("FailedDnaRenderItemId", this.renderItemId);
        if (this.debuffEffects != null) {
            compound.func_74778_a("FailedDnaEffects", this.debuffEffects);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.damage = compound.func_74769_h("FailedDnaDamage");
        this.splashRadius = compound.func_74769_h("FailedDnaRadius");
        this.dnaType = compound.func_74762_e("FailedDnaType");
        this.renderItemId = compound.func_74762_e("FailedDnaRenderItemId");
        // Pushes the restored id back into the watcher so clients render the right item.
        setRenderItemId(this.renderItemId);
        this.debuffEffects = compound.func_74779_i("FailedDnaEffects");
        // An absent or empty effect string falls back to the defaults.
        if (this.debuffEffects == null || this.debuffEffects.isEmpty()) {
            this.debuffEffects = FailedDNAJutsuDefaults.DEFAULT_EFFECTS;
        }
    }

    /**
     * Holds the fallback effect list, the same text the throwing item uses as its config default.
     */
    private static class FailedDNAJutsuDefaults {
        private static final String DEFAULT_EFFECTS = "weakness:200:1,moveslowdown:160:1,confusion:100:0";
    }
}
