package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Paper Person of God Technique.
 *
 * On click:
 * <ol>
 *   <li>Erect two parallel walls of jutsuPaper, {@link #WALL_LENGTH} long,
 *       each {@link #CORRIDOR_HALF_WIDTH} blocks off the caster's forward axis.</li>
 *   <li>Spawn a {@link PaperWallBombSpawnerEntity} that puts short-fuse paper
 *       bombs on the walls.</li>
 * </ol>
 */
public class PaperPersonOfGodTechnique extends JutsuItem {

    /**
     * 6000 ticks, which is 5 minutes at 20 ticks per second.
     */
    public static final int DEFAULT_COOLDOWN = 6000;

    /** Wall length measured along the player's facing direction. */
    private static final int WALL_LENGTH = 21;
    /** Vertical extent of each wall above and below the player's feet. */
    private static final int WALL_HEIGHT = 11;
    /** Wall thickness in blocks. */
    private static final int WALL_THICKNESS = 2;
    /** Each wall sits this many blocks off the player centre line. */
    private static final int CORRIDOR_HALF_WIDTH = 3;
    /** 0.25 s bomb delay handed to the spawner. */
    private static final int BOMB_DELAY_TICKS = 5;
    /** 3 s fuse for the paper bombs. */
    private static final int BOMB_FUSE_TICKS = 60;

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Walls and the spawner are created on the server only; the client returns before spending
        // the cast.
        if (world.field_72995_K) return stack;
        if (!handleClick(stack, player, world)) return stack;

        Block paperBlock = ModBlocks.jutsuPaper;
        // Guards against the paper block being unregistered, so no null block is placed.
        if (paperBlock == null) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Paper block missing — cast aborted."));
            return stack;
        }

        // ── Horizontal orientation derived from the player's yaw ─────────
        float yawRad = player.field_70177_z * (float) Math.PI / 180.0F;
        // Minecraft yaw 0 faces +Z, so forward is (-sin yaw, cos yaw); at yaw 90 this gives (-1,
        // 0), facing -X.
        double fwdX   = -MathHelper.func_76126_a(yawRad);
        double fwdZ   =  MathHelper.func_76134_b(yawRad);
        // Right vector = fwd rotated 90° clockwise = (-fwdZ, fwdX).
        double rightX = -fwdZ;
        double rightZ =  fwdX;

        // Floored block coordinates of the feet; flooring keeps negative positions on the correct
        // block.
        int baseX = MathHelper.func_76128_c(player.field_70165_t);
        int baseY = MathHelper.func_76128_c(player.field_70163_u);
        int baseZ = MathHelper.func_76128_c(player.field_70161_v);

        // ── Place the two parallel walls ─────────────────────────────────
        placeWalls(world, paperBlock, baseX, baseY, baseZ,
                fwdX, fwdZ, rightX, rightZ);

        // ── Spawn the bomb spawner for both walls ────────────────────────
        // side: 2=-Z 3=+Z 4=-X 5=+X.
        int leftSide  = innerSideId(rightX, rightZ, true);   // left wall faces +right
        // Both walls share one right vector, so their inner sides are always opposite ids, for
        // example 5 and 4.
        int rightSide = innerSideId(rightX, rightZ, false);  // right wall faces -right
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // One damage value is computed at cast time and shared by every bomb the spawner places.
        float perBombDamage = (float) getDamage(props, stack);

        PaperWallBombSpawnerEntity spawner = new PaperWallBombSpawnerEntity(world);
        spawner.configure(player,
                WALL_LENGTH, WALL_HEIGHT, CORRIDOR_HALF_WIDTH,
                baseX, baseY, baseZ,
                fwdX, fwdZ, rightX, rightZ,
                leftSide, rightSide,
                BOMB_DELAY_TICKS, BOMB_FUSE_TICKS, perBombDamage);
        world.func_72838_d(spawner);

        player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.WHITE + "Paper Person of God Technique!"));
        return stack;
    }

    private void placeWalls(World world, Block paperBlock,
                            int baseX, int baseY, int baseZ,
                            double fwdX, double fwdZ,
                            double rightX, double rightZ) {
        // Starts 2 blocks ahead so the walls leave a gap in front of the caster; covers steps 2 to
        // 22.
        for (int step = 2; step < 2 + WALL_LENGTH; step++) {
            // Spans 11 blocks below to 10 above the feet, 22 layers in total.
            for (int h = -WALL_HEIGHT; h < WALL_HEIGHT; h++) {
                for (int t = 0; t < WALL_THICKNESS; t++) {
                    // Left wall: offset = -CORRIDOR_HALF_WIDTH - t  (-3..-4 along
                    // the right vector).
                    // Right wall: offset = +CORRIDOR_HALF_WIDTH + t (+3..+4).
                    int leftX = baseX + (int) Math.round(fwdX * step
                            + rightX * (-CORRIDOR_HALF_WIDTH - t));
                    int leftZ = baseZ + (int) Math.round(fwdZ * step
                            + rightZ * (-CORRIDOR_HALF_WIDTH - t));
                    int rightWX = baseX + (int) Math.round(fwdX * step
                            + rightX * (CORRIDOR_HALF_WIDTH + t));
                    int rightWZ = baseZ + (int) Math.round(fwdZ * step
                            + rightZ * (CORRIDOR_HALF_WIDTH + t));
                    // Existing blocks are kept; the wall fills only the positions that
                    // setBlockWithoutReplacing accepts.
                    placeIfReplaceable(world, leftX,  baseY + h, leftZ,  paperBlock);
                    placeIfReplaceable(world, rightWX, baseY + h, rightWZ, paperBlock);
                }
            }
        }
    }

    /** Bomb side id (2=-Z 3=+Z 4=-X 5=+X) of a wall's inner face, which points
     *  back toward the player: left wall faces +right, right wall faces -right. */
    private static int innerSideId(double rightX, double rightZ, boolean leftWall) {
        double dx = leftWall ? rightX : -rightX;
        double dz = leftWall ? rightZ : -rightZ;
        // Picks the dominant axis; at an exact 45° tie the X side wins.
        if (Math.abs(dx) >= Math.abs(dz)) return dx > 0 ? 5 : 4;
        return dz > 0 ? 3 : 2;
    }

    private void placeIfReplaceable(World world, int x, int y, int z, Block block) {
        JutsuLogic.setBlockWithoutReplacing(world, x, y, z, block);
    }

    @Override
    public void loadData() {
        if (this.configuration == null) return;
        if (this.excludeFromConfig()) return;
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();
        if (!this.configuration.hasCategory(CONFIG_NAME)) {
            this.configuration.get(CONFIG_NAME, "A RequiredReleases", "Paper");
            this.configuration.get(CONFIG_NAME, "B Cooldown", DEFAULT_COOLDOWN);
            this.configuration.get(CONFIG_NAME, "C Style", "Ultimate");
            this.configuration.get(CONFIG_NAME, "D Description",
                    "Erects two parallel walls of paper in the direction you face,"
                            + "plastered with paper bombs with a short fuse.");
            this.configuration.get(CONFIG_NAME, "E BaseDamage", 80.0);
            this.configuration.get(CONFIG_NAME, "F NinScaling", 0.02);
            this.configuration.get(CONFIG_NAME, "G TaiScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "H GenScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "I KenScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.025);
            this.configuration.get(CONFIG_NAME, "K SummonScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "L KinScaling", 0.075);
            this.configuration.get(CONFIG_NAME, "M SenScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "N MedScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "O ChakraBaseCost", 1000);
            this.configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.200);
            this.configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            this.configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);
            this.configuration.get(CONFIG_NAME, "S EnableMastery", true);
            this.configuration.get(CONFIG_NAME, "T XPPerUse", 1);
            this.configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
            this.configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
            this.configuration.get(CONFIG_NAME, "W DamageCap", -1.0);
            this.configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (this.configuration.hasChanged()) {
                this.configuration.save();
            }
        }
        super.loadData();
    }
}
