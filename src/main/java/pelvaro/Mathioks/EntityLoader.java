/*
 * Registers the mod's entity types with Forge's EntityRegistry and adds natural monster spawns for
 * some of them. registerEntities gives each class a name, a per-mod ID and its network tracking
 * settings. registerBijuuSpawns and registerSpawnEntities add weighted entries to biome monster
 * spawn lists. registerSpawnEntities takes most of its biomes from the shared
 * COMMON_OVERWORLD_BIOMES array, while registerBijuuSpawns reads one weight from BijuuEnemyConfig.
 * Each class given a spawn here is also registered in registerEntities, and registration has to
 * happen before any of these entities are spawned, saved or loaded.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.registry.EntityRegistry;

import pelvaro.Mathioks.Boss.AkatsukiDeidara;
import pelvaro.Mathioks.Boss.AkatsukiHidan;
import pelvaro.Mathioks.Boss.AkatsukiItachi;
import pelvaro.Mathioks.Boss.AkatsukiKakuzu;
import pelvaro.Mathioks.Boss.AkatsukiKisame;
import pelvaro.Mathioks.Boss.AkatsukiObito;
import pelvaro.Mathioks.Boss.AkatsukiPain;
import pelvaro.Mathioks.Boss.AkatsukiSasori;
import pelvaro.Mathioks.Boss.AkatsukiZetsu;
import pelvaro.Mathioks.Boss.AkatsukiZetsuWhite;
import pelvaro.Mathioks.Boss.SixPathsOfPain1;
import pelvaro.Mathioks.Boss.SixPathsOfPain2;
import pelvaro.Mathioks.Boss.SixPathsOfPain3;
import pelvaro.Mathioks.Boss.SixPathsOfPain4;
import pelvaro.Mathioks.Boss.SixPathsOfPain5;
import pelvaro.Mathioks.Companions.ShisuiEntity;
import pelvaro.Mathioks.CompleteSusanoo.EntityCompleteSusanoo;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.DNA.EntityFailedDNAJutsu;
import pelvaro.Mathioks.DimensionKamui.EntityKamui;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCubeEntity;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCubeProjectile;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCylinderEntity;
import pelvaro.Mathioks.Entity.EntityByukuganVaccumPalm;
import pelvaro.Mathioks.Entity.EntityMadaraSusanoo;
import pelvaro.Mathioks.Entity.EntityDustDetachmentWorld;
import pelvaro.Mathioks.Entity.EntityEarthSpear;
import pelvaro.Mathioks.Entity.EntityFireBulletJutsu;
import pelvaro.Mathioks.Entity.EntityFlowerRepentance;
import pelvaro.Mathioks.Entity.EntityGreatAnnihilation;
import pelvaro.Mathioks.Entity.EntityJouganStop;
import pelvaro.Mathioks.Entity.EntityKagutsuchiFallingSwords;
import pelvaro.Mathioks.Entity.EntityLavaAshStone;
import pelvaro.Mathioks.Entity.EntityLavaRing;
import pelvaro.Mathioks.Entity.EntityMatatabiBulletJutsu;
import pelvaro.Mathioks.Entity.EntityMatatabiPhoenixFlowerJutsu;
import pelvaro.Mathioks.Entity.EntityNaraNeckBind;
import pelvaro.Mathioks.Entity.EntityPhoenixFlowerJutsu;
import pelvaro.Mathioks.Entity.EntityPoisonBomb;
import pelvaro.Mathioks.Entity.EntitySandBurial;
import pelvaro.Mathioks.Entity.EntitySarutobiAsh;
import pelvaro.Mathioks.Entity.EntitySharinganKagutsuchiFlameControl;
import pelvaro.Mathioks.Entity.EntitySkilledMistTechnique;
import pelvaro.Mathioks.Entity.EntitySmokeBomb;
import pelvaro.Mathioks.Entity.EntityStormDemon;
import pelvaro.Mathioks.Entity.EntityStormDemonStorm;
import pelvaro.Mathioks.Entity.EntityStormInnerWave;
import pelvaro.Mathioks.Entity.EntityThoughtBurn;
import pelvaro.Mathioks.Entity.EntityThoughtBurnTracker;
import pelvaro.Mathioks.Entity.EntityWaterPrisonJutsu;
import pelvaro.Mathioks.Entity.EntityWindAirBullets;
import pelvaro.Mathioks.Entity.EntityWindBeastTearingPalm;
import pelvaro.Mathioks.Entity.EntityWindVacuumJutsu;
import pelvaro.Mathioks.Entity.EntityWindVacuumSerialWaves;
import pelvaro.Mathioks.Entity.EntityYamanakaFool;
import pelvaro.Mathioks.Entity.EntityYamanakaMindBody;
import pelvaro.Mathioks.Entity.EntityYamanakaMovementInversion;
import pelvaro.Mathioks.Entity.IllusionCloneEntity;
import pelvaro.Mathioks.Entity.NarutoBunshin;
import pelvaro.Mathioks.Entity.SixPathsOrbs;
import pelvaro.Mathioks.Final.CT.BijuuBombEntity;
import pelvaro.Mathioks.Final.CT.BoilReleaseMeltdownEntity;
import pelvaro.Mathioks.Final.CT.BubblesEntity;
import pelvaro.Mathioks.Final.CT.CrystalDragonEntity;
import pelvaro.Mathioks.Final.CT.DrowningWaterBlobEntity;
import pelvaro.Mathioks.Final.CT.DrowningWaterBlobTracker;
import pelvaro.Mathioks.Final.CT.DustReleaseDetachmentWorldEntity;
import pelvaro.Mathioks.Final.CT.EdoCageEntity;
import pelvaro.Mathioks.Final.CT.EntityC2Dragon;
import pelvaro.Mathioks.Final.CT.EntityCT;
import pelvaro.Mathioks.Final.CT.ExplosionReleaseC3Entity;
import pelvaro.Mathioks.Final.CT.FireBallEntity;
import pelvaro.Mathioks.Final.CT.FlameDragonEntity;
import pelvaro.Mathioks.Final.CT.GreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.IceReleaseIceDragonEntity;
import pelvaro.Mathioks.Final.CT.IceReleaseIceNeedleseEntity;
import pelvaro.Mathioks.Final.CT.IceReleaseIcePrison;
import pelvaro.Mathioks.Final.CT.InfernoGreatFireEntity;
import pelvaro.Mathioks.Final.CT.IronSandGatheringAssaultEntity;
import pelvaro.Mathioks.Final.CT.LavaCongealingEntity;
import pelvaro.Mathioks.Final.CT.LavaReleaseStreamRockTechniqueEntity;
import pelvaro.Mathioks.Final.CT.LightningBallEntity;
import pelvaro.Mathioks.Final.CT.LightningReleaseChidoriSharpSpearEntity;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity2;
import pelvaro.Mathioks.Final.CT.MagnetReleaseIronDrizzleEntity;
import pelvaro.Mathioks.Final.CT.MatatabiFlameDragonEntity;
import pelvaro.Mathioks.Final.CT.MatatabiGreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.Menma.EntityDevastationBeam;
import pelvaro.Mathioks.Final.CT.Menma.RasenShurikenEntity;
import pelvaro.Mathioks.Final.CT.Menma.SpirallingRingEntity;
import pelvaro.Mathioks.Final.CT.RashomonEntity;
import pelvaro.Mathioks.Final.CT.RinneganTengaiEntity;
import pelvaro.Mathioks.Final.CT.RinneganUnivPullEntity;
import pelvaro.Mathioks.Final.CT.RockThrowEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseGreatSteamingExplosiveBlastEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity2;
import pelvaro.Mathioks.Final.CT.ScorchReleaseMultipleSunsEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseRingOfSunsEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseSteamingEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiArrowEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiFallingSwordsEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiSwordThrowEntity;
import pelvaro.Mathioks.Final.CT.ShuraBlastEntity;
import pelvaro.Mathioks.Final.CT.SteelReleaseAssimilationShrapnelEntity;
import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectileEntity;
import pelvaro.Mathioks.Final.CT.ToadOilEntity;
import pelvaro.Mathioks.Final.CT.WaterBulletEntity;
import pelvaro.Mathioks.Final.CT.WaterDragonEntity;
import pelvaro.Mathioks.Final.CT.WaterGunshotEntity;
import pelvaro.Mathioks.Final.CT.WaterSharkEntity;
import pelvaro.Mathioks.Final.CT.WoodDragonEntity;
import pelvaro.Mathioks.Final.CT.WoodReleaseCuttingEntity;
import pelvaro.Mathioks.Final.CT.WoodReleasePillarPrisonEntity;
import pelvaro.Mathioks.Final.CT.YangReleaseSwordsEntity;
import pelvaro.Mathioks.Final.CT.YinReleaseSwordsEntity;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectBogEntity;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityDarkWolf;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityKuromaru;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiAdamantineChainsEntity;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemEntity;
import pelvaro.Mathioks.Final.EntityBlackHole;
import pelvaro.Mathioks.Final.EntityYangReleaseFlashOfLight;
import pelvaro.Mathioks.Final.EntityYinReleaseFlashOfDarkness;
import pelvaro.Mathioks.Final.ExplosiveClayBirdsEntity;
import pelvaro.Mathioks.Final.ExplosiveClaySpidersEntity;
import pelvaro.Mathioks.Final.Paper.EntityPaperBunshin;
import pelvaro.Mathioks.Final.Paper.PaperSheetEntity;
import pelvaro.Mathioks.Final.Paper.PaperShurikenEntity;
import pelvaro.Mathioks.Final.Paper.PaperWallBombSpawnerEntity;
import pelvaro.Mathioks.Final.PaperBomb.PaperBombEntity;
import pelvaro.Mathioks.Final.Rooftile.RooftileEntity;
import pelvaro.Mathioks.Final.Summons.Entity.Beater;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken1Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken2Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken3Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken4Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken5Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken6Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken7Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken8Entity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonAodaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonArmoredNinkenEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCatEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonClamEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnderShinobiEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnmaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonFallingLogEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamabuntaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamakichiEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonIbuseEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonKatsuyuEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonLogEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNingameEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieEntity;
import pelvaro.Mathioks.Final.SuperExplosionEntity;
import pelvaro.Mathioks.Final.Transformations.CursedSealRank2HandsEntity;
import pelvaro.Mathioks.Final.TwinScroll.TwinScrollEntity;
import pelvaro.Mathioks.Final.WaterBulletSpawnerEntity;
import pelvaro.Mathioks.FinalBijuu.Entity10Tails;
import pelvaro.Mathioks.FinalBijuu.EntityChomei;
import pelvaro.Mathioks.FinalBijuu.EntityGyuki;
import pelvaro.Mathioks.FinalBijuu.EntityIsobu;
import pelvaro.Mathioks.FinalBijuu.EntityJuubi;
import pelvaro.Mathioks.FinalBijuu.EntityKokuo;
import pelvaro.Mathioks.FinalBijuu.EntityKyuubi;
import pelvaro.Mathioks.FinalBijuu.EntityMatatabi;
import pelvaro.Mathioks.FinalBijuu.EntitySaiken;
import pelvaro.Mathioks.FinalBijuu.EntityShukaku;
import pelvaro.Mathioks.FinalBijuu.EntitySonGoku;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassive10Tails;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveChomei;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveGyuki;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveIsobu;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveJuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKokuo;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKyuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveMatatabi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSaiken;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveShukaku;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSonGoku;
import pelvaro.Mathioks.HolidayEvents.Christmas.GiftProjectileEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggsorcismEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterPandorasEggEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterUnoeufEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.KurousagiEntity;
import pelvaro.Mathioks.Jinshuriki.JinshurikiFu;
import pelvaro.Mathioks.Jinshuriki.JinshurikiGaara;
import pelvaro.Mathioks.Jinshuriki.JinshurikiHan;
import pelvaro.Mathioks.Jinshuriki.JinshurikiNaruto;
import pelvaro.Mathioks.Jinshuriki.JinshurikiRoshi;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUnleashed;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUtakata;
import pelvaro.Mathioks.Jinshuriki.JinshurikiYugito;
import pelvaro.Mathioks.Jinshuriki.KillerB;
import pelvaro.Mathioks.Jutsu.EntityAburameClone;
import pelvaro.Mathioks.Jutsu.EntityBeastClone;
import pelvaro.Mathioks.Jutsu.EntityBindClone;
import pelvaro.Mathioks.Jutsu.EntityBunshin;
import pelvaro.Mathioks.Jutsu.EntityCloneBunshin;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseDebuffTracker;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseJutsu;
import pelvaro.Mathioks.Jutsu.EntityIllusionWolfKurama;
import pelvaro.Mathioks.Jutsu.EntityMistServant;
import pelvaro.Mathioks.Jutsu.EntityMoonBunshin;
import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu;
import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu2;
import pelvaro.Mathioks.Jutsu.EntitySteamingDangerClone;
import pelvaro.Mathioks.Jutsu.EntitySuperCloneExplosion;
import pelvaro.Mathioks.Jutsu.EntityWoodBunshin;
import pelvaro.Mathioks.Jutsu.EntityWrigglingSnake;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityBigShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityChakraPursuitShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityShurikenTransformation;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntitySmallShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntitySoulInversion;
import pelvaro.Mathioks.Jutsu.NewJutsu.Lightning.VanishingRasenganEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiBoxEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiSpearEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast.TBRasenShurikenEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolemEntity;
import pelvaro.Mathioks.Jutsu.PuppetCrow1Entity;
import pelvaro.Mathioks.Jutsu.PuppetStyleEntityPuppetCrow;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHunting2Entity;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHuntingEntity;
import pelvaro.Mathioks.Kenjutsu.KenjutsuFlashEntity;
import pelvaro.Mathioks.Kinjutsu.EntityCurseMandala;
import pelvaro.Mathioks.Mob.EntityDarkWolfMob;
import pelvaro.Mathioks.Mob.EntityEdoTensei;
import pelvaro.Mathioks.Mob.SasukeEntityMob;
import pelvaro.Mathioks.NPC.ChuninExamGeninEntity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyChomei;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyGyuki;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyIsobu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyJuubi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKokuo;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKurama;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyMatatabi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySaiken;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyShukaku;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemySonGoku;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleHidan;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleOrochimaru;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleAmeyuri;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChojuro;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleChunin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninCommunity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninDosu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGeninNarrator9207;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJinin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJinpachi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleJonin;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleKisame;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleKushimaru;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleRockLee;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleSakura;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleZabuza;
import pelvaro.Mathioks.NPC.EntityAmbusherBoss;
import pelvaro.Mathioks.NPC.EntityAmbusherGenin;
import pelvaro.Mathioks.NPC.EntityChunin;
import pelvaro.Mathioks.NPC.EntityJiraiya;
import pelvaro.Mathioks.NPC.EntityJonin;
import pelvaro.Mathioks.NPC.EntityKazekage;
import pelvaro.Mathioks.NPC.EntityMizukage;
import pelvaro.Mathioks.NPC.EntityNPC;
import pelvaro.Mathioks.NPC.EntityOrochimaru;
import pelvaro.Mathioks.NPC.EntityQuestGiver;
import pelvaro.Mathioks.NPC.EntityQuestReceiver;
import pelvaro.Mathioks.NPC.EntityRaikage;
import pelvaro.Mathioks.NPC.EntityTsunade;
import pelvaro.Mathioks.NPC.NinjaTrader;
import pelvaro.Mathioks.NPC.Traders.Sensei;
import pelvaro.Mathioks.NPC.UchihaBrotherEntity;
import pelvaro.Mathioks.NickModels.EntityAburameCloneKikaichu;
import pelvaro.Mathioks.NickModels.GedoMazoEntity;
import pelvaro.Mathioks.NickModels.KazekagePuppetEntity;
import pelvaro.Mathioks.NickModels.KikaichuEntity;
import pelvaro.Mathioks.NickModels.KingOfHellEntity;
import pelvaro.Mathioks.NickModels.NightGuyEntity;
import pelvaro.Mathioks.NickModels.PuppetNickEntity;
import pelvaro.Mathioks.NickModels.SanshouoEntity;
import pelvaro.Mathioks.NickModels.UzumakiShinigamiEntity;
import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;
import pelvaro.Mathioks.Puppet.EntityPuppet;
import pelvaro.Mathioks.Rinnegan.EntityLimbo;
import pelvaro.Mathioks.SevenSwordsmen.Zabuza;
import pelvaro.Mathioks.SixPaths.AnimalPathEggBomb;
import pelvaro.Mathioks.SixPaths.EntityAnimalPathSummon;
import pelvaro.Mathioks.SixPaths.EntityGiantBird;
import pelvaro.Mathioks.SixPaths.EntityGiantCentipede;
import pelvaro.Mathioks.SixPaths.EntityGiantCrustacean;
import pelvaro.Mathioks.SixPaths.EntityGiantDog;
import pelvaro.Mathioks.SixPaths.EntityGiantOx;
import pelvaro.Mathioks.SixPaths.EntityGiantPanda;
import pelvaro.Mathioks.SixPaths.EntityGiantRhino;
import pelvaro.Mathioks.SixPaths.EntityGiantSnakeTailedChameleon;
import pelvaro.Mathioks.SixPathsMode.EntitySixPaths;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GokuFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GokuSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.ShukakuFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.ShukakuSEntity;
import pelvaro.Mathioks.SusanoCage.InfernoCageEntity;
import pelvaro.Mathioks.SusanoCage.SusakeSusanoCageEntity;
import pelvaro.Mathioks.Taijutsu.DaytimeTigerEntity;
import pelvaro.Mathioks.Taijutsu.LeafDragonGodEntity;
import pelvaro.Mathioks.TailedBeastJutsu.TailedBeastContinuousJutsuEntity;
import pelvaro.Mathioks.UltimateSusanoo.EntityUltimateSusanoo;
import pelvaro.Mathioks.item.ChidoriSenbonEntity;
import pelvaro.Mathioks.item.EntitySmokeGun;
import pelvaro.Mathioks.item.FlyingThunderKunaiEntity;
import pelvaro.Mathioks.item.KunaiBombEntity;
import pelvaro.Mathioks.item.KunaiEntity;
import pelvaro.Mathioks.item.SenbonEntity;
import pelvaro.Mathioks.item.ShurikenEntity;
import pelvaro.Mathioks.item.ShurikenSmallEntity;
import pelvaro.Mathioks.item.WireShurikenEntity;
import pelvaro.Mathioks.newSusanoo.NewEntitySusanoo;
import pelvaro.Mathioks.newSusanoo2.EntitySusanooStage0;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Holds only static methods and one static biome array, so nothing is instantiated. Callers decide
 * when each method runs, keeping to the config and registration rules noted on each method.
 */
public class EntityLoader 
{ 
	/**
	 * Registers each class with FML under a registered name and a per-mod numeric ID, with mod as
	 * the owning mod instance. The last three arguments of each call are the tracking range in
	 * blocks, the number of ticks between position updates sent to clients, and whether velocity
	 * goes with those updates. Server and client match entity types by the name and ID, and saved
	 * entities are matched by name. Changing either value on an existing entry therefore breaks
	 * worlds or connections made with the earlier value. No ID is used twice in this method.
	 */
	public static void registerEntities(Object mod)
	{
		// The first entries use interval 1, so tracking clients get a position every tick. At 20
		// ticks a second that is 20 updates a second, against 4 a second for the interval 5 used
		// by many later entries. With range 64, players farther than about 64 blocks are not sent
		// the entity at all.
		EntityRegistry.registerModEntity(KunaiEntity.class, "KunaiEntity", 1705, mod, 64, 1, true);
		EntityRegistry.registerModEntity(KunaiBombEntity.class, "KunaiBombEntity", 1706, mod, 64, 1, true);
		EntityRegistry.registerModEntity(ShurikenEntity.class, "ShurikenEntity", 1707, mod, 64, 1, true);
		EntityRegistry.registerModEntity(ShurikenSmallEntity.class, "ShurikenSmallEntity", 1708, mod, 64, 1, true);
		// The registered name "FlyingThunderKunaiItem" differs from the class name, and 1741 sits
		// out of sequence between 1708 and 1709. IDs only need to be distinct, not consecutive, so
		// a new entry can take any unused number without renumbering its neighbours.
		EntityRegistry.registerModEntity(FlyingThunderKunaiEntity.class, "FlyingThunderKunaiItem", 1741, mod, 64, 1, true);
		EntityRegistry.registerModEntity(SenbonEntity.class, "SenbonEntity", 1709, mod, 64, 1, true);
		EntityRegistry.registerModEntity(WireShurikenEntity.class, "WireShurikenEntity", 1710, mod, 64, 1, true);
		EntityRegistry.registerModEntity(RooftileEntity.class, "RooftileEntity", 1711, mod, 64, 1, true);
		// Interval 5 instead of 1 means one update every fifth tick, so this entry sends a fifth
		// of the position packets of the entries above.
		EntityRegistry.registerModEntity(TwinScrollEntity.class, "TwinScrollEntity", 1712, mod, 64, 5, true);
		// Interval 20 with velocity off means clients get this entity's position at most once a
		// second and receive no motion data for it.
		EntityRegistry.registerModEntity(PaperBombEntity.class, "PaperBombEntity", 1713, mod, 64, 20, false);
		EntityRegistry.registerModEntity(PaperShurikenEntity.class, "PaperShurikenEntity", 1750, mod, 64, 1, true);
		EntityRegistry.registerModEntity(PaperSheetEntity.class, "PaperSheetEntity", 1751, mod, 64, 1, true);
		// Interval 3 is the value used for most later entries from 1770 on, roughly 6 to 7
		// position packets a second (20 / 3).
		EntityRegistry.registerModEntity(EntityPaperBunshin.class, "EntityPaperBunshin", 1752, mod, 64, 3, true);
		// Range 32 is the only value below 64 in this method. Together with interval 20 and no
		// velocity, this entry reaches fewer clients and is updated least often.
		EntityRegistry.registerModEntity(PaperWallBombSpawnerEntity.class, "PaperWallBombSpawner", 1753, mod, 32, 20, false);
		// Uses the same 64 / 1 / velocity settings as the first weapon-like entries, although it
		// is placed after the paper entries.
		EntityRegistry.registerModEntity(ChidoriSenbonEntity.class, "ChidoriSenbonEntity", 1715, mod, 64, 1, true);
		EntityRegistry.registerModEntity(EntitySmokeBomb.class, "SmokeBomb", 1716, mod, 64, 5, true);
		// From here the registered names mix styles, such as "waterPrison" and "fireBullet" in
		// lower camel case, and often differ from the class name. Name lookups and saved data use
		// the string, not the class name, so these exact spellings must be kept.
		EntityRegistry.registerModEntity(EntityWaterPrisonJutsu.class, "waterPrison", 1717, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityFireBulletJutsu.class, "fireBullet", 1718, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityWindVacuumJutsu.class, "vacuumSphere", 1719, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityWindAirBullets.class, "airBullets", 1720, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityWindVacuumSerialWaves.class, "vacuumSerialWaves", 1721, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityWindBeastTearingPalm.class, "beastTearingPalm", 1722, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityMatatabiBulletJutsu.class, "MatatabiBullet", 1723, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityPhoenixFlowerJutsu.class, "PhoenixFlower", 1724, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityMatatabiPhoenixFlowerJutsu.class, "MatatabiPhoenixFlower", 1725, mod, 64, 5, true);
		// 1726 is skipped between 1725 and 1727. Gaps in the ID sequence are harmless.
		EntityRegistry.registerModEntity(EntityEarthSpear.class, "EntityEarthSpear", 1727, mod, 64, 5, true);
		// EntityDevastationBeam comes from the Final.CT.Menma package but is registered in this
		// early block, with the same 64 / 5 / velocity settings as its neighbours.
		EntityRegistry.registerModEntity(EntityDevastationBeam.class, "EntityDevastationBeam", 1728, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySandBurial.class, "EntitySandBurial", 1729, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityGreatAnnihilation.class, "EntityGreatAnnihilation", 1730, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityLavaRing.class, "EntityLavaRing", 1731, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityLavaAshStone.class, "EntityLavaAshStone", 1732, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySkilledMistTechnique.class, "EntitySkilledMistTechnique", 1733, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityFlowerRepentance.class, "EntityFlowerRepentance", 1734, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityKagutsuchiFallingSwords.class, "EntityKagutsuchiFallingSwords", 1735, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySharinganKagutsuchiFlameControl.class, "EntitySharinganKagutsuchiFlameControl", 1736, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityStormInnerWave.class, "EntityStormInnerWave", 1737, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityStormDemonStorm.class, "EntityStormDemonStorm", 1738, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityStormDemon.class, "EntityStormDemon", 1739, mod, 64, 5, true);
		// IDs jump from 1739 to 1762 here, and 1740 is never used. Entries are grouped by kind
		// rather than sorted by ID, so checking a new ID for uniqueness means searching the whole
		// method, not just the nearby lines.
		EntityRegistry.registerModEntity(IceReleaseIcePrison.class, "IceReleaseIcePrison", 1762, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityByukuganVaccumPalm.class, "EntityByukuganVaccumPalm", 1763, mod, 64, 5, true);
		// 2034 is far from its neighbours. The closest number in use is 2035, for
		// EntityWrigglingSnake further down.
		EntityRegistry.registerModEntity(EntityJouganStop.class, "EntityJouganStop", 2034, mod, 64, 5, true);
		// "Truth-Seeking Orb" is the only registered name here with a space or a hyphen. It has to
		// stay exactly as written, because saved entities of this type are matched by that string.
		EntityRegistry.registerModEntity(SixPathsOrbs.class, "Truth-Seeking Orb", 2100, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityCurseMandala.class, "EntityCurseMandala", 1766, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityKamui.class, "EntityKamui", 1767, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySmokeGun.class, "EntitySmokeGun", 1768, mod, 64, 5, true);
		EntityRegistry.registerModEntity(YangReleaseSwordsEntity.class, "YangReleaseSwordsEntity", 1769, mod, 64, 5, true);
		// ShisuiEntity and SummonFallingLogEntity use interval 3, not the 5 of the entries around
		// them.
		EntityRegistry.registerModEntity(ShisuiEntity.class, "ShisuiEntity", 1770, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonFallingLogEntity.class, "SummonFallingLogEntity", 1771, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityYangReleaseFlashOfLight.class, "EntityYangReleaseFlashOfLight", 1772, mod, 64, 5, true);

		// The Yin entries take 1773 and 1774, right after the Yang entries at 1769 and 1772, with
		// the same settings.
		EntityRegistry.registerModEntity(YinReleaseSwordsEntity.class, "YinReleaseSwordsEntity", 1773, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityYinReleaseFlashOfDarkness.class, "EntityYinReleaseFlashOfDarkness", 1774, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityDarkWolfMob.class, "EntityDarkWolfMob", 1775, mod, 64, 3, true);
		// Two classes have nearly the same registered names: "DustReleaseDetachmentWorldEntity"
		// (1776) and "EntityDustReleaseDetachmentWorld" (1777). The second belongs to class
		// EntityDustDetachmentWorld, so its name does not match its class, and the two are easy to
		// confuse when searching by name.
		EntityRegistry.registerModEntity(DustReleaseDetachmentWorldEntity.class, "DustReleaseDetachmentWorldEntity", 1776, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityDustDetachmentWorld.class, "EntityDustReleaseDetachmentWorld", 1777, mod, 64, 5, true);
		EntityRegistry.registerModEntity(DustAtomicDismantlingCubeEntity.class, "DustAtomicDismantlingCubeEntity", 1778, mod, 64, 5, true);
		// The cube projectile and cylinder take 2000 and 2001, while the cube entity on the line
		// above is 1778. The ID order does not follow the order of registration.
		EntityRegistry.registerModEntity(DustAtomicDismantlingCubeProjectile.class, "DustAtomicDismantlingCubeProjectile", 2000, mod, 64, 5, true);
		EntityRegistry.registerModEntity(DustAtomicDismantlingCylinderEntity.class, "DustAtomicDismantlingCylinderEntity", 2001, mod, 64, 5, true);
		
		// The eight entries are listed from 8 down to 1 while their IDs climb, so each NinkenN
		// gets 1787 - N: Ninken8 is 1779 and Ninken1 is 1786.
		EntityRegistry.registerModEntity(Ninken8Entity.class, "Ninken8Entity", 1779, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken7Entity.class, "Ninken7Entity", 1780, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken6Entity.class, "Ninken6Entity", 1781, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken5Entity.class, "Ninken5Entity", 1782, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken4Entity.class, "Ninken4Entity", 1783, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken3Entity.class, "Ninken3Entity", 1784, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken2Entity.class, "Ninken2Entity", 1785, mod, 64, 3, true);
		EntityRegistry.registerModEntity(Ninken1Entity.class, "Ninken1Entity", 1786, mod, 64, 3, true);
		// KenjutsuFlashEntity is registered as "SwordSlashEntity". Code or commands that create it
		// by name must use that string.
		EntityRegistry.registerModEntity(KenjutsuFlashEntity.class, "SwordSlashEntity", 1787, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityMoonBunshin.class, "EntityMoonBunshin", 1788, mod, 64, 3, true);
		EntityRegistry.registerModEntity(DaytimeTigerEntity.class, "DaytimeTigerEntity", 1789, mod, 64, 5, true);
		EntityRegistry.registerModEntity(LeafDragonGodEntity.class, "LeafDragonGodEntity", 1790, mod, 64, 3, true);
		
		
		
		// The two quest entries take 1791 and 1792 with interval 3. The IDs from here to 1813 run
		// without gaps, in the order listed.
		EntityRegistry.registerModEntity(EntityQuestReceiver.class, "EntityQuestReceiver", 1791, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityQuestGiver.class, "EntityQuestGiver", 1792, mod, 64, 3, true);
		
		// EntityBindClone and EntitySuperCloneExplosion use the interval-3 settings, not the 5 of
		// the earlier entries with similar names.
		EntityRegistry.registerModEntity(EntityBindClone.class, "EntityBindClone", 1793, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySuperCloneExplosion.class, "EntitySuperCloneExplosion", 1794, mod, 64, 3, true);
		
		// Takes 1795, continuing the unbroken run that starts at 1791.
		EntityRegistry.registerModEntity(EntityMistServant.class, "EntityMistServant", 1795, mod, 64, 3, true);
		
		// NarutoBunshin is registered as "EntityNarutoBunshin" and SuperExplosionEntity as
		// "EntitySuperExplosion". Both names have an "Entity" prefix that their class names lack.
		EntityRegistry.registerModEntity(NarutoBunshin.class, "EntityNarutoBunshin", 1796, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SuperExplosionEntity.class, "EntitySuperExplosion", 1797, mod, 64, 3, true);
		
		// IDs 1798 to 1802 run in order. The summon entries use interval 3 and the two entries
		// between them use 5, so the interval follows the entity, not its position in the list.
		EntityRegistry.registerModEntity(SummonGamakichiEntity.class, "SummonGamakichiEntity", 1798, mod, 64, 3, true);
		EntityRegistry.registerModEntity(WaterGunshotEntity.class, "WaterGunshotEntity", 1799, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ToadOilEntity.class, "ToadOilEntity", 1800, mod, 64, 5, true);
		EntityRegistry.registerModEntity(SummonGamabuntaEntity.class, "SummonGamabuntaEntity", 1801, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityC2Dragon.class, "EntityC2Dragon", 1802, mod, 64, 3, true);
		
		// The three summon entries and ChuninExamGeninEntity continue the run at 1803 to 1806 with
		// interval 3.
		EntityRegistry.registerModEntity(SummonKatsuyuEntity.class, "SummonKatsuyuEntity", 1803, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonAodaEntity.class, "SummonAodaEntity", 1804, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonMandaEntity.class, "SummonMandaEntity", 1805, mod, 64, 3, true);
		EntityRegistry.registerModEntity(ChuninExamGeninEntity.class, "ChuninExamGeninEntity", 1806, mod, 64, 3, true);
		
		// InuzukaEntityKuromaru is the only entry in the method with interval 3 and velocity off.
		// Akamaru on the next line is registered the same way except that velocity stays on.
		EntityRegistry.registerModEntity(InuzukaEntityKuromaru.class, "InuzukaEntityKuromaru", 1807, mod, 64, 3, false);
		EntityRegistry.registerModEntity(InuzukaEntityAkamaru.class, "InuzukaEntityAkamaru", 1808, mod, 64, 3, true);
		
		// The five NPC entries fill 1809 to 1813 with interval 3.
		EntityRegistry.registerModEntity(EntityRaikage.class, "EntityRaikage", 1809, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityKazekage.class, "EntityKazekage", 1810, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityJonin.class, "EntityJonin", 1811, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityChunin.class, "EntityChunin", 1812, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityNPC.class, "EntityNPC", 1813, mod, 64, 3, true);
		
		// CrystalDragonEntity uses interval 5, where the NPC entries just above use 3.
		EntityRegistry.registerModEntity(CrystalDragonEntity.class, "CrystalDragonEntity", 1814, mod, 64, 5, true);
		
		// The two steel entries take the adjacent IDs 1815 and 1816 with the interval-5 settings.
		EntityRegistry.registerModEntity(SteelReleaseAssimilationShrapnelEntity.class, "SteelReleaseAssimilationShrapnelEntity", 1815, mod, 64, 5, true);
		EntityRegistry.registerModEntity(SteelReleaseSteelProjectileEntity.class, "SteelReleaseSteelProjectileEntity", 1816, mod, 64, 5, true);
		
		// ExplosionReleaseC3Entity and ExplosiveClayBirdsEntity, 1817 and 1818, use interval 3
		// even though other CT-package entries nearby use 5.
		EntityRegistry.registerModEntity(ExplosionReleaseC3Entity.class, "ExplosionReleaseC3Entity", 1817, mod, 64, 3, true);
		
		EntityRegistry.registerModEntity(ExplosiveClayBirdsEntity.class, "ExplosiveClayBirdsEntity", 1818, mod, 64, 3, true);
		
		// Entity10Tails and EntityJuubi use range 128, twice the usual 64, so players see them
		// from twice as far. Only these two and the EntityEnemy entries near the end use 128.
		EntityRegistry.registerModEntity(Entity10Tails.class, "Entity10Tails", 1819, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityJuubi.class, "EntityJuubi", 1820, mod, 128, 3, true);
		// SummonLogEntity is back at range 64 and continues the sequence at 1821.
		EntityRegistry.registerModEntity(SummonLogEntity.class, "SummonLogEntity", 1821, mod, 64, 3, true);
		
		
		// These three summon entries fill 1822 to 1824 with interval 3.
		EntityRegistry.registerModEntity(SummonEnderShinobiEntity.class, "SummonEnderShinobiEntity", 1822, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonArmoredNinkenEntity.class, "SummonArmoredNinkenEntity", 1823, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonNinjaZombieEntity.class, "SummonNinjaZombieEntity", 1824, mod, 64, 3, true);
		
		// The entries from 1825 to 1834 mostly use interval 5. The two StormReleaseBlackHunting
		// entries in the middle use 3.
		EntityRegistry.registerModEntity(InfernoGreatFireEntity.class, "InfernoGreatFireEntity", 1825, mod, 64, 5, true);
		EntityRegistry.registerModEntity(IceReleaseIceDragonEntity.class, "IceReleaseIceDragonEntity", 1826, mod, 64, 5, true);
		EntityRegistry.registerModEntity(IceReleaseIceNeedleseEntity.class, "IceReleaseIceNeedleseEntity", 1827, mod, 64, 5, true);
		// The GoldDust2 pair is split: MagnetReleaseGoldDust2Entity2 takes 1828 and
		// MagnetReleaseGoldDust2Entity takes 1831, with the two storm entries in between.
		EntityRegistry.registerModEntity(MagnetReleaseGoldDust2Entity2.class, "MagnetReleaseGoldDust2Entity2", 1828, mod, 64, 5, true);
		EntityRegistry.registerModEntity(StormReleaseBlackHunting2Entity.class, "StormReleaseBlackHunting2Entity", 1829, mod, 64, 3, true);
		EntityRegistry.registerModEntity(StormReleaseBlackHuntingEntity.class, "StormReleaseBlackHuntingEntity", 1830, mod, 64, 3, true);
		EntityRegistry.registerModEntity(MagnetReleaseGoldDust2Entity.class, "MagnetReleaseGoldDust2Entity", 1831, mod, 64, 5, true);
		// IronSandGatheringAssaultEntity is registered as "MagnetReleaseGoldDustEntity", a name
		// that matches no class in this file. Anything that creates it by name must use that
		// string.
		EntityRegistry.registerModEntity(IronSandGatheringAssaultEntity.class, "MagnetReleaseGoldDustEntity", 1832, mod, 64, 5, true);
		EntityRegistry.registerModEntity(MagnetReleaseIronDrizzleEntity.class, "MagnetReleaseIronDrizzleEntity", 1833, mod, 64, 5, true);
		EntityRegistry.registerModEntity(SharinganKagutsuchiSwordThrowEntity.class, "SharinganKagutsuchiSwordThrowEntity", 1834, mod, 64, 5, true);
		
		// InfernoCageEntity uses interval 3, while the two entries after it keep 5.
		EntityRegistry.registerModEntity(InfernoCageEntity.class, "InfernoCageEntity", 1835, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SharinganKagutsuchiFallingSwordsEntity.class, "SharinganKagutsuchiFallingSwordsEntity", 1836, mod, 64, 5, true);
		EntityRegistry.registerModEntity(SharinganKagutsuchiArrowEntity.class, "SharinganKagutsuchiArrowEntity", 1837, mod, 64, 5, true);
		
		// 1838 and 1839 end this run. 1840 stays free until Beater takes it near the end of the
		// method.
		EntityRegistry.registerModEntity(BoilReleaseMeltdownEntity.class, "BoilReleaseMeltdownEntity", 1838, mod, 64, 5, true);
		EntityRegistry.registerModEntity(LightningReleaseChidoriSharpSpearEntity.class, "LightningReleaseChidoriSharpSpearEntity", 1839, mod, 64, 5, true);
		
		// From here several registered names end in "Spawn" instead of "Entity".
		// WoodReleasePillarPrisonEntity takes 1848 even though the scorch entries below fill only
		// 1843 to 1846.
		EntityRegistry.registerModEntity(WoodReleaseCuttingEntity.class, "WoodReleaseCuttingSpawn", 1841, mod, 64, 5, true);
		// EdoCageEntity uses interval 3, where the other "Spawn" entries here use 5.
		EntityRegistry.registerModEntity(EdoCageEntity.class, "EdoCageSpawn", 1842, mod, 64, 3, true);
		EntityRegistry.registerModEntity(WoodReleasePillarPrisonEntity.class, "WoodReleasePillarPrisonSpawn", 1848, mod, 64, 5, true);
		
		// The Heath pair is registered with the Entity2 class first (1843,
		// "ScorchReleaseHeathSpawn2") and the plain class second (1844).
		EntityRegistry.registerModEntity(ScorchReleaseHeathEntity2.class, "ScorchReleaseHeathSpawn2", 1843, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ScorchReleaseHeathEntity.class, "ScorchReleaseHeathSpawn", 1844, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ScorchReleaseRingOfSunsEntity.class, "ScorchReleaseRingOfSunsSpawn", 1845, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ScorchReleaseMultipleSunsEntity.class, "ScorchReleaseMultipleSunsSpawn", 1846, mod, 64, 5, true);
		
		// 1847 and 1849 are registered together, and 1848 was already used by the pillar prison
		// entry above.
		EntityRegistry.registerModEntity(RinneganUnivPullEntity.class, "RinneganUnivPullSpawn", 1847, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ScorchReleaseGreatSteamingExplosiveBlastEntity.class, "ScorchReleaseGreatSteamingExplosiveBlastSpawn", 1849, mod, 64, 5, true);
		
		// 1850 to 1852 continue in order with interval 5.
		EntityRegistry.registerModEntity(ScorchReleaseSteamingEntity.class, "ScorchReleaseSteamingSpawn", 1850, mod, 64, 5, true);
		EntityRegistry.registerModEntity(LavaCongealingEntity.class, "LavaCongealingEntity", 1851, mod, 64, 5, true);
		EntityRegistry.registerModEntity(LavaReleaseStreamRockTechniqueEntity.class, "LavaReleaseStreamRockTechniqueEntity", 1852, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(LightningBallEntity.class, "LightningBallEntity", 1853, mod, 64, 5, true);
		
		// EarthReleaseEarthGolemEntity uses interval 3, unlike the interval-5 entries on both
		// sides.
		EntityRegistry.registerModEntity(EarthReleaseEarthGolemEntity.class, "EarthReleaseEarthGolemEntity", 1854, mod, 64, 3, true);
		
		// Each of the entries from here to 1865 takes the next ID in order with the 64 / 5 /
		// velocity settings, except the cage at 1857.
		EntityRegistry.registerModEntity(RasenShurikenEntity.class, "RasenShurikenEntity", 1855, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(WaterSharkEntity.class, "WaterSharkEntity", 1856, mod, 64, 5, true);
		
		// Class SusakeSusanoCageEntity is registered as "SasukeSusanoCageEntity", a different
		// spelling. The registered spelling is the one used for lookups and saves. This entry also
		// uses interval 3.
		EntityRegistry.registerModEntity(SusakeSusanoCageEntity.class, "SasukeSusanoCageEntity", 1857, mod, 64, 3, true);
		
		EntityRegistry.registerModEntity(MatatabiFlameDragonEntity.class, "MatatabiFlameDragonEntity", 1858, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(MatatabiGreatFireBallEntity.class, "MatatabiGreatFireBallEntity", 1859, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(WaterDragonEntity.class, "WaterDragonEntity", 1860, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(WoodDragonEntity.class, "WoodDragonEntity", 1861, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(RashomonEntity.class, "RashomonEntity", 1862, mod, 64, 5, true);
		
		EntityRegistry.registerModEntity(FlameDragonEntity.class, "FlameDragonEntity", 1863, mod, 64, 5, true);
		
		// 1864 and 1865 are the last of this run, and 1866 is never used.
		EntityRegistry.registerModEntity(SpirallingRingEntity.class, "SpirallingRingEntity", 1864, mod, 64, 5, true);
		EntityRegistry.registerModEntity(ShuraBlastEntity.class, "ShuraBlastEntity", 1865, mod, 64, 5, true);
		
		// BubblesEntity takes 1867, after the unused 1866.
		EntityRegistry.registerModEntity(BubblesEntity.class, "BubblesEntity", 1867, mod, 64, 5, true);
		// EntityCT and EntityBlackHole use interval 3. EntityBlackHole takes 2002, following the
		// 2000 and 2001 used earlier for the dust entries rather than the 186x run around it.
		EntityRegistry.registerModEntity(EntityCT.class, "EntityCT", 1868, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityBlackHole.class, "EntityBlackHole", 2002, mod, 64, 3, true);
		
		// WaterBulletEntity and GreatFireBallEntity take 1869 and 1870.
		EntityRegistry.registerModEntity(WaterBulletEntity.class, "WaterBulletEntity", 1869, mod, 64, 5, true);
		EntityRegistry.registerModEntity(GreatFireBallEntity.class, "GreatFireBallEntity", 1870, mod, 64, 5, true);
		// FireBallEntity takes 1976, which falls among the later holiday and chain entries (1975
		// and 1977 are used there), not in this 1869 to 1871 run.
		EntityRegistry.registerModEntity(FireBallEntity.class, "FireBallEntity", 1976, mod, 64, 5, true);
		
		// RinneganTengaiEntity takes 1871, directly after 1870. The skip to 1976 on the line above
		// does not shift the sequence.
		EntityRegistry.registerModEntity(RinneganTengaiEntity.class, "RinneganTengaiEntity", 1871, mod, 64, 5, true);
		// BijuuBombEntity is registered as "BijuuBallEntity".
		EntityRegistry.registerModEntity(BijuuBombEntity.class, "BijuuBallEntity", 1872, mod, 64, 5, true);
		
		// CursedSealRank2HandsEntity uses interval 5, like the CT entries.
		EntityRegistry.registerModEntity(CursedSealRank2HandsEntity.class, "CursedSealRank2HandsEntity", 1873, mod, 64, 5, true);
		
		// ExplosiveClaySpidersEntity uses interval 3, like ExplosiveClayBirdsEntity at 1818.
		EntityRegistry.registerModEntity(ExplosiveClaySpidersEntity.class, "ExplosiveClaySpidersEntity", 1874, mod, 64, 3, true);
		
		// The two clone entries take 1875 and 1876 with interval 3.
		EntityRegistry.registerModEntity(EntityWoodBunshin.class, "EntityWoodBunshin", 1875, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityCloneBunshin.class, "EntityCloneBunshin", 1876, mod, 64, 3, true);
		
		// The nine entries from EntityKyuubi to EntityShukaku, plus EntityUltimateSusanoo and
		// EntityPerfectSusanoo, use range 100. That sits between the default 64 and the 128 of the
		// largest entries. EntitySixPaths and EntityCompleteSusanoo, registered among them, keep
		// 64.
		EntityRegistry.registerModEntity(EntityKyuubi.class, "EntityKyuubi", 1877, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityGyuki.class, "EntityGyuki", 1878, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityChomei.class, "EntityChomei", 1879, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntitySaiken.class, "EntitySaiken", 1880, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityKokuo.class, "EntityKokuo", 1881, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntitySonGoku.class, "EntitySonGoku", 1882, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityIsobu.class, "EntityIsobu", 1883, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityMatatabi.class, "EntityMatatabi", 1884, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityShukaku.class, "EntityShukaku", 1885, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityUltimateSusanoo.class, "EntityUltimateSusanoo", 1886, mod, 100, 3, true);
		// EntitySixPaths drops back to range 64 inside the range-100 block.
		EntityRegistry.registerModEntity(EntitySixPaths.class, "EntitySixPaths", 1887, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityPerfectSusanoo.class, "EntityPerfectSusanoo", 1888, mod, 100, 3, true);
		// EntityCompleteSusanoo keeps range 64, unlike EntityPerfectSusanoo on the line above.
		EntityRegistry.registerModEntity(EntityCompleteSusanoo.class, "EntityCompleteSusanoo", 1889, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityLimbo.class, "EntityLimbo", 1890, mod, 64, 3, true);
		// The two Susanoo entries at 1891 and 1892 also use 64.
		EntityRegistry.registerModEntity(EntitySusanooStage0.class, "EntitySusanooStage0", 1891, mod, 64, 3, true);
		EntityRegistry.registerModEntity(NewEntitySusanoo.class, "NewEntitySusanoo", 1892, mod, 64, 3, true);
		// IDs 1893 to 1895 are unused. From here the registered names append "Entity" to the class
		// name; for example, class KillerB becomes "KillerBEntity".
		EntityRegistry.registerModEntity(Zabuza.class, "ZabuzaEntity", 1896, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KillerB.class, "KillerBEntity", 1897, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiYugito.class, "JinshurikiYugitoEntity", 1898, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiUtakata.class, "JinshurikiUtakataEntity", 1899, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiRoshi.class, "JinshurikiRoshiEntity", 1900, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiNaruto.class, "JinshurikiNarutoEntity", 1901, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiHan.class, "JinshurikiHanEntity", 1902, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiGaara.class, "JinshurikiGaaraEntity", 1903, mod, 64, 3, true);
		EntityRegistry.registerModEntity(JinshurikiFu.class, "JinshurikiFuEntity", 1904, mod, 64, 3, true);
		// 1906 is never used. The next entry takes 1907.
		EntityRegistry.registerModEntity(JinshurikiUnleashed.class, "JinshurikiUnleashedEntity", 1905, mod, 64, 3, true);
		
		
		// PuppetCrow1Entity takes 1907, right after the unused 1906.
		EntityRegistry.registerModEntity(PuppetCrow1Entity.class, "PuppetCrow1Entity", 1907, mod, 64, 3, true);
		// The SixPathsOfPain classes are listed from 5 down to 1 with IDs climbing from 1908, so
		// each gets 1913 - N. The names for 5, 4 and 3 have an "Entity" suffix while 2 and 1 do
		// not, so name lookups must follow each string exactly.
		EntityRegistry.registerModEntity(SixPathsOfPain5.class, "SixPathsOfPain5Entity", 1908, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SixPathsOfPain4.class, "SixPathsOfPain4Entity", 1909, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SixPathsOfPain3.class, "SixPathsOfPain3Entity", 1910, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SixPathsOfPain2.class, "SixPathsOfPain2", 1911, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SixPathsOfPain1.class, "SixPathsOfPain1", 1912, mod, 64, 3, true);
		// The ten Akatsuki entries fill 1913 to 1922 and are registered under their class names
		// unchanged.
		EntityRegistry.registerModEntity(AkatsukiZetsuWhite.class, "AkatsukiZetsuWhite", 1913, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiZetsu.class, "AkatsukiZetsu", 1914, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiSasori.class, "AkatsukiSasori", 1915, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiPain.class, "AkatsukiPain", 1916, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiObito.class, "AkatsukiObito", 1917, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiKakuzu.class, "AkatsukiKakuzu", 1918, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiDeidara.class, "AkatsukiDeidara", 1919, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiKisame.class, "AkatsukiKisame", 1920, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiHidan.class, "AkatsukiHidan", 1921, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AkatsukiItachi.class, "AkatsukiItachi", 1922, mod, 64, 3, true);
		// EntityIllusionWolfKurama and EntityCrowDisguiseJutsu take 1923 and 1924.
		EntityRegistry.registerModEntity(EntityIllusionWolfKurama.class, "EntityIllusionWolfKurama", 1923, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityCrowDisguiseJutsu.class, "EntityCrowDisguiseJutsu", 1924, mod, 64, 3, true);
		
		// PuppetStyleEntityPuppetCrow takes 1930, while the entries below use 1925 to 1929.
		// Listing order and ID order differ here, which the registry does not require to match.
		EntityRegistry.registerModEntity(PuppetStyleEntityPuppetCrow.class, "PuppetStyleEntityPuppetCrow", 1930, mod, 64, 3, true);
		
		// AnimalPathEggBomb uses interval 5, where the summon entry before it uses 3.
		EntityRegistry.registerModEntity(EntityAnimalPathSummon.class, "EntityAnimalPathSummon", 1925, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AnimalPathEggBomb.class, "AnimalPathEggBomb", 1926, mod, 64, 5, true);
		
		
		// EntityBunshin takes 1927, between the egg bomb at 1926 and the 1928 entry below.
		EntityRegistry.registerModEntity(EntityBunshin.class, "EntityBunshin", 1927, mod, 64, 3, true);
		
		// EntityEdoTensei is registered as "EntityEdoTenseiMadara".
		EntityRegistry.registerModEntity(EntityEdoTensei.class, "EntityEdoTenseiMadara", 1928, mod, 64, 3, true);
		
		// SasukeEntityMob takes 1929, the last number before 1930 used above.
		EntityRegistry.registerModEntity(SasukeEntityMob.class, "SasukeEntityMob", 1929, mod, 64, 3, true);

		// IDs 1931 to 1934 are unused. Apart from the early entries near the top of the method,
		// EntityYamanakaFool is the only entry with interval 1 and velocity on.
		EntityRegistry.registerModEntity(EntityYamanakaFool.class, "EntityYamanakaFool", 1935, mod, 64, 1, true);
		// EntityYamanakaMindBody uses interval 5, not the 1 of the line above.
		EntityRegistry.registerModEntity(EntityYamanakaMindBody.class, "EntityYamanakaMindBody", 1936, mod, 64, 5, true);
		
		// The NPC and clone entries from 1937 to 1942 all use interval 3.
		EntityRegistry.registerModEntity(NinjaTrader.class, "NinjaTrader", 1937, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityAmbusherGenin.class, "EntityAmbusherGenin", 1938, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityAmbusherBoss.class, "EntityAmbusherBoss", 1939, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityMizukage.class, "EntityMizukage", 1940, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityOrochimaru.class, "EntityOrochimaru", 1941, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityBeastClone.class, "EntityBeastClone", 1942, mod, 64, 3, true);
		// The giant entries take 1943 to 1948 here. Panda and Rhino, registered at the end of the
		// group, use 1996 and 1997 from a later range.
		EntityRegistry.registerModEntity(EntityGiantBird.class, "EntityGiantBird", 1943, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantCentipede.class, "EntityGiantCentipede", 1944, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantDog.class, "EntityGiantDog", 1945, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantCrustacean.class, "EntityGiantCrustacean", 1946, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantOx.class, "EntityGiantOx", 1947, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantSnakeTailedChameleon.class, "EntityGiantSnakeTailedChameleon", 1948, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantPanda.class, "EntityGiantPanda", 1996, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityGiantRhino.class, "EntityGiantRhino", 1997, mod, 64, 3, true);
		
		// The three entries here take 1949 to 1951.
		EntityRegistry.registerModEntity(EntityJiraiya.class, "EntityJiraiya", 1949, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityTsunade.class, "EntityTsunade", 1950, mod, 64, 3, true);
		EntityRegistry.registerModEntity(UchihaBrotherEntity.class, "UchihaBrotherEntity", 1951, mod, 64, 3, true);
		
		// TailedBeastContinuousJutsuEntity uses interval 3, where many other technique entries use
		// 5.
		EntityRegistry.registerModEntity(TailedBeastContinuousJutsuEntity.class, "TailedBeastContinuousJutsuEntity", 1952, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySarutobiAsh.class, "EntitySarutobiAsh", 1953, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityNaraNeckBind.class, "EntityNaraNeckBind", 1954, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySnakeJutsu.class, "EntitySnakeJutsu", 1955, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySnakeJutsu2.class, "EntitySnakeJutsu2", 1956, mod, 64, 3, true);
		// EntityWrigglingSnake takes 2035, placed between the 1956 and 1957 entries, and leaves
		// 1957 to the next line.
		EntityRegistry.registerModEntity(EntityWrigglingSnake.class, "EntityWrigglingSnake", 2035, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KazekagePuppetEntity.class, "KazekagePuppetEntity", 1957, mod, 64, 3, true);
		
		// The entries here fill 1958 to 1967 with interval 3.
		EntityRegistry.registerModEntity(GedoMazoEntity.class, "GedoMazoEntity", 1958, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KingOfHellEntity.class, "KingOfHellEntity", 1959, mod, 64, 3, true);
		EntityRegistry.registerModEntity(PuppetNickEntity.class, "PuppetNickEntity", 1960, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SanshouoEntity.class, "SanshouoEntity", 1961, mod, 64, 3, true);
		EntityRegistry.registerModEntity(UzumakiShinigamiEntity.class, "UzumakiShinigamiEntity", 1962, mod, 64, 3, true);
		EntityRegistry.registerModEntity(NightGuyEntity.class, "NightGuyEntity", 1963, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityPoisonBomb.class, "EntityPoisonBomb", 1964, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KikaichuEntity.class, "KikaichuEntity", 1965, mod, 64, 3, true);
		EntityRegistry.registerModEntity(AburameInsectBogEntity.class, "AburameInsectBogEntity", 1966, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntityAburameClone.class, "EntityAburameClone", 1967, mod, 64, 3, true);
		// EntityAburameCloneKikaichu takes 6972 instead of following 1967. That puts it in the
		// 697x range with the wood golem (6970) and EntityPuppet (6971) registered further down.
		EntityRegistry.registerModEntity(EntityAburameCloneKikaichu.class, "EntityAburameCloneKikaichu", 6972, mod, 64, 3, true);
		
		
		// KurousagiEntity and the five summon entries take 1968 to 1973.
		EntityRegistry.registerModEntity(KurousagiEntity.class, "KurousagiEntity", 1968, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonCatEntity.class, "SummonCatEntity", 1969, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonClamEntity.class, "SummonClamEntity", 1970, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonEnmaEntity.class, "SummonEnmaEntity", 1971, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonIbuseEntity.class, "SummonIbuseEntity", 1972, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SummonNingameEntity.class, "SummonNingameEntity", 1973, mod, 64, 3, true);
		
		// The holiday entries use 1974, 1975, 1998 and 2015, so they are spread over three
		// separate ranges.
		EntityRegistry.registerModEntity(EasterPandorasEggEntity.class, "EasterPandorasEggEntity", 1974, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EasterEggsorcismEntity.class, "EasterEggsorcismEntity", 1975, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EasterUnoeufEntity.class, "EasterUnoeufEntity", 1998, mod, 64, 3, true);
		EntityRegistry.registerModEntity(GiftProjectileEntity.class, "GiftProjectileEntity", 2015, mod, 64, 3, true);
		
		
		
		// UzumakiAdamantineChainsEntity takes 1977, right after 1976 used by FireBallEntity
		// earlier.
		EntityRegistry.registerModEntity(UzumakiAdamantineChainsEntity.class, "UzumakiAdamantineChainsEntity", 1977, mod, 64, 3, true);
		
		// Each name below has an F and an S variant with consecutive IDs from 1978 to 1995, F
		// always on the even number: ShukakuF is 1978, ShukakuS 1979, and so on up to KuramaS at
		// 1995.
		EntityRegistry.registerModEntity(ShukakuFEntity.class, "ShukakuFEntity", 1978, mod, 64, 3, true);
		EntityRegistry.registerModEntity(ShukakuSEntity.class, "ShukakuSEntity", 1979, mod, 64, 3, true);
		EntityRegistry.registerModEntity(MatatabiFEntity.class, "MatatabiFEntity", 1980, mod, 64, 3, true);
		EntityRegistry.registerModEntity(MatatabiSEntity.class, "MatatabiSEntity", 1981, mod, 64, 3, true);
		EntityRegistry.registerModEntity(IsobuFEntity.class, "IsobuFEntity", 1982, mod, 64, 3, true);
		EntityRegistry.registerModEntity(IsobuSEntity.class, "IsobuSEntity", 1983, mod, 64, 3, true);
		EntityRegistry.registerModEntity(GokuFEntity.class, "GokuFEntity", 1984, mod, 64, 3, true);
		EntityRegistry.registerModEntity(GokuSEntity.class, "GokuSEntity", 1985, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KokuoFEntity.class, "KokuoFEntity", 1986, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KokuoSEntity.class, "KokuoSEntity", 1987, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SaikenFEntity.class, "SaikenFEntity", 1988, mod, 64, 3, true);
		EntityRegistry.registerModEntity(SaikenSEntity.class, "SaikenSEntity", 1989, mod, 64, 3, true);
		EntityRegistry.registerModEntity(ChomeiFEntity.class, "ChomeiFEntity", 1990, mod, 64, 3, true);
		EntityRegistry.registerModEntity(ChomeiSEntity.class, "ChomeiSEntity", 1991, mod, 64, 3, true);
		EntityRegistry.registerModEntity(GyukiFEntity.class, "GyukiFEntity", 1992, mod, 64, 3, true);
		EntityRegistry.registerModEntity(GyukiSEntity.class, "GyukiSEntity", 1993, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KuramaFEntity.class, "KuramaFEntity", 1994, mod, 64, 3, true);
		EntityRegistry.registerModEntity(KuramaSEntity.class, "KuramaSEntity", 1995, mod, 64, 3, true);


		// Beater fills 1840, left open earlier between 1839 and 1841. The two Isshiki entries take
		// 2589 and 2588, in reverse order.
		EntityRegistry.registerModEntity(Beater.class, "Beater", 1840, mod, 64, 3, true);
		EntityRegistry.registerModEntity(IsshikiBoxEntity.class, "IsshikiBoxEntity", 2589, mod, 64, 5, true);
		EntityRegistry.registerModEntity(IsshikiSpearEntity.class, "IsshikiSpearEntity", 2588, mod, 64, 5, true);
		
		// WoodReleaseWoodGolemEntity is registered as "WoodGolem1Entity", and it starts the 6970
		// to 6972 range.
		EntityRegistry.registerModEntity(WoodReleaseWoodGolemEntity.class, "WoodGolem1Entity", 6970, mod, 64, 3, true);
		
		// EntityPuppet takes 6971, between the golem's 6970 and the 6972 used earlier.
		EntityRegistry.registerModEntity(EntityPuppet.class, "EntityPuppet", 6971, mod, 64, 3, true);

		


		// The passive entries use 2200 to 2210 with range 100. Entity10Tails and EntityJuubi, the
		// classes with matching active names at 1819 and 1820, use 128, so their passive entries
		// here have a shorter range than they do.
		EntityRegistry.registerModEntity(EntityPassive10Tails.class, "EntityPassive10Tails", 2200, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveJuubi.class, "EntityPassiveJuubi", 2201, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveKyuubi.class, "EntityPassiveKyuubi", 2202, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveGyuki.class, "EntityPassiveGyuki", 2203, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveChomei.class, "EntityPassiveChomei", 2204, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveSaiken.class, "EntityPassiveSaiken", 2205, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveKokuo.class, "EntityPassiveKokuo", 2206, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveSonGoku.class, "EntityPassiveSonGoku", 2207, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveIsobu.class, "EntityPassiveIsobu", 2208, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveMatatabi.class, "EntityPassiveMatatabi", 2209, mod, 100, 3, true);
		EntityRegistry.registerModEntity(EntityPassiveShukaku.class, "EntityPassiveShukaku", 2210, mod, 100, 3, true);
		// EntityMadaraSusanoo closes the block at 2211 with the same range 100.
		EntityRegistry.registerModEntity(EntityMadaraSusanoo.class, "EntityMadaraSusanoo", 2211, mod, 100, 3, true);
		
		// VanishingRasenganEntity takes 2590, after the Isshiki entries at 2588 and 2589.
		EntityRegistry.registerModEntity(VanishingRasenganEntity.class, "VanishingRasenganEntity", 2590, mod, 64, 5, true);
		
		// RockThrowEntity uses range 100 with interval 3, unlike the 64 / 5 of most entries in
		// this part of the method.
		EntityRegistry.registerModEntity(RockThrowEntity.class, "RockThrowEntity", 2591, mod, 100, 3, true);
		
		// The simple NPC IDs run 2700 to 2717 but are listed out of order: 2700 to 2705, then 2712
		// to 2717, then 2706 to 2711 further down.
		EntityRegistry.registerModEntity(EntitySimpleGenin.class, "EntitySimpleGenin", 2700, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleChunin.class, "EntitySimpleChunin", 2701, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleJonin.class, "EntitySimpleJonin", 2702, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleRockLee.class, "EntitySimpleRockLee", 2703, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleSakura.class, "EntitySimpleSakura", 2704, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleZabuza.class, "EntitySimpleZabuza", 2705, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleKisame.class, "EntitySimpleKisame", 2712, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleKushimaru.class, "EntitySimpleKushimaru", 2713, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleAmeyuri.class, "EntitySimpleAmeyuri", 2714, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleJinin.class, "EntitySimpleJinin", 2715, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleChojuro.class, "EntitySimpleChojuro", 2716, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleJinpachi.class, "EntitySimpleJinpachi", 2717, mod, 64, 3, true);
		
		// Sensei comes from the Traders package but takes 2706 inside the simple NPC range.
		EntityRegistry.registerModEntity(Sensei.class, "Sensei", 2706, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleHidan.class, "EntitySimpleHidan", 2707, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleGeninNarrator9207.class, "EntitySimpleGeninNarrator9207", 2708, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleGeninDosu.class, "EntitySimpleGeninDosu", 2709, mod, 64, 3, true);
		EntityRegistry.registerModEntity(EntitySimpleGeninCommunity.class, "EntitySimpleGeninCommunity", 2711, mod, 64, 3, true);
		
		// EntitySimpleOrochimaru takes 2710, the last gap in the 2700 to 2717 range.
		EntityRegistry.registerModEntity(EntitySimpleOrochimaru.class, "EntitySimpleOrochimaru", 2710, mod, 64, 3, true);
		
		// The ten EntityEnemy entries use 2800 to 2809 and range 128. registerBijuuSpawns adds
		// natural spawns for exactly these ten classes.
		EntityRegistry.registerModEntity(EntityEnemyShukaku.class, "EntityEnemyShukaku", 2800, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyMatatabi.class, "EntityEnemyMatatabi", 2801, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyIsobu.class, "EntityEnemyIsobu", 2802, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemySonGoku.class, "EntityEnemySonGoku", 2803, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyKokuo.class, "EntityEnemyKokuo", 2804, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemySaiken.class, "EntityEnemySaiken", 2805, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyChomei.class, "EntityEnemyChomei", 2806, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyGyuki.class, "EntityEnemyGyuki", 2807, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyKurama.class, "EntityEnemyKurama", 2808, mod, 128, 3, true);
		EntityRegistry.registerModEntity(EntityEnemyJuubi.class, "EntityEnemyJuubi", 2809, mod, 128, 3, true);
		

		// 2592 to 2594 continue the 259x range after RockThrowEntity's 2591.
		EntityRegistry.registerModEntity(TBRasenShurikenEntity.class, "TBRasenShurikenEntity", 2592, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySoulInversion.class, "SoulInversion", 2593, mod, 64, 5, true);
		// EntityRitualCircle, like the spawner and tracker entries below, uses interval 1 with
		// velocity off. Clients get its position every tick but no motion data.
		EntityRegistry.registerModEntity(EntityRitualCircle.class, "EntityRitualCircle", 2594, mod, 64, 1, false);
		
		// WaterBulletSpawnerEntity starts the 2600 range with the same 1 / no-velocity settings.
		EntityRegistry.registerModEntity(WaterBulletSpawnerEntity.class, "WaterBulletSpawnerEntity", 2600, mod, 64, 1, false);
		// These two entries use the usual interval 5 with velocity, unlike the spawner above.
		EntityRegistry.registerModEntity(EntityFailedDNAJutsu.class, "EntityFailedDNAJutsu", 2601, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityYamanakaMovementInversion.class, "EntityYamanakaMovementInversion", 2602, mod, 64, 5, true);
		
		// EntityThoughtBurn uses 5 with velocity, while its two tracker neighbours use 1 with
		// velocity off.
		EntityRegistry.registerModEntity(EntityThoughtBurn.class, "EntityThoughtBurn", 2603, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityThoughtBurnTracker.class, "EntityThoughtBurnTracker", 2604, mod, 64, 1, false);
		EntityRegistry.registerModEntity(EntityCrowDisguiseDebuffTracker.class, "EntityCrowDisguiseDebuffTracker", 2605, mod, 64, 1, false);
		// 2904 and 2905 are registered before 2900 to 2903, which appear below.
		EntityRegistry.registerModEntity(SummonCrowDisguiseEntity.class, "SummonCrowDisguiseEntity", 2904, mod, 64, 3, true);
		EntityRegistry.registerModEntity(InuzukaEntityDarkWolf.class, "InuzukaEntityDarkWolf", 2905, mod, 64, 3, true);
		
		// The water blob takes 5 with velocity, while its tracker at 2901 takes 1 with velocity
		// off, the same pattern as the thought burn pair.
		EntityRegistry.registerModEntity(DrowningWaterBlobEntity.class, "DrowningWaterBlobEntity", 2900, mod, 64, 5, true);
		EntityRegistry.registerModEntity(DrowningWaterBlobTracker.class, "DrowningWaterBlobTracker", 2901, mod, 64, 1, false);
		
		// EntitySteamingDangerClone and IllusionCloneEntity take 2902 and 2903, filling the gap
		// below 2904.
		EntityRegistry.registerModEntity(EntitySteamingDangerClone.class, "EntitySteamingDangerClone", 2902, mod, 64, 3, true);
		
		EntityRegistry.registerModEntity(IllusionCloneEntity.class, "IllusionCloneEntity", 2903, mod, 64, 3, true);
		
		// The four shuriken entries fill 2595 to 2598, and 2599 is left unused. Several ranges in
		// this method are only partly filled, so a new ID has to be checked against the whole
		// method.
		EntityRegistry.registerModEntity(EntityBigShuriken.class, "EntityBigShuriken", 2595, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntitySmallShuriken.class, "EntitySmallShuriken", 2596, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityShurikenTransformation.class, "EntityShurikenTransformation", 2597, mod, 64, 5, true);
		EntityRegistry.registerModEntity(EntityChakraPursuitShuriken.class, "EntityChakraPursuitShuriken", 2598, mod, 64, 5, true);

	}
	
	/**
	 * The 34 biomes used by most calls in registerSpawnEntities, passed as the varargs argument of
	 * each addSpawn call. As a static final field it is built once when the class is initialized,
	 * before any static method runs, even though it is declared after registerEntities. Editing it
	 * changes the spawn biomes of every entry that uses it. field_76771_b, field_150575_M and
	 * field_76778_j appear in registerBijuuSpawns but not here.
	 */
	private static final BiomeGenBase[] COMMON_OVERWORLD_BIOMES = {
		BiomeGenBase.field_76772_c,
		BiomeGenBase.field_76769_d,
		BiomeGenBase.field_76787_r,
		BiomeGenBase.field_150583_P,
		BiomeGenBase.field_150582_Q,
		BiomeGenBase.field_150577_O,
		BiomeGenBase.field_150584_S,
		BiomeGenBase.field_150579_T,
		BiomeGenBase.field_76786_s,
		BiomeGenBase.field_76770_e,
		BiomeGenBase.field_76767_f,
		BiomeGenBase.field_150580_W,
		BiomeGenBase.field_76783_v,
		BiomeGenBase.field_76785_t,
		BiomeGenBase.field_76776_l,
		BiomeGenBase.field_76777_m,
		BiomeGenBase.field_76775_o,
		BiomeGenBase.field_76774_n,
		BiomeGenBase.field_76782_w,
		BiomeGenBase.field_150574_L,
		BiomeGenBase.field_76792_x,
		BiomeGenBase.field_150578_U,
		BiomeGenBase.field_150581_V,
		BiomeGenBase.field_150589_Z,
		BiomeGenBase.field_150608_ab,
		BiomeGenBase.field_150607_aa,
		BiomeGenBase.field_150585_R,
		BiomeGenBase.field_150588_X,
		BiomeGenBase.field_150587_Y,
		BiomeGenBase.field_76781_i,
		BiomeGenBase.field_150576_N,
		BiomeGenBase.field_76780_h,
		BiomeGenBase.field_76768_g,
		BiomeGenBase.field_76784_u,
	};
	
	/**
	 * Adds natural monster spawns for the ten EntityEnemy classes, each with its own biome list
	 * written inline. BijuuEnemyConfig.globalSpawnWeight is read once when this runs, so the
	 * config has to hold its final value first. Later changes to it do not reach entries that have
	 * already been added. Each weight counts against the other monster entries of the same biome.
	 */
	public static void registerBijuuSpawns() {
		// Nine of the ten entries use w unchanged. With w = 10, for example, each of them has
		// weight 10 against the other monster entries of every biome it lists.
		int w = BijuuEnemyConfig.globalSpawnWeight;
		// Minimum group 0 and maximum 1 allow at most one of these per group. All four biomes here
		// are also in COMMON_OVERWORLD_BIOMES.
		EntityRegistry.addSpawn(EntityEnemyShukaku.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76769_d, BiomeGenBase.field_76786_s, BiomeGenBase.field_150589_Z, BiomeGenBase.field_150608_ab});
		// EntityEnemyMatatabi shares field_76767_f, field_150583_P and field_150585_R with
		// EntityEnemyChomei below.
		EntityRegistry.addSpawn(EntityEnemyMatatabi.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76767_f, BiomeGenBase.field_76785_t, BiomeGenBase.field_150585_R, BiomeGenBase.field_150583_P});
		// EntityEnemyIsobu is the only entry here with five biomes. field_76771_b and
		// field_150575_M are not in COMMON_OVERWORLD_BIOMES.
		EntityRegistry.addSpawn(EntityEnemyIsobu.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76771_b, BiomeGenBase.field_150575_M, BiomeGenBase.field_76787_r, BiomeGenBase.field_76781_i, BiomeGenBase.field_76780_h});
		// EntityEnemySonGoku shares field_76770_e and field_150580_W with EntityEnemyGyuki, so
		// both compete at weight w in those two biomes.
		EntityRegistry.addSpawn(EntityEnemySonGoku.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76770_e, BiomeGenBase.field_150580_W, BiomeGenBase.field_76783_v, BiomeGenBase.field_150576_N});
		// EntityEnemyKokuo lists three biomes. Its field_76772_c is shared with EntityEnemyKurama.
		EntityRegistry.addSpawn(EntityEnemyKokuo.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76772_c, BiomeGenBase.field_150588_X, BiomeGenBase.field_150587_Y});
		// EntityEnemySaiken shares field_76780_h with EntityEnemyIsobu, and EntitySimpleOrochimaru
		// is also limited to that biome.
		EntityRegistry.addSpawn(EntityEnemySaiken.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76780_h, BiomeGenBase.field_76782_w, BiomeGenBase.field_76792_x, BiomeGenBase.field_150574_L});
		// EntityEnemyChomei shares three of its four biomes with EntityEnemyMatatabi. Both carry
		// weight w there, so between the two of them each is picked about equally often.
		EntityRegistry.addSpawn(EntityEnemyChomei.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76767_f, BiomeGenBase.field_150583_P, BiomeGenBase.field_150582_Q, BiomeGenBase.field_150585_R});
		EntityRegistry.addSpawn(EntityEnemyGyuki.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76770_e, BiomeGenBase.field_150580_W, BiomeGenBase.field_76774_n, BiomeGenBase.field_76775_o});
		// EntityEnemyKurama's field_76767_f overlaps with both EntityEnemyMatatabi and
		// EntityEnemyChomei, giving that biome three entries of weight w from this method.
		EntityRegistry.addSpawn(EntityEnemyKurama.class, w, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76772_c, BiomeGenBase.field_76767_f, BiomeGenBase.field_76768_g, BiomeGenBase.field_150578_U});
		// The last entry halves the weight with integer division and clamps it to at least 1. w =
		// 10 gives 5 and w = 3 gives 1; w = 1 or w = 0 gives 0, which becomes 1, and a negative w
		// also ends at 1. It is the only entry limited to a single biome, field_76778_j, which no
		// other call in this file uses.
		EntityRegistry.addSpawn(EntityEnemyJuubi.class, Math.max(1, w / 2), 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76778_j});
	}
	
	/**
	 * Adds weighted monster spawns for the NPC entries, using fixed numbers instead of a config
	 * value. Weights are relative within each biome's monster list, so an entry of 10 is chosen
	 * about ten times as often as an entry of 1 in the same biome.
	 */
	public static void registerSpawnEntities()
	{
		// NinjaTrader and Sensei get weight 2 and groups of exactly one. They are added as monster
		// spawns like the fighting NPCs, so they share the monster spawn cap with them.
		EntityRegistry.addSpawn(NinjaTrader.class, 2, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(Sensei.class, 2, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		// EntitySimpleGenin has the highest weight here, 10, with groups of 1 to 3. In a common
		// biome that the last two calls do not add to, the weights of this method's entries sum to
		// 2 + 2 + 10 + 2 + 6 + 3 + 9 = 34, so genin are picked about 10 times in 34 among them.
		EntityRegistry.addSpawn(EntitySimpleGenin.class, 10, 1, 3, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		// EntitySimpleGeninCommunity uses a group range of 0 to 1, where the entries around it use
		// a minimum of 1.
		EntityRegistry.addSpawn(EntitySimpleGeninCommunity.class, 2, 0, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		// Chunin have weight 6 and groups of 1 to 2. Jonin below have weight 3 and groups of
		// exactly one.
		EntityRegistry.addSpawn(EntitySimpleChunin.class, 6, 1, 2, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleJonin.class, 3, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		
		// Each of the nine named NPCs gets weight 1 and exactly one per group, the lowest weight
		// in this method.
		EntityRegistry.addSpawn(EntitySimpleRockLee.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleSakura.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleZabuza.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleKisame.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleKushimaru.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleAmeyuri.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleJinin.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleChojuro.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		EntityRegistry.addSpawn(EntitySimpleJinpachi.class, 1, 1, 1, EnumCreatureType.monster, COMMON_OVERWORLD_BIOMES);
		
		// EntitySimpleHidan and EntitySimpleOrochimaru are each limited to one biome,
		// field_76769_d and field_76780_h. Both biomes are also in COMMON_OVERWORLD_BIOMES, so in
		// those biomes these entries join the general ones above rather than replace them.
		EntityRegistry.addSpawn(EntitySimpleHidan.class, 1, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76769_d});
		EntityRegistry.addSpawn(EntitySimpleOrochimaru.class, 1, 0, 1, EnumCreatureType.monster, new BiomeGenBase[]{BiomeGenBase.field_76780_h});
	}
}
