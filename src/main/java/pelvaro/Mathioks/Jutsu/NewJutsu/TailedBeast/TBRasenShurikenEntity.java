/*
 * A thrown, gravity-free projectile whose particles and hit effect depend on a tailed beast id,
 * normally 1 to 9. The id is held in data watcher slot 11 so client and server agree, and it is
 * saved to NBT along with the damage. Each tick the projectile pulses its size, spawns trail
 * particles on the client, speeds up when the id is 5, and dies at 700 ticks. Hitting a living
 * entity deals the stored damage, applies an id-specific effect and starts a 30-tick rising
 * countdown that ends in an explosion. Hitting anything else explodes at once.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class TBRasenShurikenEntity extends EntityThrowable {

    /**
     * Explosion strength used both on a non-living hit and at the end of the countdown.
     */
    private final int explosionRadius = 6;
    /**
     * Set once a living entity is hit; it switches the tick update from flight to the rising
     * countdown.
     */
    private boolean SetTimer = false;

    private int Timer = 0;
    public int Rotate = 0;

    EntityLivingBase hit;

    private double damage;

    private static final int DW_TAILED_BEAST = 11;

    public TBRasenShurikenEntity(World world) {
        super(world);
        // Only this constructor sets the size here; the tick update resizes every tick anyway.
        this.func_70105_a(0.3125F, 0.3125F);
    }

    public TBRasenShurikenEntity(World world, EntityLivingBase entity, double damage, int tailedBeastId) {
        super(world, entity);
        this.damage = damage;
        this.setTailedBeastId(tailedBeastId);
    }


    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Slot 10 holds the invulnerable flag as a byte, 0 or 1.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
        // The default id 1 is what the getter returns until setTailedBeastId runs or NBT supplies
        // a value.
        this.field_70180_af.func_75682_a(DW_TAILED_BEAST, Integer.valueOf(1));
    }

    public int getTailedBeastId() {
        return this.field_70180_af.func_75679_c(DW_TAILED_BEAST);
    }

    public void setTailedBeastId(int id) {
        this.field_70180_af.func_75692_b(DW_TAILED_BEAST, Integer.valueOf(id));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("TailedBeastId", getTailedBeastId());
        tag.func_74780_a("RSDamage", damage);

    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Keys are read only when present, so a tag without them keeps id 1 and damage 0.
        if (tag.func_74764_b("TailedBeastId")) {
            setTailedBeastId(tag.func_74762_e("TailedBeastId"));
        }
        if (tag.func_74764_b("RSDamage")) {
            damage = tag.func_74769_h("RSDamage");
        }
    }

    @Override
    protected float func_70185_h() {
        // Zero gravity makes the projectile fly straight at its launch velocity.
        return 0f;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Lifetime cap: at 700 ticks, 35 seconds at 20 ticks per second, the entity is marked dead
        // whether or not it hit anything.
        if (this.field_70173_aa >= 700) {
            this.func_70106_y();
        }

        Rotate++;
        // The size oscillates between 0.8 and 1.0 with a period of about 18 ticks (2π / 0.35). At
        // tick 0 it is 0.9.
        float pulse = (float) (0.9 + 0.1 * Math.sin(field_70173_aa * 0.35));
        this.func_70105_a(pulse, pulse);

        // FIAMMA DI COMBATTIMENTO
        if (field_70170_p.field_72995_K) {
            for (int i = 0; i < 3; i++) {
                // Three crit particles trail behind, at 0, 0.2 and 0.4 of one tick's motion back
                // from the entity.
                field_70170_p.func_72869_a("crit", field_70165_t - field_70159_w * i * 0.2, field_70163_u - field_70181_x * i * 0.2, field_70161_v - field_70179_y * i * 0.2, 0, 0, 0);
            }
        }

        // VENTO CURVO SPIRALE
        if (field_70170_p.field_72995_K) {
            double radius = 0.6;
            // The angle advances 0.4 radians per tick, so one cloud particle circles the entity at
            // radius 0.6 in the horizontal plane.
            double angle = field_70173_aa * 0.4;
            field_70170_p.func_72869_a("cloud", field_70165_t + Math.cos(angle) * radius, field_70163_u, field_70161_v + Math.sin(angle) * radius, 0, 0, 0);
        }

        // AZIONI SPECIFICHE PER BEAST
        if (getTailedBeastId() == 5 && !SetTimer) {
            // Id 5 grows by 5% per tick until a hit starts the countdown. A motion of 1.0 passes
            // the 2.5 cap on the 19th tick (1.05^19 ≈ 2.53), after which the clamp holds it at 2.5
            // per axis.
            field_70159_w *= 1.05;
            field_70181_x *= 1.05;
            field_70179_y *= 1.05;

            double max = 2.5;
            field_70159_w = Math.max(Math.min(field_70159_w, max), -max);
            field_70181_x = Math.max(Math.min(field_70181_x, max), -max);
            field_70179_y = Math.max(Math.min(field_70179_y, max), -max);
        }

        if (getTailedBeastId() == 5 && field_70173_aa % 12 == 0) {
            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.fizz", 0.7F, 1.8F);
        }

        // BEAST EFFECTS
        if (field_70170_p.field_72995_K) {
            switch (getTailedBeastId()) {
                case 1: field_70170_p.func_72869_a("smoke", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
                case 2: field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
                case 3: field_70170_p.func_72869_a("bubble", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
                case 4: field_70170_p.func_72869_a("lava", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
                case 5: field_70170_p.func_72869_a("cloud", field_70165_t, field_70163_u, field_70161_v, 0, 0.02, 0); break;
                case 6: field_70170_p.func_72869_a("slime", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
                case 7: field_70170_p.func_72869_a("happyVillager", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
                case 8: field_70170_p.func_72869_a("portal", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
                case 9: field_70170_p.func_72869_a("reddust", field_70165_t, field_70163_u, field_70161_v, 0, 0.01, 0); break;
            }
        }

        // Countdown after a living hit. Vertical motion is reset to 0.5 every tick, so the 1.0 and
        // 1.3 boosts last only on ticks 10 and 20. At tick 30 it explodes with the thrower as
        // source and both flags false, then dies.
        if (SetTimer) {
            this.field_70181_x = 0.5;
            Timer++;
            if (Timer == 10) this.field_70181_x = 1.0;
            if (Timer == 20) this.field_70181_x = 1.3;
            if (Timer >= 30) {
                this.field_70170_p.func_72885_a(this.func_85052_h(), field_70165_t, field_70163_u, field_70161_v, explosionRadius, false, false);
                this.func_70106_y();
            }
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Impact handling runs only on the server.
        if (field_70170_p.field_72995_K) return;

        switch (getTailedBeastId()) {
            case 1: field_70170_p.func_72869_a("explode", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
            case 2: field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0, 0.2, 0); break;
            case 3: field_70170_p.func_72869_a("splash", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
            case 4: field_70170_p.func_72869_a("lava", field_70165_t, field_70163_u, field_70161_v, 0, 0.1, 0); break;
            case 5: field_70170_p.func_72869_a("cloud", field_70165_t, field_70163_u, field_70161_v, 0, 0.3, 0); break;
            case 6: field_70170_p.func_72869_a("slime", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
            case 7: field_70170_p.func_72869_a("happyVillager", field_70165_t, field_70163_u, field_70161_v, 0, 0.2, 0); break;
            case 8: field_70170_p.func_72869_a("portal", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0); break;
            case 9: field_70170_p.func_72869_a("reddust", field_70165_t, field_70163_u, field_70161_v, 0, 0.1, 0); break;
        }

        // Only a living entity hit takes this branch; a block or a non-living entity goes straight
        // to the explosion below.
        if (mop.field_72308_g instanceof EntityLivingBase) {
            // Damage is credited to the thrower through thrown-projectile damage, using the value
            // given at construction or read from NBT.
            mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);

            int id = getTailedBeastId();
            EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
            // Null when the thrower is not a player; that null is what the potion helper receives.
            EntityPlayer attacker = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

            switch (id) {
                case 1: // Shukaku - Trascina a sé il bersaglio
                    // Each axis moves the target toward the projectile: 0.4 of the gap
                    // horizontally and 0.3 vertically. A target 5 blocks east gets motionX −2.0.
                    double pullX = (this.field_70165_t - target.field_70165_t) * 0.4;
                    double pullY = (this.field_70163_u - target.field_70163_u) * 0.3;
                    double pullZ = (this.field_70161_v - target.field_70161_v) * 0.4;
                    target.field_70159_w += pullX;
                    target.field_70181_x += pullY;
                    target.field_70179_y += pullZ;
                    break;

                case 2: // Matatabi - Fuoco + miagolio
                    target.func_70015_d(4);
                    field_70170_p.func_72908_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, "mob.cat.meow", 1.0F, 1.0F);
                    break;

                case 3: // Isobu - Rallentamento
                    // Durations are in ticks, so 80 is 4 seconds; amplifier 1 is level II.
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 80, 1));
                    break;


                case 4: // Son Gokū - Proiezione + fuoco
                    target.field_70181_x += 1.2;
                    target.func_70015_d(6);
                    break;

                case 6: // Choumei - Veleno + Rallentamento
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 1));
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1));
                    break;

                case 7: // Nanabi - Cecità
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_76440_q.field_76415_H, 60, 0));
                    break;


                case 8: // Gyūki - Cecità + Spinta orizzontale
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_76440_q.field_76415_H, 100, 0));
                    // Multiplies the target's existing horizontal motion rather than adding a
                    // push, so a still target is not moved.
                    target.field_70159_w *= 3.0;
                    target.field_70179_y *= 3.0;
                    break;

                case 9: // Kokuō - Wither
                    PotionEffectUtils.applyEffectWithPlayerCause(attacker, target, new PotionEffect(Potion.field_82731_v.field_76415_H, 80, 1));
                    break;
            }

            // Id 5 has no case and gets only the damage. The projectile stays alive, and the tick
            // update now runs the countdown.
            SetTimer = true;
        } else {
            this.field_70170_p.func_72885_a(this.func_85052_h(), field_70165_t, field_70163_u, field_70161_v, explosionRadius, false, false);
            this.func_70106_y();
        }
    }



    @Override
    public boolean func_70067_L() {
        // Other entities cannot collide with or target this projectile.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Every damage source is ignored, whatever the invulnerable flag says.
        return false;
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invul) {
        this.field_70180_af.func_75692_b(10, (byte) (invul ? 1 : 0));
    }
}
