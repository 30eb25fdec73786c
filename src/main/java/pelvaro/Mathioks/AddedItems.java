package pelvaro.Mathioks;

import cpw.mods.fml.common.registry.GameRegistry;

import pelvaro.Mathioks.Brewing.BrewerySummonJutsu;
import pelvaro.Mathioks.DNA.FailedDNAJutsu;
import pelvaro.Mathioks.DimensionKamui.KamuiTeleportDimensions;
import pelvaro.Mathioks.Final.BindingSnakeGlare;
import pelvaro.Mathioks.Final.BoilReleaseFlowerRepentanceTechnique;
import pelvaro.Mathioks.Final.BoilReleaseMeltdown;
import pelvaro.Mathioks.Final.BoilReleasePropulsionFist;
import pelvaro.Mathioks.Final.BoilReleaseSkilledMistTechnique;
import pelvaro.Mathioks.Final.BoilReleaseUnrivalledStrength;
import pelvaro.Mathioks.Final.BringerOfDarknessTechnique;
import pelvaro.Mathioks.Final.Byakugan128Palms;
import pelvaro.Mathioks.Final.Byakugan64Palms;
import pelvaro.Mathioks.Final.ByakuganEightTrigramsVacuumPalm;
import pelvaro.Mathioks.Final.ByakuganGentleFist;
import pelvaro.Mathioks.Final.ByakuganPalmRotation;
import pelvaro.Mathioks.Final.ByakuganTwinLionFists;
import pelvaro.Mathioks.Final.CT.BubblesItem;
import pelvaro.Mathioks.Final.CT.CrystalDragonItem;
import pelvaro.Mathioks.Final.CT.ExplosionReleaseC2;
import pelvaro.Mathioks.Final.CT.FlameDragonItem;
import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;
import pelvaro.Mathioks.Final.CT.GreatFireBallItem;
import pelvaro.Mathioks.Final.CT.InfernoGreatFireItem;
import pelvaro.Mathioks.Final.CT.LightningBallItem;
import pelvaro.Mathioks.Final.CT.MatatabiFlameDragonItem;
import pelvaro.Mathioks.Final.CT.MatatabiGreatFireballFastItem;
import pelvaro.Mathioks.Final.CT.Menma.RasenShurikenItem;
import pelvaro.Mathioks.Final.CT.Menma.SpirallingRingItem;
import pelvaro.Mathioks.Final.CT.RashomonItem;
import pelvaro.Mathioks.Final.CT.RinneganChibakuTensei;
import pelvaro.Mathioks.Final.CT.RinneganShuraBlastItem;
import pelvaro.Mathioks.Final.CT.RinneganTengaiItem;
import pelvaro.Mathioks.Final.CT.RinneganUnivPullItem;
import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectile;
import pelvaro.Mathioks.Final.CT.ToadOilBullet;
import pelvaro.Mathioks.Final.CT.WaterBulletItem;
import pelvaro.Mathioks.Final.CT.WaterDragonItem;
import pelvaro.Mathioks.Final.CT.WaterGunshotItem;
import pelvaro.Mathioks.Final.CT.WoodDragonItem;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectBog;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectClone;
import pelvaro.Mathioks.Final.ClanJutsu.AburameKikaichuSummon;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaBeastHumanClone;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaPassingFangOverFang;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaSpawnAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.NaraClanBlackSpiderLily;
import pelvaro.Mathioks.Final.ClanJutsu.NaraClanShadowImitationTechnique;
import pelvaro.Mathioks.Final.ClanJutsu.NaraNeckBind;
import pelvaro.Mathioks.Final.ClanJutsu.SarutobiAsh;
import pelvaro.Mathioks.Final.ClanJutsu.TsuchigumoCharacterBind;
import pelvaro.Mathioks.Final.ClanJutsu.TsuchigumoForbiddenLife;
import pelvaro.Mathioks.Final.ClanJutsu.TsuchigumoFury;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiAdamantineChains;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiHealBite;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiReaperDeathSeal;
import pelvaro.Mathioks.Final.CrystalReleaseCrimsonFruit;
import pelvaro.Mathioks.Final.CrystalReleaseCrystalArmor;
import pelvaro.Mathioks.Final.CrystalReleaseCrystalNeedles;
import pelvaro.Mathioks.Final.DrowningWaterBlobTechnique;
import pelvaro.Mathioks.Final.DustAtomicDismantlingCube;
import pelvaro.Mathioks.Final.DustReleaseLightWeightRockTechnique;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemItem;
import pelvaro.Mathioks.Final.EarthReleaseEarthSpear;
import pelvaro.Mathioks.Final.EarthReleaseEarthWall;
import pelvaro.Mathioks.Final.EarthReleaseRockThrow;
import pelvaro.Mathioks.Final.EarthReleaseSandBurial;
import pelvaro.Mathioks.Final.EarthReleaseSandTsunami;
import pelvaro.Mathioks.Final.EarthReleaseShieldOfSand;
import pelvaro.Mathioks.Final.ExplosionReleaseC3;
import pelvaro.Mathioks.Final.ExplosionReleaseExplodingPalm;
import pelvaro.Mathioks.Final.ExplosionReleaseLandmineFist;
import pelvaro.Mathioks.Final.ExplosiveClayBirds;
import pelvaro.Mathioks.Final.ExplosiveClaySpiders;
import pelvaro.Mathioks.Final.FireReleaseFireBallJutsu;
import pelvaro.Mathioks.Final.FireReleaseFireBulletJutsu;
import pelvaro.Mathioks.Final.FireReleaseFireWall;
import pelvaro.Mathioks.Final.FireReleaseGreatFireAnnihilation;
import pelvaro.Mathioks.Final.FireReleasePhoenixFlowerJutsu;
import pelvaro.Mathioks.Final.FireReleaseRunningFireJutsu;
import pelvaro.Mathioks.Final.GenjutsuDiffusionKai;
import pelvaro.Mathioks.Final.HiddenShadowSnakeHands;
import pelvaro.Mathioks.Final.HydrificationTechnique;
import pelvaro.Mathioks.Final.IburiClanSmokeForm;
import pelvaro.Mathioks.Final.IburiClanSmokeForm2;
import pelvaro.Mathioks.Final.IburiClanSmokeGun;
import pelvaro.Mathioks.Final.IceReleaseIceDragon;
import pelvaro.Mathioks.Final.IceReleaseIceNeedles;
import pelvaro.Mathioks.Final.IceReleaseIcePrisonTechnique;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;
import pelvaro.Mathioks.Final.IronSandGatheringAssault;
import pelvaro.Mathioks.Final.ItemAmaterasu;
import pelvaro.Mathioks.Final.ItemTsukuyomi;
import pelvaro.Mathioks.Final.ItemWrigglingSnakes;
import pelvaro.Mathioks.Final.JouganChakraPull;
import pelvaro.Mathioks.Final.JouganPush;
import pelvaro.Mathioks.Final.JouganStop;
import pelvaro.Mathioks.Final.KageBunshinMulti;
import pelvaro.Mathioks.Final.KageBunshinMultiMax;
import pelvaro.Mathioks.Final.KageBunshinSexy;
import pelvaro.Mathioks.Final.KaguyaClanBoneWall;
import pelvaro.Mathioks.Final.KaguyaClanCamellia;
import pelvaro.Mathioks.Final.KaguyaClanFern;
import pelvaro.Mathioks.Final.KaguyaClanFlower;
import pelvaro.Mathioks.Final.KaguyaClanVine;
import pelvaro.Mathioks.Final.KaguyaFinalDanceClematisFern;
import pelvaro.Mathioks.Final.KamuiIntangibility;
import pelvaro.Mathioks.Final.KamuiTeleport;
import pelvaro.Mathioks.Final.KetsuryuganExplodingBloodTouch;
import pelvaro.Mathioks.Final.KetsuryuganExplodingHumanTechnique;
import pelvaro.Mathioks.Final.KetsuryuganGenjutsu;
import pelvaro.Mathioks.Final.KetsuryuganGenjutsu2;
import pelvaro.Mathioks.Final.KuramaClanCave;
import pelvaro.Mathioks.Final.KuramaClanEclipse;
import pelvaro.Mathioks.Final.KuramaClanHerd;
import pelvaro.Mathioks.Final.KuramaMind;
import pelvaro.Mathioks.Final.LavaReleaseAshStone;
import pelvaro.Mathioks.Final.LavaReleaseChakraMode;
import pelvaro.Mathioks.Final.LavaReleaseCongealing;
import pelvaro.Mathioks.Final.LavaReleaseExpandingFlameRings;
import pelvaro.Mathioks.Final.LavaReleaseStreamRockTechnique;
import pelvaro.Mathioks.Final.LightningReleaseChidoriNagashi;
import pelvaro.Mathioks.Final.LightningReleaseChidoriSenbon;
import pelvaro.Mathioks.Final.LightningReleaseChidoriSharpSpear;
import pelvaro.Mathioks.Final.LightningReleaseKirin;
import pelvaro.Mathioks.Final.LightningReleaseLariat;
import pelvaro.Mathioks.Final.LightningReleaseLightningMode;
import pelvaro.Mathioks.Final.LightningReleaseStaticForce;
import pelvaro.Mathioks.Final.LightningReleaseThunderBlade;
import pelvaro.Mathioks.Final.MagnetReleaseDesertSuspension;
import pelvaro.Mathioks.Final.MagnetReleaseGoldDust2;
import pelvaro.Mathioks.Final.MagnetReleaseGoldPush;
import pelvaro.Mathioks.Final.MagnetReleaseIronDrizzle;
import pelvaro.Mathioks.Final.MangekyouSharinganBlackHole;
import pelvaro.Mathioks.Final.MatatabiPhoenixFlowerJutsu;
import pelvaro.Mathioks.Final.MatatabiReleaseFireBulletJutsu;
import pelvaro.Mathioks.Final.MatatabiReleaseRunningFireJutsu;
import pelvaro.Mathioks.Final.MedicalHealingFountain;
import pelvaro.Mathioks.Final.MistServantTechnique;
import pelvaro.Mathioks.Final.RinneganAlmightyPull;
import pelvaro.Mathioks.Final.RinneganAlmightyPush;
import pelvaro.Mathioks.Final.RinneganAmenotejikara;
import pelvaro.Mathioks.Final.RinneganChakraRods;
import pelvaro.Mathioks.Final.RinneganLimbo;
import pelvaro.Mathioks.Final.ScorchReleaseExtremelySteamingMurder;
import pelvaro.Mathioks.Final.ScorchReleaseGreatSteamingExplosiveBlast;
import pelvaro.Mathioks.Final.ScorchReleaseHeath;
import pelvaro.Mathioks.Final.ScorchReleaseRingOfSuns;
import pelvaro.Mathioks.Final.SharinganCoercion;
import pelvaro.Mathioks.Final.SharinganCrowSummon;
import pelvaro.Mathioks.Final.SharinganCrows;
import pelvaro.Mathioks.Final.SharinganGenjutsuCrows;
import pelvaro.Mathioks.Final.SharinganIzanami;
import pelvaro.Mathioks.Final.SharinganKagutsuchiBow;
import pelvaro.Mathioks.Final.SharinganKagutsuchiFallingSwordsItem;
import pelvaro.Mathioks.Final.SharinganKagutsuchiFlameControl;
import pelvaro.Mathioks.Final.SharinganKagutsuchiFlameWrappingFire;
import pelvaro.Mathioks.Final.SharinganKamuiBounce;
import pelvaro.Mathioks.Final.SharinganNegativeConfusion;
import pelvaro.Mathioks.Final.SharinganShacklingStakesTechnique;
import pelvaro.Mathioks.Final.SharinganSubstitutionJutsu;
import pelvaro.Mathioks.Final.SharinganTotsukaBlade;
import pelvaro.Mathioks.Final.SixPathsShield;
import pelvaro.Mathioks.Final.SixPathsTruthSeekingOrbs;
import pelvaro.Mathioks.Final.SixPathsWeapon;
import pelvaro.Mathioks.Final.SteamingDangerTyranny;
import pelvaro.Mathioks.Final.SteelReleaseAssimilationShrapnel;
import pelvaro.Mathioks.Final.SteelReleaseBlackpunch;
import pelvaro.Mathioks.Final.SteelReleaseImpervious;
import pelvaro.Mathioks.Final.SteelReleaseIronClad;
import pelvaro.Mathioks.Final.SteelReleaseSteelShield;
import pelvaro.Mathioks.Final.StormReleaseBlackHunting;
import pelvaro.Mathioks.Final.StormReleaseDemon;
import pelvaro.Mathioks.Final.StormReleaseDemonStorm;
import pelvaro.Mathioks.Final.StormReleaseInnerWave;
import pelvaro.Mathioks.Final.StormReleaseLaserCircus;
import pelvaro.Mathioks.Final.Summons.SummonAoda;
import pelvaro.Mathioks.Final.Summons.SummonArmoredNinken;
import pelvaro.Mathioks.Final.Summons.SummonCat;
import pelvaro.Mathioks.Final.Summons.SummonEnderShinobi;
import pelvaro.Mathioks.Final.Summons.SummonEnma;
import pelvaro.Mathioks.Final.Summons.SummonGamabunta;
import pelvaro.Mathioks.Final.Summons.SummonGamakichi;
import pelvaro.Mathioks.Final.Summons.SummonIbuse;
import pelvaro.Mathioks.Final.Summons.SummonKatsuyu;
import pelvaro.Mathioks.Final.Summons.SummonLog;
import pelvaro.Mathioks.Final.Summons.SummonManda;
import pelvaro.Mathioks.Final.Summons.SummonNingame;
import pelvaro.Mathioks.Final.Summons.SummonNinjaZombie;
import pelvaro.Mathioks.Final.Summons.SummonNinken;
import pelvaro.Mathioks.Final.Summons.SummonSteamIllusionClam;
import pelvaro.Mathioks.Final.SuperCloneExplosion;
import pelvaro.Mathioks.Final.SuperExplosionItem;
import pelvaro.Mathioks.Final.ThoughtBurn;
import pelvaro.Mathioks.Final.TwinSnakesMutualDeathTechnique;
import pelvaro.Mathioks.Final.WaterReleaseExplodingWaterCollidingWave;
import pelvaro.Mathioks.Final.WaterReleaseGreatWaterArm;
import pelvaro.Mathioks.Final.WaterReleaseHiddenMist;
import pelvaro.Mathioks.Final.WaterReleaseStormyBlockade;
import pelvaro.Mathioks.Final.WaterReleaseSword;
import pelvaro.Mathioks.Final.WaterReleaseWaterPrisonJutsu;
import pelvaro.Mathioks.Final.WaterReleaseWaterSharkJutsu;
import pelvaro.Mathioks.Final.WindReleaseAirBullets;
import pelvaro.Mathioks.Final.WindReleaseBeastTearingPalm;
import pelvaro.Mathioks.Final.WindReleaseBlade;
import pelvaro.Mathioks.Final.WindReleaseVacuumSerialWaves;
import pelvaro.Mathioks.Final.WindReleaseVacuumSphere;
import pelvaro.Mathioks.Final.WindReleaseWindMode;
import pelvaro.Mathioks.Final.WoodClone;
import pelvaro.Mathioks.Final.WoodReleaseCutting;
import pelvaro.Mathioks.Final.WoodReleaseNativity;
import pelvaro.Mathioks.Final.WoodReleasePillarPrison;
import pelvaro.Mathioks.Final.WoodReleaseWoodWall;
import pelvaro.Mathioks.Final.YamanakaCurse;
import pelvaro.Mathioks.Final.YamanakaMindBody;
import pelvaro.Mathioks.Final.YamanakaMovementInversion;
import pelvaro.Mathioks.Final.YangReleaseDomeOfLight;
import pelvaro.Mathioks.Final.YangReleaseFlashOfLight;
import pelvaro.Mathioks.Final.YangReleaseMultipleSwordsOfLight;
import pelvaro.Mathioks.Final.YangReleaseSwordsOfLight;
import pelvaro.Mathioks.Final.YinReleaseDomeOfDarkness;
import pelvaro.Mathioks.Final.YinReleaseFlashOfDarkness;
import pelvaro.Mathioks.Final.YinReleaseMultipleSwordsOfDarkness;
import pelvaro.Mathioks.Final.YinReleaseSwordsOfDarkness;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasNinjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterGenjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterKinjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterNinjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterSummon;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterTaijutsu;
import pelvaro.Mathioks.Jutsu.BodyReplacementTechnique;
import pelvaro.Mathioks.Jutsu.GenjutsuBindClone;
import pelvaro.Mathioks.Jutsu.ItemEdoTensei;
import pelvaro.Mathioks.Jutsu.ItemRasengan;
import pelvaro.Mathioks.Jutsu.KageBunshin;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.ChakraPursuitShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.HiddenWeaponBarrage;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.ShurikenTransformationJutsu;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.ItemBloodSacrifice;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.ItemChainsOfTheFaithful;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.ItemDeathsMarch;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.ItemRitualCircle;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.ItemSoulInversion;
import pelvaro.Mathioks.Jutsu.NewJutsu.Medical.MedicalRegenerationJutsu;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolem;
import pelvaro.Mathioks.Kenjutsu.SamuraiSabreTechnique;
import pelvaro.Mathioks.Kinjutsu.ChakraThreads;
import pelvaro.Mathioks.Kinjutsu.CurseMandala;
import pelvaro.Mathioks.Medical.MedicalBodyPathwayDerangement;
import pelvaro.Mathioks.Medical.MedicalChakraScalpel;
import pelvaro.Mathioks.Medical.MedicalDelicateIllnessExtractionTechnique;
import pelvaro.Mathioks.Medical.MedicalHealingJutsu;
import pelvaro.Mathioks.Medical.MedicalNourishmentJutsu;
import pelvaro.Mathioks.Medical.MedicalYinHealingWoundDestruction;
import pelvaro.Mathioks.Puppet.PuppetControl1;
import pelvaro.Mathioks.Puppet.PuppetJutsuItem;
import pelvaro.Mathioks.SealingJutsu.ChakraSeal;
import pelvaro.Mathioks.Summon.RinneganAnimalPath;
import pelvaro.Mathioks.Taijutsu.DaytimeTigerItem;
import pelvaro.Mathioks.Taijutsu.DynamicEntry;
import pelvaro.Mathioks.Taijutsu.EveningElephant;
import pelvaro.Mathioks.Taijutsu.FrontLotus;
import pelvaro.Mathioks.Taijutsu.LeafDragonGodItem;
import pelvaro.Mathioks.Taijutsu.LeafHurricane;
import pelvaro.Mathioks.Taijutsu.LeafWhirlwind;
import pelvaro.Mathioks.Taijutsu.NightGuy;
import pelvaro.Mathioks.Taijutsu.NightPhoenix;
import pelvaro.Mathioks.Taijutsu.OneThousandMetrePunch;
import pelvaro.Mathioks.Taijutsu.ReverseLotus;
import pelvaro.Mathioks.Taijutsu.StrongFist;
import pelvaro.Mathioks.TailedBeastJutsu.TailedBeastContinuousJutsuItem;
import pelvaro.Mathioks.item.ChakraRestoreItem4;
import pelvaro.Mathioks.item.ItemBodyFlickerTechnique;
import pelvaro.Mathioks.item.ItemChidori;
import pelvaro.Mathioks.item.ItemCrystalBlade;
import pelvaro.Mathioks.item.ItemKaguyaBone;
import pelvaro.Mathioks.item.ItemKaguyaBone2;
import pelvaro.Mathioks.item.ItemKakashisChidori;
import pelvaro.Mathioks.item.ItemSmokeFist;
import pelvaro.Mathioks.item.ItemSusanooSword;
import pelvaro.Mathioks.item.ItemThunderBlade;
import pelvaro.Mathioks.item.ItemWatercuttingSword;
import pelvaro.Mathioks.item.ItemWindBlade;
import pelvaro.Mathioks.item.RinneganChakraRod;
import net.minecraft.item.Item;

/**
 * Holds a static reference to each jutsu and weapon item this mod registers. Every field stays
 * null until registerJutsus has run, so code that reads one earlier gets null instead of an item.
 * Fields here are filled only by registerJutsus, never at declaration. Any class can reach them,
 * and each holds the same object that GameRegistry was given.
 */
public class AddedItems
{
	public static Item brewerySummonJutsu;
	public static Item itemAmaterasu;
	public static Item mangekyouSharinganBlackHole;
	public static Item itemTsukuyomi;
	/**
	 * This field, and most below, has the same name as the class it holds. In an expression such
	 * as RinneganAnimalPath.func_111206_d(...), Java resolves the simple name to the field, not
	 * the class, because a variable wins over a type when a name could mean either. After new, the
	 * same name means the class. So every call of that form acts on the instance stored in the
	 * field.
	 */
	public static Item RinneganAnimalPath;
	public static Item KageBunshin;
	public static Item ItemEdoTensei;
	public static Item ItemKaguyaBone;
	public static Item ItemKaguyaBone2;
	public static Item ItemSmokeFist;
	public static Item ItemBodyFlickerTechnique;
	public static Item ItemWindBlade;
	public static Item ItemWatercuttingSword;
	public static Item ItemChidori;
	public static Item ItemKakashisChidori;
	public static Item ItemRasengan;
	public static Item ItemThunderBlade;
	public static Item ItemSusanooSword;
	
	public static Item SharinganCrows;
	public static Item SharinganCrowSummon;
	public static Item SharinganTotsukaBlade;
	
	public static Item RinneganLimbo;
	public static Item RinneganAlmightyPush;
	public static Item RinneganAlmightyPull;
	
	public static Item FireReleaseFireBallJutsu;
	public static Item FireReleasePhoenixFlowerJutsu;
	public static Item FireReleaseFireWall;
	public static Item EarthReleaseEarthSpear;
	public static Item EarthReleaseEarthWall;
	public static Item EarthReleaseRockThrow;
	public static Item LightningReleaseKirin;
	public static Item LightningReleaseThunderBlade;
	public static Item WindReleaseBlade;
	public static Item WaterReleaseGreatWaterArm;
	public static Item WaterReleaseStormyBlockade;
	public static Item WaterReleaseSword;
	public static Item SharinganSubstitutionJutsu;
	public static Item IburiClanSmokeForm;
	public static Item WoodReleaseNativity;
	
	public static Item IburiClanSmokeForm2;
	public static Item IburiClanSmokeGun;

	public static Item KaguyaClanCamellia;
	public static Item KaguyaClanFern;
	public static Item KaguyaClanFlower;
	public static Item KaguyaClanVine;

	public static Item KuramaClanCave;
	public static Item KuramaClanEclipse;
	public static Item KuramaClanHerd;

	public static Item SteelReleaseBlackPunch;
	public static Item SteelReleaseImpervious;
	public static Item SteelReleaseIronClad;
	public static Item KageBunshinMultiMax;
	public static Item KageBunshinMulti;
	public static Item KageBunshinSexy;
	public static Item WoodClone;
	
	public static Item RinneganChibakuTensei;
	public static Item ExplosiveClaySpiders;
	public static Item KamuiIntangibility;
	public static Item KamuiTeleport;
	public static Item BringerOfDarknessTechnique;
	public static Item MedicalHealingJutsu;
	public static Item KaguyaClanBoneWall;
	/**
	 * This field and the next hold different classes from different packages: RinneganChakraRod
	 * comes from the item package, RinneganChakraRods from Final. Their names differ only by the
	 * trailing s.
	 */
	public static Item RinneganChakraRod;
	public static Item RinneganChakraRods;
	public static Item LightningReleaseChidoriSenbon;
	
	public static Item RinneganTengaiItem;
	public static Item GreatFireBallItem;
	public static Item FlyingThunderJutsu;
	public static Item WaterBulletItem;
	public static Item BubblesItem;
	public static Item RinneganShuraBlastItem;
	public static Item SpirallingRingItem;
	public static Item FlameDragonItem;
	public static Item RashomonItem;
	public static Item WoodDragonItem;
	public static Item WaterDragonItem;
	public static Item NourishmentJutsu;
	public static Item EarthReleaseSandTsunami;
	public static Item KaguyaFinalDanceClematisFern;
	public static Item WaterReleaseWaterPrisonJutsu;
	public static Item FireReleaseRunningFireJutsu;
	public static Item EarthReleaseShieldOfSand;
	public static Item LightningReleaseLightningMode;
	public static Item FireReleaseFireBulletJutsu;
	public static Item WindReleaseVacuumSphere;
	public static Item WindReleaseAirBullets;

	public static Item WindReleaseVacuumSerialWaves;
	public static Item WindReleaseBeastTearingPalm;
	public static Item WindReleaseWindMode;
	public static Item MatatabiReleaseFireBulletJutsu;
	public static Item MatatabiReleaseRunningFireJutsu;
	public static Item MatatabiPhoenixFlowerJutsu;
	public static Item MatatabiGreatFireballFastItem;

	public static Item MatatabiFlameDragonItem;
	public static Item FailedDNAJutsu;
	public static Item WaterReleaseWaterSharkJutsu;
	public static Item WaterReleaseHiddenMist;
	public static Item RasenShurikenItem;
	public static Item EarthReleaseSandBurial;
	public static Item EarthReleaseEarthGolemItem;
	public static Item FireReleaseGreatFireAnnihilation;
	public static Item LightningBallItem;
	public static Item LavaReleaseChakraMode;
	public static Item LavaReleaseStreamRockTechnique;
	public static Item LavaReleaseExpandingFlameRings;
	public static Item LavaReleaseAshStone;
	public static Item LavaReleaseCongealing;

	public static Item ScorchReleaseExtremelySteamingMurder;
	public static Item RinneganUnivPullItem;
	
	/**
	 * Creates, names and registers every item in this class, one entry per statement. It must run
	 * exactly once, during pre-initialisation, while Forge still accepts item registrations. Each
	 * run builds new item objects and registers every name again. Client and server must both run
	 * it with the same registry names, so the item IDs the server sends can be matched to items on
	 * the client. The order of statements decides numeric IDs only in a freshly created world.
	 * Saved worlds map names back to their stored IDs, so entries may be reordered, but their
	 * registry names should not change.
	 */
	public static void registerJutsus()
	{
		// Every entry follows the same pattern: build the item, give it its first string and its
		// tm: string, then register it under the second string. Only the second string, the one
		// passed to GameRegistry.registerItem, identifies the item in saved worlds. GameRegistry
		// prefixes it with this mod's ID, so it only has to be unique within this mod. Renaming it
		// later leaves existing saves holding items under a name that no longer resolves.
		brewerySummonJutsu  = new BrewerySummonJutsu().func_77655_b("BrewerySummonJutsu").func_111206_d("tm:brewing/BrewerySummoningJutsu");
		GameRegistry.registerItem(brewerySummonJutsu, "BrewerySummonJutsu");
		
		// The field, the first string and the registry name differ only in case: itemAmaterasu,
		// ItemAmaterasu and itemAmaterasu. Because registry names are compared exactly, the saved
		// identity is the lower-camel form.
		itemAmaterasu  = new ItemAmaterasu().func_77655_b("ItemAmaterasu").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(itemAmaterasu, "itemAmaterasu");

		// tm:SharinganMangekyou is shared by this item, itemAmaterasu, itemTsukuyomi,
		// SharinganTotsukaBlade, KamuiTeleport and KamuiTeleportDimensions. Editing it on one line
		// does not change the others.
		mangekyouSharinganBlackHole  = new MangekyouSharinganBlackHole().func_77655_b("MangekyouSharinganBlackHole").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(mangekyouSharinganBlackHole, "MangekyouSharinganBlackHole");
		
		itemTsukuyomi  = new ItemTsukuyomi().func_77655_b("ItemTsukuyomi").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(itemTsukuyomi, "itemTsukuyomi");
		
		RinneganAnimalPath  = new RinneganAnimalPath().func_77655_b("RinneganAnimalPath").func_111206_d("tm:scroll");
		GameRegistry.registerItem(RinneganAnimalPath, "rinneganAnimalPath");
		
		// Here the item is registered before its tm: string is applied. That gives the same
		// result, because the registry keeps this very object and the later call acts on the field
		// that points to it. Most entries below use this three-statement form on a single line.
		KageBunshin  = new KageBunshin().func_77655_b("KageBunshin");GameRegistry.registerItem(KageBunshin, "kagebunshin");KageBunshin.func_111206_d("tm:KageBunshin");
		
		ItemEdoTensei  = new ItemEdoTensei().func_77655_b("ItemEdoTensei").func_111206_d("tm:scroll");
		GameRegistry.registerItem(ItemEdoTensei, "itemedotensei");
		
		// The constructor reads ToolMaterialLoader.KaguyaBone, and the chain reads
		// CreativeTabLoader.tabWeapons, at the moment this line runs. Both loaders must therefore
		// be initialised before registerJutsus is called.
		ItemKaguyaBone = new ItemKaguyaBone(ToolMaterialLoader.KaguyaBone).func_77655_b("ItemKaguyaBone").func_111206_d("tm:KaguyaSternum").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemKaguyaBone, "itemkaguyabone");
		
		// Unlike ItemKaguyaBone, this constructor takes no tool material, and the item uses a
		// different tm: string (KaguyaBone, not KaguyaSternum). The two are separate classes with
		// separate registry names.
		ItemKaguyaBone2  = new ItemKaguyaBone2().func_77655_b("ItemKaguyaBone2").func_111206_d("tm:KaguyaBone").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemKaguyaBone2, "itemkaguyabone2");
		
		ItemSmokeFist  = new ItemSmokeFist().func_77655_b("ItemSmokeFist").func_111206_d("tm:SmokeFist");
		GameRegistry.registerItem(ItemSmokeFist, "itemsmokefist");
		
		// Several tm: strings contain a space, such as "Swift release" and "Earth release". They
		// are used exactly as written, so the space and the capitals must be kept when editing.
		ItemBodyFlickerTechnique  = new ItemBodyFlickerTechnique().func_77655_b("ItemBodyFlickerTechnique").func_111206_d("tm:Swift release");
		GameRegistry.registerItem(ItemBodyFlickerTechnique, "itembodyflickertechnique");
		
		ItemWindBlade  = new ItemWindBlade().func_77655_b("ItemWindBlade").func_111206_d("tm:windblade");
		GameRegistry.registerItem(ItemWindBlade, "itemwindblade");
		
		ItemWatercuttingSword  = new ItemWatercuttingSword().func_77655_b("ItemWatercuttingSword").func_111206_d("tm:WatercuttingSword");
		GameRegistry.registerItem(ItemWatercuttingSword, "itemwatercuttingsword");

		ItemChidori  = new ItemChidori().func_77655_b("ItemChidori").func_111206_d("tm:chidori");
		GameRegistry.registerItem(ItemChidori, "itemchidori");
		
		ItemKakashisChidori  = new ItemKakashisChidori().func_77655_b("ItemKakashisChidori").func_111206_d("tm:chidoriKakashi");
		GameRegistry.registerItem(ItemKakashisChidori, "itemkakashischidori");
		
		ItemRasengan  = new ItemRasengan().func_77655_b("ItemRasengan").func_111206_d("tm:rasengan");
		GameRegistry.registerItem(ItemRasengan, "itemrasengan");

		// Only four items in this method go on CreativeTabLoader.tabWeapons: this one, both Kaguya
		// bones and ItemCrystalBlade.
		ItemThunderBlade  = new ItemThunderBlade().func_77655_b("ItemThunderBlade").func_111206_d("tm:thunderblade").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemThunderBlade, "itemthunderblade");
		
		ItemSusanooSword  = new ItemSusanooSword().func_77655_b("ItemSusanooSword").func_111206_d("tm:susanooSword");
		GameRegistry.registerItem(ItemSusanooSword, "itemsusanoosword");
		
		SharinganCrows  = new SharinganCrows().func_77655_b("SharinganCrows");GameRegistry.registerItem(SharinganCrows, "sharingancrows");SharinganCrows.func_111206_d("tm:Sharingan");
			
		SharinganCrowSummon  = new SharinganCrowSummon().func_77655_b("SharinganCrowSummon");GameRegistry.registerItem(SharinganCrowSummon, "sharingancrowsummon");SharinganCrowSummon.func_111206_d("tm:Sharingan");
				
		SharinganTotsukaBlade  = new SharinganTotsukaBlade().func_77655_b("SharinganTotsukaBlade");GameRegistry.registerItem(SharinganTotsukaBlade, "sharingantotsukablade");SharinganTotsukaBlade.func_111206_d("tm:SharinganMangekyou");
		
		RinneganLimbo  = new RinneganLimbo().func_77655_b("RinneganLimbo");GameRegistry.registerItem(RinneganLimbo, "rinneganlimbo");RinneganLimbo.func_111206_d("tm:rinneganLimbo");
		
		RinneganAlmightyPush  = new RinneganAlmightyPush().func_77655_b("RinneganAlmightyPush");GameRegistry.registerItem(RinneganAlmightyPush, "rinneganalmightypush");RinneganAlmightyPush.func_111206_d("tm:rinneganPush");
		
		RinneganAlmightyPull  = new RinneganAlmightyPull().func_77655_b("RinneganAlmightyPull");GameRegistry.registerItem(RinneganAlmightyPull, "rinneganalmightypull");RinneganAlmightyPull.func_111206_d("tm:rinneganPull");

		//jutsu
		FireReleaseFireBallJutsu = new FireReleaseFireBallJutsu().func_77655_b("FireReleaseFireBallJutsu");GameRegistry.registerItem(FireReleaseFireBallJutsu, "firereleasefireballjutsu");FireReleaseFireBallJutsu.func_111206_d("tm:FireReleaseFireBall");
		
		FireReleasePhoenixFlowerJutsu = new FireReleasePhoenixFlowerJutsu().func_77655_b("FireReleasePhoenixFlowerJutsu");GameRegistry.registerItem(FireReleasePhoenixFlowerJutsu, "firereleasephoenixflowerjutsu");FireReleasePhoenixFlowerJutsu.func_111206_d("tm:FireReleasePhoenixFlower");
		
		FireReleaseFireWall = new FireReleaseFireWall().func_77655_b("FireReleaseFireWall");GameRegistry.registerItem(FireReleaseFireWall, "firereleasefirewall");FireReleaseFireWall.func_111206_d("tm:FireReleaseFireWall");
		
		EarthReleaseEarthSpear = new EarthReleaseEarthSpear().func_77655_b("EarthReleaseEarthSpear");GameRegistry.registerItem(EarthReleaseEarthSpear, "earthreleaseearthspear");EarthReleaseEarthSpear.func_111206_d("tm:EarthReleaseEarthSpear");

		EarthReleaseEarthWall = new EarthReleaseEarthWall().func_77655_b("EarthReleaseEarthWall");GameRegistry.registerItem(EarthReleaseEarthWall, "earthreleaseearthwall");EarthReleaseEarthWall.func_111206_d("tm:EarthReleaseEarthWall");

		EarthReleaseRockThrow = new EarthReleaseRockThrow().func_77655_b("EarthReleaseRockThrow");GameRegistry.registerItem(EarthReleaseRockThrow, "earthreleaserockthrow");EarthReleaseRockThrow.func_111206_d("tm:Earth release");

		LightningReleaseKirin = new LightningReleaseKirin().func_77655_b("LightningReleaseKirin");GameRegistry.registerItem(LightningReleaseKirin, "lightningreleasekirin");LightningReleaseKirin.func_111206_d("tm:LightningReleaseKirin");

		LightningReleaseThunderBlade = new LightningReleaseThunderBlade().func_77655_b("LightningReleaseThunderBlade");GameRegistry.registerItem(LightningReleaseThunderBlade, "lightningreleasethunderblade");LightningReleaseThunderBlade.func_111206_d("tm:Lightning release");
		
		WindReleaseBlade = new WindReleaseBlade().func_77655_b("WindReleaseBlade");GameRegistry.registerItem(WindReleaseBlade, "windreleaseblade");WindReleaseBlade.func_111206_d("tm:Wind release");
		
		WaterReleaseGreatWaterArm = new WaterReleaseGreatWaterArm().func_77655_b("WaterReleaseGreatWaterArm");GameRegistry.registerItem(WaterReleaseGreatWaterArm, "waterreleasegreatwaterarm");WaterReleaseGreatWaterArm.func_111206_d("tm:WaterReleaseGreatWaterArm");
		
		WaterReleaseStormyBlockade = new WaterReleaseStormyBlockade().func_77655_b("WaterReleaseStormyBlockade");GameRegistry.registerItem(WaterReleaseStormyBlockade, "waterreleasestormyFade");WaterReleaseStormyBlockade.func_111206_d("tm:WaterReleaseStormyBlockade");
		
		// Shares tm:WatercuttingSword with ItemWatercuttingSword, but it is a different class with
		// its own registry name.
		WaterReleaseSword = new WaterReleaseSword().func_77655_b("WaterReleaseSword");GameRegistry.registerItem(WaterReleaseSword, "waterreleasesword");WaterReleaseSword.func_111206_d("tm:WatercuttingSword");
		
		SharinganSubstitutionJutsu = new SharinganSubstitutionJutsu().func_77655_b("SharinganSubstitutionJutsu");GameRegistry.registerItem(SharinganSubstitutionJutsu, "sharingansubstitutionjutsu");SharinganSubstitutionJutsu.func_111206_d("tm:SharinganSubstitutionJutsu");
		
		// The Iburi, Kaguya clan and Kurama clan entries put an underscore in their registry
		// names, e.g. iburiclan_smokeform. The underscore is part of the saved name.
		IburiClanSmokeForm = new IburiClanSmokeForm().func_77655_b("IburiClanSmokeForm");GameRegistry.registerItem(IburiClanSmokeForm, "iburiclan_smokeform");IburiClanSmokeForm.func_111206_d("tm:IburiClanSmokeForm");
		
		WoodReleaseNativity = new WoodReleaseNativity().func_77655_b("WoodReleaseNativity");GameRegistry.registerItem(WoodReleaseNativity, "woodreleasenativity");WoodReleaseNativity.func_111206_d("tm:WoodReleaseNativity");
		
		IburiClanSmokeForm2 = new IburiClanSmokeForm2().func_77655_b("IburiClanSmokeForm2");GameRegistry.registerItem(IburiClanSmokeForm2, "iburiclan_smokeform2");IburiClanSmokeForm2.func_111206_d("tm:IburiClanInstantSmokeForm");
		
		IburiClanSmokeGun = new IburiClanSmokeGun().func_77655_b("IburiClanSmokeGun");GameRegistry.registerItem(IburiClanSmokeGun, "iburiclan_smokegun");IburiClanSmokeGun.func_111206_d("tm:IburiClan");

		KaguyaClanCamellia = new KaguyaClanCamellia().func_77655_b("KaguyaClanCamellia");GameRegistry.registerItem(KaguyaClanCamellia, "kaguyaclan_camellia");KaguyaClanCamellia.func_111206_d("tm:KaguyaCamellia");
		
		KaguyaClanFern = new KaguyaClanFern().func_77655_b("KaguyaClanFern");GameRegistry.registerItem(KaguyaClanFern, "kaguyaclan_fern");KaguyaClanFern.func_111206_d("tm:KaguyaSpear");
		
		KaguyaClanFlower = new KaguyaClanFlower().func_77655_b("KaguyaClanFlower");GameRegistry.registerItem(KaguyaClanFlower, "kaguyaclan_flower");KaguyaClanFlower.func_111206_d("tm:KaguyaFlower");
		
		KaguyaClanVine = new KaguyaClanVine().func_77655_b("KaguyaClanVine");GameRegistry.registerItem(KaguyaClanVine, "kaguyaclan_vine");KaguyaClanVine.func_111206_d("tm:KaguyaPrison");

		KuramaClanCave = new KuramaClanCave().func_77655_b("KuramaClanCave");GameRegistry.registerItem(KuramaClanCave, "kuramaclan_cave");KuramaClanCave.func_111206_d("tm:Kurama");

		KuramaClanEclipse = new KuramaClanEclipse().func_77655_b("KuramaClanEclipse");GameRegistry.registerItem(KuramaClanEclipse, "kuramaclan_eclipse");KuramaClanEclipse.func_111206_d("tm:Kurama");
		
		KuramaClanHerd = new KuramaClanHerd().func_77655_b("KuramaClanHerd");GameRegistry.registerItem(KuramaClanHerd, "kuramaclan_herd");KuramaClanHerd.func_111206_d("tm:Kurama");
		
		// The class is SteelReleaseBlackpunch with a lower-case p, while the field and both
		// strings use BlackPunch. A search for one spelling will not find the other.
		SteelReleaseBlackPunch = new SteelReleaseBlackpunch().func_77655_b("SteelReleaseBlackPunch");GameRegistry.registerItem(SteelReleaseBlackPunch, "steelreleaseblackpunch");SteelReleaseBlackPunch.func_111206_d("tm:SteelReleaseBlackPunch");
		
		SteelReleaseImpervious = new SteelReleaseImpervious().func_77655_b("SteelReleaseImpervious");GameRegistry.registerItem(SteelReleaseImpervious, "steelreleaseimpervious");SteelReleaseImpervious.func_111206_d("tm:BlackSteelImpervious");
		
		SteelReleaseIronClad = new SteelReleaseIronClad().func_77655_b("SteelReleaseIronClad");GameRegistry.registerItem(SteelReleaseIronClad, "steelreleaseironclad");SteelReleaseIronClad.func_111206_d("tm:SteelReleaseIronClad");

		KageBunshinMultiMax = new KageBunshinMultiMax().func_77655_b("KageBunshinMultiMax");GameRegistry.registerItem(KageBunshinMultiMax, "kagebunshinmultimax");KageBunshinMultiMax.func_111206_d("tm:KageBunshinMultiMax");
		
		KageBunshinMulti = new KageBunshinMulti().func_77655_b("KageBunshinMulti");GameRegistry.registerItem(KageBunshinMulti, "kagebunshinmulti");KageBunshinMulti.func_111206_d("tm:KageBunshinMulti");
		
		KageBunshinSexy = new KageBunshinSexy().func_77655_b("KageBunshinSexy");GameRegistry.registerItem(KageBunshinSexy, "kagebunshinsexy");KageBunshinSexy.func_111206_d("tm:KageBunshinSexy");
		
		WoodClone = new WoodClone().func_77655_b("WoodClone");GameRegistry.registerItem(WoodClone, "woodclone");WoodClone.func_111206_d("tm:WoodClone");
		
		RinneganChibakuTensei = new RinneganChibakuTensei().func_77655_b("RinneganChibakuTensei");GameRegistry.registerItem(RinneganChibakuTensei, "rinneganchibakutensei");RinneganChibakuTensei.func_111206_d("tm:RinneganChibakuTensei");

		ExplosiveClaySpiders = new ExplosiveClaySpiders().func_77655_b("ExplosiveClaySpiders");GameRegistry.registerItem(ExplosiveClaySpiders, "explosiveclayspiders");ExplosiveClaySpiders.func_111206_d("tm:ExplosionReleaseSpider");
		
		KamuiIntangibility = new KamuiIntangibility().func_77655_b("KamuiIntangibility");GameRegistry.registerItem(KamuiIntangibility, "kamuiintangibility");KamuiIntangibility.func_111206_d("tm:RandomizerToken/ms_Obito");
		
		KamuiTeleport = new KamuiTeleport().func_77655_b("KamuiTeleport");GameRegistry.registerItem(KamuiTeleport, "kamuiteleport");KamuiTeleport.func_111206_d("tm:SharinganMangekyou");
		
		// In this entry and the next, the tm: string is applied inside the chain, before
		// registration, rather than after it. Both orders act on the same object and give the same
		// result.
		BringerOfDarknessTechnique = new BringerOfDarknessTechnique().func_77655_b("BringerOfDarknessTechnique").func_111206_d("tm:BringerOfDarkness");GameRegistry.registerItem(BringerOfDarknessTechnique, "bringerofdarknesstechnique");
		
		MedicalHealingJutsu = new MedicalHealingJutsu().func_77655_b("MedicalHealingJutsu").func_111206_d("tm:Medical");GameRegistry.registerItem(MedicalHealingJutsu, "medicalhealingjutsu");
		
		KaguyaClanBoneWall = new KaguyaClanBoneWall().func_77655_b("KaguyaClanBoneWall");GameRegistry.registerItem(KaguyaClanBoneWall, "kaguyaclanbonewall");KaguyaClanBoneWall.func_111206_d("tm:KaguyaBoneWall");
		
		// Registered as rinneganchakrarod, while the entry below is rinneganchakrarods. The two
		// also use different tm: strings, ChakraRod and RinneganChakraRod.
		RinneganChakraRod = new RinneganChakraRod().func_77655_b("RinneganChakraRod");GameRegistry.registerItem(RinneganChakraRod, "rinneganchakrarod");RinneganChakraRod.func_111206_d("tm:ChakraRod");
		
		RinneganChakraRods = new RinneganChakraRods().func_77655_b("RinneganChakraRods");GameRegistry.registerItem(RinneganChakraRods, "rinneganchakrarods");RinneganChakraRods.func_111206_d("tm:RinneganChakraRod");
		
		LightningReleaseChidoriSenbon = new LightningReleaseChidoriSenbon().func_77655_b("LightningReleaseChidoriSenbon");GameRegistry.registerItem(LightningReleaseChidoriSenbon, "lightningreleasechidorisenbon");LightningReleaseChidoriSenbon.func_111206_d("tm:Lightning release");
		
		
		RinneganTengaiItem = new RinneganTengaiItem().func_77655_b("RinneganTengaiItem");GameRegistry.registerItem(RinneganTengaiItem, "rinnegantengaiitem");RinneganTengaiItem.func_111206_d("tm:RinneganShinsei");
		
		GreatFireBallItem = new GreatFireBallItem().func_77655_b("GreatFireBallItem");GameRegistry.registerItem(GreatFireBallItem, "greatfireballitem");GreatFireBallItem.func_111206_d("tm:FireReleaseGreatFireball");
		
		FlyingThunderJutsu = new FlyingThunderJutsu().func_77655_b("FlyingThunderJutsu");GameRegistry.registerItem(FlyingThunderJutsu, "flyingthunderjutsu");FlyingThunderJutsu.func_111206_d("tm:FlyingThunderJutsu");
		
		WaterBulletItem = new WaterBulletItem().func_77655_b("WaterBulletItem");GameRegistry.registerItem(WaterBulletItem, "waterbulletitem");WaterBulletItem.func_111206_d("tm:Water release");
		
		BubblesItem = new BubblesItem().func_77655_b("BubblesItem");GameRegistry.registerItem(BubblesItem, "bubblesitem");BubblesItem.func_111206_d("tm:Water release");
		
		RinneganShuraBlastItem = new RinneganShuraBlastItem().func_77655_b("RinneganShuraBlastItem");GameRegistry.registerItem(RinneganShuraBlastItem, "rinneganshurablastitem");RinneganShuraBlastItem.func_111206_d("tm:rinnegan");
		
		SpirallingRingItem = new SpirallingRingItem().func_77655_b("SpirallingRingItem");GameRegistry.registerItem(SpirallingRingItem, "spirallingringitem");SpirallingRingItem.func_111206_d("tm:Menma");
		
		FlameDragonItem = new FlameDragonItem().func_77655_b("FlameDragonItem");GameRegistry.registerItem(FlameDragonItem, "flamedragonitem");FlameDragonItem.func_111206_d("tm:Fire release");
		
		RashomonItem = new RashomonItem().func_77655_b("RashomonItem");GameRegistry.registerItem(RashomonItem, "rashomonitem");RashomonItem.func_111206_d("tm:scroll");
		
		WoodDragonItem = new WoodDragonItem().func_77655_b("WoodDragonItem");GameRegistry.registerItem(WoodDragonItem, "wooddragonitem");WoodDragonItem.func_111206_d("tm:Wood release");
		
		WaterDragonItem = new WaterDragonItem().func_77655_b("WaterDragonItem");GameRegistry.registerItem(WaterDragonItem, "waterdragonitem");WaterDragonItem.func_111206_d("tm:Water release");
		
		WaterReleaseExplodingWaterCollidingWave = new WaterReleaseExplodingWaterCollidingWave().func_77655_b("WaterReleaseExplodingWaterCollidingWave");GameRegistry.registerItem(WaterReleaseExplodingWaterCollidingWave, "waterreleaseexplodingwatercollidingwave");WaterReleaseExplodingWaterCollidingWave.func_111206_d("tm:Water release");
		
		// The field is NourishmentJutsu, but the class is MedicalNourishmentJutsu. The registry
		// name, nourishmentjutsu, follows the field rather than the class.
		NourishmentJutsu = new MedicalNourishmentJutsu().func_77655_b("NourishmentJutsu");GameRegistry.registerItem(NourishmentJutsu, "nourishmentjutsu");NourishmentJutsu.func_111206_d("tm:Medical");
		
		EarthReleaseSandTsunami = new EarthReleaseSandTsunami().func_77655_b("EarthReleaseSandTsunami");GameRegistry.registerItem(EarthReleaseSandTsunami, "earthreleasesandtsunami");EarthReleaseSandTsunami.func_111206_d("tm:Earth release");
		
		KaguyaFinalDanceClematisFern = new KaguyaFinalDanceClematisFern().func_77655_b("KaguyaFinalDanceClematisFern");GameRegistry.registerItem(KaguyaFinalDanceClematisFern, "kaguyafinaldanceclematisfern");KaguyaFinalDanceClematisFern.func_111206_d("tm:Kaguya");
		
		WaterReleaseWaterPrisonJutsu = new WaterReleaseWaterPrisonJutsu().func_77655_b("WaterReleaseWaterPrisonJutsu");GameRegistry.registerItem(WaterReleaseWaterPrisonJutsu, "waterreleasewaterprisonjutsu");WaterReleaseWaterPrisonJutsu.func_111206_d("tm:Water release");
		
		FireReleaseRunningFireJutsu = new FireReleaseRunningFireJutsu().func_77655_b("FireReleaseRunningFireJutsu");GameRegistry.registerItem(FireReleaseRunningFireJutsu, "firereleaserunningfirejutsu");FireReleaseRunningFireJutsu.func_111206_d("tm:Fire release");
		
		EarthReleaseShieldOfSand = new EarthReleaseShieldOfSand().func_77655_b("EarthReleaseShieldOfSand");GameRegistry.registerItem(EarthReleaseShieldOfSand, "earthreleaseshieldofsand");EarthReleaseShieldOfSand.func_111206_d("tm:Earth release");
		
		LightningReleaseLightningMode = new LightningReleaseLightningMode().func_77655_b("LightningReleaseLightningMode");GameRegistry.registerItem(LightningReleaseLightningMode, "lightningreleaselightningmode");LightningReleaseLightningMode.func_111206_d("tm:Lightning release");
		
		FireReleaseFireBulletJutsu = new FireReleaseFireBulletJutsu().func_77655_b("FireReleaseFireBulletJutsu");GameRegistry.registerItem(FireReleaseFireBulletJutsu, "firereleasefirebulletjutsu");FireReleaseFireBulletJutsu.func_111206_d("tm:Fire release");
		
		WindReleaseVacuumSphere = new WindReleaseVacuumSphere().func_77655_b("WindReleaseVacuumSphere");GameRegistry.registerItem(WindReleaseVacuumSphere, "windreleasevacuumsphere");WindReleaseVacuumSphere.func_111206_d("tm:WindReleaseVacuum");
		
		WindReleaseAirBullets = new WindReleaseAirBullets().func_77655_b("WindReleaseAirBullets");GameRegistry.registerItem(WindReleaseAirBullets, "windreleaseairbullets");WindReleaseAirBullets.func_111206_d("tm:Wind release");
		
		WindReleaseVacuumSerialWaves = new WindReleaseVacuumSerialWaves().func_77655_b("WindReleaseVacuumSerialWaves");GameRegistry.registerItem(WindReleaseVacuumSerialWaves, "windreleasevacuumserialwaves");WindReleaseVacuumSerialWaves.func_111206_d("tm:WindReleaseSerialWaves");
		
		WindReleaseBeastTearingPalm = new WindReleaseBeastTearingPalm().func_77655_b("WindReleaseBeastTearingPalm");GameRegistry.registerItem(WindReleaseBeastTearingPalm, "windreleasebeasttearingpalm");WindReleaseBeastTearingPalm.func_111206_d("tm:Wind release");
		
		WindReleaseWindMode = new WindReleaseWindMode().func_77655_b("WindReleaseWindMode");GameRegistry.registerItem(WindReleaseWindMode, "windreleasewindmode");WindReleaseWindMode.func_111206_d("tm:Wind release");
		
		MatatabiReleaseFireBulletJutsu = new MatatabiReleaseFireBulletJutsu().func_77655_b("MatatabiReleaseFireBulletJutsu");GameRegistry.registerItem(MatatabiReleaseFireBulletJutsu, "matatabireleasefirebulletjutsu");MatatabiReleaseFireBulletJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiReleaseRunningFireJutsu = new MatatabiReleaseRunningFireJutsu().func_77655_b("MatatabiReleaseRunningFireJutsu");GameRegistry.registerItem(MatatabiReleaseRunningFireJutsu, "matatabireleaserunningfirejutsu");MatatabiReleaseRunningFireJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiPhoenixFlowerJutsu = new MatatabiPhoenixFlowerJutsu().func_77655_b("MatatabiPhoenixFlowerJutsu");GameRegistry.registerItem(MatatabiPhoenixFlowerJutsu, "matatabiphoenixflowerjutsu");MatatabiPhoenixFlowerJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiGreatFireballFastItem = new MatatabiGreatFireballFastItem().func_77655_b("MatatabiGreatFireballFastItem");GameRegistry.registerItem(MatatabiGreatFireballFastItem, "matatabigreatfireballfastitem");MatatabiGreatFireballFastItem.func_111206_d("tm:Matatabi release");
		
		MatatabiFlameDragonItem = new MatatabiFlameDragonItem().func_77655_b("MatatabiFlameDragonItem");GameRegistry.registerItem(MatatabiFlameDragonItem, "matatabiflamedragonitem");MatatabiFlameDragonItem.func_111206_d("tm:Matatabi release");
		
		WaterReleaseWaterSharkJutsu = new WaterReleaseWaterSharkJutsu().func_77655_b("WaterReleaseWaterSharkJutsu");GameRegistry.registerItem(WaterReleaseWaterSharkJutsu, "waterreleasewatersharkjutsu");WaterReleaseWaterSharkJutsu.func_111206_d("tm:Water release");
		
		WaterReleaseHiddenMist = new WaterReleaseHiddenMist().func_77655_b("WaterReleaseHiddenMist");GameRegistry.registerItem(WaterReleaseHiddenMist, "waterreleasehiddenmist");WaterReleaseHiddenMist.func_111206_d("tm:Water release");
		
		RasenShurikenItem = new RasenShurikenItem().func_77655_b("RasenShurikenItem");GameRegistry.registerItem(RasenShurikenItem, "rasenshurikenitem");RasenShurikenItem.func_111206_d("tm:Wind release");
		
		EarthReleaseSandBurial = new EarthReleaseSandBurial().func_77655_b("EarthReleaseSandBurial");GameRegistry.registerItem(EarthReleaseSandBurial, "earthreleasesandburial");EarthReleaseSandBurial.func_111206_d("tm:Earth release");
		
		EarthReleaseEarthGolemItem = new EarthReleaseEarthGolemItem().func_77655_b("EarthReleaseEarthGolemItem");GameRegistry.registerItem(EarthReleaseEarthGolemItem, "earthreleaseearthgolemitem");EarthReleaseEarthGolemItem.func_111206_d("tm:Earth release");
		
		FireReleaseGreatFireAnnihilation = new FireReleaseGreatFireAnnihilation().func_77655_b("FireReleaseGreatFireAnnihilation");GameRegistry.registerItem(FireReleaseGreatFireAnnihilation, "firereleasegreatfireannihilation");FireReleaseGreatFireAnnihilation.func_111206_d("tm:Fire release");
		
		LightningBallItem = new LightningBallItem().func_77655_b("LightningBallItem");GameRegistry.registerItem(LightningBallItem, "lightningballitem");LightningBallItem.func_111206_d("tm:Lightning release");
		
		LavaReleaseChakraMode = new LavaReleaseChakraMode().func_77655_b("LavaReleaseChakraMode");GameRegistry.registerItem(LavaReleaseChakraMode, "lavareleasechakramode");LavaReleaseChakraMode.func_111206_d("tm:Lava release");
		
		LavaReleaseStreamRockTechnique = new LavaReleaseStreamRockTechnique().func_77655_b("LavaReleaseStreamRockTechnique");GameRegistry.registerItem(LavaReleaseStreamRockTechnique, "lavareleasestreamrocktechnique");LavaReleaseStreamRockTechnique.func_111206_d("tm:Lava release");
		
		LavaReleaseExpandingFlameRings = new LavaReleaseExpandingFlameRings().func_77655_b("LavaReleaseExpandingFlameRings");GameRegistry.registerItem(LavaReleaseExpandingFlameRings, "lavareleaseexpandingflamerings");LavaReleaseExpandingFlameRings.func_111206_d("tm:Lava release");
		
		LavaReleaseAshStone = new LavaReleaseAshStone().func_77655_b("LavaReleaseAshStone");GameRegistry.registerItem(LavaReleaseAshStone, "lavareleaseashstone");LavaReleaseAshStone.func_111206_d("tm:Lava release");
		
		LavaReleaseCongealing = new LavaReleaseCongealing().func_77655_b("LavaReleaseCongealing");GameRegistry.registerItem(LavaReleaseCongealing, "lavareleasecongealing");LavaReleaseCongealing.func_111206_d("tm:Lava release");
		
		ScorchReleaseExtremelySteamingMurder = new ScorchReleaseExtremelySteamingMurder().func_77655_b("ScorchReleaseExtremelySteamingMurder");GameRegistry.registerItem(ScorchReleaseExtremelySteamingMurder, "scorchreleaseextremelysteamingmurder");ScorchReleaseExtremelySteamingMurder.func_111206_d("tm:Scorch release");
		
		ScorchReleaseGreatSteamingExplosiveBlast = new ScorchReleaseGreatSteamingExplosiveBlast().func_77655_b("ScorchReleaseGreatSteamingExplosiveBlast");GameRegistry.registerItem(ScorchReleaseGreatSteamingExplosiveBlast, "scorchreleasegreatsteamingexplosiveblast");ScorchReleaseGreatSteamingExplosiveBlast.func_111206_d("tm:Scorch release");
		
		// Shares tm:RinneganChibakuTensei with the RinneganChibakuTensei item.
		RinneganUnivPullItem = new RinneganUnivPullItem().func_77655_b("RinneganUnivPullItem");GameRegistry.registerItem(RinneganUnivPullItem, "rinneganunivpullitem");RinneganUnivPullItem.func_111206_d("tm:RinneganChibakuTensei");
		
		ScorchReleaseRingOfSuns = new ScorchReleaseRingOfSuns().func_77655_b("ScorchReleaseRingOfSuns");GameRegistry.registerItem(ScorchReleaseRingOfSuns, "scorchreleaseringofsuns");ScorchReleaseRingOfSuns.func_111206_d("tm:Scorch release");
		
		ScorchReleaseHeath = new ScorchReleaseHeath().func_77655_b("ScorchReleaseHeath");GameRegistry.registerItem(ScorchReleaseHeath, "scorchreleaseheath");ScorchReleaseHeath.func_111206_d("tm:Scorch release");
		
		WoodReleaseWoodWall = new WoodReleaseWoodWall().func_77655_b("WoodReleaseWoodWall");GameRegistry.registerItem(WoodReleaseWoodWall, "woodreleasewoodwall");WoodReleaseWoodWall.func_111206_d("tm:Wood release");

		WoodReleaseCutting = new WoodReleaseCutting().func_77655_b("WoodReleaseCutting");GameRegistry.registerItem(WoodReleaseCutting, "woodreleasecutting");WoodReleaseCutting.func_111206_d("tm:Wood release");

		WoodReleasePillarPrison = new WoodReleasePillarPrison().func_77655_b("WoodReleasePillarPrison");GameRegistry.registerItem(WoodReleasePillarPrison, "woodreleasepillarprison");WoodReleasePillarPrison.func_111206_d("tm:Wood release");
		
		LightningReleaseChidoriNagashi = new LightningReleaseChidoriNagashi().func_77655_b("LightningReleaseChidoriNagashi");GameRegistry.registerItem(LightningReleaseChidoriNagashi, "lightningreleasechidorinagashi");LightningReleaseChidoriNagashi.func_111206_d("tm:Lightning release");

		LightningReleaseChidoriSharpSpear = new LightningReleaseChidoriSharpSpear().func_77655_b("LightningReleaseChidoriSharpSpear");GameRegistry.registerItem(LightningReleaseChidoriSharpSpear, "lightningreleasechidorisharpspear");LightningReleaseChidoriSharpSpear.func_111206_d("tm:Lightning release");
		
		BoilReleaseUnrivalledStrength = new BoilReleaseUnrivalledStrength().func_77655_b("BoilReleaseUnrivalledStrength");GameRegistry.registerItem(BoilReleaseUnrivalledStrength, "boilreleaseunrivalledstrength");BoilReleaseUnrivalledStrength.func_111206_d("tm:Boil release");
		
		BoilReleasePropulsionFist = new BoilReleasePropulsionFist().func_77655_b("BoilReleasePropulsionFist");GameRegistry.registerItem(BoilReleasePropulsionFist, "boilreleasepropulsionfist");BoilReleasePropulsionFist.func_111206_d("tm:Boil release");

		BoilReleaseSkilledMistTechnique = new BoilReleaseSkilledMistTechnique().func_77655_b("BoilReleaseSkilledMistTechnique");GameRegistry.registerItem(BoilReleaseSkilledMistTechnique, "boilreleaseskilledmisttechnique");BoilReleaseSkilledMistTechnique.func_111206_d("tm:Boil release");

		BoilReleaseFlowerRepentanceTechnique = new BoilReleaseFlowerRepentanceTechnique().func_77655_b("BoilReleaseFlowerRepentanceTechnique");GameRegistry.registerItem(BoilReleaseFlowerRepentanceTechnique, "boilreleaseflowerrepentancetechnique");BoilReleaseFlowerRepentanceTechnique.func_111206_d("tm:Boil release");

		BoilReleaseMeltdown = new BoilReleaseMeltdown().func_77655_b("BoilReleaseMeltdown");GameRegistry.registerItem(BoilReleaseMeltdown, "boilreleasemeltdown");BoilReleaseMeltdown.func_111206_d("tm:Boil release");
		
		SharinganKagutsuchiBow = new SharinganKagutsuchiBow().func_77655_b("SharinganKagutsuchiBow");GameRegistry.registerItem(SharinganKagutsuchiBow, "sharingankagutsuchibow");SharinganKagutsuchiBow.func_111206_d("tm:Blaze release");

		SharinganKagutsuchiFallingSwordsItem = new SharinganKagutsuchiFallingSwordsItem().func_77655_b("SharinganKagutsuchiFallingSwordsItem");GameRegistry.registerItem(SharinganKagutsuchiFallingSwordsItem, "sharingankagutsuchifallingswordsitem");SharinganKagutsuchiFallingSwordsItem.func_111206_d("tm:Blaze release");

		// From here on, several registry names keep capitals. For example,
		// sharinganKagutsuchiFlameControl sits next to sharingankagutsuchifallingswordsitem above.
		// Registry names are compared exactly, so the saved name is the one written here, capitals
		// included.
		SharinganKagutsuchiFlameControl = new SharinganKagutsuchiFlameControl().func_77655_b("SharinganKagutsuchiFlameControl");GameRegistry.registerItem(SharinganKagutsuchiFlameControl, "sharinganKagutsuchiFlameControl");SharinganKagutsuchiFlameControl.func_111206_d("tm:Blaze release");

		SharinganKagutsuchiFlameWrappingFire = new SharinganKagutsuchiFlameWrappingFire().func_77655_b("SharinganKagutsuchiFlameWrappingFire");GameRegistry.registerItem(SharinganKagutsuchiFlameWrappingFire, "sharinganKagutsuchiFlameWrappingFire");SharinganKagutsuchiFlameWrappingFire.func_111206_d("tm:Blaze release");

		MagnetReleaseIronDrizzle = new MagnetReleaseIronDrizzle().func_77655_b("MagnetReleaseIronDrizzle");GameRegistry.registerItem(MagnetReleaseIronDrizzle, "magnetReleaseIronDrizzle");MagnetReleaseIronDrizzle.func_111206_d("tm:Magnet release");

		MagnetReleaseDesertSuspension = new MagnetReleaseDesertSuspension().func_77655_b("MagnetReleaseDesertSuspension");GameRegistry.registerItem(MagnetReleaseDesertSuspension, "magnetReleaseDesertSuspension");MagnetReleaseDesertSuspension.func_111206_d("tm:Magnet release");

		// The field is MagnetReleaseGoldDust, but it holds an IronSandGatheringAssault, and both
		// strings use that class's name. MagnetReleaseGoldDust2 on the next entry is a separate
		// class, not a second instance of this one.
		MagnetReleaseGoldDust = new IronSandGatheringAssault().func_77655_b("IronSandGatheringAssault");GameRegistry.registerItem(MagnetReleaseGoldDust, "ironSandGatheringAssault");MagnetReleaseGoldDust.func_111206_d("tm:Magnet release");

		MagnetReleaseGoldDust2 = new MagnetReleaseGoldDust2().func_77655_b("MagnetReleaseGoldDust2");GameRegistry.registerItem(MagnetReleaseGoldDust2, "magnetReleaseGoldDust2");MagnetReleaseGoldDust2.func_111206_d("tm:Magnet release");
		
		StormReleaseInnerWave = new StormReleaseInnerWave().func_77655_b("StormReleaseInnerWave");GameRegistry.registerItem(StormReleaseInnerWave, "stormReleaseInnerWave");StormReleaseInnerWave.func_111206_d("tm:Storm release");

		StormReleaseDemonStorm = new StormReleaseDemonStorm().func_77655_b("StormReleaseDemonStorm");GameRegistry.registerItem(StormReleaseDemonStorm, "stormReleaseDemonStorm");StormReleaseDemonStorm.func_111206_d("tm:Storm release");

		StormReleaseDemon = new StormReleaseDemon().func_77655_b("StormReleaseDemon");GameRegistry.registerItem(StormReleaseDemon, "stormReleaseDemon");StormReleaseDemon.func_111206_d("tm:Storm release");

		StormReleaseBlackHunting = new StormReleaseBlackHunting().func_77655_b("StormReleaseBlackHunting");GameRegistry.registerItem(StormReleaseBlackHunting, "stormreleaseblackhunting");StormReleaseBlackHunting.func_111206_d("tm:Storm release");
		
		SharinganKamuiBounce = new SharinganKamuiBounce().func_77655_b("SharinganKamuiBounce");GameRegistry.registerItem(SharinganKamuiBounce, "sharingankamuibounce");SharinganKamuiBounce.func_111206_d("tm:SharinganKamui");

		StormReleaseLaserCircus = new StormReleaseLaserCircus().func_77655_b("StormReleaseLaserCircus");GameRegistry.registerItem(StormReleaseLaserCircus, "stormreleaselasercircus");StormReleaseLaserCircus.func_111206_d("tm:Storm release");
		
		MagnetReleaseGoldPush = new MagnetReleaseGoldPush().func_77655_b("MagnetReleaseGoldPush");GameRegistry.registerItem(MagnetReleaseGoldPush, "magnetreleasegoldpush");MagnetReleaseGoldPush.func_111206_d("tm:Magnet release");

		IceReleaseIceNeedles = new IceReleaseIceNeedles().func_77655_b("IceReleaseIceNeedles");GameRegistry.registerItem(IceReleaseIceNeedles, "icereleaseiceneedles");IceReleaseIceNeedles.func_111206_d("tm:Ice release");

		IceReleaseIceDragon = new IceReleaseIceDragon().func_77655_b("IceReleaseIceDragon");GameRegistry.registerItem(IceReleaseIceDragon, "icereleaseicedragon");IceReleaseIceDragon.func_111206_d("tm:Ice release");

		IceReleaseIcePrisonTechnique = new IceReleaseIcePrisonTechnique().func_77655_b("IceReleaseIcePrisonTechnique");GameRegistry.registerItem(IceReleaseIcePrisonTechnique, "icereleaseiceprisontechnique");IceReleaseIcePrisonTechnique.func_111206_d("tm:Ice release");
		
		// Shares tm:FireReleaseGreatFireball with GreatFireBallItem.
		InfernoGreatFireItem = new InfernoGreatFireItem().func_77655_b("InfernoGreatFireItem");GameRegistry.registerItem(InfernoGreatFireItem, "infernogreatfireitem");InfernoGreatFireItem.func_111206_d("tm:FireReleaseGreatFireball");

		SummonNinjaZombie = new SummonNinjaZombie().func_77655_b("SummonNinjaZombie");GameRegistry.registerItem(SummonNinjaZombie, "summonninjazombie");SummonNinjaZombie.func_111206_d("tm:scroll");
		
		SummonArmoredNinken = new SummonArmoredNinken().func_77655_b("SummonArmoredNinken");GameRegistry.registerItem(SummonArmoredNinken, "summonarmoredninken");SummonArmoredNinken.func_111206_d("tm:scroll");
		
		SummonEnderShinobi = new SummonEnderShinobi().func_77655_b("SummonEnderShinobi");GameRegistry.registerItem(SummonEnderShinobi, "summonendershinobi");SummonEnderShinobi.func_111206_d("tm:scroll");
		
		SummonLog = new SummonLog().func_77655_b("SummonLog");GameRegistry.registerItem(SummonLog, "summonlog");SummonLog.func_111206_d("tm:scroll");
		
		// From this entry on, most registry names repeat the first string exactly, capitals
		// included. Most earlier entries lower-cased it instead.
		SharinganCoercion = new SharinganCoercion().func_77655_b("SharinganCoercion");GameRegistry.registerItem(SharinganCoercion, "SharinganCoercion");SharinganCoercion.func_111206_d("tm:Sharingan");
		
		SharinganGenjutsuCrows = new SharinganGenjutsuCrows().func_77655_b("SharinganGenjutsuCrows");GameRegistry.registerItem(SharinganGenjutsuCrows, "SharinganGenjutsuCrows");SharinganGenjutsuCrows.func_111206_d("tm:Sharingan");

		ExplosiveClayBirds = new ExplosiveClayBirds().func_77655_b("ExplosiveClayBirds");GameRegistry.registerItem(ExplosiveClayBirds, "ExplosiveClayBirds");ExplosiveClayBirds.func_111206_d("tm:Explosion release");

		NaraClanShadowImitationTechnique = new NaraClanShadowImitationTechnique().func_77655_b("NaraClanShadowImitationTechnique");GameRegistry.registerItem(NaraClanShadowImitationTechnique, "NaraClanShadowImitationTechnique");NaraClanShadowImitationTechnique.func_111206_d("tm:nara");
		
		NaraClanBlackSpiderLily = new NaraClanBlackSpiderLily().func_77655_b("NaraClanBlackSpiderLily");GameRegistry.registerItem(NaraClanBlackSpiderLily, "NaraClanBlackSpiderLily");NaraClanBlackSpiderLily.func_111206_d("tm:nara");
		
		ExplosionReleaseC3 = new ExplosionReleaseC3().func_77655_b("ExplosionReleaseC3");GameRegistry.registerItem(ExplosionReleaseC3, "ExplosionReleaseC3");ExplosionReleaseC3.func_111206_d("tm:ExplosiveClay");
		
		ExplosionReleaseExplodingPalm = new ExplosionReleaseExplodingPalm().func_77655_b("ExplosionReleaseExplodingPalm");GameRegistry.registerItem(ExplosionReleaseExplodingPalm, "ExplosionReleaseExplodingPalm");ExplosionReleaseExplodingPalm.func_111206_d("tm:ExplosiveClay");
		
		ExplosionReleaseLandmineFist = new ExplosionReleaseLandmineFist().func_77655_b("ExplosionReleaseLandmineFist");GameRegistry.registerItem(ExplosionReleaseLandmineFist, "ExplosionReleaseLandmineFist");ExplosionReleaseLandmineFist.func_111206_d("tm:ExplosiveClay");
		
		SteelReleaseSteelProjectile = new SteelReleaseSteelProjectile().func_77655_b("SteelReleaseSteelProjectile");GameRegistry.registerItem(SteelReleaseSteelProjectile, "SteelReleaseSteelProjectile");SteelReleaseSteelProjectile.func_111206_d("tm:Steel release");
		
		SteelReleaseAssimilationShrapnel = new SteelReleaseAssimilationShrapnel().func_77655_b("SteelReleaseAssimilationShrapnel");GameRegistry.registerItem(SteelReleaseAssimilationShrapnel, "SteelReleaseAssimilationShrapnel");SteelReleaseAssimilationShrapnel.func_111206_d("tm:Steel release");
		
		SteelReleaseSteelShield = new SteelReleaseSteelShield().func_77655_b("SteelReleaseSteelShield");GameRegistry.registerItem(SteelReleaseSteelShield, "SteelReleaseSteelShield");SteelReleaseSteelShield.func_111206_d("tm:Steel release");
		
		// Written in the two-statement form, with the weapons tab set before registration. As with
		// the Kaguya bones, CreativeTabLoader.tabWeapons must already exist when this line runs.
		ItemCrystalBlade  = new ItemCrystalBlade().func_77655_b("ItemCrystalBlade").func_111206_d("tm:CrystalBlade").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemCrystalBlade, "ItemCrystalBlade");
		
		CrystalReleaseCrystalNeedles = new CrystalReleaseCrystalNeedles().func_77655_b("CrystalReleaseCrystalNeedles");GameRegistry.registerItem(CrystalReleaseCrystalNeedles, "CrystalReleaseCrystalNeedles");CrystalReleaseCrystalNeedles.func_111206_d("tm:Crystal release");
		
		CrystalReleaseCrystalArmor = new CrystalReleaseCrystalArmor().func_77655_b("CrystalReleaseCrystalArmor");GameRegistry.registerItem(CrystalReleaseCrystalArmor, "CrystalReleaseCrystalArmor");CrystalReleaseCrystalArmor.func_111206_d("tm:Crystal release");
		
		CrystalDragonItem = new CrystalDragonItem().func_77655_b("CrystalDragonItem");GameRegistry.registerItem(CrystalDragonItem, "CrystalDragonItem");CrystalDragonItem.func_111206_d("tm:Crystal release");
		
		ChakraRestoreItem4 = new ChakraRestoreItem4().func_77655_b("ChakraRestoreItem4");GameRegistry.registerItem(ChakraRestoreItem4, "ChakraRestoreItem4");ChakraRestoreItem4.func_111206_d("tm:ChakraScroll4");
		
		CrystalReleaseCrimsonFruit = new CrystalReleaseCrimsonFruit().func_77655_b("CrystalReleaseCrimsonFruit");GameRegistry.registerItem(CrystalReleaseCrimsonFruit, "CrystalReleaseCrimsonFruit");CrystalReleaseCrimsonFruit.func_111206_d("tm:Crystal release");
		
		SummonManda = new SummonManda().func_77655_b("SummonManda");GameRegistry.registerItem(SummonManda, "SummonManda");SummonManda.func_111206_d("tm:scroll");
		
		SummonAoda = new SummonAoda().func_77655_b("SummonAoda");GameRegistry.registerItem(SummonAoda, "SummonAoda");SummonAoda.func_111206_d("tm:scroll");
		
		SummonKatsuyu = new SummonKatsuyu().func_77655_b("SummonKatsuyu");GameRegistry.registerItem(SummonKatsuyu, "SummonKatsuyu");SummonKatsuyu.func_111206_d("tm:scroll");
		
		ExplosionReleaseC2 = new ExplosionReleaseC2().func_77655_b("ExplosionReleaseC2");GameRegistry.registerItem(ExplosionReleaseC2, "ExplosionReleaseC2");ExplosionReleaseC2.func_111206_d("tm:Explosion release");
		
		SummonGamabunta = new SummonGamabunta().func_77655_b("SummonGamabunta");GameRegistry.registerItem(SummonGamabunta, "SummonGamabunta");SummonGamabunta.func_111206_d("tm:scroll");
		
		ToadOilBullet = new ToadOilBullet().func_77655_b("ToadOilBullet");GameRegistry.registerItem(ToadOilBullet, "ToadOilBullet");ToadOilBullet.func_111206_d("tm:scroll");
		
		WaterGunshotItem = new WaterGunshotItem().func_77655_b("WaterGunshotItem");GameRegistry.registerItem(WaterGunshotItem, "WaterGunshotItem");WaterGunshotItem.func_111206_d("tm:Water release");
		
		SummonGamakichi = new SummonGamakichi().func_77655_b("SummonGamakichi");GameRegistry.registerItem(SummonGamakichi, "SummonGamakichi");SummonGamakichi.func_111206_d("tm:scroll");
		
		SummonEnma = new SummonEnma().func_77655_b("SummonEnma");GameRegistry.registerItem(SummonEnma, "SummonEnma");SummonEnma.func_111206_d("tm:Enma");
		
		//Hyuuga Versions	
		ByakuganGentleFist = new ByakuganGentleFist().func_77655_b("ByakuganGentleFist");GameRegistry.registerItem(ByakuganGentleFist, "ByakuganGentleFist");ByakuganGentleFist.func_111206_d("tm:Byakugan");
		
		ByakuganEightTrigramsVacuumPalm = new ByakuganEightTrigramsVacuumPalm().func_77655_b("ByakuganEightTrigramsVacuumPalm");GameRegistry.registerItem(ByakuganEightTrigramsVacuumPalm, "ByakuganEightTrigramsVacuumPalm");ByakuganEightTrigramsVacuumPalm.func_111206_d("tm:Byakugan");
		
		Byakugan64Palms = new Byakugan64Palms().func_77655_b("Byakugan64Palms");GameRegistry.registerItem(Byakugan64Palms, "Byakugan64Palms");Byakugan64Palms.func_111206_d("tm:Byakugan");
		
		Byakugan128Palms = new Byakugan128Palms().func_77655_b("Byakugan128Palms");GameRegistry.registerItem(Byakugan128Palms, "Byakugan128Palms");Byakugan128Palms.func_111206_d("tm:Byakugan");
		
		ByakuganPalmRotation = new ByakuganPalmRotation().func_77655_b("ByakuganPalmRotation");GameRegistry.registerItem(ByakuganPalmRotation, "ByakuganPalmRotation");ByakuganPalmRotation.func_111206_d("tm:Byakugan");
		
		ByakuganTwinLionFists = new ByakuganTwinLionFists().func_77655_b("ByakuganTwinLionFists");GameRegistry.registerItem(ByakuganTwinLionFists, "ByakuganTwinLionFists");ByakuganTwinLionFists.func_111206_d("tm:Byakugan");
		
		SuperExplosionItem = new SuperExplosionItem().func_77655_b("SuperExplosionItem");GameRegistry.registerItem(SuperExplosionItem, "SuperExplosionItem");SuperExplosionItem.func_111206_d("tm:Yin release");
		
		MistServantTechnique = new MistServantTechnique().func_77655_b("MistServantTechnique");GameRegistry.registerItem(MistServantTechnique, "MistServantTechnique");MistServantTechnique.func_111206_d("tm:Yin release");

		SuperCloneExplosion = new SuperCloneExplosion().func_77655_b("SuperCloneExplosion");GameRegistry.registerItem(SuperCloneExplosion, "SuperCloneExplosion");SuperCloneExplosion.func_111206_d("tm:Yin release");
		
		HydrificationTechnique = new HydrificationTechnique().func_77655_b("HydrificationTechnique");GameRegistry.registerItem(HydrificationTechnique, "HydrificationTechnique");HydrificationTechnique.func_111206_d("tm:Water release");
		
		DrowningWaterBlobTechnique = new DrowningWaterBlobTechnique().func_77655_b("DrowningWaterBlobTechnique");GameRegistry.registerItem(DrowningWaterBlobTechnique, "DrowningWaterBlobTechnique");DrowningWaterBlobTechnique.func_111206_d("tm:Water release");
		
		FailedDNAJutsu = new FailedDNAJutsu().func_77655_b("FailedDNAJutsu");GameRegistry.registerItem(FailedDNAJutsu, "FailedDNAJutsu");FailedDNAJutsu.func_111206_d("tm:DNA/unidentifiedDNA");
		
		SteamingDangerTyranny = new SteamingDangerTyranny().func_77655_b("SteamingDangerTyranny");GameRegistry.registerItem(SteamingDangerTyranny, "SteamingDangerTyranny");SteamingDangerTyranny.func_111206_d("tm:Water release");

		SummonSteamIllusionClam = new SummonSteamIllusionClam().func_77655_b("SummonSteamIllusionClam");GameRegistry.registerItem(SummonSteamIllusionClam, "SummonSteamIllusionClam");SummonSteamIllusionClam.func_111206_d("tm:scroll");

		SummonIbuse = new SummonIbuse().func_77655_b("SummonIbuse");GameRegistry.registerItem(SummonIbuse, "SummonIbuse");SummonIbuse.func_111206_d("tm:scroll");
		
		SummonNingame = new SummonNingame().func_77655_b("SummonNingame");GameRegistry.registerItem(SummonNingame, "SummonNingame");SummonNingame.func_111206_d("tm:scroll");
		
		SummonCat = new SummonCat().func_77655_b("SummonCat");GameRegistry.registerItem(SummonCat, "SummonCat");SummonCat.func_111206_d("tm:scroll");
		
		GenjutsuBindClone = new GenjutsuBindClone().func_77655_b("GenjutsuBindClone");GameRegistry.registerItem(GenjutsuBindClone, "GenjutsuBindClone");GenjutsuBindClone.func_111206_d("tm:Yin release");
		
		SharinganShacklingStakesTechnique = new SharinganShacklingStakesTechnique().func_77655_b("SharinganShacklingStakesTechnique");GameRegistry.registerItem(SharinganShacklingStakesTechnique, "SharinganShacklingStakesTechnique");SharinganShacklingStakesTechnique.func_111206_d("tm:Sharingan");
		
		SharinganNegativeConfusion = new SharinganNegativeConfusion().func_77655_b("SharinganNegativeConfusion");GameRegistry.registerItem(SharinganNegativeConfusion, "SharinganNegativeConfusion");SharinganNegativeConfusion.func_111206_d("tm:Sharingan");
		


		DynamicEntry = new DynamicEntry().func_77655_b("DynamicEntry");GameRegistry.registerItem(DynamicEntry, "DynamicEntry");DynamicEntry.func_111206_d("tm:Taijutsu");	

		LeafWhirlwind = new LeafWhirlwind().func_77655_b("LeafWhirlwind");GameRegistry.registerItem(LeafWhirlwind, "LeafWhirlwind");LeafWhirlwind.func_111206_d("tm:Taijutsu");

		LeafHurricane = new LeafHurricane().func_77655_b("LeafHurricane");GameRegistry.registerItem(LeafHurricane, "LeafHurricane");LeafHurricane.func_111206_d("tm:Taijutsu");
		
		StrongFist = new StrongFist().func_77655_b("StrongFist");GameRegistry.registerItem(StrongFist, "StrongFist");StrongFist.func_111206_d("tm:Taijutsu");
		
		OneThousandMetrePunch = new OneThousandMetrePunch().func_77655_b("OneThousandMetrePunch");GameRegistry.registerItem(OneThousandMetrePunch, "OneThousandMetrePunch");OneThousandMetrePunch.func_111206_d("tm:Taijutsu");
		
		LeafDragonGodItem = new LeafDragonGodItem().func_77655_b("LeafDragonGodItem");GameRegistry.registerItem(LeafDragonGodItem, "LeafDragonGodItem");LeafDragonGodItem.func_111206_d("tm:Taijutsu");
		
		FrontLotus = new FrontLotus().func_77655_b("FrontLotus");GameRegistry.registerItem(FrontLotus, "FrontLotus");FrontLotus.func_111206_d("tm:Taijutsu");
		
		ReverseLotus = new ReverseLotus().func_77655_b("ReverseLotus");GameRegistry.registerItem(ReverseLotus, "ReverseLotus");ReverseLotus.func_111206_d("tm:Taijutsu");
		
		NightPhoenix = new NightPhoenix().func_77655_b("NightPhoenix");GameRegistry.registerItem(NightPhoenix, "NightPhoenix");NightPhoenix.func_111206_d("tm:Taijutsu");
		
		// The field and both strings say DaytimeTiger, but the class is DaytimeTigerItem.
		DaytimeTiger = new DaytimeTigerItem().func_77655_b("DaytimeTiger");GameRegistry.registerItem(DaytimeTiger, "DaytimeTiger");DaytimeTiger.func_111206_d("tm:Taijutsu");
		
		EveningElephant = new EveningElephant().func_77655_b("EveningElephant");GameRegistry.registerItem(EveningElephant, "EveningElephant");EveningElephant.func_111206_d("tm:Taijutsu");
		
		NightGuy = new NightGuy().func_77655_b("NightGuy");GameRegistry.registerItem(NightGuy, "NightGuy");NightGuy.func_111206_d("tm:Taijutsu");
		
		SamuraiSabreTechnique = new SamuraiSabreTechnique().func_77655_b("SamuraiSabreTechnique");GameRegistry.registerItem(SamuraiSabreTechnique, "SamuraiSabreTechnique");SamuraiSabreTechnique.func_111206_d("tm:Kenjutsu");
		
		SummonNinken = new SummonNinken().func_77655_b("SummonNinken");GameRegistry.registerItem(SummonNinken, "SummonNinken");SummonNinken.func_111206_d("tm:scroll");
		
		MedicalDelicateIllnessExtractionTechnique = new MedicalDelicateIllnessExtractionTechnique().func_77655_b("MedicalDelicateIllnessExtractionTechnique");GameRegistry.registerItem(MedicalDelicateIllnessExtractionTechnique, "MedicalDelicateIllnessExtractionTechnique");MedicalDelicateIllnessExtractionTechnique.func_111206_d("tm:Medical");
		
		MedicalBodyPathwayDerangement = new MedicalBodyPathwayDerangement().func_77655_b("MedicalBodyPathwayDerangement");GameRegistry.registerItem(MedicalBodyPathwayDerangement, "MedicalBodyPathwayDerangement");MedicalBodyPathwayDerangement.func_111206_d("tm:Medical");
		
		MedicalChakraScalpel = new MedicalChakraScalpel().func_77655_b("MedicalChakraScalpel");GameRegistry.registerItem(MedicalChakraScalpel, "MedicalChakraScalpel");MedicalChakraScalpel.func_111206_d("tm:Medical");
		
		MedicalYinHealingWoundDestruction = new MedicalYinHealingWoundDestruction().func_77655_b("MedicalYinHealingWoundDestruction");GameRegistry.registerItem(MedicalYinHealingWoundDestruction, "MedicalYinHealingWoundDestruction");MedicalYinHealingWoundDestruction.func_111206_d("tm:Medical");
		// Shares tm:Fuma with ChakraThreads further down.
		CurseMandala = new CurseMandala().func_77655_b("CurseMandala");GameRegistry.registerItem(CurseMandala, "CurseMandala");CurseMandala.func_111206_d("tm:Fuma");
		
		KamuiTeleportDimensions = new KamuiTeleportDimensions().func_77655_b("KamuiTeleportDimensions");GameRegistry.registerItem(KamuiTeleportDimensions, "KamuiTeleportDimensions");KamuiTeleportDimensions.func_111206_d("tm:SharinganMangekyou");
		
		KuramaMind = new KuramaMind().func_77655_b("KuramaMind");GameRegistry.registerItem(KuramaMind, "KuramaMind");KuramaMind.func_111206_d("tm:Kurama");
		
		//Yin & Yang
		YangReleaseDomeOfLight = new YangReleaseDomeOfLight().func_77655_b("YangReleaseDomeOfLight");GameRegistry.registerItem(YangReleaseDomeOfLight, "YangReleaseDomeOfLight");YangReleaseDomeOfLight.func_111206_d("tm:Yang release");
		
		YangReleaseSwordsOfLight = new YangReleaseSwordsOfLight().func_77655_b("YangReleaseSwordsOfLight");GameRegistry.registerItem(YangReleaseSwordsOfLight, "YangReleaseSwordsOfLight");YangReleaseSwordsOfLight.func_111206_d("tm:Yang release");
		
		YangReleaseMultipleSwordsOfLight = new YangReleaseMultipleSwordsOfLight().func_77655_b("YangReleaseMultipleSwordsOfLight");GameRegistry.registerItem(YangReleaseMultipleSwordsOfLight, "YangReleaseMultipleSwordsOfLight");YangReleaseMultipleSwordsOfLight.func_111206_d("tm:Yang release");
		
		YangReleaseFlashOfLight = new YangReleaseFlashOfLight().func_77655_b("YangReleaseFlashOfLight");GameRegistry.registerItem(YangReleaseFlashOfLight, "YangReleaseFlashOfLight");YangReleaseFlashOfLight.func_111206_d("tm:Yang release");
		
		YinReleaseDomeOfDarkness = new YinReleaseDomeOfDarkness().func_77655_b("YinReleaseDomeOfDarkness");GameRegistry.registerItem(YinReleaseDomeOfDarkness, "YinReleaseDomeOfDarkness");YinReleaseDomeOfDarkness.func_111206_d("tm:Yin release");
		
		YinReleaseSwordsOfDarkness = new YinReleaseSwordsOfDarkness().func_77655_b("YinReleaseSwordsOfDarkness");GameRegistry.registerItem(YinReleaseSwordsOfDarkness, "YinReleaseSwordsOfDarkness");YinReleaseSwordsOfDarkness.func_111206_d("tm:Yin release");

		YinReleaseMultipleSwordsOfDarkness = new YinReleaseMultipleSwordsOfDarkness().func_77655_b("YinReleaseMultipleSwordsOfDarkness");GameRegistry.registerItem(YinReleaseMultipleSwordsOfDarkness, "YinReleaseMultipleSwordsOfDarkness");YinReleaseMultipleSwordsOfDarkness.func_111206_d("tm:Yin release");
		
		YinReleaseFlashOfDarkness = new YinReleaseFlashOfDarkness().func_77655_b("YinReleaseFlashOfDarkness");GameRegistry.registerItem(YinReleaseFlashOfDarkness, "YinReleaseFlashOfDarkness");YinReleaseFlashOfDarkness.func_111206_d("tm:Yin release");
		
		DustAtomicDismantlingCube = new DustAtomicDismantlingCube().func_77655_b("DustAtomicDismantlingCube");GameRegistry.registerItem(DustAtomicDismantlingCube, "DustAtomicDismantlingCube");DustAtomicDismantlingCube.func_111206_d("tm:Dust release");
		
		// This is the only item in this method placed on CreativeTabLoader.tabJutsu, so that tab
		// must be initialised before this line runs. The tab call is chained onto the third
		// statement, after registration, and still acts on the registered object.
		DustReleaseLightWeightRockTechnique = new DustReleaseLightWeightRockTechnique().func_77655_b("DustReleaseLightWeightRockTechnique");GameRegistry.registerItem(DustReleaseLightWeightRockTechnique, "DustReleaseLightWeightRockTechnique");DustReleaseLightWeightRockTechnique.func_111206_d("tm:Dust release").func_77637_a(CreativeTabLoader.tabJutsu);

		SharinganIzanami = new SharinganIzanami().func_77655_b("SharinganIzanami");GameRegistry.registerItem(SharinganIzanami, "SharinganIzanami");SharinganIzanami.func_111206_d("tm:Sharingan");
		
		RinneganAmenotejikara = new RinneganAmenotejikara().func_77655_b("RinneganAmenotejikara");GameRegistry.registerItem(RinneganAmenotejikara, "RinneganAmenotejikara");RinneganAmenotejikara.func_111206_d("tm:Sharingan");
		
		InfiniteTsukuyomi = new InfiniteTsukuyomi().func_77655_b("InfiniteTsukuyomi");GameRegistry.registerItem(InfiniteTsukuyomi, "infinitetsukuyomi");InfiniteTsukuyomi.func_111206_d("tm:infinite_tsukuyomi");

		InuzukaSpawnAkamaru = new InuzukaSpawnAkamaru().func_77655_b("InuzukaSpawnAkamaru");GameRegistry.registerItem(InuzukaSpawnAkamaru, "InuzukaSpawnAkamaru");InuzukaSpawnAkamaru.func_111206_d("tm:Inuzuka clan");
		
		YamanakaMindBody = new YamanakaMindBody().func_77655_b("YamanakaMindBody");GameRegistry.registerItem(YamanakaMindBody, "YamanakaMindBody");YamanakaMindBody.func_111206_d("tm:Yamanaka");
		
		YamanakaCurse = new YamanakaCurse().func_77655_b("YamanakaCurse");GameRegistry.registerItem(YamanakaCurse, "YamanakaCurse");YamanakaCurse.func_111206_d("tm:Yamanaka");
		
		YamanakaMovementInversion = new YamanakaMovementInversion().func_77655_b("YamanakaMovementInversion");GameRegistry.registerItem(YamanakaMovementInversion, "YamanakaMovementInversion");YamanakaMovementInversion.func_111206_d("tm:Yamanaka");
		
		GenjutsuDiffusionKai = new GenjutsuDiffusionKai().func_77655_b("GenjutsuDiffusionKai");GameRegistry.registerItem(GenjutsuDiffusionKai, "GenjutsuDiffusionKai");GenjutsuDiffusionKai.func_111206_d("tm:handsign_kai");
		
		ThoughtBurn = new ThoughtBurn().func_77655_b("ThoughtBurn");GameRegistry.registerItem(ThoughtBurn, "ThoughtBurn");ThoughtBurn.func_111206_d("tm:Yamanaka");
		
		//Medical
		MedicalHealingFountain = new MedicalHealingFountain().func_77655_b("MedicalHealingFountain");GameRegistry.registerItem(MedicalHealingFountain, "MedicalHealingFountain");MedicalHealingFountain.func_111206_d("tm:Medical");
		
		//Ketsuryugan
		KetsuryuganExplodingHumanTechnique = new KetsuryuganExplodingHumanTechnique().func_77655_b("KetsuryuganExplodingHumanTechnique");GameRegistry.registerItem(KetsuryuganExplodingHumanTechnique, "KetsuryuganExplodingHumanTechnique");KetsuryuganExplodingHumanTechnique.func_111206_d("tm:ketsuryugan");
		
		LightningReleaseStaticForce = new LightningReleaseStaticForce().func_77655_b("LightningReleaseStaticForce");GameRegistry.registerItem(LightningReleaseStaticForce, "LightningReleaseStaticForce");LightningReleaseStaticForce.func_111206_d("tm:Lightning release");
		
		LightningReleaseLariat = new LightningReleaseLariat().func_77655_b("LightningReleaseLariat");GameRegistry.registerItem(LightningReleaseLariat, "LightningReleaseLariat");LightningReleaseLariat.func_111206_d("tm:Lightning release");
		
		KetsuryuganGenjutsu = new KetsuryuganGenjutsu().func_77655_b("KetsuryuganGenjutsu");GameRegistry.registerItem(KetsuryuganGenjutsu, "KetsuryuganGenjutsu");KetsuryuganGenjutsu.func_111206_d("tm:ketsuryugan");
		
		KetsuryuganGenjutsu2 = new KetsuryuganGenjutsu2().func_77655_b("KetsuryuganGenjutsu2");GameRegistry.registerItem(KetsuryuganGenjutsu2, "KetsuryuganGenjutsu2");KetsuryuganGenjutsu2.func_111206_d("tm:ketsuryugan");
		
		KetsuryuganExplodingBloodTouch = new KetsuryuganExplodingBloodTouch().func_77655_b("KetsuryuganExplodingBloodTouch");GameRegistry.registerItem(KetsuryuganExplodingBloodTouch, "KetsuryuganExplodingBloodTouch");KetsuryuganExplodingBloodTouch.func_111206_d("tm:ketsuryugan");
		
		//Inuzuka
		InuzukaBeastHumanClone = new InuzukaBeastHumanClone().func_77655_b("InuzukaBeastHumanClone");GameRegistry.registerItem(InuzukaBeastHumanClone, "InuzukaBeastHumanClone");InuzukaBeastHumanClone.func_111206_d("tm:Inuzuka clan");
		
		InuzukaPassingFangOverFang = new InuzukaPassingFangOverFang().func_77655_b("InuzukaPassingFangOverFang");GameRegistry.registerItem(InuzukaPassingFangOverFang, "InuzukaPassingFangOverFang");InuzukaPassingFangOverFang.func_111206_d("tm:Inuzuka clan");
		
		//Sealing
		ChakraSeal = new ChakraSeal().func_77655_b("ChakraSeal");GameRegistry.registerItem(ChakraSeal, "ChakraSeal");ChakraSeal.func_111206_d("tm:Fuinjutsu");
		
		//Puppet
		PuppetControl1 = new PuppetControl1().func_77655_b("PuppetControl1");GameRegistry.registerItem(PuppetControl1, "PuppetControl1");PuppetControl1.func_111206_d("tm:PuppetStyle");
		
		// PuppetControl holds a PuppetJutsuItem. It is a separate item from PuppetControl1 above,
		// with its own registry name, and shares only the tm:PuppetStyle string with it.
		PuppetControl = new PuppetJutsuItem().func_77655_b("PuppetControl");GameRegistry.registerItem(PuppetControl, "PuppetControl");PuppetControl.func_111206_d("tm:PuppetStyle");
		
		//Jougan
		JouganChakraPull = new JouganChakraPull().func_77655_b("JouganChakraPull");GameRegistry.registerItem(JouganChakraPull, "JouganChakraPull");JouganChakraPull.func_111206_d("tm:jougan");
		
		// The field and both strings say JouganChakraPush, but the class is JouganPush.
		JouganChakraPush = new JouganPush().func_77655_b("JouganChakraPush");GameRegistry.registerItem(JouganChakraPush, "JouganChakraPush");JouganChakraPush.func_111206_d("tm:jougan");
		
		// The field and both strings say JouganTimeStop, but the class is JouganStop.
		JouganTimeStop = new JouganStop().func_77655_b("JouganTimeStop");GameRegistry.registerItem(JouganTimeStop, "JouganTimeStop");JouganTimeStop.func_111206_d("tm:jougan");
		
		//6 Paths
		SixPathsTruthSeekingOrbs = new SixPathsTruthSeekingOrbs().func_77655_b("SixPathsTruthSeekingOrbs");GameRegistry.registerItem(SixPathsTruthSeekingOrbs, "SixPathsTruthSeekingOrbs");SixPathsTruthSeekingOrbs.func_111206_d("tm:6paths");
		
		// The first string is SixPathsShield, matching the class, while the field and the registry
		// name are SixPathsTruthSeekingShield. Any lookup by registry name must use
		// SixPathsTruthSeekingShield.
		SixPathsTruthSeekingShield = new SixPathsShield().func_77655_b("SixPathsShield");GameRegistry.registerItem(SixPathsTruthSeekingShield, "SixPathsTruthSeekingShield");SixPathsTruthSeekingShield.func_111206_d("tm:6paths");
		
		// Same split as the entry above: the class and first string are SixPathsWeapon, while the
		// field and registry name are SixPathsTruthSeekingWeapons.
		SixPathsTruthSeekingWeapons = new SixPathsWeapon().func_77655_b("SixPathsWeapon");GameRegistry.registerItem(SixPathsTruthSeekingWeapons, "SixPathsTruthSeekingWeapons");SixPathsTruthSeekingWeapons.func_111206_d("tm:6paths");

		//generici
		TailedBeastContinuousJutsuItem = new TailedBeastContinuousJutsuItem().func_77655_b("TailedBeastContinuousJutsuItem");GameRegistry.registerItem(TailedBeastContinuousJutsuItem, "TailedBeastContinuousJutsuItem");TailedBeastContinuousJutsuItem.func_111206_d("tm:Jinshuuriki");		

		UzumakiHealBite = new UzumakiHealBite().func_77655_b("UzumakiHealBite");GameRegistry.registerItem(UzumakiHealBite, "UzumakiHealBite");UzumakiHealBite.func_111206_d("tm:Uzumaki");
		
		SarutobiAsh = new SarutobiAsh().func_77655_b("SarutobiAsh");GameRegistry.registerItem(SarutobiAsh, "sarutobiash");SarutobiAsh.func_111206_d("tm:Sarutobi");
		
		NaraNeckBind = new NaraNeckBind().func_77655_b("NaraNeckBind");GameRegistry.registerItem(NaraNeckBind, "naraneckbind");NaraNeckBind.func_111206_d("tm:nara");
		
		BodyReplacementTechnique = new BodyReplacementTechnique().func_77655_b("BodyReplacementTechnique");GameRegistry.registerItem(BodyReplacementTechnique, "bodyreplacementtechnique");BodyReplacementTechnique.func_111206_d("tm:nara");
		
		HiddenShadowSnakeHands = new HiddenShadowSnakeHands().func_77655_b("HiddenShadowSnakeHands");GameRegistry.registerItem(HiddenShadowSnakeHands, "hiddenshadowsnakehands");HiddenShadowSnakeHands.func_111206_d("tm:nara");
		
		// The field is WrigglingSnakes, but the class is ItemWrigglingSnakes.
		WrigglingSnakes = new ItemWrigglingSnakes().func_77655_b("WrigglingSnakes");GameRegistry.registerItem(WrigglingSnakes, "wrigglingsnakes");WrigglingSnakes.func_111206_d("tm:scroll");
		
		BindingSnakeGlare = new BindingSnakeGlare().func_77655_b("BindingSnakeGlare");GameRegistry.registerItem(BindingSnakeGlare, "bindingsnakeglare");BindingSnakeGlare.func_111206_d("tm:nara");
		
		TwinSnakesMutualDeathTechnique = new TwinSnakesMutualDeathTechnique().func_77655_b("TwinSnakesMutualDeathTechnique");GameRegistry.registerItem(TwinSnakesMutualDeathTechnique, "twinsnakesmutualdeathtechnique");TwinSnakesMutualDeathTechnique.func_111206_d("tm:nara");
		
		AburameKikaichuSummon = new AburameKikaichuSummon().func_77655_b("AburameKikaichuSummon");GameRegistry.registerItem(AburameKikaichuSummon, "aburamekikaichusummon");AburameKikaichuSummon.func_111206_d("tm:Aburameclan");
		
		AburameInsectBog = new AburameInsectBog().func_77655_b("AburameInsectBog");GameRegistry.registerItem(AburameInsectBog, "aburameinsectbog");AburameInsectBog.func_111206_d("tm:Aburameclan");
		
		AburameInsectClone = new AburameInsectClone().func_77655_b("AburameInsectClone");GameRegistry.registerItem(AburameInsectClone, "aburameinsectclone");AburameInsectClone.func_111206_d("tm:Aburameclan");
		
		EasterKinjutsu = new EasterKinjutsu().func_77655_b("EasterKinjutsu");GameRegistry.registerItem(EasterKinjutsu, "easterkinjutsu");EasterKinjutsu.func_111206_d("tm:PandorasEgg");
		
		EasterTaijutsu = new EasterTaijutsu().func_77655_b("EasterTaijutsu");GameRegistry.registerItem(EasterTaijutsu, "eastertaijutsu");EasterTaijutsu.func_111206_d("tm:TamaGO");
		
		EasterGenjutsu = new EasterGenjutsu().func_77655_b("EasterGenjutsu");GameRegistry.registerItem(EasterGenjutsu, "eastergenjutsu");EasterGenjutsu.func_111206_d("tm:Eggsorcism");
		
		EasterNinjutsu = new EasterNinjutsu().func_77655_b("EasterNinjutsu");GameRegistry.registerItem(EasterNinjutsu, "easterninjutsu");EasterNinjutsu.func_111206_d("tm:Unoeuf");
		
		EasterSummon = new EasterSummon().func_77655_b("EasterSummon");GameRegistry.registerItem(EasterSummon, "eastersummon");EasterSummon.func_111206_d("tm:scroll");
		
		ChristmasNinjutsu = new ChristmasNinjutsu().func_77655_b("ChristmasNinjutsu");GameRegistry.registerItem(ChristmasNinjutsu, "christmasninjutsu");ChristmasNinjutsu.func_111206_d("tm:holidays/christmas_jutsu");
		
		UzumakiReaperDeathSeal = new UzumakiReaperDeathSeal().func_77655_b("UzumakiReaperDeathSeal");GameRegistry.registerItem(UzumakiReaperDeathSeal, "uzumakireaperdeathseal");UzumakiReaperDeathSeal.func_111206_d("tm:Uzumaki");
		
		UzumakiAdamantineChains = new UzumakiAdamantineChains().func_77655_b("UzumakiAdamantineChains");GameRegistry.registerItem(UzumakiAdamantineChains, "uzumakiadamantinechains");UzumakiAdamantineChains.func_111206_d("tm:Uzumaki");
		
		ChakraThreads = new ChakraThreads().func_77655_b("ChakraThreads");GameRegistry.registerItem(ChakraThreads, "chakrathreads");ChakraThreads.func_111206_d("tm:Fuma");
		
		TsuchigumoCharacterBind = new TsuchigumoCharacterBind().func_77655_b("TsuchigumoCharacterBind");GameRegistry.registerItem(TsuchigumoCharacterBind, "tsuchigumocharacterbind");TsuchigumoCharacterBind.func_111206_d("tm:Tsuchigumo");
		
		TsuchigumoFury = new TsuchigumoFury().func_77655_b("TsuchigumoFury");GameRegistry.registerItem(TsuchigumoFury, "tsuchigumofury");TsuchigumoFury.func_111206_d("tm:Tsuchigumo");
		
		TsuchigumoForbiddenLife = new TsuchigumoForbiddenLife().func_77655_b("TsuchigumoForbiddenLife");GameRegistry.registerItem(TsuchigumoForbiddenLife, "tsuchigumoforbiddenlife");TsuchigumoForbiddenLife.func_111206_d("tm:Tsuchigumo");
		
		WoodReleaseWoodGolem = new WoodReleaseWoodGolem().func_77655_b("WoodReleaseWoodGolem");GameRegistry.registerItem(WoodReleaseWoodGolem, "WoodReleaseWoodGolem");WoodReleaseWoodGolem.func_111206_d("tm:Wood release");
		
		//Jashin
		BloodSacrifice = new ItemBloodSacrifice().func_77655_b("bloodsacrifice");GameRegistry.registerItem(BloodSacrifice, "bloodsacrifice");BloodSacrifice.func_111206_d("tm:jashin");
		
		// The Jashin and Fuma entries use one all-lower-case string both as the first string and
		// as the registry name. The Jashin fields drop the Item prefix their classes carry, e.g.
		// ChainsOfTheFaithful holds an ItemChainsOfTheFaithful.
		ChainsOfTheFaithful = new ItemChainsOfTheFaithful().func_77655_b("chainsofthefaithful");GameRegistry.registerItem(ChainsOfTheFaithful, "chainsofthefaithful");ChainsOfTheFaithful.func_111206_d("tm:jashin");
		
		SoulInversion = new ItemSoulInversion().func_77655_b("soulinversion");GameRegistry.registerItem(SoulInversion, "soulinversion");SoulInversion.func_111206_d("tm:jashin");
		
		DeathsMarch = new ItemDeathsMarch().func_77655_b("deathsmarch");GameRegistry.registerItem(DeathsMarch, "deathsmarch");DeathsMarch.func_111206_d("tm:jashin");
		
		RitualCircle = new ItemRitualCircle().func_77655_b("ritualcircle");GameRegistry.registerItem(RitualCircle, "ritualcircle");RitualCircle.func_111206_d("tm:Jashin_Symbol");
		
		//Fuma
		HiddenWeaponBarrage = new HiddenWeaponBarrage().func_77655_b("hiddenweaponbarrage");GameRegistry.registerItem(HiddenWeaponBarrage, "hiddenweaponbarrage");HiddenWeaponBarrage.func_111206_d("tm:Large_Shuriken");
		
		ShurikenTransformationJutsu = new ShurikenTransformationJutsu().func_77655_b("shurikentransformationjutsu");GameRegistry.registerItem(ShurikenTransformationJutsu, "shurikentransformationjutsu");ShurikenTransformationJutsu.func_111206_d("tm:Large_Shuriken");
		
		ChakraPursuitShuriken = new ChakraPursuitShuriken().func_77655_b("chakrapursuitshuriken");GameRegistry.registerItem(ChakraPursuitShuriken, "chakrapursuitshuriken");ChakraPursuitShuriken.func_111206_d("tm:Large_Shuriken");
		
		// Both strings are medicalregeneration, which is shorter than the class name
		// MedicalRegenerationJutsu. Saves refer to medicalregeneration, not to the class name.
		MedicalRegenerationJutsu = new MedicalRegenerationJutsu().func_77655_b("medicalregeneration");GameRegistry.registerItem(MedicalRegenerationJutsu, "medicalregeneration");MedicalRegenerationJutsu.func_111206_d("tm:Medical");

	}
}
