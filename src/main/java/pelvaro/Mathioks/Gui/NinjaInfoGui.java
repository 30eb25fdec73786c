/*
 * Builds and runs a paged, client-side character sheet for the current player: the stats,
 * releases, modes and prestige pages each get their own scroll background and button set. Buttons
 * are placed only in func_73866_w_, which clears field_146292_n, recomputes guiLeft and guiTop and
 * calls the add*Buttons helpers for currentPage; the tabs with ids 1 to 3 change currentPage and
 * call it again. Each frame, func_73863_a draws the background, then the page text or overlays
 * from the draw* helpers, then calls the superclass. Clicks reach func_146284_a, which dispatches
 * on button id: stat ids spend skill points, release and clan ids request skill learners, and mode
 * ids change mode flags on ExtendedPlayer and send sync messages through PacketDispatcher.
 */
package pelvaro.Mathioks.Gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import pelvaro.Mathioks.Config.ChakraConfigCache;
import pelvaro.Mathioks.Config.StatsConfigCache;
import pelvaro.Mathioks.EightGatesDeactivation;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.GuiScaledButton;
import pelvaro.Mathioks.ExtraFunctions.GuiScaledTexture;
import pelvaro.Mathioks.ExtraFunctions.IncreaseByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGateMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseShurikenJutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.IncreasePrestigeSPBoostMessage;
import pelvaro.Mathioks.ExtraFunctions.PrestigeButton;
import pelvaro.Mathioks.ExtraFunctions.PrestigePointsButton;
import pelvaro.Mathioks.ExtraFunctions.RequestSkillLearnerMessage;
import pelvaro.Mathioks.ExtraFunctions.ResetStatsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuFormActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuScaleMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEightGatesStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKarmaSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiStageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoAMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSusanoMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTruthseekingOrbsModeMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctrackAllMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.IncreaseMedicalMessage;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Each instance keeps its page and layout anchors across page switches, because the tabs rebuild
 * the button list on the same object instead of opening a new screen; the two static maps,
 * textureCache and modeCooldowns, are shared by every instance.
 */
public class NinjaInfoGui extends GuiScreen {
    /**
     * One scroll background per page index; getBackgroundTextureForPage picks among these six by
     * currentPage, so a new page needs both a texture here and a case there.
     */
    private final ResourceLocation backgroundStats = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Red.png");
    private final ResourceLocation backgroundReleases = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Blue.png");
    private final ResourceLocation backgroundModes = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Black.png");
    private final ResourceLocation backgroundBank = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Green.png");
    private final ResourceLocation backgroundRanking = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Orange.png");
    private final ResourceLocation backgroundPrestige = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Pink.png");

    /**
     * Top-left corner of the unscaled 256 by 256 layout box; every button and text position is an
     * offset from these. They stay 0 until func_73866_w_ runs, so positions taken before then
     * would be relative to the screen origin.
     */
    private int guiLeft, guiTop;
    /**
     * Layout box size, used for centering in func_73866_w_ and as the region drawn from the
     * background texture before scaling. The scroll is drawn 1.22 times larger and centred on its
     * own, so this box sits inside it, about 28 px in from each edge (312 minus 256, halved).
     */
    private final int guiWidth = 256, guiHeight = 256;
    /**
     * Page index: func_73866_w_ and func_73863_a handle 0 (stats), 1 (releases), 2 (modes) and 5
     * (prestige); 3 and 4 only select a background.
     */
    private int currentPage = 0;

    /**
     * Shared across all instances and never emptied, so each distinct path gets one
     * ResourceLocation for the life of the class. Only paths routed through getOrCreateTexture are
     * stored; the many new ResourceLocation calls elsewhere build fresh objects on each rebuild or
     * draw.
     */
    private static final Map<String, ResourceLocation> textureCache = new HashMap<>();
    /**
     * computeIfAbsent builds the ResourceLocation from the path only on the first request; later
     * calls with the same string return the stored object. Example: the Ketsuryugan mode icon is
     * created on the first modes-page rebuild and reused on every later one.
     */
    private static ResourceLocation getOrCreateTexture(String path) {
        return textureCache.computeIfAbsent(path, ResourceLocation::new);
    }
    /**
     * Maps a button id to the System.currentTimeMillis value of its last accepted press;
     * checkCooldown reads and writes it. Because it is static, a press recorded by one screen
     * instance still counts after the screen is reopened.
     */
    private static final Map<Integer, Long> modeCooldowns = new HashMap<>();
    /**
     * Minimum gap in milliseconds between two accepted presses of the same id in checkCooldown.
     */
    private static final long COOLDOWN_TIME = 100;
    /**
     * Frames drawn under active mode buttons; updateFrameOverlays clears and refills it on every
     * modes-page draw, so it holds nothing from one frame to the next.
     */
    private final List<GuiScaledTexture> frameOverlays = new ArrayList<>();
    /**
     * One frame image for every active mode button, taken through the cache so all screens reuse
     * the same object.
     */
    private final ResourceLocation frameTexture = getOrCreateTexture("tm:textures/GUI/InfoCard/modes/frame.png");

    /**
     * Default horizontal step for icon rows; with the 16 px icons used here it leaves a 4 px gap.
     * xSpacingForCount returns it for rows of twelve or fewer.
     */
    private static final int DEFAULT_X_SPACING = 20;

    // Whether the prestige icon buttons have been added since the last button list rebuild
    private boolean prestigeIconsAdded = false;

    // ============================================================================
    // SINGLE initGui() for the entire GUI (used by stats, modes, releases, etc.)
    // ============================================================================
    @Override
    public void func_73866_w_() {
        // Rebuilds the whole button list for currentPage. Because the list is cleared first, every
        // add*Buttons helper can add its buttons unconditionally, and calling this again, as the
        // tab handlers do, replaces the buttons instead of duplicating them. Player data is read
        // at call time, so icons for releases or modes gained while the screen is open appear only
        // after the next rebuild.
        super.func_73866_w_();
        // Centres the 256 box: on a 480 by 270 screen guiLeft is (480 - 256) / 2 = 112 and guiTop
        // is (270 - 256) / 2 = 7. Integer division drops any half pixel, and a screen narrower
        // than 256 gives a negative value.
        this.guiLeft = (this.field_146294_l - this.guiWidth) / 2;
        this.guiTop  = (this.field_146295_m  - this.guiHeight) / 2;
        // Clearing here keeps a page switch from stacking the old page's buttons under the new
        // ones; drawPrestige also adds buttons to this list later, outside this method.
        this.field_146292_n.clear();
        // Must follow the clear: drawPrestige reads this flag before re-adding its icon buttons,
        // and once the list is cleared those buttons are gone and must be added again.
        this.prestigeIconsAdded = false;

        // Sidebar page buttons
        int pageButtonPosY     = this.guiTop + 52;
        // Tabs hang 25 px left of the layout box; at 44 px wide they span guiLeft - 25 to guiLeft
        // + 19.
        int pageButtonPosX      = this.guiLeft - 25;
        // Tabs stack at guiTop + 52, + 82 and + 112; each is 22 px high, so 8 px separate them.
        int pageButtonSpacing     = 30;
        int pageButtonWidth       = 44;
        int pageButtonHeight      = 22;

        // Different button textures per page
        if (this.currentPage == 0) {
            // Ids 1, 2 and 3 are the tab ids that func_146284_a maps to pages 0, 1 and 2. Each
            // page repeats the same three tabs with its own colour set so the tabs match the
            // scroll.
            this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/stats.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/releases.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/modes.png"), 256, 128));
            // The stats page adds ten plus buttons, the reset button and the rank button, ids 100
            // to 111.
            this.addStatsButtons();

        } else if (this.currentPage == 1) {
            this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/stats.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/releases.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/modes.png"), 256, 128));

            // The three release helpers each recompute the same anchors from guiLeft and guiTop,
            // so their call order does not shift positions; it only sets the order of the buttons
            // in the list.
            this.addReleaseButtons();
            this.addKKGButtons();
            this.addClanButtons();

        } else if (this.currentPage == 2) {
            this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/stats.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/releases.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/modes.png"), 256, 128));

            // Only mode buttons (ids 1000 to 1003 and 1100 to 1107) go on this page;
            // updateFrameOverlays and drawModeTooltips recognise them by these ids.
            this.addModeButtons();

        } else if (this.currentPage == 5) {
            // Switching here comes from case 5 of the click handler or from setCurrentPage; this
            // method adds no tab with id 5.
            this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/stats.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/releases.png"), 256, 128));
            this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2, pageButtonWidth, pageButtonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/modes.png"), 256, 128));
            // Adds nine prestige perk circles and, when the prestige point count is not negative,
            // the points display; drawPrestige adds three more icon buttons during the first draw
            // after this rebuild.
            this.addPrestigeButtons();
        }
    }

    /**
     * Computes the horizontal spacing between buttons dynamically to decent length of row
     * @param count Number of buttons
     * @param buttonSize Width of one button
     * @return spacing between buttons (never less than buttonSize)
     */
    private static int xSpacingForCount(int count, int buttonSize) {
        // Rows of 13 or more icons halve the gap so they stay narrower. With 16 px icons:
        // normalGap = 20 - 16 = 4, halvedGap = 2, result 18, so 13 icons span 12 * 18 + 16 = 232
        // px instead of 12 * 20 + 16 = 256 px. Math.max holds the gap at zero or more if
        // buttonSize exceeds the default step.
        if (count > 12) {
            int normalGap = DEFAULT_X_SPACING - buttonSize; // 4 with size 16 and spacing 20
            int halvedGap = Math.max(0, normalGap / 2);     // +2
            return buttonSize + halvedGap;                  // 16 + 2 = 18
        }
        // Twelve or fewer icons always use the fixed 20 px step, whatever buttonSize is.
        return DEFAULT_X_SPACING;
    }

    // --- Small helper to count true booleans cleanly ---
    private static int countTrue(boolean... conds) {
        // Returns how many arguments are true. The callers pass the same conditions their if
        // blocks test, so the count equals the number of icons that row gets; an empty argument
        // list gives 0.
        int c = 0;
        for (boolean b : conds) if (b) c++;
        return c;
    }

    // ----------------------------------------------
// NATURES (row 1)
// ----------------------------------------------
    private void addReleaseButtons() {
        // Lays out the nature release row: one icon for each release flag equal to 1, left to
        // right in a fixed order. A release the player lacks takes no slot, so an icon's x depends
        // on how many earlier releases are owned, while its id (200 to 207) stays fixed per
        // release for the click handler.
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        // Layout anchors
        final int natureGridStartX = this.guiLeft + 30;
        // Row y is guiTop + 70, 13 px under the 'Nature Releases:' header that drawReleases puts
        // at guiTop + 57.
        final int natureGridStartY = this.guiTop  + 70; // row1 (with TitleNatures at +57)
        final int buttonSize = 16;

        // Must list exactly the conditions of the if blocks below; if the two drift apart, the
        // step is chosen for the wrong icon count. With eight natures the count never exceeds 12,
        // so this row always gets the 20 px step.
        int natureCount =
                countTrue(props.getWindRelease() == 1,
                        props.getWaterRelease() == 1,
                        props.getFireRelease() == 1,
                        props.getLightningRelease() == 1,
                        props.getEarthRelease() == 1,
                        props.getYinRelease() == 1,
                        props.getYangRelease() == 1,
                        props.getYinyangRelease() == 1);

        int buttonSpacing = xSpacingForCount(natureCount, buttonSize);

        // ---- Natures (row 1) ----
        int x = natureGridStartX;
        int y = natureGridStartY;

        // Example: owning only Water and Earth puts Water (id 201) at natureGridStartX and Earth
        // (id 204) 20 px to its right.
        if (props.getWindRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(200, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/wind.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getWaterRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(201, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/water.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getFireRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(202, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/fire.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getLightningRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(203, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/lightning.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getEarthRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(204, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/earth.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getYinRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(205, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/yin.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getYangRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(206, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/yang.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getYinyangRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(207, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/yinyang.png"), 64, 64));
            x += buttonSpacing;
        }
    }

    // ----------------------------------------------
// KEKKEI GENKAI (KKG)  (row 2)
// ----------------------------------------------
    private void addKKGButtons() {
        // Adds two rows: kekkei genkai icons (ids 210 to 222) and, below them, dojutsu icons (ids
        // 230 to 236). Both rows pack owned entries from the left like the nature row and take
        // their step from their own count.
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        final int buttonSize = 16;
        // rowYStep plus rowSpacing gives the 34 px drop between row starts that every row on the
        // releases page uses.
        final int rowYStep   = 20;  // spacing between same rows (up/down)
        final int rowSpacing = 14; // spacing between rows

        // Thirteen possible entries; if all are owned the count reaches 13 and xSpacingForCount
        // moves this row to the 18 px step.
        int kkgCount =
                countTrue(props.getcrystalRelease() == 1,
                        props.getdustRelease() == 1,
                        props.getexplosionRelease() == 1,
                        props.geticeRelease() == 1,
                        props.getlavaRelease() == 1,
                        props.getmagnetRelease() == 1,
                        props.getscorchRelease() == 1,
                        props.getshikotsumyaku() == 1,
                        props.getsteelRelease() == 1,
                        props.getstormRelease() == 1,
                        props.getwoodRelease() == 1,
                        props.getboilRelease() == 1,
                        props.getpaperRelease() == 1);

        int buttonSpacing = xSpacingForCount(kkgCount, buttonSize);

        // Reuse START X from natures for consistent alignment
        final int natureGridStartX = this.guiLeft + 30;
        final int natureGridStartY = this.guiTop  + 70;

        // ---- Kekkei Genkais (row 2) ----
        final int kekkeiGridStartX = natureGridStartX;
        // Resolves to guiTop + 70 + 14 + 20 = guiTop + 104, 13 px under the 'Kekkei Genkais:'
        // header at guiTop + 91.
        final int kekkeiGridStartY = natureGridStartY + rowSpacing + rowYStep; // separate row under natures

        int x = kekkeiGridStartX;
        int y = kekkeiGridStartY;

        if (props.getcrystalRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(210, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/crystal.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getdustRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(211, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/dust.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getexplosionRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(212, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/explosion.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.geticeRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(213, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/ice.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getlavaRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(214, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/lava.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getmagnetRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(215, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/magnet.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getscorchRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(216, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/scorch.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getshikotsumyaku() == 1) {
            this.field_146292_n.add(new GuiScaledButton(217, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/shikotsumyaku.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getsteelRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(218, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/steel.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getstormRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(219, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/storm.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getwoodRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(220, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/wood.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getboilRelease() == 1) {
            this.field_146292_n.add(new GuiScaledButton(221, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/releases/boil.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.getpaperRelease() == 1) {
            // This icon is taken from the items texture folder rather than the releases folder the
            // other kekkei genkai use.
            this.field_146292_n.add(new GuiScaledButton(222, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/items/RandomizerToken/kg_paperrelease.png"), 64, 64));
            x += buttonSpacing;
        }

        // ----------------------------------------------
        // DOJUTSU (row 3)
        // ----------------------------------------------
        int dojutsuGridStartX = kekkeiGridStartX;
        // Resolves to guiTop + 138, 12 px under the 'Dojutsu:' header at guiTop + 126.
        int dojutsuGridStartY = kekkeiGridStartY + rowSpacing + rowYStep; // spaced row again

        // Sharingan size contributes up to three icons through three thresholds: a size of 7
        // counts the base, the mangekyou-stage and the Rinnegan-stage icons. Byakugan and
        // Tenseigan count as mutually exclusive because the Byakugan condition requires
        // gettenseigan() == 0.
        int dojutsuCount =
                countTrue(props.getSharinganSize() >= 1,
                        props.getSharinganSize() >= 4,
                        props.getSharinganSize() >= 6,
                        (props.getbyakugan() == 1 && props.gettenseigan() == 0),
                        props.gettenseigan() == 1,
                        props.getJougan() >= 1,
                        props.getKetsuryugan() == 1);

        // Recomputed because this row has its own icon count; the kekkei genkai step was chosen
        // for a different number of icons.
        buttonSpacing = xSpacingForCount(dojutsuCount, buttonSize);

        // x restarts at the row's left edge, discarding wherever the kekkei genkai row ended.
        x = dojutsuGridStartX;
        y = dojutsuGridStartY;

        if (props.getSharinganSize() >= 1) {
            this.field_146292_n.add(new GuiScaledButton(230, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/sharingan.png"), 64, 64));
            x += buttonSpacing;
        }
        // One slot, id 231, whose picture depends on size: exactly 4 shows the ms image, 5 or more
        // the ems image. Example: size 7 passes all three blocks and gives the base, ems and
        // rinnesharingan icons at steps 0, 1 and 2.
        if (props.getSharinganSize() >= 4) {
            if (props.getSharinganSize() == 4) {
                this.field_146292_n.add(new GuiScaledButton(231, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/ms.png"), 64, 64));
            } else if (props.getSharinganSize() >= 5) {
                this.field_146292_n.add(new GuiScaledButton(231, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/ems.png"), 64, 64));
            }
            x += buttonSpacing;
        }
        // Id 232 likewise: size 6 shows rinnegan, 7 or more rinnesharingan.
        if (props.getSharinganSize() >= 6) {
            if (props.getSharinganSize() == 6) {
                this.field_146292_n.add(new GuiScaledButton(232, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/rinnegan.png"), 64, 64));
            } else if (props.getSharinganSize() >= 7) {
                this.field_146292_n.add(new GuiScaledButton(232, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/rinnesharingan.png"), 64, 64));
            }
            x += buttonSpacing;
        }
        // Byakugan and Tenseigan share id 233 and at most one of them is added, since a Tenseigan
        // value of 1 suppresses the Byakugan icon.
        if (props.getbyakugan() == 1 && props.gettenseigan() == 0) {
            this.field_146292_n.add(new GuiScaledButton(233, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/byakugan.png"), 64, 64));
            x += buttonSpacing;
        }
        if (props.gettenseigan() == 1) {
            this.field_146292_n.add(new GuiScaledButton(233, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/tenseigan.png"), 64, 64));
            x += buttonSpacing;
        }
        // Id 235 shows the blue picture for Jougan 1 and the red one for Jougan 2.
        if (props.getJougan() >= 1) {
            if (props.getJougan() == 1) {
                this.field_146292_n.add(new GuiScaledButton(235, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/jougan_blue.png"), 64, 64));
            } else if (props.getJougan() == 2) {
                this.field_146292_n.add(new GuiScaledButton(235, x, y, buttonSize, buttonSize,
                        new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/jougan_red.png"), 64, 64));
            }
            x += buttonSpacing;
        }
        if (props.getKetsuryugan() == 1) {
            this.field_146292_n.add(new GuiScaledButton(236, x, y, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/ketsuryugan.png"), 64, 64));
            x += buttonSpacing;
        }
    }

    // ----------------------------------------------
// CLANS (row 4, wraps to 2 rows if many)
// ----------------------------------------------
    private void addClanButtons() {
        // Lays out clan icons starting at guiTop + 172, 11 px under the 'Clans:' header at guiTop
        // + 161, starting a new line after every twelve icons. The row anchors are rebuilt here
        // from the same constants addKKGButtons uses, so changing rowYStep or rowSpacing in one
        // method and not the other misaligns the clan row with the rest.
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        final int buttonSize = 16;
        final int rowYStep   = 20;  // spacing between same rows (up/down)
        final int rowSpacing = 14; // spacing between rows

        // Anchors
        final int natureGridStartX = this.guiLeft + 30;
        final int natureGridStartY = this.guiTop  + 70;

        final int kekkeiGridStartX = natureGridStartX;
        final int kekkeiGridStartY = natureGridStartY + rowSpacing + rowYStep;

        final int dojutsuGridStartX = kekkeiGridStartX;
        final int dojutsuGridStartY = kekkeiGridStartY + rowSpacing + rowYStep;

        final int clanGridStartX = dojutsuGridStartX;
        final int clanGridStartY = dojutsuGridStartY + rowSpacing + rowYStep;

        // Count clans actually present
        int clanTotal =
                countTrue(props.getAburameClan() == 1,
                        props.getChinoikeClan() == 1,
                        props.getFumaClan() == 1,
                        props.getHatakeClan() == 1,
                        props.getHozukiClan() == 1,
                        props.getHyugaClan() == 1,
                        props.getIburiClan() == 1,
                        props.getInuzukaClan() == 1,
                        props.getJugoClan() == 1,
                        props.getKaguyaClan() == 1,
                        props.getKuramaClan() == 1,
                        props.getLeeClan() == 1,
                        props.getNaraClan() == 1,
                        props.getNamikazeClan() == 1,
                        props.getShiroganeClan() == 1,
                        props.getSarutobiClan() == 1,
                        props.getSenjuClan() == 1,
                        props.getTsuchigumoClan() == 1,
                        props.getUchihaClan() == 1,
                        props.getUzumakiClan() == 1,
                        props.getYamanakaClan() == 1,
                        props.getYukiClan() == 1);

        // One step for the whole clan block, chosen from the total count rather than per line:
        // with 13 or more clans every line, the wrapped one included, uses 18 px.
        final int buttonSpacing = xSpacingForCount(clanTotal, buttonSize);

        // Row/wrap helper
        final int[] curX = { clanGridStartX };
        final int[] curY = { clanGridStartY };
        final int[] col  = { 0 };
        // After the twelfth icon the next starts a new line. Example with 14 clans: icons 1 to 12
        // sit on the first line at 18 px steps, icons 13 and 14 start again at colStartX, 20 px
        // lower.
        final int rowCapacity = 12; // 12 columns fit before wrap
        final int colStartX = clanGridStartX;

        // Places one icon at the cursor, then advances it; icons are added in the order of the
        // calls below, so that order, not the id, decides where each sits on screen.
        BiConsumer<Integer, ResourceLocation> addClanButton = (id, tex) -> {
            this.field_146292_n.add(new GuiScaledButton(id, curX[0], curY[0], buttonSize, buttonSize, tex, 64, 64));
            curX[0] += buttonSpacing;
            col[0]++;
            // Tested after the increment, so col counts icons already on the current line;
            // resetting curX to colStartX returns to the clan block's left edge.
            if (col[0] == rowCapacity) {
                col[0] = 0;
                curX[0] = colStartX;
                curY[0] += rowYStep;
            }
        };

        if (props.getAburameClan() == 1)
            addClanButton.accept(250, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_aburame.png"));

        if (props.getChinoikeClan() == 1)
            addClanButton.accept(251, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_chinoike.png"));

        if (props.getFumaClan() == 1)
            addClanButton.accept(252, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_fuma.png"));

        if (props.getHatakeClan() == 1)
            addClanButton.accept(253, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hatake.png"));

        if (props.getHozukiClan() == 1)
            addClanButton.accept(254, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hozuki.png"));

        if (props.getHyugaClan() == 1)
            addClanButton.accept(255, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hyuga.png"));

        if (props.getIburiClan() == 1)
            addClanButton.accept(256, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_iburi.png"));

        if (props.getInuzukaClan() == 1)
            addClanButton.accept(257, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_inuzuka.png"));

        if (props.getJugoClan() == 1)
            addClanButton.accept(258, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_jugo.png"));

        if (props.getKaguyaClan() == 1)
            addClanButton.accept(259, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_kaguya.png"));

        if (props.getKuramaClan() == 1)
            addClanButton.accept(260, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_kurama.png"));

        if (props.getLeeClan() == 1)
            addClanButton.accept(261, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_lee.png"));

        if (props.getNaraClan() == 1)
            addClanButton.accept(262, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_nara.png"));

        // Namikaze and Shirogane use ids 270 and 271 but sit between Nara and Sarutobi, so ids are
        // not in screen order; the click handler matches each id on its own.
        if (props.getNamikazeClan() == 1)
            addClanButton.accept(270, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_namikaze.png"));

        if (props.getShiroganeClan() == 1)
            addClanButton.accept(271, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_shirogane.png"));

        if (props.getSarutobiClan() == 1)
            addClanButton.accept(263, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_sarutobi.png"));

        if (props.getSenjuClan() == 1)
            addClanButton.accept(264, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_senju.png"));

        if (props.getTsuchigumoClan() == 1)
            addClanButton.accept(265, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_tsuchigumo.png"));

        if (props.getUchihaClan() == 1)
            addClanButton.accept(266, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_uchiha.png"));

        if (props.getUzumakiClan() == 1)
            addClanButton.accept(267, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_uzumaki.png"));

        if (props.getYamanakaClan() == 1)
            addClanButton.accept(268, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_yamanaka.png"));

        if (props.getYukiClan() == 1)
            addClanButton.accept(269, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_yuki.png"));
    }

    /**
     * Builds the modes page in two rows: dojutsu modes (ids 1000 to 1003) at guiTop + 70 and other
     * modes (ids 1100 to 1107) at guiTop + 104. Unlike the releases page, each eye family gets one
     * button whose picture reflects its current stage through the get*Texture helpers.
     */
    private void addModeButtons() {
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        // Base layout anchors – same vertical band as the Releases page
        final int dojutsuGridStartX = this.guiLeft + 30;
        final int dojutsuGridStartY = this.guiTop  + 70;

        final int buttonSize = 16;
        final int rowYStep   = 20;  // spacing between same rows (up/down)
        final int rowSpacing = 14; // spacing between rows

        // --------------------------
        // DOJUTSU (row 1)
        // --------------------------
        int dojutsuCount =
                countTrue(props.getSharinganSize() >= 1,
                        props.getByakuganSize() >= 1,
                        props.getKetsuryugan() >= 1,
                        props.getJougan() >= 1);

        // At most four dojutsu entries, so this row always gets the 20 px step.
        int buttonSpacing = xSpacingForCount(dojutsuCount, buttonSize);

        int xPos = dojutsuGridStartX;
        int yPos = dojutsuGridStartY;

        // The picture depends on sharingan size and the mangekyou string; see getSharinganTexture.
        if (props.getSharinganSize() >= 1) {
            ResourceLocation icon = getSharinganTexture(props);
            this.field_146292_n.add(new GuiScaledButton(1000, xPos, yPos, buttonSize, buttonSize, icon, 64, 64));
            xPos += buttonSpacing;
        }
        // Byakugan and Tenseigan share button 1001 here; getByakuganTexture switches the picture
        // at size 2.
        if (props.getByakuganSize() >= 1) {
            ResourceLocation icon = getByakuganTexture(props);
            this.field_146292_n.add(new GuiScaledButton(1001, xPos, yPos, buttonSize, buttonSize, icon, 64, 64));
            xPos += buttonSpacing;
        }
        if (props.getKetsuryugan() >= 1) {
            ResourceLocation icon = getOrCreateTexture("tm:textures/GUI/InfoCard/modes/ketsuryugan.png");
            this.field_146292_n.add(new GuiScaledButton(1002, xPos, yPos, buttonSize, buttonSize, icon, 64, 64));
            xPos += buttonSpacing;
        }
        if (props.getJougan() >= 1) {
            ResourceLocation icon = getJouganTexture(props);
            this.field_146292_n.add(new GuiScaledButton(1003, xPos, yPos, buttonSize, buttonSize, icon, 64, 64));
            xPos += buttonSpacing;
        }

        // --------------------------
        // OTHER MODES (row 2)
        // --------------------------
        int otherModesStartX = this.guiLeft + 30;
        // guiTop + 70 + 14 + 20 = guiTop + 104.
        int otherModesStartY = dojutsuGridStartY + rowSpacing + rowYStep; // separate row under dojutsu

        // Eight possible entries, so this row also always gets the 20 px step; the conditions must
        // mirror the if blocks below for the count to match.
        int otherModesCount =
                countTrue(props.getCurseSeal() > 0,
                        props.getSageVersion() > 0,
                        props.getKarmaSealSize() >= 1,
                        props.getBijuuKind() >= 1,
                        props.getEightGatesUnlocked() >= 1,
                        props.getSusanoSize() > 0,
                        props.getTruthseekingOrbs(),
                        props.getByakugouUnlocked() > 0);

        buttonSpacing = xSpacingForCount(otherModesCount, buttonSize);

        xPos = otherModesStartX;
        yPos = otherModesStartY;

        if (props.getCurseSeal() > 0) {
            ResourceLocation icon = getCurseSealTexture(props);
            this.field_146292_n.add(new GuiScaledButton(1100, xPos, yPos, buttonSize, buttonSize, icon, 64, 64));
            xPos += buttonSpacing;
        }

        // The path embeds the sage version number, so version 2 gives sagemode_2.png; it is built
        // fresh on each rebuild rather than taken from the texture cache.
        if (props.getSageVersion() > 0) {
            this.field_146292_n.add(new GuiScaledButton(1101, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/items/RandomizerToken/sagemode_" + props.getSageVersion() + ".png"),
                    64, 64));
            xPos += buttonSpacing;
        }

        if (props.getKarmaSealSize() >= 1) {
            this.field_146292_n.add(new GuiScaledButton(1102, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/modes/karma.png"), 64, 64));
            xPos += buttonSpacing;
        }

        // Same pattern for the tailed beast icon: bijuu kind 9 gives tb_9.png.
        if (props.getBijuuKind() >= 1) {
            ResourceLocation bijuuTexture = new ResourceLocation("tm:textures/items/RandomizerToken/tb_" + props.getBijuuKind() + ".png");
            this.field_146292_n.add(new GuiScaledButton(1103, xPos, yPos, buttonSize, buttonSize, bijuuTexture, 64, 64));
            xPos += buttonSpacing;
        }

        // Shown once any gate is unlocked; clicks go to handleEightGates, which asks the server to
        // raise the gate.
        if (props.getEightGatesUnlocked() >= 1) {
            this.field_146292_n.add(new GuiScaledButton(1104, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/modes/eightgates.png"), 64, 64));
            xPos += buttonSpacing;
        }

        if (props.getSusanoSize() > 0) {
            this.field_146292_n.add(new GuiScaledButton(1105, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/modes/susanoo.png"), 64, 64));
            xPos += buttonSpacing;
        }

        if (props.getTruthseekingOrbs()) {
            this.field_146292_n.add(new GuiScaledButton(1106, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/modes/truthseeking.png"), 64, 64));
            xPos += buttonSpacing;
        }

        if (props.getByakugouUnlocked() > 0) {
            this.field_146292_n.add(new GuiScaledButton(1107, xPos, yPos, buttonSize, buttonSize,
                    new ResourceLocation("tm:textures/GUI/InfoCard/modes/byakugou.png"), 64, 64));
            xPos += buttonSpacing;
        }
    }

    /**
     * Places the stat page controls: one plus button per left-column stat, a reset button and a
     * rank button. The names here only set the loop length; drawStats keeps its own copy for the
     * labels, and the two arrays must stay in the same order because button id 100 + i is handled
     * as the i-th stat.
     */
    private void addStatsButtons() {
        String[] leftColumnStats = {
                "Ninjutsu", "Taijutsu", "Genjutsu", "Kenjutsu", "Shurikenjutsu",
                "Summoning", "Kinjutsu", "Senjutsu", "Medical", "Speed"
        };

        int columnSpacing = 120;
        int statStartXLeft = this.guiLeft + 32;
        int statStartY = this.guiTop + 52;

        // Smaller button settings
        int buttonWidth = 11;
        int buttonHeight = 11;
        int rowSpacing = 15;

        // --- Add (+) buttons for left column ---
        for (int i = 0; i < leftColumnStats.length; i++) {
            int x = statStartXLeft;
            // Rows step 15 px from guiTop + 52, so the ten buttons sit at + 52 to + 187, two
            // pixels above the matching labels drawn from guiTop + 54.
            int y = statStartY + (i * rowSpacing);

            // Ids 100 to 109 map, in array order, to Ninjutsu, Taijutsu, Genjutsu, Kenjutsu,
            // Shurikenjutsu, Summoning, Kinjutsu, Senjutsu, Medical and Speed in func_146284_a.
            int buttonId = 100 + i; // base ID for left column stats

            this.field_146292_n.add(new GuiScaledButton(buttonId, x, y, buttonWidth, buttonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"),
                    64, 64));
        }

        int resetButtonWidth = 44;
        int resetButtonHeight = 16;
        int resetStatsButtonID = 110;
        // x resolves to guiLeft + 32 + 14 + 120 = guiLeft + 166, inside the right column.
        int resetButtonX = statStartXLeft + 14 + columnSpacing;
        int resetOffsetY =  135;
        // y resolves to guiTop + 52 + 135 = guiTop + 187, the height of the tenth left-column row.
        int resetButtonY = statStartY + resetOffsetY; // offset below last stat

        // --- RESET STATS BUTTON ---
        this.field_146292_n.add(new GuiScaledButton(resetStatsButtonID, resetButtonX, resetButtonY, resetButtonWidth, resetButtonHeight,
                new ResourceLocation("tm:textures/GUI/InfoCard/buttons/ResetSP.png"),
                234, 105));

        int rankRowIndex = 2; // "Rank" row index in the right column
        int statStartXRight = statStartXLeft + columnSpacing;

        int offsetX = 45;
        int rankButtonX = statStartXRight + offsetX;
        // Row index 2 of the right column is Rank in drawStats, so the button lands at y = guiTop
        // + 52 + 30 = guiTop + 82 and x = guiLeft + 32 + 120 + 45 = guiLeft + 197, beside the rank
        // value.
        int rankButtonY = statStartY + (rankRowIndex * rowSpacing);

        // func_146284_a answers id 111 by issuing the /narutorankup command.
        int rankButtonId = 111; // unique id for the rank purchase button

        this.field_146292_n.add(new GuiScaledButton(rankButtonId, rankButtonX, rankButtonY, buttonWidth, buttonHeight,
                new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"),
                64, 64));
    }

    /**
     * Fills the prestige page with a 3 by 3 grid of perk circles, one row per boost type (SP, XP,
     * JP) and one column per tier, plus a points display. Each circle gets its label from the
     * player's boost counts and a fixed tooltip; of these ids only 500 has its own case in
     * func_146284_a.
     */
    private void addPrestigeButtons() {
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);
        int spBoostPoints = props.getPrestigeSPBoostPoints();
        int jpBoostPoints = props.getPrestigeJPBoostPoints();
        int xpBoostPoints = props.getPrestigeXPBoostPoints();

        // Circle on scroll display
        String[][] prestigeStats = {
                {"SPBoost1", "SPBoost2", "SPBoost3"},
                {"XPBoost1", "XPBoost2", "XPBoost3"},
                {"JPBoost1", "JPBoost2", "JPBoost3"}
        };

        // Dynamic perk values from the player's data
        String[][] values = {
                {spBoostPoints+"/10", spBoostPoints+"/50", spBoostPoints+"/1000"},
                {xpBoostPoints+"/10", xpBoostPoints+"/50", xpBoostPoints+"/1000"},
                {jpBoostPoints+"/10", jpBoostPoints+"/50", jpBoostPoints+"/1000"}
        };

        // Tooltips explaining each boost
        String[][] tooltips = {
                {
                        "Gain +10% more skill points per point",
                        "Gain +5% more skill points per point",
                        "Gain +1% more skill points per point"
                },
                {
                        "Gain +10% more experience points per point",
                        "Gain +5% more experience points per point",
                        "Gain +1% more experience points per point"
                },
                {
                        "Gain +10% more jutsu points per point",
                        "Gain +5% more jutsu points per point",
                        "Gain +1% more jutsu points per point"
                }
        };

        // Circles are 12 px squares; rows step rowSpacing + buttonSize = 32 px.
        int buttonSize = 12;
        int rowSpacing = 20;  // Space between rows

        // Calculate layout
        int guiLeft = this.guiLeft;
        int guiTop = this.guiTop;
        int startX = guiLeft + 30;
        int endX = guiLeft + this.guiWidth;
        // From guiLeft + 30 to guiLeft + 256: 226 px for each row of circles.
        int availableWidth = endX - startX;
        int currentY = guiTop + 69;

        // Draw perk circles for each stat line
        for (int line = 0; line < prestigeStats.length; line++) {
            String[] stats = prestigeStats[line];
            String[] lineValues = values[line];

            // Calculate spacing between buttons
            int totalButtons = stats.length;
            // Spreads the circles over the full width: with three 12 px circles, spacing = (226 -
            // 36) / 2 = 95, so they sit at startX, startX + 107 and startX + 214, the last ending
            // exactly at guiLeft + 256. The ternary avoids a division by zero for a one-circle
            // row.
            int spacing = totalButtons > 1 ? (availableWidth - (totalButtons * buttonSize)) / (totalButtons - 1) : 0;

            for (int i = 0; i < totalButtons; i++) {
                int x = startX + i * (buttonSize + spacing);
                // Row in the tens digit, tier in the units: SP tiers are 500 to 502, XP 510 to
                // 512, JP 520 to 522.
                int id = 500 + line * 10 + i;  // 500-522 for perk circles

                // Shared circle texture for all perks
                String texturePath = "tm:textures/GUI/InfoCard/prestige/round_button_1.png";

                // Passes the counter text for this tier, for example '3/50' when the SP count is
                // 3, and the matching tooltip; the bounds check falls back to 'Unknown' if
                // tooltips ever has fewer entries than prestigeStats.
                this.field_146292_n.add(new PrestigeButton(
                        id,
                        x, currentY,
                        buttonSize, buttonSize,
                        new ResourceLocation(texturePath),
                        1000, 1000, // Texture dimensions
                        lineValues[i],
                        line < tooltips.length && i < tooltips[line].length ? tooltips[line][i] : "Unknown"
                ));
            }
            // Rows land at guiTop + 69, + 101 and + 133.
            currentY += rowSpacing + buttonSize;
        }
        int prestigePoints = props.getCurrentPrestigePoints();
        // Zero passes this check too, so the display appears even with no points; only a negative
        // count hides it.
        if (prestigePoints >= 0) {
            // Anchored to the box's right edge: x = guiLeft + 186 with a 70 px width ending at
            // guiLeft + 256, and y = guiTop + 200.
            int buttonX = guiLeft + this.guiWidth - 70;
            int buttonY = guiTop + 200;
            int buttonWidth = 70;
            int buttonHeight = 10;

            this.field_146292_n.add(new PrestigePointsButton(
                    599,
                    buttonX, buttonY,
                    buttonWidth, buttonHeight,
                    new ResourceLocation("tm:textures/GUI/InfoCard/prestige/PrestigePoints.png"),
                    1040, 125,
                    prestigePoints
            ));
        }
    }

    /**
     * Picks the dojutsu mode icon from sharingan size, checked from the highest stage down so the
     * first match wins: 7 is Rinne-Sharingan, 6 Rinnegan, 4 or 5 a mangekyou image, anything lower
     * the base sharingan. Every result comes from the texture cache.
     */
    private ResourceLocation getSharinganTexture(ExtendedPlayer props) {
        String ms = props.getmangekyouSharingan();
        int size = props.getSharinganSize();

        if (size == 7) {
            return getOrCreateTexture("tm:textures/GUI/InfoCard/dojutsu/rinnesharingan.png");
        }
        if (size == 6) {
            return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/Rinnegan.png");
        }
        if (size >= 4) {
            // A non-empty mangekyou string selects a per-pattern image, so a value of 'x' gives
            // ms_x.png; null or empty falls back to the generic picture.
            if (ms != null && !ms.isEmpty()) {
                return getOrCreateTexture("tm:textures/items/RandomizerToken/ms_" + ms + ".png");
            }
            return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/ms.png");
        }
        return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/sharingan.png");
    }

    /**
     * Size 1 gives byakugan, 2 or more tenseigan; any other value, such as 0, falls through to
     * byakugan.
     */
    private ResourceLocation getByakuganTexture(ExtendedPlayer props) {
        if (props.getByakuganSize() == 1) {
            return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/byakugan.png");
        }
        if (props.getByakuganSize() >= 2) {
            return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/tenseigan.png");
        }
        return getOrCreateTexture("tm:textures/GUI/InfoCard/modes/byakugan.png");
    }

    /**
     * Jougan 1 uses dojutsu_7 and 2 or more dojutsu_8; lower values fall back to dojutsu_7.
     */
    private ResourceLocation getJouganTexture(ExtendedPlayer props) {
        if (props.getJougan() == 1) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/dojutsu_7.png");
        }
        if (props.getJougan() >= 2) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/dojutsu_8.png");
        }
        return getOrCreateTexture("tm:textures/items/RandomizerToken/dojutsu_7.png");
    }

    /**
     * Curse seal values come in groups of three with one image per group: 1 to 3 use cursemark_1,
     * 4 to 6 cursemark_2, and so on up to 16 to 18. Example: value 8 falls in 7 to 9 and gives
     * cursemark_3. Values outside 1 to 18 use cursemark_6.
     */
    private ResourceLocation getCurseSealTexture(ExtendedPlayer props) {
        int curseSeal = props.getCurseSeal();
        if (curseSeal >= 1 && curseSeal <= 3) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_1.png");
        }
        if (curseSeal >= 4 && curseSeal <= 6) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_2.png");
        }
        if (curseSeal >= 7 && curseSeal <= 9) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_3.png");
        }
        if (curseSeal >= 10 && curseSeal <= 12) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_4.png");
        }
        if (curseSeal >= 13 && curseSeal <= 15) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_5.png");
        }
        if (curseSeal >= 16 && curseSeal <= 18) {
            return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_6.png");
        }
        return getOrCreateTexture("tm:textures/items/RandomizerToken/cursemark_6.png");
    }

    /**
     * Rate limit per button id. A press is accepted and its time stored only if at least
     * COOLDOWN_TIME ms have passed since the last accepted press; a rejected press leaves the
     * stored time as it was. Example: accepted at 1000 ms, a press at 1050 returns false, one at
     * 1100 returns true and records 1100.
     */
    private boolean checkCooldown(int buttonId) {
        long currentTime = System.currentTimeMillis();
        Long lastUse = modeCooldowns.get(buttonId);
        if (lastUse != null && (currentTime - lastUse) < COOLDOWN_TIME) {
            return false;
        }
        modeCooldowns.put(buttonId, currentTime);
        return true;
    }

    /**
     * Handles every click by button id. Tabs rebuild the screen; stat buttons change the player's
     * data here first, so drawStats shows the change on the next frame, then send the invested
     * amount to the server; release, dojutsu and clan ids send a skill learner request only if the
     * matching flag is still set; mode ids hand off to the handle* methods. Modifier keys are read
     * from LWJGL's Keyboard at click time, so one button can mean several actions.
     */
    @Override
    protected void func_146284_a(GuiButton button) {
        int id = button.field_146127_k;
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);
        EntityPlayer player = this.field_146297_k.field_71439_g;

        // Define Total
        int Total = props.getMedical() + props.getSpeedPoints() + props.getKenjutsu() + props.getShurikenJutsu() +
                props.getTaijutsu() + props.getGenjutsu() +
                props.getSummoning() + props.getIntelligence() +
                props.getKinjutsu() + props.getNinjutsu() + props.getSenjutsu();

        // Total, computed just above, sums the stats including Intelligence and is read only by
        // case 110; drawStats computes its own total without Intelligence.
        switch (id) {
            // <Page One Buttons>
            case 1 -> {
                // Each tab sets currentPage and then calls func_73866_w_ so the button list is
                // rebuilt; drawing already follows currentPage, but the buttons would not without
                // the rebuild.
                this.currentPage = 0;
                this.func_73866_w_();
            }
            case 2 -> {
                this.currentPage = 1;
                this.func_73866_w_();
            }
            case 3 -> {
                this.currentPage = 2;
                this.func_73866_w_();
            }
            // Switches to the prestige page and rebuilds, the same way the three tabs do.
            case 5 -> {
                this.currentPage = 5;
                this.func_73866_w_();
            }
            case 100 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                // Modifier priority is Space, then left Control, then left Shift: Space invests
                // every skill point, Control up to 100, Shift up to 10, no modifier 1. Holding
                // Space and Shift together therefore invests everything.
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // A configured maximum of -1 means no limit. Otherwise the amount is cut to the
                // remaining room, never below 0. Example: maxNinjutsu 50, Ninjutsu 45, Control
                // held with 300 skill points: min(100, 300) = 100, then min(100, 50 - 45) = 5
                // points are invested.
                if (StatsConfigCache.get().maxNinjutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxNinjutsu - props.getNinjutsu()));
                }

                // Stops before any state change or message when there are no skill points or no
                // room left under the cap.
                if (investablePoints == 0) break;

                // The stat is raised first so that calculateMaxChakra, which receives props, is
                // called with the new value already in place.
                props.setNinjutsu(props.getNinjutsu() + investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                // Current chakra grows by the invested points times ninjutsuChakra, added to the
                // old value; 5 points at a rate of 10 add 50.
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().ninjutsuChakra));

                // In this case the message goes out before skill points are deducted locally,
                // while the other stat cases deduct first; either order sends the same amount.
                PacketDispatcher.sendToServer(new IncreaseNinjutsuMessage(investablePoints));  // Ninjutsu message
                props.setSkillPoints(props.getSkillPoints() - investablePoints);
            }
            case 101 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Same flow as Ninjutsu, capped by maxTaijutsu and crediting taijutsuChakra per
                // point.
                if (StatsConfigCache.get().maxTaijutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxTaijutsu - props.getTaijutsu()));
                }

                if (investablePoints == 0) break;

                props.setTaijutsu(props.getTaijutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().taijutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseTaijutsuMessage(investablePoints));  // Taijutsu message
            }
            case 102 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Genjutsu uses maxGenjutsu and genjutsuChakra; the amount sent equals what was
                // applied locally.
                if (StatsConfigCache.get().maxGenjutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxGenjutsu - props.getGenjutsu()));
                }

                if (investablePoints == 0) break;

                props.setGenjutsu(props.getGenjutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().genjutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseGenjutsuMessage(investablePoints));  // Genjutsu message
            }
            case 103 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Kenjutsu: cap from maxKenjutsu, chakra from kenjutsuChakra.
                if (StatsConfigCache.get().maxKenjutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxKenjutsu - props.getKenjutsu()));
                }

                if (investablePoints == 0) break;

                props.setKenjutsu(props.getKenjutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().kenjutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseKenjutsuMessage(investablePoints));  // Kenjutsu message
            }
            case 104 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Shurikenjutsu: cap from maxShurikenjutsu, measured against getShurikenJutsu.
                if (StatsConfigCache.get().maxShurikenjutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxShurikenjutsu - props.getShurikenJutsu()));
                }

                if (investablePoints == 0) break;

                props.setShurikenJutsu(props.getShurikenJutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().shurikenjutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseShurikenJutsuMessage(investablePoints));  // Shurikenjutsu message
            }
            case 105 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Summoning: cap from maxSummoning, chakra from summoningChakra.
                if (StatsConfigCache.get().maxSummoning != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxSummoning - props.getSummoning()));
                }

                if (investablePoints == 0) break;

                props.setSummoning(props.getSummoning() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().summoningChakra));
                PacketDispatcher.sendToServer(new IncreaseSummoningMessage(investablePoints));  // Summoning message

            }

            case 106 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                // Kinjutsu: cap from maxKinjutsu, chakra from kinjutsuChakra.
                if (StatsConfigCache.get().maxKinjutsu != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxKinjutsu - props.getKinjutsu()));
                }

                if (investablePoints == 0) break;

                props.setKinjutsu(props.getKinjutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().kinjutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseKinjutsuMessage(investablePoints));  // Kinjutsu message

            }
            case 107 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(100, props.getSkillPoints());
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(10, props.getSkillPoints());
                } else {
                    investablePoints = Math.min(1, props.getSkillPoints());
                }

                if (StatsConfigCache.get().maxSenjutsu != -1) {
                    // Senjutsu gained from soup does not count against the cap: effectiveSenjutsu
                    // removes getSageSoupCounter() times senjutsuPerSoup before the room is
                    // measured. Example: maxSenjutsu 100, Senjutsu 60, 2 soups at 10 each:
                    // effective 40, room 60.
                    int effectiveSenjutsu = props.getSenjutsu() - (props.getSageSoupCounter() * StatsConfigCache.get().senjutsuPerSoup);
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxSenjutsu - effectiveSenjutsu));
                }

                if (investablePoints == 0) break;

                props.setSenjutsu(props.getSenjutsu() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxSenChakra(props.getSenjutsu() * ChakraConfigCache.get().senjutsuSenChakra);
                // Sen chakra is set in two parts: its maximum comes from the whole Senjutsu value
                // times senjutsuSenChakra, while the current amount gains only the newly invested
                // points times the same rate. Example at rate 5: Senjutsu 61 gives a maximum of
                // 305, and investing 1 point adds 5.
                props.setCurrentSenChakra(props.getCurrentSenChakra() + (investablePoints * ChakraConfigCache.get().senjutsuSenChakra));
                // Ordinary chakra is then recalculated as for the other stats and credited with
                // senjutsuChakra per point.
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().senjutsuChakra));
                PacketDispatcher.sendToServer(new IncreaseSenjutsuMessage(investablePoints));  // Senjutsu message

            }
            case 108 -> {
                // Calculate the number of available points for investment.
                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    investablePoints = props.getSkillPoints();
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), 100);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), 10);
                } else {
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }

                if (StatsConfigCache.get().maxMedical != -1) {
                    investablePoints = Math.min(investablePoints, Math.max(0, StatsConfigCache.get().maxMedical - props.getMedical()));
                }

                if (investablePoints == 0) break;

                // Medical also heals: health rises by the invested points but never past
                // getHealthCap(). Example: cap 40, health 38, 5 points invested gives 40.
                props.setMedical(props.getMedical() + investablePoints);
                // Apply Medical stat: increase current health but clamp to healthCap
                props.setHealth(Math.min(props.getHealthCap(), props.getHealth() + investablePoints));
                props.setSkillPoints(props.getSkillPoints() - investablePoints);

                // Recalculate max and current chakra
                props.setMaxChakra(ChakraConfigCache.get().calculateMaxChakra(props));
                props.setCurrentChakra(props.getCurrentChakra() + (investablePoints * ChakraConfigCache.get().medicalChakra));
                PacketDispatcher.sendToServer(new IncreaseMedicalMessage(investablePoints));  // Medical message
            }
            case 109 -> {
                int maxSpeed = StatsConfigCache.get().maxSpeed;

                // Remaining room under maxSpeed; with no cap (-1) it is Integer.MAX_VALUE, so the
                // min calls below are decided by the skill points and the modifier limit.
                int maxPointsToSpend = (maxSpeed != -1) ? (maxSpeed - props.getSpeedPoints()) : Integer.MAX_VALUE;
                // Already at or above the cap: nothing changes and nothing is sent.
                if (maxPointsToSpend <= 0) break;

                int investablePoints;
                if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    // Unlike the other stats, the cap is folded into each modifier branch here.
                    // Example: maxSpeed 20, speed 15, Shift held with 50 skill points: min(50,
                    // min(10, 5)) = 5.
                    investablePoints = Math.min(props.getSkillPoints(), maxPointsToSpend);
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                    investablePoints = Math.min(props.getSkillPoints(), Math.min(100, maxPointsToSpend));
                } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    investablePoints = Math.min(props.getSkillPoints(), Math.min(10, maxPointsToSpend));
                } else {
                    // The plain click needs no cap check: maxPointsToSpend is at least 1 at this
                    // point.
                    investablePoints = Math.min(props.getSkillPoints(), 1);
                }
                if (investablePoints == 0) break;

                props.setSpeedPoints(props.getSpeedPoints() + investablePoints);
                props.setSkillPoints(props.getSkillPoints() - investablePoints);
                // Speed changes no chakra values; only the points move.
                PacketDispatcher.sendToServer(new IncreaseSpeedMessage(investablePoints));  // Speed message
            }

            // A reset is requested only with at least one reset point and when Total exceeds the
            // Senjutsu granted by soup (soup count times senjutsuPerSoup). Example: 2 soups at 10
            // each need a Total above 20. Nothing changes locally; only the message is sent.
            case 110 -> {
                // Check if the player has enough reset points
                if (props.getResetPoints() >= 1 && Total > props.getSageSoupCounter() * StatsConfigCache.get().senjutsuPerSoup) {
                    PacketDispatcher.sendToServer(new ResetStatsMessage());  // Send reset stats message
                }
            }
            // Calls func_71053_j on the player, then sends the /narutorankup command through
            // func_71165_d; the player's data is not touched here.
            case 111 -> {
                    this.field_146297_k.field_71439_g.func_71053_j();
                    // default behavior - command
                    this.field_146297_k.field_71439_g.func_71165_d("/narutorankup");
            }

            // </Page One Buttons>

            // Release Buttons (Skill Learner)
            case 200 -> { // Wind
                // Release ids re-check the owning flag before sending, so a button whose flag has
                // since cleared sends nothing; the request carries the clicked id.
                if (props.getWindRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(200));
                }
            }
            case 201 -> { // Water
                if (props.getWaterRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(201));
                }
            }
            case 202 -> { // Fire
                if (props.getFireRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(202));
                }
            }
            case 203 -> { // Lightning
                if (props.getLightningRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(203));
                }
            }
            case 204 -> { // Earth
                if (props.getEarthRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(204));
                }
            }
            case 205 -> { // Yin
                if (props.getYinRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(205));
                }
            }
            case 206 -> { // Yang
                if (props.getYangRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(206));
                }
            }
            case 207 -> { // YinYang
                if (props.getYinyangRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(207));
                }
            }
            case 210 -> { // Crystal Release
                if (props.getcrystalRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(210));
                }
            }
            case 211 -> { // Dust Release
                if (props.getdustRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(211));
                }
            }
            case 212 -> { // Explosion Release
                if (props.getexplosionRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(212));
                }
            }
            case 213 -> { // Ice Release
                if (props.geticeRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(213));
                }
            }
            case 214 -> { // Lava Release
                if (props.getlavaRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(214));
                }
            }
            case 215 -> { // Magnet Release
                if (props.getmagnetRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(215));
                }
            }
            case 216 -> { // Scorch Release
                if (props.getscorchRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(216));
                }
            }
            case 217 -> { // Shikotsumyaku
                if (props.getshikotsumyaku() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(217));
                }
            }
            case 218 -> { // Steel Release
                if (props.getsteelRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(218));
                }
            }
            case 219 -> { // Storm Release
                if (props.getstormRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(219));
                }
            }
            case 220 -> { // Wood Release
                if (props.getwoodRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(220));
                }
            }
            case 221 -> { // Boil Release
                if (props.getboilRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(221));
                }
            }
            case 222 -> { // Paper Release
                if (props.getpaperRelease() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(222));
                }
            }
            // Dojutsu Buttons
            case 230 -> { // Sharingan
                // Dojutsu ids use the same thresholds the releases row used to show them.
                if (props.getSharinganSize() >= 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(230));
                }
            }
            case 231 -> { // Mangekyou Sharingan
                if (props.getSharinganSize() >= 4) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(231));
                }
            }
            case 232 -> { // Rinnegan
                if (props.getSharinganSize() >= 6) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(232));
                }
            }
            case 233 -> { // Byakugan
                // Id 233 covers both the Byakugan and the Tenseigan icon and is gated on
                // getbyakugan() > 0 alone.
                if (props.getbyakugan() > 0) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(233));
                }
            }
            case 235 -> { // Jougan
                if (props.getJougan() >= 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(235));
                }
            }
            case 236 -> { // Ketsuryugan
                if (props.getKetsuryugan() == 1) {
                    PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(236));
                }
            }
            // Clan Buttons
            case 250 -> { if (props.getAburameClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(250)); }
            // Each clan id sends a request only while its clan flag is 1; ids 270 and 271 are
            // Namikaze and Shirogane, matching addClanButtons.
            case 251 -> { if (props.getChinoikeClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(251)); }
            case 252 -> { if (props.getFumaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(252)); }
            case 253 -> { if (props.getHatakeClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(253)); }
            case 254 -> { if (props.getHozukiClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(254)); }
            case 255 -> { if (props.getHyugaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(255)); }
            case 256 -> { if (props.getIburiClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(256)); }
            case 257 -> { if (props.getInuzukaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(257)); }
            case 258 -> { if (props.getJugoClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(258)); }
            case 259 -> { if (props.getKaguyaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(259)); }
            case 260 -> { if (props.getKuramaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(260)); }
            case 261 -> { if (props.getLeeClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(261)); }
            case 262 -> { if (props.getNaraClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(262)); }
            case 263 -> { if (props.getSarutobiClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(263)); }
            case 264 -> { if (props.getSenjuClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(264)); }
            case 265 -> { if (props.getTsuchigumoClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(265)); }
            case 266 -> { if (props.getUchihaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(266)); }
            case 267 -> { if (props.getUzumakiClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(267)); }
            case 268 -> { if (props.getYamanakaClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(268)); }
            case 269 -> { if (props.getYukiClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(269)); }
            case 270 -> { if (props.getNamikazeClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(270)); }
            case 271 -> { if (props.getShiroganeClan() == 1) PacketDispatcher.sendToServer(new RequestSkillLearnerMessage(271)); }
            // Only the first SP tier has its own action. It needs at least one prestige point and
            // fewer than 10 SP boost points, and sends 0.1 as the boost per point. The circle
            // texts are fixed when addPrestigeButtons runs, so new counts show only after the next
            // rebuild.
            case 500 -> { // SPBoost1
                // Check if player has enough Prestige Points and SPBoost is below max
                if (props.getCurrentPrestigePoints() >= 1 && props.getPrestigeSPBoostPoints() < 10) {
                    PacketDispatcher.sendToServer(new IncreasePrestigeSPBoostMessage(0.1)); // +10% per point
                } else {
                    // Both failing conditions share this one chat message, passed to
                    // func_145747_a.
                    this.field_146297_k.field_71439_g.func_145747_a(new ChatComponentText("Not enough Prestige Points or max SP Boost reached!"));
                }
            }

            // Ninja Modes Buttons

            case 1000 -> { // Sharingan
                // Mode buttons pass both the EntityPlayer and its ExtendedPlayer; each handler
                // reads the modifier keys itself.
                handleSharingan(player, props);
            }
            case 1001 -> { // Byakugan
                handleByakugan(player, props);
            }
            case 1002 -> { // Ketsuryugan
                handleKetsuryugan(player, props);
            }
            case 1003 -> { // Jougan
                handleJougan(player, props);
            }
            case 1100 -> { // Curse Seal
                handleCurseSeal(player, props);
            }
            case 1101 -> { // Sage Mode
                handleSageMode(player, props);
            }
            case 1102 -> { // Karma Seal / Otsutsuki
                handleKarma(player, props);
            }
            case 1103 -> { // Bijuu
                handleBijuu(player, props);
            }
            case 1104 -> { // Eight Gates
                handleEightGates(player, props);
            }
            case 1105 -> { // Susanoo
                handleSusanoo(player, props);
            }
            case 1106 -> { // Truth-Seeking Orbs
                handleTruthseekingOrbs(player, props);
            }
            case 1107 -> {// Byakugou
                handleByakugouModeToggle(player, props);
            }
            // Any other id, including the prestige circles other than 500, goes to the superclass
            // handler.
            default -> super.func_146284_a(button);
        }
    }

    /**
     * Cycles the Byakugou mode. Mode 3 wraps back to 1 locally and syncs; any other mode asks the
     * server for the next one with IncreaseByakugouMessage and changes nothing locally. Example: 1
     * requests 2, 2 requests 3, 3 sets 1. updateFrameOverlays frames only values above 1, so mode
     * 1 shows as off.
     */
    public void handleByakugouModeToggle(EntityPlayer player, ExtendedPlayer props) {
        int currentMode = props.getByakugou();
        if (currentMode == 3) {
            props.setByakugou(1);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Byakugou: Returned to base mode"));
            PacketDispatcher.sendToServer(new SyncByakugouMessage(player));
        } else {
            int nextMode = currentMode + 1;
            PacketDispatcher.sendToServer(new IncreaseByakugouMessage(nextMode));
        }
    }

    /**
     * Sharingan has active levels 0 (off), 1 (Sharingan), 2 (Mangekyou or Eternal), 3 (Rinnegan)
     * and 4 (Rinne-Sharingan); sharingan size caps how high the level may go. Control jumps
     * straight to the highest level for the size or turns the eye off, Shift steps down one level,
     * a plain click steps up one. Every path that does not return early ends with one
     * SyncSharinganActiveMessage.
     */
    private void handleSharingan(EntityPlayer player, ExtendedPlayer props) {

        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            if (props.getSharinganActive() <= 0) {
                // Chakra is checked, not spent, once for the whole jump at the 100 cost of the
                // first stage, even when the jump lands on Rinnegan.
                if (!checkChakra(player, props, 100, "Sharingan")) return;

                // Sizes map to levels: 1 to 3 give 1, 4 and 5 give 2, 6 gives 3, 7 gives 4.
                if (props.getSharinganSize() >= 1 && props.getSharinganSize() <= 3) {
                    props.setSharinganActive(1);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Sharingan!"));
                } else if (props.getSharinganSize() == 4) {
                    props.setSharinganActive(2);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Mangekyou Sharingan!"));
                } else if (props.getSharinganSize() == 5) {
                    props.setSharinganActive(2);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eternal Mangekyou Sharingan!"));
                } else if (props.getSharinganSize() == 6) {
                    props.setSharinganActive(3);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Rinnegan!"));
                } else if (props.getSharinganSize() == 7) {
                    props.setSharinganActive(4);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Rinne-Sharingan!"));
                }

                // The sound plays after the level is set, for every size, and only on activation,
                // not on deactivation.
                player.func_85030_a("tm:sharingan_activation", 0.25F, 1.0F);
            } else {
                deactivateSharingan(player, props);
            }

        // Shift-click: Devolve Mode
        } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // Each Shift press drops one level; from level 1 it turns the eye off through
            // deactivateSharingan, which also ends Susanoo. Stepping from 2 to 1 leaves the
            // Susanoo state as it is.
            if (props.getSharinganActive() > 0) {
                if (props.getSharinganActive() == 1) {
                    deactivateSharingan(player, props);
                } else if (props.getSharinganActive() == 2 && props.getSharinganSize() >= 1) {
                    props.setSharinganActive(1);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Sharingan!"));
                } else if (props.getSharinganActive() == 3 && props.getSharinganSize() >= 4) {
                    props.setSharinganActive(2);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Eternal Mangekyou Sharingan!"));
                } else if (props.getSharinganActive() == 4 && props.getSharinganSize() >= 6) {
                    props.setSharinganActive(3);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Rinnegan!"));
                }
            }
        } else {
            // Regular click: cycle forward
            if (props.getSharinganActive() == 0 && props.getSharinganSize() >= 1) {
                // Costs climb with level: 100 to open, 200 for Mangekyou, 500 for Rinnegan and 500
                // for Rinne-Sharingan. Example: size 6 at level 2 with 400 chakra gets the 'Need
                // 500' message, stays at 2, and no sync is sent.
                if (!checkChakra(player, props, 100, "Sharingan")) return;

                props.setSharinganActive(1);
                String message = "Sharingan";
                // Sizes 1 and 2 add the tomoe count to the message; size 3 and above print plain
                // 'Sharingan!'.
                if (props.getSharinganSize() == 1) message += " 1-Tomoe";
                else if (props.getSharinganSize() == 2) message += " 2-Tomoe";
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + message + "!"));
                player.func_85030_a("tm:sharingan_activation", 0.25F, 1.0F);
            } else if (props.getSharinganActive() == 1 && props.getSharinganSize() >= 4) {
                if (!checkChakra(player, props, 200, "Mangekyou")) return;

                props.setSharinganActive(2);
                // Size exactly 4 names plain Mangekyou; 5 and above name the Eternal form.
                String message = props.getSharinganSize() == 4 ? "Mangekyou Sharingan" : "Eternal Mangekyou Sharingan";
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + message + "!"));
            } else if (props.getSharinganActive() == 2 && props.getSharinganSize() >= 6) {
                if (!checkChakra(player, props, 500, "Rinnegan")) return;

                props.setSharinganActive(3);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Rinnegan!"));
            } else if (props.getSharinganActive() == 3 && props.getSharinganSize() >= 7) {
                if (!checkChakra(player, props, 500, "Rinne-Sharingan")) return;

                props.setSharinganActive(4);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Rinne-Sharingan!"));
            }
        }

        // Sent even when a plain click found no higher level to reach, in which case it carries
        // the unchanged level.
        PacketDispatcher.sendToServer(new SyncSharinganActiveMessage(player));
    }

    /**
     * Turns the eye off. Susanoo is torn down with it when SusanoA is set, since handleSusanoo
     * refuses to run below level 2; both Susanoo messages go out here, while the caller sends the
     * Sharingan sync.
     */
    private void deactivateSharingan(EntityPlayer player, ExtendedPlayer props) {
        props.setSharinganActive(0);
        if (props.getSusanoA()) {
            props.setSusanoActive(0);
            props.setSusanoA(false);
            PacketDispatcher.sendToServer(new SyncSusanoMessage(player));
            PacketDispatcher.sendToServer(new SyncSusanoAMessage(player));
        }
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Sharingan Deactivated!"));
    }

    /**
     * Byakugan is refused while bijuu scale is 2 or more, except exactly 15. The 50 chakra check
     * runs on every click, including one that turns the eye off. Size 1 toggles plain Byakugan;
     * sizes 2 and 3 run Tenseigan, where Shift on an active size-2 eye raises it to size 3 and any
     * other click while active turns it off. All three sync messages follow every path that does
     * not return early.
     */
    private void handleByakugan(EntityPlayer player, ExtendedPlayer props) {
        if (props.getBijuuScale() >= 2 && props.getBijuuScale() != 15) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Cannot use while in Tailed Beast Mode!"));
            return;
        }
        if (!checkChakra(player, props, 50, "Byakugan")) return;
        if (props.getByakuganSize() == 1) {
            props.setByakuganActive(!props.getByakuganActive());
            // trackAll is also written by handleJougan, so whichever of the two toggles last
            // decides its value.
            props.settrackAll(props.getByakuganActive());
            if (props.getByakuganActive()) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Byakugan!"));
            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Byakugan Deactivated"));
            }
        } else if (props.getByakuganSize() >= 2) {
            if (!props.getByakuganActive()) {
                props.setByakuganActive(true);
                props.settrackAll(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Tenseigan!"));
            } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && props.getByakuganSize() == 2) {
                // A second chakra check, at 200, for the upgrade; failing it returns before any
                // sync and leaves the active Tenseigan as it was.
                if (!checkChakra(player, props, 200, "Tenseigan Chakra Mode")) return;
                props.setByakuganSize(3);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA +""+ EnumChatFormatting.BOLD + "Tenseigan Chakra Mode!"));
            } else {
                props.setByakuganActive(false);
                props.settrackAll(false);
                // Size 3 is a form only held while active; deactivating restores 2 so the next
                // activation starts from plain Tenseigan.
                if (props.getByakuganSize() == 3) props.setByakuganSize(2);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "Tenseigan Deactivated"));
            }
        }
        PacketDispatcher.sendToServer(new SyncByakuganActiveMessage(player));
        PacketDispatcher.sendToServer(new SyncByakuganSizeMessage(player));
        PacketDispatcher.sendToServer(new SynctrackAllMessage(player));
    }

    /**
     * Same bijuu-scale block as Byakugan. The 75 chakra check comes before the flag test, so it
     * applies to deactivation too, and the sync is sent only when the Ketsuryugan flag is exactly
     * 1.
     */
    private void handleKetsuryugan(EntityPlayer player, ExtendedPlayer props) {
        if (props.getBijuuScale() >= 2 && props.getBijuuScale() != 15) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Cannot use while in Tailed Beast Mode!"));
            return;
        }

        if (!checkChakra(player, props, 75, "Ketsuryugan")) return;

        if (props.getKetsuryugan() == 1) {
            props.setKetsuryuganActive(!props.getKetsuryuganActive());
            if (props.getKetsuryuganActive()) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Ketsuryugan!"));
            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Ketsuryugan Deactivated"));
            }
            PacketDispatcher.sendToServer(new SyncKetsuryuganActiveMessage(player));
        }
    }

    /**
     * Toggles Jougan and mirrors it into trackAll; a 100 chakra check applies both ways and there
     * is no bijuu-scale block. The colour is aqua for Jougan 1 and red for any higher value.
     */
    private void handleJougan(EntityPlayer player, ExtendedPlayer props) {
        if (!checkChakra(player, props, 100, "Jougan")) return;
        if (props.getJougan() >= 1) {
            props.setJouganActive(!props.getJouganActive());
            props.settrackAll(props.getJouganActive());
            if (props.getJouganActive()) {
                String color = String.valueOf(props.getJougan() == 1
                        ? EnumChatFormatting.AQUA
                        : EnumChatFormatting.RED);
                player.func_146105_b(new ChatComponentText(color + "Jougan!"));
            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Jougan Deactivated"));
            }
            PacketDispatcher.sendToServer(new SyncJouganActiveMessage(player));
            PacketDispatcher.sendToServer(new SynctrackAllMessage(player));
        }
    }

    /**
     * Curse seal values pack group and stage into one number: each group of three holds stages 0,
     * 1 and 2, and getCurseSize caps the stage at no more than 2. Control jumps to the highest
     * stage or resets to stage 0; Shift steps down, ending inactive at stage 0; a plain click
     * steps up one stage. Both sync messages follow every path that does not return early.
     */
    private void handleCurseSeal(EntityPlayer player, ExtendedPlayer props) {
        if (props.getBijuuScale() >= 2 && props.getBijuuScale() != 15) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You are in Tailed beast Mode!"));
            return;
        }
        int curseSeal = props.getCurseSeal();
        // Integer division finds the group's first value. Example: curseSeal 8 gives (7 / 3) * 3 +
        // 1 = 7, so currentStage is 1. Java division truncates toward zero, so a curseSeal of 0
        // also gives groupStart 1 and a currentStage of -1.
        int groupStart = ((curseSeal - 1) / 3) * 3 + 1;
        int currentStage = curseSeal - groupStart;
        // A curse size of 3 or more still stops at stage 2; a size of 0 makes the Control jump set
        // stage 0 while marking the seal active.
        int maxStage = Math.min(props.getCurseSize(), 2);


        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            if (!props.getCurseSealActive()) {
                // Activate and jump to the highest available stage
                if (props.getCurrentSenChakra() < 1) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Insufficient Senjutsu Chakra"));
                    return;
                }
                // Example: curseSeal 7 (group 7 to 9, stage 0) with curse size 2 becomes 9, stage
                // 2; at least 1 current sen chakra was required just above, compared and not
                // spent.
                props.setCurseSeal(groupStart + maxStage);
                props.setCurseSealActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Stage " + maxStage));
            } else {
                // if its activated, deactivate
                props.setCurseSeal(groupStart);
                // Deactivation returns to the group's first value, so the group, and with it the
                // picture getCurseSealTexture picks, is kept.
                props.setCurseSealActive(false);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Deactivated"));
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            if (props.getCurseSealActive()) {
                // Stage 2 steps to 1 by subtracting one; stage 1 or lower resets to the group
                // start and clears the active flag. If the seal is inactive nothing changes, but
                // the sync messages are still sent.
                if (currentStage > 1) {
                    props.setCurseSeal(curseSeal - 1);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Stage " + (currentStage - 1)));
                } else {
                    props.setCurseSeal(groupStart);
                    props.setCurseSealActive(false);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Deactivated"));
                }
            }
        } else {
            // The sen chakra check comes first, so even a click at the highest stage reports
            // insufficient chakra when the pool is below 1.
            if (props.getCurrentSenChakra() < 1) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Insufficient Senjutsu Chakra"));
                return;
            }
            // Stage 0 needs curse size 1 to open and stage 1 needs size 2 to reach stage 2; at
            // stage 2, or without the size, nothing changes.
            if (currentStage == 0 && props.getCurseSize() >= 1) {
                props.setCurseSeal(groupStart + 1);
                props.setCurseSealActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Stage 1"));
            } else if (currentStage == 1 && props.getCurseSize() >= 2) {
                props.setCurseSeal(groupStart + 2);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse Seal Stage 2"));
            }
        }
        PacketDispatcher.sendToServer(new SyncCurseSealActiveMessage(player));
        PacketDispatcher.sendToServer(new SyncCurseSealMessage(player));
    }

    /**
     * Toggles sage mode. Activation is gated on the Senjutsu stat being above 0, not on the
     * current sen chakra pool; deactivation has no condition. The sync is sent in every case, a
     * refused activation included.
     */
    private void handleSageMode(EntityPlayer player, ExtendedPlayer props) {
        if (!props.getSageActive()) {
            if (props.getSenjutsu() > 0) {
                props.setSageActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Sage Mode Activated"));
            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need Sen Chakra to activate Sage Mode"));
            }
        } else {
            props.setSageActive(false);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Sage Mode Deactivated"));
        }
        PacketDispatcher.sendToServer(new SyncSageActiveMessage(player));
    }

    /**
     * Karma and Otsutsuki form one chain: off, Karma Seal, then Otsutsuki stages 1 up to
     * getOtsutsukiUnlockedSize(); Otsutsuki replaces Karma rather than stacking on it. Each branch
     * sends sync messages for exactly the values it changed. Example with 2 unlocked stages, plain
     * clicks go off, Karma, stage 1, stage 2, off, since Karma was cleared when stage 1 began.
     */
    private void handleKarma(EntityPlayer player, ExtendedPlayer props) {
        // Ctrl-click: activate Karma Seal or deactivate everything
        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            // Control is an on/off switch: from the all-off state it opens Karma only, never an
            // Otsutsuki stage.
            if (!props.getKarmaSealActive() && !props.getOtsutsukiActive()) {
                // Activate Karma Seal if neither is active
                props.setKarmaSealActive(true);
                PacketDispatcher.sendToServer(new SyncKarmaSealActiveMessage(player));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Karma Seal activated!"));
            } else {
                // Deactivate any active mode
                props.setKarmaSealActive(false);
                props.setOtsutsukiActive(false);
                props.setOtsutsukiStage(0);

                PacketDispatcher.sendToServer(new SyncKarmaSealActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));

                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Karma/Otsutsuki Deactivated"));
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // Shift-click: devolve Otsutsuki stage or deactivate
            if (props.getOtsutsukiActive() && props.getOtsutsukiStage() > 1) {
                // Devolve Otsutsuki stage
                props.setOtsutsukiStage(props.getOtsutsukiStage() - 1);
                // Shift from Otsutsuki stage 1, or from Karma Seal alone, falls into the else
                // branch below and clears everything.
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Otsutsuki stage " + props.getOtsutsukiStage()));
            } else {
                // Deactivate everything
                props.setKarmaSealActive(false);
                props.setOtsutsukiActive(false);
                props.setOtsutsukiStage(0);

                PacketDispatcher.sendToServer(new SyncKarmaSealActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));

                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Otsutsuki mode deactivated"));
            }
        } else {
            // Normal click: cycle modes
            if (!props.getKarmaSealActive() && !props.getOtsutsukiActive()) {
                // Activate Karma Seal
                props.setKarmaSealActive(true);
                PacketDispatcher.sendToServer(new SyncKarmaSealActiveMessage(player));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Karma Seal activated!"));
            } else if (props.getKarmaSealActive() && !props.getOtsutsukiActive() && props.getOtsutsukiUnlockedSize() >= 1) {
                // Activate Otsutsuki stage 1
                props.setKarmaSealActive(false);
                // Karma is cleared in the same step Otsutsuki starts, so this method never leaves
                // both flags set together.
                props.setOtsutsukiActive(true);
                props.setOtsutsukiStage(1);

                PacketDispatcher.sendToServer(new SyncKarmaSealActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));

                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Otsutsuki mode stage 1!"));
            } else if (props.getOtsutsukiActive() && props.getOtsutsukiStage() < props.getOtsutsukiUnlockedSize()) {
                // Advance Otsutsuki stage
                props.setOtsutsukiStage(props.getOtsutsukiStage() + 1);
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "Otsutsuki mode stage " + props.getOtsutsukiStage() + "!"));
            } else {
                // No further stage: turn Otsutsuki mode off
                props.setOtsutsukiActive(false);
                // Also reached when Karma is on but no Otsutsuki stage is unlocked: the Otsutsuki
                // values are reset and Karma stays on, so in that state only Control or Shift
                // turns Karma off.
                props.setOtsutsukiStage(0);

                PacketDispatcher.sendToServer(new SyncOtsutsukiActiveMessage(player));
                PacketDispatcher.sendToServer(new SyncOtsutsukiStageMessage(player));

                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Otsutsuki mode deactivated"));
            }
        }
    }

    /**
     * Bijuu scale 1 is the base form, 2 and 3 the chakra forms, 4 the transformation, and 5 to 14
     * the full beast, set as 4 plus bijuuKind; getBijuuUnlock() gates each step. Control jumps
     * from base to getMaxBijuuScale, or from any other scale back to 1; Shift steps down, going
     * from any full-beast value straight to 4; a plain click steps up one stage. Both sync
     * messages follow every path that does not return early.
     */
    private void handleBijuu(EntityPlayer player, ExtendedPlayer props) {
        int current = props.getBijuuScale();

        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            // Ctrl+Click: Fast transformation to max
            if (current == 1) {
                // Example: unlock 4 and bijuuKind 9 give max 13, so one Control click goes from 1
                // to 13; unlock 2 gives max 3.
                int max = getMaxBijuuScale(props);
                if (max >= 5 && props.getBijuuUnlock() < 4) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Need Size 4 for full transformation!"));
                    return;
                }
                props.setBijuuScale(max);
                props.setBijuuFormActive(true);
                // The message depends on max: 5 or more names the beast, 4 is the transformation,
                // 2 or 3 the chakra form; max 1 also prints the chakra form text and sets the form
                // flag while the scale stays at 1.
                if (max >= 5) {
                    String bijuuName = getBijuuName(props.bijuuKind);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + bijuuName + ": Let's go!"));
                } else if (max == 4) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Transformation"));
                } else {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Chakra Transformation"));
                }
            } else {
                // Any scale other than 1 resets to base, a full beast included.
                props.setBijuuScale(1);
                props.setBijuuFormActive(false);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Deactivated"));
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // Shift+Click: Devolve mode
            if (current >= 5) {
                // A full beast drops straight to 4 rather than one below its own value, because
                // the values above 4 stand for beast kinds, not further stages.
                props.setBijuuScale(4);
                props.setBijuuFormActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Transformation"));
            } else if (current > 1) {
                // Reaching 1 clears the form flag; 2 and 3 keep it set. Shift at scale 1 changes
                // nothing but still syncs.
                props.setBijuuScale(current - 1);
                if (current - 1 == 1) {
                    props.setBijuuFormActive(false);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Deactivated"));
                } else {
                    props.setBijuuFormActive(true);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Chakra Transformation"));
                }
            }
        } else {
            // Normal click: cycle forward
            if (current == 1 && props.getBijuuUnlock() >= 1) {
                props.setBijuuScale(2);
                props.setBijuuFormActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Chakra Transformation"));
            } else if (current == 2 && props.getBijuuUnlock() >= 2) {
                props.setBijuuScale(3);
                props.setBijuuFormActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Chakra Transformation"));
            } else if (current == 3 && props.getBijuuUnlock() >= 3) {
                props.setBijuuScale(4);
                props.setBijuuFormActive(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Bijuu Transformation"));
            } else if (current == 4 && props.getBijuuUnlock() >= 4 && props.bijuuKind >= 1) {
                // Example: bijuuKind 3 gives 4 + 3 = 7, the same value getMaxBijuuScale returns
                // for kind 3 with unlock 4.
                int finalScale = 4 + props.bijuuKind;
                props.setBijuuScale(finalScale);
                props.setBijuuFormActive(true);
                String bijuuName = getBijuuName(props.bijuuKind);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + bijuuName + ": Let's go!"));
            } else if (current < 4) {
                // Stage n needs unlock n, so the message names the current scale as the size
                // needed. Example: at scale 2 with unlock 1 it reports 'Need Size 2 ... Current:
                // 1'.
                int requiredSize = current;
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Need Size " + requiredSize +
                        " for next stage! Current: " + props.getBijuuUnlock()));
            } else if (current == 4 && props.bijuuKind < 1) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "No Bijuu sealed within you!"));
            }
        }
        // Both flags are sent after every branch, also when a branch only printed a refusal.
        PacketDispatcher.sendToServer(new SyncBijuuScaleMessage(player));
        PacketDispatcher.sendToServer(new SyncBijuuFormActiveMessage(player));
    }

    /**
     * Opening gates goes through the server: Control from closed asks for the highest unlocked
     * gate (at most 8) and a plain click asks for the next one with IncreaseGateMessage, neither
     * changing the stage locally. Closing differs: Control while open calls
     * EightGatesDeactivation.voluntaryDeactivation, and Shift lowers the stage locally and syncs
     * it.
     */
    private void handleEightGates(EntityPlayer player, ExtendedPlayer props) {
        int currentStage = props.getEightGatesStage();
        int unlockedGates = props.getEightGatesUnlocked();

        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            if (currentStage == 0) {
                int maxGate = Math.min(unlockedGates, 8);
                PacketDispatcher.sendToServer(new IncreaseGateMessage(maxGate));
            } else {
                EightGatesDeactivation.voluntaryDeactivation(player, props);
            }
        } else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            if (currentStage > 0) {
                props.setEightGatesStage(currentStage - 1);
                if (currentStage - 1 == 0) {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Eight Gates: Closed"));
                } else {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + getGateName(currentStage - 1) + " Active"));
                }
                PacketDispatcher.sendToServer(new SyncEightGatesStageMessage(player));
            }
        } else {
            // Opening is bounded by both the eight gates and the unlocked count. Example: stage 2
            // with 5 unlocked requests gate 3; stage 5 with 5 unlocked gets the message below.
            if (currentStage < 8 && currentStage < unlockedGates) {
                int nextGate = currentStage + 1;
                PacketDispatcher.sendToServer(new IncreaseGateMessage(nextGate));
            } else if (currentStage >= unlockedGates) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must unlock the next gate first!"));
            }
        }
    }

    // Helper method to get the name of a gate
    private String getGateName(int gate) {
        // Gates 1 to 8 map to names; anything else, 0 included, reads 'Unknown Gate'. The Shift
        // branch above never asks for 0 because it prints its own closed message first.
        switch (gate) {
            case 1: return "Gate of Opening";
            case 2: return "Gate of Healing";
            case 3: return "Gate of Life";
            case 4: return "Gate of Pain";
            case 5: return "Gate of Limit";
            case 6: return "Gate of View";
            case 7: return "Gate of Wonder";
            case 8: return "Gate of Death";
            default: return "Unknown Gate";
        }
    }

    // Tooltip drawing for the mode buttons
    private void drawModeTooltips(int mouseX, int mouseY) {
        // Walks the whole button list and builds a tooltip for each button for which
        // func_146115_a() returns true; only ids 1000, 1001, 1103, 1104 and 1105 produce lines, so
        // other ids leave the list empty and draw nothing. The texts are rebuilt every frame from
        // live player data.
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        for (Object obj : this.field_146292_n) {
            if (obj instanceof GuiButton) {
                GuiButton button = (GuiButton) obj;
                if (button.func_146115_a()) {
                    List<String> tooltip = new ArrayList<String>();

                    switch (button.field_146127_k) {
                        case 1000: // Sharingan
                            tooltip.add(EnumChatFormatting.RED + "Sharingan");
                            // The shown maximum is 3 for sizes 6 and up, 2 for sizes 4 and 5, and
                            // 1 below that.
                            tooltip.add(EnumChatFormatting.GRAY + "Stage: " + props.getSharinganActive() + "/" +
                                    (props.getSharinganSize() >= 6 ? 3 : (props.getSharinganSize() >= 4 ? 2 : 1)));
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Click: Next Stage");
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Shift+Click: Previous Stage");
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Ctrl+Click: Max/Deactivate");
                            break;

                        case 1001: // Byakugan
                            tooltip.add(EnumChatFormatting.LIGHT_PURPLE + "Byakugan");
                            tooltip.add(EnumChatFormatting.GRAY + "Active: " + (props.getByakuganActive() ? "Yes" : "No"));
                            if (props.getByakuganSize() >= 2) {
                                tooltip.add(EnumChatFormatting.AQUA + "Tenseigan Available");
                            }
                            break;

                        case 1103: // Bijuu
                            tooltip.add(EnumChatFormatting.GOLD + getBijuuName(props.bijuuKind));
                            // The maximum comes from getMaxBijuuScale, so with unlock 4 and kind 9
                            // it reads '/13'.
                            tooltip.add(EnumChatFormatting.GRAY + "Stage: " + props.getBijuuScale() + "/" + getMaxBijuuScale(props));
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Click: Transform");
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Shift+Click: Stage Down");
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Ctrl+Click: Max Stage");
                            break;

                        case 1104: // Eight Gates
                            tooltip.add(EnumChatFormatting.GREEN + "Eight Gates");
                            if (props.getEightGatesStage() > 0) {
                                tooltip.add(EnumChatFormatting.YELLOW + "Current: " + getGateName(props.getEightGatesStage()));
                            }
                            tooltip.add(EnumChatFormatting.GRAY + "Unlocked: " + props.getEightGatesUnlocked() + " gates");
                            // The ratio of the two player values times 100, formatted with no
                            // decimals: 15 over 20 prints '75%'.
                            tooltip.add(EnumChatFormatting.DARK_GRAY + "Health: " +
                                    String.format("%.0f%%", (this.field_146297_k.field_71439_g.func_110143_aJ() /
                                            this.field_146297_k.field_71439_g.func_110138_aP()) * 100));
                            break;

                        case 1105: // Susanoo
                            tooltip.add(EnumChatFormatting.RED + "Susano'o");
                            // The stage maximum is capped at 5; smaller sizes show the size
                            // itself.
                            tooltip.add(EnumChatFormatting.GRAY + "Stage: " + props.getSusanoActive() + "/" +
                                    (props.getSusanoSize() >= 5 ? 5 : props.getSusanoSize()));
                            if (props.getSusanoSize() >= 5) {
                                tooltip.add(EnumChatFormatting.GOLD + "Perfect Susano'o Available");
                            }
                            break;
                    }

                    if (!tooltip.isEmpty()) {
                        drawHoveringText(tooltip, mouseX, mouseY, this.field_146289_q);
                    }
                }
            }
        }
    }

    // Helper method to get gate color based on level
    private String getGateColor(int gate) {
        // Maps a gate level to a chat colour: 3 or lower green, 4 to 6 yellow, 7 gold, 8 and above
        // dark red.
        if (gate <= 3) return EnumChatFormatting.GREEN.toString();
        if (gate <= 6) return EnumChatFormatting.YELLOW.toString();
        if (gate == 7) return EnumChatFormatting.GOLD.toString();
        return EnumChatFormatting.DARK_RED.toString();
    }

    /**
     * Susanoo needs active Sharingan level 2 or more and a mangekyou value other than 'None'.
     * Stages run from 1 to min(size, 4), with stage 5 as the perfect form when size is 5 or more
     * and sharingan size at least 2. SusanoA is set on activation and cleared on every path back
     * to 0, which is what deactivateSharingan checks.
     */
    private void handleSusanoo(EntityPlayer player, ExtendedPlayer props) {
        if (props.getSharinganActive() < 2) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Requires Mangekyou Sharingan!"));
            return;
        }
        if ("None".equals(props.getmangekyouSharingan())) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You haven't awakened your Mangekyou!"));
            return;
        }

        int current = props.getSusanoActive();
        // Example: size 3 allows stages 1 to 3; size 6 allows 1 to 4, plus 5 when perfect is
        // available.
        int maxStage = Math.min(props.getSusanoSize(), 4);
        boolean hasPerfect = props.getSusanoSize() >= 5 && props.getSharinganSize() >= 2;

        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            if (current == 0) { // Only activate if not already active
                if (!checkChakra(player, props, 300, "Susanoo")) return;
                // Control skips straight to perfect when available, otherwise to the top regular
                // stage, behind one flat 300 chakra check.
                int targetStage = hasPerfect ? 5 : maxStage;
                props.setSusanoActive(targetStage);
                props.setSusanoA(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +
                        (targetStage == 5 ? "Perfect Susano'o!" : "Susano'o Stage " + targetStage + "!")));
                player.func_85030_a("tm:susanoo_activate", 1.0F, 1.0f);
            } else {
                // Deactivate if already active
                props.setSusanoActive(0);
                props.setSusanoA(false);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susano'o Deactivated"));
            }
        }
        else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // Shift: Decrease stage
            if (current > 1) {
                // Shift from stage 5 steps to 4 rather than to maxStage, so a size-5 form runs 5,
                // 4, 3, 2, 1, off.
                props.setSusanoActive(current - 1);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susano'o Stage " + (current - 1)));
            } else if (current > 0) {
                // Completely deactivate if at stage 1 and shift is pressed again
                props.setSusanoActive(0);
                props.setSusanoA(false);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susano'o Deactivated"));
            }
        }
        else {
            // Activation/increase logic (no forced Perfect Susano'o skip)
            if (current == 0) {
                if (!checkChakra(player, props, 100, "Susanoo")) return;
                props.setSusanoActive(1);
                props.setSusanoA(true);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susano'o Stage 1"));
                player.func_85030_a("tm:susanoo_activate", 0.7F, 1.0f);
            } else if (current < maxStage) {
                // Each step up costs more: 1 to 2 needs 150, 2 to 3 needs 200, 3 to 4 needs 250.
                int chakraCost = 100 + (current * 50);
                if (!checkChakra(player, props, chakraCost, "Susanoo")) return;
                props.setSusanoActive(current + 1);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susano'o Stage " + (current + 1)));
            } else if (current == maxStage && hasPerfect) {
                if (!checkChakra(player, props, 500, "Perfect Susanoo")) return;
                props.setSusanoActive(5);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Perfect Susano'o!"));
                player.func_85030_a("tm:susanoo_perfect", 1.0F, 1.0f);
            }
        }
        // Sent after every path that did not return early, even when no stage changed.
        PacketDispatcher.sendToServer(new SyncSusanoMessage(player));
        PacketDispatcher.sendToServer(new SyncSusanoAMessage(player));
    }

    /**
     * Toggles the orbs mode only when orbs are owned; without them nothing changes and nothing is
     * sent.
     */
    private void handleTruthseekingOrbs(EntityPlayer player, ExtendedPlayer props) {
        if (props.getTruthseekingOrbs()) {
            props.setTruthseekingOrbsMode(!props.getTruthseekingOrbsMode());
            if (props.getTruthseekingOrbsMode()) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Truth-Seeking Orbs Activated!"));
            } else {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Truth-Seeking Orbs Deactivated"));
            }
            PacketDispatcher.sendToServer(new SyncTruthseekingOrbsModeMessage(player));
        }
    }

    /**
     * Only compares current chakra with required and messages the shortfall; it subtracts nothing.
     * The float is printed cast to int, so 100 prints 'Need 100'. Every mode handler returns
     * without syncing when this is false.
     */
    private boolean checkChakra(EntityPlayer player, ExtendedPlayer props, float required, String modeName) {
        if (props.getCurrentChakra() < required) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Not enough Chakra for " + modeName + "! Need " + (int)required));
            return false;
        }
        return true;
    }

    /**
     * Rebuilds frameOverlays from scratch: for each mode id whose state is on, a frame takes that
     * button's position and size. Buttons with other ids match no case and stay inactive. Because
     * this runs on every modes-page draw, frames follow state changes made by clicks without any
     * rebuild of the button list.
     */
    private void updateFrameOverlays() {
        frameOverlays.clear();
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        for (Object obj : this.field_146292_n) {
            if (obj instanceof GuiButton) {
                GuiButton button = (GuiButton) obj;
                boolean active = false;

                switch (button.field_146127_k) {
                    case 1000: active = props.getSharinganActive() > 0; break;
                    case 1001: active = props.getByakuganActive(); break;
                    case 1002: active = props.getKetsuryuganActive(); break;
                    case 1003: active = props.getJouganActive(); break;
                    case 1100: active = props.getCurseSealActive(); break;
                    case 1101: active = props.getSageActive(); break;
                    case 1102: active = props.getKarmaSealActive() || props.getOtsutsukiActive(); break;
                    case 1103: active = props.getBijuuFormActive(); break;
                    case 1104: active = props.getEightGatesStage() > 0; break;
                    case 1105: active = props.getSusanoActive() > 0; break;
                    case 1106: active = props.getTruthseekingOrbsMode(); break;
                    // Byakugou value 1 is the base mode, so only values above 1 count as on.
                    case 1107:active = props.getByakugou() > 1; break;
                }

                // The frame reuses the button's x, y, width and height fields, so it covers the
                // button exactly.
                if (active) {
                    frameOverlays.add(new GuiScaledTexture(
                            button.field_146128_h,
                            button.field_146129_i,
                            button.field_146120_f,
                            button.field_146121_g,
                            frameTexture,
                            64, 64
                    ));
                }
            }
        }
    }

    /**
     * Highest bijuu scale the unlock level allows: unlock 1 to 3 give 2 to 4, unlock 4 gives 4 +
     * bijuuKind for kinds 1 to 10 (so 5 to 14) or 4 without a sealed kind, and unlock 0 or less
     * gives 1. Example: unlock 4 with kind 2 returns 6. Used by the Control jump in handleBijuu
     * and by the tooltip.
     */
    private int getMaxBijuuScale(ExtendedPlayer props) {
        if (props.getBijuuUnlock() >= 4) {
            switch (props.bijuuKind) {
                case 1: return 5;  // Shukaku
                case 2: return 6;  // Matatabi
                case 3: return 7;  // Isobu
                case 4: return 8;  // Son Goku
                case 5: return 9;  // Kokuo
                case 6: return 10; // Saiken
                case 7: return 11; // Chomei
                case 8: return 12; // Gyuki
                case 9: return 13; // Kurama
                case 10: return 14; // Juubi
                default: return 4; // No Bijuu sealed
            }
        }
        if (props.getBijuuUnlock() >= 3) {
            return 4;
        }
        if (props.getBijuuUnlock() >= 2) {
            return 3;
        }
        if (props.getBijuuUnlock() >= 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Kinds 1 to 10 have names; anything else reads 'Bijuu'.
     */
    private String getBijuuName(int bijuuKind) {
        switch (bijuuKind) {
            case 1: return "Shukaku";
            case 2: return "Matatabi";
            case 3: return "Isobu";
            case 4: return "Son Goku";
            case 5: return "Kokuo";
            case 6: return "Saiken";
            case 7: return "Chomei";
            case 8: return "Gyuki";
            case 9: return "Kurama";
            case 10: return "Juubi";
            default: return "Bijuu";
        }
    }

    /**
     * An unknown page value falls back to the stats scroll.
     */
    private ResourceLocation getBackgroundTextureForPage(int page) {
        switch (page) {
            case 0: return backgroundStats;
            case 1: return backgroundReleases;
            case 2: return backgroundModes;
            case 3: return backgroundBank;
            case 4: return backgroundRanking;
            case 5: return backgroundPrestige;
            default: return backgroundStats;
        }
    }

    // ============================================================================
    // SINGLE drawScreen() for everything
    // ============================================================================
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Scale everything by 1.22
        float scaleFactor = 1.22F;

        // 256 * 1.22 = 312.32, truncated to 312.
        int scaledWidth  = (int)(this.guiWidth  * scaleFactor);
        int scaledHeight = (int)(this.guiHeight * scaleFactor);

        // Center the scaled background
        int guiX = (this.field_146294_l - scaledWidth) / 2;
        // Centres the scaled scroll apart from guiLeft and guiTop. Example on a 480-wide screen:
        // guiX = (480 - 312) / 2 = 84 while guiLeft = 112, so the layout box begins 28 px inside
        // the scroll.
        int guiY = (this.field_146295_m  - scaledHeight) / 2;

        // Reset color
        GL11.glColor4f(1f, 1f, 1f, 1f);

        // Render the dark overlay
        this.func_146276_q_();

        // ---------------------
        // Background
        // ---------------------
        ResourceLocation backgroundTexture = getBackgroundTextureForPage(this.currentPage);
        // The texture is bound before the matrix push; the scale applies only to the quad drawn
        // between push and pop.
        this.field_146297_k.field_71446_o.func_110577_a(backgroundTexture);
        // Push and pop keep the translate and scale from reaching the page text and buttons drawn
        // afterwards, which use unscaled guiLeft and guiTop positions. Page content is drawn after
        // this background so it lies on top, and before the superclass call so the buttons come
        // last.
        GL11.glPushMatrix();
        GL11.glTranslatef(guiX, guiY, 0f);
        GL11.glScalef(scaleFactor, scaleFactor, 1f);
        // func_73729_b(x, y, textureU, textureV, width, height)
        this.func_73729_b(0, 0, 0, 0, this.guiWidth, this.guiHeight);
        GL11.glPopMatrix();

        // ---------------------
        // Common text for pages
        // ---------------------
        if (this.currentPage == 0) drawStats();
        else if (this.currentPage == 1) drawReleases();
        else if (this.currentPage == 2) drawModes(mouseX, mouseY);
        else if (this.currentPage == 5) drawPrestige(mouseX, mouseY);

        // Let the superclass draw the buttons
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Only stores the page. Buttons are built from currentPage in func_73866_w_, so this must be
     * called before that runs for buttons and background to match; called later, the background
     * switches at once but the buttons stay from the old page until the next rebuild.
     */
    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    /**
     * Draws the stat page text: ten trainable stats on the left and profile and point counts on
     * the right, all read live from the player data each frame at 0.85 scale. Left-column rows
     * line up with the plus buttons from addStatsButtons.
     */
    private void drawStats() {
        // --- Stat labels ---
        String[] leftColumnStats = {
                "Ninjutsu", "Taijutsu", "Genjutsu", "Kenjutsu", "Shurikenjutsu",
                "Summoning", "Kinjutsu", "Senjutsu", "Medical", "Speed"
        };

        String[] rightColumnStats = {
                "Clan", "Affiliation", "Rank", "Race", "Intelligence",
                "Total Stats", "Skill Points", "Jutsu Points", "Reset Points"
        };

        int columnSpacing = 120;
        int statStartXLeft = this.guiLeft + 32;
        int statStartXRight = this.guiLeft + 32 + columnSpacing;
        int statStartY = this.guiTop + 54;
        int rowSpacing = 15;
        // Text is drawn at 85% size inside a pushed matrix, so offsets given after the scale are
        // in scaled units.
        float scaleFactor = 0.85F;

        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);

        // --- Draw Left Column ---
        for (int i = 0; i < leftColumnStats.length; i++) {
            // Labels start 15 px right of the plus buttons at guiLeft + 32, leaving room for the
            // 11 px button.
            int x = statStartXLeft + 15;
            int y = statStartY + (i * rowSpacing);

            GL11.glPushMatrix();
            GL11.glTranslatef(x, y, 0f);
            GL11.glScalef(scaleFactor, scaleFactor, 1f);
            // Label and value share one matrix push, so the value's x of 90 is in scaled units: 90
            // * 0.85 = 76.5 px right of the label.
            this.field_146289_q.func_78276_b(leftColumnStats[i], 0, 0, 0x000000);

            int statValue = 0;
            switch (leftColumnStats[i]) {
                case "Ninjutsu": statValue = props.getNinjutsu(); break;
                case "Taijutsu": statValue = props.getTaijutsu(); break;
                case "Genjutsu": statValue = props.getGenjutsu(); break;
                case "Kenjutsu": statValue = props.getKenjutsu(); break;
                case "Shurikenjutsu": statValue = props.getShurikenJutsu(); break;
                case "Summoning": statValue = props.getSummoning(); break;
                case "Kinjutsu": statValue = props.getKinjutsu(); break;
                case "Senjutsu": statValue = props.getSenjutsu(); break;
                case "Medical": statValue = props.getMedical(); break;
                case "Speed": statValue = props.getSpeedPoints(); break;
            }

            this.field_146289_q.func_78276_b(String.valueOf(statValue), 90, 0, 0x000000);
            GL11.glPopMatrix();
        }

        // --- Draw Right Column ---
        for (int i = 0; i < rightColumnStats.length; i++) {
            int labelX = statStartXRight + 15;
            // Right-column values start 57 px right of their labels, in screen units, since label
            // and value each get their own push.
            int valueX = labelX + 57;
            int y = statStartY + (i * rowSpacing);

            String label = rightColumnStats[i] + ":";
            String value = "";

            switch (rightColumnStats[i]) {
                case "Clan": value = props.getClanName(); break;
                case "Affiliation": value = props.getAffiliationName(); break;
                case "Rank": value = props.getRankName(); break;
                // Race comes from getOtsutsukiDNA(): 1 shows 'Otsutsuki', anything else 'Human'.
                case "Race": value = props.getOtsutsukiDNA() == 1 ? "Otsutsuki" : "Human"; break;
                case "Intelligence": value = String.valueOf(props.getIntelligence()); break;
                case "Total Stats":
                    // Sums the ten left-column stats; unlike Total in func_146284_a it leaves out
                    // Intelligence.
                    int totalStats = props.getMedical() + props.getSpeedPoints() +
                            props.getKenjutsu() + props.getShurikenJutsu() +
                            props.getTaijutsu() + props.getGenjutsu() +
                            props.getSummoning() + props.getKinjutsu() +
                            props.getNinjutsu() + props.getSenjutsu();
                    value = String.valueOf(totalStats);
                    break;
                case "Skill Points": value = String.valueOf(props.getSkillPoints()); break;
                case "Jutsu Points": value = String.valueOf(props.getJutsuPoints()); break;
                case "Reset Points": value = String.valueOf(props.getResetPoints()); break;
            }

            GL11.glPushMatrix();
            GL11.glTranslatef(labelX, y, 0f);
            GL11.glScalef(scaleFactor, scaleFactor, 1f);
            this.field_146289_q.func_78276_b(label, 0, 0, 0x000000);
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            GL11.glTranslatef(valueX, y, 0f);
            GL11.glScalef(scaleFactor, scaleFactor, 1f);
            this.field_146289_q.func_78276_b(value, 0, 0, 0x000000);
            GL11.glPopMatrix();
        }
    }

    /**
     * Draws the prestige page: three separator lines with icon buttons for the boost types, then a
     * hover description near the bottom. The icon buttons are added to the button list from here,
     * during drawing, and prestigeIconsAdded limits that to once per rebuild.
     */
    private void drawPrestige(int mouseX, int mouseY) {
        // Draw background
        super.func_73863_a(mouseX, mouseY, 0);

        // Calculate starting position and spacing
        int currentY = this.guiTop + 70;
        int lineHeight = 1;
        int rowSpacing = 32;

        int startX = this.guiLeft + 30;
        int endX = this.guiLeft + this.guiWidth - 40;
        int extendedWidth = endX - startX + (int)((endX - startX) * 0.2);
        // Draw standardized line and boost titles
        String[] lineIcons = {"SPBoost", "XPBoost", "JPBoost"};
        String[] lineDescriptions = {
                "Boosts Skill Points gain by a percentage per level",
                "Boosts Experience Points gain by a percentage per level",
                "Boosts Jutsu Points gain by a percentage per level"
        };

        // Variables to store hovered tooltip text
        String tooltipText = "";

// Draw standardized lines and icons
        for (int line = 0; line < 3; line++) {

            int standardizedLineY = currentY + 5;
            this.func_73734_a(startX, standardizedLineY, startX + extendedWidth, standardizedLineY + lineHeight, -10658467);

            // Icon texture and button setup
            if (line < lineIcons.length) {
                // The icon path is built from the row name, e.g. SPBoost.png.
                ResourceLocation iconTexture = new ResourceLocation("tm:textures/GUI/InfoCard/prestige/" + lineIcons[line] + ".png");
                this.field_146297_k.field_71446_o.func_110577_a(iconTexture);

                // The flag is checked per row but set only after the loop, so all three icons go
                // in during the same frame. Their ids 500 to 502 are the ids of the first row of
                // perk circles, so a click on the SP icon runs case 500.
                if (!this.prestigeIconsAdded) {
                    this.field_146292_n.add(new PrestigeButton(
                            500 + line,
                            startX - 0,
                            currentY - 10,
                            30, 6,
                            iconTexture,
                            540, 100,
                            "",
                            lineDescriptions[line]
                    ));
                }
            }
            currentY += rowSpacing;
        }
        this.prestigeIconsAdded = true;

        // Set up text rendering for tooltips
        int textX = this.guiLeft + 30;
        // The description line sits 20 px above the box's bottom, at guiTop + 236.
        int textY = this.guiTop + this.guiHeight - 20;
        float scaleFactor = 1.0F;

        // Find hovered tooltip
        for (Object obj : this.field_146292_n) {
            if (obj instanceof GuiScaledButton) {
                GuiScaledButton scaledButton = (GuiScaledButton) obj;
                // Ids 500 to 598 cover the perk circles and icons but not the points display at
                // 599. Only GuiScaledButton instances are tested, and the first hovered match
                // wins, so of overlapping buttons the earlier one in the list supplies the text.
                if (scaledButton.field_146127_k >= 500 && scaledButton.field_146127_k < 599 && scaledButton.isMouseOver(mouseX, mouseY)) {
                    tooltipText = scaledButton.getTooltip();
                    break;
                }
            }
        }

        // Render tooltip if one exists
        if (!tooltipText.isEmpty()) {
            GL11.glPushMatrix();
            GL11.glTranslatef(textX, textY, 0.0F);
            GL11.glScalef(scaleFactor, scaleFactor, 1.0F);
            // Drawn in white through func_78261_a, while the other page text here uses
            // func_78276_b in black.
            this.field_146289_q.func_78261_a(tooltipText, 0, 0, 0xFFFFFF);
            GL11.glPopMatrix();
        }
    }

    /**
     * Draws the static labels for the releases page. The headers at guiTop + 57, + 91, + 126 and +
     * 161 sit above the icon rows that addReleaseButtons, addKKGButtons and addClanButtons place
     * at + 70, + 104, + 138 and + 172.
     */
    private void drawReleases() {
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);
        int guiX = this.guiLeft + 30;
        int baseY = this.guiTop + 57;

        // Section headers
        this.field_146289_q.func_78276_b("Nature Releases:", guiX, baseY, 0x000000);
        this.field_146289_q.func_78276_b("Kekkei Genkais:", guiX, baseY + 34, 0x000000);
        this.field_146289_q.func_78276_b("Dojutsu:", guiX, baseY + 69, 0x000000);
        this.field_146289_q.func_78276_b("Clans:", guiX, baseY + 104, 0x000000);

        // JP Cost text
        this.field_146289_q.func_78276_b("JP Cost: 30", guiX, baseY + 162, 0x000000);
        // The cost is a literal inside the text beside it, while the current jutsu points are read
        // live every frame.
        this.field_146289_q.func_78276_b("Current JP: " + props.getJutsuPoints(), guiX + 75, baseY + 162, 0x000000);
    }

    /**
     * Frames are rebuilt and drawn before the superclass call in func_73863_a draws the buttons,
     * so they end up beneath the mode icons.
     */
    private void drawModes(int mouseX, int mouseY) {
        updateFrameOverlays();

        // Draw frames beneath buttons
        for (GuiScaledTexture overlay : frameOverlays) {
            overlay.draw(this.field_146297_k);
        }

        // Draw tooltips on top
        drawModeTooltips(mouseX, mouseY);
    }

    // Mode Info Gui will not be a pausing Gui
    public boolean func_73868_f() {
        return false;
    }
}
