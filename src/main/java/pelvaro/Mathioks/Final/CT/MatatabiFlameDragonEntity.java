/*
 * Flying fire projectile. It travels straight with no gravity, lives at most 350 ticks, dies in
 * water, and at or above height 110 switches the world's weather to rain and thunder. On the
 * server, a hit on a living entity damages it, sets it burning, triggers an explosion and fills
 * nearby air cells with fire. Any other hit fills air cells in front of the struck block face with
 * fire and then explodes. The item in this package builds it with the three-argument constructor,
 * the only place its damage is set. A watched byte holds an invulnerable flag that its own damage
 * handler does not read.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class MatatabiFlameDragonEntity extends EntityThrowable
{
	private final int explosionRadius = 4;
	/**
	 * Damage dealt to a struck entity; it stays 0.0 when the entity is built by the world-only
	 * constructor.
	 */
	private double damage;

	/**
	 * Sets a 2.3125-block square hitbox and leaves damage at its default of zero.
	 */
	public MatatabiFlameDragonEntity(World par1World)
	{
		super(par1World);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		float f = 0.4F;
        this.func_70105_a(2.3125F, 2.3125F);    
	}

	/**
	 * Constructor the item uses: the base class places and aims the projectile from the thrower,
	 * and i becomes the entity-hit damage. This constructor does not change the hitbox size.
	 */
	public MatatabiFlameDragonEntity(World world, EntityLivingBase thrower, double i)
	{
		super(world, thrower);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		this.damage = i;
	}

	/**
	 * Zero gravity, so the projectile keeps its launch path instead of arcing downward.
	 */
	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	public void func_70071_h_()
    {   
        // The base update runs first, so movement and impact detection happen before the lifetime
        // checks below.
        super.func_70071_h_();

// Removed after 350 ticks, about 17.5 seconds at 20 ticks per second, so a miss does not fly
// forever.
if(this.field_70173_aa >= 350)
this.func_70106_y();  

// Water removes it without any impact effects.
if (this.func_70090_H())
    {     
    	this.func_70106_y();
    }

// On every tick at or above height 110, the world is switched to rain and then to thunder. The
// checks only skip a flag that is already on, and nothing here turns either one off.
if(this.field_70163_u >= 110){
	if(!field_70170_p.func_72912_H().func_76059_o())
    field_70170_p.func_72912_H().func_76084_b(true);
	if(!field_70170_p.func_72912_H().func_76061_m())
    field_70170_p.func_72912_H().func_76069_a(true);
}
}
	/**
	 * Impact handler. All work needs the server side and a known thrower, so clients and
	 * throwerless copies do nothing here and stay alive until the update checks remove them.
	 */
	protected void func_70184_a(MovingObjectPosition movingObject)
	{

		if ((!this.field_70170_p.field_72995_K) && (this.func_85052_h() != null))
		{

			// Living entities take this branch; any other result, including a non-living entity,
			// takes the block branch.
			if ((movingObject.field_72308_g != null) && ((movingObject.field_72308_g instanceof EntityLivingBase)))
			{		   
				ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)this.func_85052_h());

					// Damage is credited to both this projectile and its thrower; the stored
					// double is cast to float.
					movingObject.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, 
					this.func_85052_h()), (float)this.damage);

				// Sets the struck entity burning for 20 seconds.
				movingObject.field_72308_g.func_70015_d(20);

				// Strength-4 explosion at the projectile's position, credited to the thrower with
				// both flags false; in this branch it happens before any fire is placed.
				this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, false, false);

				// The fire is centred on the floored position of the struck entity.
				int x = MathHelper.func_76128_c(movingObject.field_72308_g.field_70165_t);
			    int y = MathHelper.func_76128_c(movingObject.field_72308_g.field_70163_u);
			    int z = MathHelper.func_76128_c(movingObject.field_72308_g.field_70161_v);

                // For an entity hit the hit type is not BLOCK, so side is -1 and none of the six
                // offsets below apply. The fire then stays centred on the entity's own cell.
                int side = movingObject.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK ? MathHelper.func_76128_c(movingObject.field_72310_e) : -1;
                
                // step one block out from the struck face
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
    			
                // Fire pattern: five layers from y-2 to y+2, each a plus of the centre and its
                // four horizontal neighbours, 25 cells in total. Each cell is set only if it is
                // air. The deeper indentation further down does not nest these checks; each if
                // guards only its own call.
                if(field_70170_p.func_147437_c(x, y, z))
 		        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, Blocks.field_150480_ab);

                if(field_70170_p.func_147437_c(x, y, z + 1))
    	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z + 1, Blocks.field_150480_ab);

                if(field_70170_p.func_147437_c(x, y, z - 1))
    	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z - 1, Blocks.field_150480_ab);

                if(field_70170_p.func_147437_c(x + 1, y, z))
    	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y, z, Blocks.field_150480_ab);
                
                if(field_70170_p.func_147437_c(x - 1, y, z))
    	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y, z, Blocks.field_150480_ab);

                if(field_70170_p.func_147437_c(x, y + 1, z))
        	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, Blocks.field_150480_ab);
                
                if(field_70170_p.func_147437_c(x, y + 1, z + 1))
        	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z + 1, Blocks.field_150480_ab);

                if(field_70170_p.func_147437_c(x, y + 1, z - 1))
        	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z - 1, Blocks.field_150480_ab);
               
                if(field_70170_p.func_147437_c(x + 1, y + 1, z))
        	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 1, z, Blocks.field_150480_ab);
                
                if(field_70170_p.func_147437_c(x - 1, y + 1, z))
        	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 1, z, Blocks.field_150480_ab);
                
                // The layers below the centre begin here, with the same plus shape.
                if(field_70170_p.func_147437_c(x, y - 1, z))
            	JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x, y - 1, z + 1))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + 1, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x, y - 1, z - 1))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z - 1, Blocks.field_150480_ab);
                   
                    if(field_70170_p.func_147437_c(x + 1, y - 1, z))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 1, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x - 1, y - 1, z))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 1, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x, y + 2, z))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x, y + 2, z + 1))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z + 1, Blocks.field_150480_ab);

                    if(field_70170_p.func_147437_c(x, y + 2, z - 1))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z - 1, Blocks.field_150480_ab);
                   
                    if(field_70170_p.func_147437_c(x + 1, y + 2, z))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 2, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x - 1, y + 2, z))
            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 2, z, Blocks.field_150480_ab);
                    
                    if(field_70170_p.func_147437_c(x, y - 2, z))
                	JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z, Blocks.field_150480_ab);
                        
                        if(field_70170_p.func_147437_c(x, y - 2, z + 1))
                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z + 1, Blocks.field_150480_ab);
                        
                        if(field_70170_p.func_147437_c(x, y - 2, z - 1))
                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z - 1, Blocks.field_150480_ab);
                       
                        if(field_70170_p.func_147437_c(x + 1, y - 2, z))
                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 2, z, Blocks.field_150480_ab);
                        
                        if(field_70170_p.func_147437_c(x - 1, y - 2, z))
                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 2, z, Blocks.field_150480_ab);
                        
				// Removed only after the damage, explosion and fire, so one impact applies them
				// once.
				this.func_70106_y();
			}
			else
			{
					// Block hit: start from the coordinates of the struck block itself.
					int x = movingObject.field_72311_b;
					int y = movingObject.field_72312_c;
					int z = movingObject.field_72309_d;

	                 // Side values 0 to 5 step to -y, +y, -z, +z, -x and +x, moving the centre
	                 // into the cell in front of the struck face. For example, a hit on the top
	                 // (side 1) of block (10,64,5) centres the fire at (10,65,5).
	                 int side = movingObject.field_72310_e;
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
	    			
	                // The same 25-cell plus pattern as the entity branch, but placed before the
	                // explosion.
	                if(field_70170_p.func_147437_c(x, y, z))
	     		        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, Blocks.field_150480_ab);

	                if(field_70170_p.func_147437_c(x, y, z + 1))
	        	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z + 1, Blocks.field_150480_ab);

	                if(field_70170_p.func_147437_c(x, y, z - 1))
	        	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z - 1, Blocks.field_150480_ab);

	                if(field_70170_p.func_147437_c(x + 1, y, z))
	        	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y, z, Blocks.field_150480_ab);
	                
	                if(field_70170_p.func_147437_c(x - 1, y, z))
	        	        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y, z, Blocks.field_150480_ab);

	                if(field_70170_p.func_147437_c(x, y + 1, z))
	            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, Blocks.field_150480_ab);
	                    
	                    if(field_70170_p.func_147437_c(x, y + 1, z + 1))
	            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z + 1, Blocks.field_150480_ab);
	                    
	                    if(field_70170_p.func_147437_c(x, y + 1, z - 1))
	            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z - 1, Blocks.field_150480_ab);
	                   
	                    if(field_70170_p.func_147437_c(x + 1, y + 1, z))
	            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 1, z, Blocks.field_150480_ab);
	                    
	                    if(field_70170_p.func_147437_c(x - 1, y + 1, z))
	            	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 1, z, Blocks.field_150480_ab);
	                    
	                    if(field_70170_p.func_147437_c(x, y - 1, z))
	                	JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x, y - 1, z + 1))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + 1, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x, y - 1, z - 1))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z - 1, Blocks.field_150480_ab);
	                       
	                        if(field_70170_p.func_147437_c(x + 1, y - 1, z))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 1, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x - 1, y - 1, z))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 1, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x, y + 2, z))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x, y + 2, z + 1))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z + 1, Blocks.field_150480_ab);

	                        if(field_70170_p.func_147437_c(x, y + 2, z - 1))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 2, z - 1, Blocks.field_150480_ab);
	                       
	                        if(field_70170_p.func_147437_c(x + 1, y + 2, z))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 2, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x - 1, y + 2, z))
	                	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 2, z, Blocks.field_150480_ab);
	                        
	                        if(field_70170_p.func_147437_c(x, y - 2, z))
	                    	JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z, Blocks.field_150480_ab);
	                            
	                            if(field_70170_p.func_147437_c(x, y - 2, z + 1))
	                    	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z + 1, Blocks.field_150480_ab);
	                            
	                            if(field_70170_p.func_147437_c(x, y - 2, z - 1))
	                    	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 2, z - 1, Blocks.field_150480_ab);
	                           
	                            if(field_70170_p.func_147437_c(x + 1, y - 2, z))
	                    	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 2, z, Blocks.field_150480_ab);
	                            
	                            if(field_70170_p.func_147437_c(x - 1, y - 2, z))
	                    	    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 2, z, Blocks.field_150480_ab);

					// Here the explosion follows the fire, so the blast happens after the flames
					// are already set.
					this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, false, false);
					this.func_70106_y();
			}
		}
	}

	/**
	 * Returns true so the entity can be collided with and hit by traces.
	 */
	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	/**
	 * Rejects every damage source and amount, whatever the watched flag holds.
	 */
	@Override
public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }
	
	@Override
	protected void func_70088_a() {
		// Registers watcher slot 10 as a byte starting at 0. The slot index must not be used by
		// any other watched value on this entity.
		field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable() {
		// Reads slot 10; only the exact byte 1 counts as invulnerable.
		return field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean enable) {
		// Writes 1 or 0 into slot 10, which the data watcher then syncs to clients.
		field_70180_af.func_75692_b(10, Byte.valueOf((byte)(enable ? 1 : 0)));
	}
}
