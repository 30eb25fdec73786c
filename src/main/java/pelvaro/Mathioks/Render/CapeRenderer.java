package pelvaro.Mathioks.Render;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Resolves cape texture ResourceLocations based on player's selected cape and
 * animation frame.
 */
public class CapeRenderer {

    /**
     * Returns the cape texture for the given player and rotation frame.
     * Returns null if no cape should be rendered.
     */
    public static ResourceLocation getCapeTexture(EntityPlayer player, int rotationFrame) {
        // Returning null here tells the caller to draw no cape at all.
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return null;

        String selectedCape = props.getSelectedCape();
        if (selectedCape == null || selectedCape.isEmpty()) return null;

        // Rank capes unlock frames based on the discord level and squeeze rotationFrame (0-19)
        // into those frames.
        if (selectedCape.startsWith("rank_")) {
            int discordLevel = props.getDiscordLevel();
            int unlockedFrames = getUnlockedFrames(selectedCape, discordLevel);
            if (unlockedFrames <= 0) return null;

            // Map the rotation frame (scaled by 20) onto the unlocked frame range
            int actualFrame = Math.min((rotationFrame * unlockedFrames) / 20, unlockedFrames - 1);
            return new ResourceLocation("tm:textures/capes/" + selectedCape + "/" + actualFrame + ".png");
        }

        String animated = getAnimatedLevelCapeTexture(selectedCape);
        if (animated != null) return new ResourceLocation(animated);
        // Any other cape uses the rotation frame directly
        return new ResourceLocation("tm:textures/capes/" + selectedCape + "/" + rotationFrame + ".png");
    }

    private static String getAnimatedLevelCapeTexture(String selectedCape) {
        // level_emerald is left out on purpose and falls through to the plain rotation-frame path.
        if (!selectedCape.startsWith("level_") || selectedCape.equals("level_emerald")) {
            return null;
        }
        int lastUnderscore = selectedCape.lastIndexOf('_');
        // The suffix must lie after "level_" and not be empty, so "level_5" has no material and
        // gives null.
        if (lastUnderscore <= "level_".length() - 1 || lastUnderscore >= selectedCape.length() - 1) {
            return null;
        }
        int tier;
        try {
            tier = Integer.parseInt(selectedCape.substring(lastUnderscore + 1));
        } catch (NumberFormatException e) {
            return null;
        }
        if (tier < 1 || tier > 5) {
            return null;
        }

        String materialPrefix = selectedCape.substring(0, lastUnderscore + 1);
        long time = System.currentTimeMillis();
        int cycleMs = 1000;
        // Splits each 1000 ms cycle into tier equal steps; for tier 3 at 700 ms in, 700*3/1000 =
        // 2, so texture "..._3/0.png" is used.
        int step = (int)((time % cycleMs) * tier / cycleMs);
        if (step < 0) step = 0;
        if (step >= tier) step = tier - 1;

        return "tm:textures/capes/" + materialPrefix + (step + 1) + "/0.png";
    }

    /**
     * Returns the number of animation frames unlocked for a rank-based cape.
     * Bronze: full at level 25, Silver: 30-50, Gold: 55-75,
     * Diamond: 80-98 (up to 4 frames), 99+ (5 frames), Emerald: 100+ (9 frames)
     */
    private static int getUnlockedFrames(String capeName, int level) {
        switch (capeName) {
            case "rank_bronze":
                // Bronze gains one frame every 5 levels and stops at 5 frames from level 25 up.
                return Math.min(level / 5, 5);
            case "rank_silver":
                return level >= 30 ? Math.min((level - 25) / 5, 5) : 0;
            case "rank_gold":
                return level >= 55 ? Math.min((level - 50) / 5, 5) : 0;
            case "rank_diamond":
                if (level >= 99) return 5;
                // Diamond gives 1 to 4 frames across levels 80-98, then jumps to 5 at 99.
                return level >= 80 ? Math.min((level - 75) / 5, 4) : 0;
            case "rank_emerald":
                return level >= 100 ? 9 : 0;
            default:
                return 0;
        }
    }
}
