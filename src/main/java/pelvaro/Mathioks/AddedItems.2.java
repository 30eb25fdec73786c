package pelvaro.Mathioks;

import cpw.mods.fml.common.registry.GameRegistry;
import pelvaro.Mathioks.DNA.BoilDNA;
import pelvaro.Mathioks.DNA.ByakuganDNA;
import pelvaro.Mathioks.DNA.CrystalDNA;
import pelvaro.Mathioks.DNA.DustDNA;
import pelvaro.Mathioks.DNA.EarthDNA;
import pelvaro.Mathioks.DNA.ExplosionDNA;
import pelvaro.Mathioks.DNA.FireDNA;
import pelvaro.Mathioks.DNA.IburiDNA;
import pelvaro.Mathioks.DNA.IceDNA;
import pelvaro.Mathioks.DNA.KetsuryuganDNA;
import pelvaro.Mathioks.DNA.KuramaDNA;
import pelvaro.Mathioks.DNA.LavaDNA;
import pelvaro.Mathioks.DNA.LightningDNA;
import pelvaro.Mathioks.DNA.MagnetDNA;
import pelvaro.Mathioks.DNA.OtsutsukiDNA;
import pelvaro.Mathioks.DNA.ScorchDNA;
import pelvaro.Mathioks.DNA.SharinganDNA;
import pelvaro.Mathioks.DNA.ShikotsumyakuDNA;
import pelvaro.Mathioks.DNA.SteelDNA;
import pelvaro.Mathioks.DNA.StormDNA;
import pelvaro.Mathioks.DNA.UnidentifiedDNA;
import pelvaro.Mathioks.DNA.WaterDNA;
import pelvaro.Mathioks.DNA.WindDNA;
import pelvaro.Mathioks.DNA.WoodDNA;
import pelvaro.Mathioks.DNA.YangDNA;
import pelvaro.Mathioks.DNA.YinDNA;
import pelvaro.Mathioks.Final.UtilityItems.ConfigurableRandomJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.RareJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.RegularJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.UltimateJutsuItem;
import pelvaro.Mathioks.FinalUtilities.BeatZabuza;
import pelvaro.Mathioks.FinalUtilities.IchaIcha;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftBlue;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftGreen;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftOrange;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftPurple;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftRed;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftYellow;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasToken;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggBlue;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggGreen;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggOrange;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggPurple;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggRed;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterCrackedEasterEggYellow;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggBlue;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggGreen;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggOrange;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggPurple;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggRed;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggYellow;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterToken;
import pelvaro.Mathioks.NinjaItems.CompanionMedal;
import pelvaro.Mathioks.NinjaItems.RyoBronze;
import pelvaro.Mathioks.NinjaItems.RyoDiamond;
import pelvaro.Mathioks.NinjaItems.RyoEmerald;
import pelvaro.Mathioks.NinjaItems.RyoGold;
import pelvaro.Mathioks.NinjaItems.RyoSilver;
import pelvaro.Mathioks.NinjaItems.WorldMystery;
import pelvaro.Mathioks.Quests.AQuestAssassination;
import pelvaro.Mathioks.Quests.AQuestEscort;
import pelvaro.Mathioks.Quests.AQuestStealDocuments;
import pelvaro.Mathioks.Quests.AQuestTransferDocuments;
import pelvaro.Mathioks.Quests.BQuestEscort;
import pelvaro.Mathioks.Quests.BQuestStealDocuments;
import pelvaro.Mathioks.Quests.BQuestTransferDocuments;
import pelvaro.Mathioks.Quests.CQuest;
import pelvaro.Mathioks.Quests.DQuest;
import pelvaro.Mathioks.Quests.DQuestBabysitting;
import pelvaro.Mathioks.Quests.SQuestEscort;
import pelvaro.Mathioks.Quests.SQuestStealDocuments;
import pelvaro.Mathioks.SageMode.DefeatGamakichi;
import pelvaro.Mathioks.SageMode.DefeatKatsuyu;
import pelvaro.Mathioks.SageMode.DefeatManda;
import pelvaro.Mathioks.SkillLearners.SkillLearnerLee;
import pelvaro.Mathioks.SpawnEggs.SpawnGenin;
import pelvaro.Mathioks.SpawnEggs.SpawnGeninBoss;
import pelvaro.Mathioks.SpawnEggs.SpawnMizukage;
import pelvaro.Mathioks.SpawnEggs.SpawnPain;
import pelvaro.Mathioks.SpawnEggs.SpawnQuestGiver;
import pelvaro.Mathioks.SpawnEggs.SpawnShopKeeper;
import pelvaro.Mathioks.item.EarthScroll;
import pelvaro.Mathioks.item.HeavenScroll;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.potion.Potion;

/**
 * Static item fields of the mod; registerMiscellaneousItems creates, names,
 * texture-maps and registers the miscellaneous items.
 */
public class AddedItems
{

	/**
	 * Each field holds the single instance of its item once registration has run. Code that
	 * compares a stack's item against one of these fields only matches after
	 * registerMiscellaneousItems, because before then the field is null.
	 */
	public static Item RegularJutsuItem, ConfigurableRandomJutsuItem, RareJutsuItem, UltimateJutsuItem, RyoBronze, RyoSilver, RyoGold,
			RyoDiamond, RyoEmerald, UnidentifiedDNA, WindDNA, FireDNA, WaterDNA, EarthDNA, LightningDNA, BoilDNA, ByakuganDNA,
			KetsuryuganDNA, CrystalDNA, DustDNA, ExplosionDNA, IburiDNA, IceDNA, KuramaDNA, LavaDNA, MagnetDNA, ScorchDNA, SharinganDNA,
			ShikotsumyakuDNA, SteelDNA, StormDNA, WoodDNA, YinDNA, YangDNA, OtsutsukiDNA, WorldMystery, DQuest, CQuest, HeavenScroll,
			EarthScroll, CropEyeMedicinePlant, CompanionMedal, AQuestTransferDocuments, CQuestEscort, BQuestTransferDocuments,
			DQuestBabysitting, AQuestAssassination, BQuestStealDocuments, AQuestEscort, SQuestEscort, BeatZabuza, AQuestStealDocuments,
			SQuestStealDocuments, IchaIcha, SpawnQuestGiver, SpawnShopKeeper, SpawnGenin, SkillLearnerLee, SpawnMizukage, SpawnGeninBoss,
			SpawnPain, DefeatManda, DefeatGamakichi, DefeatKatsuyu, EasterCrackedEasterEggRed, EasterEggRed,
			EasterCrackedEasterEggYellow, EasterEggYellow, EasterCrackedEasterEggOrange, EasterEggOrange,
			EasterCrackedEasterEggBlue, EasterEggBlue, EasterCrackedEasterEggPurple, EasterEggPurple, EasterCrackedEasterEggGreen,
			EasterEggGreen, EasterToken, ChristmasGiftBlue, ChristmasGiftGreen, ChristmasGiftOrange, ChristmasGiftPurple,
			ChristmasGiftRed, ChristmasGiftYellow, ChristmasToken, yeast, unfermented_brew;
	

	/**
	 * Call this once, before anything reads the fields above. Until it runs every field is null. A
	 * second call would register every name again, and the registry rejects duplicate names. The
	 * string given to registerItem is the id that world saves store, so renaming one orphans that
	 * item in existing worlds, and each id must stay unique within the mod. Existing worlds look
	 * items up by that id, so moving lines only changes which numeric ids a new world hands out.
	 */
	public static void registerMiscellaneousItems()
    {
    	// Every item below follows this pattern. The first chained call sets the unlocalized name,
    	// which gives the lang key "item.RegularJutsuItem.name". The second sets the texture:
    	// "tm:BoughtJutsu" loads assets/tm/textures/items/BoughtJutsu.png. Both are separate from
    	// the registry id on the next line.
    	RegularJutsuItem = new RegularJutsuItem().func_77655_b("RegularJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(RegularJutsuItem, "regularjutsuitem");
    	
    	// The four jutsu items share the BoughtJutsu texture, so editing that one image changes
    	// all of them.
    	ConfigurableRandomJutsuItem = new ConfigurableRandomJutsuItem().func_77655_b("ConfigurableRandomJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(ConfigurableRandomJutsuItem, "configurablerandomjutsuitem");
    	
		RareJutsuItem = new RareJutsuItem().func_77655_b("RareJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(RareJutsuItem, "rarejutsuitem");
    	
    	UltimateJutsuItem = new UltimateJutsuItem().func_77655_b("UltimateJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(UltimateJutsuItem, "ultimatejutsuitem");
    	
    	RyoBronze = new RyoBronze().func_77655_b("RyoBronze").func_111206_d("tm:ryoBronze");
    	GameRegistry.registerItem(RyoBronze, "ryobronze");
    	
    	RyoSilver = new RyoSilver().func_77655_b("RyoSilver").func_111206_d("tm:ryoSilver");
    	GameRegistry.registerItem(RyoSilver, "ryosilver");
    	
    	RyoGold = new RyoGold().func_77655_b("RyoGold").func_111206_d("tm:ryoGold");
    	GameRegistry.registerItem(RyoGold, "ryogold");
    	
    	RyoDiamond = new RyoDiamond().func_77655_b("RyoDiamond").func_111206_d("tm:ryoDiamond");
    	GameRegistry.registerItem(RyoDiamond, "ryodiamond");
    	
    	RyoEmerald = new RyoEmerald().func_77655_b("RyoEmerald").func_111206_d("tm:ryoEmerald");
    	GameRegistry.registerItem(RyoEmerald, "ryoemerald");
//DNA--------------------------------
    	
    	//BEGIN DNA
    	
        UnidentifiedDNA = new UnidentifiedDNA().func_77655_b("UnidentifiedDNA").func_111206_d("tm:DNA/unidentifiedDNA");
        // DNA textures live in a DNA/ subfolder, so "tm:DNA/windDNA" loads
        // assets/tm/textures/items/DNA/windDNA.png. Resource paths inside a jar are
        // case-sensitive, so each camel-case name here must match its file exactly.
        GameRegistry.registerItem(UnidentifiedDNA, "unidentifieddna");
        
        WindDNA = new WindDNA().func_77655_b("WindDNA").func_111206_d("tm:DNA/windDNA");
        GameRegistry.registerItem(WindDNA, "winddna");
        
        FireDNA = new FireDNA().func_77655_b("FireDNA").func_111206_d("tm:DNA/fireDNA");
        GameRegistry.registerItem(FireDNA, "firedna");
        
        WaterDNA = new WaterDNA().func_77655_b("WaterDNA").func_111206_d("tm:DNA/waterDNA");
        GameRegistry.registerItem(WaterDNA, "waterdna");
      
        EarthDNA = new EarthDNA().func_77655_b("EarthDNA").func_111206_d("tm:DNA/earthDNA");
        GameRegistry.registerItem(EarthDNA, "earthdna");
        
        LightningDNA = new LightningDNA().func_77655_b("LightningDNA").func_111206_d("tm:DNA/lightningDNA");
        GameRegistry.registerItem(LightningDNA, "lightningdna");

        BoilDNA = new BoilDNA().func_77655_b("BoilDNA").func_111206_d("tm:DNA/boilDNA");
        GameRegistry.registerItem(BoilDNA, "boildna");
        
        ByakuganDNA = new ByakuganDNA().func_77655_b("ByakuganDNA").func_111206_d("tm:DNA/byakuganDNA");
        GameRegistry.registerItem(ByakuganDNA, "byakugandna");
        
        KetsuryuganDNA = new KetsuryuganDNA().func_77655_b("KetsuryuganDNA").func_111206_d("tm:DNA/ketsuryuganDNA");
        GameRegistry.registerItem(KetsuryuganDNA, "ketsuryugandna");
      
        CrystalDNA = new CrystalDNA().func_77655_b("CrystalDNA").func_111206_d("tm:DNA/crystalDNA");
        GameRegistry.registerItem(CrystalDNA, "crystaldna");
        
        DustDNA = new DustDNA().func_77655_b("DustDNA").func_111206_d("tm:DNA/dustDNA");
        GameRegistry.registerItem(DustDNA, "dustdna");
        
        ExplosionDNA = new ExplosionDNA().func_77655_b("ExplosionDNA").func_111206_d("tm:DNA/explosionDNA");
        GameRegistry.registerItem(ExplosionDNA, "explosiondna");

        IburiDNA = new IburiDNA().func_77655_b("IburiDNA").func_111206_d("tm:DNA/iburiDNA");
        GameRegistry.registerItem(IburiDNA, "iburidna");
        
        IceDNA = new IceDNA().func_77655_b("IceDNA").func_111206_d("tm:DNA/iceDNA");
        GameRegistry.registerItem(IceDNA, "icedna");
        
        KuramaDNA = new KuramaDNA().func_77655_b("KuramaDNA").func_111206_d("tm:DNA/kuramaDNA");
        GameRegistry.registerItem(KuramaDNA, "kuramadna");
        
        LavaDNA = new LavaDNA().func_77655_b("LavaDNA").func_111206_d("tm:DNA/lavaDNA");
        GameRegistry.registerItem(LavaDNA, "lavadna");
      
        MagnetDNA = new MagnetDNA().func_77655_b("MagnetDNA").func_111206_d("tm:DNA/magnetDNA");
        GameRegistry.registerItem(MagnetDNA, "magnetdna");
        
        ScorchDNA = new ScorchDNA().func_77655_b("ScorchDNA").func_111206_d("tm:DNA/scorchDNA");
        GameRegistry.registerItem(ScorchDNA, "scorchdna");
        
        SharinganDNA = new SharinganDNA().func_77655_b("SharinganDNA").func_111206_d("tm:DNA/sharinganDNA");
        GameRegistry.registerItem(SharinganDNA, "sharingandna");
        
        ShikotsumyakuDNA = new ShikotsumyakuDNA().func_77655_b("ShikotsumyakuDNA").func_111206_d("tm:DNA/shikotsumyakuDNA");
        GameRegistry.registerItem(ShikotsumyakuDNA, "shikotsumyakudna");
        
        SteelDNA = new SteelDNA().func_77655_b("SteelDNA").func_111206_d("tm:DNA/steelDNA");
        GameRegistry.registerItem(SteelDNA, "steeldna");
        
        StormDNA = new StormDNA().func_77655_b("StormDNA").func_111206_d("tm:DNA/stormDNA");
        GameRegistry.registerItem(StormDNA, "stormdna");
        
        WoodDNA = new WoodDNA().func_77655_b("WoodDNA").func_111206_d("tm:DNA/woodDNA");
        GameRegistry.registerItem(WoodDNA, "wooddna");
       
        YinDNA = new YinDNA().func_77655_b("YinDNA").func_111206_d("tm:DNA/yinDNA");
        GameRegistry.registerItem(YinDNA, "yindna");

        YangDNA = new YangDNA().func_77655_b("YangDNA").func_111206_d("tm:DNA/yangDNA");
        GameRegistry.registerItem(YangDNA, "yangdna");
        
        OtsutsukiDNA = new OtsutsukiDNA().func_77655_b("OtsutsukiDNA").func_111206_d("tm:DNA/otsutsukiDNA");
        GameRegistry.registerItem(OtsutsukiDNA, "otsutsukidna");
        
    	//END DNA	   	
    	
    	WorldMystery = new WorldMystery().func_77655_b("WorldMystery").func_111206_d("tm:WorldMystery1");
    	// The texture name carries a trailing 1 that the item name does not, and the file must
    	// carry it as well.
    	GameRegistry.registerItem(WorldMystery, "worldmystery");

    	DQuest = new DQuest().func_77655_b("DQuest").func_111206_d("tm:DQuest");
        // From here on the registry ids keep mixed case, such as "DQuest". The id is stored
        // exactly as given, so lowercasing one later would count as a rename for existing worlds.
        GameRegistry.registerItem(DQuest, "DQuest");
        
    	CQuest = new CQuest().func_77655_b("CQuest").func_111206_d("tm:CQuest");
        GameRegistry.registerItem(CQuest, "CQuest");
        
        HeavenScroll = new HeavenScroll().func_77655_b("HeavenScroll").func_111206_d("tm:HeavenScroll");
        GameRegistry.registerItem(HeavenScroll, "HeavenScroll");
        
        EarthScroll = new EarthScroll().func_77655_b("EarthScroll").func_111206_d("tm:EarthScroll");
        GameRegistry.registerItem(EarthScroll, "EarthScroll");
        
        // A plain vanilla food item with no class of its own. It restores 2 hunger points (one
        // drumstick), and a saturation modifier of 0.3 gives 2 * 0.3 * 2 = 1.2 saturation. The
        // false means wolves will not eat it. The potion call takes its duration in seconds, so 40
        // becomes 800 ticks when the item is eaten. Amplifier 2 is effect level III, and 0.1 gives
        // a 10% chance per item eaten. Only the id of the vanilla potion field is passed on.
        CropEyeMedicinePlant = new ItemFood(2, 0.3F, false).func_77844_a(Potion.field_76431_k.field_76415_H, 40, 2, 0.1F).func_77655_b("EyeMedicine").func_111206_d("tm:EyePlant");
        GameRegistry.registerItem(CropEyeMedicinePlant, "CropEyeMedicinePlant");
        
        // This reuses the ryoGold texture, so changing that image changes both this medal and
        // RyoGold.
        CompanionMedal = new CompanionMedal().func_77655_b("CompanionMedal").func_111206_d("tm:ryoGold");
        GameRegistry.registerItem(CompanionMedal, "CompanionMedal");
         
        // Quest textures are shared by rank letter. The A quests all draw tm:AQuest, the B quests
        // tm:BQuest, and the S quests together with BeatZabuza tm:SQuest.
        AQuestTransferDocuments = new AQuestTransferDocuments().func_77655_b("AQuestTransferDocuments").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestTransferDocuments, "AQuestTransferDocuments");
        
        CQuestEscort = new BQuestEscort().func_77655_b("CQuestEscort").func_111206_d("tm:BQuest");
        GameRegistry.registerItem(CQuestEscort, "CQuestEscort");
        
        BQuestTransferDocuments = new BQuestTransferDocuments().func_77655_b("BQuestTransferDocuments").func_111206_d("tm:BQuest");
        GameRegistry.registerItem(BQuestTransferDocuments, "BQuestTransferDocuments");
        
        DQuestBabysitting = new DQuestBabysitting().func_77655_b("DQuestBabysitting").func_111206_d("tm:DQuest");
        GameRegistry.registerItem(DQuestBabysitting, "DQuestBabysitting");
        
        AQuestAssassination = new AQuestAssassination().func_77655_b("AQuestAssassination").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestAssassination, "AQuestAssassination");
        
        BQuestStealDocuments = new BQuestStealDocuments().func_77655_b("BQuestStealDocuments").func_111206_d("tm:BQuest");
        GameRegistry.registerItem(BQuestStealDocuments, "BQuestStealDocuments");
        
        AQuestEscort = new AQuestEscort().func_77655_b("AQuestEscort").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestEscort, "AQuestEscort");
        
        SQuestEscort = new SQuestEscort().func_77655_b("SQuestEscort").func_111206_d("tm:SQuest");
        GameRegistry.registerItem(SQuestEscort, "SQuestEscort");
        
        BeatZabuza = new BeatZabuza().func_77655_b("BeatZabuza").func_111206_d("tm:SQuest");
        GameRegistry.registerItem(BeatZabuza, "BeatZabuza");
        
        AQuestStealDocuments = new AQuestStealDocuments().func_77655_b("AQuestStealDocuments").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestStealDocuments, "AQuestStealDocuments");
        
        SQuestStealDocuments = new SQuestStealDocuments().func_77655_b("SQuestStealDocuments").func_111206_d("tm:SQuest");
        GameRegistry.registerItem(SQuestStealDocuments, "SQuestStealDocuments");
        
        IchaIcha = new IchaIcha().func_77655_b("IchaIcha").func_111206_d("tm:IchaIcha");
        GameRegistry.registerItem(IchaIcha, "IchaIcha");
        
        // The six spawn items and the three Defeat items all point at the same tm:spawnEgg
        // texture.
        SpawnQuestGiver = new SpawnQuestGiver().func_77655_b("SpawnQuestGiver").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnQuestGiver, "SpawnQuestGiver");
        
        SpawnShopKeeper = new SpawnShopKeeper().func_77655_b("SpawnShopKeeper").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnShopKeeper, "SpawnShopKeeper");
      
        SpawnGenin = new SpawnGenin().func_77655_b("SpawnGenin").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnGenin, "SpawnGenin");
        
        SpawnMizukage = new SpawnMizukage().func_77655_b("SpawnMizukage").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnMizukage, "SpawnMizukage");
        
        SpawnGeninBoss = new SpawnGeninBoss().func_77655_b("SpawnGeninBoss").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnGeninBoss, "SpawnGeninBoss");
        
        SpawnPain = new SpawnPain().func_77655_b("SpawnPain").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(SpawnPain, "SpawnPain");
        
        DefeatManda = new DefeatManda().func_77655_b("DefeatManda").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatManda, "DefeatManda");
        
        DefeatGamakichi = new DefeatGamakichi().func_77655_b("DefeatGamakichi").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatGamakichi, "DefeatGamakichi");
        
        DefeatKatsuyu = new DefeatKatsuyu().func_77655_b("DefeatKatsuyu").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatKatsuyu, "DefeatKatsuyu");
     
//EASTER EVENT---------------------------------------------------------------------------------------------------------------------------------------------         
        EasterCrackedEasterEggRed = new EasterCrackedEasterEggRed().func_77655_b("EasterCrackedEasterEggRed").func_111206_d("tm:CrackedEasterEggRed");
        // Texture names in this block do not follow one pattern. The red cracked egg uses
        // "CrackedEasterEggRed", while the other cracked eggs put "Cracked" last. Each string must
        // match its own file name.
        GameRegistry.registerItem(EasterCrackedEasterEggRed, "eastercrackedeastereggred");
        
        EasterEggRed = new EasterEggRed().func_77655_b("EasterEggRed").func_111206_d("tm:EasterEggRed");
        GameRegistry.registerItem(EasterEggRed, "eastereggred");
        
        EasterCrackedEasterEggYellow = new EasterCrackedEasterEggYellow().func_77655_b("EasterCrackedEasterEggYellow").func_111206_d("tm:EasterEggYellowCracked");
        GameRegistry.registerItem(EasterCrackedEasterEggYellow, "eastercrackedeastereggyellow");
        
        EasterEggYellow = new EasterEggYellow().func_77655_b("EasterEggYellow").func_111206_d("tm:EasterEggYellow");
        GameRegistry.registerItem(EasterEggYellow, "eastereggyellow");
        
        EasterCrackedEasterEggOrange = new EasterCrackedEasterEggOrange().func_77655_b("EasterCrackedEasterEggOrange").func_111206_d("tm:EasterEggOrangeCracked");
        GameRegistry.registerItem(EasterCrackedEasterEggOrange, "eastercrackedeastereggorange");
        
        EasterEggOrange = new EasterEggOrange().func_77655_b("EasterEggOrange").func_111206_d("tm:EasterEggOrange");
        GameRegistry.registerItem(EasterEggOrange, "eastereggorange");
        
        EasterCrackedEasterEggBlue = new EasterCrackedEasterEggBlue().func_77655_b("EasterCrackedEasterEggBlue").func_111206_d("tm:EasterEggBlueCracked");
        GameRegistry.registerItem(EasterCrackedEasterEggBlue, "eastercrackedeastereggblue");
        
        EasterEggBlue = new EasterEggBlue().func_77655_b("EasterEggBlue").func_111206_d("tm:EasterEggBlue");
        GameRegistry.registerItem(EasterEggBlue, "eastereggblue");
        
        EasterCrackedEasterEggPurple = new EasterCrackedEasterEggPurple().func_77655_b("EasterCrackedEasterEggPurple").func_111206_d("tm:EasterEggPurpleCracked");
        GameRegistry.registerItem(EasterCrackedEasterEggPurple, "eastercrackedeastereggpurple");
        
        EasterEggPurple = new EasterEggPurple().func_77655_b("EasterEggPurple").func_111206_d("tm:EasterEggPurple");
        GameRegistry.registerItem(EasterEggPurple, "eastereggpurple");
        
        EasterCrackedEasterEggGreen = new EasterCrackedEasterEggGreen().func_77655_b("EasterCrackedEasterEggGreen").func_111206_d("tm:EasterEggGreenCracked");
        GameRegistry.registerItem(EasterCrackedEasterEggGreen, "eastercrackedeasteregggreen");
        
        EasterEggGreen = new EasterEggGreen().func_77655_b("EasterEggGreen").func_111206_d("tm:EasterEggGreen");
        GameRegistry.registerItem(EasterEggGreen, "easteregggreen");
        
        EasterToken = new EasterToken().func_77655_b("EasterToken").func_111206_d("tm:EasterToken");
        GameRegistry.registerItem(EasterToken, "eastertoken");
//CHRISTMAS PRESENTS---------------------------------------------------------------------------------------------------------------------------------------------        
        ChristmasGiftBlue = new ChristmasGiftBlue().func_77655_b("ChristmasGiftBlue").func_111206_d("tm:holidays/GiftBlue");
        // Holiday textures sit under holidays/. The token's file is named in lower case with
        // underscores, unlike the gift files.
        GameRegistry.registerItem(ChristmasGiftBlue, "christmasgiftblue");
        
        ChristmasGiftGreen = new ChristmasGiftGreen().func_77655_b("ChristmasGiftGreen").func_111206_d("tm:holidays/GiftGreen");
        GameRegistry.registerItem(ChristmasGiftGreen, "christmasgiftgreen");
        
        ChristmasGiftOrange = new ChristmasGiftOrange().func_77655_b("ChristmasGiftOrange").func_111206_d("tm:holidays/GiftOrange");
        GameRegistry.registerItem(ChristmasGiftOrange, "christmasgiftorange");
        
        ChristmasGiftPurple = new ChristmasGiftPurple().func_77655_b("ChristmasGiftPurple").func_111206_d("tm:holidays/GiftPurple");
        GameRegistry.registerItem(ChristmasGiftPurple, "christmasgiftpurple");
        
        ChristmasGiftRed = new ChristmasGiftRed().func_77655_b("ChristmasGiftRed").func_111206_d("tm:holidays/GiftRed");
        GameRegistry.registerItem(ChristmasGiftRed, "christmasgiftred");
        
        ChristmasGiftYellow = new ChristmasGiftYellow().func_77655_b("ChristmasGiftYellow").func_111206_d("tm:holidays/GiftYellow");
        GameRegistry.registerItem(ChristmasGiftYellow, "christmasgiftyellow");
      
        ChristmasToken = new ChristmasToken().func_77655_b("ChristmasToken").func_111206_d("tm:holidays/christmas_token");
        GameRegistry.registerItem(ChristmasToken, "christmastoken");
//ALCHEMY---------------------------------------------------------------------------------------------------------------------------------------------       
        yeast = new Item().func_77655_b("yeast").func_77637_a(CreativeTabs.field_78038_k).func_111206_d("tm:brewing/Yeast");
        // The yeast item above and unfermented_brew below are plain Items with no class of their
        // own. They are the only items this method puts into a creative tab, and that tab is a
        // vanilla one. Their textures sit under brewing/.
        GameRegistry.registerItem(yeast, "yeast");
        
        unfermented_brew = new Item().func_77655_b("unfermented_brew").func_77637_a(CreativeTabs.field_78038_k).func_111206_d("tm:brewing/unfermented_brew");
        GameRegistry.registerItem(unfermented_brew, "unfermented_brew");
        
        // This is registered last, after the alchemy items. Its texture comes from the
        // RandomizerToken/ folder, in the file clan_19.
        SkillLearnerLee = new SkillLearnerLee().func_77655_b("SkillLearnerLee").func_111206_d("tm:RandomizerToken/clan_19");
        GameRegistry.registerItem(SkillLearnerLee, "skilllearnerlee");
    }
}
