/*
 * Handles a projectile that, on each update, re-aims its heading from its current motion and
 * leaves a trail of 24 smoke particles, then removes itself once its age counter reaches 200. When
 * it hits a living entity on the server side and has a thrower, it applies two potion effects to
 * that entity. It then drops a 5x5 square of 25 SharinganKagutsuchiFallingSwordsEntity instances
 * 30 above the target and removes itself. The damage field is set only by the thrower constructor
 * and is read once, at impact, to build every sword. The heading computed during updates is handed
 * to each sword, so the swords take the direction the projectile last had.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiFallingSwordsEntity;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityKagutsuchiFallingSwords extends EntityThrowable {
	
	/**
	 * Cast to float and handed to every sword spawned on impact. Only the three-argument thrower
	 * constructor assigns it, so the other two constructors leave it at Java's default of 0.0, and
	 * swords spawned from such an instance are built with 0.0F.
	 */
	private double  damage;
	
	/**
	 * Passes only the world to the superclass and assigns no damage. Multiplying the three fields
	 * by 1.0D leaves them exactly as super(world) set them, so this factor is where they would be
	 * scaled for this entity alone.
	 */
	public EntityKagutsuchiFallingSwords(World world) {
		super(world);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
	}
	
	/**
	 * Constructor for a thrown instance. The impact handler needs func_85052_h to be non-null
	 * before it spawns anything, and here the thrower is passed to the superclass.
	 */
	public EntityKagutsuchiFallingSwords(World world, EntityLivingBase thrower, double  damage) {
		super(world, thrower);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		// Kept in full double precision here. Narrowing to float happens only when the swords are
		// built, so 2.5 stays exactly 2.5F, while a value such as 0.1 becomes the nearest float.
		this.damage = damage;
	}
	
	/**
	 * Places the entity at x, y, z through the superclass but, like the bare constructor, sets no
	 * damage.
	 */
	public EntityKagutsuchiFallingSwords(World world, double x, double y,double z) {
		super(world, x, y, z);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
	}
	
	/**
	 * Overrides the superclass hook with the constant 0.0F for every instance, whichever
	 * constructor created it.
	 */
	protected float func_70185_h()
	{
		return 0.0F;
	}
	
	/**
	 * Per-tick update: after the superclass step it enforces the lifetime, recomputes
	 * field_70177_z from the current per-axis values and emits the smoke trail.
	 */
	@Override
	public void func_70071_h_()
    {
        super.func_70071_h_();
        
        // The comparison is >= rather than ==, so the limit still triggers if the counter passes
        // 200 without landing on it. Nothing returns after the kill call, so the heading update
        // and the smoke below still run on that same tick.
        if(this.field_70173_aa >= 200){
        	
        	this.func_70106_y();
        	
        }
       
     
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        if (!this.field_70128_L) super.func_70071_h_();
        
        MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Heading in degrees from the two horizontal components. field_70159_w is atan2's first
        // argument and field_70179_y its second, so w = 0, y = 1 gives 0, w = 1, y = 0 gives 90,
        // and w = -1, y = 0 gives -90, within -180 to 180. The impact handler passes this value to
        // each sword as its first angle.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        
        // Smoke trail drawn behind the projectile
        float trailOffset = 3.25f;
		// All 24 particles share one base point: field_70165_t, field_70163_u and field_70161_v
		// minus 3.25 times field_70159_w, field_70181_x and field_70179_y. That puts the base 3.25
		// per-tick steps behind the projectile; for example, with field_70159_w = 0.4 the base x
		// lies 1.3 behind field_70165_t.
		for(int i = 0; i < 24; i++)
        {
            // nextDouble() * 0.6 - 0.3 gives a spread in [-0.3, 0.3) on the first and third
            // coordinates only. The middle coordinate gets a fixed -0.5 and no randomness, so the
            // scatter is horizontal. Each particle also receives the projectile's own three
            // per-axis values as its velocity arguments.
            this.field_70170_p.func_72869_a("smoke", (field_70165_t - field_70159_w * (double)trailOffset + field_70146_Z.nextDouble() * 0.59999999999999998D) - 0.29999999999999999D, (field_70163_u - field_70181_x * (double)trailOffset) - 0.5D, (field_70161_v - field_70179_y * (double)trailOffset + field_70146_Z.nextDouble() * 0.59999999999999998D) - 0.29999999999999999D, field_70159_w, field_70181_x, field_70179_y);
        }		
        
    }
	
	/**
	 * Impact handler. Only hits on a living entity do anything, and only on the server side with a
	 * thrower. Any other hit leaves the projectile alive until its 200-tick lifetime runs
	 * out.
	 */
	protected void func_70184_a(MovingObjectPosition movingObjectPosition)
    {
		// Resolved before the side check. It is null whenever func_85052_h returns anything that
		// is not an EntityPlayer, including null, and that null is what the effect helper then
		// receives as the cause.
		EntityPlayer entityplayer = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
		
		// All work happens only when field_72995_K is false; when it is true the method does
		// nothing at all.
		if (!this.field_70170_p.field_72995_K){
        // Three conditions, all required: an entity was hit, there is a thrower, and the hit
        // entity is an EntityLivingBase, so the casts to EntityLivingBase below cannot fail.
        if (movingObjectPosition.field_72308_g != null && this.func_85052_h() != null && movingObjectPosition.field_72308_g instanceof EntityLivingBase)
        {
        	// Both effects last 150 ticks and go through PotionEffectUtils with the player, or
        	// null, as the cause. The first uses amplifier 10 and the second uses -10, which is
        	// passed to the constructor unchanged.
        	PotionEffectUtils.applyEffectWithPlayerCause(entityplayer, (EntityLivingBase) movingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 150, 10));
        	PotionEffectUtils.applyEffectWithPlayerCause(entityplayer, (EntityLivingBase) movingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76430_j.field_76415_H, 150, -10));
        	
        	if (!this.field_70170_p.field_72995_K){
        		
        		 // Twenty-five separate instances, each built with the same world, the same
        		 // thrower and the damage field narrowed to float. Every one needs its own
        		 // positioning call, spawn call and motion assignment below, so adding or removing
        		 // a sword means editing all three blocks.
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull1 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull2 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull3 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull4 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull5 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
                 SharinganKagutsuchiFallingSwordsEntity entitywitherskull6 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull7 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull8 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull9 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull10 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull11 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull12 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull13 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull14 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull15 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
                 SharinganKagutsuchiFallingSwordsEntity entitywitherskull16 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull17 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull18 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull19 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull20 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull21 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull22 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull23 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull24 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
        		 SharinganKagutsuchiFallingSwordsEntity entitywitherskull25 = new SharinganKagutsuchiFallingSwordsEntity(this.field_70170_p, this.func_85052_h(), (float)this.damage);
                      
                      // 5x5 grid of swords, 30 blocks above the target
                      entitywitherskull1.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v, this.field_70177_z, 0.0F);
                      // Across the 25 calls, the offsets on the first and third coordinates run
                      // from -2 to +2, and each of the 25 offset pairs appears exactly once, with
                      // the (0, 0) sword straight over the target. All of them share the +30
                      // height, take this projectile's field_70177_z as the first angle and 0.0F
                      // as the second.
                      entitywitherskull2.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v + 1, this.field_70177_z, 0.0F);
                      entitywitherskull3.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v - 1, this.field_70177_z, 0.0F);
                      entitywitherskull4.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v, this.field_70177_z, 0.0F);
                      entitywitherskull5.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v, this.field_70177_z, 0.0F);
                      entitywitherskull6.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+1, this.field_70177_z, 0.0F);
                      entitywitherskull7.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-1, this.field_70177_z, 0.0F);
                      entitywitherskull8.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+1, this.field_70177_z, 0.0F);
                      entitywitherskull9.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-1, this.field_70177_z, 0.0F);
                      entitywitherskull10.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+2, this.field_70177_z, 0.0F);
                      entitywitherskull11.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+1, this.field_70177_z, 0.0F);
                      entitywitherskull12.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v, this.field_70177_z, 0.0F);
                      entitywitherskull13.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-1, this.field_70177_z, 0.0F);
                      entitywitherskull14.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-2, this.field_70177_z, 0.0F);
                      entitywitherskull15.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-2, this.field_70177_z, 0.0F);
                      entitywitherskull16.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t-1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+2, this.field_70177_z, 0.0F);
                      entitywitherskull17.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-2, this.field_70177_z, 0.0F);
                      entitywitherskull18.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+2, this.field_70177_z, 0.0F);
                      entitywitherskull19.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-2, this.field_70177_z, 0.0F);
                      entitywitherskull20.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+1, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+2, this.field_70177_z, 0.0F);
                      entitywitherskull21.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-2, this.field_70177_z, 0.0F);
                      entitywitherskull22.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v-1, this.field_70177_z, 0.0F);
                      entitywitherskull23.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v, this.field_70177_z, 0.0F);
                      entitywitherskull24.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+1, this.field_70177_z, 0.0F);
                      entitywitherskull25.func_70012_b(movingObjectPosition.field_72308_g.field_70165_t+2, movingObjectPosition.field_72308_g.field_70163_u + 30.0D ,movingObjectPosition.field_72308_g.field_70161_v+2, this.field_70177_z, 0.0F); 
                                  
                      // Spawned through the thrower's world rather than this.field_70170_p. These
                      // calls dereference func_85052_h without a check of their own and rely on
                      // the null test made above.
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull1);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull2);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull3);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull4);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull5);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull6);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull7);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull8);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull9);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull10);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull11);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull12);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull13);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull14);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull15);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull16);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull17);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull18);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull19);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull20);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull21);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull22);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull23);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull24);
                      this.func_85052_h().field_70170_p.func_72838_d(entitywitherskull25);
                      

                      // Set after spawning, which still takes effect because each variable refers
                      // to the same object that was added to the world. Only this component, the
                      // one paired with the height coordinate, is forced to -1; the other two keep
                      // whatever the sword constructor gave them.
                      entitywitherskull1.field_70181_x = -1; 
                      entitywitherskull2.field_70181_x = -1; 
                      entitywitherskull3.field_70181_x = -1; 
                      entitywitherskull4.field_70181_x = -1; 
                      entitywitherskull5.field_70181_x = -1; 
                      entitywitherskull6.field_70181_x = -1; 
                      entitywitherskull7.field_70181_x = -1; 
                      entitywitherskull8.field_70181_x = -1; 
                      entitywitherskull9.field_70181_x = -1; 
                      entitywitherskull10.field_70181_x = -1; 
                      entitywitherskull11.field_70181_x = -1; 
                      entitywitherskull12.field_70181_x = -1; 
                      entitywitherskull13.field_70181_x = -1; 
                      entitywitherskull14.field_70181_x = -1; 
                      entitywitherskull15.field_70181_x = -1; 
                      entitywitherskull16.field_70181_x = -1; 
                      entitywitherskull17.field_70181_x = -1; 
                      entitywitherskull18.field_70181_x = -1; 
                      entitywitherskull19.field_70181_x = -1; 
                      entitywitherskull20.field_70181_x = -1; 
                      entitywitherskull21.field_70181_x = -1; 
                      entitywitherskull22.field_70181_x = -1; 
                      entitywitherskull23.field_70181_x = -1; 
                      entitywitherskull24.field_70181_x = -1; 
                      entitywitherskull25.field_70181_x = -1; 

                    
                // Removal happens only on this living-hit branch, after all 25 swords exist, so
                // one impact spawns exactly one volley. The 200-tick check in the update covers
                // every other case.
                this.func_70106_y();
        	 }
          }
        }
    }


}
