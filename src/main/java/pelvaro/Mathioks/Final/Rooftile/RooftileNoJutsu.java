/*
 * Casts a row of roof tiles. A successful click works out the caster's forward and sideways
 * directions, picks a tile count from the jutsu level, and spawns that many RooftileEntity
 * projectiles spread evenly across the facing. Each tile gets the same forward velocity, the
 * caster's jutsu damage and a tilt sign taken from its side of the row.
 */
package pelvaro.Mathioks.Final.Rooftile;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Rooftile No Jutsu: throws a sideways row of roof tiles forward. The number
 * of tiles grows with the jutsu level, from 1 up to 11.
 */
public class RooftileNoJutsu extends JutsuItem {

    private static final float FORWARD_SPEED = 0.8F;
    private static final float INITIAL_LIFT = 0.36F;
    // Side tiles sit 0.65 blocks apart.
    private static final float SIDE_SPACING = 0.65F;

    // Progression: 1 tile at start, +1 per LEVELS_PER_TILE_TIER levels,
    // capped at MAX_EXTRA_TILES (so max is 11).
    private static final int MAX_EXTRA_TILES = 10;
    private static final int LEVELS_PER_TILE_TIER = 10;

    public RooftileNoJutsu() {
        cooldown = 100;
        enableMastery = true;
        receivedXPPerUse = 1;
        convertedXP = 1;
        convertedJP = 1;
    }

    @Override
    protected boolean excludeFromConfig() { return true; }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Stops if handleClick refuses the cast or the player has no extended properties.
        if (!handleClick(stack, player, world)) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return stack;

        float yawRad = player.field_70177_z * (float) Math.PI / 180.0F;
        float pitchRad = player.field_70125_A * (float) Math.PI / 180.0F;
        // Unit look direction on the ground plane scaled by cos(pitch), so looking straight up or
        // down gives almost no forward motion.
        float fx = -MathHelper.func_76126_a(yawRad) * MathHelper.func_76134_b(pitchRad);
        float fz = MathHelper.func_76134_b(yawRad) * MathHelper.func_76134_b(pitchRad);
        // Horizontal axis perpendicular to facing: (cos(yaw), sin(yaw)).
        float rx = MathHelper.func_76134_b(yawRad);
        float rz = MathHelper.func_76126_a(yawRad);

        int level = getJutsuLevel(stack);
        int tileCount = tileCountForLevel(level);
        // Offsets run symmetrically around zero: 3 tiles give -1, 0, 1; 4 tiles give -1.5, -0.5,
        // 0.5, 1.5, with no centre tile, so every tile tilts.
        float halfSpan = (tileCount - 1) * 0.5F;
        for (int i = 0; i < tileCount; i++) {
            float offsetSteps = i - halfSpan; // center-relative
            float sideX = rx * offsetSteps * SIDE_SPACING;
            float sideZ = rz * offsetSteps * SIDE_SPACING;
            // Side tiles tilt toward their side in flight; the center tile
            // stays flat.
            int tilt;
            // Uses a tolerance instead of an exact float comparison to find the centre tile.
            if (Math.abs(offsetSteps) < 0.0001F) {
                tilt = 0;
            } else {
                tilt = offsetSteps > 0 ? 1 : -1;
            }
            spawnTile(world, player, props, stack, sideX, sideZ, fx, fz, pitchRad, tilt);
        }
        return stack;
    }

    public static int tileCountForLevel(int jutsuLevel) {
        // Example: level 25 gives 2 extras and 3 tiles, level 150 is capped at 10 extras and 11
        // tiles, and a negative level gives 1 tile.
        int extras = Math.max(0, Math.min(MAX_EXTRA_TILES, jutsuLevel / LEVELS_PER_TILE_TIER));
        return 1 + extras;
    }

    private void spawnTile(World world, EntityPlayer player, ExtendedPlayer props, ItemStack jutsuStack,
                           float sideX, float sideZ, float fx, float fz, float pitchRad, int tiltDir) {
        RooftileEntity tile = new RooftileEntity(world, player, FORWARD_SPEED);
        // Each tile starts one forward-vector step ahead of the player plus its sideways offset,
        // half a block below eye height.
        double sx = player.field_70165_t + sideX + fx;
        double sy = player.field_70163_u + player.func_70047_e() - 0.5D;
        double sz = player.field_70161_v + sideZ + fz;
        tile.func_70107_b(sx, sy, sz);
        // Overrides whatever velocity the constructor set from FORWARD_SPEED.
        tile.field_70159_w = fx * FORWARD_SPEED;
        tile.field_70179_y = fz * FORWARD_SPEED;
        // Looking down lowers the upward start: pitch 0 gives 0.36, and pitch 90 degrees gives
        // 0.36 - 0.4 = -0.04.
        tile.field_70181_x = INITIAL_LIFT - MathHelper.func_76126_a(pitchRad) * FORWARD_SPEED * 0.5F;
        // Replaces the fixed 3.0 damage set in the entity's configure; the tilt is set before the
        // spawn call so the spawn data carries it.
        tile.setDamage(getDamage(props, jutsuStack));
        tile.setTiltDirection(tiltDir);
        world.func_72838_d(tile);
    }
}
