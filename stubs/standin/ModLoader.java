// Stand-in for FML's mod loading: fills in a @Mod class's annotated fields and calls its lifecycle handlers.
package standin;

import com.google.gson.Gson;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ModLoader {
    private static final Map<String, ModLoader> loaded = new HashMap<String, ModLoader>();
    public final Object mod;
    public final String modId;
    public MinecraftServer server;

    private ModLoader(Object mod, String modId) {
        this.mod = mod;
        this.modId = modId;
    }

    /**
     * Creates the mod, fills in its @Mod.Instance, @Mod.Metadata and @SidedProxy fields, then runs preInit, init and postInit.
     * As under FML a mod loads once per JVM: a later call returns the same loader.
     */
    public static synchronized ModLoader load(String modClassName, Side side, File configDir) throws Exception {
        if (loaded.containsKey(modClassName)) return loaded.get(modClassName);
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).modid();
        FMLCommonHandler.instance().side = side;
        Loader.loadedModIds.add(modId);
        ModLoader loader = new ModLoader(modClass.getDeclaredConstructor().newInstance(), modId);
        ModMetadata meta = readMetadata(modClass, modId);
        for (Field f : modClass.getDeclaredFields()) {
            Object value;
            if (f.isAnnotationPresent(Mod.Instance.class)) {
                value = loader.mod;
            } else if (f.isAnnotationPresent(Mod.Metadata.class)) {
                value = meta;
            } else if (f.isAnnotationPresent(SidedProxy.class)) {
                SidedProxy p = f.getAnnotation(SidedProxy.class);
                value = Class.forName(side == Side.CLIENT ? p.clientSide() : p.serverSide()).getDeclaredConstructor().newInstance();
            } else {
                continue;
            }
            f.setAccessible(true);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : loader.mod, value);
        }
        configDir.mkdirs();
        // Only preInit, init and postInit are fired; FML also sends construction and load-complete
        // events.
        loader.fire(new FMLPreInitializationEvent(configDir, side));
        loader.fire(new FMLInitializationEvent());
        loader.fire(new FMLPostInitializationEvent());
        loaded.put(modClassName, loader);
        return loader;
    }

    /** The mod's entry of mcmod.info (a JSON array) on the classpath; without one, just its id. */
    private static ModMetadata readMetadata(Class<?> modClass, String modId) throws Exception {
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("mcmod.info")) {
            if (in != null) {
                for (ModMetadata m : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ModMetadata[].class)) {
                    if (modId.equals(m.modid)) return m;
                }
            }
        }
        ModMetadata m = new ModMetadata();
        m.modid = modId;
        return m;
    }

    /** Starts a server with one world and runs the mod's server-starting handlers. */
    public MinecraftServer startServer(boolean dedicated) throws Exception {
        server = new MinecraftServer(dedicated);
        // FML also fires about-to-start and started events; here only starting is fired.
        fire(new FMLServerStartingEvent(server));
        return server;
    }

    /** Logs every player out and runs the mod's server-stopping handlers. */
    public void stopServer() throws Exception {
        for (Object player : new ArrayList<Object>(server.func_71203_ab().field_72404_b)) {
            server.func_71203_ab().logout((EntityPlayerMP) player);
        }
        // Only stopping is fired; FML also sends a stopped event.
        fire(new FMLServerStoppingEvent());
    }

    /** Calls the mod's @Mod.EventHandler methods for this event's type, by method name when there are several. */
    private void fire(FMLEvent event) throws Exception {
        List<Method> handlers = new ArrayList<Method>();
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && Arrays.equals(m.getParameterTypes(), new Class<?>[] { event.getClass() })) {
                handlers.add(m);
            }
        }
        handlers.sort(Comparator.comparing(Method::getName));
        Loader.activeModId = modId;
        try {
            for (Method m : handlers) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw (Error) e.getCause();
        } finally {
            Loader.activeModId = null;
        }
    }
}
