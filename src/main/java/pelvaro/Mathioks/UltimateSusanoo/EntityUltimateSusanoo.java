/*
 * Living entity that stays six blocks above the caster held in jutsusha, copying the caster's x,
 * z, yaw and held item every tick and moving by the caster's velocity. The server removes it on
 * any tick where jutsusha is null, so an instance built with the world-only constructor is removed
 * on its first server tick unless jutsusha is assigned before then. AI, pushing, ladders, walk
 * triggers and fall handling are turned off. It has 1000 maximum health, spawns two portal
 * particles per tick and reports full brightness.
 */
package pelvaro.Mathioks.UltimateSusanoo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityUltimateSusanoo extends EntityLiving
{
    public EntityLivingBase jutsusha;
    private boolean disableDamage;

    public EntityUltimateSusanoo(final World par1World) {
        super(par1World);
        // Only this constructor sets these three flags; the caster constructor leaves them at
        // their defaults.
        field_70158_ak = true;
        field_70178_ae = true;
        field_70145_X = true;
    }

    public EntityUltimateSusanoo(final World par1World, final EntityLivingBase par2EntityPlayer) {
        super(par1World);
        jutsusha = par2EntityPlayer;
        // Sets zero width and height, so the vertical offset computed next, half the new height,
        // comes out as 0.
        func_70105_a(0f, 0f);
        field_70129_M = field_70131_O / 2f;
        field_70159_w = 0.0;
        field_70181_x = 0.0;
        field_70179_y = 0.0;
    }

    public boolean func_70650_aV() {
        return false;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Raises maximum health to 1000 after the superclass has registered its attributes.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    protected void func_70069_a(final float par1) {
    }

    protected void func_70064_a(final double par1, final boolean par3) {
    }

    public boolean func_70617_f_() {
        return false;
    }

    protected void func_70619_bc() {
    }

    protected void func_70626_be() {
    }

    @Override
    public void func_70037_a(final NBTTagCompound par1NBTTagCompound) {
        super.func_70037_a(par1NBTTagCompound);
    }

    @Override
    public void func_70014_b(final NBTTagCompound par1NBTTagCompound) {
        super.func_70014_b(par1NBTTagCompound);
    }

    public void setJutsushaItem(final ItemStack par1ItemStack) {
        func_70062_b(0, par1ItemStack);
    }

    public ItemStack getJutsushaItem() {
        return func_70694_bm();
    }

    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    public boolean func_70104_M() {
        return false;
    }

    @Override
    public void func_70071_h_() {
        // Records the position before the caster copy below overwrites it, so the
        // previous-position fields hold last tick's spot.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            if (jutsusha == null) {
                func_70106_y();
            }
        }
        if (jutsusha != null) {
            // Only a non-empty hand is copied, so when the caster holds nothing the last copied
            // item stays in place.
            if (jutsusha.func_70694_bm() != null) {
                setJutsushaItem(jutsusha.func_70694_bm());
            }
            field_70165_t = jutsusha.field_70165_t;
            // Follows the caster six blocks up: a caster at y 64 puts this entity at y 70. Pitch
            // keeps its own value, since only yaw is copied.
            field_70163_u = jutsusha.field_70163_u + 6.0;
            field_70161_v = jutsusha.field_70161_v;
            field_70177_z = jutsusha.field_70177_z;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            func_70101_b(field_70177_z, field_70125_A);
        }
        // Spawns two portal particles per tick at random points within the entity's width and
        // height, with random sideways velocity and downward y velocity.
        for (int i = 0; i < 2; ++i) {
            field_70170_p.func_72869_a("portal", field_70165_t + (field_70146_Z.nextDouble() - 0.5) * field_70130_N, field_70163_u + field_70146_Z.nextDouble() * field_70131_O - 0.25, field_70161_v + (field_70146_Z.nextDouble() - 0.5) * field_70130_N, (field_70146_Z.nextDouble() - 0.5) * 2.0, -field_70146_Z.nextDouble(), (field_70146_Z.nextDouble() - 0.5) * 2.0);
        }
    }

    /**
     * Ignores both movement inputs and moves by the caster's velocity instead; with no caster, the
     * entity does not move this way.
     */
    public void func_70612_e(final float par1, final float par2) {
        if (jutsusha != null) {
            func_70091_d(jutsusha.field_70159_w, jutsusha.field_70181_x, jutsusha.field_70179_y);
        }
    }

    @Override
    public void func_70645_a(final DamageSource par1DamageSource) {
        super.func_70645_a(par1DamageSource);
    }

    @SideOnly(Side.CLIENT)
    public int func_70070_b(final float par1) {
        return 15728880;
    }

    public float func_70013_c(final float par1) {
        return 1.0f;
    }
}
