/*
 * A stationary dust effect placed by DustAtomicDismantlingCubeProjectile. On the server at tick 40
 * it calls func_72876_a at its position, damages each living entity except its owner inside its
 * box grown 3.5 blocks each way, and removes JutsuBlock blocks in that region. From tick 50 it
 * fades the alpha in watched slot 20 and at tick 60 removes itself. The client Renderer draws a
 * translucent cube with an additive glow inside, both growing each frame up to MAX_SCALE and
 * tinted by that alpha.
 */
package pelvaro.Mathioks.Entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.block.JutsuBlock;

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
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class DustAtomicDismantlingCubeEntity extends Entity implements IEntityAdditionalSpawnData {


    private static final ResourceLocation CUBE_TEXTURE = new ResourceLocation("tm:textures/entity/dust_cube.png");
    private static final ResourceLocation SPHERE_TEXTURE = new ResourceLocation("tm:textures/entity/dust_sphere.png");

    /**
     * Set only by the three-argument constructor and not saved, so it is null on a copy built from
     * the world alone.
     */
    private EntityLivingBase owner;
    private double damage;
    /**
     * Saved under "Duration" and sent as the only spawn-data value.
     */
    private int duration = 50;

    private static final Random RANDOM = new Random(); // For random rotation





    /**
     * Grown by the Renderer by 0.25 per drawn frame, not per tick, so from 1.0 it reaches 7.0
     * after 24 frames at a pace set by frame rate; it is never synced.
     */
    public float currentScale = 1.0f; // For render scaling (1 to MAX_SCALE)
    public static final float MAX_SCALE = 7.0f;

    // Rotation angles for the entity (random static rotation)
    private final float rotationX;
    private final float rotationY;
    private final float rotationZ;

    public DustAtomicDismantlingCubeEntity(World world) {
        super(world);
        this.duration = 50;
        // Generate random rotations (-10 to 10 degrees)
        this.rotationX = -10.0f  + RANDOM.nextFloat() * 20.0f;
        this.rotationY = -10.0f  + RANDOM.nextFloat() * 20.0f;
        this.rotationZ = -10.0f  + RANDOM.nextFloat() * 20.0f;
    }

    public DustAtomicDismantlingCubeEntity(World world, EntityLivingBase owner, double damage) {
        this(world);
        this.owner = owner;
        this.damage = damage;
        this.currentScale = 1.0f;
    }

    @Override
    protected void func_70088_a() {
        // Slot 20 carries alpha as an int from 0 to 255, starting opaque.
        this.func_70096_w().func_75682_a(20, Integer.valueOf(255));
    }

    /**
     * Calculates modified damage based on NPC stats
     */
    private float calculateDamage(EntityLivingBase target) {
        // Passes this ability's base and percent keys and the stored damage as a float to
        // CustomNPCIntegration.
        return CustomNPCIntegration.calculateDamage(this.owner, target,
                "dustCubeBase", "dustCubePct", (float) damage);
    }


    private DamageSource createDamageSource() {
        // A player owner gives a player damage source; any other owner goes through func_76358_a.
        if (this.owner instanceof EntityPlayer) {
            return DamageSource.func_76365_a((EntityPlayer) this.owner);
        }
        return DamageSource.func_76358_a(this.owner);
    }



    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The == 40 test matches exactly one tick and only on the server, so damage and block
        // removal happen once.
        if (this.field_70173_aa == 40 && !this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2f, false);

            double explosionRadius = 3.5;
            // The same grown box serves the entity search and the block sweep below.
            AxisAlignedBB detectionBox = this.field_70121_D.func_72314_b(explosionRadius, explosionRadius, explosionRadius);
            List<EntityLivingBase> entitiesInCube = this.field_70170_p.func_72872_a(EntityLivingBase.class, detectionBox);

            for (EntityLivingBase entity : entitiesInCube) {
                if (entity != this.owner) {
                    float finalDamage = this.calculateDamage(entity);
                    entity.func_70097_a(this.createDamageSource(), finalDamage);
                }
            }
            // Destroy JutsuBlocks within the volume of the scaled cube
            int minX = (int) Math.floor(detectionBox.field_72340_a);
            int minY = (int) Math.floor(detectionBox.field_72338_b);
            int minZ = (int) Math.floor(detectionBox.field_72339_c);
            int maxX = (int) Math.ceil(detectionBox.field_72336_d);
            int maxY = (int) Math.ceil(detectionBox.field_72337_e);
            int maxZ = (int) Math.ceil(detectionBox.field_72334_f);

            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        if (this.field_70170_p.func_147439_a(x, y, z) instanceof JutsuBlock) {
                            this.field_70170_p.func_147468_f(x, y, z);
                        }
                    }
                }
            }
        }

        if (this.field_70173_aa >= 50 && this.field_70173_aa < 60) {
            // Alpha falls linearly over ticks 50 to 59: 50 gives 1.0 (255), 55 gives 0.5 (128), 59
            // gives 0.1 (26); removal at 60 comes before 0.
            float fadeFactor = 1.0F - (float)(this.field_70173_aa - 50) / 10.0F;
            this.setEntityAlpha(fadeFactor);
        }

        if (this.field_70173_aa >= 60) {
            this.func_70106_y();
        }
    }
    private void setEntityAlpha(float alpha) {
        // Rounding keeps the stored value on the same 0 to 255 scale as the initial 255.
        this.func_70096_w().func_75692_b(20, Integer.valueOf(Math.round(alpha * 255.0F)));
    }
    @Override
    protected void func_70037_a(NBTTagCompound tagCompound) {
        // Only Duration is read; a reloaded cube keeps damage 0 and a null owner.
        this.duration = tagCompound.func_74762_e("Duration");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tagCompound) {
        tagCompound.func_74768_a("Duration", this.duration);
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // readSpawnData must read this same single int.
        buffer.writeInt(this.duration);
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        this.duration = additionalData.readInt();
    }

    @SideOnly(Side.CLIENT)
    public static class Renderer extends Render {
        private final ModelDustAtomicCube model = new ModelDustAtomicCube();
        private final ModelDustSphere modelSphere = new ModelDustSphere();
        private static final float SCALE_INCREMENT = 0.25f;

        @Override
        protected ResourceLocation func_110775_a(Entity entity) {
            return CUBE_TEXTURE;

        }

        @Override
        public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
            GL11.glPushMatrix();


            GL11.glTranslated(x, y, z);


            DustAtomicDismantlingCubeEntity cubeEntity = (DustAtomicDismantlingCubeEntity) entity;
            // Growth happens in render code, so it advances only where the cube is drawn.
            if (cubeEntity.currentScale < MAX_SCALE) {
                cubeEntity.currentScale += SCALE_INCREMENT;
                if (cubeEntity.currentScale > MAX_SCALE) {
                    cubeEntity.currentScale = MAX_SCALE;
                }
            }

            // Converts the synced 0 to 255 value back to 0.0 to 1.0 for glColor4f.
            float alpha = cubeEntity.func_70096_w().func_75679_c(20) / 255.0F;

            // Apply random static rotations
            GL11.glRotatef(cubeEntity.rotationX, 1.0f, 0.0f, 0.0f); // Rotate around X axis
            GL11.glRotatef(cubeEntity.rotationY, 0.0f, 1.0f, 0.0f); // Rotate around Y axis
            GL11.glRotatef(cubeEntity.rotationZ, 0.0f, 0.0f, 1.0f); // Rotate around Z axis


            // The outer matrix holds position and rotation; each inner push applies its own scale
            // so the two passes do not compound.
            GL11.glPushMatrix();
            GL11.glScalef(cubeEntity.currentScale, cubeEntity.currentScale, cubeEntity.currentScale);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha); // Fade with the watched alpha
            // Culling off draws inside faces too, and depth writes off keep the glow drawn
            // afterwards visible through the shell; both are restored before the pop.
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDepthMask(false);
            this.func_110777_b(entity);
            // The model box is 16 units at 0.0625 each, one block across at scale 1 and seven at
            // MAX_SCALE.
            this.model.renderOuterCube(0.0625f);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            float sphereScale = cubeEntity.currentScale * 1.0f;
            GL11.glScalef(sphereScale, sphereScale, sphereScale);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            // GL_ONE as destination factor adds the sphere's colour onto what is behind it.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, alpha); // Fade with the watched alpha




            this.func_110776_a(SPHERE_TEXTURE);
            // One unit at 0.0625 is 1/16 block per unit of scale, so 0.4375 blocks at MAX_SCALE.
            this.modelSphere.renderSphere(0.0625f);

            // Cull face and depth mask were already restored after the cube pass, so only lighting
            // and blend are reset here.
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();

            GL11.glPopMatrix();
        }

        @SideOnly(Side.CLIENT)
        public static class ModelDustAtomicCube extends ModelBase {
            private final ModelRenderer outerCube;

            public ModelDustAtomicCube() {
                this.outerCube = new ModelRenderer(this);
                this.outerCube.func_78789_a(-8.0f, -8.0f, -8.0f, 16, 16, 16);
            }

            public void renderOuterCube(float scale) {
                this.outerCube.func_78785_a(scale);
            }
        }

        @SideOnly(Side.CLIENT)
        public static class ModelDustSphere extends ModelBase {
            private final ModelRenderer sphere;

            public ModelDustSphere() {
                this.sphere = new ModelRenderer(this);
                this.sphere.func_78789_a(-0.5f, -0.5f, -0.5f, 1, 1, 1);
            }

            public void renderSphere(float scale) {
                this.sphere.func_78785_a(scale);
            }
        }
    }
}
