/*
 * Creates the mod's items, gives each a name string and a tm: icon path, registers each one with
 * Forge's GameRegistry and keeps it in a public static field, then loads per-item settings from
 * config files that it seeds from the jar. Registration is split over several register methods,
 * and some items read fields filled earlier, so the methods must run in their intended order.
 * loadAllItemsFromConfig walks the static Item fields by reflection and lets each sword, ninja
 * tool, tool scroll and jutsu read its own config section. checkItems uses the same reflection to
 * report fields left null. The same start-up step copies the bundled wiki pages to
 * config/PelvaRo/Wiki. On a version change it replaces only pages whose CRC32 checksum still
 * matches the one recorded for them.
 */
package pelvaro.Mathioks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.zip.CRC32;

import cpw.mods.fml.common.registry.GameRegistry;

import pelvaro.Mathioks.Brewing.BrewerySummonJutsu;
import pelvaro.Mathioks.Brewing.Drinks.itemBeer;
import pelvaro.Mathioks.Brewing.Drinks.itemBigMugOBeer;
import pelvaro.Mathioks.Brewing.Drinks.itemDarkRhum;
import pelvaro.Mathioks.Brewing.Drinks.itemDuvel;
import pelvaro.Mathioks.Brewing.Drinks.itemHalfAliterOfBeer;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeDarkRhum;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeLiquor;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeRhum;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeSake;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeWarmSake;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeWhiskey;
import pelvaro.Mathioks.Brewing.Drinks.itemHighGradeWodka;
import pelvaro.Mathioks.Brewing.Drinks.itemLiquor;
import pelvaro.Mathioks.Brewing.Drinks.itemMugOBeer;
import pelvaro.Mathioks.Brewing.Drinks.itemRhum;
import pelvaro.Mathioks.Brewing.Drinks.itemRuinedBeer;
import pelvaro.Mathioks.Brewing.Drinks.itemSake;
import pelvaro.Mathioks.Brewing.Drinks.itemShot;
import pelvaro.Mathioks.Brewing.Drinks.itemTheBoot;
import pelvaro.Mathioks.Brewing.Drinks.itemWarmSake;
import pelvaro.Mathioks.Brewing.Drinks.itemWhiskey;
import pelvaro.Mathioks.Brewing.Drinks.itemWodka;
import pelvaro.Mathioks.DNA.BoilDNA;
import pelvaro.Mathioks.DNA.ByakuganDNA;
import pelvaro.Mathioks.DNA.CrystalDNA;
import pelvaro.Mathioks.DNA.DustDNA;
import pelvaro.Mathioks.DNA.EarthDNA;
import pelvaro.Mathioks.DNA.ExplosionDNA;
import pelvaro.Mathioks.DNA.FailedDNAJutsu;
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
import pelvaro.Mathioks.Final.CT.ItemChakraFruit;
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
import pelvaro.Mathioks.Final.IburiClanSmokeForm2;
import pelvaro.Mathioks.Final.IburiClanSmokeForm;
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
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.KageBunshinMulti;
import pelvaro.Mathioks.Final.KageBunshinMultiMax;
import pelvaro.Mathioks.Final.KageBunshinSexy;
import pelvaro.Mathioks.Final.KageKunaiJutsu;
import pelvaro.Mathioks.Final.KageSmallShurikenJutsu;
import pelvaro.Mathioks.Final.KagutsuchiSwordItem;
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
import pelvaro.Mathioks.Final.KetsuryuganGenjutsu2;
import pelvaro.Mathioks.Final.KetsuryuganGenjutsu;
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
import pelvaro.Mathioks.Final.Paper.DanceOfTheShikigami;
import pelvaro.Mathioks.Final.Paper.PaperBunshin;
import pelvaro.Mathioks.Final.Paper.PaperPersonOfGodTechnique;
import pelvaro.Mathioks.Final.Paper.PaperShuriken;
import pelvaro.Mathioks.Final.Paper.PaperSuffocation;
import pelvaro.Mathioks.Final.Paper.PaperWings;
import pelvaro.Mathioks.Final.PaperBomb.PaperBombItem;
import pelvaro.Mathioks.Final.RinneganAlmightyPull;
import pelvaro.Mathioks.Final.RinneganAlmightyPush;
import pelvaro.Mathioks.Final.RinneganAmenotejikara;
import pelvaro.Mathioks.Final.RinneganChakraRods;
import pelvaro.Mathioks.Final.RinneganLimbo;
import pelvaro.Mathioks.Final.Rooftile.RooftileNoJutsu;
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
import pelvaro.Mathioks.Final.UtilityItems.ConfigurableRandomJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.RareJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.RegularJutsuItem;
import pelvaro.Mathioks.Final.UtilityItems.UltimateJutsuItem;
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
import pelvaro.Mathioks.FinalUtilities.BeatZabuza;
import pelvaro.Mathioks.FinalUtilities.IchaIcha;
import pelvaro.Mathioks.FinalUtilities.ItemJutsuBook;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasCookie;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftBlue;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftGreen;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftOrange;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftPurple;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftRed;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasGiftYellow;
import pelvaro.Mathioks.HolidayEvents.Christmas.ChristmasNinjutsu;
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
import pelvaro.Mathioks.HolidayEvents.Easter.EasterGenjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterKinjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterNinjutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterSummon;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterTaijutsu;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterToken;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterWeaponItem;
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
import pelvaro.Mathioks.NinjaItems.CompanionMedal;
import pelvaro.Mathioks.NinjaItems.MilitaryPillBlue;
import pelvaro.Mathioks.NinjaItems.MilitaryPillBrown;
import pelvaro.Mathioks.NinjaItems.MilitaryPillPurple;
import pelvaro.Mathioks.NinjaItems.PoisonBomb;
import pelvaro.Mathioks.NinjaItems.RyoBronze;
import pelvaro.Mathioks.NinjaItems.RyoDiamond;
import pelvaro.Mathioks.NinjaItems.RyoEmerald;
import pelvaro.Mathioks.NinjaItems.RyoGold;
import pelvaro.Mathioks.NinjaItems.RyoSilver;
import pelvaro.Mathioks.NinjaItems.SmokeBomb;
import pelvaro.Mathioks.NinjaItems.StaminaPill;
import pelvaro.Mathioks.NinjaItems.WorldMystery;
import pelvaro.Mathioks.Puppet.PuppetControl1;
import pelvaro.Mathioks.Puppet.PuppetJutsuItem;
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
import pelvaro.Mathioks.RandomizerToken.ClanRandomizer;
import pelvaro.Mathioks.RandomizerToken.CurseMarkRandomizer;
import pelvaro.Mathioks.RandomizerToken.DojutsuRandomizer;
import pelvaro.Mathioks.RandomizerToken.JutsuRandomizerCombat;
import pelvaro.Mathioks.RandomizerToken.KGRandomizer;
import pelvaro.Mathioks.RandomizerToken.LandRandomizer;
import pelvaro.Mathioks.RandomizerToken.MangekyouRandomizer;
import pelvaro.Mathioks.RandomizerToken.NatureRandomizer;
import pelvaro.Mathioks.RandomizerToken.ResetPointsToken;
import pelvaro.Mathioks.RandomizerToken.SageRandomizer;
import pelvaro.Mathioks.RandomizerToken.StatTokenItem;
import pelvaro.Mathioks.RandomizerToken.TBRandomizer;
import pelvaro.Mathioks.SageMode.DefeatGamakichi;
import pelvaro.Mathioks.SageMode.DefeatKatsuyu;
import pelvaro.Mathioks.SageMode.DefeatManda;
import pelvaro.Mathioks.SealingJutsu.ChakraSeal;
import pelvaro.Mathioks.SkillLearners.ContributorToken;
import pelvaro.Mathioks.SkillLearners.RinneganUnlocker;
import pelvaro.Mathioks.SkillLearners.SkillLearnerAburame;
import pelvaro.Mathioks.SkillLearners.SkillLearnerBoilRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerByakugan;
import pelvaro.Mathioks.SkillLearners.SkillLearnerCrystalRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerCurseMark;
import pelvaro.Mathioks.SkillLearners.SkillLearnerDustRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerEarthRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerEightGates;
import pelvaro.Mathioks.SkillLearners.SkillLearnerExplosionRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerFireRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerFuma;
import pelvaro.Mathioks.SkillLearners.SkillLearnerHatake;
import pelvaro.Mathioks.SkillLearners.SkillLearnerHozuki;
import pelvaro.Mathioks.SkillLearners.SkillLearnerIburi;
import pelvaro.Mathioks.SkillLearners.SkillLearnerIceRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerInuzuka;
import pelvaro.Mathioks.SkillLearners.SkillLearnerJashin;
import pelvaro.Mathioks.SkillLearners.SkillLearnerJougan;
import pelvaro.Mathioks.SkillLearners.SkillLearnerKenjutsu;
import pelvaro.Mathioks.SkillLearners.SkillLearnerKetsuryugan;
import pelvaro.Mathioks.SkillLearners.SkillLearnerKurama;
import pelvaro.Mathioks.SkillLearners.SkillLearnerLavaRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerLee;
import pelvaro.Mathioks.SkillLearners.SkillLearnerLightningRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerMagnetRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerMangekyouKagutsuchi;
import pelvaro.Mathioks.SkillLearners.SkillLearnerMatatabiFireRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerMedical;
import pelvaro.Mathioks.SkillLearners.SkillLearnerNamikaze;
import pelvaro.Mathioks.SkillLearners.SkillLearnerNara;
import pelvaro.Mathioks.SkillLearners.SkillLearnerOtsutsuki;
import pelvaro.Mathioks.SkillLearners.SkillLearnerPaperRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerRinnegan;
import pelvaro.Mathioks.SkillLearners.SkillLearnerSarutobi;
import pelvaro.Mathioks.SkillLearners.SkillLearnerScorchRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerSharingan;
import pelvaro.Mathioks.SkillLearners.SkillLearnerShikotsumyaku;
import pelvaro.Mathioks.SkillLearners.SkillLearnerShirogane;
import pelvaro.Mathioks.SkillLearners.SkillLearnerSnakes;
import pelvaro.Mathioks.SkillLearners.SkillLearnerSteelRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerStormRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerTaijutsu;
import pelvaro.Mathioks.SkillLearners.SkillLearnerTailedBeasts;
import pelvaro.Mathioks.SkillLearners.SkillLearnerTruthseekingOrbs;
import pelvaro.Mathioks.SkillLearners.SkillLearnerTsuchigumo;
import pelvaro.Mathioks.SkillLearners.SkillLearnerUzumaki;
import pelvaro.Mathioks.SkillLearners.SkillLearnerWaterRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerWindRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerWoodRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerYamanaka;
import pelvaro.Mathioks.SkillLearners.SkillLearnerYangRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerYinRelease;
import pelvaro.Mathioks.SkillLearners.SkillLearnerYinYangRelease;
import pelvaro.Mathioks.SpawnEggs.SpawnGenin;
import pelvaro.Mathioks.SpawnEggs.SpawnGeninBoss;
import pelvaro.Mathioks.SpawnEggs.SpawnMizukage;
import pelvaro.Mathioks.SpawnEggs.SpawnPain;
import pelvaro.Mathioks.SpawnEggs.SpawnQuestGiver;
import pelvaro.Mathioks.SpawnEggs.SpawnShopKeeper;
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
import pelvaro.Mathioks.Weapons.CleaverItem;
import pelvaro.Mathioks.Weapons.DefaultKatanaItem;
import pelvaro.Mathioks.Weapons.GunbaiItem;
import pelvaro.Mathioks.Weapons.HiramekareiItem;
import pelvaro.Mathioks.Weapons.KabutowariItem;
import pelvaro.Mathioks.Weapons.Katana2Item;
import pelvaro.Mathioks.Weapons.Katana4Item;
import pelvaro.Mathioks.Weapons.Katana5Item;
import pelvaro.Mathioks.Weapons.Katana7Item;
import pelvaro.Mathioks.Weapons.KatanaDiamondItem;
import pelvaro.Mathioks.Weapons.KatanaEmeraldItem;
import pelvaro.Mathioks.Weapons.KatanaGoldItem;
import pelvaro.Mathioks.Weapons.KatanaItem;
import pelvaro.Mathioks.Weapons.KatanaSilverItem;
import pelvaro.Mathioks.Weapons.KibaItem;
import pelvaro.Mathioks.Weapons.KubikiribochoItem;
import pelvaro.Mathioks.Weapons.KusanagiItem;
import pelvaro.Mathioks.Weapons.LightningBladeItem;
import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.Weapons.New.SwordOfFire;
import pelvaro.Mathioks.Weapons.NuibariItem;
import pelvaro.Mathioks.Weapons.SNDKatana2Item;
import pelvaro.Mathioks.Weapons.SNDKatanaItem;
import pelvaro.Mathioks.Weapons.SamehadaItem;
import pelvaro.Mathioks.Weapons.ScytheHidanItem;
import pelvaro.Mathioks.Weapons.ShakujoItem;
import pelvaro.Mathioks.Weapons.ShibukiItem;
import pelvaro.Mathioks.Weapons.SilverBladeItem;
import pelvaro.Mathioks.Weapons.TantoItem;
import pelvaro.Mathioks.Weapons.TantoStoneItem;
import pelvaro.Mathioks.Weapons.WoodKatanaItem;
import pelvaro.Mathioks.item.ChakraRestoreItem4;
import pelvaro.Mathioks.item.ChakraRestoreItem;
import pelvaro.Mathioks.item.EarthScroll;
import pelvaro.Mathioks.item.FlyingThunderKunaiItem;
import pelvaro.Mathioks.item.HeavenScroll;
import pelvaro.Mathioks.item.ItemBodyFlickerTechnique;
import pelvaro.Mathioks.item.ItemChidori;
import pelvaro.Mathioks.item.ItemCrystalBlade;
import pelvaro.Mathioks.item.ItemKaguyaBone2;
import pelvaro.Mathioks.item.ItemKaguyaBone;
import pelvaro.Mathioks.item.ItemKakashisChidori;
import pelvaro.Mathioks.item.ItemSmokeFist;
import pelvaro.Mathioks.item.ItemSusanooSword;
import pelvaro.Mathioks.item.ItemThunderBlade;
import pelvaro.Mathioks.item.ItemWatercuttingSword;
import pelvaro.Mathioks.item.ItemWindBlade;
import pelvaro.Mathioks.item.KunaiBombItem;
import pelvaro.Mathioks.item.RinneganChakraRod;
import pelvaro.Mathioks.item.SenbonItem;
import pelvaro.Mathioks.item.ShurikenItem;
import pelvaro.Mathioks.item.WireShurikenItem;
import pelvaro.Mathioks.item.tool.KunaiTool;
import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.ShurikenTool;
import pelvaro.Mathioks.item.tool.scroll.NinjaToolScrollItem;
import net.minecraft.item.Item;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemFood;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.config.Configuration;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds no instance state. Each item lives in a public static field that other classes read
 * directly. Such a field is null until the register method that fills it has run.
 */
public class AddedItems
{
	/**
	 * These fields, and the other item fields below, are declared with the plain type Item.
	 * loadAllItemsFromConfig picks fields whose declared type is exactly Item.class, so a field
	 * declared as a subclass would never get its settings loaded.
	 */
	public static Item brewerySummonJutsu;
	public static Item itemAmaterasu;
	public static Item mangekyouSharinganBlackHole;
	public static Item itemTsukuyomi;
	/**
	 * This field has the same simple name as its class. After new, the name means the class; used
	 * as an expression, the name means this field.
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

	/**
	 * The field is spelled with a capital P, BlackPunch, while the class it holds is
	 * SteelReleaseBlackpunch. The name string, registry name and icon of this item all follow the
	 * field's spelling.
	 */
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
	 * RinneganChakraRod holds an item from the item package, and RinneganChakraRods holds one from
	 * the Final package. They are two separate items with their own registry names and icons.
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
	/**
	 * Holds a MedicalNourishmentJutsu. The field, its name string and its registry name all drop
	 * the Medical prefix of the class.
	 */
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
	 * Filled by registerJutsus in an order that differs from this list. Several fields hold a
	 * class with another name: JouganChakraPush holds a JouganPush, JouganTimeStop a JouganStop,
	 * DaytimeTiger a DaytimeTigerItem and PuppetControl a PuppetJutsuItem. When changing an item,
	 * search by field name rather than by class name.
	 */
	public static Item AburameInsectBog, AburameInsectClone, AburameKikaichuSummon, BindingSnakeGlare, BloodSacrifice, BodyReplacementTechnique,
			BoilReleaseFlowerRepentanceTechnique, BoilReleaseMeltdown, BoilReleasePropulsionFist, BoilReleaseSkilledMistTechnique, BoilReleaseUnrivalledStrength, Byakugan128Palms,
			Byakugan64Palms, ByakuganEightTrigramsVacuumPalm, ByakuganGentleFist, ByakuganPalmRotation, ByakuganTwinLionFists, ChainsOfTheFaithful,
			ChakraPursuitShuriken, ChakraRestoreItem4, ChakraSeal, ChakraThreads, ChristmasNinjutsu, CrystalDragonItem,
			CrystalReleaseCrimsonFruit, CrystalReleaseCrystalArmor, CrystalReleaseCrystalNeedles, CurseMandala, DaytimeTiger, DeathsMarch,
			DrowningWaterBlobTechnique, DustAtomicDismantlingCube, DustReleaseLightWeightRockTechnique, DynamicEntry, EasterGenjutsu, EasterKinjutsu,
			EasterNinjutsu, EasterSummon, EasterTaijutsu, EveningElephant, ExplosionReleaseC2, ExplosionReleaseC3,
			ExplosionReleaseExplodingPalm, ExplosionReleaseLandmineFist, ExplosiveClayBirds, FrontLotus, GenjutsuBindClone, GenjutsuDiffusionKai,
			HiddenShadowSnakeHands, HiddenWeaponBarrage, HydrificationTechnique, IceReleaseIceDragon, IceReleaseIceNeedles, IceReleaseIcePrisonTechnique,
			InfernoGreatFireItem, InfiniteTsukuyomi, InuzukaBeastHumanClone, InuzukaPassingFangOverFang, InuzukaSpawnAkamaru, ItemCrystalBlade,
			JouganChakraPull, JouganChakraPush, JouganTimeStop, KamuiTeleportDimensions, KetsuryuganExplodingBloodTouch, KetsuryuganExplodingHumanTechnique,
			KetsuryuganGenjutsu, KetsuryuganGenjutsu2, KuramaMind, LeafDragonGodItem, LeafHurricane, LeafWhirlwind,
			LightningReleaseChidoriNagashi, LightningReleaseChidoriSharpSpear, LightningReleaseLariat, LightningReleaseStaticForce, MagnetReleaseDesertSuspension, MagnetReleaseGoldDust,
			MagnetReleaseGoldDust2, MagnetReleaseGoldPush, MagnetReleaseIronDrizzle, MedicalBodyPathwayDerangement, MedicalChakraScalpel, MedicalDelicateIllnessExtractionTechnique,
			MedicalHealingFountain, MedicalRegenerationJutsu, MedicalYinHealingWoundDestruction, MistServantTechnique, NaraClanBlackSpiderLily, NaraClanShadowImitationTechnique,
			NaraNeckBind, NightGuy, NightPhoenix, OneThousandMetrePunch, PuppetControl, PuppetControl1,
			ReverseLotus, RinneganAmenotejikara, RitualCircle, SamuraiSabreTechnique, SarutobiAsh, ScorchReleaseGreatSteamingExplosiveBlast,
			ScorchReleaseHeath, ScorchReleaseRingOfSuns, SharinganCoercion, SharinganGenjutsuCrows, SharinganIzanami, SharinganKagutsuchiBow,
			SharinganKagutsuchiFallingSwordsItem, SharinganKagutsuchiFlameControl, SharinganKagutsuchiFlameWrappingFire, SharinganKamuiBounce, SharinganNegativeConfusion, SharinganShacklingStakesTechnique,
			ShurikenTransformationJutsu, SixPathsTruthSeekingOrbs, SixPathsTruthSeekingShield, SixPathsTruthSeekingWeapons, SoulInversion, SteamingDangerTyranny,
			SteelReleaseAssimilationShrapnel, SteelReleaseSteelProjectile, SteelReleaseSteelShield, StormReleaseBlackHunting, StormReleaseDemon, StormReleaseDemonStorm,
			StormReleaseInnerWave, StormReleaseLaserCircus, StrongFist, SummonAoda, SummonArmoredNinken, SummonCat,
			SummonEnderShinobi, SummonEnma, SummonGamabunta, SummonGamakichi, SummonIbuse, SummonKatsuyu,
			SummonLog, SummonManda, SummonNingame, SummonNinjaZombie, SummonNinken, SummonSteamIllusionClam,
			SuperCloneExplosion, SuperExplosionItem, TailedBeastContinuousJutsuItem, ThoughtBurn, ToadOilBullet, TsuchigumoCharacterBind,
			TsuchigumoForbiddenLife, TsuchigumoFury, TwinSnakesMutualDeathTechnique, UzumakiAdamantineChains, UzumakiHealBite, UzumakiReaperDeathSeal,
			WaterGunshotItem, WaterReleaseExplodingWaterCollidingWave, WoodReleaseCutting, WoodReleasePillarPrison, WoodReleaseWoodGolem, WoodReleaseWoodWall,
			WrigglingSnakes, YamanakaCurse, YamanakaMindBody, YamanakaMovementInversion, YangReleaseDomeOfLight, YangReleaseFlashOfLight,
			YangReleaseMultipleSwordsOfLight, YangReleaseSwordsOfLight, YinReleaseDomeOfDarkness, YinReleaseFlashOfDarkness, YinReleaseMultipleSwordsOfDarkness, YinReleaseSwordsOfDarkness,
			PaperBunshin, PaperShuriken, PaperWings, PaperSuffocation, PaperPersonOfGodTechnique, DanceOfTheShikigami,
			KageKunaiJutsu, KageSmallShurikenJutsu, RooftileNoJutsu, kagutsuchiSword;
	
	/**
	 * Builds and registers the jutsu items, together with a few blade and bone items. Each entry
	 * follows one pattern: construct the item, set the name string and the tm: icon path, and
	 * register it with GameRegistry.registerItem under a registry name. Entries differ only in the
	 * order of these steps and in whether they pass a creative tab.
	 */
	public static void registerJutsus()
	{
		// The name string, BrewerySummonJutsu, and the icon path,
		// tm:brewing/BrewerySummoningJutsu, differ: the icon sits in a brewing subfolder and uses
		// another spelling. Renaming the texture therefore means editing the path, not the name.
		// The result of the chain is stored in an Item field.
		brewerySummonJutsu  = new BrewerySummonJutsu().func_77655_b("BrewerySummonJutsu").func_111206_d("tm:brewing/BrewerySummoningJutsu");
		// Forge keys the item by this registry name under the mod's id, not by the field or the
		// name string. Keep the registry name unchanged once worlds have been saved, and keep it
		// distinct from every other registry name in the mod.
		GameRegistry.registerItem(brewerySummonJutsu, "BrewerySummonJutsu");
		
		// The three items here, plus SharinganTotsukaBlade, KamuiTeleport and
		// KamuiTeleportDimensions further down, all use the icon tm:SharinganMangekyou, so
		// replacing that texture changes all six. The registry name itemAmaterasu starts in lower
		// case while the name string starts with a capital I.
		itemAmaterasu  = new ItemAmaterasu().func_77655_b("ItemAmaterasu").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(itemAmaterasu, "itemAmaterasu");

		// The field starts in lower case, but the registry name, MangekyouSharinganBlackHole,
		// keeps the class's casing. No single casing rule holds for registry names in this method,
		// so copy the existing string exactly and do not normalise it.
		mangekyouSharinganBlackHole  = new MangekyouSharinganBlackHole().func_77655_b("MangekyouSharinganBlackHole").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(mangekyouSharinganBlackHole, "MangekyouSharinganBlackHole");
		
		itemTsukuyomi  = new ItemTsukuyomi().func_77655_b("ItemTsukuyomi").func_111206_d("tm:SharinganMangekyou");
		GameRegistry.registerItem(itemTsukuyomi, "itemTsukuyomi");
		
		// The registry name rinneganAnimalPath differs from the field only in its first letter.
		// tm:scroll is a shared icon, also used by most summon items and several scroll-like jutsu
		// below.
		RinneganAnimalPath  = new RinneganAnimalPath().func_77655_b("RinneganAnimalPath").func_111206_d("tm:scroll");
		GameRegistry.registerItem(RinneganAnimalPath, "rinneganAnimalPath");
		
		// Written as three statements on one line: set the name, call registerItem, then set the
		// tm:KageBunshin icon on the stored field. In KageBunshin.func_111206_d the simple name
		// means the static field, because Java lets a variable obscure a type with the same name.
		// The same holds for every later line written in this form.
		KageBunshin  = new KageBunshin().func_77655_b("KageBunshin");GameRegistry.registerItem(KageBunshin, "kagebunshin");KageBunshin.func_111206_d("tm:KageBunshin");
		
		// Shares tm:scroll with the summon items. The registry name, itemedotensei, is the
		// lower-cased field name.
		ItemEdoTensei  = new ItemEdoTensei().func_77655_b("ItemEdoTensei").func_111206_d("tm:scroll");
		GameRegistry.registerItem(ItemEdoTensei, "itemedotensei");
		
		// The only constructor in registerJutsus that takes an argument; it gets whatever
		// ToolMaterialLoader.KaguyaBone holds when this line runs. It is also one of four entries
		// in this method that pass CreativeTabLoader.tabWeapons to func_77637_a, alongside
		// ItemKaguyaBone2, ItemThunderBlade and ItemCrystalBlade.
		ItemKaguyaBone = new ItemKaguyaBone(ToolMaterialLoader.KaguyaBone).func_77655_b("ItemKaguyaBone").func_111206_d("tm:KaguyaSternum").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemKaguyaBone, "itemkaguyabone");
		
		// The second bone item uses the icon tm:KaguyaBone, while the first uses tm:KaguyaSternum.
		// The two are different items with their own registry names, itemkaguyabone and
		// itemkaguyabone2.
		ItemKaguyaBone2  = new ItemKaguyaBone2().func_77655_b("ItemKaguyaBone2").func_111206_d("tm:KaguyaBone").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemKaguyaBone2, "itemkaguyabone2");
		
		ItemSmokeFist  = new ItemSmokeFist().func_77655_b("ItemSmokeFist").func_111206_d("tm:SmokeFist");
		GameRegistry.registerItem(ItemSmokeFist, "itemsmokefist");
		
		// The icon path tm:Swift release contains a space. An icon string domain:path names a
		// texture under that domain's textures/items folder, so the texture's file name must
		// contain the same space. Earth release, Lightning release and the other element icons
		// below use the same spaced form.
		ItemBodyFlickerTechnique  = new ItemBodyFlickerTechnique().func_77655_b("ItemBodyFlickerTechnique").func_111206_d("tm:Swift release");
		GameRegistry.registerItem(ItemBodyFlickerTechnique, "itembodyflickertechnique");
		
		// The name string ItemWindBlade and the icon tm:windblade differ in case. An icon path has
		// to match its texture's file name exactly, case included, because resource lookup inside
		// a jar compares names exactly.
		ItemWindBlade  = new ItemWindBlade().func_77655_b("ItemWindBlade").func_111206_d("tm:windblade");
		GameRegistry.registerItem(ItemWindBlade, "itemwindblade");
		
		ItemWatercuttingSword  = new ItemWatercuttingSword().func_77655_b("ItemWatercuttingSword").func_111206_d("tm:WatercuttingSword");
		GameRegistry.registerItem(ItemWatercuttingSword, "itemwatercuttingsword");

		ItemChidori  = new ItemChidori().func_77655_b("ItemChidori").func_111206_d("tm:chidori");
		GameRegistry.registerItem(ItemChidori, "itemchidori");
		
		// A separate item from ItemChidori, with its own icon tm:chidoriKakashi and its own
		// registry name. Changing one of the two items does not affect the other.
		ItemKakashisChidori  = new ItemKakashisChidori().func_77655_b("ItemKakashisChidori").func_111206_d("tm:chidoriKakashi");
		GameRegistry.registerItem(ItemKakashisChidori, "itemkakashischidori");
		
		ItemRasengan  = new ItemRasengan().func_77655_b("ItemRasengan").func_111206_d("tm:rasengan");
		GameRegistry.registerItem(ItemRasengan, "itemrasengan");

		// One of the four entries in this method that pass CreativeTabLoader.tabWeapons inside the
		// construction chain. Most other jutsu lines pass no tab at all here.
		ItemThunderBlade  = new ItemThunderBlade().func_77655_b("ItemThunderBlade").func_111206_d("tm:thunderblade").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemThunderBlade, "itemthunderblade");
		
		ItemSusanooSword  = new ItemSusanooSword().func_77655_b("ItemSusanooSword").func_111206_d("tm:susanooSword");
		GameRegistry.registerItem(ItemSusanooSword, "itemsusanoosword");
		
		// From here most entries use the one-line form: name, register, then icon on the stored
		// field. tm:Sharingan is shared with the crow summon below and with several Sharingan
		// jutsu further down.
		SharinganCrows  = new SharinganCrows().func_77655_b("SharinganCrows");GameRegistry.registerItem(SharinganCrows, "sharingancrows");SharinganCrows.func_111206_d("tm:Sharingan");
			
		SharinganCrowSummon  = new SharinganCrowSummon().func_77655_b("SharinganCrowSummon");GameRegistry.registerItem(SharinganCrowSummon, "sharingancrowsummon");SharinganCrowSummon.func_111206_d("tm:Sharingan");
				
		// The Totsuka blade takes the Mangekyou icon shared with the items at the top of this
		// method, not tm:Sharingan like its two neighbours.
		SharinganTotsukaBlade  = new SharinganTotsukaBlade().func_77655_b("SharinganTotsukaBlade");GameRegistry.registerItem(SharinganTotsukaBlade, "sharingantotsukablade");SharinganTotsukaBlade.func_111206_d("tm:SharinganMangekyou");
		
		RinneganLimbo  = new RinneganLimbo().func_77655_b("RinneganLimbo");GameRegistry.registerItem(RinneganLimbo, "rinneganlimbo");RinneganLimbo.func_111206_d("tm:rinneganLimbo");
		
		// Push and pull each have their own icon, tm:rinneganPush and tm:rinneganPull. Most later
		// Rinnegan entries instead share tm:rinnegan or reuse another item's icon.
		RinneganAlmightyPush  = new RinneganAlmightyPush().func_77655_b("RinneganAlmightyPush");GameRegistry.registerItem(RinneganAlmightyPush, "rinneganalmightypush");RinneganAlmightyPush.func_111206_d("tm:rinneganPush");
		
		RinneganAlmightyPull  = new RinneganAlmightyPull().func_77655_b("RinneganAlmightyPull");GameRegistry.registerItem(RinneganAlmightyPull, "rinneganalmightypull");RinneganAlmightyPull.func_111206_d("tm:rinneganPull");

		//jutsu
		FireReleaseFireBallJutsu = new FireReleaseFireBallJutsu().func_77655_b("FireReleaseFireBallJutsu");GameRegistry.registerItem(FireReleaseFireBallJutsu, "firereleasefireballjutsu");FireReleaseFireBallJutsu.func_111206_d("tm:FireReleaseFireBall");
		
		// Registry names in this run are the lower-cased field names; for example,
		// FireReleasePhoenixFlowerJutsu registers as firereleasephoenixflowerjutsu. Entries
		// further down switch to other casings, so the form cannot be derived for the whole method
		// and must be read from each line.
		FireReleasePhoenixFlowerJutsu = new FireReleasePhoenixFlowerJutsu().func_77655_b("FireReleasePhoenixFlowerJutsu");GameRegistry.registerItem(FireReleasePhoenixFlowerJutsu, "firereleasephoenixflowerjutsu");FireReleasePhoenixFlowerJutsu.func_111206_d("tm:FireReleasePhoenixFlower");
		
		FireReleaseFireWall = new FireReleaseFireWall().func_77655_b("FireReleaseFireWall");GameRegistry.registerItem(FireReleaseFireWall, "firereleasefirewall");FireReleaseFireWall.func_111206_d("tm:FireReleaseFireWall");
		
		EarthReleaseEarthSpear = new EarthReleaseEarthSpear().func_77655_b("EarthReleaseEarthSpear");GameRegistry.registerItem(EarthReleaseEarthSpear, "earthreleaseearthspear");EarthReleaseEarthSpear.func_111206_d("tm:EarthReleaseEarthSpear");

		EarthReleaseEarthWall = new EarthReleaseEarthWall().func_77655_b("EarthReleaseEarthWall");GameRegistry.registerItem(EarthReleaseEarthWall, "earthreleaseearthwall");EarthReleaseEarthWall.func_111206_d("tm:EarthReleaseEarthWall");

		// Uses the shared element icon tm:Earth release rather than an icon of its own, unlike the
		// spear and wall above it.
		EarthReleaseRockThrow = new EarthReleaseRockThrow().func_77655_b("EarthReleaseRockThrow");GameRegistry.registerItem(EarthReleaseRockThrow, "earthreleaserockthrow");EarthReleaseRockThrow.func_111206_d("tm:Earth release");

		LightningReleaseKirin = new LightningReleaseKirin().func_77655_b("LightningReleaseKirin");GameRegistry.registerItem(LightningReleaseKirin, "lightningreleasekirin");LightningReleaseKirin.func_111206_d("tm:LightningReleaseKirin");

		// Shares tm:Lightning release with LightningReleaseChidoriSenbon, LightningBallItem and
		// the other lightning entries below, so that texture appears on all of them.
		LightningReleaseThunderBlade = new LightningReleaseThunderBlade().func_77655_b("LightningReleaseThunderBlade");GameRegistry.registerItem(LightningReleaseThunderBlade, "lightningreleasethunderblade");LightningReleaseThunderBlade.func_111206_d("tm:Lightning release");
		
		WindReleaseBlade = new WindReleaseBlade().func_77655_b("WindReleaseBlade");GameRegistry.registerItem(WindReleaseBlade, "windreleaseblade");WindReleaseBlade.func_111206_d("tm:Wind release");
		
		WaterReleaseGreatWaterArm = new WaterReleaseGreatWaterArm().func_77655_b("WaterReleaseGreatWaterArm");GameRegistry.registerItem(WaterReleaseGreatWaterArm, "waterreleasegreatwaterarm");WaterReleaseGreatWaterArm.func_111206_d("tm:WaterReleaseGreatWaterArm");
		
		// The registry name here is waterreleasestormyFade: mixed case and not built from the
		// field name. Any lookup of this item by registry name must use that exact string.
		WaterReleaseStormyBlockade = new WaterReleaseStormyBlockade().func_77655_b("WaterReleaseStormyBlockade");GameRegistry.registerItem(WaterReleaseStormyBlockade, "waterreleasestormyFade");WaterReleaseStormyBlockade.func_111206_d("tm:WaterReleaseStormyBlockade");
		
		// Reuses tm:WatercuttingSword, the icon of ItemWatercuttingSword above, so the two items
		// show the same texture.
		WaterReleaseSword = new WaterReleaseSword().func_77655_b("WaterReleaseSword");GameRegistry.registerItem(WaterReleaseSword, "waterreleasesword");WaterReleaseSword.func_111206_d("tm:WatercuttingSword");
		
		SharinganSubstitutionJutsu = new SharinganSubstitutionJutsu().func_77655_b("SharinganSubstitutionJutsu");GameRegistry.registerItem(SharinganSubstitutionJutsu, "sharingansubstitutionjutsu");SharinganSubstitutionJutsu.func_111206_d("tm:SharinganSubstitutionJutsu");
		
		// The Iburi clan items register with an underscore after the clan word, as in
		// iburiclan_smokeform. The Kaguya and Kurama clan items below use the same form.
		IburiClanSmokeForm = new IburiClanSmokeForm().func_77655_b("IburiClanSmokeForm");GameRegistry.registerItem(IburiClanSmokeForm, "iburiclan_smokeform");IburiClanSmokeForm.func_111206_d("tm:IburiClanSmokeForm");
		
		WoodReleaseNativity = new WoodReleaseNativity().func_77655_b("WoodReleaseNativity");GameRegistry.registerItem(WoodReleaseNativity, "woodreleasenativity");WoodReleaseNativity.func_111206_d("tm:WoodReleaseNativity");
		
		// The second smoke form has its own icon, tm:IburiClanInstantSmokeForm. The smoke gun on
		// the next line uses the clan icon tm:IburiClan instead.
		IburiClanSmokeForm2 = new IburiClanSmokeForm2().func_77655_b("IburiClanSmokeForm2");GameRegistry.registerItem(IburiClanSmokeForm2, "iburiclan_smokeform2");IburiClanSmokeForm2.func_111206_d("tm:IburiClanInstantSmokeForm");
		
		IburiClanSmokeGun = new IburiClanSmokeGun().func_77655_b("IburiClanSmokeGun");GameRegistry.registerItem(IburiClanSmokeGun, "iburiclan_smokegun");IburiClanSmokeGun.func_111206_d("tm:IburiClan");

		KaguyaClanCamellia = new KaguyaClanCamellia().func_77655_b("KaguyaClanCamellia");GameRegistry.registerItem(KaguyaClanCamellia, "kaguyaclan_camellia");KaguyaClanCamellia.func_111206_d("tm:KaguyaCamellia");
		
		// KaguyaClanFern draws tm:KaguyaSpear and KaguyaClanVine draws tm:KaguyaPrison. Icon names
		// in this group do not follow the field names.
		KaguyaClanFern = new KaguyaClanFern().func_77655_b("KaguyaClanFern");GameRegistry.registerItem(KaguyaClanFern, "kaguyaclan_fern");KaguyaClanFern.func_111206_d("tm:KaguyaSpear");
		
		KaguyaClanFlower = new KaguyaClanFlower().func_77655_b("KaguyaClanFlower");GameRegistry.registerItem(KaguyaClanFlower, "kaguyaclan_flower");KaguyaClanFlower.func_111206_d("tm:KaguyaFlower");
		
		KaguyaClanVine = new KaguyaClanVine().func_77655_b("KaguyaClanVine");GameRegistry.registerItem(KaguyaClanVine, "kaguyaclan_vine");KaguyaClanVine.func_111206_d("tm:KaguyaPrison");

		// The three Kurama clan items share tm:Kurama, which KuramaMind also uses further down.
		KuramaClanCave = new KuramaClanCave().func_77655_b("KuramaClanCave");GameRegistry.registerItem(KuramaClanCave, "kuramaclan_cave");KuramaClanCave.func_111206_d("tm:Kurama");

		KuramaClanEclipse = new KuramaClanEclipse().func_77655_b("KuramaClanEclipse");GameRegistry.registerItem(KuramaClanEclipse, "kuramaclan_eclipse");KuramaClanEclipse.func_111206_d("tm:Kurama");
		
		KuramaClanHerd = new KuramaClanHerd().func_77655_b("KuramaClanHerd");GameRegistry.registerItem(KuramaClanHerd, "kuramaclan_herd");KuramaClanHerd.func_111206_d("tm:Kurama");
		
		// Builds a SteelReleaseBlackpunch, with a lower-case p, into the field
		// SteelReleaseBlackPunch. The name string, registry name and icon path all use the
		// capital-P spelling.
		SteelReleaseBlackPunch = new SteelReleaseBlackpunch().func_77655_b("SteelReleaseBlackPunch");GameRegistry.registerItem(SteelReleaseBlackPunch, "steelreleaseblackpunch");SteelReleaseBlackPunch.func_111206_d("tm:SteelReleaseBlackPunch");
		
		// The icon tm:BlackSteelImpervious does not share the SteelRelease prefix of its
		// neighbours' icons.
		SteelReleaseImpervious = new SteelReleaseImpervious().func_77655_b("SteelReleaseImpervious");GameRegistry.registerItem(SteelReleaseImpervious, "steelreleaseimpervious");SteelReleaseImpervious.func_111206_d("tm:BlackSteelImpervious");
		
		SteelReleaseIronClad = new SteelReleaseIronClad().func_77655_b("SteelReleaseIronClad");GameRegistry.registerItem(SteelReleaseIronClad, "steelreleaseironclad");SteelReleaseIronClad.func_111206_d("tm:SteelReleaseIronClad");

		// The three clone items are separate classes, and each has its own icon named after its
		// field.
		KageBunshinMultiMax = new KageBunshinMultiMax().func_77655_b("KageBunshinMultiMax");GameRegistry.registerItem(KageBunshinMultiMax, "kagebunshinmultimax");KageBunshinMultiMax.func_111206_d("tm:KageBunshinMultiMax");
		
		KageBunshinMulti = new KageBunshinMulti().func_77655_b("KageBunshinMulti");GameRegistry.registerItem(KageBunshinMulti, "kagebunshinmulti");KageBunshinMulti.func_111206_d("tm:KageBunshinMulti");
		
		KageBunshinSexy = new KageBunshinSexy().func_77655_b("KageBunshinSexy");GameRegistry.registerItem(KageBunshinSexy, "kagebunshinsexy");KageBunshinSexy.func_111206_d("tm:KageBunshinSexy");
		
		WoodClone = new WoodClone().func_77655_b("WoodClone");GameRegistry.registerItem(WoodClone, "woodclone");WoodClone.func_111206_d("tm:WoodClone");
		
		// tm:RinneganChibakuTensei is reused further down by RinneganUnivPullItem, so both items
		// show that texture.
		RinneganChibakuTensei = new RinneganChibakuTensei().func_77655_b("RinneganChibakuTensei");GameRegistry.registerItem(RinneganChibakuTensei, "rinneganchibakutensei");RinneganChibakuTensei.func_111206_d("tm:RinneganChibakuTensei");

		ExplosiveClaySpiders = new ExplosiveClaySpiders().func_77655_b("ExplosiveClaySpiders");GameRegistry.registerItem(ExplosiveClaySpiders, "explosiveclayspiders");ExplosiveClaySpiders.func_111206_d("tm:ExplosionReleaseSpider");
		
		// Takes its icon from the RandomizerToken folder, where the randomizer items built in
		// registerTokens also take theirs, rather than from a jutsu icon.
		KamuiIntangibility = new KamuiIntangibility().func_77655_b("KamuiIntangibility");GameRegistry.registerItem(KamuiIntangibility, "kamuiintangibility");KamuiIntangibility.func_111206_d("tm:RandomizerToken/ms_Obito");
		
		KamuiTeleport = new KamuiTeleport().func_77655_b("KamuiTeleport");GameRegistry.registerItem(KamuiTeleport, "kamuiteleport");KamuiTeleport.func_111206_d("tm:SharinganMangekyou");
		
		// Back to the chained form, with the icon set before registration. The order of the steps
		// differs between entries, but every entry ends with the item named, given its icon and
		// registered.
		BringerOfDarknessTechnique = new BringerOfDarknessTechnique().func_77655_b("BringerOfDarknessTechnique").func_111206_d("tm:BringerOfDarkness");GameRegistry.registerItem(BringerOfDarknessTechnique, "bringerofdarknesstechnique");
		
		// tm:Medical is shared with the nourishment, regeneration, healing fountain and other
		// medical entries in this method.
		MedicalHealingJutsu = new MedicalHealingJutsu().func_77655_b("MedicalHealingJutsu").func_111206_d("tm:Medical");GameRegistry.registerItem(MedicalHealingJutsu, "medicalhealingjutsu");
		
		KaguyaClanBoneWall = new KaguyaClanBoneWall().func_77655_b("KaguyaClanBoneWall");GameRegistry.registerItem(KaguyaClanBoneWall, "kaguyaclanbonewall");KaguyaClanBoneWall.func_111206_d("tm:KaguyaBoneWall");
		
		// RinneganChakraRod from the item package gets tm:ChakraRod. RinneganChakraRods from the
		// Final package gets tm:RinneganChakraRod. Each icon is named like the other field, so
		// check both lines before renaming a texture.
		RinneganChakraRod = new RinneganChakraRod().func_77655_b("RinneganChakraRod");GameRegistry.registerItem(RinneganChakraRod, "rinneganchakrarod");RinneganChakraRod.func_111206_d("tm:ChakraRod");
		
		RinneganChakraRods = new RinneganChakraRods().func_77655_b("RinneganChakraRods");GameRegistry.registerItem(RinneganChakraRods, "rinneganchakrarods");RinneganChakraRods.func_111206_d("tm:RinneganChakraRod");
		
		LightningReleaseChidoriSenbon = new LightningReleaseChidoriSenbon().func_77655_b("LightningReleaseChidoriSenbon");GameRegistry.registerItem(LightningReleaseChidoriSenbon, "lightningreleasechidorisenbon");LightningReleaseChidoriSenbon.func_111206_d("tm:Lightning release");
		
		
		// The Tengai item draws tm:RinneganShinsei, not an icon named after itself.
		RinneganTengaiItem = new RinneganTengaiItem().func_77655_b("RinneganTengaiItem");GameRegistry.registerItem(RinneganTengaiItem, "rinnegantengaiitem");RinneganTengaiItem.func_111206_d("tm:RinneganShinsei");
		
		// GreatFireBallItem and the later InfernoGreatFireItem both use
		// tm:FireReleaseGreatFireball.
		GreatFireBallItem = new GreatFireBallItem().func_77655_b("GreatFireBallItem");GameRegistry.registerItem(GreatFireBallItem, "greatfireballitem");GreatFireBallItem.func_111206_d("tm:FireReleaseGreatFireball");
		
		FlyingThunderJutsu = new FlyingThunderJutsu().func_77655_b("FlyingThunderJutsu");GameRegistry.registerItem(FlyingThunderJutsu, "flyingthunderjutsu");FlyingThunderJutsu.func_111206_d("tm:FlyingThunderJutsu");
		
		// The water bullet, bubbles, water dragon and several later water entries all share
		// tm:Water release.
		WaterBulletItem = new WaterBulletItem().func_77655_b("WaterBulletItem");GameRegistry.registerItem(WaterBulletItem, "waterbulletitem");WaterBulletItem.func_111206_d("tm:Water release");
		
		BubblesItem = new BubblesItem().func_77655_b("BubblesItem");GameRegistry.registerItem(BubblesItem, "bubblesitem");BubblesItem.func_111206_d("tm:Water release");
		
		RinneganShuraBlastItem = new RinneganShuraBlastItem().func_77655_b("RinneganShuraBlastItem");GameRegistry.registerItem(RinneganShuraBlastItem, "rinneganshurablastitem");RinneganShuraBlastItem.func_111206_d("tm:rinnegan");
		
		// The icon is tm:Menma, the same word as the package holding SpirallingRingItem and
		// RasenShurikenItem. The rasen shuriken below uses tm:Wind release instead.
		SpirallingRingItem = new SpirallingRingItem().func_77655_b("SpirallingRingItem");GameRegistry.registerItem(SpirallingRingItem, "spirallingringitem");SpirallingRingItem.func_111206_d("tm:Menma");
		
		FlameDragonItem = new FlameDragonItem().func_77655_b("FlameDragonItem");GameRegistry.registerItem(FlameDragonItem, "flamedragonitem");FlameDragonItem.func_111206_d("tm:Fire release");
		
		// RashomonItem uses the shared tm:scroll icon like the summon items.
		RashomonItem = new RashomonItem().func_77655_b("RashomonItem");GameRegistry.registerItem(RashomonItem, "rashomonitem");RashomonItem.func_111206_d("tm:scroll");
		
		WoodDragonItem = new WoodDragonItem().func_77655_b("WoodDragonItem");GameRegistry.registerItem(WoodDragonItem, "wooddragonitem");WoodDragonItem.func_111206_d("tm:Wood release");
		
		WaterDragonItem = new WaterDragonItem().func_77655_b("WaterDragonItem");GameRegistry.registerItem(WaterDragonItem, "waterdragonitem");WaterDragonItem.func_111206_d("tm:Water release");
		
		// Declared in the long field list but assigned here among the CT items. Where an entry is
		// assigned in this method does not follow the order of the declarations.
		WaterReleaseExplodingWaterCollidingWave = new WaterReleaseExplodingWaterCollidingWave().func_77655_b("WaterReleaseExplodingWaterCollidingWave");GameRegistry.registerItem(WaterReleaseExplodingWaterCollidingWave, "waterreleaseexplodingwatercollidingwave");WaterReleaseExplodingWaterCollidingWave.func_111206_d("tm:Water release");
		
		// The field NourishmentJutsu holds a MedicalNourishmentJutsu. The field, name string and
		// registry name all drop the Medical prefix of the class.
		NourishmentJutsu = new MedicalNourishmentJutsu().func_77655_b("NourishmentJutsu");GameRegistry.registerItem(NourishmentJutsu, "nourishmentjutsu");NourishmentJutsu.func_111206_d("tm:Medical");
		
		EarthReleaseSandTsunami = new EarthReleaseSandTsunami().func_77655_b("EarthReleaseSandTsunami");GameRegistry.registerItem(EarthReleaseSandTsunami, "earthreleasesandtsunami");EarthReleaseSandTsunami.func_111206_d("tm:Earth release");
		
		// Uses tm:Kaguya, a third Kaguya icon besides tm:KaguyaBone and tm:KaguyaSternum.
		KaguyaFinalDanceClematisFern = new KaguyaFinalDanceClematisFern().func_77655_b("KaguyaFinalDanceClematisFern");GameRegistry.registerItem(KaguyaFinalDanceClematisFern, "kaguyafinaldanceclematisfern");KaguyaFinalDanceClematisFern.func_111206_d("tm:Kaguya");
		
		WaterReleaseWaterPrisonJutsu = new WaterReleaseWaterPrisonJutsu().func_77655_b("WaterReleaseWaterPrisonJutsu");GameRegistry.registerItem(WaterReleaseWaterPrisonJutsu, "waterreleasewaterprisonjutsu");WaterReleaseWaterPrisonJutsu.func_111206_d("tm:Water release");
		
		FireReleaseRunningFireJutsu = new FireReleaseRunningFireJutsu().func_77655_b("FireReleaseRunningFireJutsu");GameRegistry.registerItem(FireReleaseRunningFireJutsu, "firereleaserunningfirejutsu");FireReleaseRunningFireJutsu.func_111206_d("tm:Fire release");
		
		EarthReleaseShieldOfSand = new EarthReleaseShieldOfSand().func_77655_b("EarthReleaseShieldOfSand");GameRegistry.registerItem(EarthReleaseShieldOfSand, "earthreleaseshieldofsand");EarthReleaseShieldOfSand.func_111206_d("tm:Earth release");
		
		LightningReleaseLightningMode = new LightningReleaseLightningMode().func_77655_b("LightningReleaseLightningMode");GameRegistry.registerItem(LightningReleaseLightningMode, "lightningreleaselightningmode");LightningReleaseLightningMode.func_111206_d("tm:Lightning release");
		
		FireReleaseFireBulletJutsu = new FireReleaseFireBulletJutsu().func_77655_b("FireReleaseFireBulletJutsu");GameRegistry.registerItem(FireReleaseFireBulletJutsu, "firereleasefirebulletjutsu");FireReleaseFireBulletJutsu.func_111206_d("tm:Fire release");
		
		// The vacuum sphere and the serial waves have their own icons, tm:WindReleaseVacuum and
		// tm:WindReleaseSerialWaves. The other wind entries share tm:Wind release.
		WindReleaseVacuumSphere = new WindReleaseVacuumSphere().func_77655_b("WindReleaseVacuumSphere");GameRegistry.registerItem(WindReleaseVacuumSphere, "windreleasevacuumsphere");WindReleaseVacuumSphere.func_111206_d("tm:WindReleaseVacuum");
		
		WindReleaseAirBullets = new WindReleaseAirBullets().func_77655_b("WindReleaseAirBullets");GameRegistry.registerItem(WindReleaseAirBullets, "windreleaseairbullets");WindReleaseAirBullets.func_111206_d("tm:Wind release");
		
		WindReleaseVacuumSerialWaves = new WindReleaseVacuumSerialWaves().func_77655_b("WindReleaseVacuumSerialWaves");GameRegistry.registerItem(WindReleaseVacuumSerialWaves, "windreleasevacuumserialwaves");WindReleaseVacuumSerialWaves.func_111206_d("tm:WindReleaseSerialWaves");
		
		WindReleaseBeastTearingPalm = new WindReleaseBeastTearingPalm().func_77655_b("WindReleaseBeastTearingPalm");GameRegistry.registerItem(WindReleaseBeastTearingPalm, "windreleasebeasttearingpalm");WindReleaseBeastTearingPalm.func_111206_d("tm:Wind release");
		
		WindReleaseWindMode = new WindReleaseWindMode().func_77655_b("WindReleaseWindMode");GameRegistry.registerItem(WindReleaseWindMode, "windreleasewindmode");WindReleaseWindMode.func_111206_d("tm:Wind release");
		
		// The Matatabi entries share tm:Matatabi release, which uses the same spaced form as the
		// element icons.
		MatatabiReleaseFireBulletJutsu = new MatatabiReleaseFireBulletJutsu().func_77655_b("MatatabiReleaseFireBulletJutsu");GameRegistry.registerItem(MatatabiReleaseFireBulletJutsu, "matatabireleasefirebulletjutsu");MatatabiReleaseFireBulletJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiReleaseRunningFireJutsu = new MatatabiReleaseRunningFireJutsu().func_77655_b("MatatabiReleaseRunningFireJutsu");GameRegistry.registerItem(MatatabiReleaseRunningFireJutsu, "matatabireleaserunningfirejutsu");MatatabiReleaseRunningFireJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiPhoenixFlowerJutsu = new MatatabiPhoenixFlowerJutsu().func_77655_b("MatatabiPhoenixFlowerJutsu");GameRegistry.registerItem(MatatabiPhoenixFlowerJutsu, "matatabiphoenixflowerjutsu");MatatabiPhoenixFlowerJutsu.func_111206_d("tm:Matatabi release");
		
		MatatabiGreatFireballFastItem = new MatatabiGreatFireballFastItem().func_77655_b("MatatabiGreatFireballFastItem");GameRegistry.registerItem(MatatabiGreatFireballFastItem, "matatabigreatfireballfastitem");MatatabiGreatFireballFastItem.func_111206_d("tm:Matatabi release");
		
		MatatabiFlameDragonItem = new MatatabiFlameDragonItem().func_77655_b("MatatabiFlameDragonItem");GameRegistry.registerItem(MatatabiFlameDragonItem, "matatabiflamedragonitem");MatatabiFlameDragonItem.func_111206_d("tm:Matatabi release");
		
		WaterReleaseWaterSharkJutsu = new WaterReleaseWaterSharkJutsu().func_77655_b("WaterReleaseWaterSharkJutsu");GameRegistry.registerItem(WaterReleaseWaterSharkJutsu, "waterreleasewatersharkjutsu");WaterReleaseWaterSharkJutsu.func_111206_d("tm:Water release");
		
		WaterReleaseHiddenMist = new WaterReleaseHiddenMist().func_77655_b("WaterReleaseHiddenMist");GameRegistry.registerItem(WaterReleaseHiddenMist, "waterreleasehiddenmist");WaterReleaseHiddenMist.func_111206_d("tm:Water release");
		
		// RasenShurikenItem comes from the Final.CT.Menma package but uses the wind element icon,
		// not tm:Menma.
		RasenShurikenItem = new RasenShurikenItem().func_77655_b("RasenShurikenItem");GameRegistry.registerItem(RasenShurikenItem, "rasenshurikenitem");RasenShurikenItem.func_111206_d("tm:Wind release");
		
		EarthReleaseSandBurial = new EarthReleaseSandBurial().func_77655_b("EarthReleaseSandBurial");GameRegistry.registerItem(EarthReleaseSandBurial, "earthreleasesandburial");EarthReleaseSandBurial.func_111206_d("tm:Earth release");
		
		EarthReleaseEarthGolemItem = new EarthReleaseEarthGolemItem().func_77655_b("EarthReleaseEarthGolemItem");GameRegistry.registerItem(EarthReleaseEarthGolemItem, "earthreleaseearthgolemitem");EarthReleaseEarthGolemItem.func_111206_d("tm:Earth release");
		
		FireReleaseGreatFireAnnihilation = new FireReleaseGreatFireAnnihilation().func_77655_b("FireReleaseGreatFireAnnihilation");GameRegistry.registerItem(FireReleaseGreatFireAnnihilation, "firereleasegreatfireannihilation");FireReleaseGreatFireAnnihilation.func_111206_d("tm:Fire release");
		
		LightningBallItem = new LightningBallItem().func_77655_b("LightningBallItem");GameRegistry.registerItem(LightningBallItem, "lightningballitem");LightningBallItem.func_111206_d("tm:Lightning release");
		
		// The five lava entries share tm:Lava release.
		LavaReleaseChakraMode = new LavaReleaseChakraMode().func_77655_b("LavaReleaseChakraMode");GameRegistry.registerItem(LavaReleaseChakraMode, "lavareleasechakramode");LavaReleaseChakraMode.func_111206_d("tm:Lava release");
		
		LavaReleaseStreamRockTechnique = new LavaReleaseStreamRockTechnique().func_77655_b("LavaReleaseStreamRockTechnique");GameRegistry.registerItem(LavaReleaseStreamRockTechnique, "lavareleasestreamrocktechnique");LavaReleaseStreamRockTechnique.func_111206_d("tm:Lava release");
		
		LavaReleaseExpandingFlameRings = new LavaReleaseExpandingFlameRings().func_77655_b("LavaReleaseExpandingFlameRings");GameRegistry.registerItem(LavaReleaseExpandingFlameRings, "lavareleaseexpandingflamerings");LavaReleaseExpandingFlameRings.func_111206_d("tm:Lava release");
		
		LavaReleaseAshStone = new LavaReleaseAshStone().func_77655_b("LavaReleaseAshStone");GameRegistry.registerItem(LavaReleaseAshStone, "lavareleaseashstone");LavaReleaseAshStone.func_111206_d("tm:Lava release");
		
		LavaReleaseCongealing = new LavaReleaseCongealing().func_77655_b("LavaReleaseCongealing");GameRegistry.registerItem(LavaReleaseCongealing, "lavareleasecongealing");LavaReleaseCongealing.func_111206_d("tm:Lava release");
		
		// The scorch entries share tm:Scorch release, so one texture covers all four of them.
		ScorchReleaseExtremelySteamingMurder = new ScorchReleaseExtremelySteamingMurder().func_77655_b("ScorchReleaseExtremelySteamingMurder");GameRegistry.registerItem(ScorchReleaseExtremelySteamingMurder, "scorchreleaseextremelysteamingmurder");ScorchReleaseExtremelySteamingMurder.func_111206_d("tm:Scorch release");
		
		ScorchReleaseGreatSteamingExplosiveBlast = new ScorchReleaseGreatSteamingExplosiveBlast().func_77655_b("ScorchReleaseGreatSteamingExplosiveBlast");GameRegistry.registerItem(ScorchReleaseGreatSteamingExplosiveBlast, "scorchreleasegreatsteamingexplosiveblast");ScorchReleaseGreatSteamingExplosiveBlast.func_111206_d("tm:Scorch release");
		
		// Reuses tm:RinneganChibakuTensei from RinneganChibakuTensei above.
		RinneganUnivPullItem = new RinneganUnivPullItem().func_77655_b("RinneganUnivPullItem");GameRegistry.registerItem(RinneganUnivPullItem, "rinneganunivpullitem");RinneganUnivPullItem.func_111206_d("tm:RinneganChibakuTensei");
		
		ScorchReleaseRingOfSuns = new ScorchReleaseRingOfSuns().func_77655_b("ScorchReleaseRingOfSuns");GameRegistry.registerItem(ScorchReleaseRingOfSuns, "scorchreleaseringofsuns");ScorchReleaseRingOfSuns.func_111206_d("tm:Scorch release");
		
		ScorchReleaseHeath = new ScorchReleaseHeath().func_77655_b("ScorchReleaseHeath");GameRegistry.registerItem(ScorchReleaseHeath, "scorchreleaseheath");ScorchReleaseHeath.func_111206_d("tm:Scorch release");
		
		WoodReleaseWoodWall = new WoodReleaseWoodWall().func_77655_b("WoodReleaseWoodWall");GameRegistry.registerItem(WoodReleaseWoodWall, "woodreleasewoodwall");WoodReleaseWoodWall.func_111206_d("tm:Wood release");

		WoodReleaseCutting = new WoodReleaseCutting().func_77655_b("WoodReleaseCutting");GameRegistry.registerItem(WoodReleaseCutting, "woodreleasecutting");WoodReleaseCutting.func_111206_d("tm:Wood release");

		WoodReleasePillarPrison = new WoodReleasePillarPrison().func_77655_b("WoodReleasePillarPrison");GameRegistry.registerItem(WoodReleasePillarPrison, "woodreleasepillarprison");WoodReleasePillarPrison.func_111206_d("tm:Wood release");
		
		LightningReleaseChidoriNagashi = new LightningReleaseChidoriNagashi().func_77655_b("LightningReleaseChidoriNagashi");GameRegistry.registerItem(LightningReleaseChidoriNagashi, "lightningreleasechidorinagashi");LightningReleaseChidoriNagashi.func_111206_d("tm:Lightning release");

		LightningReleaseChidoriSharpSpear = new LightningReleaseChidoriSharpSpear().func_77655_b("LightningReleaseChidoriSharpSpear");GameRegistry.registerItem(LightningReleaseChidoriSharpSpear, "lightningreleasechidorisharpspear");LightningReleaseChidoriSharpSpear.func_111206_d("tm:Lightning release");
		
		// The five boil entries share tm:Boil release.
		BoilReleaseUnrivalledStrength = new BoilReleaseUnrivalledStrength().func_77655_b("BoilReleaseUnrivalledStrength");GameRegistry.registerItem(BoilReleaseUnrivalledStrength, "boilreleaseunrivalledstrength");BoilReleaseUnrivalledStrength.func_111206_d("tm:Boil release");
		
		BoilReleasePropulsionFist = new BoilReleasePropulsionFist().func_77655_b("BoilReleasePropulsionFist");GameRegistry.registerItem(BoilReleasePropulsionFist, "boilreleasepropulsionfist");BoilReleasePropulsionFist.func_111206_d("tm:Boil release");

		BoilReleaseSkilledMistTechnique = new BoilReleaseSkilledMistTechnique().func_77655_b("BoilReleaseSkilledMistTechnique");GameRegistry.registerItem(BoilReleaseSkilledMistTechnique, "boilreleaseskilledmisttechnique");BoilReleaseSkilledMistTechnique.func_111206_d("tm:Boil release");

		BoilReleaseFlowerRepentanceTechnique = new BoilReleaseFlowerRepentanceTechnique().func_77655_b("BoilReleaseFlowerRepentanceTechnique");GameRegistry.registerItem(BoilReleaseFlowerRepentanceTechnique, "boilreleaseflowerrepentancetechnique");BoilReleaseFlowerRepentanceTechnique.func_111206_d("tm:Boil release");

		BoilReleaseMeltdown = new BoilReleaseMeltdown().func_77655_b("BoilReleaseMeltdown");GameRegistry.registerItem(BoilReleaseMeltdown, "boilreleasemeltdown");BoilReleaseMeltdown.func_111206_d("tm:Boil release");
		
		// The Kagutsuchi entries use tm:Blaze release, as does kagutsuchiSword at the end of this
		// method. The last two Kagutsuchi registry names, sharinganKagutsuchiFlameControl and
		// sharinganKagutsuchiFlameWrappingFire, keep a capital K, while the first two are all
		// lower case.
		SharinganKagutsuchiBow = new SharinganKagutsuchiBow().func_77655_b("SharinganKagutsuchiBow");GameRegistry.registerItem(SharinganKagutsuchiBow, "sharingankagutsuchibow");SharinganKagutsuchiBow.func_111206_d("tm:Blaze release");

		SharinganKagutsuchiFallingSwordsItem = new SharinganKagutsuchiFallingSwordsItem().func_77655_b("SharinganKagutsuchiFallingSwordsItem");GameRegistry.registerItem(SharinganKagutsuchiFallingSwordsItem, "sharingankagutsuchifallingswordsitem");SharinganKagutsuchiFallingSwordsItem.func_111206_d("tm:Blaze release");

		SharinganKagutsuchiFlameControl = new SharinganKagutsuchiFlameControl().func_77655_b("SharinganKagutsuchiFlameControl");GameRegistry.registerItem(SharinganKagutsuchiFlameControl, "sharinganKagutsuchiFlameControl");SharinganKagutsuchiFlameControl.func_111206_d("tm:Blaze release");

		SharinganKagutsuchiFlameWrappingFire = new SharinganKagutsuchiFlameWrappingFire().func_77655_b("SharinganKagutsuchiFlameWrappingFire");GameRegistry.registerItem(SharinganKagutsuchiFlameWrappingFire, "sharinganKagutsuchiFlameWrappingFire");SharinganKagutsuchiFlameWrappingFire.func_111206_d("tm:Blaze release");

		// The magnet entries share tm:Magnet release. The first four register in camel case with a
		// lower-case first letter, such as magnetReleaseIronDrizzle. MagnetReleaseGoldPush further
		// down registers all in lower case.
		MagnetReleaseIronDrizzle = new MagnetReleaseIronDrizzle().func_77655_b("MagnetReleaseIronDrizzle");GameRegistry.registerItem(MagnetReleaseIronDrizzle, "magnetReleaseIronDrizzle");MagnetReleaseIronDrizzle.func_111206_d("tm:Magnet release");

		MagnetReleaseDesertSuspension = new MagnetReleaseDesertSuspension().func_77655_b("MagnetReleaseDesertSuspension");GameRegistry.registerItem(MagnetReleaseDesertSuspension, "magnetReleaseDesertSuspension");MagnetReleaseDesertSuspension.func_111206_d("tm:Magnet release");

		// The field MagnetReleaseGoldDust holds an IronSandGatheringAssault. Its name string and
		// registry name, IronSandGatheringAssault and ironSandGatheringAssault, come from the
		// class, not the field. MagnetReleaseGoldDust2 on the next line is a separate class.
		MagnetReleaseGoldDust = new IronSandGatheringAssault().func_77655_b("IronSandGatheringAssault");GameRegistry.registerItem(MagnetReleaseGoldDust, "ironSandGatheringAssault");MagnetReleaseGoldDust.func_111206_d("tm:Magnet release");

		MagnetReleaseGoldDust2 = new MagnetReleaseGoldDust2().func_77655_b("MagnetReleaseGoldDust2");GameRegistry.registerItem(MagnetReleaseGoldDust2, "magnetReleaseGoldDust2");MagnetReleaseGoldDust2.func_111206_d("tm:Magnet release");
		
		// The storm entries share tm:Storm release. The first three register in camel case, for
		// example stormReleaseInnerWave. StormReleaseBlackHunting and StormReleaseLaserCircus
		// register all in lower case.
		StormReleaseInnerWave = new StormReleaseInnerWave().func_77655_b("StormReleaseInnerWave");GameRegistry.registerItem(StormReleaseInnerWave, "stormReleaseInnerWave");StormReleaseInnerWave.func_111206_d("tm:Storm release");

		StormReleaseDemonStorm = new StormReleaseDemonStorm().func_77655_b("StormReleaseDemonStorm");GameRegistry.registerItem(StormReleaseDemonStorm, "stormReleaseDemonStorm");StormReleaseDemonStorm.func_111206_d("tm:Storm release");

		StormReleaseDemon = new StormReleaseDemon().func_77655_b("StormReleaseDemon");GameRegistry.registerItem(StormReleaseDemon, "stormReleaseDemon");StormReleaseDemon.func_111206_d("tm:Storm release");

		StormReleaseBlackHunting = new StormReleaseBlackHunting().func_77655_b("StormReleaseBlackHunting");GameRegistry.registerItem(StormReleaseBlackHunting, "stormreleaseblackhunting");StormReleaseBlackHunting.func_111206_d("tm:Storm release");
		
		// The Kamui bounce uses tm:SharinganKamui, an icon separate from the Mangekyou icon of
		// KamuiTeleport.
		SharinganKamuiBounce = new SharinganKamuiBounce().func_77655_b("SharinganKamuiBounce");GameRegistry.registerItem(SharinganKamuiBounce, "sharingankamuibounce");SharinganKamuiBounce.func_111206_d("tm:SharinganKamui");

		StormReleaseLaserCircus = new StormReleaseLaserCircus().func_77655_b("StormReleaseLaserCircus");GameRegistry.registerItem(StormReleaseLaserCircus, "stormreleaselasercircus");StormReleaseLaserCircus.func_111206_d("tm:Storm release");
		
		MagnetReleaseGoldPush = new MagnetReleaseGoldPush().func_77655_b("MagnetReleaseGoldPush");GameRegistry.registerItem(MagnetReleaseGoldPush, "magnetreleasegoldpush");MagnetReleaseGoldPush.func_111206_d("tm:Magnet release");

		// The three ice entries share tm:Ice release.
		IceReleaseIceNeedles = new IceReleaseIceNeedles().func_77655_b("IceReleaseIceNeedles");GameRegistry.registerItem(IceReleaseIceNeedles, "icereleaseiceneedles");IceReleaseIceNeedles.func_111206_d("tm:Ice release");

		IceReleaseIceDragon = new IceReleaseIceDragon().func_77655_b("IceReleaseIceDragon");GameRegistry.registerItem(IceReleaseIceDragon, "icereleaseicedragon");IceReleaseIceDragon.func_111206_d("tm:Ice release");

		IceReleaseIcePrisonTechnique = new IceReleaseIcePrisonTechnique().func_77655_b("IceReleaseIcePrisonTechnique");GameRegistry.registerItem(IceReleaseIcePrisonTechnique, "icereleaseiceprisontechnique");IceReleaseIcePrisonTechnique.func_111206_d("tm:Ice release");
		
		InfernoGreatFireItem = new InfernoGreatFireItem().func_77655_b("InfernoGreatFireItem");GameRegistry.registerItem(InfernoGreatFireItem, "infernogreatfireitem");InfernoGreatFireItem.func_111206_d("tm:FireReleaseGreatFireball");

		// Summon items share tm:scroll, except SummonEnma, which has tm:Enma.
		SummonNinjaZombie = new SummonNinjaZombie().func_77655_b("SummonNinjaZombie");GameRegistry.registerItem(SummonNinjaZombie, "summonninjazombie");SummonNinjaZombie.func_111206_d("tm:scroll");
		
		SummonArmoredNinken = new SummonArmoredNinken().func_77655_b("SummonArmoredNinken");GameRegistry.registerItem(SummonArmoredNinken, "summonarmoredninken");SummonArmoredNinken.func_111206_d("tm:scroll");
		
		SummonEnderShinobi = new SummonEnderShinobi().func_77655_b("SummonEnderShinobi");GameRegistry.registerItem(SummonEnderShinobi, "summonendershinobi");SummonEnderShinobi.func_111206_d("tm:scroll");
		
		SummonLog = new SummonLog().func_77655_b("SummonLog");GameRegistry.registerItem(SummonLog, "summonlog");SummonLog.func_111206_d("tm:scroll");
		
		// From here registry names keep the field's casing, as SharinganCoercion does, up to
		// UzumakiHealBite. infinitetsukuyomi is the one lower-case exception in that range.
		SharinganCoercion = new SharinganCoercion().func_77655_b("SharinganCoercion");GameRegistry.registerItem(SharinganCoercion, "SharinganCoercion");SharinganCoercion.func_111206_d("tm:Sharingan");
		
		SharinganGenjutsuCrows = new SharinganGenjutsuCrows().func_77655_b("SharinganGenjutsuCrows");GameRegistry.registerItem(SharinganGenjutsuCrows, "SharinganGenjutsuCrows");SharinganGenjutsuCrows.func_111206_d("tm:Sharingan");

		// ExplosiveClayBirds and ExplosionReleaseC2 use tm:Explosion release. C3, the exploding
		// palm and the landmine fist use tm:ExplosiveClay. ExplosiveClaySpiders uses
		// tm:ExplosionReleaseSpider.
		ExplosiveClayBirds = new ExplosiveClayBirds().func_77655_b("ExplosiveClayBirds");GameRegistry.registerItem(ExplosiveClayBirds, "ExplosiveClayBirds");ExplosiveClayBirds.func_111206_d("tm:Explosion release");

		// The Nara icon tm:nara is all lower case. Later entries that are not Nara items, such as
		// BodyReplacementTechnique and the snake techniques, reuse it.
		NaraClanShadowImitationTechnique = new NaraClanShadowImitationTechnique().func_77655_b("NaraClanShadowImitationTechnique");GameRegistry.registerItem(NaraClanShadowImitationTechnique, "NaraClanShadowImitationTechnique");NaraClanShadowImitationTechnique.func_111206_d("tm:nara");
		
		NaraClanBlackSpiderLily = new NaraClanBlackSpiderLily().func_77655_b("NaraClanBlackSpiderLily");GameRegistry.registerItem(NaraClanBlackSpiderLily, "NaraClanBlackSpiderLily");NaraClanBlackSpiderLily.func_111206_d("tm:nara");
		
		ExplosionReleaseC3 = new ExplosionReleaseC3().func_77655_b("ExplosionReleaseC3");GameRegistry.registerItem(ExplosionReleaseC3, "ExplosionReleaseC3");ExplosionReleaseC3.func_111206_d("tm:ExplosiveClay");
		
		ExplosionReleaseExplodingPalm = new ExplosionReleaseExplodingPalm().func_77655_b("ExplosionReleaseExplodingPalm");GameRegistry.registerItem(ExplosionReleaseExplodingPalm, "ExplosionReleaseExplodingPalm");ExplosionReleaseExplodingPalm.func_111206_d("tm:ExplosiveClay");
		
		ExplosionReleaseLandmineFist = new ExplosionReleaseLandmineFist().func_77655_b("ExplosionReleaseLandmineFist");GameRegistry.registerItem(ExplosionReleaseLandmineFist, "ExplosionReleaseLandmineFist");ExplosionReleaseLandmineFist.func_111206_d("tm:ExplosiveClay");
		
		// The projectile, shrapnel and shield share tm:Steel release, while the black punch,
		// impervious and iron clad entries each have their own icon.
		SteelReleaseSteelProjectile = new SteelReleaseSteelProjectile().func_77655_b("SteelReleaseSteelProjectile");GameRegistry.registerItem(SteelReleaseSteelProjectile, "SteelReleaseSteelProjectile");SteelReleaseSteelProjectile.func_111206_d("tm:Steel release");
		
		SteelReleaseAssimilationShrapnel = new SteelReleaseAssimilationShrapnel().func_77655_b("SteelReleaseAssimilationShrapnel");GameRegistry.registerItem(SteelReleaseAssimilationShrapnel, "SteelReleaseAssimilationShrapnel");SteelReleaseAssimilationShrapnel.func_111206_d("tm:Steel release");
		
		SteelReleaseSteelShield = new SteelReleaseSteelShield().func_77655_b("SteelReleaseSteelShield");GameRegistry.registerItem(SteelReleaseSteelShield, "SteelReleaseSteelShield");SteelReleaseSteelShield.func_111206_d("tm:Steel release");
		
		// The chained form with a creative tab, split over two lines like the first block. The
		// blade goes into CreativeTabLoader.tabWeapons, while the crystal jutsu around it pass no
		// tab.
		ItemCrystalBlade  = new ItemCrystalBlade().func_77655_b("ItemCrystalBlade").func_111206_d("tm:CrystalBlade").func_77637_a(CreativeTabLoader.tabWeapons);
		GameRegistry.registerItem(ItemCrystalBlade, "ItemCrystalBlade");
		
		CrystalReleaseCrystalNeedles = new CrystalReleaseCrystalNeedles().func_77655_b("CrystalReleaseCrystalNeedles");GameRegistry.registerItem(CrystalReleaseCrystalNeedles, "CrystalReleaseCrystalNeedles");CrystalReleaseCrystalNeedles.func_111206_d("tm:Crystal release");
		
		CrystalReleaseCrystalArmor = new CrystalReleaseCrystalArmor().func_77655_b("CrystalReleaseCrystalArmor");GameRegistry.registerItem(CrystalReleaseCrystalArmor, "CrystalReleaseCrystalArmor");CrystalReleaseCrystalArmor.func_111206_d("tm:Crystal release");
		
		CrystalDragonItem = new CrystalDragonItem().func_77655_b("CrystalDragonItem");GameRegistry.registerItem(CrystalDragonItem, "CrystalDragonItem");CrystalDragonItem.func_111206_d("tm:Crystal release");
		
		// ChakraRestoreItem4 is built here among the jutsu, while ChakraRestoreItem is built in
		// registerConsumables. Their icons are tm:ChakraScroll4 and tm:ChakraScroll.
		ChakraRestoreItem4 = new ChakraRestoreItem4().func_77655_b("ChakraRestoreItem4");GameRegistry.registerItem(ChakraRestoreItem4, "ChakraRestoreItem4");ChakraRestoreItem4.func_111206_d("tm:ChakraScroll4");
		
		CrystalReleaseCrimsonFruit = new CrystalReleaseCrimsonFruit().func_77655_b("CrystalReleaseCrimsonFruit");GameRegistry.registerItem(CrystalReleaseCrimsonFruit, "CrystalReleaseCrimsonFruit");CrystalReleaseCrimsonFruit.func_111206_d("tm:Crystal release");
		
		// Manda, Aoda and Katsuyu share tm:scroll. The similarly named DefeatManda and
		// DefeatKatsuyu, built in registerMiscellaneousItems, are different items.
		SummonManda = new SummonManda().func_77655_b("SummonManda");GameRegistry.registerItem(SummonManda, "SummonManda");SummonManda.func_111206_d("tm:scroll");
		
		SummonAoda = new SummonAoda().func_77655_b("SummonAoda");GameRegistry.registerItem(SummonAoda, "SummonAoda");SummonAoda.func_111206_d("tm:scroll");
		
		SummonKatsuyu = new SummonKatsuyu().func_77655_b("SummonKatsuyu");GameRegistry.registerItem(SummonKatsuyu, "SummonKatsuyu");SummonKatsuyu.func_111206_d("tm:scroll");
		
		ExplosionReleaseC2 = new ExplosionReleaseC2().func_77655_b("ExplosionReleaseC2");GameRegistry.registerItem(ExplosionReleaseC2, "ExplosionReleaseC2");ExplosionReleaseC2.func_111206_d("tm:Explosion release");
		
		SummonGamabunta = new SummonGamabunta().func_77655_b("SummonGamabunta");GameRegistry.registerItem(SummonGamabunta, "SummonGamabunta");SummonGamabunta.func_111206_d("tm:scroll");
		
		// A CT item that uses the summon scroll icon.
		ToadOilBullet = new ToadOilBullet().func_77655_b("ToadOilBullet");GameRegistry.registerItem(ToadOilBullet, "ToadOilBullet");ToadOilBullet.func_111206_d("tm:scroll");
		
		WaterGunshotItem = new WaterGunshotItem().func_77655_b("WaterGunshotItem");GameRegistry.registerItem(WaterGunshotItem, "WaterGunshotItem");WaterGunshotItem.func_111206_d("tm:Water release");
		
		SummonGamakichi = new SummonGamakichi().func_77655_b("SummonGamakichi");GameRegistry.registerItem(SummonGamakichi, "SummonGamakichi");SummonGamakichi.func_111206_d("tm:scroll");
		
		// The one summon with its own icon, tm:Enma.
		SummonEnma = new SummonEnma().func_77655_b("SummonEnma");GameRegistry.registerItem(SummonEnma, "SummonEnma");SummonEnma.func_111206_d("tm:Enma");
		
		//Hyuuga Versions	
		ByakuganGentleFist = new ByakuganGentleFist().func_77655_b("ByakuganGentleFist");GameRegistry.registerItem(ByakuganGentleFist, "ByakuganGentleFist");ByakuganGentleFist.func_111206_d("tm:Byakugan");
		
		// All six Byakugan entries share tm:Byakugan.
		ByakuganEightTrigramsVacuumPalm = new ByakuganEightTrigramsVacuumPalm().func_77655_b("ByakuganEightTrigramsVacuumPalm");GameRegistry.registerItem(ByakuganEightTrigramsVacuumPalm, "ByakuganEightTrigramsVacuumPalm");ByakuganEightTrigramsVacuumPalm.func_111206_d("tm:Byakugan");
		
		Byakugan64Palms = new Byakugan64Palms().func_77655_b("Byakugan64Palms");GameRegistry.registerItem(Byakugan64Palms, "Byakugan64Palms");Byakugan64Palms.func_111206_d("tm:Byakugan");
		
		Byakugan128Palms = new Byakugan128Palms().func_77655_b("Byakugan128Palms");GameRegistry.registerItem(Byakugan128Palms, "Byakugan128Palms");Byakugan128Palms.func_111206_d("tm:Byakugan");
		
		ByakuganPalmRotation = new ByakuganPalmRotation().func_77655_b("ByakuganPalmRotation");GameRegistry.registerItem(ByakuganPalmRotation, "ByakuganPalmRotation");ByakuganPalmRotation.func_111206_d("tm:Byakugan");
		
		ByakuganTwinLionFists = new ByakuganTwinLionFists().func_77655_b("ByakuganTwinLionFists");GameRegistry.registerItem(ByakuganTwinLionFists, "ByakuganTwinLionFists");ByakuganTwinLionFists.func_111206_d("tm:Byakugan");
		
		// SuperExplosionItem, MistServantTechnique, SuperCloneExplosion and GenjutsuBindClone use
		// tm:Yin release, the same icon as the Yin release jutsu further down.
		SuperExplosionItem = new SuperExplosionItem().func_77655_b("SuperExplosionItem");GameRegistry.registerItem(SuperExplosionItem, "SuperExplosionItem");SuperExplosionItem.func_111206_d("tm:Yin release");
		
		MistServantTechnique = new MistServantTechnique().func_77655_b("MistServantTechnique");GameRegistry.registerItem(MistServantTechnique, "MistServantTechnique");MistServantTechnique.func_111206_d("tm:Yin release");

		SuperCloneExplosion = new SuperCloneExplosion().func_77655_b("SuperCloneExplosion");GameRegistry.registerItem(SuperCloneExplosion, "SuperCloneExplosion");SuperCloneExplosion.func_111206_d("tm:Yin release");
		
		// HydrificationTechnique, DrowningWaterBlobTechnique and SteamingDangerTyranny use the
		// water element icon.
		HydrificationTechnique = new HydrificationTechnique().func_77655_b("HydrificationTechnique");GameRegistry.registerItem(HydrificationTechnique, "HydrificationTechnique");HydrificationTechnique.func_111206_d("tm:Water release");
		
		DrowningWaterBlobTechnique = new DrowningWaterBlobTechnique().func_77655_b("DrowningWaterBlobTechnique");GameRegistry.registerItem(DrowningWaterBlobTechnique, "DrowningWaterBlobTechnique");DrowningWaterBlobTechnique.func_111206_d("tm:Water release");
		
		// Uses tm:DNA/unidentifiedDNA, the icon of the UnidentifiedDNA item registered in
		// registerMiscellaneousItems.
		FailedDNAJutsu = new FailedDNAJutsu().func_77655_b("FailedDNAJutsu");GameRegistry.registerItem(FailedDNAJutsu, "FailedDNAJutsu");FailedDNAJutsu.func_111206_d("tm:DNA/unidentifiedDNA");
		
		SteamingDangerTyranny = new SteamingDangerTyranny().func_77655_b("SteamingDangerTyranny");GameRegistry.registerItem(SteamingDangerTyranny, "SteamingDangerTyranny");SteamingDangerTyranny.func_111206_d("tm:Water release");

		SummonSteamIllusionClam = new SummonSteamIllusionClam().func_77655_b("SummonSteamIllusionClam");GameRegistry.registerItem(SummonSteamIllusionClam, "SummonSteamIllusionClam");SummonSteamIllusionClam.func_111206_d("tm:scroll");

		SummonIbuse = new SummonIbuse().func_77655_b("SummonIbuse");GameRegistry.registerItem(SummonIbuse, "SummonIbuse");SummonIbuse.func_111206_d("tm:scroll");
		
		SummonNingame = new SummonNingame().func_77655_b("SummonNingame");GameRegistry.registerItem(SummonNingame, "SummonNingame");SummonNingame.func_111206_d("tm:scroll");
		
		SummonCat = new SummonCat().func_77655_b("SummonCat");GameRegistry.registerItem(SummonCat, "SummonCat");SummonCat.func_111206_d("tm:scroll");
		
		GenjutsuBindClone = new GenjutsuBindClone().func_77655_b("GenjutsuBindClone");GameRegistry.registerItem(GenjutsuBindClone, "GenjutsuBindClone");GenjutsuBindClone.func_111206_d("tm:Yin release");
		
		SharinganShacklingStakesTechnique = new SharinganShacklingStakesTechnique().func_77655_b("SharinganShacklingStakesTechnique");GameRegistry.registerItem(SharinganShacklingStakesTechnique, "SharinganShacklingStakesTechnique");SharinganShacklingStakesTechnique.func_111206_d("tm:Sharingan");
		
		SharinganNegativeConfusion = new SharinganNegativeConfusion().func_77655_b("SharinganNegativeConfusion");GameRegistry.registerItem(SharinganNegativeConfusion, "SharinganNegativeConfusion");SharinganNegativeConfusion.func_111206_d("tm:Sharingan");
		


		// The twelve taijutsu entries from here down to NightGuy all share tm:Taijutsu.
		DynamicEntry = new DynamicEntry().func_77655_b("DynamicEntry");GameRegistry.registerItem(DynamicEntry, "DynamicEntry");DynamicEntry.func_111206_d("tm:Taijutsu");	

		LeafWhirlwind = new LeafWhirlwind().func_77655_b("LeafWhirlwind");GameRegistry.registerItem(LeafWhirlwind, "LeafWhirlwind");LeafWhirlwind.func_111206_d("tm:Taijutsu");

		LeafHurricane = new LeafHurricane().func_77655_b("LeafHurricane");GameRegistry.registerItem(LeafHurricane, "LeafHurricane");LeafHurricane.func_111206_d("tm:Taijutsu");
		
		StrongFist = new StrongFist().func_77655_b("StrongFist");GameRegistry.registerItem(StrongFist, "StrongFist");StrongFist.func_111206_d("tm:Taijutsu");
		
		OneThousandMetrePunch = new OneThousandMetrePunch().func_77655_b("OneThousandMetrePunch");GameRegistry.registerItem(OneThousandMetrePunch, "OneThousandMetrePunch");OneThousandMetrePunch.func_111206_d("tm:Taijutsu");
		
		LeafDragonGodItem = new LeafDragonGodItem().func_77655_b("LeafDragonGodItem");GameRegistry.registerItem(LeafDragonGodItem, "LeafDragonGodItem");LeafDragonGodItem.func_111206_d("tm:Taijutsu");
		
		FrontLotus = new FrontLotus().func_77655_b("FrontLotus");GameRegistry.registerItem(FrontLotus, "FrontLotus");FrontLotus.func_111206_d("tm:Taijutsu");
		
		ReverseLotus = new ReverseLotus().func_77655_b("ReverseLotus");GameRegistry.registerItem(ReverseLotus, "ReverseLotus");ReverseLotus.func_111206_d("tm:Taijutsu");
		
		NightPhoenix = new NightPhoenix().func_77655_b("NightPhoenix");GameRegistry.registerItem(NightPhoenix, "NightPhoenix");NightPhoenix.func_111206_d("tm:Taijutsu");
		
		// The field DaytimeTiger holds a DaytimeTigerItem. The name string and registry name
		// follow the field, not the class.
		DaytimeTiger = new DaytimeTigerItem().func_77655_b("DaytimeTiger");GameRegistry.registerItem(DaytimeTiger, "DaytimeTiger");DaytimeTiger.func_111206_d("tm:Taijutsu");
		
		EveningElephant = new EveningElephant().func_77655_b("EveningElephant");GameRegistry.registerItem(EveningElephant, "EveningElephant");EveningElephant.func_111206_d("tm:Taijutsu");
		
		NightGuy = new NightGuy().func_77655_b("NightGuy");GameRegistry.registerItem(NightGuy, "NightGuy");NightGuy.func_111206_d("tm:Taijutsu");
		
		// The only entry that uses tm:Kenjutsu.
		SamuraiSabreTechnique = new SamuraiSabreTechnique().func_77655_b("SamuraiSabreTechnique");GameRegistry.registerItem(SamuraiSabreTechnique, "SamuraiSabreTechnique");SamuraiSabreTechnique.func_111206_d("tm:Kenjutsu");
		
		SummonNinken = new SummonNinken().func_77655_b("SummonNinken");GameRegistry.registerItem(SummonNinken, "SummonNinken");SummonNinken.func_111206_d("tm:scroll");
		
		// The four medical entries in this group share tm:Medical with the other medical items.
		MedicalDelicateIllnessExtractionTechnique = new MedicalDelicateIllnessExtractionTechnique().func_77655_b("MedicalDelicateIllnessExtractionTechnique");GameRegistry.registerItem(MedicalDelicateIllnessExtractionTechnique, "MedicalDelicateIllnessExtractionTechnique");MedicalDelicateIllnessExtractionTechnique.func_111206_d("tm:Medical");
		
		MedicalBodyPathwayDerangement = new MedicalBodyPathwayDerangement().func_77655_b("MedicalBodyPathwayDerangement");GameRegistry.registerItem(MedicalBodyPathwayDerangement, "MedicalBodyPathwayDerangement");MedicalBodyPathwayDerangement.func_111206_d("tm:Medical");
		
		MedicalChakraScalpel = new MedicalChakraScalpel().func_77655_b("MedicalChakraScalpel");GameRegistry.registerItem(MedicalChakraScalpel, "MedicalChakraScalpel");MedicalChakraScalpel.func_111206_d("tm:Medical");
		
		MedicalYinHealingWoundDestruction = new MedicalYinHealingWoundDestruction().func_77655_b("MedicalYinHealingWoundDestruction");GameRegistry.registerItem(MedicalYinHealingWoundDestruction, "MedicalYinHealingWoundDestruction");MedicalYinHealingWoundDestruction.func_111206_d("tm:Medical");
		// CurseMandala comes from the Kinjutsu package and uses tm:Fuma, the icon ChakraThreads
		// also uses.
		CurseMandala = new CurseMandala().func_77655_b("CurseMandala");GameRegistry.registerItem(CurseMandala, "CurseMandala");CurseMandala.func_111206_d("tm:Fuma");
		
		// Comes from the DimensionKamui package and shares the Mangekyou icon.
		KamuiTeleportDimensions = new KamuiTeleportDimensions().func_77655_b("KamuiTeleportDimensions");GameRegistry.registerItem(KamuiTeleportDimensions, "KamuiTeleportDimensions");KamuiTeleportDimensions.func_111206_d("tm:SharinganMangekyou");
		
		KuramaMind = new KuramaMind().func_77655_b("KuramaMind");GameRegistry.registerItem(KuramaMind, "KuramaMind");KuramaMind.func_111206_d("tm:Kurama");
		
		//Yin & Yang
		YangReleaseDomeOfLight = new YangReleaseDomeOfLight().func_77655_b("YangReleaseDomeOfLight");GameRegistry.registerItem(YangReleaseDomeOfLight, "YangReleaseDomeOfLight");YangReleaseDomeOfLight.func_111206_d("tm:Yang release");
		
		// The Yang entries share tm:Yang release and the Yin entries below share tm:Yin release.
		YangReleaseSwordsOfLight = new YangReleaseSwordsOfLight().func_77655_b("YangReleaseSwordsOfLight");GameRegistry.registerItem(YangReleaseSwordsOfLight, "YangReleaseSwordsOfLight");YangReleaseSwordsOfLight.func_111206_d("tm:Yang release");
		
		YangReleaseMultipleSwordsOfLight = new YangReleaseMultipleSwordsOfLight().func_77655_b("YangReleaseMultipleSwordsOfLight");GameRegistry.registerItem(YangReleaseMultipleSwordsOfLight, "YangReleaseMultipleSwordsOfLight");YangReleaseMultipleSwordsOfLight.func_111206_d("tm:Yang release");
		
		YangReleaseFlashOfLight = new YangReleaseFlashOfLight().func_77655_b("YangReleaseFlashOfLight");GameRegistry.registerItem(YangReleaseFlashOfLight, "YangReleaseFlashOfLight");YangReleaseFlashOfLight.func_111206_d("tm:Yang release");
		
		YinReleaseDomeOfDarkness = new YinReleaseDomeOfDarkness().func_77655_b("YinReleaseDomeOfDarkness");GameRegistry.registerItem(YinReleaseDomeOfDarkness, "YinReleaseDomeOfDarkness");YinReleaseDomeOfDarkness.func_111206_d("tm:Yin release");
		
		YinReleaseSwordsOfDarkness = new YinReleaseSwordsOfDarkness().func_77655_b("YinReleaseSwordsOfDarkness");GameRegistry.registerItem(YinReleaseSwordsOfDarkness, "YinReleaseSwordsOfDarkness");YinReleaseSwordsOfDarkness.func_111206_d("tm:Yin release");

		YinReleaseMultipleSwordsOfDarkness = new YinReleaseMultipleSwordsOfDarkness().func_77655_b("YinReleaseMultipleSwordsOfDarkness");GameRegistry.registerItem(YinReleaseMultipleSwordsOfDarkness, "YinReleaseMultipleSwordsOfDarkness");YinReleaseMultipleSwordsOfDarkness.func_111206_d("tm:Yin release");
		
		YinReleaseFlashOfDarkness = new YinReleaseFlashOfDarkness().func_77655_b("YinReleaseFlashOfDarkness");GameRegistry.registerItem(YinReleaseFlashOfDarkness, "YinReleaseFlashOfDarkness");YinReleaseFlashOfDarkness.func_111206_d("tm:Yin release");
		
		DustAtomicDismantlingCube = new DustAtomicDismantlingCube().func_77655_b("DustAtomicDismantlingCube");GameRegistry.registerItem(DustAtomicDismantlingCube, "DustAtomicDismantlingCube");DustAtomicDismantlingCube.func_111206_d("tm:Dust release");
		
		// The only call in this file that passes CreativeTabLoader.tabJutsu. It is chained after
		// registration on the stored field, so the tab is set on the object that was already
		// registered.
		DustReleaseLightWeightRockTechnique = new DustReleaseLightWeightRockTechnique().func_77655_b("DustReleaseLightWeightRockTechnique");GameRegistry.registerItem(DustReleaseLightWeightRockTechnique, "DustReleaseLightWeightRockTechnique");DustReleaseLightWeightRockTechnique.func_111206_d("tm:Dust release").func_77637_a(CreativeTabLoader.tabJutsu);

		SharinganIzanami = new SharinganIzanami().func_77655_b("SharinganIzanami");GameRegistry.registerItem(SharinganIzanami, "SharinganIzanami");SharinganIzanami.func_111206_d("tm:Sharingan");
		
		// Uses tm:Sharingan, not a Rinnegan icon.
		RinneganAmenotejikara = new RinneganAmenotejikara().func_77655_b("RinneganAmenotejikara");GameRegistry.registerItem(RinneganAmenotejikara, "RinneganAmenotejikara");RinneganAmenotejikara.func_111206_d("tm:Sharingan");
		
		// Registers as infinitetsukuyomi in lower case, unlike the entries around it, and uses
		// tm:infinite_tsukuyomi with an underscore.
		InfiniteTsukuyomi = new InfiniteTsukuyomi().func_77655_b("InfiniteTsukuyomi");GameRegistry.registerItem(InfiniteTsukuyomi, "infinitetsukuyomi");InfiniteTsukuyomi.func_111206_d("tm:infinite_tsukuyomi");

		// The Inuzuka entries share tm:Inuzuka clan.
		InuzukaSpawnAkamaru = new InuzukaSpawnAkamaru().func_77655_b("InuzukaSpawnAkamaru");GameRegistry.registerItem(InuzukaSpawnAkamaru, "InuzukaSpawnAkamaru");InuzukaSpawnAkamaru.func_111206_d("tm:Inuzuka clan");
		
		YamanakaMindBody = new YamanakaMindBody().func_77655_b("YamanakaMindBody");GameRegistry.registerItem(YamanakaMindBody, "YamanakaMindBody");YamanakaMindBody.func_111206_d("tm:Yamanaka");
		
		YamanakaCurse = new YamanakaCurse().func_77655_b("YamanakaCurse");GameRegistry.registerItem(YamanakaCurse, "YamanakaCurse");YamanakaCurse.func_111206_d("tm:Yamanaka");
		
		YamanakaMovementInversion = new YamanakaMovementInversion().func_77655_b("YamanakaMovementInversion");GameRegistry.registerItem(YamanakaMovementInversion, "YamanakaMovementInversion");YamanakaMovementInversion.func_111206_d("tm:Yamanaka");
		
		// Uses its own icon, tm:handsign_kai.
		GenjutsuDiffusionKai = new GenjutsuDiffusionKai().func_77655_b("GenjutsuDiffusionKai");GameRegistry.registerItem(GenjutsuDiffusionKai, "GenjutsuDiffusionKai");GenjutsuDiffusionKai.func_111206_d("tm:handsign_kai");
		
		// Shares the Yamanaka icon, although its class sits directly in the Final package.
		ThoughtBurn = new ThoughtBurn().func_77655_b("ThoughtBurn");GameRegistry.registerItem(ThoughtBurn, "ThoughtBurn");ThoughtBurn.func_111206_d("tm:Yamanaka");
		
		//Medical
		MedicalHealingFountain = new MedicalHealingFountain().func_77655_b("MedicalHealingFountain");GameRegistry.registerItem(MedicalHealingFountain, "MedicalHealingFountain");MedicalHealingFountain.func_111206_d("tm:Medical");
		
		//Ketsuryugan
		KetsuryuganExplodingHumanTechnique = new KetsuryuganExplodingHumanTechnique().func_77655_b("KetsuryuganExplodingHumanTechnique");GameRegistry.registerItem(KetsuryuganExplodingHumanTechnique, "KetsuryuganExplodingHumanTechnique");KetsuryuganExplodingHumanTechnique.func_111206_d("tm:ketsuryugan");
		
		// These two lightning entries sit in the Ketsuryugan block but use tm:Lightning release.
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
		
		// The field PuppetControl holds a PuppetJutsuItem, while PuppetControl1 above holds a
		// PuppetControl1. Both share tm:PuppetStyle.
		PuppetControl = new PuppetJutsuItem().func_77655_b("PuppetControl");GameRegistry.registerItem(PuppetControl, "PuppetControl");PuppetControl.func_111206_d("tm:PuppetStyle");
		
		//Jougan
		JouganChakraPull = new JouganChakraPull().func_77655_b("JouganChakraPull");GameRegistry.registerItem(JouganChakraPull, "JouganChakraPull");JouganChakraPull.func_111206_d("tm:jougan");
		
		// The field JouganChakraPush holds a JouganPush, and JouganTimeStop on the next line holds
		// a JouganStop. Their name strings and registry names follow the fields.
		JouganChakraPush = new JouganPush().func_77655_b("JouganChakraPush");GameRegistry.registerItem(JouganChakraPush, "JouganChakraPush");JouganChakraPush.func_111206_d("tm:jougan");
		
		JouganTimeStop = new JouganStop().func_77655_b("JouganTimeStop");GameRegistry.registerItem(JouganTimeStop, "JouganTimeStop");JouganTimeStop.func_111206_d("tm:jougan");
		
		//6 Paths
		SixPathsTruthSeekingOrbs = new SixPathsTruthSeekingOrbs().func_77655_b("SixPathsTruthSeekingOrbs");GameRegistry.registerItem(SixPathsTruthSeekingOrbs, "SixPathsTruthSeekingOrbs");SixPathsTruthSeekingOrbs.func_111206_d("tm:6paths");
		
		// The field SixPathsTruthSeekingShield holds a SixPathsShield. Its name string is
		// SixPathsShield, but its registry name follows the field. The weapons line below does the
		// same with SixPathsWeapon.
		SixPathsTruthSeekingShield = new SixPathsShield().func_77655_b("SixPathsShield");GameRegistry.registerItem(SixPathsTruthSeekingShield, "SixPathsTruthSeekingShield");SixPathsTruthSeekingShield.func_111206_d("tm:6paths");
		
		SixPathsTruthSeekingWeapons = new SixPathsWeapon().func_77655_b("SixPathsWeapon");GameRegistry.registerItem(SixPathsTruthSeekingWeapons, "SixPathsTruthSeekingWeapons");SixPathsTruthSeekingWeapons.func_111206_d("tm:6paths");

		//generici
		TailedBeastContinuousJutsuItem = new TailedBeastContinuousJutsuItem().func_77655_b("TailedBeastContinuousJutsuItem");GameRegistry.registerItem(TailedBeastContinuousJutsuItem, "TailedBeastContinuousJutsuItem");TailedBeastContinuousJutsuItem.func_111206_d("tm:Jinshuuriki");		

		// The Uzumaki entries share tm:Uzumaki.
		UzumakiHealBite = new UzumakiHealBite().func_77655_b("UzumakiHealBite");GameRegistry.registerItem(UzumakiHealBite, "UzumakiHealBite");UzumakiHealBite.func_111206_d("tm:Uzumaki");
		
		// From here most entries register under the lower-cased field name, as in sarutobiash.
		// WoodReleaseWoodGolem and the Paper, Shurikenjutsu and RooftileNoJutsu entries keep their
		// casing.
		SarutobiAsh = new SarutobiAsh().func_77655_b("SarutobiAsh");GameRegistry.registerItem(SarutobiAsh, "sarutobiash");SarutobiAsh.func_111206_d("tm:Sarutobi");
		
		NaraNeckBind = new NaraNeckBind().func_77655_b("NaraNeckBind");GameRegistry.registerItem(NaraNeckBind, "naraneckbind");NaraNeckBind.func_111206_d("tm:nara");
		
		// Comes from the Jutsu package and reuses the Nara icon.
		BodyReplacementTechnique = new BodyReplacementTechnique().func_77655_b("BodyReplacementTechnique");GameRegistry.registerItem(BodyReplacementTechnique, "bodyreplacementtechnique");BodyReplacementTechnique.func_111206_d("tm:nara");
		
		HiddenShadowSnakeHands = new HiddenShadowSnakeHands().func_77655_b("HiddenShadowSnakeHands");GameRegistry.registerItem(HiddenShadowSnakeHands, "hiddenshadowsnakehands");HiddenShadowSnakeHands.func_111206_d("tm:nara");
		
		// The field WrigglingSnakes holds an ItemWrigglingSnakes and uses tm:scroll.
		WrigglingSnakes = new ItemWrigglingSnakes().func_77655_b("WrigglingSnakes");GameRegistry.registerItem(WrigglingSnakes, "wrigglingsnakes");WrigglingSnakes.func_111206_d("tm:scroll");
		
		BindingSnakeGlare = new BindingSnakeGlare().func_77655_b("BindingSnakeGlare");GameRegistry.registerItem(BindingSnakeGlare, "bindingsnakeglare");BindingSnakeGlare.func_111206_d("tm:nara");
		
		TwinSnakesMutualDeathTechnique = new TwinSnakesMutualDeathTechnique().func_77655_b("TwinSnakesMutualDeathTechnique");GameRegistry.registerItem(TwinSnakesMutualDeathTechnique, "twinsnakesmutualdeathtechnique");TwinSnakesMutualDeathTechnique.func_111206_d("tm:nara");
		
		// The three Aburame entries share tm:Aburameclan.
		AburameKikaichuSummon = new AburameKikaichuSummon().func_77655_b("AburameKikaichuSummon");GameRegistry.registerItem(AburameKikaichuSummon, "aburamekikaichusummon");AburameKikaichuSummon.func_111206_d("tm:Aburameclan");
		
		AburameInsectBog = new AburameInsectBog().func_77655_b("AburameInsectBog");GameRegistry.registerItem(AburameInsectBog, "aburameinsectbog");AburameInsectBog.func_111206_d("tm:Aburameclan");
		
		AburameInsectClone = new AburameInsectClone().func_77655_b("AburameInsectClone");GameRegistry.registerItem(AburameInsectClone, "aburameinsectclone");AburameInsectClone.func_111206_d("tm:Aburameclan");
		
		// Each Easter jutsu has its own icon. The Easter eggs and token are built in
		// registerMiscellaneousItems, and the Easter weapon in registerWeapons.
		EasterKinjutsu = new EasterKinjutsu().func_77655_b("EasterKinjutsu");GameRegistry.registerItem(EasterKinjutsu, "easterkinjutsu");EasterKinjutsu.func_111206_d("tm:PandorasEgg");
		
		EasterTaijutsu = new EasterTaijutsu().func_77655_b("EasterTaijutsu");GameRegistry.registerItem(EasterTaijutsu, "eastertaijutsu");EasterTaijutsu.func_111206_d("tm:TamaGO");
		
		EasterGenjutsu = new EasterGenjutsu().func_77655_b("EasterGenjutsu");GameRegistry.registerItem(EasterGenjutsu, "eastergenjutsu");EasterGenjutsu.func_111206_d("tm:Eggsorcism");
		
		EasterNinjutsu = new EasterNinjutsu().func_77655_b("EasterNinjutsu");GameRegistry.registerItem(EasterNinjutsu, "easterninjutsu");EasterNinjutsu.func_111206_d("tm:Unoeuf");
		
		EasterSummon = new EasterSummon().func_77655_b("EasterSummon");GameRegistry.registerItem(EasterSummon, "eastersummon");EasterSummon.func_111206_d("tm:scroll");
		
		// The icon sits in the holidays folder, as do the icons of the Christmas gifts, token and
		// cookie built elsewhere in this file.
		ChristmasNinjutsu = new ChristmasNinjutsu().func_77655_b("ChristmasNinjutsu");GameRegistry.registerItem(ChristmasNinjutsu, "christmasninjutsu");ChristmasNinjutsu.func_111206_d("tm:holidays/christmas_jutsu");
		
		UzumakiReaperDeathSeal = new UzumakiReaperDeathSeal().func_77655_b("UzumakiReaperDeathSeal");GameRegistry.registerItem(UzumakiReaperDeathSeal, "uzumakireaperdeathseal");UzumakiReaperDeathSeal.func_111206_d("tm:Uzumaki");
		
		UzumakiAdamantineChains = new UzumakiAdamantineChains().func_77655_b("UzumakiAdamantineChains");GameRegistry.registerItem(UzumakiAdamantineChains, "uzumakiadamantinechains");UzumakiAdamantineChains.func_111206_d("tm:Uzumaki");
		
		ChakraThreads = new ChakraThreads().func_77655_b("ChakraThreads");GameRegistry.registerItem(ChakraThreads, "chakrathreads");ChakraThreads.func_111206_d("tm:Fuma");
		
		// The three Tsuchigumo entries share tm:Tsuchigumo.
		TsuchigumoCharacterBind = new TsuchigumoCharacterBind().func_77655_b("TsuchigumoCharacterBind");GameRegistry.registerItem(TsuchigumoCharacterBind, "tsuchigumocharacterbind");TsuchigumoCharacterBind.func_111206_d("tm:Tsuchigumo");
		
		TsuchigumoFury = new TsuchigumoFury().func_77655_b("TsuchigumoFury");GameRegistry.registerItem(TsuchigumoFury, "tsuchigumofury");TsuchigumoFury.func_111206_d("tm:Tsuchigumo");
		
		TsuchigumoForbiddenLife = new TsuchigumoForbiddenLife().func_77655_b("TsuchigumoForbiddenLife");GameRegistry.registerItem(TsuchigumoForbiddenLife, "tsuchigumoforbiddenlife");TsuchigumoForbiddenLife.func_111206_d("tm:Tsuchigumo");
		
		// Comes from Jutsu.NewJutsu.Wood. It keeps the field's casing in its registry name and
		// shares tm:Wood release.
		WoodReleaseWoodGolem = new WoodReleaseWoodGolem().func_77655_b("WoodReleaseWoodGolem");GameRegistry.registerItem(WoodReleaseWoodGolem, "WoodReleaseWoodGolem");WoodReleaseWoodGolem.func_111206_d("tm:Wood release");
		
		//Jashin
		BloodSacrifice = new ItemBloodSacrifice().func_77655_b("bloodsacrifice");GameRegistry.registerItem(BloodSacrifice, "bloodsacrifice");BloodSacrifice.func_111206_d("tm:jashin");
		
		// The Jashin fields drop the Item prefix of their classes; for example,
		// ChainsOfTheFaithful holds an ItemChainsOfTheFaithful. Each one's name string and
		// registry name are the same lower-case word.
		ChainsOfTheFaithful = new ItemChainsOfTheFaithful().func_77655_b("chainsofthefaithful");GameRegistry.registerItem(ChainsOfTheFaithful, "chainsofthefaithful");ChainsOfTheFaithful.func_111206_d("tm:jashin");
		
		SoulInversion = new ItemSoulInversion().func_77655_b("soulinversion");GameRegistry.registerItem(SoulInversion, "soulinversion");SoulInversion.func_111206_d("tm:jashin");
		
		DeathsMarch = new ItemDeathsMarch().func_77655_b("deathsmarch");GameRegistry.registerItem(DeathsMarch, "deathsmarch");DeathsMarch.func_111206_d("tm:jashin");
		
		// RitualCircle draws tm:Jashin_Symbol, while the other four Jashin entries use tm:jashin.
		RitualCircle = new ItemRitualCircle().func_77655_b("ritualcircle");GameRegistry.registerItem(RitualCircle, "ritualcircle");RitualCircle.func_111206_d("tm:Jashin_Symbol");
		
		//Fuma
		HiddenWeaponBarrage = new HiddenWeaponBarrage().func_77655_b("hiddenweaponbarrage");GameRegistry.registerItem(HiddenWeaponBarrage, "hiddenweaponbarrage");HiddenWeaponBarrage.func_111206_d("tm:Large_Shuriken");
		
		// The three Fuma entries and the two Shurikenjutsu entries below use tm:Large_Shuriken,
		// the icon of ShurikenItem in registerWeapons.
		ShurikenTransformationJutsu = new ShurikenTransformationJutsu().func_77655_b("shurikentransformationjutsu");GameRegistry.registerItem(ShurikenTransformationJutsu, "shurikentransformationjutsu");ShurikenTransformationJutsu.func_111206_d("tm:Large_Shuriken");
		
		ChakraPursuitShuriken = new ChakraPursuitShuriken().func_77655_b("chakrapursuitshuriken");GameRegistry.registerItem(ChakraPursuitShuriken, "chakrapursuitshuriken");ChakraPursuitShuriken.func_111206_d("tm:Large_Shuriken");
		
		// The name string and registry name are medicalregeneration, without the Jutsu suffix of
		// the field.
		MedicalRegenerationJutsu = new MedicalRegenerationJutsu().func_77655_b("medicalregeneration");GameRegistry.registerItem(MedicalRegenerationJutsu, "medicalregeneration");MedicalRegenerationJutsu.func_111206_d("tm:Medical");
		
		//Paper
		PaperBunshin = new PaperBunshin().func_77655_b("PaperBunshin");GameRegistry.registerItem(PaperBunshin, "PaperBunshin");PaperBunshin.func_111206_d("tm:Paper release");
		// All six paper entries share tm:Paper release.
		PaperShuriken = new PaperShuriken().func_77655_b("PaperShuriken");GameRegistry.registerItem(PaperShuriken, "PaperShuriken");PaperShuriken.func_111206_d("tm:Paper release");
		PaperWings = new PaperWings().func_77655_b("PaperWings");GameRegistry.registerItem(PaperWings, "PaperWings");PaperWings.func_111206_d("tm:Paper release");
		PaperSuffocation = new PaperSuffocation().func_77655_b("PaperSuffocation");GameRegistry.registerItem(PaperSuffocation, "PaperSuffocation");PaperSuffocation.func_111206_d("tm:Paper release");
		PaperPersonOfGodTechnique = new PaperPersonOfGodTechnique().func_77655_b("PaperPersonOfGodTechnique");GameRegistry.registerItem(PaperPersonOfGodTechnique, "PaperPersonOfGodTechnique");PaperPersonOfGodTechnique.func_111206_d("tm:Paper release");
		DanceOfTheShikigami = new DanceOfTheShikigami().func_77655_b("DanceOfTheShikigami");GameRegistry.registerItem(DanceOfTheShikigami, "DanceOfTheShikigami");DanceOfTheShikigami.func_111206_d("tm:Paper release");
		
		//Shurikenjutsu
		KageKunaiJutsu = new KageKunaiJutsu().func_77655_b("KageKunaiJutsu");GameRegistry.registerItem(KageKunaiJutsu, "KageKunaiJutsu");KageKunaiJutsu.func_111206_d("tm:Large_Shuriken");
		KageSmallShurikenJutsu = new KageSmallShurikenJutsu().func_77655_b("KageSmallShurikenJutsu");GameRegistry.registerItem(KageSmallShurikenJutsu, "KageSmallShurikenJutsu");KageSmallShurikenJutsu.func_111206_d("tm:Large_Shuriken");
		
		//Sarutobi
		RooftileNoJutsu = new RooftileNoJutsu().func_77655_b("RooftileNoJutsu");GameRegistry.registerItem(RooftileNoJutsu, "RooftileNoJutsu");RooftileNoJutsu.func_111206_d("tm:Sarutobi");
		
		// The class names itself KagutsuchiSwordItem; the field keeps the lower-case name the renderer reads.
		kagutsuchiSword = new KagutsuchiSwordItem();GameRegistry.registerItem(kagutsuchiSword, "kagutsuchisword");kagutsuchiSword.func_111206_d("tm:Blaze release");

	}


	/**
	 * Weapons and thrown tools, filled by registerWeapons.
	 */
	public static Item DefaultKatana, CleaverItem, GunbaiItem, HiramekareiItem, KabutowariItem, Katana2Item,
			Katana4Item, Katana5Item, Katana7Item, KatanaDiamondItem, KatanaEmeraldItem, KatanaGoldItem,
			KatanaItem, KatanaSilverItem, KibaItem, KubikiribochoItem, KusanagiItem, LightningBladeItem,
			NuibariItem, SNDKatana2Item, SNDKatanaItem, SamehadaItem, ScytheHidanItem, ShakujoItem,
			ShibukiItem, SilverBladeItem, SwordOfFire, TantoItem, TantoStoneItem, WoodKatanaItem,
			EasterWeaponItem, kunai, ShurikenSmallItem, ShurikenItem, SenbonItem, kunaiBomb,
			WireShurikenItem, FlyingThunderKunaiItem, scrollKunai, scrollShurikenSmall, scrollSenbon, scrollGeneric,
			SmokeBomb, PoisonBomb, PaperBombItem;

	/**
	 * Runs first in pre-initialisation, before the learners that hand out these weapons are built.
	 */
	public static void registerWeapons()
	{
		// Swords. NarutoSword names each sword after its class and draws its icon from tm:swords/, so the
		// tm: string here only repeats that name. Each sword reads its own section of NarutoSwordConfig.cfg.
		DefaultKatana = new DefaultKatanaItem().func_77655_b("DefaultKatana");GameRegistry.registerItem(DefaultKatana, "defaultkatana");DefaultKatana.func_111206_d("tm:swords/DefaultKatana");
		// Registry names in this block are the lower-cased field names, while name strings keep
		// the field's casing. The sword above is an exception to the class-name rule: its class is
		// DefaultKatanaItem and it registers as defaultkatana, yet the migration list in
		// migrateSwordConfigIfUnchanged names it defaultkatanaitem.
		CleaverItem = new CleaverItem().func_77655_b("CleaverItem");GameRegistry.registerItem(CleaverItem, "cleaveritem");CleaverItem.func_111206_d("tm:swords/CleaverItem");
		GunbaiItem = new GunbaiItem().func_77655_b("GunbaiItem");GameRegistry.registerItem(GunbaiItem, "gunbaiitem");GunbaiItem.func_111206_d("tm:swords/GunbaiItem");
		HiramekareiItem = new HiramekareiItem().func_77655_b("HiramekareiItem");GameRegistry.registerItem(HiramekareiItem, "hiramekareiitem");HiramekareiItem.func_111206_d("tm:swords/HiramekareiItem");
		KabutowariItem = new KabutowariItem().func_77655_b("KabutowariItem");GameRegistry.registerItem(KabutowariItem, "kabutowariitem");KabutowariItem.func_111206_d("tm:swords/KabutowariItem");
		Katana2Item = new Katana2Item().func_77655_b("Katana2Item");GameRegistry.registerItem(Katana2Item, "katana2item");Katana2Item.func_111206_d("tm:swords/Katana2Item");
		Katana4Item = new Katana4Item().func_77655_b("Katana4Item");GameRegistry.registerItem(Katana4Item, "katana4item");Katana4Item.func_111206_d("tm:swords/Katana4Item");
		Katana5Item = new Katana5Item().func_77655_b("Katana5Item");GameRegistry.registerItem(Katana5Item, "katana5item");Katana5Item.func_111206_d("tm:swords/Katana5Item");
		Katana7Item = new Katana7Item().func_77655_b("Katana7Item");GameRegistry.registerItem(Katana7Item, "katana7item");Katana7Item.func_111206_d("tm:swords/Katana7Item");
		KatanaDiamondItem = new KatanaDiamondItem().func_77655_b("KatanaDiamondItem");GameRegistry.registerItem(KatanaDiamondItem, "katanadiamonditem");KatanaDiamondItem.func_111206_d("tm:swords/KatanaDiamondItem");
		KatanaEmeraldItem = new KatanaEmeraldItem().func_77655_b("KatanaEmeraldItem");GameRegistry.registerItem(KatanaEmeraldItem, "katanaemeralditem");KatanaEmeraldItem.func_111206_d("tm:swords/KatanaEmeraldItem");
		KatanaGoldItem = new KatanaGoldItem().func_77655_b("KatanaGoldItem");GameRegistry.registerItem(KatanaGoldItem, "katanagolditem");KatanaGoldItem.func_111206_d("tm:swords/KatanaGoldItem");
		KatanaItem = new KatanaItem().func_77655_b("KatanaItem");GameRegistry.registerItem(KatanaItem, "katanaitem");KatanaItem.func_111206_d("tm:swords/KatanaItem");
		KatanaSilverItem = new KatanaSilverItem().func_77655_b("KatanaSilverItem");GameRegistry.registerItem(KatanaSilverItem, "katanasilveritem");KatanaSilverItem.func_111206_d("tm:swords/KatanaSilverItem");
		KibaItem = new KibaItem().func_77655_b("KibaItem");GameRegistry.registerItem(KibaItem, "kibaitem");KibaItem.func_111206_d("tm:swords/KibaItem");
		KubikiribochoItem = new KubikiribochoItem().func_77655_b("KubikiribochoItem");GameRegistry.registerItem(KubikiribochoItem, "kubikiribochoitem");KubikiribochoItem.func_111206_d("tm:swords/KubikiribochoItem");
		KusanagiItem = new KusanagiItem().func_77655_b("KusanagiItem");GameRegistry.registerItem(KusanagiItem, "kusanagiitem");KusanagiItem.func_111206_d("tm:swords/KusanagiItem");
		LightningBladeItem = new LightningBladeItem().func_77655_b("LightningBladeItem");GameRegistry.registerItem(LightningBladeItem, "lightningbladeitem");LightningBladeItem.func_111206_d("tm:swords/LightningBladeItem");
		NuibariItem = new NuibariItem().func_77655_b("NuibariItem");GameRegistry.registerItem(NuibariItem, "nuibariitem");NuibariItem.func_111206_d("tm:swords/NuibariItem");
		// SNDKatana2Item and SNDKatanaItem are distinct classes. The migration list names them
		// sndkatana2item and sndkatanaitem.
		SNDKatana2Item = new SNDKatana2Item().func_77655_b("SNDKatana2Item");GameRegistry.registerItem(SNDKatana2Item, "sndkatana2item");SNDKatana2Item.func_111206_d("tm:swords/SNDKatana2Item");
		SNDKatanaItem = new SNDKatanaItem().func_77655_b("SNDKatanaItem");GameRegistry.registerItem(SNDKatanaItem, "sndkatanaitem");SNDKatanaItem.func_111206_d("tm:swords/SNDKatanaItem");
		SamehadaItem = new SamehadaItem().func_77655_b("SamehadaItem");GameRegistry.registerItem(SamehadaItem, "samehadaitem");SamehadaItem.func_111206_d("tm:swords/SamehadaItem");
		ScytheHidanItem = new ScytheHidanItem().func_77655_b("ScytheHidanItem");GameRegistry.registerItem(ScytheHidanItem, "scythehidanitem");ScytheHidanItem.func_111206_d("tm:swords/ScytheHidanItem");
		ShakujoItem = new ShakujoItem().func_77655_b("ShakujoItem");GameRegistry.registerItem(ShakujoItem, "shakujoitem");ShakujoItem.func_111206_d("tm:swords/ShakujoItem");
		ShibukiItem = new ShibukiItem().func_77655_b("ShibukiItem");GameRegistry.registerItem(ShibukiItem, "shibukiitem");ShibukiItem.func_111206_d("tm:swords/ShibukiItem");
		SilverBladeItem = new SilverBladeItem().func_77655_b("SilverBladeItem");GameRegistry.registerItem(SilverBladeItem, "silverbladeitem");SilverBladeItem.func_111206_d("tm:swords/SilverBladeItem");
		// Comes from Weapons.New and has no Item suffix. Its entry in the migration list is
		// swordoffire.
		SwordOfFire = new SwordOfFire().func_77655_b("SwordOfFire");GameRegistry.registerItem(SwordOfFire, "swordoffire");SwordOfFire.func_111206_d("tm:swords/SwordOfFire");
		TantoItem = new TantoItem().func_77655_b("TantoItem");GameRegistry.registerItem(TantoItem, "tantoitem");TantoItem.func_111206_d("tm:swords/TantoItem");
		TantoStoneItem = new TantoStoneItem().func_77655_b("TantoStoneItem");GameRegistry.registerItem(TantoStoneItem, "tantostoneitem");TantoStoneItem.func_111206_d("tm:swords/TantoStoneItem");
		WoodKatanaItem = new WoodKatanaItem().func_77655_b("WoodKatanaItem");GameRegistry.registerItem(WoodKatanaItem, "woodkatanaitem");WoodKatanaItem.func_111206_d("tm:swords/WoodKatanaItem");
		// An Easter item built among the swords. It follows the sword pattern and is listed with
		// the swords in migrateSwordConfigIfUnchanged.
		EasterWeaponItem = new EasterWeaponItem().func_77655_b("EasterWeaponItem");GameRegistry.registerItem(EasterWeaponItem, "easterweaponitem");EasterWeaponItem.func_111206_d("tm:swords/EasterWeaponItem");
		
		// Thrown ninja tools. Each reads its own section of ShurikenjutsuConfig.cfg; the names follow the
		// lang keys item.kunai.name, item.ShurikenItem.name and so on.
		kunai = new KunaiTool().func_77655_b("kunai");GameRegistry.registerItem(kunai, "kunai");kunai.func_111206_d("tm:kunai");
		// ShurikenSmallItem holds a ShurikenTool from the tool package. The next line's field
		// ShurikenItem holds the separate ShurikenItem class from the item package.
		ShurikenSmallItem = new ShurikenTool().func_77655_b("ShurikenSmallItem");GameRegistry.registerItem(ShurikenSmallItem, "shurikensmallitem");ShurikenSmallItem.func_111206_d("tm:ShurikenSmall");
		// tm:Large_Shuriken here is also the icon of the Fuma and Shurikenjutsu jutsu registered
		// in registerJutsus.
		ShurikenItem = new ShurikenItem().func_77655_b("ShurikenItem");GameRegistry.registerItem(ShurikenItem, "shurikenitem");ShurikenItem.func_111206_d("tm:Large_Shuriken");
		SenbonItem = new SenbonItem().func_77655_b("SenbonItem");GameRegistry.registerItem(SenbonItem, "senbonitem");SenbonItem.func_111206_d("tm:senbon");
		// Both kunai fields start in lower case, while their name strings keep the field's
		// spelling.
		kunaiBomb = new KunaiBombItem().func_77655_b("kunaiBomb");GameRegistry.registerItem(kunaiBomb, "kunaibomb");kunaiBomb.func_111206_d("tm:kunaiBomb");
		WireShurikenItem = new WireShurikenItem().func_77655_b("WireShurikenItem");GameRegistry.registerItem(WireShurikenItem, "wireshurikenitem");WireShurikenItem.func_111206_d("tm:WireShuriken");
		FlyingThunderKunaiItem = new FlyingThunderKunaiItem().func_77655_b("FlyingThunderKunaiItem");GameRegistry.registerItem(FlyingThunderKunaiItem, "flyingthunderkunaiitem");FlyingThunderKunaiItem.func_111206_d("tm:FlyingThunderKunai");
		
		// Scrolls name themselves after the tool they hold, so the tool must be registered first and no
		// name is chained here.
		scrollKunai = new NinjaToolScrollItem(kunai);GameRegistry.registerItem(scrollKunai, "scrollkunai");scrollKunai.func_111206_d("tm:scroll");
		// Each scroll is handed the tool field passed to it, so the scroll line must stay below
		// that tool's line. If a field is still null at this point, the scroll gets null.
		scrollShurikenSmall = new NinjaToolScrollItem(ShurikenSmallItem);GameRegistry.registerItem(scrollShurikenSmall, "scrollshurikensmall");scrollShurikenSmall.func_111206_d("tm:scroll");
		scrollSenbon = new NinjaToolScrollItem(SenbonItem);GameRegistry.registerItem(scrollSenbon, "scrollsenbon");scrollSenbon.func_111206_d("tm:scroll");
		// Built with the no-argument constructor, so it holds no tool. Like the other scrolls, it
		// gets no name chained here.
		scrollGeneric = new NinjaToolScrollItem();GameRegistry.registerItem(scrollGeneric, "scrollgeneric");scrollGeneric.func_111206_d("tm:scroll");
		
		// Bombs.
		SmokeBomb = new SmokeBomb().func_77655_b("SmokeBomb").func_77637_a(CreativeTabLoader.tabWeapons);GameRegistry.registerItem(SmokeBomb, "smokebomb");SmokeBomb.func_111206_d("tm:SmokeBomb");
		// Bombs pass CreativeTabLoader.tabWeapons inside the construction chain, before
		// registration, unlike the swords and tools above, which pass no tab.
		PoisonBomb = new PoisonBomb().func_77655_b("PoisonBomb").func_77637_a(CreativeTabLoader.tabWeapons);GameRegistry.registerItem(PoisonBomb, "poisonbomb");PoisonBomb.func_111206_d("tm:PoisonBomb");
		PaperBombItem = new PaperBombItem().func_77655_b("PaperBombItem").func_77637_a(CreativeTabLoader.tabWeapons);GameRegistry.registerItem(PaperBombItem, "paperbombitem");PaperBombItem.func_111206_d("tm:PaperBomb");
	}

	/**
	 * Skill learners, filled by registerLearners.
	 */
	public static Item SkillLearnerAburame, SkillLearnerBoilRelease, SkillLearnerByakugan, SkillLearnerCrystalRelease,
			SkillLearnerCurseMark, SkillLearnerDustRelease, SkillLearnerEarthRelease, SkillLearnerEightGates,
			SkillLearnerExplosionRelease, SkillLearnerFireRelease, SkillLearnerFuma, SkillLearnerHatake,
			SkillLearnerHozuki, SkillLearnerIburi, SkillLearnerIceRelease, SkillLearnerInuzuka,
			SkillLearnerJashin, SkillLearnerJougan, SkillLearnerKenjutsu, SkillLearnerKetsuryugan,
			SkillLearnerKurama, SkillLearnerLavaRelease, SkillLearnerLightningRelease, SkillLearnerMagnetRelease,
			SkillLearnerMangekyouKagutsuchi, SkillLearnerMatatabiFireRelease, SkillLearnerMedical, SkillLearnerNamikaze,
			SkillLearnerNara, SkillLearnerOtsutsuki, SkillLearnerPaperRelease, SkillLearnerRinnegan,
			SkillLearnerSarutobi, SkillLearnerScorchRelease, SkillLearnerSharingan, SkillLearnerShikotsumyaku,
			SkillLearnerShirogane, SkillLearnerSnakes, SkillLearnerSteelRelease, SkillLearnerStormRelease,
			SkillLearnerTaijutsu, SkillLearnerTailedBeasts, SkillLearnerTruthseekingOrbs, SkillLearnerTsuchigumo,
			SkillLearnerUzumaki, SkillLearnerWaterRelease, SkillLearnerWindRelease, SkillLearnerWoodRelease,
			SkillLearnerYamanaka, SkillLearnerYangRelease, SkillLearnerYinRelease, SkillLearnerYinYangRelease,
			ContributorToken, RinneganUnlocker;

	/**
	 * Runs after registerJutsus and registerWeapons: each learner reads the items it teaches when it is built.
	 */
	public static void registerLearners()
	{
		// Learners are built after the jutsu and weapons, since each one lists the jutsu items it teaches.
		SkillLearnerAburame = new SkillLearnerAburame().func_77655_b("SkillLearnerAburame");GameRegistry.registerItem(SkillLearnerAburame, "skilllearneraburame");SkillLearnerAburame.func_111206_d("tm:SkillLearners/SkillLearnerAburame");
		// Each learner registers under its lower-cased field name. It takes its icon from
		// tm:SkillLearners/ with the field name as the file name, for example
		// tm:SkillLearners/SkillLearnerBoilRelease.
		SkillLearnerBoilRelease = new SkillLearnerBoilRelease().func_77655_b("SkillLearnerBoilRelease");GameRegistry.registerItem(SkillLearnerBoilRelease, "skilllearnerboilrelease");SkillLearnerBoilRelease.func_111206_d("tm:SkillLearners/SkillLearnerBoilRelease");
		SkillLearnerByakugan = new SkillLearnerByakugan().func_77655_b("SkillLearnerByakugan");GameRegistry.registerItem(SkillLearnerByakugan, "skilllearnerbyakugan");SkillLearnerByakugan.func_111206_d("tm:SkillLearners/SkillLearnerByakugan");
		SkillLearnerCrystalRelease = new SkillLearnerCrystalRelease().func_77655_b("SkillLearnerCrystalRelease");GameRegistry.registerItem(SkillLearnerCrystalRelease, "skilllearnercrystalrelease");SkillLearnerCrystalRelease.func_111206_d("tm:SkillLearners/SkillLearnerCrystalRelease");
		SkillLearnerCurseMark = new SkillLearnerCurseMark().func_77655_b("SkillLearnerCurseMark");GameRegistry.registerItem(SkillLearnerCurseMark, "skilllearnercursemark");SkillLearnerCurseMark.func_111206_d("tm:SkillLearners/SkillLearnerCurseMark");
		SkillLearnerDustRelease = new SkillLearnerDustRelease().func_77655_b("SkillLearnerDustRelease");GameRegistry.registerItem(SkillLearnerDustRelease, "skilllearnerdustrelease");SkillLearnerDustRelease.func_111206_d("tm:SkillLearners/SkillLearnerDustRelease");
		SkillLearnerEarthRelease = new SkillLearnerEarthRelease().func_77655_b("SkillLearnerEarthRelease");GameRegistry.registerItem(SkillLearnerEarthRelease, "skilllearnerearthrelease");SkillLearnerEarthRelease.func_111206_d("tm:SkillLearners/SkillLearnerEarthRelease");
		SkillLearnerEightGates = new SkillLearnerEightGates().func_77655_b("SkillLearnerEightGates");GameRegistry.registerItem(SkillLearnerEightGates, "skilllearnereightgates");SkillLearnerEightGates.func_111206_d("tm:SkillLearners/SkillLearnerEightGates");
		SkillLearnerExplosionRelease = new SkillLearnerExplosionRelease().func_77655_b("SkillLearnerExplosionRelease");GameRegistry.registerItem(SkillLearnerExplosionRelease, "skilllearnerexplosionrelease");SkillLearnerExplosionRelease.func_111206_d("tm:SkillLearners/SkillLearnerExplosionRelease");
		SkillLearnerFireRelease = new SkillLearnerFireRelease().func_77655_b("SkillLearnerFireRelease");GameRegistry.registerItem(SkillLearnerFireRelease, "skilllearnerfirerelease");SkillLearnerFireRelease.func_111206_d("tm:SkillLearners/SkillLearnerFireRelease");
		SkillLearnerFuma = new SkillLearnerFuma().func_77655_b("SkillLearnerFuma");GameRegistry.registerItem(SkillLearnerFuma, "skilllearnerfuma");SkillLearnerFuma.func_111206_d("tm:SkillLearners/SkillLearnerFuma");
		SkillLearnerHatake = new SkillLearnerHatake().func_77655_b("SkillLearnerHatake");GameRegistry.registerItem(SkillLearnerHatake, "skilllearnerhatake");SkillLearnerHatake.func_111206_d("tm:SkillLearners/SkillLearnerHatake");
		SkillLearnerHozuki = new SkillLearnerHozuki().func_77655_b("SkillLearnerHozuki");GameRegistry.registerItem(SkillLearnerHozuki, "skilllearnerhozuki");SkillLearnerHozuki.func_111206_d("tm:SkillLearners/SkillLearnerHozuki");
		SkillLearnerIburi = new SkillLearnerIburi().func_77655_b("SkillLearnerIburi");GameRegistry.registerItem(SkillLearnerIburi, "skilllearneriburi");SkillLearnerIburi.func_111206_d("tm:SkillLearners/SkillLearnerIburi");
		SkillLearnerIceRelease = new SkillLearnerIceRelease().func_77655_b("SkillLearnerIceRelease");GameRegistry.registerItem(SkillLearnerIceRelease, "skilllearnericerelease");SkillLearnerIceRelease.func_111206_d("tm:SkillLearners/SkillLearnerIceRelease");
		SkillLearnerInuzuka = new SkillLearnerInuzuka().func_77655_b("SkillLearnerInuzuka");GameRegistry.registerItem(SkillLearnerInuzuka, "skilllearnerinuzuka");SkillLearnerInuzuka.func_111206_d("tm:SkillLearners/SkillLearnerInuzuka");
		SkillLearnerJashin = new SkillLearnerJashin().func_77655_b("SkillLearnerJashin");GameRegistry.registerItem(SkillLearnerJashin, "skilllearnerjashin");SkillLearnerJashin.func_111206_d("tm:SkillLearners/SkillLearnerJashin");
		SkillLearnerJougan = new SkillLearnerJougan().func_77655_b("SkillLearnerJougan");GameRegistry.registerItem(SkillLearnerJougan, "skilllearnerjougan");SkillLearnerJougan.func_111206_d("tm:SkillLearners/SkillLearnerJougan");
		SkillLearnerKenjutsu = new SkillLearnerKenjutsu().func_77655_b("SkillLearnerKenjutsu");GameRegistry.registerItem(SkillLearnerKenjutsu, "skilllearnerkenjutsu");SkillLearnerKenjutsu.func_111206_d("tm:SkillLearners/SkillLearnerKenjutsu");
		SkillLearnerKetsuryugan = new SkillLearnerKetsuryugan().func_77655_b("SkillLearnerKetsuryugan");GameRegistry.registerItem(SkillLearnerKetsuryugan, "skilllearnerketsuryugan");SkillLearnerKetsuryugan.func_111206_d("tm:SkillLearners/SkillLearnerKetsuryugan");
		SkillLearnerKurama = new SkillLearnerKurama().func_77655_b("SkillLearnerKurama");GameRegistry.registerItem(SkillLearnerKurama, "skilllearnerkurama");SkillLearnerKurama.func_111206_d("tm:SkillLearners/SkillLearnerKurama");
		SkillLearnerLavaRelease = new SkillLearnerLavaRelease().func_77655_b("SkillLearnerLavaRelease");GameRegistry.registerItem(SkillLearnerLavaRelease, "skilllearnerlavarelease");SkillLearnerLavaRelease.func_111206_d("tm:SkillLearners/SkillLearnerLavaRelease");
		// SkillLearnerLee is not built in this list. It is created in registerMiscellaneousItems,
		// with an icon from the RandomizerToken folder.
		SkillLearnerLightningRelease = new SkillLearnerLightningRelease().func_77655_b("SkillLearnerLightningRelease");GameRegistry.registerItem(SkillLearnerLightningRelease, "skilllearnerlightningrelease");SkillLearnerLightningRelease.func_111206_d("tm:SkillLearners/SkillLearnerLightningRelease");
		SkillLearnerMagnetRelease = new SkillLearnerMagnetRelease().func_77655_b("SkillLearnerMagnetRelease");GameRegistry.registerItem(SkillLearnerMagnetRelease, "skilllearnermagnetrelease");SkillLearnerMagnetRelease.func_111206_d("tm:SkillLearners/SkillLearnerMagnetRelease");
		SkillLearnerMangekyouKagutsuchi = new SkillLearnerMangekyouKagutsuchi().func_77655_b("SkillLearnerMangekyouKagutsuchi");GameRegistry.registerItem(SkillLearnerMangekyouKagutsuchi, "skilllearnermangekyoukagutsuchi");SkillLearnerMangekyouKagutsuchi.func_111206_d("tm:SkillLearners/SkillLearnerMangekyouKagutsuchi");
		SkillLearnerMatatabiFireRelease = new SkillLearnerMatatabiFireRelease().func_77655_b("SkillLearnerMatatabiFireRelease");GameRegistry.registerItem(SkillLearnerMatatabiFireRelease, "skilllearnermatatabifirerelease");SkillLearnerMatatabiFireRelease.func_111206_d("tm:SkillLearners/SkillLearnerMatatabiFireRelease");
		SkillLearnerMedical = new SkillLearnerMedical().func_77655_b("SkillLearnerMedical");GameRegistry.registerItem(SkillLearnerMedical, "skilllearnermedical");SkillLearnerMedical.func_111206_d("tm:SkillLearners/SkillLearnerMedical");
		SkillLearnerNamikaze = new SkillLearnerNamikaze().func_77655_b("SkillLearnerNamikaze");GameRegistry.registerItem(SkillLearnerNamikaze, "skilllearnernamikaze");SkillLearnerNamikaze.func_111206_d("tm:SkillLearners/SkillLearnerNamikaze");
		SkillLearnerNara = new SkillLearnerNara().func_77655_b("SkillLearnerNara");GameRegistry.registerItem(SkillLearnerNara, "skilllearnernara");SkillLearnerNara.func_111206_d("tm:SkillLearners/SkillLearnerNara");
		SkillLearnerOtsutsuki = new SkillLearnerOtsutsuki().func_77655_b("SkillLearnerOtsutsuki");GameRegistry.registerItem(SkillLearnerOtsutsuki, "skilllearnerotsutsuki");SkillLearnerOtsutsuki.func_111206_d("tm:SkillLearners/SkillLearnerOtsutsuki");
		SkillLearnerPaperRelease = new SkillLearnerPaperRelease().func_77655_b("SkillLearnerPaperRelease");GameRegistry.registerItem(SkillLearnerPaperRelease, "skilllearnerpaperrelease");SkillLearnerPaperRelease.func_111206_d("tm:SkillLearners/SkillLearnerPaperRelease");
		SkillLearnerRinnegan = new SkillLearnerRinnegan().func_77655_b("SkillLearnerRinnegan");GameRegistry.registerItem(SkillLearnerRinnegan, "skilllearnerrinnegan");SkillLearnerRinnegan.func_111206_d("tm:SkillLearners/SkillLearnerRinnegan");
		SkillLearnerSarutobi = new SkillLearnerSarutobi().func_77655_b("SkillLearnerSarutobi");GameRegistry.registerItem(SkillLearnerSarutobi, "skilllearnersarutobi");SkillLearnerSarutobi.func_111206_d("tm:SkillLearners/SkillLearnerSarutobi");
		SkillLearnerScorchRelease = new SkillLearnerScorchRelease().func_77655_b("SkillLearnerScorchRelease");GameRegistry.registerItem(SkillLearnerScorchRelease, "skilllearnerscorchrelease");SkillLearnerScorchRelease.func_111206_d("tm:SkillLearners/SkillLearnerScorchRelease");
		SkillLearnerSharingan = new SkillLearnerSharingan().func_77655_b("SkillLearnerSharingan");GameRegistry.registerItem(SkillLearnerSharingan, "skilllearnersharingan");SkillLearnerSharingan.func_111206_d("tm:SkillLearners/SkillLearnerSharingan");
		SkillLearnerShikotsumyaku = new SkillLearnerShikotsumyaku().func_77655_b("SkillLearnerShikotsumyaku");GameRegistry.registerItem(SkillLearnerShikotsumyaku, "skilllearnershikotsumyaku");SkillLearnerShikotsumyaku.func_111206_d("tm:SkillLearners/SkillLearnerShikotsumyaku");
		SkillLearnerShirogane = new SkillLearnerShirogane().func_77655_b("SkillLearnerShirogane");GameRegistry.registerItem(SkillLearnerShirogane, "skilllearnershirogane");SkillLearnerShirogane.func_111206_d("tm:SkillLearners/SkillLearnerShirogane");
		SkillLearnerSnakes = new SkillLearnerSnakes().func_77655_b("SkillLearnerSnakes");GameRegistry.registerItem(SkillLearnerSnakes, "skilllearnersnakes");SkillLearnerSnakes.func_111206_d("tm:SkillLearners/SkillLearnerSnakes");
		SkillLearnerSteelRelease = new SkillLearnerSteelRelease().func_77655_b("SkillLearnerSteelRelease");GameRegistry.registerItem(SkillLearnerSteelRelease, "skilllearnersteelrelease");SkillLearnerSteelRelease.func_111206_d("tm:SkillLearners/SkillLearnerSteelRelease");
		SkillLearnerStormRelease = new SkillLearnerStormRelease().func_77655_b("SkillLearnerStormRelease");GameRegistry.registerItem(SkillLearnerStormRelease, "skilllearnerstormrelease");SkillLearnerStormRelease.func_111206_d("tm:SkillLearners/SkillLearnerStormRelease");
		SkillLearnerTaijutsu = new SkillLearnerTaijutsu().func_77655_b("SkillLearnerTaijutsu");GameRegistry.registerItem(SkillLearnerTaijutsu, "skilllearnertaijutsu");SkillLearnerTaijutsu.func_111206_d("tm:SkillLearners/SkillLearnerTaijutsu");
		SkillLearnerTailedBeasts = new SkillLearnerTailedBeasts().func_77655_b("SkillLearnerTailedBeasts");GameRegistry.registerItem(SkillLearnerTailedBeasts, "skilllearnertailedbeasts");SkillLearnerTailedBeasts.func_111206_d("tm:SkillLearners/SkillLearnerTailedBeasts");
		SkillLearnerTruthseekingOrbs = new SkillLearnerTruthseekingOrbs().func_77655_b("SkillLearnerTruthseekingOrbs");GameRegistry.registerItem(SkillLearnerTruthseekingOrbs, "skilllearnertruthseekingorbs");SkillLearnerTruthseekingOrbs.func_111206_d("tm:SkillLearners/SkillLearnerTruthseekingOrbs");
		SkillLearnerTsuchigumo = new SkillLearnerTsuchigumo().func_77655_b("SkillLearnerTsuchigumo");GameRegistry.registerItem(SkillLearnerTsuchigumo, "skilllearnertsuchigumo");SkillLearnerTsuchigumo.func_111206_d("tm:SkillLearners/SkillLearnerTsuchigumo");
		SkillLearnerUzumaki = new SkillLearnerUzumaki().func_77655_b("SkillLearnerUzumaki");GameRegistry.registerItem(SkillLearnerUzumaki, "skilllearneruzumaki");SkillLearnerUzumaki.func_111206_d("tm:SkillLearners/SkillLearnerUzumaki");
		SkillLearnerWaterRelease = new SkillLearnerWaterRelease().func_77655_b("SkillLearnerWaterRelease");GameRegistry.registerItem(SkillLearnerWaterRelease, "skilllearnerwaterrelease");SkillLearnerWaterRelease.func_111206_d("tm:SkillLearners/SkillLearnerWaterRelease");
		SkillLearnerWindRelease = new SkillLearnerWindRelease().func_77655_b("SkillLearnerWindRelease");GameRegistry.registerItem(SkillLearnerWindRelease, "skilllearnerwindrelease");SkillLearnerWindRelease.func_111206_d("tm:SkillLearners/SkillLearnerWindRelease");
		SkillLearnerWoodRelease = new SkillLearnerWoodRelease().func_77655_b("SkillLearnerWoodRelease");GameRegistry.registerItem(SkillLearnerWoodRelease, "skilllearnerwoodrelease");SkillLearnerWoodRelease.func_111206_d("tm:SkillLearners/SkillLearnerWoodRelease");
		SkillLearnerYamanaka = new SkillLearnerYamanaka().func_77655_b("SkillLearnerYamanaka");GameRegistry.registerItem(SkillLearnerYamanaka, "skilllearneryamanaka");SkillLearnerYamanaka.func_111206_d("tm:SkillLearners/SkillLearnerYamanaka");
		SkillLearnerYangRelease = new SkillLearnerYangRelease().func_77655_b("SkillLearnerYangRelease");GameRegistry.registerItem(SkillLearnerYangRelease, "skilllearneryangrelease");SkillLearnerYangRelease.func_111206_d("tm:SkillLearners/SkillLearnerYangRelease");
		SkillLearnerYinRelease = new SkillLearnerYinRelease().func_77655_b("SkillLearnerYinRelease");GameRegistry.registerItem(SkillLearnerYinRelease, "skilllearneryinrelease");SkillLearnerYinRelease.func_111206_d("tm:SkillLearners/SkillLearnerYinRelease");
		SkillLearnerYinYangRelease = new SkillLearnerYinYangRelease().func_77655_b("SkillLearnerYinYangRelease");GameRegistry.registerItem(SkillLearnerYinYangRelease, "skilllearneryinyangrelease");SkillLearnerYinYangRelease.func_111206_d("tm:SkillLearners/SkillLearnerYinYangRelease");
		// ContributorToken and RinneganUnlocker come from the SkillLearners package. They follow
		// the same registry name and icon scheme as the learners.
		ContributorToken = new ContributorToken().func_77655_b("ContributorToken");GameRegistry.registerItem(ContributorToken, "contributortoken");ContributorToken.func_111206_d("tm:SkillLearners/ContributorToken");
		RinneganUnlocker = new RinneganUnlocker().func_77655_b("RinneganUnlocker");GameRegistry.registerItem(RinneganUnlocker, "rinneganunlocker");RinneganUnlocker.func_111206_d("tm:SkillLearners/RinneganUnlocker");
	}

	/**
	 * Randomizer and stat tokens, filled by registerTokens.
	 */
	public static Item ClanRandomizer, CurseMarkRandomizer, DojutsuRandomizer, JutsuRandomizerCombat, KGRandomizer, LandRandomizer,
			MangekyouRandomizer, NatureRandomizer, SageRandomizer, TBRandomizer, jpToken, spToken, xpToken,
			rpToken;

	/**
	 * Runs after registerLearners.
	 */
	public static void registerTokens()
	{
		// The randomizers put themselves in the release tab.
		ClanRandomizer = new ClanRandomizer().func_77655_b("ClanRandomizer");GameRegistry.registerItem(ClanRandomizer, "clanrandomizer");ClanRandomizer.func_111206_d("tm:RandomizerToken/ClanRandomizer");
		// Randomizers register under lower-cased field names and take icons from
		// tm:RandomizerToken/ named after the field. SageRandomizer is the exception, with
		// tm:RandomizerToken/sagemode_0.
		CurseMarkRandomizer = new CurseMarkRandomizer().func_77655_b("CurseMarkRandomizer");GameRegistry.registerItem(CurseMarkRandomizer, "cursemarkrandomizer");CurseMarkRandomizer.func_111206_d("tm:RandomizerToken/CurseMarkRandomizer");
		DojutsuRandomizer = new DojutsuRandomizer().func_77655_b("DojutsuRandomizer");GameRegistry.registerItem(DojutsuRandomizer, "dojutsurandomizer");DojutsuRandomizer.func_111206_d("tm:RandomizerToken/DojutsuRandomizer");
		JutsuRandomizerCombat = new JutsuRandomizerCombat().func_77655_b("JutsuRandomizerCombat");GameRegistry.registerItem(JutsuRandomizerCombat, "jutsurandomizercombat");JutsuRandomizerCombat.func_111206_d("tm:RandomizerToken/JutsuRandomizerCombat");
		KGRandomizer = new KGRandomizer().func_77655_b("KGRandomizer");GameRegistry.registerItem(KGRandomizer, "kgrandomizer");KGRandomizer.func_111206_d("tm:RandomizerToken/KGRandomizer");
		LandRandomizer = new LandRandomizer().func_77655_b("LandRandomizer");GameRegistry.registerItem(LandRandomizer, "landrandomizer");LandRandomizer.func_111206_d("tm:RandomizerToken/LandRandomizer");
		MangekyouRandomizer = new MangekyouRandomizer().func_77655_b("MangekyouRandomizer");GameRegistry.registerItem(MangekyouRandomizer, "mangekyourandomizer");MangekyouRandomizer.func_111206_d("tm:RandomizerToken/MangekyouRandomizer");
		NatureRandomizer = new NatureRandomizer().func_77655_b("NatureRandomizer");GameRegistry.registerItem(NatureRandomizer, "naturerandomizer");NatureRandomizer.func_111206_d("tm:RandomizerToken/NatureRandomizer");
		SageRandomizer = new SageRandomizer().func_77655_b("SageRandomizer");GameRegistry.registerItem(SageRandomizer, "sagerandomizer");SageRandomizer.func_111206_d("tm:RandomizerToken/sagemode_0");
		TBRandomizer = new TBRandomizer().func_77655_b("TBRandomizer");GameRegistry.registerItem(TBRandomizer, "tbrandomizer");TBRandomizer.func_111206_d("tm:RandomizerToken/TBRandomizer");
		
		// Stat tokens: the type string picks the stat and the icon set tm:RandomizerToken/<type>Token_<value>.
		jpToken = new StatTokenItem("jp").func_77655_b("jpToken");GameRegistry.registerItem(jpToken, "jptoken");jpToken.func_111206_d("tm:RandomizerToken/jpToken_1");
		// The three stat tokens are one class, StatTokenItem, built with the type strings jp, sp
		// and xp. The icon set here is the _1 member of each token's icon family.
		spToken = new StatTokenItem("sp").func_77655_b("spToken");GameRegistry.registerItem(spToken, "sptoken");spToken.func_111206_d("tm:RandomizerToken/spToken_1");
		xpToken = new StatTokenItem("xp").func_77655_b("xpToken");GameRegistry.registerItem(xpToken, "xptoken");xpToken.func_111206_d("tm:RandomizerToken/xpToken_1");
		// rpToken is a ResetPointsToken, not a StatTokenItem. Its icon
		// tm:RandomizerToken/Token_ResetPoints_1 does not follow the <type>Token_<value> pattern.
		rpToken = new ResetPointsToken().func_77655_b("rpToken");GameRegistry.registerItem(rpToken, "rptoken");rpToken.func_111206_d("tm:RandomizerToken/Token_ResetPoints_1");
	}

	/**
	 * Food, pills and drinks, filled by registerConsumables.
	 */
	public static Item MilitaryPillBlue, MilitaryPillPurple, MilitaryPillBrown, StaminaPillWeak, StaminaPillMild,
			StaminaPillModerate, StaminaPillStrong, StaminaPillMax, ChakraRestoreItem, ChakraFruit, ChristmasCookie, itemBeer,
			itemBigMugOBeer, itemDarkRhum, itemDuvel, itemHalfAliterOfBeer, itemHighGradeDarkRhum,
			itemHighGradeLiquor, itemHighGradeRhum, itemHighGradeSake, itemHighGradeWarmSake, itemHighGradeWhiskey,
			itemHighGradeWodka, itemLiquor, itemMugOBeer, itemRhum, itemRuinedBeer,
			itemSake, itemShot, itemTheBoot, itemWarmSake, itemWhiskey,
			itemWodka;

	/**
	 * Runs after registerTokens and before registerMiscellaneousItems.
	 */
	public static void registerConsumables()
	{
		// Consumables pass CreativeTabLoader.tabConsumables inside the construction chain, so the
		// tab is set before registration. ChakraFruit is the one entry in this method that passes
		// no tab.
		MilitaryPillBlue = new MilitaryPillBlue().func_77655_b("MilitaryPillBlue").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(MilitaryPillBlue, "militarypillblue");MilitaryPillBlue.func_111206_d("tm:MilitaryPillBlue");
		MilitaryPillPurple = new MilitaryPillPurple().func_77655_b("MilitaryPillPurple").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(MilitaryPillPurple, "militarypillpurple");MilitaryPillPurple.func_111206_d("tm:MilitaryPillPurple");
		MilitaryPillBrown = new MilitaryPillBrown().func_77655_b("MilitaryPillBrown").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(MilitaryPillBrown, "militarypillbrown");MilitaryPillBrown.func_111206_d("tm:MilitaryPillBrown");
		// The stamina pill's tiers 1 to 5, named as the class names them.
		StaminaPillWeak = new StaminaPill(1).func_77655_b("StaminaPillWeak").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(StaminaPillWeak, "staminapillweak");StaminaPillWeak.func_111206_d("tm:StaminaPillWeak");
		// Each tier is its own registered item with its own registry name and icon, although one
		// class serves all five tiers.
		StaminaPillMild = new StaminaPill(2).func_77655_b("StaminaPillMild").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(StaminaPillMild, "staminapillmild");StaminaPillMild.func_111206_d("tm:StaminaPillMild");
		StaminaPillModerate = new StaminaPill(3).func_77655_b("StaminaPillModerate").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(StaminaPillModerate, "staminapillmoderate");StaminaPillModerate.func_111206_d("tm:StaminaPillModerate");
		StaminaPillStrong = new StaminaPill(4).func_77655_b("StaminaPillStrong").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(StaminaPillStrong, "staminapillstrong");StaminaPillStrong.func_111206_d("tm:StaminaPillStrong");
		StaminaPillMax = new StaminaPill(5).func_77655_b("StaminaPillMax").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(StaminaPillMax, "staminapillmax");StaminaPillMax.func_111206_d("tm:StaminaPillMax");
		// This ChakraRestoreItem comes from the item package. Its numbered relative
		// ChakraRestoreItem4 is built in registerJutsus with the icon tm:ChakraScroll4.
		ChakraRestoreItem = new ChakraRestoreItem().func_77655_b("ChakraRestoreItem").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(ChakraRestoreItem, "chakrarestoreitem");ChakraRestoreItem.func_111206_d("tm:ChakraScroll");
		// ItemChakraFruit sits in the Final.CT package with the jutsu, but it is registered here
		// as a consumable, with no tab passed.
		ChakraFruit = new ItemChakraFruit().func_77655_b("ChakraFruit");GameRegistry.registerItem(ChakraFruit, "chakrafruit");ChakraFruit.func_111206_d("tm:ChakraFruit");
		// Two hunger points, as a plain cookie; the cookie also refills chakra.
		ChristmasCookie = new ChristmasCookie(2, false).func_77655_b("ChristmasCookie").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(ChristmasCookie, "christmascookie");ChristmasCookie.func_111206_d("tm:holidays/christmas_cookie");
		
		// Drinks. Each drink class picks its icon tm:<field name> itself; the names follow the lang key
		// item.ItemHalfAliterOfBeer.name.
		itemBeer = new itemBeer().func_77655_b("ItemBeer").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemBeer, "itembeer");itemBeer.func_111206_d("tm:itemBeer");
		// Field names start with a lower-case item prefix, while name strings start with Item; for
		// example, itemBigMugOBeer is named ItemBigMugOBeer. The registry name is the lower-cased
		// field name.
		itemBigMugOBeer = new itemBigMugOBeer().func_77655_b("ItemBigMugOBeer").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemBigMugOBeer, "itembigmugobeer");itemBigMugOBeer.func_111206_d("tm:itemBigMugOBeer");
		itemDarkRhum = new itemDarkRhum().func_77655_b("ItemDarkRhum").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemDarkRhum, "itemdarkrhum");itemDarkRhum.func_111206_d("tm:itemDarkRhum");
		itemDuvel = new itemDuvel().func_77655_b("ItemDuvel").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemDuvel, "itemduvel");itemDuvel.func_111206_d("tm:itemDuvel");
		itemHalfAliterOfBeer = new itemHalfAliterOfBeer().func_77655_b("ItemHalfAliterOfBeer").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHalfAliterOfBeer, "itemhalfaliterofbeer");itemHalfAliterOfBeer.func_111206_d("tm:itemHalfAliterOfBeer");
		itemHighGradeDarkRhum = new itemHighGradeDarkRhum().func_77655_b("ItemHighGradeDarkRhum").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeDarkRhum, "itemhighgradedarkrhum");itemHighGradeDarkRhum.func_111206_d("tm:itemHighGradeDarkRhum");
		itemHighGradeLiquor = new itemHighGradeLiquor().func_77655_b("ItemHighGradeLiquor").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeLiquor, "itemhighgradeliquor");itemHighGradeLiquor.func_111206_d("tm:itemHighGradeLiquor");
		itemHighGradeRhum = new itemHighGradeRhum().func_77655_b("ItemHighGradeRhum").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeRhum, "itemhighgraderhum");itemHighGradeRhum.func_111206_d("tm:itemHighGradeRhum");
		itemHighGradeSake = new itemHighGradeSake().func_77655_b("ItemHighGradeSake").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeSake, "itemhighgradesake");itemHighGradeSake.func_111206_d("tm:itemHighGradeSake");
		itemHighGradeWarmSake = new itemHighGradeWarmSake().func_77655_b("ItemHighGradeWarmSake").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeWarmSake, "itemhighgradewarmsake");itemHighGradeWarmSake.func_111206_d("tm:itemHighGradeWarmSake");
		itemHighGradeWhiskey = new itemHighGradeWhiskey().func_77655_b("ItemHighGradeWhiskey").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeWhiskey, "itemhighgradewhiskey");itemHighGradeWhiskey.func_111206_d("tm:itemHighGradeWhiskey");
		itemHighGradeWodka = new itemHighGradeWodka().func_77655_b("ItemHighGradeWodka").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemHighGradeWodka, "itemhighgradewodka");itemHighGradeWodka.func_111206_d("tm:itemHighGradeWodka");
		itemLiquor = new itemLiquor().func_77655_b("ItemLiquor").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemLiquor, "itemliquor");itemLiquor.func_111206_d("tm:itemLiquor");
		itemMugOBeer = new itemMugOBeer().func_77655_b("ItemMugOBeer").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemMugOBeer, "itemmugobeer");itemMugOBeer.func_111206_d("tm:itemMugOBeer");
		itemRhum = new itemRhum().func_77655_b("ItemRhum").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemRhum, "itemrhum");itemRhum.func_111206_d("tm:itemRhum");
		itemRuinedBeer = new itemRuinedBeer().func_77655_b("ItemRuinedBeer").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemRuinedBeer, "itemruinedbeer");itemRuinedBeer.func_111206_d("tm:itemRuinedBeer");
		itemSake = new itemSake().func_77655_b("ItemSake").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemSake, "itemsake");itemSake.func_111206_d("tm:itemSake");
		itemShot = new itemShot().func_77655_b("ItemShot").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemShot, "itemshot");itemShot.func_111206_d("tm:itemShot");
		itemTheBoot = new itemTheBoot().func_77655_b("ItemTheBoot").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemTheBoot, "itemtheboot");itemTheBoot.func_111206_d("tm:itemTheBoot");
		itemWarmSake = new itemWarmSake().func_77655_b("ItemWarmSake").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemWarmSake, "itemwarmsake");itemWarmSake.func_111206_d("tm:itemWarmSake");
		itemWhiskey = new itemWhiskey().func_77655_b("ItemWhiskey").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemWhiskey, "itemwhiskey");itemWhiskey.func_111206_d("tm:itemWhiskey");
		itemWodka = new itemWodka().func_77655_b("ItemWodka").func_77637_a(CreativeTabLoader.tabConsumables);GameRegistry.registerItem(itemWodka, "itemwodka");itemWodka.func_111206_d("tm:itemWodka");
	}

	/*
	 * Static item fields of the mod; registerMiscellaneousItems creates, names,
	 * texture-maps and registers the miscellaneous items.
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
			ChristmasGiftRed, ChristmasGiftYellow, ChristmasToken, yeast, unfermented_brew, EasterEgg, Extra;

	/** The jutsu book, whose right-click opens its 27 slots (GuiHandler.GUI_JUTSU_BOOK). */
	public static Item JutsuBook;
	

	/**
	 * Builds the currency, DNA, quest, spawn, holiday and brewing items, plus the jutsu book and
	 * one learner. Most entries here chain the name and the icon in one statement, then call
	 * registerItem separately on the next line.
	 */
	public static void registerMiscellaneousItems()
    {
    	// The four jutsu item kinds share tm:BoughtJutsu.
    	RegularJutsuItem = new RegularJutsuItem().func_77655_b("RegularJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(RegularJutsuItem, "regularjutsuitem");
    	
    	ConfigurableRandomJutsuItem = new ConfigurableRandomJutsuItem().func_77655_b("ConfigurableRandomJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(ConfigurableRandomJutsuItem, "configurablerandomjutsuitem");
    	
		RareJutsuItem = new RareJutsuItem().func_77655_b("RareJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(RareJutsuItem, "rarejutsuitem");
    	
    	UltimateJutsuItem = new UltimateJutsuItem().func_77655_b("UltimateJutsuItem").func_111206_d("tm:BoughtJutsu");
    	GameRegistry.registerItem(UltimateJutsuItem, "ultimatejutsuitem");
    	
    	// Each coin uses tm:ryo followed by its metal, for example tm:ryoGold. CompanionMedal
    	// below reuses tm:ryoGold.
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
        GameRegistry.registerItem(UnidentifiedDNA, "unidentifieddna");
        
        // DNA items follow one scheme: the name string is the field name, the icon is under
        // tm:DNA/ with a lower-case first letter, and the registry name is all lower case. For
        // example, WindDNA uses tm:DNA/windDNA and winddna.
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
        
        // The last DNA item. New ones go between the BEGIN and END markers and follow the same
        // scheme.
        OtsutsukiDNA = new OtsutsukiDNA().func_77655_b("OtsutsukiDNA").func_111206_d("tm:DNA/otsutsukiDNA");
        GameRegistry.registerItem(OtsutsukiDNA, "otsutsukidna");
        
    	//END DNA	   	
    	
    	WorldMystery = new WorldMystery().func_77655_b("WorldMystery").func_111206_d("tm:WorldMystery1");
    	GameRegistry.registerItem(WorldMystery, "worldmystery");

    	// From here up to the Easter block, registry names keep the field's casing, as in DQuest,
    	// whereas the coin and DNA items above register in lower case.
    	DQuest = new DQuest().func_77655_b("DQuest").func_111206_d("tm:DQuest");
        GameRegistry.registerItem(DQuest, "DQuest");
        
    	CQuest = new CQuest().func_77655_b("CQuest").func_111206_d("tm:CQuest");
        GameRegistry.registerItem(CQuest, "CQuest");
        
        HeavenScroll = new HeavenScroll().func_77655_b("HeavenScroll").func_111206_d("tm:HeavenScroll");
        GameRegistry.registerItem(HeavenScroll, "HeavenScroll");
        
        EarthScroll = new EarthScroll().func_77655_b("EarthScroll").func_111206_d("tm:EarthScroll");
        GameRegistry.registerItem(EarthScroll, "EarthScroll");
        
        // A plain ItemFood built inline, with 2 hunger points, a saturation modifier of 0.3F and
        // false as its third argument. Its name string EyeMedicine and its icon tm:EyePlant both
        // differ from the field name.
        CropEyeMedicinePlant = new ItemFood(2, 0.3F, false).func_77844_a(Potion.field_76431_k.field_76415_H, 40, 2, 0.1F).func_77655_b("EyeMedicine").func_111206_d("tm:EyePlant");
        GameRegistry.registerItem(CropEyeMedicinePlant, "CropEyeMedicinePlant");
        
        // Reuses the gold coin icon.
        CompanionMedal = new CompanionMedal().func_77655_b("CompanionMedal").func_111206_d("tm:ryoGold");
        GameRegistry.registerItem(CompanionMedal, "CompanionMedal");
         
        AQuestTransferDocuments = new AQuestTransferDocuments().func_77655_b("AQuestTransferDocuments").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestTransferDocuments, "AQuestTransferDocuments");
        
        // The field CQuestEscort holds a BQuestEscort, with name string and registry name
        // CQuestEscort and the tm:BQuest icon.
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
        
        // Comes from the FinalUtilities package and shares tm:SQuest with the S quests.
        BeatZabuza = new BeatZabuza().func_77655_b("BeatZabuza").func_111206_d("tm:SQuest");
        GameRegistry.registerItem(BeatZabuza, "BeatZabuza");
        
        AQuestStealDocuments = new AQuestStealDocuments().func_77655_b("AQuestStealDocuments").func_111206_d("tm:AQuest");
        GameRegistry.registerItem(AQuestStealDocuments, "AQuestStealDocuments");
        
        SQuestStealDocuments = new SQuestStealDocuments().func_77655_b("SQuestStealDocuments").func_111206_d("tm:SQuest");
        GameRegistry.registerItem(SQuestStealDocuments, "SQuestStealDocuments");
        
        IchaIcha = new IchaIcha().func_77655_b("IchaIcha").func_111206_d("tm:IchaIcha");
        GameRegistry.registerItem(IchaIcha, "IchaIcha");
        
        // The six spawn items here and the three Defeat items below all share tm:spawnEgg.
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
        
        // The Defeat items come from the SageMode package. They are separate from SummonManda,
        // SummonGamakichi and SummonKatsuyu, which are built in registerJutsus.
        DefeatManda = new DefeatManda().func_77655_b("DefeatManda").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatManda, "DefeatManda");
        
        DefeatGamakichi = new DefeatGamakichi().func_77655_b("DefeatGamakichi").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatGamakichi, "DefeatGamakichi");
        
        DefeatKatsuyu = new DefeatKatsuyu().func_77655_b("DefeatKatsuyu").func_111206_d("tm:spawnEgg");
        GameRegistry.registerItem(DefeatKatsuyu, "DefeatKatsuyu");
     
//EASTER EVENT---------------------------------------------------------------------------------------------------------------------------------------------         
        EasterCrackedEasterEggRed = new EasterCrackedEasterEggRed().func_77655_b("EasterCrackedEasterEggRed").func_111206_d("tm:CrackedEasterEggRed");
        GameRegistry.registerItem(EasterCrackedEasterEggRed, "eastercrackedeastereggred");
        
        EasterEggRed = new EasterEggRed().func_77655_b("EasterEggRed").func_111206_d("tm:EasterEggRed");
        GameRegistry.registerItem(EasterEggRed, "eastereggred");
        
        // From yellow on, the cracked icons put Cracked last, as in tm:EasterEggYellowCracked,
        // while the red cracked egg above uses tm:CrackedEasterEggRed.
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
        
        // The plain egg found inside the coloured eggs; it has no class of its own.
        EasterEgg = new Item().func_77655_b("EasterEgg").func_111206_d("tm:EasterEgg");
        GameRegistry.registerItem(EasterEgg, "easteregg");
        
        // Registered in lower case, like the eggs.
        EasterToken = new EasterToken().func_77655_b("EasterToken").func_111206_d("tm:EasterToken");
        GameRegistry.registerItem(EasterToken, "eastertoken");
//CHRISTMAS PRESENTS---------------------------------------------------------------------------------------------------------------------------------------------        
        ChristmasGiftBlue = new ChristmasGiftBlue().func_77655_b("ChristmasGiftBlue").func_111206_d("tm:holidays/GiftBlue");
        // Gift icons live in tm:holidays/, alongside ChristmasNinjutsu and ChristmasCookie.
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
        // yeast and unfermented_brew are plain Item instances with no class of their own. They go
        // into a vanilla tab from CreativeTabs rather than one of CreativeTabLoader's tabs, and
        // their icons sit in tm:brewing/ next to the BrewerySummonJutsu icon.
        GameRegistry.registerItem(yeast, "yeast");
        
        unfermented_brew = new Item().func_77655_b("unfermented_brew").func_77637_a(CreativeTabs.field_78038_k).func_111206_d("tm:brewing/unfermented_brew");
        GameRegistry.registerItem(unfermented_brew, "unfermented_brew");
        
        // A plain item whose icon many jutsu projectiles borrow as their in-flight sprite.
        Extra = new Item().func_77655_b("Extra").func_111206_d("tm:Extra");
        // The registry name extra is lower case, while the field and the name string are Extra.
        GameRegistry.registerItem(Extra, "extra");

        JutsuBook = new ItemJutsuBook().func_77655_b("JutsuBook").func_111206_d("tm:JutsuBook");
        GameRegistry.registerItem(JutsuBook, "jutsubook");
        
        // Built here rather than in registerLearners, and its field is declared in this method's
        // list. Its icon comes from tm:RandomizerToken/clan_19, not from the SkillLearners folder.
        SkillLearnerLee = new SkillLearnerLee().func_77655_b("SkillLearnerLee").func_111206_d("tm:RandomizerToken/clan_19");
        GameRegistry.registerItem(SkillLearnerLee, "skilllearnerlee");
    }


    /**
     * Logger for the config and wiki file handling. checkItems and the first line of
     * loadAllItemsFromConfig print to System.out instead.
     */
    private static final Logger log = LogManager.getLogger(AddedItems.class);

    /**
     * Wiki pages shipped in the jar under /config/Wiki/ and copied to config/PelvaRo/Wiki: the main
     * page as WikiFileGenerator writes it and the two pages its buttons name.
     */
    private static final String[] WIKI_FILES = {"WikiMainPage.cfg", "WikiTips.cfg", "WikiBijuu.cfg"};

    /**
     * Prints the name of each static field of this class that is still null and changes nothing.
     * Fields stay null until their register method has run, so calling this before registration
     * reports every item field.
     */
    public static void checkItems() throws IllegalAccessException {
        System.out.println("Checking items...");
        // getDeclaredFields returns this class's own fields, private ones included, in no
        // guaranteed order, so the order of the printed lines may vary.
        Field[] declaredFields = AddedItems.class.getDeclaredFields();

        for(Field field : declaredFields) {
            // Reading with a null target is how reflection reads a static field. The isStatic test
            // runs first because field.get(null) on an instance field would throw
            // NullPointerException. log and WIKI_FILES are static too, but they are never null, so
            // they are never printed.
            if (Modifier.isStatic(field.getModifiers()) && field.get((Object)null) == null) {
                System.out.println("Broken item: " + field.getName());
            }
        }

    }

    /**
     * Seeds missing config files from the jar, prepares the wiki folder, binds a Configuration to
     * each file on static fields, then lets each registered sword, tool, scroll and jutsu item
     * read its settings. It must run after all register methods, because the final loop reads the
     * item fields and passes over any that are still null.
     */
    public static void loadAllItemsFromConfig() throws IllegalAccessException {
        System.out.println("Loading items...");
        // Fields are collected here but not read until the final loop, after every Configuration
        // field has been set.
        Field[] declaredFields = AddedItems.class.getDeclaredFields();
        // The three config paths are relative to the process's working directory.
        File swordFile = new File("config/PelvaRo/NarutoSwordConfig.cfg");
        // A missing sword file is seeded from the jar. An existing one is replaced only when
        // migrateSwordConfigIfUnchanged finds every checked value still at its old default.
        if (!swordFile.exists()) {
            copySwordConfigFromResources(swordFile);
        } else {
            migrateSwordConfigIfUnchanged(swordFile);
        }
        File jutsuFile = new File("config/PelvaRo/JutsuConfig.cfg");
        // Unlike the sword file, an existing jutsu file is never compared or replaced. Only a
        // missing one is copied from /config/JutsuConfig.cfg in the jar.
        if (!jutsuFile.exists()) {
            try {
                // The leading slash makes the path absolute, so it is looked up from the root of
                // the class path rather than from this class's package.
                InputStream is = AddedItems.class.getResourceAsStream("/config/JutsuConfig.cfg");
                // Remembers a failure raised in the block below, so that a failure in the input
                // stream's close can be attached to it as suppressed.
                Throwable inFailure = null;

                try {
                    // Files.newOutputStream with no options creates the file, or truncates it if
                    // it exists.
                    OutputStream outStream = Files.newOutputStream(jutsuFile.toPath());
                    Throwable outFailure = null;

                    try {
                        // Copies in 8192-byte chunks until read returns -1 at the end of the
                        // stream. Only bytesRead bytes of each chunk are written; for example, a
                        // last read of 300 bytes writes 300, not the whole buffer.
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while((bytesRead = is.read(buffer)) != -1) {
                            outStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        // Records the copy failure so the finally block knows an exception is
                        // already propagating.
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (outStream != null) {
                            // While a copy failure is propagating, a failure in close is attached
                            // to it as suppressed instead of replacing it, so the first failure is
                            // the one reported.
                            if (outFailure != null) {
                                try {
                                    outStream.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                // Plain close when nothing failed; an exception from it propagates
                                // like any other.
                                outStream.close();
                            }
                        }

                    }
                } catch (Throwable readFailure) {
                    // A failure from the output block, including one rethrown from it, lands here
                    // before the input stream is closed.
                    inFailure = readFailure;
                    throw readFailure;
                } finally {
                    if (is != null) {
                        // The input stream is closed after the output stream, because its block
                        // encloses the output block, and it follows the same suppression rule.
                        if (inFailure != null) {
                            try {
                                is.close();
                            } catch (Throwable closeFailure) {
                                inFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            is.close();
                        }
                    }

                }
            } catch (IOException copyFailure) {
                // An IOException from opening, copying or closing is logged with a fixed message.
                // The JutsuItem configuration below is still built from this path either way.
                log.error("Could not load default jutsu config");
            }
        }

        // A missing directory, or one with no entries at all, gets a full copy and a fresh
        // checksum file. Any other directory goes through the version check instead.
        File wikiDir = new File("config/PelvaRo/Wiki");
        if (!wikiDir.exists() || isDirectoryEmpty(wikiDir)) {
            log.info("Setting up Wiki directory...");
            setupWikiDirectory(wikiDir);
            // Save checksums after first creation so future updates can detect untouched files
            saveWikiChecksums(wikiDir);
        } else {
            // Config directory has files — check if version changed and update untouched files
            updateWikiIfVersionChanged(wikiDir);
        }

        File shurikenjutsuFile = new File("config/PelvaRo/ShurikenjutsuConfig.cfg");
        // Seeded from /config/ShurikenjutsuConfig.cfg only when missing, using the same copy and
        // close handling as the jutsu file.
        if (!shurikenjutsuFile.exists()) {
            try {
                InputStream is = AddedItems.class.getResourceAsStream("/config/ShurikenjutsuConfig.cfg");
                Throwable inFailure = null;

                try {
                    // The output is opened after the resource stream, so the finally blocks below
                    // close the output first and the input second.
                    OutputStream outStream = Files.newOutputStream(shurikenjutsuFile.toPath());
                    Throwable outFailure = null;

                    try {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        // Same chunked copy: only bytesRead bytes of each 8192-byte read are
                        // written.
                        while((bytesRead = is.read(buffer)) != -1) {
                            outStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (outStream != null) {
                            if (outFailure != null) {
                                try {
                                    outStream.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                outStream.close();
                            }
                        }

                    }
                } catch (Throwable readFailure) {
                    inFailure = readFailure;
                    throw readFailure;
                } finally {
                    if (is != null) {
                        if (inFailure != null) {
                            try {
                                is.close();
                            } catch (Throwable closeFailure) {
                                inFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            is.close();
                        }
                    }

                }
            } catch (IOException copyFailure) {
                // The shurikenjutsu Configuration below is still created from this path whether or
                // not the copy succeeded.
                log.error("Could not load default shurikenjutsu config");
            }
        }

        // Forge's Configuration reads its file when it is constructed, so these three objects see
        // the files as they are after the seeding and migration above. Each object is kept on a
        // static field of the class that uses it.
        NarutoSword.configuration = new Configuration(swordFile);
        JutsuItem.configuration = new Configuration(jutsuFile);
        // NinjaToolItem's field is named shurikenjutsuConfiguration, while the other two classes
        // use a field named configuration.
        NinjaToolItem.shurikenjutsuConfiguration = new Configuration(shurikenjutsuFile);

        // Load global settings from JutsuConfig.cfg
        JutsuItem.loadGlobalSettings();

        for(Field field : declaredFields) {
            // Only static fields whose declared type is exactly Item are considered. log,
            // WIKI_FILES and any field declared with a narrower type are passed over.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Item.class) {
                // A field that is still null yields a null item, which fails every instanceof test
                // below and is skipped without error.
                Item item = (Item)field.get((Object)null);
                // The first matching type wins, in the order NinjaToolItem, NinjaToolScrollItem,
                // NarutoSword, JutsuItem. Tools and swords get loadConfig and jutsu get loadData;
                // an item of none of these types gets nothing.
                if (item instanceof NinjaToolItem) {
                    ((NinjaToolItem)item).loadConfig();
                } else if (item instanceof NinjaToolScrollItem) {
                    ((NinjaToolScrollItem)item).loadConfig();
                } else if (item instanceof NarutoSword) {
                    ((NarutoSword)item).loadConfig();
                } else if (item instanceof JutsuItem) {
                    ((JutsuItem)item).loadData();
                }
            }
        }

    }

    /**
     * Copies the default NarutoSwordConfig.cfg from jar resources to the given file location.
     */
    private static void copySwordConfigFromResources(File swordFile) {
        // Writes /config/NarutoSwordConfig.cfg from the jar over swordFile. It is called both for
        // a missing file and by the migration to replace an unchanged one. An IOException is
        // logged and not rethrown, so callers cannot tell whether the copy happened.
        try {
            InputStream is = AddedItems.class.getResourceAsStream("/config/NarutoSwordConfig.cfg");
            Throwable inFailure = null;

            try {
                // Opening the output truncates an existing file before any byte is copied.
                OutputStream outStream = Files.newOutputStream(swordFile.toPath());
                Throwable outFailure = null;

                try {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    // Copies in 8192-byte chunks, writing only the bytes each read returned.
                    while((bytesRead = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable writeFailure) {
                    outFailure = writeFailure;
                    throw writeFailure;
                } finally {
                    if (outStream != null) {
                        // A close failure during a propagating copy failure is attached to it as
                        // suppressed; otherwise close runs plainly.
                        if (outFailure != null) {
                            try {
                                outStream.close();
                            } catch (Throwable closeFailure) {
                                outFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            outStream.close();
                        }
                    }
                }
            } catch (Throwable readFailure) {
                inFailure = readFailure;
                throw readFailure;
            } finally {
                if (is != null) {
                    // The resource stream is closed last, with the same rule for attaching a close
                    // failure.
                    if (inFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            inFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not load default sword config");
        }
    }

    /**
     * Checks if the existing NarutoSwordConfig.cfg contains all-default values.
     * If so, it migrates to the new balanced config and preserves the old file as .cfg.old
     */
    private static void migrateSwordConfigIfUnchanged(File swordFile) {
        // Loads the existing file to compare each listed sword section against the values that
        // count as the old defaults. If any compared value differs, the method returns at once and
        // the file is left untouched. Only when no value differs is the file backed up and
        // replaced from the jar.
        Configuration cfg = new Configuration(swordFile);
        // Sword categories whose values are compared against the defaults
        String[] swordCategories = {
            "cleaveritem", "defaultkatanaitem", "easterweaponitem", "gunbaiitem",
            "hiramekareiitem", "kabutowariitem", "katana2item", "katana4item", "katana5item",
            "katana7item", "katanadiamonditem", "katanaemeralditem", "katanagolditem",
            "katanaitem", "katanasilveritem", "kibaitem", "kubikiribochoitem", "kusanagiitem",
            "lightningbladeitem", "nuibariitem", "samehadaitem", "scythehidanitem",
            "shakujoitem", "shibukiitem", "silverbladeitem", "sndkatana2item", "sndkatanaitem",
            "swordoffire", "tantoitem", "tantostoneitem", "woodkatanaitem"
        };

        // A section missing from the file is skipped rather than treated as changed, so a file
        // with none of these sections counts as all-default and is replaced. The list holds one
        // lower-cased class name for each of the 31 swords registered in registerWeapons.
        for (String cat : swordCategories) {
            if (!cfg.hasCategory(cat)) continue;
            // Check if any value differs from the defaults
            double baseDmg = cfg.get(cat, "A BaseDamage", 10.0).getDouble();
            // Each get passes the old default, which is returned when the key is absent, so a
            // missing key counts as unchanged. Twelve keys are compared, lettered A to K plus N;
            // keys with any other letter are not looked at.
            double kenScale = cfg.get(cat, "B KenScaling", 0.1).getDouble();
            double shurikenScale = cfg.get(cat, "C ShurikenScaling", 0.0).getDouble();
            double ninScale = cfg.get(cat, "D NinScaling", 0.0).getDouble();
            double taiScale = cfg.get(cat, "E TaiScaling", 0.0).getDouble();
            double genScale = cfg.get(cat, "F GenScaling", 0.0).getDouble();
            double summonScale = cfg.get(cat, "G SummonScaling", 0.0).getDouble();
            double kinScale = cfg.get(cat, "H KinScaling", 0.0).getDouble();
            double senScale = cfg.get(cat, "I SenScaling", 0.0).getDouble();
            double medScale = cfg.get(cat, "J MedicalScaling", 0.0).getDouble();
            // RequiredKenjutsu and Durability are read as ints; the other ten values are read as
            // doubles.
            int reqKen = cfg.get(cat, "K RequiredKenjutsu", 5).getInt();
            int durability = cfg.get(cat, "N Durability", 10000).getInt();

            // Doubles are compared with exact equality. A section with every key at its default
            // passes. A BaseDamage of 10.5, or a Durability of 9999, in any one section returns
            // here and keeps the whole file, even if every other section is default.
            if (baseDmg != 10.0 || kenScale != 0.1 || shurikenScale != 0.0
                    || ninScale != 0.0 || taiScale != 0.0 || genScale != 0.0
                    || summonScale != 0.0 || kinScale != 0.0 || senScale != 0.0
                    || medScale != 0.0 || reqKen != 5 || durability != 10000) {
                // At least one value was changed by the user - don't overwrite
                return;
            }
        }

        // All values are default - migrate by copying the new config
        log.info("Sword config has all-default values. Migrating to balanced sword config...");
        // The backup sits next to the live file. With REPLACE_EXISTING, it overwrites any earlier
        // NarutoSwordConfig.cfg.old.
        File backup = new File(swordFile.getParent(), "NarutoSwordConfig.cfg.old");
        try {
            Files.copy(swordFile.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // A failed backup is only logged as a warning; the replacement below goes ahead
            // anyway.
            log.warn("Could not back up old sword config: " + e.getMessage());
        }
        // The same copy used for a missing file, here overwriting the checked file with the jar's
        // version.
        copySwordConfigFromResources(swordFile);
        log.info("Sword config migration complete. Old config backed up to NarutoSwordConfig.cfg.old");
    }

    /**
     * Returns true for a path that does not exist, is not a directory, or cannot be listed, so
     * each of these cases leads to a fresh wiki setup. A directory holding any entry, even just
     * wiki_checksums.dat or a subfolder, counts as not empty.
     */
    private static boolean isDirectoryEmpty(File directory) {
        if (directory.exists() && directory.isDirectory()) {
            String[] files = directory.list();
            // list returns null on an I/O error, and that case is treated as empty too.
            return files == null || files.length == 0;
        } else {
            return true;
        }
    }

    /**
     * Copies each page named in WIKI_FILES from /config/Wiki/ in the jar into wikiDir, overwriting
     * any page with the same name. A page missing from the jar only produces a warning. An
     * IOException on one page is logged and the loop moves to the next. Any other exception ends
     * the whole setup with an error log. Checksums are left to the caller.
     */
    public static void setupWikiDirectory(File wikiDir) {
        try {
            if (!wikiDir.exists()) {
                // mkdirs also creates the parent config/PelvaRo when it is missing.
                wikiDir.mkdirs();
            }

            String[] wikiFiles = WIKI_FILES;
            int fileCount = wikiFiles.length;

            for(int index = 0; index < fileCount; ++index) {
                String fileName = wikiFiles[index];
                File targetFile = new File(wikiDir, fileName);
                // The resource path is absolute on the class path; for example, WikiTips.cfg is
                // read from /config/Wiki/WikiTips.cfg.
                String resourcePath = "/config/Wiki/" + fileName;

                try {
                    InputStream is = AddedItems.class.getResourceAsStream(resourcePath);
                    Throwable inFailure = null;

                    try {
                        // getResourceAsStream returns null for a missing resource. That case is
                        // handled before any target file is opened, so no empty page is created.
                        if (is != null) {
                            OutputStream outStream = Files.newOutputStream(targetFile.toPath());
                            Throwable outFailure = null;

                            try {
                                byte[] buffer = new byte[8192];
                                int bytesRead;
                                while((bytesRead = is.read(buffer)) != -1) {
                                    outStream.write(buffer, 0, bytesRead);
                                }
                            } catch (Throwable writeFailure) {
                                outFailure = writeFailure;
                                throw writeFailure;
                            } finally {
                                if (outStream != null) {
                                    if (outFailure != null) {
                                        try {
                                            outStream.close();
                                        } catch (Throwable closeFailure) {
                                            outFailure.addSuppressed(closeFailure);
                                        }
                                    } else {
                                        outStream.close();
                                    }
                                }

                            }

                            // Logged only after the output stream has closed without error.
                            log.info("Created wiki file: " + fileName);
                        } else {
                            log.warn("Could not find wiki resource: " + resourcePath);
                        }
                    } catch (Throwable readFailure) {
                        inFailure = readFailure;
                        throw readFailure;
                    } finally {
                        if (is != null) {
                            if (inFailure != null) {
                                try {
                                    is.close();
                                } catch (Throwable closeFailure) {
                                    inFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                is.close();
                            }
                        }

                    }
                } catch (IOException copyFailure) {
                    // A failure on one page does not stop the loop; the next name is tried.
                    log.error("Could not copy wiki file: " + fileName, copyFailure);
                }
            }
        } catch (Exception setupFailure) {
            // Catches anything not handled per page, such as a SecurityException from mkdirs, and
            // stops the setup.
            log.error("Failed to setup wiki directory", setupFailure);
        }

    }

    // ========== Wiki Update System ==========
    // Only updates wiki files the user hasn't modified (based on CRC32 checksums)

    /**
     * Extract a single wiki file from jar resources to the config directory.
     */
    private static void extractWikiFile(File wikiDir, String fileName) {
        // Copies one page from /config/Wiki/<fileName> in the jar over the file in wikiDir,
        // replacing its content. This is why updateWikiIfVersionChanged calls it only for pages
        // that are missing or unedited. A missing resource only produces a warning and leaves the
        // existing file as it is, and an IOException is logged, not thrown.
        String resourcePath = "/config/Wiki/" + fileName;
        File targetFile = new File(wikiDir, fileName);

        try {
            InputStream is = AddedItems.class.getResourceAsStream(resourcePath);
            Throwable inFailure = null;

            try {
                if (is != null) {
                    // Opening the output truncates the existing page before any byte is copied.
                    OutputStream out = Files.newOutputStream(targetFile.toPath());
                    Throwable outFailure = null;

                    try {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        // Writes only the bytes returned by each 8192-byte read.
                        while ((bytesRead = is.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (out != null) {
                            // A close failure is attached as suppressed to a copy failure already
                            // in flight; otherwise close runs plainly.
                            if (outFailure != null) {
                                try {
                                    out.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                out.close();
                            }
                        }
                    }
                } else {
                    log.warn("Could not find wiki resource: " + resourcePath);
                }
            } catch (Throwable readFailure) {
                inFailure = readFailure;
                throw readFailure;
            } finally {
                if (is != null) {
                    if (inFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            inFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not extract wiki file: " + fileName, e);
        }
    }

    /**
     * Compute CRC32 checksum of a file's content.
     * @return the CRC32 value, or -1 if the file could not be read
     */
    private static long computeFileCRC32(File file) {
        // Streams the file through java.util.zip.CRC32 in 8192-byte chunks, so the result depends
        // only on the file's bytes. A CRC32 value always lies between 0 and 2^32-1, which leaves
        // -1 free to signal a read failure.
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        try {
            InputStream is = Files.newInputStream(file.toPath());
            Throwable readFailure = null;
            try {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    // update takes only the bytesRead bytes of each chunk, so a short final read
                    // does not hash stale buffer bytes.
                    crc.update(buffer, 0, bytesRead);
                }
            } catch (Throwable failure) {
                readFailure = failure;
                throw failure;
            } finally {
                if (is != null) {
                    if (readFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            readFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not compute CRC32 for: " + file.getName(), e);
            // Callers treat a negative result as "no checksum". saveWikiChecksums records nothing
            // for the page. In updateWikiIfVersionChanged, -1 never equals a stored value, since
            // stored values are only ever written from non-negative checksums, so the page is
            // kept.
            return -1;
        }
        // getValue returns the checksum of all bytes fed so far, as a non-negative long.
        return crc.getValue();
    }

    /**
     * Save CRC32 checksums of all current wiki files to a tracking properties file.
     * Called after extracting wiki files so future updates can detect user modifications.
     */
    public static void saveWikiChecksums(File wikiDir) {
        // Records the current content of every page as untouched, by passing an empty baseline. It
        // is used after a fresh setup and whenever the checksum file has to be rebuilt.
        saveWikiChecksums(wikiDir, new java.util.Properties());
    }

    /**
     * As saveWikiChecksums(File), but a file named in baseline keeps the checksum given there
     * instead of the checksum of its current content.
     */
    private static void saveWikiChecksums(File wikiDir, java.util.Properties baseline) {
        // Writes wiki_checksums.dat as a Properties file with a version key and one key per page
        // in WIKI_FILES. A page listed in baseline keeps that value, and a page on disk gets its
        // current CRC32. A missing or unreadable page gets no key, so the next version change
        // extracts it if it is missing, or skips it as untracked.
        java.util.Properties props = new java.util.Properties();
        // Only the major and minor numbers make up the version, joined by a dot; for example, 2
        // and 5 give "2.5". Any build that leaves both numbers unchanged counts as the same
        // version.
        String version = PelvaRo.MAJOR_VERSION + "." + PelvaRo.MINOR_VERSION;
        props.setProperty("version", version);

        for (String fileName : WIKI_FILES) {
            File file = new File(wikiDir, fileName);
            // The baseline is checked before the file itself, so a customised page keeps the
            // checksum of the jar page it last matched. Example: the stored value is 111 and the
            // edited page now hashes to 222. Keeping 111 means 222 differs again next time, so the
            // edit is kept; recording 222 would make the page look untouched and it would be
            // overwritten.
            if (baseline.getProperty(fileName) != null) {
                props.setProperty(fileName, baseline.getProperty(fileName));
            } else if (file.exists()) {
                long crc = computeFileCRC32(file);
                if (crc >= 0) {
                    props.setProperty(fileName, String.valueOf(crc));
                }
            }
        }

        // The whole file is rewritten each time, so keys for page names no longer in WIKI_FILES
        // are dropped.
        File checksumFile = new File(wikiDir, "wiki_checksums.dat");
        try {
            OutputStream out = Files.newOutputStream(checksumFile.toPath());
            Throwable writeFailure = null;
            try {
                // Properties.store writes the comment, a timestamp line and the entries, with the
                // entries in no fixed order.
                props.store(out, "Wiki file checksums - used to detect untouched defaults on version updates");
            } catch (Throwable failure) {
                writeFailure = failure;
                throw failure;
            } finally {
                if (out != null) {
                    if (writeFailure != null) {
                        try {
                            out.close();
                        } catch (Throwable closeFailure) {
                            writeFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        out.close();
                    }
                }
            }
        } catch (IOException e) {
            // A write failure is only logged and not thrown, so start-up carries on.
            log.error("Could not save wiki checksums", e);
        }
    }

    /**
     * On version change, update wiki files that the user hasn't touched.
     * Then save new checksums matching the currently installed files.
     */
    private static void updateWikiIfVersionChanged(File wikiDir) {
        // Decides for each page whether to refresh it from the jar, using the checksums that
        // saveWikiChecksums saved. A page is replaced only when the stored version differs from
        // the current one and the page still hashes to its stored checksum. Every path ends by
        // saving checksums, except the same-version path, which returns without writing.
        File checksumFile = new File(wikiDir, "wiki_checksums.dat");
        String currentVersion = PelvaRo.MAJOR_VERSION + "." + PelvaRo.MINOR_VERSION;

        if (!checksumFile.exists() || checksumFile.length() == 0) {
            // No checksum file exists or it's empty — extract missing files and
            // record checksums of the existing files as the new baseline.
            log.info("[Wiki] No valid checksum data found. Rebuilding checksums from existing files.");
            for (String fileName : WIKI_FILES) {
                File existingFile = new File(wikiDir, fileName);
                if (!existingFile.exists()) {
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Extracted missing file: " + fileName);
                }
            }
            // The rebuilt checksums come from the pages as they are now. An edited page therefore
            // becomes its own baseline and counts as untouched on the next version change.
            saveWikiChecksums(wikiDir);
            return;
        }

        // Load previous checksums
        java.util.Properties stored = new java.util.Properties();
        try {
            // Reads the key=value format that saveWikiChecksums stores.
            InputStream in = Files.newInputStream(checksumFile.toPath());
            Throwable readFailure = null;
            try {
                stored.load(in);
            } catch (Throwable failure) {
                readFailure = failure;
                throw failure;
            } finally {
                if (in != null) {
                    if (readFailure != null) {
                        try {
                            in.close();
                        } catch (Throwable closeFailure) {
                            readFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("[Wiki] Could not read wiki checksums. Preserving all existing files and rebuilding checksums.", e);
            // Checksum file exists but could not be read — preserve all existing files.
            // Only extract files that are missing from disk.
            for (String fileName : WIKI_FILES) {
                File existingFile = new File(wikiDir, fileName);
                if (!existingFile.exists()) {
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Extracted missing file: " + fileName);
                }
            }
            // As in the empty-file case, the rebuilt checksums take every page as it currently is.
            saveWikiChecksums(wikiDir);
            return;
        }

        // A checksum file without a version key yields the empty string, which never equals the
        // current version, so such a file goes through the update below.
        String storedVersion = stored.getProperty("version", "");
        // With an unchanged version, the method returns before looking for missing pages. A page
        // the user deleted is therefore not restored until the version changes.
        if (storedVersion.equals(currentVersion)) {
            // Same version — nothing to do
            return;
        }

        log.info("[Wiki] Version changed (" + storedVersion + " -> " + currentVersion + "), checking for wiki updates.");

        // Version changed — update untouched files
        java.util.Properties keep = new java.util.Properties();
        // Each page takes one of four outcomes. A missing page is extracted. A page with no stored
        // checksum, or one that cannot be parsed, is left alone. A page matching its stored
        // checksum is overwritten from the jar. Any other page is kept, and its old checksum is
        // carried into keep.
        for (String fileName : WIKI_FILES) {
            File existingFile = new File(wikiDir, fileName);

            if (!existingFile.exists()) {
                // File missing entirely — extract it
                extractWikiFile(wikiDir, fileName);
                log.info("[Wiki] Extracted new file: " + fileName);
            } else {
                String storedCRC = stored.getProperty(fileName);
                if (storedCRC == null) {
                    // Not in checksum store — we can't prove the user never edited it. Skip to be safe.
                    log.info("[Wiki] Skipping untracked file: " + fileName);
                    // The save below records this page's current checksum, so on the next version
                    // change it is tracked and updated if it is left unedited.
                    continue;
                }
                // Computed before the stored value is parsed. The -1 returned for an unreadable
                // page matches no stored checksum, so such a page ends in the branch that
                // preserves it.
                long currentCRC = computeFileCRC32(existingFile);
                long previousCRC;
                try {
                    // Parses the decimal text that String.valueOf wrote in saveWikiChecksums, for
                    // example "1234567890".
                    previousCRC = Long.parseLong(storedCRC);
                } catch (NumberFormatException e) {
                    log.warn("[Wiki] Invalid stored checksum for " + fileName + ", skipping.");
                    // Like untracked pages, a page skipped here is not put in keep, so the save
                    // below gives it the checksum of its current content.
                    continue;
                }

                // Example: the stored value is 1234567890 and the page still hashes to 1234567890.
                // The page is replaced by the jar's version, and the save below records the new
                // page's checksum.
                if (currentCRC == previousCRC) {
                    // User hasn't touched this file — safe to update
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Updated untouched file: " + fileName);
                } else {
                    // The stored checksum, not the current one, goes into keep, so the edit keeps
                    // being detected on every later version change.
                    keep.setProperty(fileName, storedCRC);
                    log.info("[Wiki] Preserved customized file: " + fileName);
                }
            }
        }

        // Save checksums for the current state of all files, keeping the old baseline of customized ones
        saveWikiChecksums(wikiDir, keep);
    }
}
