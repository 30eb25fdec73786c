/*
 * A straight-flying water projectile. Each constructor scales its three motion fields by 1.5 and
 * fixes a damage value, and the tick removes it after 200 ticks. On the server, the impact handler
 * either damages a living target, doubled when Water is set, or places jutsuWater blocks at the
 * struck spot. WaterGunshotItem builds it with the world-and-damage constructor, overwrites the
 * motion fields and sets Water before spawning it. The shot refuses incoming damage, and a watcher
 * byte in slot 10 backs the invulnerable getter and setter.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WaterGunshotEntity extends EntityThrowable
{
    /**
     * Final, so the damage is fixed for the life of each shot; the world-only constructor uses
     * 10.0.
     */
    private final double damage;
    // Set when cast in or over water; doubles the damage dealt
    public boolean Water;

    public WaterGunshotEntity(World world, double damage)
    {
        super(world);
        field_70159_w *= 1.5D;
        field_70181_x *= 1.5D;
        field_70179_y *= 1.5D;
        this.damage = damage;
    }
    public WaterGunshotEntity(World world)
    {
        super(world);
        field_70159_w *= 1.5D;
        field_70181_x *= 1.5D;
        field_70179_y *= 1.5D;
        damage = 10.0D;
    }
    public WaterGunshotEntity(World world, EntityLivingBase thrower, double damage)
    {
        super(world, thrower);
        field_70159_w *= 1.5D;
        field_70181_x *= 1.5D;
        field_70179_y *= 1.5D;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h()
    {
        return 0F;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Removes the shot once the counter reaches 200, so a shot that hits nothing does not stay
        // in the world.
        if (this.field_70173_aa >= 200)
        {
            this.func_70106_y();
        }
        
    }

    @Override
    protected void func_70184_a(MovingObjectPosition hit)
    {
        // Only the server applies damage and places blocks; the client copy skips the whole
        // handler, removal included.
        if (!field_70170_p.field_72995_K) {
        if (hit.field_72308_g != null && hit.field_72308_g instanceof EntityLivingBase) {
            // Hitting the thrower deals no damage, but the check below still removes the shot.
            if (hit.field_72308_g != func_85052_h()) { {
            	
            	// Example: damage 10 deals 20F with Water set and 10F without; either way
            	// func_70066_B is then called on the target.
            	if (Water) {

            		hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage * 2.0F);
            		hit.field_72308_g.func_70066_B();
            	}
            	else {
            		hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
                    hit.field_72308_g.func_70066_B();

            	}
            }
            
            }
            if (!field_70170_p.field_72995_K) func_70106_y();



            
        } else {
            // Reached for block hits and for entities that are not living. Water goes at the hit
            // coordinates and at the spot above, each only where func_147437_c holds for that
            // spot.
            int x = hit.field_72311_b;
            int y = hit.field_72312_c;
            int z = hit.field_72309_d;
            if (this.field_70170_p.func_147437_c(x, y + 1, z)) {
                JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y + 1, z, ModBlocks.jutsuWater, 0, 3);
            }
            if (this.field_70170_p.func_147437_c(x, y, z)) JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.jutsuWater, 0, 3);
            if (this.field_70170_p.func_147437_c(x, y + 1, z)) JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z, ModBlocks.jutsuWater, 0, 3);

        }

          func_70106_y();
        }
        }
    @Override
    public boolean func_70067_L()
    {
        return false;
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Returns false and does nothing, so attacks on the shot have no effect; the impact code
        // calls this same method on targets to damage them.
        return false;
    }

    @Override
    protected void func_70088_a()
    {
        // Slot 10 starts at 0, so isInvulnerable reads false until setInvulnerable(true) writes 1.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }

    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (invulnerable ? 1 : 0)));
    }
}
