/*
 * Makes a living entity that follows its user, jutsusha. Each tick it takes the user's position
 * raised six units and the user's yaw, copies the user's held item into its own slot 0, and emits
 * two portal particles. Without a user it is removed on the server and does not move.
 */
package pelvaro.Mathioks.CompleteSusanoo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityCompleteSusanoo extends EntityLiving {
	
	/**
	 * Set only by the two-argument constructor. The NBT read and write overrides just call super,
	 * so the user is not saved; after a reload this is null and the entity removes itself on its
	 * next server tick.
	 */
	public EntityLivingBase jutsusha;
	private boolean disableDamage;

	public EntityCompleteSusanoo(World world) {
		super(world);
		this.field_70158_ak = true; // ALWAYS RENDER
		this.field_70178_ae = true; // IMMUNE TO FIRE
		this.field_70145_X = true; // NO COLLISION
	}
	
	public EntityCompleteSusanoo(World world, EntityLivingBase user) {
		super(world);
		jutsusha = user;
		// Width and height are zero, so the value derived from height on the next line is also 0.
		func_70105_a(0.0F, 0.0F);
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
	}
	
	public boolean func_70650_aV() {
		return false;
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Set Max Health
		func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0D);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}
	
	protected void func_70069_a(float fallDistance) {}
	
	protected void func_70064_a(double distance, boolean onGround) {}
	
	public boolean func_70617_f_() {
		return false;
	}
	
	protected void func_70619_bc() {}
	
	protected void func_70626_be() {}
	
	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound) {
		super.func_70037_a(nbttagcompound);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound) {
		super.func_70014_b(nbttagcompound);
	}
	
	public void setJutsushaItem(ItemStack item) {
		func_70062_b(0, item);
	}
	
	public ItemStack getJutsushaItem() {
		return func_70694_bm();
	}
	
	protected boolean func_70041_e_() {
		return false;
	}
	
	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}
	
	public boolean func_70104_M() {
		return false;
	}
	
	@Override
	public void func_70071_h_() { // on update
		
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		
		super.func_70071_h_();
		
		// Removal runs only on the server side; a client copy with no user goes on through the
		// rest of the update.
		if (!this.field_70170_p.field_72995_K) {
			if (jutsusha == null) {
				func_70106_y();
			}
		}
		
		if (jutsusha != null) {
			// Only a non-null held item is mirrored, so after the user empties their hand the
			// entity keeps the last item it copied.
			if (jutsusha.func_70694_bm() != null) {
				setJutsushaItem(jutsusha.func_70694_bm());
			}
			this.field_70165_t = jutsusha.field_70165_t;
			this.field_70163_u = jutsusha.field_70163_u + 6.0D;
			this.field_70161_v = jutsusha.field_70161_v;
			this.field_70177_z = jutsusha.field_70177_z;
			
			func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			func_70101_b(this.field_70177_z, this.field_70125_A);
		}
		
		for (int i = 0; i < 2; ++i) {
			// Example: with width 0 from the two-argument constructor, (r - 0.5) * 0 is 0, so both
			// particles start at the entity's own x and z and only the height term varies.
			this.field_70170_p.func_72869_a("portal", this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O - 0.25D, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(), (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D);
		}
		
	}
	
	public void func_70612_e(float strafe, float forward) { // override movement entirely
		if (this.jutsusha != null) {
			// The strafe and forward arguments are ignored; the entity moves by the user's motion
			// values, and with no user it does not move here.
			func_70091_d(this.jutsusha.field_70159_w, this.jutsusha.field_70181_x, this.jutsusha.field_70179_y);
		}
	}
	
	@Override
	public void func_70645_a(DamageSource damageSource) { // on death, pass
		super.func_70645_a(damageSource);
		
	}
	
	@SideOnly(Side.CLIENT)
	public int func_70070_b(float partialTicks) { // light level adjust per partial ticks
		return 15728880;
	}
	
	public float func_70013_c(float partialTicks) { // light level brightness adjust per partial ticks
		return 1.0f;
	}
}
