package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.ExtraFunctions.PaperSheetStickMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.item.projectile.NinjaIFrameTracker;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A thrown paper sheet projectile.
 *
 * <ul>
 *   <li>Carries its own configured {@link #damage}.</li>
 *   <li>On any impact: despawns.</li>
 *   <li>On entity hit: deals its damage; for living targets the hit is counted
 *       in {@link PaperSuffocationHitTracker}, and nearby clients are told a
 *       sheet stuck to the target.</li>
 * </ul>
 */
public class PaperSheetEntity extends EntityThrowable implements IEntityAdditionalSpawnData {

    /** Range (blocks) the stick packet is broadcast to. */
    private static final double STICK_NOTIFY_RANGE = 64.0D;

    /** Shared i-frame bucket for paper-suffocation hits — sheets hitting a target
     *  still on this cooldown are destroyed without dealing damage. */
    private static final String IFRAME_KEY = "papersuffocation";

    /**
     * Three ticks of shared immunity; any sheet landing within it is discarded without dealing
     * damage.
     */
    private static final int IFRAME_TICKS = 3;

    private float damage = 3.0F;

    /** Cast id handed to PaperSuffocationHitTracker to group hits of one cast. */
    private long castId = 0L;

    // ── Constructors ─────────────────────────────────────────────────────

    public PaperSheetEntity(World world) {
        super(world);
        // Flat 0.4 by 0.05 hitbox so the sheet matches its thin shape.
        this.func_70105_a(0.4F, 0.05F);
    }

    public PaperSheetEntity(World world, EntityPlayer thrower, float damage, long castId) {
        super(world, thrower);
        this.damage = damage;
        this.castId = castId;
        this.func_70105_a(0.4F, 0.05F);
        // Re-aim along the current motion with speed 1.8 and inaccuracy 1.0.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, 1.8F, 1.0F);
    }

    // ── Physics ──────────────────────────────────────────────────────────

    @Override
    protected float func_70185_h() {
        return 0.002F;  // Minimal gravity
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Hit handling runs only on the server; the client copy waits for the server to remove it.
        if (field_70170_p.field_72995_K) return;

        // Ignores hits on the thrower so a sheet cannot damage its own caster at launch.
        if (mop.field_72308_g != null && mop.field_72308_g != func_85052_h()) {
            DamageSource ds = (func_85052_h() instanceof EntityPlayer)
                    ? DamageSource.func_76365_a((EntityPlayer) func_85052_h())
                    : DamageSource.func_76356_a(this, func_85052_h());
            // Short i-frame shared across all paper-suffocation hits — sheets that
            // arrive during it are destroyed without dealing damage.
            if (mop.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) mop.field_72308_g;
                long now = field_70170_p.func_82737_E();
                // A blocked sheet is still removed, so overlapping volleys are spent rather than
                // piling damage.
                if (NinjaIFrameTracker.isOnCooldown(living, IFRAME_KEY, now, IFRAME_TICKS)) {
                    func_70106_y();
                    return;
                }
                NinjaIFrameTracker.recordHit(living, IFRAME_KEY, now);
                // Clearing vanilla hurt immunity lets sheets arriving more than 3 ticks apart all
                // deal damage.
                living.field_70172_ad = 0;  // clear vanilla hurt cooldown so the hit lands
                living.func_70097_a(ds, damage);
                // Five or more hits in one cast: 5 s of Slowness II.
                int hits = PaperSuffocationHitTracker.recordHit(living, castId);
                // The counter is per cast id, so hits from separate casts do not add up to the
                // slowness.
                if (hits >= 5) {
                    // Amplifier 1 is Slowness II, and 100 ticks is 5 s; the true flag marks it as
                    // ambient.
                    living.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1, true));
                }
                // Tell nearby clients a paper sheet stuck to the target.
                long seed = now ^ ((long) living.func_145782_y() << 32) ^ castId
                        ^ ((long) this.func_145782_y() * 0x9E3779B97F4A7C15L);
                PacketDispatcher.sendToAllAround(
                        new PaperSheetStickMessage(living.func_110124_au(), seed, 100),
                        field_70170_p.field_73011_w.field_76574_g,
                        living.field_70165_t, living.field_70163_u, living.field_70161_v,
                        STICK_NOTIFY_RANGE);
            } else {
                // Non-living entities take damage directly without i-frames, hit counting or a
                // stick packet.
                mop.field_72308_g.func_70097_a(ds, damage);
            }
        }
        // Every impact, whether on a block, an entity or the thrower, removes the sheet.
        func_70106_y();
    }

    // ── IEntityAdditionalSpawnData ───────────────────────────────────────

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // Only damage crosses to the client; castId is never sent and stays 0 on the client copy.
        buffer.writeFloat(damage);
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        damage = buffer.readFloat();
    }
}
