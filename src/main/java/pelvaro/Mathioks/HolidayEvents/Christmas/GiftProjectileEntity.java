/*
 * Thrown gift entity plus its client renderer. When built with a shooter, it rescales the
 * inherited launch motion to a fixed speed and turns to face along it; an instance built from the
 * world alone does the same once its tick counter reads 1. It flies without gravity and disappears
 * after 100 ticks. On a server-side impact it scatters bronze ryo only if it hit a player, then
 * removes itself. The nested renderer draws a translucent red cube turned by the interpolated yaw
 * and pitch.
 */
package pelvaro.Mathioks.HolidayEvents.Christmas;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GiftProjectileEntity extends EntityThrowable
{
    /**
     * Texture bound by the renderer before the cube is drawn.
     */
    private static final ResourceLocation GIFT_TEXTURE = new ResourceLocation("tm:textures/entity/holidays/christmas/gift_texture.png");
    private static final int ITEM_COUNT = 20;
    private static final float VELOCITY = 1.5F;
    private static final Random RANDOM = new Random();

    /**
     * Records that motion was normalized, so the tick fallback runs the normalization at most
     * once.
     */
    private boolean velocitySet = false;

    public GiftProjectileEntity(World world)
    {
        super(world);
        float size = 0.5F;
        // A 0.5 by 0.5 hitbox, matching the half-scaled cube that the renderer draws.
        func_70105_a(size, size);
    }

    public GiftProjectileEntity(World world, EntityLivingBase shooter)
    {
        super(world, shooter);
        float size = 0.5F;
        func_70105_a(size, size);
        setCustomVelocityAndRotation();
    }

    /**
     * Divides motion by its length and multiplies by VELOCITY. For example, motion (0, 0, 2) has
     * length 2 and becomes (0, 0, 1.5), with yaw atan2(0, 1.5) = 0 degrees and pitch 0. Zero
     * motion is left as it is, but the flag is still set.
     */
    private void setCustomVelocityAndRotation()
    {
        double motionLength = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
        if (motionLength > 0)
        {
            this.field_70159_w = (this.field_70159_w / motionLength) * VELOCITY;
            this.field_70181_x = (this.field_70181_x / motionLength) * VELOCITY;
            this.field_70179_y = (this.field_70179_y / motionLength) * VELOCITY;
            this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0D / Math.PI);
            // Copying the new angles into the previous rotation stops the renderer's interpolation
            // from sweeping in from an old angle on the first frame.
            this.field_70126_B = this.field_70177_z;
            this.field_70127_C = this.field_70125_A;
        }
        velocitySet = true;
    }

    @Override
    public void func_70071_h_()
    {
        // Covers instances from the world-only constructor, whose motion was never normalized.
        if (!velocitySet && this.field_70173_aa == 1)
        {
            setCustomVelocityAndRotation();
        }
        super.func_70071_h_();
        // Lifetime cap, checked after the parent tick has run.
        if (this.field_70173_aa >= 100)
        {
            func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition impact)
    {
        // Drops and removal happen only on the server side.
        if (!this.field_70170_p.field_72995_K)
        {
            if (impact.field_72308_g instanceof EntityPlayer)
            {
                for (int i = 0; i < ITEM_COUNT; i++)
                {
                    // The x and z offsets span -1 to 1 block and y spans -0.25 to 0.25. A draw of
                    // 0.75 gives (0.75 - 0.5) * 2 = 0.5.
                    double offsetX = (RANDOM.nextDouble() - 0.5) * 2.0;
                    double offsetY = (RANDOM.nextDouble() - 0.5) * 0.5;
                    double offsetZ = (RANDOM.nextDouble() - 0.5) * 2.0;
                    EntityItem ryoDrop = new EntityItem(this.field_70170_p, this.field_70165_t + offsetX, this.field_70163_u + offsetY, this.field_70161_v + offsetZ, new ItemStack(AddedItems.RyoBronze));
                    this.field_70170_p.func_72838_d(ryoDrop);
                }
            }
            // Removed on any server impact; hitting blocks or non-player entities drops nothing.
            func_70106_y();
        }
    }

    @Override
    protected float func_70185_h()
    {
        // Zero gravity keeps the path straight until impact or timeout.
        return 0.0F;
    }

    @SideOnly(Side.CLIENT)
    public static class Renderer extends Render
    {
        private final ModelGiftCube model = new ModelGiftCube();

        @Override
        protected ResourceLocation func_110775_a(Entity entity)
        {
            return GIFT_TEXTURE;
        }

        @Override
        public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
        {
            GL11.glPushMatrix();
            GL11.glTranslated(x, y, z);
            // Interpolates between the previous and current yaw; 10 and 20 at partialTicks 0.5
            // gives 15.
            GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks, 0, 1, 0);
            GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 1, 0, 0);
            GL11.glScalef(0.5F, 0.5F, 0.5F);

            // With lighting off and blending at alpha 0.7, the texture draws as translucent red.
            // Depth writes are off, so objects behind the cube still show.
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0F, 0.1F, 0.1F, 0.7F);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDepthMask(false);
            this.func_110777_b(entity);

            // The 16-unit box at scale 1/16 is one block wide, and the earlier glScalef halves it
            // to 0.5.
            this.model.renderCube(1 / 16.0F);

            // Restores each GL state changed above so later rendering starts from the usual
            // settings.
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }

        @SideOnly(Side.CLIENT)
        public static class ModelGiftCube extends ModelBase 
        {
            private final ModelRenderer giftCube = new ModelRenderer(this);

            public ModelGiftCube()
            {
                // The box runs from -8 to 8 on each axis, centred on the entity origin.
                this.giftCube.func_78789_a(-8.0F, -8.0F, -8.0F, 16, 16, 16);
            }

            public void renderCube(float scale)
            {
                this.giftCube.func_78785_a(scale);
            }
        }
    }
}
