package pelvaro.Mathioks;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtraFunctions.DismissFormMessage;
import pelvaro.Mathioks.ExtraFunctions.GuiHandler;
import pelvaro.Mathioks.ExtraFunctions.IncreaseByakugouChargeMessage;
import pelvaro.Mathioks.ExtraFunctions.ReserveHandMessage;
import pelvaro.Mathioks.ExtraFunctions.SwordBlockActionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraRechargeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJPtoXPMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenChakraRegenMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncStaminaRechargeMessage;
import pelvaro.Mathioks.ExtraFunctions.TaijutsuBlockActionMessage;
import pelvaro.Mathioks.ExtraFunctions.UseKenjutsuAbilitySlotMessage;
import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuKaiMessage;
import pelvaro.Mathioks.Gui.FlyingThunderRenameGui;
import pelvaro.Mathioks.Gui.KenjutsuBindingGui;
import pelvaro.Mathioks.Summon.SummonCycleMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;

import org.lwjgl.input.Keyboard;

/**
 * The mod's keys. Once per client tick (FML bus) a press or a held key is sent to the server as
 * the message that does the work; on the Forge bus a sneaking right-click with a jutsu item cycles
 * its summon, and a sneaking middle-click with the Flying Thunder jutsu opens its rename screen.
 * While a movement inversion lasts, forward/back and left/right trade keys.
 */
@SideOnly(Side.CLIENT)
public class KeyHandler {
    private static final String CATEGORY = "PelvaRo";

    private final KeyBinding ninjaInfo = new KeyBinding("Ninja Info", Keyboard.KEY_N, CATEGORY);
    private final KeyBinding kenjutsuBindings = new KeyBinding("Kenjutsu Bindings", Keyboard.KEY_SEMICOLON, CATEGORY);
    private final KeyBinding[] kenjutsuSlots = {
            new KeyBinding("Kenjutsu Slot 1", Keyboard.KEY_Z, CATEGORY),
            new KeyBinding("Kenjutsu Slot 2", Keyboard.KEY_X, CATEGORY),
            new KeyBinding("Kenjutsu Slot 3", Keyboard.KEY_F, CATEGORY)};
    private final KeyBinding chargeChakra = new KeyBinding("Charge Chakra", Keyboard.KEY_C, CATEGORY);
    private final KeyBinding chargeStamina = new KeyBinding("Charge Stamina", Keyboard.KEY_V, CATEGORY);
    private final KeyBinding chargeSenChakra = new KeyBinding("Charge Sen Chakra", Keyboard.KEY_B, CATEGORY);
    private final KeyBinding chargeByakugou = new KeyBinding("Charge Byakugou", Keyboard.KEY_H, CATEGORY);
    private final KeyBinding block = new KeyBinding("Block", Keyboard.KEY_R, CATEGORY);
    private final KeyBinding reserveHand = new KeyBinding("Free Hand", Keyboard.KEY_G, CATEGORY);
    private final KeyBinding genjutsuKai = new KeyBinding("Genjutsu Kai", Keyboard.KEY_K, CATEGORY);
    private final KeyBinding convertJP = new KeyBinding("Convert JP to Jutsu XP", Keyboard.KEY_J, CATEGORY);
    private final KeyBinding dismissSusanoo = new KeyBinding("Dismiss Susanoo", Keyboard.KEY_DIVIDE, CATEGORY);
    private final KeyBinding dismissJinchuriki = new KeyBinding("Dismiss Jinchuriki and Sage Mode", Keyboard.KEY_O, CATEGORY);

    /** Ticks of movement inversion left, and whether the movement keys are swapped now. */
    private static int inversionTicks;
    private static boolean inverted;

    private boolean chargingChakra;
    private boolean chargingStamina;
    private boolean blocking;
    private boolean swordBlocking;

    public KeyHandler() {
        KeyBinding[] keys = {ninjaInfo, kenjutsuBindings, kenjutsuSlots[0], kenjutsuSlots[1], kenjutsuSlots[2],
                chargeChakra, chargeStamina, chargeSenChakra, chargeByakugou, block, reserveHand, genjutsuKai, convertJP,
                dismissSusanoo, dismissJinchuriki};
        for (KeyBinding key : keys) {
            ClientRegistry.registerKeyBinding(key);
        }
    }

    /**
     * Inverts the player's movement for the given number of client ticks; a shorter call never
     * cuts a running inversion short, so calling it every tick keeps it going.
     */
    public static void applyMovementInversion(int durationTicks) {
        inversionTicks = Math.max(inversionTicks, durationTicks);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        updateMovementInversion(mc);
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        if (ninjaInfo.func_151468_f()) {
            player.openGui(PelvaRo.modInstance, GuiHandler.GUI_NINJA_INFO, player.field_70170_p,
                    (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
        }
        if (kenjutsuBindings.func_151468_f()) {
            mc.func_147108_a(new KenjutsuBindingGui());
        }
        for (int slot = 0; slot < kenjutsuSlots.length; slot++) {
            if (kenjutsuSlots[slot].func_151468_f()) {
                PacketDispatcher.sendToServer(new UseKenjutsuAbilitySlotMessage(slot));
            }
        }
        if (reserveHand.func_151468_f()) {
            PacketDispatcher.sendToServer(new ReserveHandMessage());
        }
        if (genjutsuKai.func_151468_f()) {
            PacketDispatcher.sendToServer(new GenjutsuKaiMessage());
        }
        if (dismissSusanoo.func_151468_f()) {
            PacketDispatcher.sendToServer(new DismissFormMessage(true));
        }
        if (dismissJinchuriki.func_151468_f()) {
            PacketDispatcher.sendToServer(new DismissFormMessage(false));
        }
        if (convertJP.func_151468_f()) {
            // Shift converts ten times as much and left control a hundred times, as the server's
            // answer tells the player.
            int multiplier = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) ? 100 : Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) ? 10 : 1;
            PacketDispatcher.sendToServer(new SyncJPtoXPMessage(1, multiplier));
        }

        // Charges are sent every tick the key is held; the server takes one step per interval and
        // drops the packets between. Letting go of chakra or stamina ends that charge.
        boolean chakraHeld = chargeChakra.func_151470_d();
        if (chakraHeld || chargingChakra) {
            PacketDispatcher.sendToServer(new SyncChakraRechargeMessage(chakraHeld));
        }
        chargingChakra = chakraHeld;
        boolean staminaHeld = chargeStamina.func_151470_d();
        if (staminaHeld || chargingStamina) {
            PacketDispatcher.sendToServer(new SyncStaminaRechargeMessage(staminaHeld));
        }
        chargingStamina = staminaHeld;
        if (chargeSenChakra.func_151470_d()) {
            PacketDispatcher.sendToServer(new SyncSenChakraRegenMessage());
        }
        if (chargeByakugou.func_151470_d()) {
            PacketDispatcher.sendToServer(new IncreaseByakugouChargeMessage());
        }

        // Holding block guards with the sword in hand, otherwise takes the empty-handed combat
        // stance; the release stops whichever was started.
        boolean blockHeld = block.func_151470_d();
        if (blockHeld != blocking) {
            if (blockHeld) {
                swordBlocking = KenjutsuCombatManager.isValidSword(player.func_70694_bm());
            }
            IMessage message = swordBlocking ? new SwordBlockActionMessage(blockHeld) : new TaijutsuBlockActionMessage(blockHeld);
            PacketDispatcher.sendToServer(message);
            blocking = blockHeld;
        }
    }

    /**
     * Sneak and right-click with a jutsu item asks the server to cycle its summon; the items' own
     * right-click leaves sneaking players to this. Sneak and middle-click with the Flying Thunder
     * jutsu opens the screen that renames its points.
     */
    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (!event.buttonstate) return;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || !player.func_70093_af()) return;
        ItemStack held = player.func_70694_bm();
        if (event.button == 2 && held != null && held.func_77973_b() instanceof FlyingThunderJutsu) {
            Minecraft.func_71410_x().func_147108_a(new FlyingThunderRenameGui(held));
        }
        if (event.button == 1 && held != null && held.func_77973_b() instanceof JutsuItem) {
            PacketDispatcher.sendToServer(new SummonCycleMessage());
        }
    }

    private static void updateMovementInversion(Minecraft mc) {
        boolean invert = inversionTicks > 0 && mc.field_71439_g != null;
        if (inversionTicks > 0) inversionTicks--;
        if (invert != inverted) {
            GameSettings settings = mc.field_71474_y;
            swapKeys(settings.field_74351_w, settings.field_74368_y);
            swapKeys(settings.field_74370_x, settings.field_74366_z);
            KeyBinding.func_74508_b();
            inverted = invert;
        }
    }

    private static void swapKeys(KeyBinding first, KeyBinding second) {
        int code = first.func_151463_i();
        first.func_151462_b(second.func_151463_i());
        second.func_151462_b(code);
    }
}
