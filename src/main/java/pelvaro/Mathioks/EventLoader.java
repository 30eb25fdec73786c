/*
 * Connects the mod's event handlers to the Forge and FML event buses. registerEvents puts the
 * gameplay handlers on the Forge bus and the two scroll handlers on the FML bus. It also binds the
 * GUI handler to PelvaRo.modInstance. registerInitEvents puts tick handlers on the FML bus, and
 * adds a second ChakraTick and NinjaJumpEvent on the Forge bus. Each call creates fresh instances,
 * so calling either method twice registers duplicate handlers.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.ExtraFunctions.EdoTenseiEventHandler;
import pelvaro.Mathioks.ExtraFunctions.FlyingThunderEventHandler;
import pelvaro.Mathioks.ExtraFunctions.GuiHandler;
import pelvaro.Mathioks.ExtraFunctions.JutsuTick;
import pelvaro.Mathioks.ExtraFunctions.PuppetEventHandler;
import pelvaro.Mathioks.ExtraFunctions.ReachBoostHandler;
import pelvaro.Mathioks.ExtraFunctions.SummonKillTracker;
import pelvaro.Mathioks.Gui.DeferredTaskExecutor;
import pelvaro.Mathioks.Puppet.PuppetDismissHandler;
import pelvaro.Mathioks.Summon.SummonItemEventHandler;
import pelvaro.Mathioks.Summon.SummonMassSpawnEventHandler;
import pelvaro.Mathioks.TransformationsRealPackage.ByakuganTick;
import pelvaro.Mathioks.TransformationsRealPackage.ChakraTick;
import pelvaro.Mathioks.TransformationsRealPackage.ChakraTransformServerEventHandler;
import pelvaro.Mathioks.TransformationsRealPackage.EightGatesAuraTick;
import pelvaro.Mathioks.item.projectile.NinjaIFrameHandler;
import pelvaro.Mathioks.item.tool.NinjaToolMeleeHandler;
import pelvaro.Mathioks.item.tool.scroll.ScrollContainerHandler;
import pelvaro.Mathioks.item.tool.scroll.ScrollCraftHandler;

import net.minecraftforge.common.MinecraftForge;

public class EventLoader {

	public static void registerEvents() 
	{
		
		// Event Handler
		MinecraftForge.EVENT_BUS.register(new ChakraTransformServerEventHandler());
		
		MinecraftForge.EVENT_BUS.register(new Events());
		MinecraftForge.EVENT_BUS.register(new TBVoicelines());
		MinecraftForge.EVENT_BUS.register(new KenjutsuScalingEventHandler());
		MinecraftForge.EVENT_BUS.register(new KenjutsuCombatEventHandler());
		MinecraftForge.EVENT_BUS.register(new TaijutsuScalingEventHandler());
		MinecraftForge.EVENT_BUS.register(new FlyingThunderEventHandler());
		MinecraftForge.EVENT_BUS.register(new EdoTenseiEventHandler());
		MinecraftForge.EVENT_BUS.register(new PuppetEventHandler());
		MinecraftForge.EVENT_BUS.register(new SummonKillTracker());
		MinecraftForge.EVENT_BUS.register(new PuppetDismissHandler());
		MinecraftForge.EVENT_BUS.register(new SummonItemEventHandler());
		MinecraftForge.EVENT_BUS.register(new SummonMassSpawnEventHandler());
        MinecraftForge.EVENT_BUS.register(new NinjaIFrameHandler());
        MinecraftForge.EVENT_BUS.register(new NinjaToolMeleeHandler());
        // These two scroll handlers go on the FML bus, unlike the handlers above.
        FMLCommonHandler.instance().bus().register(new ScrollContainerHandler());
        FMLCommonHandler.instance().bus().register(new ScrollCraftHandler());
        // Binds GuiHandler to the mod instance so this mod's GUI open requests are served by it.
        NetworkRegistry.INSTANCE.registerGuiHandler(PelvaRo.modInstance, new GuiHandler());

	}
	
	/**
	 * Tick handlers on the FML bus, where tick events are posted.
	 */
	public static void registerInitEvents()
	{
        FMLCommonHandler.instance().bus().register( new ByakuganTick());
        // EightGatesAuraTick is registered only on the client side, so a dedicated server never
        // creates it.
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            FMLCommonHandler.instance().bus().register( new EightGatesAuraTick());
        }
        FMLCommonHandler.instance().bus().register( new JutsuTick());
        FMLCommonHandler.instance().bus().register( new ChakraTick());
        // Its StartTracking handler listens for a Forge event, which is posted on the Forge bus.
        MinecraftForge.EVENT_BUS.register(new ChakraTick());
        FMLCommonHandler.instance().bus().register( new ReachBoostHandler());
        // Registers the shared instance rather than a new one, so work queued through getInstance
        // reaches the object that receives ticks.
        FMLCommonHandler.instance().bus().register( DeferredTaskExecutor.getInstance());

		// NinjaJumpEvent goes on the Forge bus, not the FML bus used by the tick handlers above.
		MinecraftForge.EVENT_BUS.register(new NinjaJumpEvent());
		
	}
	
}
