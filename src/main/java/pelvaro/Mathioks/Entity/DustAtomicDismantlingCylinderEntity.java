/*
 * A short beam tied to its owning player. Each tick while the owner is alive it moves one block
 * ahead of the owner's eyes along the look vector, builds a box reaching half of length along that
 * look, and on the server hurts each living entity in the box except the owner with the full
 * damage, every tick, while duration counts down from 100. The Renderer draws a unit box stretched
 * five times along z, turned to the owner's look when an owner is known.
 */
package pelvaro.Mathioks.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class DustAtomicDismantlingCylinderEntity extends Entity {

    private static final ResourceLocation CYLINDER_TEXTURE = new ResourceLocation("tm:textures/entity/dust_cylinder.png");

    /**
     * Set only by the three-argument constructor; the tick and the Renderer both check it for
     * null.
     */
    private EntityPlayer owner;
    private double damage;
    private int duration = 100;

    /**
     * Beam length in blocks; the hit box reaches half of it and the Renderer stretches the model
     * by all of it.
     */
    private final double length = 5.0;

    public DustAtomicDismantlingCylinderEntity(World world) {
        super(world);
    }

    public DustAtomicDismantlingCylinderEntity(World world, EntityPlayer owner, double damage) {
        super(world);
        this.owner = owner;
        this.damage = damage;
    }

    @Override
    protected void func_70088_a() {
        // No watched data
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Position and box are rebuilt from the owner each tick, so the beam follows the owner
        // without motion of its own.
        if (this.owner != null && !this.owner.field_70128_L) {
            Vec3 look = this.owner.func_70040_Z();

            // Calculate end point based on look direction and half the length
            double offsetX = look.field_72450_a * length * 0.5;
            double offsetY = look.field_72448_b * length * 0.5;
            double offsetZ = look.field_72449_c * length * 0.5;

            // Place the entity one block ahead of the owner's eyes
            this.func_70107_b(
                    this.owner.field_70165_t + look.field_72450_a ,
                    this.owner.field_70163_u + this.owner.func_70047_e() + look.field_72448_b,
                    this.owner.field_70161_v + look.field_72449_c
            );

            // Create bounding box for collision detection
            AxisAlignedBB beamBoundingBox = AxisAlignedBB.func_72330_a(
                    Math.min(this.field_70165_t - 0.5, this.field_70165_t + offsetX), Math.min(this.field_70163_u - 0.5, this.field_70163_u + offsetY), Math.min(this.field_70161_v - 0.5, this.field_70161_v + offsetZ),
                    Math.max(this.field_70165_t - 0.5, this.field_70165_t + offsetX), Math.max(this.field_70163_u - 0.5, this.field_70163_u + offsetY), Math.max(this.field_70161_v - 0.5, this.field_70161_v + offsetZ)
            ).func_72314_b(0.5, 0.5, 0.5);

            // Check for collisions with living entities on the server side
            if (!this.field_70170_p.field_72995_K) {
                // Box for look (0, 0, 1): offsets are (0, 0, 2.5), so x spans x-0.5 to x and z
                // spans z-0.5 to z+2.5, and growing by 0.5 gives x-1 to x+0.5 and z-1 to z+3; min
                // and max keep it valid for any look sign.
                List<EntityLivingBase> entitiesInRange = this.field_70170_p.func_72872_a(EntityLivingBase.class, beamBoundingBox);
                for (EntityLivingBase entity : entitiesInRange) {
                    if (entity != this.owner) {
                        // The same unscaled amount is applied on every tick the entity stays
                        // inside the box.
                        entity.func_70097_a(DamageSource.func_76365_a(this.owner), (float) this.damage);
                    }
                }
            }

            // Counts down only while the owner is valid, giving a fresh beam 100 ticks.
            this.duration--;
            if (this.duration <= 0) {
                this.func_70106_y();
            }
        } else {
            // On the server a missing or dead owner removes the beam at once; owner is not saved, so a beam
            // loaded from NBT is removed on its first tick. The client copy has no owner and waits for the server.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tagCompound) {
        this.duration = tagCompound.func_74762_e("Duration");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tagCompound) {
        tagCompound.func_74768_a("Duration", this.duration);
    }

    @SideOnly(Side.CLIENT)
    public static class Renderer extends Render {
        private static final ResourceLocation CYLINDER_TEXTURE = new ResourceLocation("tm:textures/entity/dust_cylinder.png");

        private final ModelCylinder model = new ModelCylinder();

        @Override
        protected ResourceLocation func_110775_a(Entity entity) {
            return CYLINDER_TEXTURE;
        }

        @Override
        public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
            // Returns before the push so the matrix stack stays balanced.
            if (!(entity instanceof DustAtomicDismantlingCylinderEntity)) {
                return;
            }

            GL11.glPushMatrix();

            GL11.glTranslated(x, y, z);

            DustAtomicDismantlingCylinderEntity cylinderEntity = (DustAtomicDismantlingCylinderEntity) entity;

            // Get the owner's look direction
            EntityPlayer owner = cylinderEntity.owner;
            // Skipped when owner is null, as on a copy from the one-argument constructor; the beam
            // then draws unrotated along z.
            if (owner != null) {
                Vec3 look = owner.func_70040_Z();
                double pitch = Math.toDegrees(Math.asin(look.field_72448_b));
                // atan2(z, x) minus 90 makes a look along +z yield 0: look (0, 0, 1) gives 90 - 90
                // = 0; pitch is asin of the look's y.
                double yawRotation = Math.toDegrees(Math.atan2(look.field_72449_c, look.field_72450_a)) - 90;
                GL11.glRotatef((float) -yawRotation, 0, 1, 0);
                GL11.glRotatef((float) -pitch, 1, 0, 0);
            }

            // Scale the cylinder to make it elongated
            GL11.glScalef(1.0f, 1.0f, (float) cylinderEntity.length);

            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.8f);

            this.func_110777_b(entity);
            // One model unit at 0.125 is 1/8 block, so after the z scale the box is 0.125 by 0.125
            // by 0.625 blocks.
            this.model.render(0.125f);

            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);

            GL11.glPopMatrix();
        }

        @SideOnly(Side.CLIENT)
        public static class ModelCylinder extends ModelBase {
            private final ModelRenderer cylinder;

            public ModelCylinder() {
                this.cylinder = new ModelRenderer(this, 0, 0);

                this.cylinder.func_78789_a(-0.5f, -0.5f, -0.5f, 1, 1, 1);
            }

            public void render(float scale) {
                this.cylinder.func_78785_a(scale);
            }
        }
    }
}
