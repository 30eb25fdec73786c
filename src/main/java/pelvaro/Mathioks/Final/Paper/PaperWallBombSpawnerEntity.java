/*
 * Waits a few ticks and then lines the Paper Wall corridor with paper bombs before removing
 * itself. The caster first calls configure with the wall geometry, the bomb settings and the
 * delay. Each server tick checks the entity's age against delayTicks. When the delay is reached,
 * spawnAllBombs walks the wall along the forward vector and the height range, and projects one
 * block on the left and one on the right using the right vector. Every paper block found there
 * gets eight bombs on its inner face. All setup values and the owner UUID go through NBT, so a
 * saved world keeps the pending drop.
 */
package pelvaro.Mathioks.Final.Paper;

import java.util.UUID;

import pelvaro.Mathioks.Final.PaperBomb.PaperBombEntity;
import pelvaro.Mathioks.Final.PaperBomb.PaperBombItem;
import pelvaro.Mathioks.block.JutsuPaper;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Server-side spawner that, after a short delay, places
 * {@link PaperBombEntity} instances on the inner faces of the paper blocks
 * on both sides of the Paper Wall corridor, then removes itself.
 */
public class PaperWallBombSpawnerEntity extends Entity
{
    /** Default wait before the bomb drop, in game ticks. */
    public static final int DEFAULT_DELAY_TICKS = 5; // = 0.25 s

    /**
     * Compared against the entity's tick age (field_70173_aa), not counted down.
     */
    private int delayTicks = DEFAULT_DELAY_TICKS;

    // Wall geometry, mirrored from the placed Paper Wall frame.
    private int wallLength;
    private int wallHeight;
    private int corridorHalfWidth;
    private int baseX, baseY, baseZ;
    private double fwdX, fwdZ, rightX, rightZ;
    /**
     * Side indices passed unchanged to PaperBombItem.slotPosition and to the bomb constructor;
     * configure or NBT normally replace these defaults.
     */
    private int leftInnerSide = 5;
    private int rightInnerSide = 4;

    // Bomb fuse and damage; 0 selects the bomb constructor without that value.
    private int bombFuseTicks = 0;
    /**
     * Damage is used only together with a positive fuse. For example, fuse 40 with damage 0 uses
     * the fuse-only constructor, and fuse 0 with damage 8 falls back to the plain constructor and
     * ignores the damage.
     */
    private float bombDamage = 0.0f;

    /**
     * The owner is kept as a UUID so it survives NBT and is resolved to a live player only when
     * the bombs spawn.
     */
    private UUID ownerUUID;

    /**
     * Makes the spawn happen once even if another tick runs before the entity is removed.
     */
    private boolean fired = false;

    public PaperWallBombSpawnerEntity(World world)
    {
        super(world);
        // A near-zero hitbox keeps the invisible spawner from getting in the way of anything
        // around it.
        this.func_70105_a(0.01f, 0.01f);
        this.field_70145_X = true;
        this.field_70155_l = 0.0D;
    }

    public void configure(EntityPlayer caster, int wallLength, int wallHeight, int corridorHalfWidth,
                          int baseX, int baseY, int baseZ,
                          double fwdX, double fwdZ, double rightX, double rightZ,
                          int leftInnerSide, int rightInnerSide,
                          int delayTicks,
                          int bombFuseTicks, float bombDamage)
    {
        this.wallLength = wallLength;
        this.wallHeight = wallHeight;
        this.corridorHalfWidth = corridorHalfWidth;
        this.baseX = baseX;
        this.baseY = baseY;
        this.baseZ = baseZ;
        this.fwdX = fwdX;
        this.fwdZ = fwdZ;
        this.rightX = rightX;
        this.rightZ = rightZ;
        this.leftInnerSide = leftInnerSide;
        this.rightInnerSide = rightInnerSide;
        // A delay of zero or below becomes 1, so the drop happens on the first server tick at the
        // earliest.
        this.delayTicks = Math.max(1, delayTicks);
        this.bombFuseTicks = bombFuseTicks;
        this.bombDamage = bombDamage;
        if (caster != null) this.ownerUUID = caster.func_110124_au();
        // Centres the spawner in the base block.
        this.func_70107_b(baseX + 0.5, baseY + 0.5, baseZ + 0.5);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K) return;
        if (fired) return;
        if (field_70173_aa < delayTicks) return;

        // Bombs are spawned before the flag is set and the entity is removed, so each bomb's world
        // entry is complete before the spawner goes away.
        spawnAllBombs();
        fired = true;
        this.func_70106_y();
    }

    private void spawnAllBombs()
    {
        EntityPlayer owner = resolveOwner();
        // The wall starts 2 blocks in front of the base position.
        for (int step = 2; step < 2 + wallLength; step++)
        {
            // The range runs from -wallHeight up to wallHeight-1. For example, wallHeight 3 covers
            // baseY-3 to baseY+2, which is six rows.
            for (int h = -wallHeight; h < wallHeight; h++)
            {
                // The left column lies at -corridorHalfWidth along the right vector, rounded to a
                // block. For example, fwd (0,1), right (-1,0), half 2 and step 2 give lx = baseX+2
                // and lz = baseZ+2, while rx is baseX-2.
                int lx = baseX + (int) Math.round(fwdX * step + rightX * (-corridorHalfWidth));
                int lz = baseZ + (int) Math.round(fwdZ * step + rightZ * (-corridorHalfWidth));
                int rx = baseX + (int) Math.round(fwdX * step + rightX * (corridorHalfWidth));
                int rz = baseZ + (int) Math.round(fwdZ * step + rightZ * (corridorHalfWidth));
                int y = baseY + h;

                stackBombsOnFace(owner, lx, y, lz, leftInnerSide);
                stackBombsOnFace(owner, rx, y, rz, rightInnerSide);
            }
        }
    }

    /**
     * Place 8 PaperBombEntity instances on the given face of a paper block.
     */
    private void stackBombsOnFace(EntityPlayer owner, int bx, int by, int bz, int side)
    {
        // Heights outside 0 to 255 are skipped before the world is queried.
        if (by < 0 || by > 255) return;
        Block host = field_70170_p.func_147439_a(bx, by, bz);
        // Air or any block other than JutsuPaper gets no bombs, so gaps in the wall stay empty.
        if (!(host instanceof JutsuPaper)) return;

        // With wallLength 4 and wallHeight 3 the loop can place up to 4·6·2·8 = 384 bombs.
        for (int slot = 0; slot < 8; slot++)
        {
            double[] pos = PaperBombItem.slotPosition(bx, by, bz, side, slot);
            PaperBombEntity bomb;
            if (bombFuseTicks > 0 && bombDamage > 0)
            {
                bomb = new PaperBombEntity(field_70170_p, owner,
                        pos[0], pos[1], pos[2], side,
                        bombFuseTicks, bombDamage);
            }
            else if (bombFuseTicks > 0)
            {
                bomb = new PaperBombEntity(field_70170_p, owner,
                        pos[0], pos[1], pos[2], side, bombFuseTicks);
            }
            else
            {
                bomb = new PaperBombEntity(field_70170_p, owner,
                        pos[0], pos[1], pos[2], side);
            }
            field_70170_p.func_72838_d(bomb);
        }
    }

    private EntityPlayer resolveOwner()
    {
        // If the owner is not in this world, null is returned and the bombs are built with no
        // owner.
        if (ownerUUID == null) return null;
        Entity e = field_70170_p.func_152378_a(ownerUUID);
        return (e instanceof EntityPlayer) ? (EntityPlayer) e : null;
    }

    @Override
    protected void func_70088_a() { }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        // Missing keys fall back to the same defaults that the fields start with.
        this.delayTicks = nbt.func_74764_b("Delay") ? nbt.func_74762_e("Delay") : DEFAULT_DELAY_TICKS;
        this.bombFuseTicks = nbt.func_74764_b("BombFuse") ? nbt.func_74762_e("BombFuse") : 0;
        this.bombDamage = nbt.func_74764_b("BombDmg") ? nbt.func_74760_g("BombDmg") : 0.0f;
        this.wallLength = nbt.func_74762_e("WallLen");
        this.wallHeight = nbt.func_74762_e("WallH");
        this.corridorHalfWidth = nbt.func_74762_e("CorridorHalf");
        this.baseX = nbt.func_74762_e("BX");
        this.baseY = nbt.func_74762_e("BY");
        this.baseZ = nbt.func_74762_e("BZ");
        this.fwdX = nbt.func_74769_h("FwdX");
        this.fwdZ = nbt.func_74769_h("FwdZ");
        this.rightX = nbt.func_74769_h("RightX");
        this.rightZ = nbt.func_74769_h("RightZ");
        this.leftInnerSide = nbt.func_74762_e("LeftSide");
        this.rightInnerSide = nbt.func_74762_e("RightSide");
        // The owner is restored only when both UUID halves are present.
        if (nbt.func_74764_b("OwnerMost") && nbt.func_74764_b("OwnerLeast"))
        {
            this.ownerUUID = new UUID(nbt.func_74763_f("OwnerMost"), nbt.func_74763_f("OwnerLeast"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a("Delay", delayTicks);
        nbt.func_74768_a("BombFuse", bombFuseTicks);
        nbt.func_74776_a("BombDmg", bombDamage);
        nbt.func_74768_a("WallLen", wallLength);
        nbt.func_74768_a("WallH", wallHeight);
        nbt.func_74768_a("CorridorHalf", corridorHalfWidth);
        nbt.func_74768_a("BX", baseX);
        nbt.func_74768_a("BY", baseY);
        nbt.func_74768_a("BZ", baseZ);
        nbt.func_74780_a("FwdX", fwdX);
        nbt.func_74780_a("FwdZ", fwdZ);
        nbt.func_74780_a("RightX", rightX);
        nbt.func_74780_a("RightZ", rightZ);
        nbt.func_74768_a("LeftSide", leftInnerSide);
        nbt.func_74768_a("RightSide", rightInnerSide);
        if (ownerUUID != null)
        {
            nbt.func_74772_a("OwnerMost", ownerUUID.getMostSignificantBits());
            nbt.func_74772_a("OwnerLeast", ownerUUID.getLeastSignificantBits());
        }
    }
}
