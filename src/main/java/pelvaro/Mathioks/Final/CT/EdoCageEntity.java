/*
 * A slow-moving thrown cage that, once it has risen and settled, spawns an EntityEdoTensei owned
 * by the throwing player and then removes itself. The summon type sits in synced data slot 11,
 * while damage, health, speed and combat mode are kept in fields, passed to the summon and saved
 * to NBT. Data slot 10 holds an invulnerability flag.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Mob.EntityEdoTensei;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EdoCageEntity extends EntityThrowable{
	private static final int DATAWATCHER_SUMMON_TYPE = 11;
	public EdoCageEntity(World world) {
		super(world);
		
	}


	/**
	 * Stays -1 unless set, and it is not written to NBT, so a reloaded cage goes back to -1.
	 */
	private int cloneLifetime = -1;
	private double damage;
	private double finalHealth;
	private double finalDamage;
	private double speed;
	private int combatMode;
	public void setCloneLifetime(int ticks) {
		this.cloneLifetime = ticks;
	}
	
	public EdoCageEntity(World world, EntityLivingBase thrower, int summonType, double damage, double finalHealth, double finalDamage, double speed, int combatMode) {
		super(world, thrower);
        // Scales the launch velocity down to a tenth, so the throw only drifts a short way.
        this.field_70159_w *= 0.1;
        this.field_70181_x *= 0.1;
        this.field_70179_y *= 0.1;
        this.func_70105_a(0.5F, 0.5F);
        this.damage = damage;
        this.finalHealth = finalHealth;
        this.finalDamage = finalDamage;
        this.speed = speed;
        this.combatMode = combatMode;
        this.field_70180_af.func_75692_b(DATAWATCHER_SUMMON_TYPE, (byte) summonType);
	}
	@Override
    protected void func_70088_a() {
		// Both slots must be registered here before the constructor or NBT load writes slot 11.
		this.field_70180_af.func_75682_a(10, (byte) 0);
		this.field_70180_af.func_75682_a(DATAWATCHER_SUMMON_TYPE, (byte) 0);
    }
	@Override
	protected float func_70185_h() {
		// With zero gravity, the cage does not fall during the ticks when its motion is not
		// forced.
		return 0;
	}
	
	public int getSummonType() {
		return this.field_70180_af.func_75683_a(DATAWATCHER_SUMMON_TYPE);
	}
	
	@Override
	public void func_70071_h_() {
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();
		// For ticks 0 to 5, the position is moved one more time by the current motion, on top of
		// the movement done by the superclass.
		if(this.field_70173_aa <= 5) {
			this.field_70165_t += this.field_70159_w;
			this.field_70163_u += this.field_70181_x;
			this.field_70161_v += field_70179_y;
		}
		// From tick 21 to tick 75, horizontal motion is cleared and the cage rises 0.05 per tick.
		// Across those 55 ticks, this extra step alone lifts it 2.75 blocks.
		if(this.field_70173_aa >= 21 && this.field_70173_aa <= 75) {
			this.field_70181_x = 0.05;
			this.field_70159_w = 0.0;
			this.field_70179_y = 0.0;
			this.field_70165_t += this.field_70159_w;
			this.field_70163_u += this.field_70181_x;
			this.field_70161_v += field_70179_y;
		}
		if (this.field_70173_aa >= 76) {
			this.field_70181_x = 0;
		}
		 // Once the cage has risen and settled, spawn the summon for the throwing player
		 if (this.field_70173_aa >= 125 && !this.field_70170_p.field_72995_K) {
		        if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayer) {
		            EntityPlayer owner = (EntityPlayer)this.func_85052_h();
		            int summonType = this.getSummonType();
		            EntityEdoTensei entity = new EntityEdoTensei(this.field_70170_p, summonType, damage, finalHealth, finalDamage, speed, combatMode);
		            // The lifetime is only applied when it is positive. The default of -1 leaves
		            // the summon's own lifetime.
		            if (cloneLifetime > 0) entity.setMaxLifetime(cloneLifetime);
		            entity.func_152115_b(owner.func_110124_au().toString());
		            entity.func_70903_f(true);
		            entity.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70125_A, this.field_70177_z);
		            entity.field_70759_as = entity.field_70177_z;
		            entity.field_70761_aq = entity.field_70177_z;
		            this.field_70170_p.func_72838_d(entity);
		        }
		        // The cage is removed at tick 125 even when the thrower is not a player, and in
		        // that case nothing is spawned.
		        this.func_70106_y();
		    }
		}
	
	 
	   
	/**
	 * Because impacts are ignored, hitting a block or an entity does not end the cage early.
	 */
	@Override
	protected void func_70184_a(MovingObjectPosition mop) {

	}

	@Override
	public boolean func_70067_L()
    {
        return true;
    }

	/**
	 * Reports every hit as handled but never takes damage or dies.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
    {
        return true;
    }
	
	
	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
	}
	
	@Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("EdoSummonType", this.getSummonType());
        nbt.func_74780_a("EdoDamage", this.damage);
        nbt.func_74780_a("EdoFinalHealth", this.finalHealth);
        nbt.func_74780_a("EdoFinalDamage", this.finalDamage);
        nbt.func_74780_a("EdoSpeed", this.speed);
        nbt.func_74774_a("EdoCombatMode", (byte)this.combatMode);
    }
	
	@Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        int type = nbt.func_74762_e("EdoSummonType");
        // Passing the stored id through byId sets the slot to the id that byId returns.
        this.field_70180_af.func_75692_b(DATAWATCHER_SUMMON_TYPE, (byte) EntityEdoTensei.EdoTenseiType.byId(type).id);
        this.damage = nbt.func_74769_h("EdoDamage");
        this.finalHealth = nbt.func_74769_h("EdoFinalHealth");
        this.finalDamage = nbt.func_74769_h("EdoFinalDamage");
        this.speed = nbt.func_74769_h("EdoSpeed");
        // Combat mode is saved as a byte, so a value outside -128 to 127 does not survive a reload
        // unchanged.
        this.combatMode = nbt.func_74771_c("EdoCombatMode");
    }
}
