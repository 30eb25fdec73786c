/*
 * Runs the client proxy's registration steps once per JVM, with FMLCommonHandler's side switched
 * to CLIENT. It then checks the renderer maps and armor models they fill by reading the
 * registries' private static fields. The key and mouse tests make Minecraft's client player a new
 * EntityClientPlayerMP built from the first server player's profile. They post client tick and
 * mouse events on the buses and check the server player's ExtendedPlayer, since client messages
 * are sent from that first player. Each test sets the client player back to null in a finally
 * block, and the rename test also closes the screen it opened.
 */
package pelvaro.Mathioks.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModTest;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.ExtraFunctions.RenameFlyingThunderPointMessage;
import pelvaro.Mathioks.Gui.FlyingThunderRenameGui;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolemEntity;
import pelvaro.Mathioks.Mob.EntityDarkWolfMob;
import pelvaro.Mathioks.Entity.EntityPoisonBomb;
import pelvaro.Mathioks.block.JutsuGodTreeTendril;
import pelvaro.Mathioks.proxys.ClientProxy;

/**
 * The client parts beside the dedicated server: ClientProxy's registrations, called in the order
 * PelvaRo calls them, and the keys KeyHandler sends to the server on a client tick.
 */
public class ClientTest extends ModTest {
    private static boolean registered;

    @BeforeClass
    public static void registerClient() throws Exception {
        if (registered) return;
        registered = true;
        // The previous side is saved and restored in finally, so the server-side tests that follow
        // keep their side even if a registration throws.
        Side side = FMLCommonHandler.instance().side;
        FMLCommonHandler.instance().side = Side.CLIENT;
        try {
            ClientProxy proxy = new ClientProxy();
            proxy.preInit(new FMLPreInitializationEvent(new File("config"), Side.CLIENT));
            proxy.registerRenderThings();
            proxy.registerRenderers();
            proxy.registerArmorThings();
            proxy.init(new FMLInitializationEvent());
            proxy.registerRenders();
        } finally {
            FMLCommonHandler.instance().side = side;
        }
    }

    @Test
    public void proxyRegistersRenderersAndArmorModels() throws Exception {
        // Entity renderers are looked up by entity class; one mob, one thrown entity and one jutsu
        // entity stand for the kinds registered.
        Map<?, ?> entities = held(RenderingRegistry.class, "entityRenderers");
        for (Class<?> c : new Class<?>[] {EntityDarkWolfMob.class, EntityPoisonBomb.class, WoodReleaseWoodGolemEntity.class}) {
            assertNotNull(c.getName(), entities.get(c));
        }
        Map<?, ?> items = held(MinecraftForgeClient.class, "customItemRenderers");
        assertFalse("an item renderer registered for an item not made yet", items.containsKey(null));
        assertNotNull(items.get(AddedItems.KubikiribochoItem));
        assertNotNull(items.get(AddedItems.ShurikenTransformationJutsu));

        Map<?, ?> blocks = held(RenderingRegistry.class, "blockRenderers");
        // A render id of at least 0 means the block's id was assigned, and the block renderer map
        // must hold a renderer under it.
        assertTrue(JutsuGodTreeTendril.renderId >= 0);
        assertNotNull(blocks.get(JutsuGodTreeTendril.renderId));

        // every armor piece gets a model, helmets the larger one
        int armors = 0;
        ItemArmor helmet = null, other = null;
        // f.get(null) reads static fields. Every ItemArmor found is counted, and armorType 0, the
        // head slot, sorts it as a helmet.
        for (Field f : AddedArmors.class.getDeclaredFields()) {
            Object v = f.get(null);
            if (!(v instanceof ItemArmor)) continue;
            armors++;
            if (((ItemArmor) v).field_77881_a == 0) helmet = (ItemArmor) v; else other = (ItemArmor) v;
        }
        // One model per armor piece: the model map must be exactly as large as the count of
        // ItemArmor fields.
        assertEquals(armors, ClientProxy.armorModels.size());
        assertNotNull(helmet);
        assertNotNull(other);
        assertTrue(ClientProxy.armorModels.get(helmet) != ClientProxy.armorModels.get(other));
    }

    @Test
    public void keysSendTheirMessagesToTheServer() {
        // the stand-in's network sends a client's messages from the first player on the server
        EntityPlayerMP sender = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
        ExtendedPlayer props = ExtendedPlayer.get(sender);
        Minecraft mc = Minecraft.func_71410_x();
        // The client player shares the sender's game profile but lives in its own new WorldClient.
        EntityClientPlayerMP client = new EntityClientPlayerMP(mc, new WorldClient(), sender.func_146103_bH(), null);
        mc.field_71439_g = client;
        // An empty hand is what the reserve-hand and block keys are tested with.
        sender.field_71071_by.func_70299_a(sender.field_71071_by.field_70461_c, null);
        try {
            boolean before = props.isReserveHand();
            int chat = sender.chatLines.size();
            // func_74507_a records one press of G, which the next tick turns into one message.
            KeyBinding.func_74507_a(Keyboard.KEY_G);
            clientTick();
            assertEquals(!before, props.isReserveHand());
            // A second tick with no new press must not toggle again.
            clientTick();
            assertEquals("one press, one toggle", !before, props.isReserveHand());
            KeyBinding.func_74507_a(Keyboard.KEY_G);
            clientTick();
            assertEquals(before, props.isReserveHand());
            // Two toggles give exactly two chat lines, one answer per toggle.
            assertEquals(2, chatSince(sender, chat).size());

            // charging lasts while the key is held; the charge reaches the client's copy
            int max = props.getMaxChakra(), current = props.getCurrentChakra();
            props.setMaxChakra(100);
            props.setCurrentChakra(0);
            // func_74510_a marks C as held down. Charging starts on the tick and stops on the
            // first tick after release.
            KeyBinding.func_74510_a(Keyboard.KEY_C, true);
            clientTick();
            assertTrue(props.isChargingChakra());
            assertTrue(props.getCurrentChakra() > 0);
            assertEquals(props.getCurrentChakra(), ExtendedPlayer.get(client).getCurrentChakra());
            KeyBinding.func_74510_a(Keyboard.KEY_C, false);
            clientTick();
            assertFalse(props.isChargingChakra());
            props.setMaxChakra(max);
            props.setCurrentChakra(current);

            // block with an empty hand takes the combat stance until the key is let go
            props.setCurrentStamina(Math.max(1, props.getCurrentStamina()));
            KeyBinding.func_74510_a(Keyboard.KEY_R, true);
            clientTick();
            assertTrue(props.inCombatStance());
            KeyBinding.func_74510_a(Keyboard.KEY_R, false);
            clientTick();
            assertFalse(props.inCombatStance());
        } finally {
            mc.field_71439_g = null;
        }
    }

    @Test
    public void sneakingMiddleClickOpensFlyingThunderRename() throws Exception {
        EntityPlayerMP sender = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
        ItemStack stack = new ItemStack(AddedItems.FlyingThunderJutsu);
        sender.field_71071_by.func_70299_a(sender.field_71071_by.field_70461_c, stack);
        // The left click with the item in hand must store a teleport point, because the rename
        // below edits entry 0 of TeleportLocations.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(sender, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK, 10, 64, 10, 1));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new EntityClientPlayerMP(mc, new WorldClient(), sender.func_146103_bH(), null) {
            @Override public boolean func_70093_af() { return true; } // the stand-in's players never sneak
        };
        // The client inventory gets a copy of the stack in slot 0, the default held slot, so the
        // mouse handler sees the same item.
        mc.field_71439_g.field_71071_by.func_70299_a(0, stack.func_77946_l());
        try {
            MouseEvent click = new MouseEvent();
            // Button 2 is the middle button; buttonstate true is its press.
            click.button = 2;
            click.buttonstate = true;
            MinecraftForge.EVENT_BUS.post(click);
            // currentScreen is read by reflection; it must hold the rename screen after the click.
            Field screen = Minecraft.class.getDeclaredField("currentScreen");
            screen.setAccessible(true);
            assertTrue(screen.get(mc) instanceof FlyingThunderRenameGui);
            // Save sends the selected point's index and the field's text
            PacketDispatcher.sendToServer(new RenameFlyingThunderPointMessage(0, "Home"));
            // The server edits the very stack placed in the sender's hand: entry 0 of the
            // TeleportLocations compound list (NBT type 10) now carries the name.
            assertEquals("Home", stack.field_77990_d.func_150295_c("TeleportLocations", 10).func_150305_b(0).func_74779_i("CustomName"));
        } finally {
            // func_147108_a(null) closes the screen, so later tests start with none open.
            mc.func_147108_a(null);
            mc.field_71439_g = null;
        }
    }

    private static void clientTick() {
        // START and then END are posted as one full client tick, because handlers may listen on
        // either phase.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** What a stand-in registry holds; the mod only registers, the client reads them when it draws. */
    @SuppressWarnings("unchecked")
    private static <T> T held(Class<?> registry, String field) throws Exception {
        // The registries keep these maps in private static fields, so each is opened with
        // setAccessible and read with a null instance.
        Field f = registry.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(null);
    }
}
