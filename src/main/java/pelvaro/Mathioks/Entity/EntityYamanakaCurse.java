package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * The body the mind curse binds its target to: it stands where it is put, and the curse removes
 * it when it ends. It falls apart by itself after 2000 ticks.
 */
public class EntityYamanakaCurse extends EntityLiving {

	public EntityYamanakaCurse(World world) {
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.field_70728_aV = 0;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Removal runs only where field_72995_K is false; 2000 ticks at twenty a second is 100
		// seconds.
		if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 2000) {
			this.func_70106_y();
		}
	}

	@Override
	protected boolean func_70692_ba() {
		return false;
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
	}
}
