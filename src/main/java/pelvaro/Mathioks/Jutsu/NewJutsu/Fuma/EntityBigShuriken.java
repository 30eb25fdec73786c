/*
 * A large thrown projectile damages the first living entity it touches and then bursts into a
 * spread of EntitySmallShuriken entities along its flight direction. Contact is found in two ways:
 * a per-tick radius scan in the tick method and the engine's impact callback. Block hits and a
 * 70-tick timeout also lead to doBurst, whose burst flag keeps the shards from spawning twice.
 * Shard damage, shard count and mastery are plain fields, set through setters and kept across
 * saves in NBT.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/*Big Shuriken: on hit (entity or block) it "bursts" and spawns a group
 * of smaller EntitySmallShuriken projectiles.
 */

public class EntityBigShuriken extends EntityThrowable {

    private double damage = 12.0D;          // heavy direct damage
    private double littleDamage = 3.5D;     // light damage each small shuriken
    private int littleShurikenCount = 12;    // number of small shards on burst
    private int masteryLevel = 1;            // Fuma mastery for small shard bounce scaling
    private boolean burst = false;          // ensure single burst only
    /**
     * This is compared with the tick age, so the thrower can be hit only once the projectile is
     * more than 6 ticks old.
     */
    private int ownerSafeTicks = 6;         // avoid instant self-hit

    public EntityBigShuriken(World world) {
        super(world);
        // Each constructor sets the same 0.95 by 0.95 hitbox, so both loaded and thrown instances
        // collide alike.
        func_70105_a(0.95F, 0.95F);
    }

    public EntityBigShuriken(World world, EntityLivingBase thrower) {
        super(world, thrower);
        func_70105_a(0.95F, 0.95F);
    }

    public EntityBigShuriken(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        func_70105_a(0.95F, 0.95F);
        this.damage = damage;
    }

    /**
     * Gravity per tick is kept low, so the projectile flies almost straight for its short life.
     */
    protected float func_70185_h() { return 0.008F; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Face the direction of motion.
        double horizontalDistance = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
        // When horizontal motion is almost zero, the last facing is kept instead of snapping to
        // yaw 0; otherwise pitch comes from vertical speed over horizontal distance.
        if (horizontalDistance > 0.0001D) {
            field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);
            field_70125_A = (float)(Math.atan2(field_70181_x, horizontalDistance) * 180.0D / Math.PI);
        }

        // Sound is played by the server every 4th tick; the particles below run every 2nd tick on
        // the client only, since only the client can show them.
        if (!field_70170_p.field_72995_K && field_70173_aa % 4 == 0) {
            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.bow", 0.18F, 0.7F + field_70146_Z.nextFloat() * 0.15F);
        }

        if (field_70170_p.field_72995_K && field_70173_aa % 2 == 0) {
            field_70170_p.func_72869_a("smoke", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0);
            field_70170_p.func_72869_a("crit", field_70165_t, field_70163_u, field_70161_v, 0, 0, 0);
        }

        // The server scans a 2-block cube centred on the projectile. The first living target that
        // is not the projectile, and not the thrower during its safe window, takes full damage and
        // triggers the burst. Damage is credited to the thrower when one exists, otherwise a fixed
        // source is used.
        if (!field_70170_p.field_72995_K && !burst) {
            double hitRadius = 1.0D;
            List list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t - hitRadius, field_70163_u - hitRadius, field_70161_v - hitRadius, field_70165_t + hitRadius, field_70163_u + hitRadius, field_70161_v + hitRadius));
            for (Object o : list) {
                Entity target = (Entity) o;
                if (!(target instanceof EntityLivingBase)) continue;
                EntityLivingBase thrower = func_85052_h();
                if (target == thrower && field_70173_aa <= ownerSafeTicks) continue;
                if (target == this) continue;
                target.func_70097_a(thrower != null ? DamageSource.func_76356_a(this, thrower) : DamageSource.field_76377_j, (float) damage);
                doBurst();
                // Returning after the first hit means no other entity in the list is damaged by
                // the same projectile.
                return;
            }
        }

        // With no hit after 70 ticks it bursts where it is, so it never flies on indefinitely.
        if (field_70173_aa > 70 && !burst) { // timeout fallback
            doBurst();
        }
    }

    protected void func_70184_a(MovingObjectPosition mop) {
        // The thrower is spared only while the tick age is at most ownerSafeTicks, the same rule
        // as the scan. A block hit has no entity and goes straight to the burst.
        if (field_70170_p.field_72995_K || burst) return;
        if (mop.field_72308_g != null) {
            EntityLivingBase thrower = func_85052_h();
            if (mop.field_72308_g != thrower || field_70173_aa > ownerSafeTicks) {
                mop.field_72308_g.func_70097_a(thrower != null ? DamageSource.func_76356_a(this, thrower) : DamageSource.field_76377_j, (float) damage);
            }
        }
        doBurst();
    }

    private void doBurst() {
        // The flag is set before anything spawns, so a later call from the scan, the impact
        // callback or the timeout does nothing.
        if (field_70170_p.field_72995_K || burst) return; // only server triggers spawns
        burst = true;
        field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.break", 0.8F, 0.7F);
        field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.bow", 0.5F, 1.9F);

        // Spawn small shards
        spawnLittleShurikenBurst();

        // The big shuriken is removed only after the shards are in the world.
        this.func_70106_y();
    }

    private void spawnLittleShurikenBurst() {
        EntityLivingBase thrower = func_85052_h();
        // Each shard is built with the thrower, so with no thrower the burst still plays its
        // sounds and despawns but spawns no shards.
        if (thrower == null) return;
        // Base forward direction (normalized). If motion is nearly zero, fall back to a forward vector.
        double baseX = this.field_70159_w;
        double baseY = this.field_70181_x;
        double baseZ = this.field_70179_y;
        double len = Math.sqrt(baseX*baseX + baseY*baseY + baseZ*baseZ);
        if (len < 0.0001D) {
            // Fallback: z axis to avoid NaN
            baseX = 0D; baseY = 0D; baseZ = 1D; len = 1D;
        }
        // Example: motion (0.3, 0, 0.4) has length 0.5 and becomes (0.6, 0, 0.8).
        baseX /= len; baseY /= len; baseZ /= len;

        for (int i = 0; i < littleShurikenCount; i++) {
            EntitySmallShuriken small = new EntitySmallShuriken(this.field_70170_p, thrower);
            small.setDamage(littleDamage);
            // Scale bounce count with mastery: every 20 mastery grants +1 bounce, clamped to 1..5
            int bounces = 1 + (masteryLevel - 1) / 20;
            if (bounces < 1) {
                bounces = 1;
            }
            if (bounces > 5) {
                bounces = 5;
            }
            small.setBouncesLeft(bounces);

            // Spawn slightly ahead along the flight direction.
            double spawnOffset = 0.15D;
            // Only X and Z follow the flight direction; Y always gets a fixed lift of 0.15.
            small.func_70107_b(this.field_70165_t + baseX * spawnOffset, this.field_70163_u + 0.15D, this.field_70161_v + baseZ * spawnOffset);

            // Perturb the original direction by a random small cone.
            double speed = 0.65D + field_70146_Z.nextDouble() * 0.45D; // 0.65..1.10
            // Random offsets range -0.5..+0.5 scaled to create modest spread.
            double ox = (field_70146_Z.nextDouble() - 0.5D) * 0.9D; // horizontal spread
            double oy = (field_70146_Z.nextDouble() - 0.5D) * 0.4D; // vertical spread
            double oz = (field_70146_Z.nextDouble() - 0.5D) * 0.9D;

            // The jitter is added before renormalising, so each shard's speed equals the random
            // speed exactly. Example: base (0, 0, 1) with offsets (0.45, 0, 0) gives about (0.41,
            // 0, 0.91).
            double directionX = baseX + ox;
            double directionY = baseY + oy;
            double directionZ = baseZ + oz;
            double directionLen = Math.sqrt(directionX * directionX + directionY * directionY + directionZ * directionZ);
            // This keeps the division finite if the jitter cancels the base direction.
            if (directionLen < 0.0001D) {
                directionLen = 1D;
            }
            directionX /= directionLen;
            directionY /= directionLen;
            directionZ /= directionLen;
            small.field_70159_w = directionX * speed;
            small.field_70181_x = directionY * speed;
            small.field_70179_y = directionZ * speed;
            this.field_70170_p.func_72838_d(small);
        }
    }

    // Setters / getters
    public void setDamage(double damage) { this.damage = damage; }
    public double getDamage() { return damage; }
    public void setLittleDamage(double littleDamage) { this.littleDamage = littleDamage; }
    public double getLittleDamage() { return littleDamage; }
    public void setLittleShurikenCount(int littleShurikenCount) { this.littleShurikenCount = littleShurikenCount; }
    public int getLittleShurikenCount() { return littleShurikenCount; }
    public void setMasteryLevel(int masteryLevel) { this.masteryLevel = masteryLevel; }
    public int getMasteryLevel() { return masteryLevel; }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74780_a("damage", damage);
        tag.func_74780_a("littleDamage", littleDamage);
        tag.func_74768_a("littleShurikenCount", littleShurikenCount);
        tag.func_74757_a("burst", burst);
        tag.func_74768_a("ownerSafeTicks", ownerSafeTicks);
        tag.func_74768_a("masteryLevel", masteryLevel);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        // Each field is read only if its key exists, so a tag missing a key leaves that field at
        // its default.
        if (tag.func_74764_b("damage")) damage = tag.func_74769_h("damage");
        if (tag.func_74764_b("littleDamage")) littleDamage = tag.func_74769_h("littleDamage");
        if (tag.func_74764_b("littleShurikenCount")) littleShurikenCount = tag.func_74762_e("littleShurikenCount");
        if (tag.func_74764_b("burst")) burst = tag.func_74767_n("burst");
        if (tag.func_74764_b("ownerSafeTicks")) ownerSafeTicks = tag.func_74762_e("ownerSafeTicks");
        if (tag.func_74764_b("masteryLevel")) masteryLevel = tag.func_74762_e("masteryLevel");
    }
}
