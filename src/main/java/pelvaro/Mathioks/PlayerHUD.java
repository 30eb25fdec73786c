/*
 * Draws the player's on-screen status overlay on the client once per frame, in a fixed order.
 * First come the health, chakra, sen, stamina and experience bars with their numeric labels, then
 * the player's head and the optional byakugou and bijuu icons. Below them is a vertical stack of
 * optional one-line bars: resistance, sword guard, sword combo, jutsu cooldown and jutsu charge.
 * Each drawing step wraps its own GL matrix push/pop and restores blending, so one step's scale or
 * translation does not leak into the next. Every value shown is read from the ExtendedPlayer
 * properties, the config classes or the held item's NBT at draw time; nothing is cached between
 * frames.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Objects;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

/**
 * Only loaded on the client, because it references Minecraft client and render classes.
 */
@SideOnly(Side.CLIENT)
public class PlayerHUD extends Gui {
    private final Minecraft mc;
    /**
     * Sprite sheet holding the main frame and every bar fill, each at its own texture offset.
     */
    private final ResourceLocation textures = new ResourceLocation("tm:textures/hud/PlayerHUD.png");
    /**
     * Background strip shared by all the 100x10 extra bars (resistance, guard, combo, cooldown,
     * charge).
     */
    private final ResourceLocation GUI = new ResourceLocation("tm:textures/hud/bar.png");
    private final ResourceLocation byakugouSeal = new ResourceLocation("tm:textures/hud/byakugou/byakugou_seal.png");
    private final ResourceLocation byakugouRebirth = new ResourceLocation("tm:textures/hud/byakugou/byakugou_rebirth.png");
    private final ResourceLocation byakugouSOAHT = new ResourceLocation("tm:textures/hud/byakugou/byakugou_soaht.png");
    /**
     * Full length of the health, chakra, sen and stamina fills in sheet pixels, before the 0.41
     * scale is applied.
     */
    private final int bar_width = 200;
    private final int bar_height = 16;
    /**
     * Starting text scale for the extra-bar labels; drawBarLabel may shrink it further to fit.
     */
    private static final float RESISTANCE_LABEL_SCALE = 0.8f;
    private static final float COMBAT_LABEL_SCALE = 0.8f;
    private final ResourceLocation background = new ResourceLocation("tm:textures/hud/bijuu/bg.png");
    private final ResourceLocation juubi = new ResourceLocation("tm:textures/hud/bijuu/juubi.png");
    private final ResourceLocation kurama = new ResourceLocation("tm:textures/hud/bijuu/kurama.png");
    private final ResourceLocation gyuki = new ResourceLocation("tm:textures/hud/bijuu/gyuki.png");
    private final ResourceLocation chomei = new ResourceLocation("tm:textures/hud/bijuu/chomei.png");
    private final ResourceLocation saiken = new ResourceLocation("tm:textures/hud/bijuu/saiken.png");
    private final ResourceLocation kokuo = new ResourceLocation("tm:textures/hud/bijuu/kokuo.png");
    private final ResourceLocation songoku = new ResourceLocation("tm:textures/hud/bijuu/songoku.png");
    private final ResourceLocation isobu = new ResourceLocation("tm:textures/hud/bijuu/isobu.png");
    private final ResourceLocation matatabi = new ResourceLocation("tm:textures/hud/bijuu/matatabi.png");
    private final ResourceLocation shukaku = new ResourceLocation("tm:textures/hud/bijuu/shukaku.png");
    /**
     * Holds the client instance, which is used for the player, texture binding, the in-game GUI
     * and the font renderer.
     */
    public PlayerHUD(Minecraft mc){
        super();
        this.mc = mc;
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onRenderExperienceBar(RenderGameOverlayEvent event) throws InstantiationException, IllegalAccessException {
        // Cancelable events are skipped and only the PORTAL element passes, so the overlay is
        // drawn once per frame on the non-cancelable PORTAL event.
        if(event.isCancelable()||event.type!=RenderGameOverlayEvent.ElementType.PORTAL)
            return;
        ExtendedPlayer props = ExtendedPlayer.get(mc.field_71439_g);
        int xPos = 12;
        int yPos = 12;
        //-------RENDER BAR
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        // Shrinks the whole frame and bar block to 41 percent, so the 200-wide bars appear about
        // 82 pixels wide on screen.
        GL11.glScalef(0.41F,0.41F,1.0F);
        GL11.glTranslatef(xPos,yPos,1.0F);
        mc.field_71446_o.func_110577_a(textures);
        // Draws the frame in two pieces from the sheet: the 256x130 main area and a 40x122 strip
        // to its right.
        mc.field_71456_v.func_73729_b(0,0,0,0,256,130);
        mc.field_71456_v.func_73729_b(256,8,0,130,40,122);
        // Each fill width is max-proportional. For example, with max health 20 and health 15,
        // oneUnit is 10 and the width is 150; overflow above max is clamped to bar_width.
        float oneUnitHealth  = ((float)bar_width / mc.field_71439_g.func_110138_aP());
        int currentWidthHealth = (int)(oneUnitHealth * mc.field_71439_g.func_110143_aJ());
        if(currentWidthHealth>bar_width) currentWidthHealth=bar_width;

        float oneUnitChakra  = ((float)bar_width / props.getMaxChakra());
        int currentWidthChakra = (int)(oneUnitChakra * props.getCurrentChakra());
        if(currentWidthChakra>bar_width) currentWidthChakra=bar_width;

        float oneUnitSen  = ((float)bar_width / props.getMaxSenChakra());
        int currentWidthSen = (int)(oneUnitSen * props.getCurrentSenChakra());
        if(currentWidthSen>bar_width) currentWidthSen=bar_width;

        // Stamina alone falls back to a zero unit when the max is zero, which gives an empty fill.
        float oneUnitStamina = props.getMaxStamina()>0 ? ((float)bar_width / props.getMaxStamina()) : 0f;
        int currentWidthStamina = (int)(oneUnitStamina * props.getCurrentStamina());
        if(currentWidthStamina>bar_width) currentWidthStamina=bar_width;

        // The XP needed for the next level grows linearly with level. The exp bar is 212 wide:
        // with a threshold of 1000 and 250 exp, the width is (212/1000)*250 = 53.
        int xpThreshold =(int) (props.level*NarutoEXPConfig.xpIncreasePerLevel + NarutoEXPConfig.xpForFirstLevel);
        int currentChakraExp = props.getChakraExperience();
        float oneUnitExp = ((float)212/xpThreshold);
        int currentWidthExp = (int)(oneUnitExp*currentChakraExp);

        if(currentWidthExp>212)currentWidthExp=212;

        // The four fills are drawn in rows 22 pixels apart, each taken from its own row of the
        // sheet starting at v=150.
        mc.field_71456_v.func_73729_b(89,14,40,150,currentWidthHealth,bar_height);
        mc.field_71456_v.func_73729_b(89,36,40,166,currentWidthChakra,bar_height);
        mc.field_71456_v.func_73729_b(89,58,40,182,currentWidthSen,bar_height);
        // The stamina fill is skipped entirely when the player has no stamina pool.
        if(props.getMaxStamina()>0){
            mc.field_71456_v.func_73729_b(89,81,40,198,currentWidthStamina,bar_height);
        }

        mc.field_71456_v.func_73729_b(22,104,40,130,currentWidthExp,20);

        // Blending is turned back on before the pop, matching the disable made at the start of
        // this block.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPopMatrix();
        //render head
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        // The non-uniform scale squashes the 32x64 skin region, which is drawn from the player's
        // own skin texture, into the portrait slot.
        GL11.glScalef(0.72F,0.36F,1.0F);
        GL11.glTranslatef(16F,31F,12F);
        ResourceLocation skin = mc.field_71439_g.func_110306_p();
        mc.field_71446_o.func_110577_a(skin);
        mc.field_71456_v.func_73729_b(0,0,32,64,32,64);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        // The byakugou icon only appears when a mode above zero is set.
        if (props.getByakugou()>0) {
            renderByakugouIndicator(props);
        }
        //BIJUU STATS
        if(props.getBijuuKind()>0){
            GL11.glPushMatrix();
            GL11.glDisable(GL11.GL_BLEND);
            mc.field_71446_o.func_110577_a(background);
            mc.field_71456_v.func_73729_b(130,8,0,0,24,24);
            GL11.glTranslatef(132f,10f,1f);
            GL11.glScalef(0.078f,0.078f,1f);
            // Kinds 1 to 10 each bind their own portrait. Any other positive kind leaves the frame
            // background bound, so that texture is drawn again inside the frame.
            if(props.getBijuuKind()==1)
                mc.field_71446_o.func_110577_a(shukaku);
            else if(props.getBijuuKind()==2)
                mc.field_71446_o.func_110577_a(matatabi);
            else if(props.getBijuuKind()==3)
                mc.field_71446_o.func_110577_a(isobu);
            else if(props.getBijuuKind()==4)
                mc.field_71446_o.func_110577_a(songoku);
            else if(props.getBijuuKind()==5)
                mc.field_71446_o.func_110577_a(kokuo);
            else if(props.getBijuuKind()==6)
                mc.field_71446_o.func_110577_a(saiken);
            else if(props.getBijuuKind()==7)
                mc.field_71446_o.func_110577_a(chomei);
            else if(props.getBijuuKind()==8)
                mc.field_71446_o.func_110577_a(gyuki);
            else if(props.getBijuuKind()==9)
                mc.field_71446_o.func_110577_a(kurama);
            else if(props.getBijuuKind()==10)
                mc.field_71446_o.func_110577_a(juubi);
            // The 256x256 portrait at scale 0.078 comes out at about 20 pixels, sitting 2 pixels
            // inside the 24-pixel frame.
            mc.field_71456_v.func_73729_b(0,0,0,0,256,256);

            GL11.glEnable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }

        //STATISTICS
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glScalef(0.7F,0.7F,1.0F);
        // Each label is a colour code followed by current/max. Health is truncated to whole
        // numbers for display.
        String health = "" + EnumChatFormatting.RED + (int) mc.field_71439_g.func_110143_aJ() + "/" + (int) mc.field_71439_g.func_110138_aP();
        String chakra = "" + EnumChatFormatting.AQUA + props.getCurrentChakra() + "/" + props.getMaxChakra();
        String sen = "" + EnumChatFormatting.DARK_GREEN + props.getCurrentSenChakra() + "/" + props.getMaxSenChakra();
        String stamina = "" + EnumChatFormatting.GOLD + props.getCurrentStamina() + "/" + props.getMaxStamina();
        String exp = "" + EnumChatFormatting.DARK_RED + EnumChatFormatting.BOLD + currentChakraExp + "/" + xpThreshold;
        String lvl = "" + EnumChatFormatting.DARK_PURPLE + EnumChatFormatting.BOLD + props.getLevel();
        // Labels are centred on x=120 in the 0.7-scaled space by subtracting half the text width.
        // Health is always shown; the other three appear only when their max is above zero.
        mc.field_71456_v.func_73731_b(mc.field_71466_p,health,120-mc.field_71466_p.func_78256_a(health)/2,16,0xffffff);
        if(props.getMaxChakra()>0)mc.field_71456_v.func_73731_b(mc.field_71466_p, chakra, 120 - mc.field_71466_p.func_78256_a(chakra)/2, 30, 0xffffff);
        if(props.getMaxSenChakra()>0)mc.field_71456_v.func_73731_b(mc.field_71466_p,sen,120-mc.field_71466_p.func_78256_a(sen)/2,42,0xffffff);
        if(props.getMaxStamina()>0)mc.field_71456_v.func_73731_b(mc.field_71466_p,stamina,120-mc.field_71466_p.func_78256_a(stamina)/2,55,0xffffff);

        // Thresholds of 10000 or more get an extra 0.8 scale and a shifted position, so longer
        // numbers still fit the exp slot.
        if(xpThreshold>=10000) {
            GL11.glPushMatrix();
            GL11.glScalef(0.8f, 0.8f, 1.0f);
            mc.field_71456_v.func_73731_b(mc.field_71466_p, exp, 111 - mc.field_71466_p.func_78256_a(exp) / 2, 88, 0xffffff);
            GL11.glPopMatrix();
        }else{
            mc.field_71456_v.func_73731_b(mc.field_71466_p,exp,89-mc.field_71466_p.func_78256_a(exp)/2,71,0xffffff);
        }
        // Levels of 1000 and up are handled the same way, shrunk and repositioned inside the level
        // slot.
        if(props.getLevel()>=1000){
            GL11.glPushMatrix();
            GL11.glScalef(0.8f,0.8f,1.0f);
            mc.field_71456_v.func_73731_b(mc.field_71466_p,lvl,41-mc.field_71466_p.func_78256_a(lvl)/2,70,0xffffff);
            GL11.glPopMatrix();
        }else{
            mc.field_71456_v.func_73731_b(mc.field_71466_p,lvl,33-mc.field_71466_p.func_78256_a(lvl)/2,56,0xffffff);
        }

        //bijuu scale
        int currS = props.getBijuuScale()-1;
        String currSize;
        // The displayed size is getBijuuScale minus one, capped at 4. For example, a scale of 7
        // gives 6, which is shown as "4", followed by the unlock value.
        if(currS>4) currSize = "4";
        else currSize = "" + currS;
        String size = currSize +"/" + props.getBijuuUnlock();
        if(props.getBijuuKind()>0){
            mc.field_71456_v.func_73731_b(mc.field_71466_p,size,187,40,0xffffff);
        }

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        // The resistance bar also appears when the combat bonus applies, even if both base totals
        // are zero.
        boolean hasResistance = props.getTotalResistance(false) > 0.0f
            || props.getTotalResistance(true) > 0.0f
            || Events.usesCombatResistanceBonus(props);
        // Extra bars stack downward from y=59. Each one advances the cursor by 11 (13 after the
        // cooldown bar), so the bars that follow never overlap.
        final int extraBarStartY = 59;
        int nextExtraBarY = extraBarStartY;
        if (hasResistance) {
            renderResistanceIndicatorCooldownStyle(props, nextExtraBarY);
            nextExtraBarY += 11;
        }

        // Guard and combo depend only on the held item. A sword that is not a combo trigger shows
        // the guard bar alone.
        boolean holdingSword = KenjutsuCombatManager.isValidSword(mc.field_71439_g.func_70694_bm());
        boolean comboCapable = KenjutsuCombatManager.isComboTrigger(mc.field_71439_g.func_70694_bm());
        if (holdingSword) {
            renderGuardBar(props, nextExtraBarY);
            nextExtraBarY += 11;
        }
        if (comboCapable) {
            renderComboBar(props, nextExtraBarY);
            nextExtraBarY += 11;
        }

        //======SHOW JUTSU COOLDOWNS=======
        ItemStack stack = mc.field_71439_g.func_70694_bm();

        // The cooldown bar needs an item with an NBT compound that contains a cooldown key.
        boolean hasCooldown = stack!=null && stack.field_77990_d !=null && stack.func_77978_p().func_74764_b("cooldown");

        if(hasCooldown){
            GL11.glPushMatrix();
            int cooldownTicks = stack.field_77990_d.func_74762_e("cooldown");
            int blockTicks = stack.field_77990_d.func_74762_e("block");
            String ownerUuid = stack.field_77990_d.func_74779_i("OwnerUUID");
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            // Ticks are converted to whole seconds by integer division, at 20 per second; 130
            // ticks shows as 6 secs.
            int cooldownSecs = cooldownTicks / 20;

            mc.field_71446_o.func_110577_a(GUI);
            DrawHelper.drawCustom(16,nextExtraBarY,100,10);
            int cooldownTextY = nextExtraBarY+1;
            boolean hasOwner = stack.func_77978_p().func_74764_b("OwnerUUID");
            // An item without an OwnerUUID counts as owned by anyone. When the tag is present, it
            // must equal the local player's UUID string.
            boolean isOwner = !hasOwner || Objects.equals(ownerUuid, mc.field_71439_g.func_110124_au().toString());
            if(!isOwner){
                mc.field_71456_v.func_73731_b(mc.field_71466_p,
                    "Not your Jutsu!",
                    19,
                    cooldownTextY,
                    0xffffff);
            }else{
                // A zero cooldown shows the ready message, whatever the block value is.
                if(cooldownTicks==0){
                    mc.field_71456_v.func_73731_b(mc.field_71466_p,
                        "Jutsu is ready!",
                        19,
                        cooldownTextY,
                        0xffffff);
                }else{
                    // While the item has a nonzero block count, the block countdown replaces the
                    // cooldown text. When the count is zero, the cooldown text is shown instead.
                    if(stack.func_77978_p().func_74764_b("block")){
                        int blockSecs = Integer.parseInt(String.valueOf(blockTicks)) / 20;
                        if(blockTicks!=0){
                            mc.field_71456_v.func_73731_b(mc.field_71466_p,
                                "Blocks removed in: " + blockSecs +" secs",
                                19, cooldownTextY,
                                0xffffff);
                        }
                        if(blockTicks==0){
                            mc.field_71456_v.func_73731_b(mc.field_71466_p,
                                "Cooldown: " + cooldownSecs +" secs",
                                19,
                                cooldownTextY,
                                0xffffff);
                        }
                    }
                    // Items without a block key go straight to the cooldown text.
                    if(!stack.func_77978_p().func_74764_b("block")){
                        mc.field_71456_v.func_73731_b(mc.field_71466_p,
                            "Cooldown: " + cooldownSecs +" secs",
                            19,
                            cooldownTextY,
                            0xffffff);
                    }
                }
            }
            GL11.glPopMatrix();
            // The cooldown bar advances the cursor by 13, so a charge bar, if one is shown, is
            // drawn below it.
            nextExtraBarY += 13;
        }

        //=========SHOW JUTSU CHARGING=========
        if (stack!=null && stack.field_77990_d !=null && stack.func_77978_p().func_74764_b("charging") && stack.field_77990_d.func_74767_n("charging")){
            // The charge line is shown only while the item's charging flag is true. The charge
            // value is printed as a percentage.
            int charge = stack.field_77990_d.func_74762_e("charge");

            GL11.glPushMatrix();
            mc.field_71446_o.func_110577_a(GUI);
            DrawHelper.drawCustom(16,nextExtraBarY,100,10);
            String jutsuCharge = "Jutsu Charge: "+charge+"%";
            mc.field_71456_v.func_73731_b(mc.field_71466_p, jutsuCharge, 19, nextExtraBarY + 1, 0xffffff);
            GL11.glPopMatrix();
        }
    }
    /**
     * Shows the PvE and PvP resistance as percentages on one extra bar, with a text colour that
     * reflects the higher of the two.
     */
    private void renderResistanceIndicatorCooldownStyle(ExtendedPlayer props, int yPos){
        float pvEResistance = props.getTotalResistance(false);
        float pvPResistance = props.getTotalResistance(true);
        if (Events.usesCombatResistanceBonus(props)) {
            // The combat stance bonus is added to each total, and each result is capped at 0.99,
            // so the bar never shows more than 99%.
            pvEResistance = Math.min(0.99f, pvEResistance + TaijutsuConfig.combatStanceResistanceBonus);
            pvPResistance = Math.min(0.99f, pvPResistance + TaijutsuConfig.combatStanceResistanceBonus);
        }
        final float pvEResistancePercent = pvEResistance * 100f;
        final float pvPResistancePercent = pvPResistance * 100f;

        GL11.glPushMatrix();
        mc.field_71446_o.func_110577_a(GUI);
        DrawHelper.drawCustom(16, yPos, 100, 10);
        GL11.glPopMatrix();

        String resistanceText = String.format(
            "PvE: %.1f%% | PvP: %.1f%%",
            pvEResistancePercent,
            pvPResistancePercent
        );
        // The colour depends on the larger percentage. For example, PvE 30% and PvP 60% gives 60,
        // which is green.
        float maxResistance = Math.max(pvEResistancePercent, pvPResistancePercent);
        int textColor;
        if (maxResistance >= 75.0f)      textColor = 0xFFD700; // Gold
        else if (maxResistance >= 50.0f) textColor = 0x00FF00; // Green
        else if (maxResistance >= 25.0f) textColor = 0xFFFF00; // Yellow
        else                             textColor = 0xFFA500; // Orange

        drawBarLabel(resistanceText, yPos, RESISTANCE_LABEL_SCALE, textColor);
    }

    /**
     * Draws a label inside the 100x10 bar at y. The text is shrunk, if needed, to fit the 94-pixel
     * zone starting at x=19, and centred vertically.
     */
    private void drawBarLabel(String text, int y, float baseScale, int color) {
        int textZoneX = 19;
        int textZoneWidth = 94;
        int rawWidth = mc.field_71466_p.func_78256_a(text);
        float scale = baseScale;
        // The scale is reduced only when the text would overflow. A 150-wide text at 0.8 would be
        // 120, so the scale becomes 94/150, about 0.63.
        if (rawWidth > 0 && rawWidth * scale > textZoneWidth) {
            scale = textZoneWidth / (float) rawWidth;
        }

        // Centres the scaled text height within the 10-pixel bar, using the renderer's
        // field_78288_b as the line height.
        float textY = y + (10f - (mc.field_71466_p.field_78288_b * scale)) / 2f;
        GL11.glPushMatrix();
        // The coordinates are divided by the scale so that, once glScalef multiplies them back,
        // they land at the intended screen position. At scale 0.8, x=19 becomes round(23.75) = 24,
        // which is 19.2 on screen.
        GL11.glScalef(scale, scale, 1.0f);
        mc.field_71456_v.func_73731_b(
            mc.field_71466_p,
            text,
            Math.round(textZoneX / scale),
            Math.round(textY / scale),
            color
        );
        GL11.glPopMatrix();
    }
    
    /**
     * Draws the byakugou mode icon in a frame at (160, 8). Below it go a charge bar, shown only
     * while the charge is partial, and the charge percentage text.
     */
    private void renderByakugouIndicator(ExtendedPlayer props){
        int x = 160;
        int y = 8;
        int size = 24;
        
        double chargePercent = props.getByakugouCharge();
        int byakugouMode = props.getByakugou();
        
        GL11.glPushMatrix();
        
        // Reset and set up for proper rendering with alpha
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f); // Reset color
        // Alpha blending is enabled so that the grey backing and the coloured fill blend with the
        // HUD behind them.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        
        // 1. Draw background frame (matching bijuu style)
        mc.field_71446_o.func_110577_a(background);
        mc.field_71456_v.func_73729_b(x, y, 0, 0, size, size);
        
        // 2. Draw byakugou mode icon inside the frame
        GL11.glPushMatrix();
        GL11.glTranslatef(x + 2, y + 2, 1.0f);
        GL11.glScalef(0.078f, 0.078f, 1.0f); // Scale the 256px icon down to fit inside the frame
        
        // Modes 1 to 3 pick their icon. Any other positive mode leaves the frame background bound,
        // and it is drawn scaled inside the frame.
        if(byakugouMode == 1) {
            mc.field_71446_o.func_110577_a(byakugouSeal);
        } else if(byakugouMode == 2) {
            mc.field_71446_o.func_110577_a(byakugouRebirth);
        } else if(byakugouMode == 3) {
            mc.field_71446_o.func_110577_a(byakugouSOAHT);
        }
        // The 256x256 icon shrinks to about 20 pixels under the 0.078 scale.
        mc.field_71456_v.func_73729_b(0, 0, 0, 0, 256, 256);
        GL11.glPopMatrix();
        
        // 3. Horizontal charge bar below the frame
        if(chargePercent > 0 && chargePercent < 100.0) {
            // The bar sits 2 pixels under the frame. It is hidden at 0% and once the charge
            // reaches 100%.
            GL11.glPushMatrix();
            GL11.glTranslatef(x, y + size + 2, 0);
            
            // Draw charge bar below the frame
            GL11.glColor4f(0.2f, 0.2f, 0.2f, 0.8f);
            mc.field_71456_v.func_73729_b(0, 0, 0, 0, size, 4);
            
            // Draw charge fill (color based on charge level)
            int fillWidth = (int)(size * (chargePercent / 100.0));
            // The fill width is truncated, so 60% of 24 gives 14. Note that the bar turns gold
            // from 75%, while the text below turns gold only at 100%.
            if(chargePercent >= 75.0) {
                GL11.glColor4f(1.0f, 0.84f, 0.0f, 1.0f); // Gold
            } else if(chargePercent >= 50.0) {
                GL11.glColor4f(0.0f, 1.0f, 0.0f, 1.0f); // Green
            } else if(chargePercent >= 25.0) {
                GL11.glColor4f(1.0f, 1.0f, 0.0f, 1.0f); // Yellow
            } else {
                GL11.glColor4f(1.0f, 0.0f, 0.0f, 1.0f); // Red
            }
            mc.field_71456_v.func_73729_b(0, 0, 0, 0, fillWidth, 4);
            
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glPopMatrix();
        }
        
        // Blending is disabled and the colour reset here, after the charge bar, so the tint does
        // not affect the text or later draws.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f); // Reset color
        GL11.glPopMatrix();
        
        // Draw charge percentage below the indicator (centered)
        GL11.glPushMatrix();
        // At half scale every coordinate is doubled. The text is centred on screen x = 160 + 12 =
        // 172, which is 344 in scaled space.
        GL11.glScalef(0.5f, 0.5f, 1.0f);
        String chargeText = String.format("%.0f%%", chargePercent); // Round to nearest whole number
        // Center the text horizontally under the icon (centered on x + size/2)
        int textX = ((x + size / 2) * 2) - mc.field_71466_p.func_78256_a(chargeText) / 2;
        // The text sits half a line height below the frame bottom, at y=32, with the value doubled
        // for the 0.5 scale.
        int textY = (y + size + mc.field_71466_p.field_78288_b / 2) * 2;
        
        // Color text based on charge level
        int textColor;
        // At exactly 100% the text turns gold. Charges between 50 and just under 100 stay green.
        if(chargePercent >= 100.0) {
            textColor = 0xFFD700; // Gold
        } else if(chargePercent >= 50.0) {
            textColor = 0x00FF00; // Green
        } else if(chargePercent >= 25.0) {
            textColor = 0xFFFF00; // Yellow
        } else {
            textColor = 0xFF0000; // Red
        }
        mc.field_71466_p.func_78276_b(chargeText, textX, textY, textColor);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
    }

    /**
     * Shows the sword guard value, or the remaining guard-break time if the guard is broken.
     */
    private void renderGuardBar(ExtendedPlayer props, int y) {
        // The max is floored at 1, so the label never shows a max of zero or less.
        int maxGuard = Math.max(1, props.getSwordGuardMax());

        GL11.glPushMatrix();
        mc.field_71446_o.func_110577_a(GUI);
        DrawHelper.drawCustom(16, y, 100, 10);
        GL11.glPopMatrix();

        String text;
        int color;
        // The break timer is in ticks and is rounded up to seconds, so 25 ticks shows as 2s.
        if (props.getSwordGuardBreakTimer() > 0) {
            text = "Guard Broken: " + ((int) Math.ceil(props.getSwordGuardBreakTimer() / 20.0)) + "s";
            color = 0xFF7777;
        } else {
            text = "Guard: " + props.getSwordGuard() + "/" + maxGuard;
            // The label is light blue while the player is blocking, and pale green otherwise.
            color = props.isSwordBlocking() ? 0x7FDBFF : 0xC8FFD8;
        }
        drawBarLabel(text, y + 1, COMBAT_LABEL_SCALE, color);
    }

    /**
     * Shows the current sword combo step and the bonus damage from the config, or "Combo Ready"
     * when no combo is running.
     */
    private void renderComboBar(ExtendedPlayer props, int y) {
        int comboCap = KenjutsuConfig.getComboHitCap();
        // Negative steps are treated as zero, which counts as no active combo.
        int comboHits = Math.max(0, props.getSwordComboStep());

        GL11.glPushMatrix();
        mc.field_71446_o.func_110577_a(GUI);
        DrawHelper.drawCustom(16, y, 100, 10);
        GL11.glPopMatrix();

        double bonus = KenjutsuConfig.getComboBonusDamageForHits(props, comboHits);

        String text;
        int color;
        // An expired combo timer also shows "Combo Ready", even if the step count has not been
        // reset yet.
        if (comboHits <= 0 || props.getSwordComboTimer() <= 0) {
            text = "Combo Ready";
            color = 0xD8B070;
        } else {
            text = "Combo x" + comboHits + " | Next +" + formatComboBonus(bonus);
            // A cap of -1 means there is no limit. Once the hits reach the cap, the label switches
            // to the brighter yellow.
            color = (comboCap == -1 || comboHits < comboCap) ? 0xFFB347 : 0xFFD966;
        }

        drawBarLabel(text, y + 1, COMBAT_LABEL_SCALE, color);
    }

    /**
     * Prints whole-valued bonuses without decimals and all others with one decimal place.
     */
    private String formatComboBonus(double value) {
        // Values within 0.001 of an integer count as whole, so 3.0004 prints as "3" and 2.5 prints
        // as "2.5".
        if (Math.abs(value - Math.rint(value)) < 0.001) {
            return Integer.toString((int) Math.rint(value));
        }
        return String.format("%.1f", value);
    }

}
