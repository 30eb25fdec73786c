/*
 * Builds a client-side developer screen drawn on a scroll background, with three reachable pages:
 * stats, releases and modes. The init method clears and rebuilds the whole button list for
 * whichever page currentPage names, and the draw method paints that page's background and text
 * from the local ExtendedPlayer each frame, with the buttons drawn on top. Clicking a page button
 * changes currentPage and reruns init. Other buttons either send a point-increase packet, whose
 * size comes from the held modifier key, or send a skill-learner request to the server through
 * PacketDispatcher. For releases and dojutsu, a click also writes the new value into the local
 * player data and sends the matching sync packet.
 */
package pelvaro.Mathioks.Gui;

import java.util.function.BiConsumer;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.GuiScaledButton;
import pelvaro.Mathioks.ExtraFunctions.IncreaseIntDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseJPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseRPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseSPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.IncreaseXPDevMessage;
import pelvaro.Mathioks.ExtraFunctions.RequestSkillLearnerDevMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinyangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncshikotsumyakuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Screen whose state is shared by init, the click handler and drawing. guiLeft and guiTop are set
 * only in init and are the origin for every button and text position, so init must run before the
 * add and draw helpers give sensible coordinates. currentPage selects which buttons init builds,
 * which texture the draw method binds and which text it draws. Only the click handler changes it.
 */
public class DevGui extends GuiScreen {

	/**
	 * Background texture bound for page 0, and the fallback for any page number the texture switch
	 * does not list.
	 */
	private final ResourceLocation backgroundStats = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Red.png");
	/**
	 * Background for page 1, the releases page.
	 */
	private final ResourceLocation backgroundReleases = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Blue.png");
	/**
	 * Background for page 2, the modes page.
	 */
	private final ResourceLocation backgroundModes = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Black.png");
	/**
	 * Background returned for page 3 by the texture switch.
	 */
	private final ResourceLocation backgroundBank = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Green.png");
	private final ResourceLocation backgroundPrestige = new ResourceLocation("tm:textures/GUI/InfoCard/backgrounds/Scroll_Base_Pink.png");

	private int guiLeft;
	private int guiTop;
	/**
	 * Size of the background region, used both to centre the layout origin in init and as the
	 * unscaled size of the textured rectangle in the draw method.
	 */
	private final int guiWidth = 256;
	private final int guiHeight = 256;

	/**
	 * Page index: 0 is stats, 1 is releases, 2 is modes. It starts at 0, so the screen opens on
	 * the stats page.
	 */
	private int currentPage = 0;

	/**
	 * Rebuilds the layout from scratch. It first centres the 256x256 area, then clears the button
	 * list, then adds three page tabs coloured for the current page, then adds that page's content
	 * buttons. The click handler calls it again after every page change, so it must stay safe to
	 * run repeatedly.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Centres the layout origin. For example, a 427x240 screen gives guiLeft = (427 - 256) / 2
		// = 85 and guiTop = (240 - 256) / 2 = -8, so on small screens the origin can be negative.
		this.guiLeft = (this.field_146294_l - this.guiWidth) / 2;
		this.guiTop = (this.field_146295_m - this.guiHeight) / 2;
		// Clearing is needed because this method runs again on every page switch; without it the
		// old page's buttons would stay and new copies would stack on top of them.
		this.field_146292_n.clear();

		// Page buttons sit to the left of the scroll
		int pageButtonPosY = guiTop + 52;
		// The page tabs start 25 pixels left of guiLeft, so they sit out past the left edge of the
		// layout area.
		int pageButtonPosX = guiLeft - 25;
		int pageButtonSpacing = 30;  // Vertical spacing between page buttons
		int pageButtonWidth = 44;    // Width for all buttons
		int pageButtonHeight = 22;   // Height for all buttons

		// Add page buttons in the current page's colour
		if (currentPage == 0) {
			// Stats page buttons/backgrounds
			this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/stats.png"),
					256, 128));
			// Tabs are spaced 30 pixels apart, so the three tabs sit at guiTop + 52, + 82 and +
			// 112. Their ids 1, 2 and 3 are the ids the click handler maps to pages 0, 1 and 2.
			this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/releases.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/red/modes.png"),
					256, 128));

			// Stats content is only the plus buttons; the stat text itself is drawn every frame by
			// drawStats.
			addStatsButtons();
		} else if (currentPage == 1) {
			// Release page buttons/backgrounds
			this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/stats.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/releases.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/blue/modes.png"),
					256, 128));

			// These three helpers each compute their own positions from guiLeft and guiTop, so
			// their call order does not change the layout, only the order of buttons in the list.
			addReleaseButtons();
			addKKGButtons();
			addClanButtons();
		} else if (currentPage == 2) {
			// Modes page buttons/backgrounds
			this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/stats.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/releases.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/black/modes.png"),
					256, 128));

			// The mode buttons use ids 300-306 and 350-358, which have no case in the click
			// handler, so clicks on them reach its default branch.
			addModeButtons();

		}else if (currentPage == 4) {
			// Pink page buttons
			this.field_146292_n.add(new GuiScaledButton(1, pageButtonPosX, pageButtonPosY,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/stats.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(2, pageButtonPosX, pageButtonPosY + pageButtonSpacing,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/releases.png"),
					256, 128));
			this.field_146292_n.add(new GuiScaledButton(3, pageButtonPosX, pageButtonPosY + pageButtonSpacing * 2,
					pageButtonWidth, pageButtonHeight,
					new ResourceLocation("tm:textures/GUI/InfoCard/buttons/pages/pink/modes.png"),
					256, 128));
		}
	}

	/**
	 * Adds the eight nature release buttons, ids 200-207, in one row at guiTop + 70. Each new
	 * button moves 20 pixels right.
	 */
	private void addReleaseButtons() {
		ExtendedPlayer.get(field_146297_k.field_71439_g); // Get player data

		// The x of button i is guiLeft + 30 + 20 * i, so the eighth button (id 207) starts at
		// guiLeft + 170. The 16-pixel icons leave a 4-pixel gap between neighbours.
		int natureGridStartX = guiLeft + 30; // Starting X position for Nature Releases grid
		int natureGridStartY = guiTop + 70; // Starting Y position for Nature Releases grid
		int buttonSize = 16; // Size of each button
		int buttonSpacing = 20; // Spacing between buttons

		// Add Nature Releases
		int currentX = natureGridStartX;
		int currentY = natureGridStartY;

		// The texture arguments give a 64x64 source image for a 16x16 button; GuiScaledButton
		// receives the texture size alongside the on-screen size.
		this.field_146292_n.add(new GuiScaledButton(200, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/wind.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(201, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/water.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(202, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/fire.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(203, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/lightning.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(204, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/earth.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(205, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/yin.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(206, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/yang.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(207, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/yinyang.png"), 64, 64));
		currentX += buttonSpacing;
	}

	/**
	 * Adds two rows: twelve kekkei genkai buttons (ids 210-221) and seven dojutsu buttons (ids
	 * 230-236). The row heights are derived again from the same constants addReleaseButtons uses,
	 * so the rows stack under the nature row.
	 */
	private void addKKGButtons() {
		ExtendedPlayer.get(field_146297_k.field_71439_g); // Get player data

		int buttonSize = 16; // Size of each button
		int buttonSpacing = 20; // Spacing between buttons
		int rowSpacing = 14; // Vertical spacing between rows

		// Nature Releases grid start position
		int natureGridStartX = guiLeft + 30; // Starting X position for Nature Releases grid
		int natureGridStartY = guiTop + 70; // Starting Y position for Nature Releases grid

		// Kekkei Genkais grid start position
		int kekkeiGridStartX = natureGridStartX; // Keep the same X position
		// Each row is rowSpacing + buttonSpacing = 34 pixels below the previous one. The kekkei
		// row is at guiTop + 70 + 34 = guiTop + 104.
		int kekkeiGridStartY = natureGridStartY + rowSpacing + buttonSpacing; // Move to the next row

		// Add Kekkei Genkais buttons
		int currentX = kekkeiGridStartX;
		int currentY = kekkeiGridStartY;

		// Twelve buttons in one row at a 20-pixel step put the last one (id 220 wood is x + 200,
		// id 221 boil is x + 220) at guiLeft + 250.
		this.field_146292_n.add(new GuiScaledButton(210, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/crystal.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(211, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/dust.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(212, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/explosion.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(213, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/ice.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(214, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/lava.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(215, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/magnet.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(216, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/scorch.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(217, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/shikotsumyaku.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(218, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/steel.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(219, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/storm.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(220, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/wood.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(221, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/releases/boil.png"), 64, 64));
		currentX += buttonSpacing;

		// Dojutsu grid start position
		int dojutsuGridStartX = kekkeiGridStartX; // Keep the same X position
		// The dojutsu row is 34 pixels lower again, at guiTop + 138.
		int dojutsuGridStartY = kekkeiGridStartY + rowSpacing + buttonSpacing; // Move to the next row

		// Add Dojutsu buttons
		currentX = dojutsuGridStartX;
		currentY = dojutsuGridStartY;

		// The click handler maps ids 230-232 to sharingan sizes 3, 5 and 6, ids 233-234 to
		// byakugan sizes 1 and 2, and ids 235-236 to the jougan and ketsuryugan setters.
		this.field_146292_n.add(new GuiScaledButton(230, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/sharingan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(231, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/ems.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(232, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/rinnegan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(233, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/byakugan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(234, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/tenseigan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(235, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/jougan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(236, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/dojutsu/ketsuryugan.png"), 64, 64));
		currentX += buttonSpacing;
	}

	/**
	 * Adds twenty clan buttons, ids 250-269, in two rows of ten under the dojutsu row. The three
	 * earlier row heights are recomputed here from the same constants because each helper is
	 * self-contained.
	 */
	private void addClanButtons() {
		ExtendedPlayer.get(field_146297_k.field_71439_g); // Get player data

		int buttonSize = 16; // Size of each button
		int buttonSpacing = 20; // Spacing between buttons
		int rowSpacing = 14; // Vertical spacing between rows

		// Nature Releases grid start position
		int natureGridStartX = guiLeft + 30; // Starting X position for Nature Releases grid
		int natureGridStartY = guiTop + 70; // Starting Y position for Nature Releases grid

		// Kekkei Genkais grid start position
		int kekkeiGridStartX = natureGridStartX;
		int kekkeiGridStartY = natureGridStartY + rowSpacing + buttonSpacing;

		// Dojutsu grid start position
		int dojutsuGridStartX = kekkeiGridStartX;
		int dojutsuGridStartY = kekkeiGridStartY + rowSpacing + buttonSpacing;

		// Clans grid start position
		int clanGridStartX = dojutsuGridStartX; // Keep the same X position
		// Worked height: nature row guiTop + 70, kekkei + 104, dojutsu + 138, so the first clan
		// row is at guiTop + 172 and the second at guiTop + 192.
		int clanGridStartY = dojutsuGridStartY + rowSpacing + buttonSpacing; // Move to the next row

		// Add Clan buttons; single-element arrays so the lambda can update them
		int[] currentX = {clanGridStartX};
		int[] currentY = {clanGridStartY};
		int[] clanCount = {0}; // Track the number of clans added in the current row

		// Helper to add a Clan button
		BiConsumer<Integer, ResourceLocation> addClanButton = (id, texture) -> {
			// Places a button at the current cursor, then advances the cursor 20 pixels right and
			// counts it.
			this.field_146292_n.add(new GuiScaledButton(id, currentX[0], currentY[0], buttonSize, buttonSize, texture, 64, 64));
			currentX[0] += buttonSpacing;
			clanCount[0]++;
			// After the tenth button the cursor returns to the row's starting x and drops 20
			// pixels. Ids 250-259 fill the first row and 260-269 the second. A 21st call would
			// start a third row at guiTop + 212.
			if (clanCount[0] == 10) { // Move to the next row after 10 clans
				currentX[0] = clanGridStartX;
				currentY[0] += buttonSpacing;
				clanCount[0] = 0;
			}
		};

		// Add Clan buttons, two rows of 10
		addClanButton.accept(250, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_aburame.png"));
		// The accept calls run in order, so each button's place depends on its position in this
		// sequence, not on its id. Inserting a call shifts every later clan by one slot and can
		// move one across the row break.
		addClanButton.accept(251, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_chinoike.png"));
		addClanButton.accept(252, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_fuma.png"));
		addClanButton.accept(253, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hatake.png"));
		addClanButton.accept(254, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hozuki.png"));
		addClanButton.accept(255, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_hyuga.png"));
		addClanButton.accept(256, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_iburi.png"));
		addClanButton.accept(257, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_inuzuka.png"));
		addClanButton.accept(258, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_jugo.png"));
		addClanButton.accept(259, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_kaguya.png"));
		addClanButton.accept(260, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_kurama.png"));
		addClanButton.accept(261, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_lee.png"));
		addClanButton.accept(262, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_nara.png"));
		addClanButton.accept(263, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_sarutobi.png"));
		addClanButton.accept(264, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_senju.png"));
		addClanButton.accept(265, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_tsuchigumo.png"));
		addClanButton.accept(266, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_uchiha.png"));
		addClanButton.accept(267, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_uzumaki.png"));
		addClanButton.accept(268, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_yamanaka.png"));
		addClanButton.accept(269, new ResourceLocation("tm:textures/GUI/InfoCard/clans/clan_yuki.png"));
	}

	/**
	 * Adds two mode rows: seven active-mode buttons (ids 300-306) at guiTop + 70 and nine
	 * unlocked-mode buttons (ids 350-358) 34 pixels lower, at guiTop + 104. Several textures are
	 * shared between the rows.
	 */
	private void addModeButtons() {
		ExtendedPlayer.get(field_146297_k.field_71439_g); // Get player data

		// Active Modes grid position
		int activeModesGridStartX = guiLeft + 30; // Starting X position for Active Modes grid
		int activeModesGridStartY = guiTop + 70; // Starting Y position for Active Modes grid
		int buttonSize = 16; // Size of each button
		int buttonSpacing = 20; // Spacing between buttons
		int rowSpacing = 14; // Vertical spacing between rows

		// Unlocked Modes grid position
		int unlockedModesGridStartX = activeModesGridStartX;
		// Same 34-pixel row step as the releases page, so the drawModes labels at guiTop + 57 and
		// + 91 sit 13 pixels above each row.
		int unlockedModesGridStartY = activeModesGridStartY + rowSpacing + buttonSpacing;

		// Add Active Modes buttons
		int currentX = activeModesGridStartX;
		int currentY = activeModesGridStartY;

		// Active-mode x positions run from guiLeft + 30 to guiLeft + 150 in steps of 20.
		this.field_146292_n.add(new GuiScaledButton(300, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/curseseal.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(301, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/byakugan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(302, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/tenseigan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(303, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/sagemode.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(304, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/sharingan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(305, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/karma.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(306, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/tb.png"), 64, 64));
		currentX += buttonSpacing;

		// Add Unlocked Modes buttons
		currentX = unlockedModesGridStartX;
		currentY = unlockedModesGridStartY;

		// The unlocked row has nine entries, so its last button (id 358) starts at guiLeft + 190.
		this.field_146292_n.add(new GuiScaledButton(350, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/curseseal.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(351, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/byakugan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(352, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/tenseigan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(353, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/sagemode.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(354, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/sharingan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(355, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/ms.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(356, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/Rinnegan.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(357, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/karma.png"), 64, 64));
		currentX += buttonSpacing;
		this.field_146292_n.add(new GuiScaledButton(358, currentX, currentY, buttonSize, buttonSize, new ResourceLocation("tm:textures/GUI/InfoCard/modes/tb.png"), 64, 64));
		currentX += buttonSpacing;
	}

	/**
	 * Adds 11x11 plus buttons in the right stats column, each placed on the same row as a value
	 * that drawStats draws.
	 */
	private void addStatsButtons() {
		String[] leftColumnStats = {
				"Ninjutsu", "Taijutsu", "Genjutsu", "Kenjutsu", "Shurikenjutsu", "Summoning", "Kinjutsu", "Senjutsu", "Medical", "Speed"
		};

		int columnSpacing = 120; // Horizontal spacing between columns
		int statStartXLeft = guiLeft + 32; // Starting X position for left column
		// The right column starts at guiLeft + 152, which matches statStartXRight in drawStats, so
		// the buttons sit at the left edge of the right-column rows. The labels are drawn 15
		// pixels further right.
		int statStartXRight = guiLeft + 32 + columnSpacing; // Starting X position for right column
		int statStartY = guiTop + 52; // Starting Y position
		int buttonWidth = 11; // Width of each button
		int buttonHeight = 11; // Height of each button
		int rowSpacing = 15; // Vertical spacing between rows


		// Offsets are multiples of the 15-pixel row step: +60 is row 4 (Intelligence), and +90,
		// +105, +120 and +135 are rows 6 to 9. Rows 0-3 and 5 (Total Stats) get no button. The
		// buttons start at guiTop + 52, two pixels above the text rows at guiTop + 54.
		this.field_146292_n.add(new GuiScaledButton(100, statStartXRight, statStartY + 60, buttonWidth, buttonHeight, new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"), 64, 64)); // Intelligence
		this.field_146292_n.add(new GuiScaledButton(101, statStartXRight, statStartY + 90, buttonWidth, buttonHeight, new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"), 64, 64)); // Skill Points
		this.field_146292_n.add(new GuiScaledButton(102, statStartXRight, statStartY + 105, buttonWidth, buttonHeight, new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"), 64, 64)); // Jutsu Points
		this.field_146292_n.add(new GuiScaledButton(103, statStartXRight, statStartY + 120, buttonWidth, buttonHeight, new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"), 64, 64)); // Reset Points
		// Id 104 is not used; the experience button is 105, and the click handler's case list
		// matches these five ids.
		this.field_146292_n.add(new GuiScaledButton(105, statStartXRight, statStartY + 135, buttonWidth, buttonHeight, new ResourceLocation("tm:textures/GUI/InfoCard/buttons/plus.png"), 64, 64)); // Experience
	}

	/**
	 * Handles every button click. It first reads the player data and the modifier keys, then
	 * dispatches on the button id. Page tabs change currentPage and rebuild the screen. Stat plus
	 * buttons send an increase packet sized by the modifier. Release, dojutsu and clan buttons
	 * send a skill-learner request carrying the button's own id, and most of them also write and
	 * sync a value.
	 */
	@Override
	protected void func_146284_a(GuiButton button) {
		// The id given when the button was created in one of the add helpers. The case labels
		// below must match those ids exactly.
		int id = button.field_146127_k;
		// Local player data; the release and dojutsu cases write to it directly before sending
		// their sync packets.
		ExtendedPlayer props = ExtendedPlayer.get(field_146297_k.field_71439_g);

		// Sums eleven stored values, including intelligence.
		int Total = props.getMedical() + props.getSpeedPoints() + props.getKenjutsu() + props.getShurikenJutsu() + props.getTaijutsu()
				+ props.getGenjutsu() + props.getSummoning() + props.getIntelligence() + props.getKinjutsu() + props.getNinjutsu()
				+ props.getSenjutsu();

		// Space: 10000, left Ctrl: 100, left Shift: 10, otherwise 1
		int investablePoints;
		// Checked in order, so the largest held modifier wins: Space and Ctrl together give 10000.
		// Only the left Ctrl and Shift keys are read. With no modifier each click asks for 1
		// point.
		if (Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
			investablePoints = 10000;
		} else if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
			investablePoints = 100;
		} else if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
			investablePoints = 10;
		} else {
			investablePoints = 1;
		}

		// Ids 1-3 are page tabs, 100-105 stat increases, 200-221 releases, 230-236 dojutsu and
		// 250-269 clans. Any other id, including every mode button, goes to the default branch.
		switch (id) {
			case 1: // Stats Page
				currentPage = 0;
				// Calling init again here is what swaps the page: it clears the list and adds the
				// new page's tabs and buttons. Without it the old page's buttons would remain
				// while the new background is drawn.
				func_73866_w_();
				break;
			case 2: // Releases Page
				currentPage = 1;
				func_73866_w_();
				break;
			case 3: // Modes Page (Black background)
				currentPage = 2;
				func_73866_w_();
				break;
			case 100:
				// Only the step size computed above is sent; the packet carries no stat value.
				PacketDispatcher.sendToServer(new IncreaseIntDevMessage(investablePoints));
				break;
			case 101:
				PacketDispatcher.sendToServer(new IncreaseSPDevMessage(investablePoints));
				break;
			case 102:
				PacketDispatcher.sendToServer(new IncreaseJPDevMessage(investablePoints));
				break;
			case 103:
				PacketDispatcher.sendToServer(new IncreaseRPDevMessage(investablePoints));
				break;
			case 105:
				PacketDispatcher.sendToServer(new IncreaseXPDevMessage(investablePoints));
				break;
			case 200:
				// Each release case follows the same three steps: request with the button id, set
				// the local flag to 1, then send the sync packet. The local setter runs before the
				// sync message is constructed from the player.
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(200));
				// Writes the client-side copy immediately, so the next frame's drawing and the
				// following sync packet both see the new value without waiting for the server.
				props.setWindRelease(1);
				// The sync message is given the player entity, not the value, so the local write
				// above has to come first.
				PacketDispatcher.sendToServer(new SyncWindReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 201:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(201));
				props.setWaterRelease(1);
				PacketDispatcher.sendToServer(new SyncWaterReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 202:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(202));
				props.setFireRelease(1);
				PacketDispatcher.sendToServer(new SyncFireReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 203:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(203));
				props.setLightningRelease(1);
				PacketDispatcher.sendToServer(new SyncLightningReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 204:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(204));
				props.setEarthRelease(1);
				PacketDispatcher.sendToServer(new SyncEarthReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 205:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(205));
				props.setYinRelease(1);
				PacketDispatcher.sendToServer(new SyncYinReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 206:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(206));
				props.setYangRelease(1);
				PacketDispatcher.sendToServer(new SyncYangReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 207:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(207));
				props.setYinyangRelease(1);
				PacketDispatcher.sendToServer(new SyncYinyangReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 210:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(210));
				props.setcrystalRelease(1);
				PacketDispatcher.sendToServer(new SynccrystalReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 211:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(211));
				props.setdustRelease(1);
				PacketDispatcher.sendToServer(new SyncdustReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 212:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(212));
				props.setexplosionRelease(1);
				PacketDispatcher.sendToServer(new SyncexplosionReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 213:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(213));
				props.seticeRelease(1);
				PacketDispatcher.sendToServer(new SynciceReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 214:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(214));
				props.setlavaRelease(1);
				PacketDispatcher.sendToServer(new SynclavaReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 215:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(215));
				props.setmagnetRelease(1);
				PacketDispatcher.sendToServer(new SyncmagnetReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 216:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(216));
				props.setscorchRelease(1);
				PacketDispatcher.sendToServer(new SyncscorchReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 217:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(217));
				props.setshikotsumyaku(1);
				PacketDispatcher.sendToServer(new SyncshikotsumyakuMessage(field_146297_k.field_71439_g));
				break;
			case 218:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(218));
				props.setsteelRelease(1);
				PacketDispatcher.sendToServer(new SyncsteelReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 219:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(219));
				props.setstormRelease(1);
				PacketDispatcher.sendToServer(new SyncstormReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 220:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(220));
				props.setwoodRelease(1);
				PacketDispatcher.sendToServer(new SyncwoodReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 221:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(221));
				props.setboilRelease(1);
				PacketDispatcher.sendToServer(new SyncboilReleaseMessage(field_146297_k.field_71439_g));
				break;
			case 230:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(230));
				// Ids 230, 231 and 232 all set the same sharingan size field, to 3, 5 and 6.
				// Clicking them in any order leaves the value from the last click.
				props.setSharinganSize(3);
				PacketDispatcher.sendToServer(new SyncSharinganSizeMessage(field_146297_k.field_71439_g));
				break;
			case 231:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(231));
				props.setSharinganSize(5);
				PacketDispatcher.sendToServer(new SyncSharinganSizeMessage(field_146297_k.field_71439_g));
				break;
			case 232:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(232));
				props.setSharinganSize(6);
				PacketDispatcher.sendToServer(new SyncSharinganSizeMessage(field_146297_k.field_71439_g));
				break;
			case 233:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(233));
				// Ids 233 and 234 share the byakugan size field, with values 1 and 2.
				props.setByakuganSize(1);
				PacketDispatcher.sendToServer(new SyncByakuganSizeMessage(field_146297_k.field_71439_g));
				break;
			case 234:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(234));
				props.setByakuganSize(2);
				PacketDispatcher.sendToServer(new SyncByakuganSizeMessage(field_146297_k.field_71439_g));
				break;
			case 235:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(235));
				props.setJougan(1);
				PacketDispatcher.sendToServer(new SyncJouganMessage(field_146297_k.field_71439_g));
				break;
			case 236:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(236));
				props.setKetsuryugan(1);
				PacketDispatcher.sendToServer(new SyncKetsuryuganMessage(field_146297_k.field_71439_g));
				break;
			// Clan cases only send the request with their id; they change no local data and send
			// no sync packet.
			case 250:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(250));
				break;
			case 251:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(251));
				break;
			case 252:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(252));
				break;
			case 253:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(253));
				break;
			case 254:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(254));
				break;
			case 255:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(255));
				break;
			case 256:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(256));
				break;
			case 257:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(257));
				break;
			case 258:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(258));
				break;
			case 259:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(259));
				break;
			case 260:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(260));
				break;
			case 261:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(261));
				break;
			case 262:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(262));
				break;
			case 263:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(263));
				break;
			case 264:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(264));
				break;
			case 265:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(265));
				break;
			case 266:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(266));
				break;
			case 267:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(267));
				break;
			case 268:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(268));
				break;
			case 269:
				PacketDispatcher.sendToServer(new RequestSkillLearnerDevMessage(269));
				break;
			// Ids with no case here, such as the mode buttons 300-358, are handed to the
			// superclass click handler unchanged.
			default:
				super.func_146284_a(button);
				break;
		}
	}

	/**
	 * Get the appropriate background texture based on current page.
	 */
	private ResourceLocation getBackgroundTextureForPage(int page) {
		// Maps a page number to its background. Page 3 returns the bank texture, and any other
		// number falls back to the stats texture. The click handler only ever sets 0, 1 or 2.
		switch (page) {
			case 0:
				return backgroundStats;
			case 1:
				return backgroundReleases;
			case 2:
				return backgroundModes;
			case 3:
				return backgroundBank;
			default:
				return backgroundStats;
		}
	}

	/**
	 * Draws one frame in a fixed order: the default screen background, the page texture enlarged
	 * by 1.22, the page's text, then the buttons through the superclass. Later draws paint over
	 * earlier ones, so this order keeps the text and buttons above the scroll.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		float scaleFactor = 1.22F; // 22% bigger
		// The cast truncates: 256 * 1.22 = 312.32 becomes 312 for both sides.
		int scaledWidth = (int) (guiWidth * scaleFactor);
		int scaledHeight = (int) (guiHeight * scaleFactor);
		// Centres the enlarged scroll independently of guiLeft. On a 427-wide screen guiX = (427 -
		// 312) / 2 = 57 while guiLeft = 85, so the scroll reaches 28 pixels further left than the
		// layout origin.
		int guiX = (this.field_146294_l - scaledWidth) / 2;
		int guiY = (this.field_146295_m - scaledHeight) / 2;

		// Resets the draw colour to opaque white so the bound texture is not tinted by a colour
		// left over from earlier drawing.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Draws the standard screen background before the scroll, so the scroll ends up on top of
		// it.
		this.func_146276_q_();

		ResourceLocation backgroundTexture = getBackgroundTextureForPage(currentPage);
		// Binds the chosen texture; the textured rectangle drawn below samples whatever texture is
		// bound at that moment.
		this.field_146297_k.field_71446_o.func_110577_a(backgroundTexture);

		GL11.glPushMatrix();
		// Translate then scale, so the scaling happens around the scroll's top-left corner at
		// (guiX, guiY) rather than the screen origin.
		GL11.glTranslatef(guiX, guiY, 0);  // Translate to position
		GL11.glScalef(scaleFactor, scaleFactor, 1.0F); // Scale the GUI by 22%
		// Copies the 256x256 region from the texture's top-left corner. Under the current scale it
		// covers 312x312 screen pixels.
		this.func_73729_b(0, 0, 0, 0, guiWidth, guiHeight);
		// Restoring the matrix keeps the 1.22 scale from affecting the text and buttons drawn
		// afterwards.
		GL11.glPopMatrix();

		// The text helpers run after the scroll so their text lands on it. Pages with no case here
		// show only the background and buttons.
		if (currentPage == 0) { // Stats page
			drawStats();
		} else if (currentPage == 1) { // Releases page
			drawReleases();
		} else if (currentPage == 2) { // Modes page
			drawModes();
		}

		// The superclass draw paints the buttons, so they appear above both the scroll and the
		// page text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Draws two ten-row stat columns at a 15-pixel row step starting at guiTop + 54. All text is
	 * shrunk to 0.85 through a matrix push, translate and scale, so the text origin stays at each
	 * row's top-left. Values are read from the local player data each frame, so they follow local
	 * writes made by the click handler.
	 */
	private void drawStats() {
		// Define two sets of stats for separate columns
		String[] leftColumnStats = {
				"Ninjutsu", "Taijutsu", "Genjutsu", "Kenjutsu", "Shurikenjutsu", "Summoning", "Kinjutsu", "Senjutsu", "Medical", "Speed"
		};
		// Row order matters: the plus buttons in addStatsButtons are placed at offsets that match
		// indices 4 and 6-9 of this array.
		String[] rightColumnStats = {
				"Clan", "Affiliation", "Rank", "Race", "Intelligence", "Total Stats", "Skill Points", "Jutsu Points", "Reset Points", "Experience"
		};

		int columnSpacing = 120; // Horizontal spacing between columns
		int statStartXLeft = guiLeft + 32; // Starting X position for left column
		int statStartXRight = guiLeft + 32 + columnSpacing; // Starting X position for right column
		// Row i is at guiTop + 54 + 15 * i; for example Experience at index 9 is at guiTop + 189.
		int statStartY = guiTop + 54; // Starting Y position
		int rowSpacing = 15; // Vertical spacing between rows
		float scaleFactor = 0.85F; // Scale factor for smaller text

		ExtendedPlayer props = ExtendedPlayer.get(field_146297_k.field_71439_g); // Get player data

		// Draw left column stats
		for (int i = 0; i < leftColumnStats.length; i++) {
			// Left labels start at guiLeft + 47, 15 pixels right of the column's base x.
			int x = statStartXLeft + 15;
			int y = statStartY + i * rowSpacing;

			// Apply transformation (translate + scale) for the name and the number
			GL11.glPushMatrix();
			GL11.glTranslatef(x, y, 0); // Translate position
			// After the translate, (0, 0) is the row origin and every later coordinate is
			// multiplied by 0.85. The value drawn at x = 90 therefore lands 76.5 screen pixels
			// right of the label start.
			GL11.glScalef(scaleFactor, scaleFactor, 1.0f); // Scale down the text

			// Draw the stat name
			this.field_146289_q.func_78276_b(leftColumnStats[i], 0, 0, 0x000000);

			// Get the corresponding value from ExtendedPlayer
			int statValue = 0;
			// Switching on the label text ties each label to its getter, so renaming an entry in
			// the array without updating its case leaves its value at 0.
			switch (leftColumnStats[i]) {
				case "Ninjutsu":
					statValue = props.getNinjutsu();
					break;
				case "Taijutsu":
					statValue = props.getTaijutsu();
					break;
				case "Genjutsu":
					statValue = props.getGenjutsu();
					break;
				case "Kenjutsu":
					statValue = props.getKenjutsu();
					break;
				case "Shurikenjutsu":
					statValue = props.getShurikenJutsu();
					break;
				case "Summoning":
					statValue = props.getSummoning();
					break;
				case "Kinjutsu":
					statValue = props.getKinjutsu();
					break;
				case "Senjutsu":
					statValue = props.getSenjutsu();
					break;
				case "Medical":
					statValue = props.getMedical();
					break;
				case "Speed":
					statValue = props.getSpeedPoints();
					break;
			}

			// Draw the value using the same face (no bold effect)
			this.field_146289_q.func_78276_b(String.valueOf(statValue), 90, 0, 0x000000);

			// Each row pushes and pops its own matrix; without the pop the translations and scales
			// would build up from row to row.
			GL11.glPopMatrix(); // Restore previous transformation state
		}

		// Draw right column stats
		for (int i = 0; i < rightColumnStats.length; i++) {
			// Right labels start at guiLeft + 167 (guiLeft + 32 + 120 + 15).
			int labelX = statStartXRight + 15;
			// Values start at guiLeft + 224, a fixed screen offset applied before scaling, unlike
			// the left column whose value offset is scaled.
			int valueX = labelX + 57; // Values sit at a fixed offset from the labels
			int y = statStartY + i * rowSpacing;

			// A colon is added to each right-column label; the switch below still matches on the
			// bare array entry.
			String label = rightColumnStats[i] + ":";
			String value = "";

			switch (rightColumnStats[i]) {
				case "Clan":
					value = props.getClanName();
					break;
				case "Affiliation":
					value = props.getAffiliationName();
					break;
				case "Rank":
					value = props.getRankName();
					break;
				case "Race":
					// Only an Otsutsuki DNA value of exactly 1 shows "Otsutsuki"; 0 and any other
					// number show "Human".
					value = props.getOtsutsukiDNA() == 1 ? "Otsutsuki" : "Human";
					break;
				case "Intelligence":
					value = String.valueOf(props.getIntelligence());
					break;
				case "Total Stats":
					// Adds ten values and leaves out intelligence, which is shown on its own row.
					value = String.valueOf(props.getMedical() + props.getSpeedPoints() + props.getKenjutsu() + props.getShurikenJutsu() + props.getTaijutsu()
							+ props.getGenjutsu() + props.getSummoning() + props.getKinjutsu() + props.getNinjutsu() + props.getSenjutsu());
					break;
				case "Skill Points":
					value = String.valueOf(props.getSkillPoints());
					break;
				case "Jutsu Points":
					value = String.valueOf(props.getJutsuPoints());
					break;
				case "Reset Points":
					value = String.valueOf(props.getResetPoints());
					break;
				case "Experience":
					value = String.valueOf(props.getChakraExperience());
					break;
			}

			// Apply transformation for labels (normal text, but scaled)
			GL11.glPushMatrix();
			// Labels and values each get their own push, translate, scale and pop because they
			// start at different screen x positions, and each must be scaled from its own origin.
			GL11.glTranslatef(labelX, y, 0);
			GL11.glScalef(scaleFactor, scaleFactor, 1.0f);
			this.field_146289_q.func_78276_b(label, 0, 0, 0x000000);
			GL11.glPopMatrix();

			// Apply transformation for values (same face as before)
			GL11.glPushMatrix();
			// Value strings can come from the name getters; if a getter returned null, string
			// concatenation would not be involved here and drawString would receive null.
			GL11.glTranslatef(valueX, y, 0);
			GL11.glScalef(scaleFactor, scaleFactor, 1.0f);
			this.field_146289_q.func_78276_b(value, 0, 0, 0x000000);
			GL11.glPopMatrix();
		}
	}

	/**
	 * Draws the four section headings for the releases page and a line showing the player's jutsu
	 * points. Text is unscaled, at guiLeft + 30.
	 */
	private void drawReleases() {
		ExtendedPlayer props = ExtendedPlayer.get(field_146297_k.field_71439_g);

		int textX = guiLeft + 30;
		int textY = guiTop + 57;

		// Headings at guiTop + 57, + 91, + 126 and + 161 each sit 13 or 11 pixels above the button
		// rows that addReleaseButtons, addKKGButtons and addClanButtons place at guiTop + 70, +
		// 104, + 138 and + 172.
		this.field_146289_q.func_78276_b("Nature Releases:", textX, textY, 0x000000);
		this.field_146289_q.func_78276_b("Kekkei Genkais:", textX, textY + 34, 0x000000);
		this.field_146289_q.func_78276_b("Dojutsu:", textX, textY + 69, 0x000000);
		this.field_146289_q.func_78276_b("Clans:", textX, textY + 104, 0x000000);

		// Draw JP cost and player's current JP
		this.field_146289_q.func_78276_b("JP Cost: 30", textX, textY + 162, 0x000000);
		// Placed 75 pixels right of the cost text on the same line, guiTop + 219, below the second
		// clan row at guiTop + 192. The value is read fresh from the local player data every
		// frame.
		this.field_146289_q.func_78276_b("Current JP: " + props.getJutsuPoints(), textX + 75, textY + 162, 0x000000);
	}

	/**
	 * Draws the two headings for the modes page. It reads no player data.
	 */
	private void drawModes() {
		// Modes page content
		int textX = guiLeft + 30;
		int textY = guiTop + 57;

		// Headings at guiTop + 57 and + 91 sit 13 pixels above the active and unlocked rows from
		// addModeButtons.
		this.field_146289_q.func_78276_b("Active Modes:", textX, textY, 0x000000);
		this.field_146289_q.func_78276_b("Unlocked Modes:", textX, textY + 34, 0x000000);
	}

	/**
	 * Returning false tells the game not to pause while this screen is open.
	 */
	@Override
	public boolean func_73868_f() {
		return false;
	}
}
