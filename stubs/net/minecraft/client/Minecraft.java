// Stand-in for Minecraft's client object: one instance with the player, world, settings and renderers (null or plain on the console).
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.ClasspathResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft theMinecraft;

    public File field_71412_D = new File(".");
    public EntityClientPlayerMP field_71439_g;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public WorldClient field_71441_e;
    public EntityLivingBase field_71451_h;
    public GameSettings field_71474_y = new GameSettings();
    private final IResourceManager resourceManager = new ClasspathResourceManager();
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public EntityRenderer field_71460_t;
    public GuiIngame field_71456_v;
    private GuiScreen currentScreen;

    private Minecraft() {
        field_71460_t = new EntityRenderer(this, resourceManager);
        field_71456_v = new GuiIngame();
    }

    public static Minecraft func_71410_x() {
        if (theMinecraft == null) theMinecraft = new Minecraft();
        return theMinecraft;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    /** Opens a screen (null closes the current one); Forge's GuiOpenEvent may swap or cancel it. */
    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        // A null screen is passed on as it is, while Minecraft would put in the main menu when no
        // world is loaded, or the game-over screen when the player is dead.
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (currentScreen != null) currentScreen.func_146281_b();
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.field_146297_k = this;
            screen.field_146289_q = field_71466_p;
            screen.field_146294_l = res.func_78326_a();
            screen.field_146295_m = res.func_78328_b();
            screen.field_146292_n.clear();
            screen.func_73866_w_();
        }
    }

    /** The console runs no integrated server, so the game is never paused and never single-player. */
    public boolean func_147113_T() {
        return false;
    }

    public boolean func_71356_B() {
        return false;
    }

    /**
     * Does nothing here, while Minecraft grabs the mouse and gives the game focus.
     */
    public void func_71381_h() {}

    public void func_71403_a(WorldClient world) {
        field_71441_e = world;
        if (world == null) {
            field_71439_g = null;
            field_71451_h = null;
        }
    }
}
