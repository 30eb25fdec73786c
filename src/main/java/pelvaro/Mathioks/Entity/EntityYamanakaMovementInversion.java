/*
 * A projectile with no gravity. When it hits another player on the server and its thrower is a
 * player, the target is sent a SyncMovementInversionMessage carrying EFFECT_DURATION_TICKS, both
 * players get a chat line and a sound plays at the target. Every server-side impact then removes
 * it, whatever it struck.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.ExtraFunctions.SyncMovementInversionMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityYamanakaMovementInversion extends EntityThrowable {
    /**
     * This is 200 ticks, which is ten seconds at twenty ticks per second; the value is passed
     * inside the message.
     */
    private static final int EFFECT_DURATION_TICKS = 200;

    public EntityYamanakaMovementInversion(World world) {
        super(world);
    }

    public EntityYamanakaMovementInversion(World world, EntityLivingBase entityLivingBase) {
        super(world, entityLivingBase);
    }

    public EntityYamanakaMovementInversion(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected float func_70185_h() {
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
        // Hits are resolved only on the server, and the client copy returns without removing
        // itself.
        if (field_70170_p.field_72995_K) {
            return;
        }

        // The target must be a player other than the thrower, and the thrower must be a player.
        // Self-hits, mobs and blocks go straight to removal.
        if (movingObjectPosition.field_72308_g instanceof EntityPlayer && movingObjectPosition.field_72308_g != func_85052_h() && func_85052_h() instanceof EntityPlayer) {
            EntityPlayer target = (EntityPlayer) movingObjectPosition.field_72308_g;
            EntityPlayer caster = (EntityPlayer) func_85052_h();

            // The cast to EntityPlayerMP relies on this path running only on the server.
            PacketDispatcher.sendTo(new SyncMovementInversionMessage(EFFECT_DURATION_TICKS), (EntityPlayerMP) target);

            target.func_146105_b(new ChatComponentText("Yamanaka Jutsu: Your movement has been inverted!"));
            caster.func_146105_b(new ChatComponentText("Movement inversion hit " + target.getDisplayName() + "."));

            field_70170_p.func_72956_a(target, "random.orb", 0.4F, 0.7F);
        }

        func_70106_y();
    }
}
