/*
 * Projectile that, on striking a living entity other than its thrower, builds a wooden cage around
 * that entity over later server ticks. The impact handler stores the target's floored centre
 * column and feet level in i, j and k and sets start; the tick method then counts ticks from that
 * moment and places jutsuWood at fixed counts, through placeFrameLayer and direct placements, only
 * into air blocks. Without a capture the projectile removes itself after 300 ticks; after a
 * capture it removes itself 200 ticks later.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WoodReleasePillarPrisonEntity extends EntityThrowable
{
    /**
     * Ticks since the capture began; the tick method acts only on the exact values 1, 5, 10, 15,
     * 18, 20 and on reaching 200.
     */
    private int count = 0;
    /**
     * Becomes true once, on the first qualifying hit, and switches the tick method from the flight
     * timeout to cage building.
     */
    private boolean start = false;
    public EntityLivingBase hit;
    /**
     * Block coordinates of the captured target's centre column (i, k) and feet level (j), fixed at
     * capture so the cage does not follow the target.
     */
    int i = 0, j = 0, k = 0;
    
    public WoodReleasePillarPrisonEntity(World par1World)
    {
        super(par1World);
        this.count = 0;
        this.start = false;
        this.field_70159_w *= 1.6D;
        this.field_70181_x *= 1.6D;
        this.field_70179_y *= 1.6D;
        this.func_70105_a(0.5F, 0.5F);
    }

    public WoodReleasePillarPrisonEntity(World par1World, EntityLivingBase par3EntityLivingBase)
    {
        super(par1World, par3EntityLivingBase);
        this.count = 0;
        this.start = false;
        // Scales the launch velocity the superclass derived from the thrower by 1.6.
        this.field_70159_w *= 1.6D;
        this.field_70181_x *= 1.6D;
        this.field_70179_y *= 1.6D;
    }

    /**
     * Gravity velocity of the entity; this projectile has none.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    {
        // Records the position before the superclass moves the entity this tick.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        
        // Blocks are placed and the entity removed only on the server side.
        if(!this.field_70170_p.field_72995_K)
        {
        	// An uncaptured projectile lives at most 300 ticks; once start is set this check no
        	// longer applies.
        	if(this.field_70173_aa >= 300 && !start)
        		this.func_70106_y();
        	
        	if(start)
        	{
        		// Timeline example with feet at j = 64: rings at y 63, 64, 65 and 66 on counts 1,
        		// 5, 10 and 15, cross blocks at 68 on count 18, cap at 69 on count 20.
        		count++;
        		if(count == 1)
        			placeFrameLayer(j-1);
        		if(count == 5)
        			placeFrameLayer(j);
        		if(count == 10)
        			placeFrameLayer(j+1);
        		if(count == 15)
        			placeFrameLayer(j+2);
        		if(count == 18)
        		{
        			// Fills the four blocks beside the centre column at j+4, above the raised side
        			// midpoints of the top ring at j+3.
        			if(this.field_70170_p.func_147437_c(i, j+4, k-1))
        				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+4, k-1, ModBlocks.jutsuWood, 0, 3);
        			if(this.field_70170_p.func_147437_c(i, j+4, k+1))
        				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+4, k+1, ModBlocks.jutsuWood, 0, 3);
        			if(this.field_70170_p.func_147437_c(i-1, j+4, k))
        				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j+4, k, ModBlocks.jutsuWood, 0, 3);
        			if(this.field_70170_p.func_147437_c(i+1, j+4, k))
        				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j+4, k, ModBlocks.jutsuWood, 0, 3);
        		}
        		if(count == 20)
        		{
        			// The single block above the centre at j+5 closes the top.
        			if(this.field_70170_p.func_147437_c(i, j+5, k))
        				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+5, k, ModBlocks.jutsuWood, 0, 3);
        		}
        		// Ends the entity 200 ticks after capture, regardless of whether blocks could be
        		// placed.
        		if(count >= 200)
        			this.func_70106_y();
        	}
        }
    }
    
    /**
     * Places a 5x5 ring of wood around the target at height y, with the middle block of each side one higher.
     */
    private void placeFrameLayer(int y)
    {
		// With i = 0, k = 0 the loops cover x and z from -2 to 2, and the inner 3x3 test leaves
		// the 16 outer cells.
		for(int x = i - 2; x <= i + 2; x++)
			for(int z = k - 2; z <= k + 2; z++)
			{
				if(!(x >= i - 1 && x <= i + 1 && z >= k - 1 && z <= k + 1))
				{
					// For example (0, -2) and (2, 0) go at y+1 while corners such as (-2, -2) stay
					// at y.
					if(x == i && (z == k - 2 || z == k + 2))
					{
						if(this.field_70170_p.func_147437_c(x, y +1, z))
							JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y +1, z, ModBlocks.jutsuWood, 0, 3);
					}
					else if(z == k && (x == i - 2 || x == i + 2))
					{
						if(this.field_70170_p.func_147437_c(x, y + 1, z))
							JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, ModBlocks.jutsuWood, 0, 3);
					}
					else
					{
						if(this.field_70170_p.func_147437_c(x, y, z))
							JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.jutsuWood, 0, 3);
					}
				}
			}
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition mop)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase)
            {
                // The thrower is never captured by its own projectile.
                if (mop.field_72308_g == this.func_85052_h())
                {
                    return;
                }
                
                // Later hits are ignored, so the first captured target keeps the cage coordinates.
                if(!start)
                {
                	hit = (EntityLivingBase) mop.field_72308_g;
                
	                AxisAlignedBB bb = mop.field_72308_g.field_70121_D;
	                // Centre of the bounding box floored to a block, e.g. minX 10.2 and maxX 10.8
	                // give 10.5 and i = 10.
	                i = MathHelper.func_76128_c(bb.field_72340_a + (bb.field_72336_d - bb.field_72340_a) / 2);
	                j = MathHelper.func_76128_c(bb.field_72338_b);
	                k = MathHelper.func_76128_c(bb.field_72339_c + (bb.field_72334_f - bb.field_72339_c) / 2);
	                start = true;
	                count = 0;
                }
            }
        }
    }

    /**
     * Ignores all damage.
     */
    @Override
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Cannot be collided with.
     */
    @Override
    public boolean func_70067_L()
    {
        return false;
    }
    
    @Override
    protected void func_70088_a()
    {
        // Registers byte slot 10 with 0, so a new entity reports not invulnerable.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }

    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean par1)
    {
        // Stores 1 for true and 0 for false, the only values isInvulnerable compares against.
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
    }
}
