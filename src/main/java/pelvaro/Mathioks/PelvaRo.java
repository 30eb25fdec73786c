/*
 * Entry class that FML drives through its lifecycle. preInit reads the version numbers, registers
 * items, events, packets and the network channel, and stores the config directory. init registers
 * blocks, renderers, the chunk callback, crafting and client configs, recipes, entities and the
 * tile entity. postInit adds client HUD overlays and checks items. Two server-start handlers load
 * the per-feature configs from the directory preInit saved, and register commands and wiki data.
 * The static version fields set in preInit are what checkVersion compares against the remote
 * side's version.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLMissingMappingsEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.NetworkCheckHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.ClientConfig;
import pelvaro.Mathioks.Config.ConfigurableRandomJutsuItemConfig;
import pelvaro.Mathioks.Config.ConsumablesConfig;
import pelvaro.Mathioks.Config.CraftingConfig;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.Config.FreebuildConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Config.LearnerConfig;
import pelvaro.Mathioks.Config.MedicalConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.RankConfig;
import pelvaro.Mathioks.Config.ResetConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.Config.TokenConfig;
import pelvaro.Mathioks.DimensionKamui.GameLogger;
import pelvaro.Mathioks.ExtraFunctions.DeathStateFixHandler;
import pelvaro.Mathioks.ExtraFunctions.GuiHandler;
import pelvaro.Mathioks.ExtraFunctions.ReserveHandPickupHandler;
import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiManager;
import pelvaro.Mathioks.GameMenu.CustomEscMenu;
import pelvaro.Mathioks.GameMenu.Wiki.WikiFileGenerator;
import pelvaro.Mathioks.Genjutsu.GenjutsuConfig;
import pelvaro.Mathioks.Genjutsu.GenjutsuEventHandler;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Gui.EightGatesAuraOverlay;
import pelvaro.Mathioks.Gui.JashinHUDOverlay;
import pelvaro.Mathioks.NPC.CustomIVillageTradeHandler;
import pelvaro.Mathioks.Render.TaijutsuBlockingRenderer;
import pelvaro.Mathioks.Weapons.OtherSwordsConfig;
import pelvaro.Mathioks.block.ModBlocks;
import pelvaro.Mathioks.packets.PacketHandler;
import pelvaro.Mathioks.proxys.ServerProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.Display;

@Mod(modid = "PelvaRo", name = "Naruto Destination Mod", acceptableRemoteVersions = "*")
public class PelvaRo {

   /**
    * Rejects a remote side that lacks this mod. Otherwise only the first two dot-separated numbers
    * must equal ours, so "1.4.9" matches a local 1.4, and a non-numeric part rejects the
    * connection.
    */
   @NetworkCheckHandler
   public boolean checkVersion(Map<String, String> modVersions, Side side) {
      String version = modVersions.get("PelvaRo");
      if (version == null) {
         return false;
      } else {
         // The dot is escaped because split takes a regex, and a bare "." would match every
         // character.
         String[] versionSplit = version.split("\\.");

         try {
            int major = Integer.parseInt(versionSplit[0]);
            int minor = Integer.parseInt(versionSplit[1]);
            return major == MAJOR_VERSION && minor == MINOR_VERSION;
         } catch (NumberFormatException e) {
            return false;
         }
      }
   }

   /**
    * Relies on configurationDir from preInit. Every config below lives in its PelvaRo subfolder,
    * and mkdirs creates that folder on first run and leaves an existing one alone. This handler
    * reruns each time a server starts, so the configs are reread and the handlers below are
    * registered again each time.
    */
   @Mod.EventHandler
   public void onServerStarting(FMLServerStartingEvent event) {
      logger.info("Loading configs");
      File narutoDestDir = new File(configurationDir, "PelvaRo");
      narutoDestDir.mkdirs();

      File generalConfigFile = new File(narutoDestDir, "GeneralConfig.cfg");
      GeneralConfig.init(generalConfigFile);

      File expConfigFile = new File(narutoDestDir, "NarutoEXPConfig.cfg");
      NarutoEXPConfig.loadConfiguration(expConfigFile);

      File modeConfigFile = new File(narutoDestDir, "ModeConfig.cfg");
      ModeConfigHandler.init(modeConfigFile);

      File taijutsuConfigFile = new File(narutoDestDir, "TaijutsuConfig.cfg");
      TaijutsuConfig.init(taijutsuConfigFile);

      File kenjutsuConfigFile = new File(narutoDestDir, "KenjutsuConfig.cfg");
      KenjutsuConfig.init(kenjutsuConfigFile);

      File otherSwordsConfigFile = new File(narutoDestDir, "OtherSwords.cfg");
      OtherSwordsConfig.init(otherSwordsConfigFile);

      File medicalConfigFile = new File(narutoDestDir, "MedicalConfig.cfg");
      MedicalConfig.init(medicalConfigFile);

      File consumablesConfigFile = new File(narutoDestDir, "ConsumablesConfig.cfg");
      ConsumablesConfig.init(consumablesConfigFile);

      File freebuildConfigFile = new File(narutoDestDir, "FreebuildConfig.cfg");
      FreebuildConfig.init(freebuildConfigFile);

      File enemyConfigFile = new File(narutoDestDir, "EnemyConfig.cfg");
      EnemyConfig.init(enemyConfigFile);

      File bijuuEnemyConfigFile = new File(narutoDestDir, "BijuuEnemyConfig.cfg");
      BijuuEnemyConfig.init(bijuuEnemyConfigFile);

      File dnaConfigFile = new File(narutoDestDir, "DNAConfig.cfg");
      DNAConfig.init(dnaConfigFile);

      File tokenConfigFile = new File(narutoDestDir, "TokenConfig.cfg");
      TokenConfig.init(tokenConfigFile);

      File statsConfigFile = new File(narutoDestDir, "StatsConfig.cfg");
      StatsConfig.init(statsConfigFile);

      File chakraConfigFile = new File(narutoDestDir, "ChakraConfig.cfg");
      ChakraConfig.init(chakraConfigFile);

      File learnerConfigFile = new File(narutoDestDir, "LearnerConfig.cfg");
      LearnerConfig.init(learnerConfigFile);

      File configurableRandomJutsuItemConfigFile = new File(narutoDestDir, "ConfigurableRandomJutsuItemConfig.cfg");
      ConfigurableRandomJutsuItemConfig.init(configurableRandomJutsuItemConfigFile);

      File resetConfigFile = new File(narutoDestDir, "ResetConfig.cfg");
      ResetConfig.loadConfiguration(resetConfigFile);

      File rankConfigFile = new File(narutoDestDir, "RankProgressionConfig.cfg");
      RankConfig.init(rankConfigFile);

      File genjutsuConfigFile = new File(narutoDestDir, "GenjutsuConfig.cfg");
      GenjutsuConfig.init(genjutsuConfigFile);

      GenjutsuEventHandler.register();

      InfiniteTsukuyomiManager.register();

      EffectResistanceTickHandler.register();

      MinecraftServer minecraftServer = FMLCommonHandler.instance().getMinecraftServerInstance();
      // Client.cfg is loaded here only when func_71262_S() is false; init also loads it on the
      // client.
      if (!minecraftServer.func_71262_S()) {
         File clientConfigFile = new File(narutoDestDir, "Client.cfg");
         ClientConfig.init(clientConfigFile);
      }
   }

   /**
    * Runs before init and postInit. Later stages depend on the version numbers, dispatcher and
    * configurationDir set here.
    */
   @Mod.EventHandler
   public void preInit(FMLPreInitializationEvent event) {
      if (event.getSide().isClient()) {
         Display.setTitle("Naruto Destination - a Veldrin Rework");
      }

      // A version of "2.7" yields MAJOR_VERSION 2 and MINOR_VERSION 7. A non-numeric part aborts
      // loading with a RuntimeException rather than leaving the fields at 0.
      String[] versionSplit = meta.version.split("\\.");

      try {
         MAJOR_VERSION = Integer.parseInt(versionSplit[0]);
         MINOR_VERSION = Integer.parseInt(versionSplit[1]);
      } catch (NumberFormatException e) {
         throw new RuntimeException("Could not read version", e);
      }

      EventLoader.registerEvents();

      proxy.preInit(event);

      AddedItems.registerWeapons();

      AddedArmors.registerArmor();

      AddedItems.registerJutsus();

      AddedItems.registerLearners();

      AddedItems.registerTokens();

      AddedItems.registerConsumables();

      AddedItems.registerMiscellaneousItems();

      // Renderers are registered after all item groups above.
      proxy.registerRenderThings();

      GameLogger.createFolders();

      // The channel is named after the mod id.
      dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel("PelvaRo");

      // Stored for init and the server-start handler, which both build their config paths from it.
      configurationDir = event.getModConfigurationDirectory();

      MinecraftForge.EVENT_BUS.register(new OnMobDrop());
      MinecraftForge.EVENT_BUS.register(new ReserveHandPickupHandler());
      MinecraftForge.EVENT_BUS.register(new DeathStateFixHandler());

      // Registers a separate CustomIVillageTradeHandler instance for each villager profession id
      // from 0 to 4.
      for(int i = 0; i < 5; ++i) {
         VillagerRegistry.instance().registerVillageTradeHandler(i, new CustomIVillageTradeHandler());
      }

      PacketDispatcher.registerPackets();
      logger.info("Pre-initialization completed");
   }

   @Mod.EventHandler
   public void postInit(FMLPostInitializationEvent event) {
      // The HUD overlays are only created and subscribed on the client side, since their
      // constructors take the Minecraft client instance.
      if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
         MinecraftForge.EVENT_BUS.register(new PlayerHUD(Minecraft.func_71410_x()));
         MinecraftForge.EVENT_BUS.register(new CooldownSlotOverlay(Minecraft.func_71410_x()));
         MinecraftForge.EVENT_BUS.register(new JashinHUDOverlay());
         MinecraftForge.EVENT_BUS.register(new TaijutsuBlockingRenderer());
         MinecraftForge.EVENT_BUS.register(new EightGatesAuraOverlay());
      }

      // Item checks run in postInit, after every item group was registered in preInit. An
      // IllegalAccessException is rethrown unchecked, which stops mod loading.
      try {
         AddedArmors.checkItems();
         AddedItems.checkItems();
         AddedItems.loadAllItemsFromConfig();
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      }
   }

   @Mod.EventHandler
   public void init(FMLInitializationEvent event) {
      ModBlocks.loadBlocks();

      proxy.registerRenderers();

      // Subscribes this instance, which is what lets openGui receive GuiOpenEvent.
      MinecraftForge.EVENT_BUS.register(this);
      // release every forced-chunk ticket left over from the previous session
      ForgeChunkManager.setForcedChunkLoadingCallback(modInstance, new ForgeChunkManager.LoadingCallback() {
         // Called with the tickets restored for a world. Releasing each one means no chunk stays
         // force-loaded by this mod from an earlier session.
         public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
            for (ForgeChunkManager.Ticket t : tickets) {
               ForgeChunkManager.releaseTicket(t);
            }

         }
      });

      try {
         // The checked IllegalAccessException is rethrown unchecked, which stops loading.
         proxy.registerArmorThings();
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      }

      proxy.init(event);
      PacketHandler.initPackets();
      NetworkRegistry.INSTANCE.registerGuiHandler(modInstance, new GuiHandler());

      // HealthHud needs the client instance, so it is only registered on the client side.
      if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
         Minecraft mc = FMLClientHandler.instance().getClient();
         MinecraftForge.EVENT_BUS.register(new HealthHud(mc));
      }

      ChestContentLoader.registerChestContents();
      // Uses the same PelvaRo folder as the server-start handler. CraftingConfig is loaded before
      // RecipeLoader.registerRecipes runs below.
      File craftingDir = new File(configurationDir, "PelvaRo");
      craftingDir.mkdirs();
      CraftingConfig.init(new File(craftingDir, "CraftingConfig.cfg"));
      // getSide is the physical side, so a client also loads Client.cfg when it hosts its own
      // world.
      if (FMLCommonHandler.instance().getSide().isClient()) {
         ClientConfig.init(new File(craftingDir, "Client.cfg"));
      }

      RecipeLoader.registerRecipes();

      EventLoader.registerInitEvents();

      // Entities are registered against the injected mod instance before spawn entries and bijuu
      // spawns are added.
      EntityLoader.registerEntities(modInstance);
      EntityLoader.registerSpawnEntities();
      EntityLoader.registerBijuuSpawns();
      proxy.registerRenders();
      // The string is the id under which this tile entity class is registered.
      GameRegistry.registerTileEntity(OilBlockTileEntity.class, "OilBlockTileEntity");

      try {
         // Catches Throwable, including errors such as a missing class, so a failed integration
         // only prints to stderr and loading continues.
         CustomNPCIntegration.init();
      } catch (Throwable t) {
         System.err.println("[Naruto Destination] Could not initialize CustomNPC+ integration: " + t.getMessage());
      }

   }

   @Mod.EventHandler
   public void onServerStart(FMLServerStartingEvent event) {
      CommandLoader.registerCommands();
      WikiFileGenerator.generateDefaultWikiFiles();
      WikiPageData.loadPagesFromConfigs();
   }

   @Mod.EventHandler
   public void onServerStopping(FMLServerStoppingEvent event) {
      // Player data is saved before the cache is cleared, so nothing pending is lost when the
      // server stops.
      ExtendedPlayer.saveAll();
      ExtendedPlayer.clearAll();
      GenjutsuManager.shutdown();
   }

   @Mod.EventHandler
   public void onMissingMappings(FMLMissingMappingsEvent event) {
      // Only item mappings whose names exactly match these five ids are ignored and logged. All
      // other missing mappings are left untouched for FML to handle.
      for (FMLMissingMappingsEvent.MissingMapping mapping : event.get()) {
         if (mapping.type == GameRegistry.Type.ITEM) {
            if (mapping.name.equals("PelvaRo:vanishingrasengan")) {
               mapping.ignore();
               logger.info("Removed deprecated item: VanishingRasengan");
            }

            if (mapping.name.equals("PelvaRo:DestillerieBlock")) {
               mapping.ignore();
               logger.info("Removed deprecated item: DestillerieBlock");
            }

            if (mapping.name.equals("PelvaRo:DestillerieSummonJutsu")) {
               mapping.ignore();
               logger.info("Removed deprecated item: DestillerieSummonJutsu");
            }

            if (mapping.name.equals("PelvaRo:waterreleasestormyblockage")) {
               mapping.ignore();
               logger.info("Removed deprecated item: waterreleasestormyblockage");
            }

            if (mapping.name.equals("PelvaRo:DeathPossession")) {
               mapping.ignore();
               logger.info("Removed deprecated item: DeathPossession");
            }
         }
      }

   }

   /**
    * Runs at the lowest priority, after other handlers. It swaps in CustomEscMenu only if the GUI
    * being opened is still a GuiIngameMenu at that point.
    */
   @SideOnly(Side.CLIENT)
   @SubscribeEvent(
      priority = EventPriority.LOWEST
   )
   public void openGui(GuiOpenEvent event) {
      if (event.gui instanceof GuiIngameMenu) {
         event.gui = new CustomEscMenu();
      }

   }

   /**
    * Created in preInit; null before that.
    */
   public static SimpleNetworkWrapper dispatcher;
   /**
    * Injected by FML. preInit parses its version string.
    */
   @Mod.Metadata
   public static ModMetadata meta;
   /**
    * Injected by FML. It is passed to the chunk callback, the GUI handler and entity registration.
    */
   @Mod.Instance("PelvaRo")
   public static Object modInstance;
   public static final Logger logger = LogManager.getLogger("PelvaRo");
   /**
    * Both version fields are set in preInit and compared in checkVersion.
    */
   public static int MAJOR_VERSION;
   public static int MINOR_VERSION;
   /**
    * FML fills this with the class named for the running side, so the client class has to be
    * assignable to ServerProxy.
    */
   @SidedProxy(
      clientSide = "pelvaro.Mathioks.proxys.ClientProxy",
      serverSide = "pelvaro.Mathioks.proxys.ServerProxy"
   )
   public static ServerProxy proxy;
   public static final int GUI_DESTILLERIE = 1;
   /**
    * Stays null until preInit sets it.
    */
   File configurationDir = null;
}
