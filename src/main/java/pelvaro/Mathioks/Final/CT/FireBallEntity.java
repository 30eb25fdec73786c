/*
 * Fire projectile that flies without falling, lives at most 150 ticks and vanishes in water. On
 * each server tick it damages and ignites every living entity or player within 3 blocks other than
 * its shooter. On impact it strikes the hit entity and fills up to 25 air cells around the impact
 * point with fire. Both paths take their damage from calculateDamage, which starts from the
 * constructor value and can replace it once with figures a Custom NPCs shooter left in its temp
 * data.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

public class FireBallEntity extends EntityThrowable
{
    /**
     * Base damage: 10.0 through the two-argument constructor, and 0.0 when only the world is
     * given, since that constructor never assigns it.
     */
    private double damage;
    /**
     * Set by func_70184_a; once true, every later tick zeroes all three motion components.
     */
    private boolean hit2 = false;

    public FireBallEntity(World world)
    {
    	super(world);
    	field_70159_w *= 1.0;
        field_70181_x *= 1.0;
        field_70179_y *= 1.0;
        func_70105_a(0.5F, 0.5F);
    }

    public FireBallEntity(World world, EntityLivingBase shooter) {
        this(world, shooter, 10.0);
    }

    /**
     * Unlike the world-only constructor this path never calls func_70105_a, so the entity keeps
     * the size the EntityThrowable constructor gave it.
     */
    public FireBallEntity(World world, EntityLivingBase shooter, double damage) {
        super(world, shooter);
        field_70159_w *= 1.0;
        field_70181_x *= 1.0;
        field_70179_y *= 1.0;
        this.damage = damage;
    }
    
    /**
     * Returning 0 removes the per-tick downward pull EntityThrowable applies to vertical motion,
     * so the fireball keeps a straight line.
     */
    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    
 // Helper to calculate damage modulated by target's HP
    private float calculateDamage(EntityLivingBase target) {
        float finalDamage = (float)damage;
        try {
            // The override applies only when the shooter is a Custom NPCs entity whose wrapped
            // object carries "fbPct"; "fbBase" must then be set too, since it is unboxed
            // unchecked. Example: fbBase 5, fbPct 0.25 and a target with max health 20 give 5 + 20
            // × 0.25 = 10.
            if (func_85052_h() instanceof EntityNPCInterface) {
                EntityNPCInterface npc = (EntityNPCInterface) func_85052_h();
                ICustomNpc wrapped = npc.wrappedNPC;
                if (wrapped != null && wrapped.hasTempData("fbPct")) {
                    double baseDmg = ((Number) wrapped.getTempData("fbBase")).doubleValue();
                    double pct = ((Number) wrapped.getTempData("fbPct")).doubleValue();
                    float maxHP = target.func_110138_aP();
                    finalDamage = (float)(baseDmg + (maxHP * pct));
                    // Both keys are dropped after first use, so only the first hit after the NPC
                    // sets them is scaled; later area or impact hits use the constructor damage.
                    wrapped.removeTempData("fbBase");
                    wrapped.removeTempData("fbPct");
                }
            }
        } catch (NoClassDefFoundError ignored) {}
        return finalDamage;
    }
    
    public void func_70071_h_()
    {
    	super.func_70071_h_();
        
        // At 150 ticks, 7.5 seconds at 20 ticks per second, the entity is removed, though the rest
        // of this tick still runs.
        if (this.field_70173_aa >= 150)
        {
            func_70106_y();
        }
        if (func_70090_H())
        {
            func_70106_y();
        }
        if (hit2)
        {
            field_70159_w = 0.0;
            field_70181_x = 0.0;
            field_70179_y = 0.0;
        }
        // The box reaches 3 blocks each way from the fireball's position; the fireball itself is
        // in the list but matches neither branch below.
        List list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t - 3.0, field_70163_u - 3.0, field_70161_v - 3.0, field_70165_t + 3.0, field_70163_u + 3.0, field_70161_v + 3.0));
        // Without a shooter there is no one to exclude or credit, so no area damage is dealt.
        if (func_85052_h() != null) {
            for (int k2 = 0; k2 < list.size(); k2++)
            {
                if (!field_70170_p.field_72995_K)
                {
                    Entity entity = (Entity)list.get(k2);
                    // The shooter is matched by UUID string, so it is never hurt by its own
                    // fireball's area damage.
                    String user = func_85052_h().func_110124_au().toString();

                    // EntityLiving and EntityPlayer are separate branches, so each entity takes at
                    // most one hit per tick. Both branches are checked against the shooter.
                    if ((entity instanceof EntityLiving) && !entity.func_110124_au().toString().equals(user))
                    {
                        // An entity is hit again on every tick it stays in the box, with
                        // func_70015_d(10) each time.
                        float dmg = calculateDamage((EntityLiving)entity);
                        entity.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), dmg);
                        entity.func_70015_d(10);
                    }
                    if ((entity instanceof EntityPlayer))
                    {
                        if (!entity.func_110124_au().toString().equals(user)) {
                            float dmg = calculateDamage((EntityPlayer)entity);
                            entity.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), dmg);
                            entity.func_70015_d(10);
                        }
                    }
                }
            }
        }
    }

    /**
     * Server only. The entity is removed first, but the method carries on: it hits a living
     * target, then steps the block coordinates one cell out of the struck face and fills air
     * around that cell with fire.
     */
    protected void func_70184_a(MovingObjectPosition hit) {
        if (!this.field_70170_p.field_72995_K) {
            func_70106_y();
            if ((hit.field_72308_g != null) && ((hit.field_72308_g instanceof EntityLivingBase))) {
                EntityLivingBase target = (EntityLivingBase) hit.field_72308_g;
                float finalDamage = calculateDamage(target);
                // field_70172_ad is forced to 1 right before the direct hit, overwriting whatever
                // the area damage in func_70071_h_ left on the same target.
                target.field_70172_ad = 1;
                target.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), finalDamage);
                target.func_70015_d(3);
                this.hit2 = true;
            }
            int x = hit.field_72311_b;
            int y = hit.field_72312_c;
            int z = hit.field_72309_d;
            int side = hit.field_72310_e;
            // Face to offset: 0 and 1 move y down and up, 2 and 3 move z, 4 and 5 move x. Example:
            // a hit on face 1 of block (10, 64, 5) centers the fire on (10, 65, 5).
            if (side == 0) {
                y--;
            }
            if (side == 1) {
                y++;
            }
            if (side == 2) {
                z--;
            }
            if (side == 3) {
                z++;
            }
            if (side == 4) {
                x--;
            }
            if (side == 5) {
                x++;
            }
            // 25 cells: on each height from y-2 to y+2, the center cell and its four horizontal
            // neighbours, each written only when func_147437_c is true for it.
            if (this.field_70170_p.func_147437_c(x, y, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y, z + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y, z - 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z - 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x + 1, y, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x - 1, y, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 1, z + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 1, z - 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z - 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x + 1, y + 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x - 1, y + 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 1, z + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 1, z - 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + -1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x + 1, y - 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x - 1, y - 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 1, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 2, z + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y + 2, z - 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z + -1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x + 1, y + 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 2, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x - 1, y + 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 2, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 2, z + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x, y - 2, z - 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z + -1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x + 1, y - 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 2, z, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(x - 1, y - 2, z)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 2, z, Blocks.field_150480_ab);
            }
            // Set even when no entity was struck, so block hits also freeze motion.
            this.hit2 = true;
        }
    }
    
    public boolean func_70067_L()
    {
        return false;
    }

    /**
     * Every attack on the fireball is refused by returning false, with no other effect.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Registers data watcher slot 10 as a byte starting at 0; both accessors below depend on this
     * slot number.
     */
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }
    
    
    public boolean isInvulnerable()
    {
    	// True only when the stored byte is exactly 1; setInvulnerable writes only 0 or 1.
    	return this.field_70180_af.func_75683_a(10) == 1;
    }
    
    public void setInvulnerable(boolean par1)
    {
    	this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (par1 ? 1 : 0)));
    }
    
}
