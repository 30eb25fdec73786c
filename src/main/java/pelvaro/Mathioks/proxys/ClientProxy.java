/*
 * Supplies the client half of the mod's proxy: it overrides the server proxy's hooks to build
 * armor models, bind renderers to entity classes and items, register client event handlers, set
 * the game window icon, and answer client-side queries for the world, the player, particles and a
 * GUI. Registration is split across registerArmorThings, registerRenderThings, registerRenders and
 * registerRenderers, which fill FML and Forge registries; registerRenderThings also puts a key
 * handler on both event buses. preInit loads cape and level data and the icon before handing on to
 * the server proxy, while init lets the server proxy run first and then attaches handlers and
 * reserves the block render id shared by JutsuGodTreeTendril and its renderer.
 */
package pelvaro.Mathioks.proxys;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Boss.AkatsukiDeidara;
import pelvaro.Mathioks.Boss.AkatsukiDeidaraRender;
import pelvaro.Mathioks.Boss.AkatsukiHidan;
import pelvaro.Mathioks.Boss.AkatsukiHidanRender;
import pelvaro.Mathioks.Boss.AkatsukiItachi;
import pelvaro.Mathioks.Boss.AkatsukiItachiRender;
import pelvaro.Mathioks.Boss.AkatsukiKakuzu;
import pelvaro.Mathioks.Boss.AkatsukiKakuzuRender;
import pelvaro.Mathioks.Boss.AkatsukiKisame;
import pelvaro.Mathioks.Boss.AkatsukiKisameRender;
import pelvaro.Mathioks.Boss.AkatsukiObito;
import pelvaro.Mathioks.Boss.AkatsukiObitoRender;
import pelvaro.Mathioks.Boss.AkatsukiPain;
import pelvaro.Mathioks.Boss.AkatsukiPainRender;
import pelvaro.Mathioks.Boss.AkatsukiSasori;
import pelvaro.Mathioks.Boss.AkatsukiSasoriRender;
import pelvaro.Mathioks.Boss.AkatsukiZetsu;
import pelvaro.Mathioks.Boss.AkatsukiZetsuRender;
import pelvaro.Mathioks.Boss.AkatsukiZetsuWhite;
import pelvaro.Mathioks.Boss.AkatsukiZetsuWhiteRender;
import pelvaro.Mathioks.Boss.SixPathsOfPain1;
import pelvaro.Mathioks.Boss.SixPathsOfPain1Render;
import pelvaro.Mathioks.Boss.SixPathsOfPain2;
import pelvaro.Mathioks.Boss.SixPathsOfPain2Render;
import pelvaro.Mathioks.Boss.SixPathsOfPain3;
import pelvaro.Mathioks.Boss.SixPathsOfPain3Render;
import pelvaro.Mathioks.Boss.SixPathsOfPain4;
import pelvaro.Mathioks.Boss.SixPathsOfPain4Render;
import pelvaro.Mathioks.Boss.SixPathsOfPain5;
import pelvaro.Mathioks.Boss.SixPathsOfPain5Render;
import pelvaro.Mathioks.CNPC.NPCSusanoRenderer;
import pelvaro.Mathioks.CapeUUIDs;
import pelvaro.Mathioks.Companions.ShisuiEntity;
import pelvaro.Mathioks.Companions.ShisuiRender;
import pelvaro.Mathioks.CompleteSusanoo.EntityCompleteSusanoo;
import pelvaro.Mathioks.CompleteSusanoo.ModelCompleteSusanoo;
import pelvaro.Mathioks.CompleteSusanoo.RenderCompleteSusanoo;
import pelvaro.Mathioks.DNA.EntityFailedDNAJutsu;
import pelvaro.Mathioks.DNA.RenderFailedDNAJutsu;
import pelvaro.Mathioks.DodgeAnimationHandler;
import pelvaro.Mathioks.Entity.DarkWolf;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCubeEntity;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCylinderEntity;
import pelvaro.Mathioks.Entity.EntityDustDetachmentWorld;
import pelvaro.Mathioks.Entity.EntityEarthSpear;
import pelvaro.Mathioks.Entity.EntityFireBulletJutsu;
import pelvaro.Mathioks.Entity.EntityFlowerRepentance;
import pelvaro.Mathioks.Entity.EntityGreatAnnihilation;
import pelvaro.Mathioks.Entity.EntityJouganStop;
import pelvaro.Mathioks.Entity.EntityKagutsuchiFallingSwords;
import pelvaro.Mathioks.Entity.EntityLavaAshStone;
import pelvaro.Mathioks.Entity.EntityLavaRing;
import pelvaro.Mathioks.Entity.EntityMadaraSusanoo;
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
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob002;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob01;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob02;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob03;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob04;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob05;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob07;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob08;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob09;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob1;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob2;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob3;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob4;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob5;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob6;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob7;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob8;
import pelvaro.Mathioks.Entity.ModelEntityNarutoMob9;
import pelvaro.Mathioks.Entity.NarutoBunshin;
import pelvaro.Mathioks.Entity.NewTB.ModelChomei;
import pelvaro.Mathioks.Entity.NewTB.ModelGyuki;
import pelvaro.Mathioks.Entity.NewTB.ModelIsobu;
import pelvaro.Mathioks.Entity.NewTB.ModelKokuo;
import pelvaro.Mathioks.Entity.NewTB.ModelKurama;
import pelvaro.Mathioks.Entity.NewTB.ModelMatatabi;
import pelvaro.Mathioks.Entity.NewTB.ModelSaiken;
import pelvaro.Mathioks.Entity.NewTB.ModelShukaku;
import pelvaro.Mathioks.Entity.NewTB.ModelSonGoku;
import pelvaro.Mathioks.Entity.RenderInvisibleEntity;
import pelvaro.Mathioks.Entity.RenderMadaraSusanoo;
import pelvaro.Mathioks.Entity.RenderNarutoBunshin;
import pelvaro.Mathioks.Entity.RenderSuperExplosion;
import pelvaro.Mathioks.Entity.SixPathsOrbs;
import pelvaro.Mathioks.Final.CT.BijuuBombEntity;
import pelvaro.Mathioks.Final.CT.BijuuBombRender;
import pelvaro.Mathioks.Final.CT.BoilReleaseMeltdownEntity;
import pelvaro.Mathioks.Final.CT.BoilReleaseMeltdownRender;
import pelvaro.Mathioks.Final.CT.BubblesEntity;
import pelvaro.Mathioks.Final.CT.BubblesRender;
import pelvaro.Mathioks.Final.CT.CrystalDragonEntity;
import pelvaro.Mathioks.Final.CT.CrystalDragonRender;
import pelvaro.Mathioks.Final.CT.DrowningWaterBlobEntity;
import pelvaro.Mathioks.Final.CT.DrowningWaterBlobRender;
import pelvaro.Mathioks.Final.CT.DustReleaseDetachmentWorldEntity;
import pelvaro.Mathioks.Final.CT.DustReleaseDetachmentWorldRender;
import pelvaro.Mathioks.Final.CT.EdoCageEntity;
import pelvaro.Mathioks.Final.CT.EdoCageRender;
import pelvaro.Mathioks.Final.CT.EntityC2Dragon;
import pelvaro.Mathioks.Final.CT.EntityCT;
import pelvaro.Mathioks.Final.CT.ExplosionReleaseC3Entity;
import pelvaro.Mathioks.Final.CT.ExplosionReleaseC3Render;
import pelvaro.Mathioks.Final.CT.FireBallEntity;
import pelvaro.Mathioks.Final.CT.FireBallRender;
import pelvaro.Mathioks.Final.CT.FlameDragonEntity;
import pelvaro.Mathioks.Final.CT.FlameDragonRender;
import pelvaro.Mathioks.Final.CT.GreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.GreatFireBallRender;
import pelvaro.Mathioks.Final.CT.IceReleaseIceDragonEntity;
import pelvaro.Mathioks.Final.CT.IceReleaseIceDragonRender;
import pelvaro.Mathioks.Final.CT.IceReleaseIceNeedleseEntity;
import pelvaro.Mathioks.Final.CT.IceReleaseIceNeedleseRender;
import pelvaro.Mathioks.Final.CT.IceReleaseIcePrison;
import pelvaro.Mathioks.Final.CT.InfernoGreatFireEntity;
import pelvaro.Mathioks.Final.CT.InfernoGreatFireRender;
import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiClientHandler;
import pelvaro.Mathioks.Final.CT.IronSandGatheringAssaultEntity;
import pelvaro.Mathioks.Final.CT.LavaCongealingEntity;
import pelvaro.Mathioks.Final.CT.LavaCongealingRender;
import pelvaro.Mathioks.Final.CT.LavaReleaseStreamRockTechniqueEntity;
import pelvaro.Mathioks.Final.CT.LavaReleaseStreamRockTechniqueRender;
import pelvaro.Mathioks.Final.CT.LightningBallEntity;
import pelvaro.Mathioks.Final.CT.LightningBallRender;
import pelvaro.Mathioks.Final.CT.LightningReleaseChidoriSharpSpearEntity;
import pelvaro.Mathioks.Final.CT.LightningReleaseChidoriSharpSpearRender;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity2;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Render;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Render2;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDustRender;
import pelvaro.Mathioks.Final.CT.MagnetReleaseIronDrizzleEntity;
import pelvaro.Mathioks.Final.CT.MagnetReleaseIronDrizzleRender;
import pelvaro.Mathioks.Final.CT.MatatabiFlameDragonEntity;
import pelvaro.Mathioks.Final.CT.MatatabiFlameDragonRender;
import pelvaro.Mathioks.Final.CT.MatatabiGreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.MatatabiGreatFireBallRender;
import pelvaro.Mathioks.Final.CT.Menma.EntityDevastationBeam;
import pelvaro.Mathioks.Final.CT.Menma.RasenShurikenEntity;
import pelvaro.Mathioks.Final.CT.Menma.RasenShurikenRender;
import pelvaro.Mathioks.Final.CT.Menma.SpirallingRingEntity;
import pelvaro.Mathioks.Final.CT.Menma.SpirallingRingRender;
import pelvaro.Mathioks.Final.CT.ModelC2Dragon;
import pelvaro.Mathioks.Final.CT.ModelCT;
import pelvaro.Mathioks.Final.CT.RashomonEntity;
import pelvaro.Mathioks.Final.CT.RashomonRender;
import pelvaro.Mathioks.Final.CT.RenderC2Dragon;
import pelvaro.Mathioks.Final.CT.RenderCT;
import pelvaro.Mathioks.Final.CT.RenderEntityJouganStop;
import pelvaro.Mathioks.Final.CT.RenderSixPathsOrbs;
import pelvaro.Mathioks.Final.CT.RinneganTengaiEntity;
import pelvaro.Mathioks.Final.CT.RinneganTengaiRender;
import pelvaro.Mathioks.Final.CT.RinneganUnivPullEntity;
import pelvaro.Mathioks.Final.CT.RinneganUnivPullRender;
import pelvaro.Mathioks.Final.CT.RockThrowEntity;
import pelvaro.Mathioks.Final.CT.RockThrowRender;
import pelvaro.Mathioks.Final.CT.ScorchReleaseGreatSteamingExplosiveBlastEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseGreatSteamingExplosiveBlastRender;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathEntity2;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathRender;
import pelvaro.Mathioks.Final.CT.ScorchReleaseHeathRender2;
import pelvaro.Mathioks.Final.CT.ScorchReleaseMultipleSunsEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseMultipleSunsRender;
import pelvaro.Mathioks.Final.CT.ScorchReleaseRingOfSunsEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseRingOfSunsRender;
import pelvaro.Mathioks.Final.CT.ScorchReleaseSteamingEntity;
import pelvaro.Mathioks.Final.CT.ScorchReleaseSteamingRender;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiArrowEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiArrowRender;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiFallingSwordsEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiFallingSwordsRender;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiSwordThrowEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiSwordThrowRender;
import pelvaro.Mathioks.Final.CT.ShuraBlastEntity;
import pelvaro.Mathioks.Final.CT.ShuraBlastRender;
import pelvaro.Mathioks.Final.CT.SteelReleaseAssimilationShrapnelEntity;
import pelvaro.Mathioks.Final.CT.SteelReleaseAssimilationShrapnelRender;
import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectileEntity;
import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectileRender;
import pelvaro.Mathioks.Final.CT.ToadOilEntity;
import pelvaro.Mathioks.Final.CT.ToadOilRender;
import pelvaro.Mathioks.Final.CT.WaterBulletEntity;
import pelvaro.Mathioks.Final.CT.WaterBulletRender;
import pelvaro.Mathioks.Final.CT.WaterDragonEntity;
import pelvaro.Mathioks.Final.CT.WaterDragonRender;
import pelvaro.Mathioks.Final.CT.WaterGunshotEntity;
import pelvaro.Mathioks.Final.CT.WaterGunshotRender;
import pelvaro.Mathioks.Final.CT.WaterSharkEntity;
import pelvaro.Mathioks.Final.CT.WaterSharkRender;
import pelvaro.Mathioks.Final.CT.WoodDragonEntity;
import pelvaro.Mathioks.Final.CT.WoodDragonRender;
import pelvaro.Mathioks.Final.CT.WoodReleasePillarPrisonEntity;
import pelvaro.Mathioks.Final.CT.WoodReleasePillarPrisonRender;
import pelvaro.Mathioks.Final.CT.YangReleaseSwordsEntity;
import pelvaro.Mathioks.Final.CT.YangReleaseSwordsRender;
import pelvaro.Mathioks.Final.CT.YinReleaseSwordsEntity;
import pelvaro.Mathioks.Final.CT.YinReleaseSwordsRender;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectBogEntity;
import pelvaro.Mathioks.Final.ClanJutsu.AburameInsectBogRender;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityDarkWolf;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityKuromaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaModelAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaModelDarkWolf;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaModelKuromaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaRenderAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaRenderDarkWolf;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaRenderKuromaru;
import pelvaro.Mathioks.Final.ClanJutsu.ShinigamiBackRenderer;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiAdamantineChainsEntity;
import pelvaro.Mathioks.Final.ClanJutsu.UzumakiAdamantineChainsRender;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemEntity;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemModel;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemRender;
import pelvaro.Mathioks.Final.EntityBlackHole;
import pelvaro.Mathioks.Final.ExplosiveClayBirdsEntity;
import pelvaro.Mathioks.Final.ExplosiveClayBirdsRender;
import pelvaro.Mathioks.Final.ExplosiveClaySpidersEntity;
import pelvaro.Mathioks.Final.ExplosiveClaySpidersModel;
import pelvaro.Mathioks.Final.ExplosiveClaySpidersRender;
import pelvaro.Mathioks.Final.KagutsuchiSwordRender;
import pelvaro.Mathioks.Final.Paper.DanceShikigamiRenderer;
import pelvaro.Mathioks.Final.Paper.EntityPaperBunshin;
import pelvaro.Mathioks.Final.Paper.PaperBunshinAuraRenderer;
import pelvaro.Mathioks.Final.Paper.PaperSheetEntity;
import pelvaro.Mathioks.Final.Paper.PaperShurikenEntity;
import pelvaro.Mathioks.Final.Paper.PaperWingsRenderer;
import pelvaro.Mathioks.Final.Paper.RenderPaperBunshin;
import pelvaro.Mathioks.Final.Paper.RenderPaperSheet;
import pelvaro.Mathioks.Final.Paper.RenderPaperShuriken;
import pelvaro.Mathioks.Final.Paper.StuckPaperRenderer;
import pelvaro.Mathioks.Final.PaperBomb.PaperBombEntity;
import pelvaro.Mathioks.Final.PaperBomb.RenderPaperBomb;
import pelvaro.Mathioks.Final.RenderEntityBlackHole;
import pelvaro.Mathioks.Final.Rooftile.RenderRooftile;
import pelvaro.Mathioks.Final.Rooftile.RooftileEntity;
import pelvaro.Mathioks.Final.Summons.Entity.Beater;
import pelvaro.Mathioks.Final.Summons.Entity.BeaterRender;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken1Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken1Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken1Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken2Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken2Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken2Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken3Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken3Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken3Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken4Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken4Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken4Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken5Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken5Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken5Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken6Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken6Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken6Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken7Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken7Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken7Render;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken8Entity;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken8Model;
import pelvaro.Mathioks.Final.Summons.Entity.Ninken8Render;
import pelvaro.Mathioks.Final.Summons.Entity.SummonAodaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonAodaModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonAodaRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonArmoredNinkenEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonArmoredNinkenModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonArmoredNinkenRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCatEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCatModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCatRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonClamEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonClamModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonClamRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnderShinobiEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnderShinobiModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnderShinobiRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnmaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnmaModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnmaRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonFallingLogEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonFallingLogRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamabuntaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamabuntaModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamabuntaRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamakichiEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamakichiModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonGamakichiRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonIbuseEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonIbuseModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonIbuseRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonKatsuyuEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonKatsuyuModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonKatsuyuRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonLogEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonLogRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNingameEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNingameModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNingameRender;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieModel;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieRender;
import pelvaro.Mathioks.Final.SuperExplosionEntity;
import pelvaro.Mathioks.Final.Transformations.CursedSealRank2HandsEntity;
import pelvaro.Mathioks.Final.Transformations.CursedSealRank2HandsModel;
import pelvaro.Mathioks.Final.Transformations.CursedSealRank2HandsRender;
import pelvaro.Mathioks.Final.TwinScroll.RenderTwinScroll;
import pelvaro.Mathioks.Final.TwinScroll.TwinScrollEntity;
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
import pelvaro.Mathioks.FinalBijuu.Model10Tails;
import pelvaro.Mathioks.FinalBijuu.ModelJuubi;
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
import pelvaro.Mathioks.FinalBijuu.Render10Tails;
import pelvaro.Mathioks.FinalBijuu.RenderChomei;
import pelvaro.Mathioks.FinalBijuu.RenderGyuki;
import pelvaro.Mathioks.FinalBijuu.RenderIsobu;
import pelvaro.Mathioks.FinalBijuu.RenderJuubi;
import pelvaro.Mathioks.FinalBijuu.RenderKokuo;
import pelvaro.Mathioks.FinalBijuu.RenderKyuubi;
import pelvaro.Mathioks.FinalBijuu.RenderMatatabi;
import pelvaro.Mathioks.FinalBijuu.RenderSaiken;
import pelvaro.Mathioks.FinalBijuu.RenderShukaku;
import pelvaro.Mathioks.FinalBijuu.RenderSonGoku;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuClientHandler;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuEffectRegistry;
import pelvaro.Mathioks.HolidayEvents.Christmas.GiftProjectileEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggsorcismEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterEggsorcismRender;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterPandorasEggEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterPandorasEggRender;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterUnoeufEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterUnoeufRender;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterWeaponRender;
import pelvaro.Mathioks.HolidayEvents.Easter.KurousagiEntity;
import pelvaro.Mathioks.HolidayEvents.Easter.KurousagiModel;
import pelvaro.Mathioks.HolidayEvents.Easter.KurousagiRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiAkata;
import pelvaro.Mathioks.Jinshuriki.JinshurikiAkataModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiAkataRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiFu;
import pelvaro.Mathioks.Jinshuriki.JinshurikiFuModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiFuRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiGaara;
import pelvaro.Mathioks.Jinshuriki.JinshurikiGaaraModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiGaaraRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiHan;
import pelvaro.Mathioks.Jinshuriki.JinshurikiHanModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiHanRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiNaruto;
import pelvaro.Mathioks.Jinshuriki.JinshurikiNarutoModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiNarutoRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiRoshi;
import pelvaro.Mathioks.Jinshuriki.JinshurikiRoshiModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiRoshiRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUnleashed;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUnleashedModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUnleashedRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUtakata;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUtakataModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiUtakataRender;
import pelvaro.Mathioks.Jinshuriki.JinshurikiYugito;
import pelvaro.Mathioks.Jinshuriki.JinshurikiYugitoModel;
import pelvaro.Mathioks.Jinshuriki.JinshurikiYugitoRender;
import pelvaro.Mathioks.Jinshuriki.KillerB;
import pelvaro.Mathioks.Jinshuriki.KillerBModel;
import pelvaro.Mathioks.Jinshuriki.KillerBRender;
import pelvaro.Mathioks.Jutsu.EntityAburameClone;
import pelvaro.Mathioks.Jutsu.EntityBeastClone;
import pelvaro.Mathioks.Jutsu.EntityBindClone;
import pelvaro.Mathioks.Jutsu.EntityBunshin;
import pelvaro.Mathioks.Jutsu.EntityCloneBunshin;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseDebuffTracker;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseJutsu;
import pelvaro.Mathioks.Jutsu.EntityIllusionWolfKurama;
import pelvaro.Mathioks.Jutsu.EntityKageBunshin;
import pelvaro.Mathioks.Jutsu.EntityMistServant;
import pelvaro.Mathioks.Jutsu.EntityMoonBunshin;
import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu;
import pelvaro.Mathioks.Jutsu.EntitySnakeJutsu2;
import pelvaro.Mathioks.Jutsu.EntitySteamingDangerClone;
import pelvaro.Mathioks.Jutsu.EntitySuperCloneExplosion;
import pelvaro.Mathioks.Jutsu.EntityWoodBunshin;
import pelvaro.Mathioks.Jutsu.EntityWrigglingSnake;
import pelvaro.Mathioks.Jutsu.ModelCloneBunshin;
import pelvaro.Mathioks.Jutsu.ModelCrowDisguiseJutsu;
import pelvaro.Mathioks.Jutsu.ModelIllusionWolfKurama;
import pelvaro.Mathioks.Jutsu.ModelKageBunshin;
import pelvaro.Mathioks.Jutsu.ModelSnakeJutsu;
import pelvaro.Mathioks.Jutsu.ModelSnakeJutsu2;
import pelvaro.Mathioks.Jutsu.ModelWrigglingSnake;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityBigShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityChakraPursuitShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntityShurikenTransformation;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.EntitySmallShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.FumaLargeShurikenRender;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.RenderBigShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.RenderChakraPursuitShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.RenderShurikenTransformation;
import pelvaro.Mathioks.Jutsu.NewJutsu.Fuma.RenderSmallShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.RenderRitualCircle;
import pelvaro.Mathioks.Jutsu.NewJutsu.Lightning.VanishingRasenganEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Lightning.VanishingRasenganRenderer;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiBoxEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiBoxEntityRenderer;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiSpearEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki.IsshikiSpearEntityRenderer;
import pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast.RenderTBRasenShuriken;
import pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast.TBRasenShurikenEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Water.Water1Entity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolemEntity;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolemModel;
import pelvaro.Mathioks.Jutsu.NewJutsu.Wood.WoodReleaseWoodGolemRenderer;
import pelvaro.Mathioks.Jutsu.RenderAburameClone;
import pelvaro.Mathioks.Jutsu.RenderBeastClone;
import pelvaro.Mathioks.Jutsu.RenderBindClone;
import pelvaro.Mathioks.Jutsu.RenderBunshin;
import pelvaro.Mathioks.Jutsu.RenderCloneBunshin;
import pelvaro.Mathioks.Jutsu.RenderCrowDisguiseJutsu;
import pelvaro.Mathioks.Jutsu.RenderIllusionWolfKurama;
import pelvaro.Mathioks.Jutsu.RenderKageBunshin;
import pelvaro.Mathioks.Jutsu.RenderMistServant;
import pelvaro.Mathioks.Jutsu.RenderMoonBunshin;
import pelvaro.Mathioks.Jutsu.RenderSnakeJutsu;
import pelvaro.Mathioks.Jutsu.RenderSnakeJutsu2;
import pelvaro.Mathioks.Jutsu.RenderSteamingDangerClone;
import pelvaro.Mathioks.Jutsu.RenderSuperCloneExplosion;
import pelvaro.Mathioks.Jutsu.RenderWoodBunshin;
import pelvaro.Mathioks.Jutsu.RenderWrigglingSnake;
import pelvaro.Mathioks.Jutsu.RenderYamanakaFool;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHunting2Entity;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHunting2Model;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHunting2Render;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHuntingEntity;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHuntingRender;
import pelvaro.Mathioks.Kenjutsu.KenjutsuFlashEntity;
import pelvaro.Mathioks.Kenjutsu.KenjutsuFlashRender;
import pelvaro.Mathioks.KeyHandler;
import pelvaro.Mathioks.Mob.EntityDarkWolfMob;
import pelvaro.Mathioks.Mob.EntityEdoTensei;
import pelvaro.Mathioks.Mob.EntityNarutoMob001;
import pelvaro.Mathioks.Mob.EntityNarutoMob002;
import pelvaro.Mathioks.Mob.EntityNarutoMob01;
import pelvaro.Mathioks.Mob.EntityNarutoMob02;
import pelvaro.Mathioks.Mob.EntityNarutoMob04;
import pelvaro.Mathioks.Mob.EntityNarutoMob05;
import pelvaro.Mathioks.Mob.EntityNarutoMob06;
import pelvaro.Mathioks.Mob.EntityNarutoMob07;
import pelvaro.Mathioks.Mob.EntityNarutoMob08;
import pelvaro.Mathioks.Mob.EntityNarutoMob09;
import pelvaro.Mathioks.Mob.EntityNarutoMob1;
import pelvaro.Mathioks.Mob.EntityNarutoMob2;
import pelvaro.Mathioks.Mob.EntityNarutoMob3;
import pelvaro.Mathioks.Mob.EntityNarutoMob4;
import pelvaro.Mathioks.Mob.EntityNarutoMob5;
import pelvaro.Mathioks.Mob.EntityNarutoMob6;
import pelvaro.Mathioks.Mob.EntityNarutoMob7;
import pelvaro.Mathioks.Mob.EntityNarutoMob8;
import pelvaro.Mathioks.Mob.EntityNarutoMob9;
import pelvaro.Mathioks.Mob.RenderEntityEdoTensei;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob001;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob002;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob01;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob02;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob04;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob05;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob06;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob07;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob08;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob09;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob1;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob2;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob3;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob4;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob5;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob6;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob7;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob8;
import pelvaro.Mathioks.Mob.RenderEntityNarutoMob9;
import pelvaro.Mathioks.Mob.RenderSasukeEntityMob;
import pelvaro.Mathioks.Mob.SasukeEntityMob;
import pelvaro.Mathioks.NPC.ChuninExamGeninEntity;
import pelvaro.Mathioks.NPC.ChuninExamGeninRender;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuuRender;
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
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMobRender;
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
import pelvaro.Mathioks.NPC.EntityChuninRender;
import pelvaro.Mathioks.NPC.EntityJiraiya;
import pelvaro.Mathioks.NPC.EntityJonin;
import pelvaro.Mathioks.NPC.EntityJoninRender;
import pelvaro.Mathioks.NPC.EntityKazekage;
import pelvaro.Mathioks.NPC.EntityKazekageRender;
import pelvaro.Mathioks.NPC.EntityMizukage;
import pelvaro.Mathioks.NPC.EntityMizukageRender;
import pelvaro.Mathioks.NPC.EntityNPC;
import pelvaro.Mathioks.NPC.EntityNPCRender;
import pelvaro.Mathioks.NPC.EntityOrochimaru;
import pelvaro.Mathioks.NPC.EntityQuestGiver;
import pelvaro.Mathioks.NPC.EntityQuestReceiver;
import pelvaro.Mathioks.NPC.EntityRaikage;
import pelvaro.Mathioks.NPC.EntityRaikageRender;
import pelvaro.Mathioks.NPC.EntityTsunade;
import pelvaro.Mathioks.NPC.NinjaTrader;
import pelvaro.Mathioks.NPC.RenderAmbusher;
import pelvaro.Mathioks.NPC.RenderAmbusherBoss;
import pelvaro.Mathioks.NPC.RenderJiraiya;
import pelvaro.Mathioks.NPC.RenderNinjaTrader;
import pelvaro.Mathioks.NPC.RenderOrochimaru;
import pelvaro.Mathioks.NPC.RenderQuestGiver;
import pelvaro.Mathioks.NPC.RenderQuestReceiver;
import pelvaro.Mathioks.NPC.RenderTsunade;
import pelvaro.Mathioks.NPC.Traders.RenderSensei;
import pelvaro.Mathioks.NPC.Traders.Sensei;
import pelvaro.Mathioks.NPC.UchihaBrotherEntity;
import pelvaro.Mathioks.NPC.UchihaBrotherRender;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.NickModels.EntityAburameCloneKikaichu;
import pelvaro.Mathioks.NickModels.GedoMazoEntity;
import pelvaro.Mathioks.NickModels.GedoMazoModel;
import pelvaro.Mathioks.NickModels.GedoMazoRender;
import pelvaro.Mathioks.NickModels.KazekagePuppetEntity;
import pelvaro.Mathioks.NickModels.KazekagePuppetModel;
import pelvaro.Mathioks.NickModels.KazekagePuppetRender;
import pelvaro.Mathioks.NickModels.KikaichuEntity;
import pelvaro.Mathioks.NickModels.KikaichuModel;
import pelvaro.Mathioks.NickModels.KikaichuRender;
import pelvaro.Mathioks.NickModels.KingOfHellEntity;
import pelvaro.Mathioks.NickModels.KingOfHellModel;
import pelvaro.Mathioks.NickModels.KingOfHellRender;
import pelvaro.Mathioks.NickModels.NightGuyEntity;
import pelvaro.Mathioks.NickModels.NightGuyModel;
import pelvaro.Mathioks.NickModels.NightGuyRender;
import pelvaro.Mathioks.NickModels.PuppetNickEntity;
import pelvaro.Mathioks.NickModels.PuppetNickModel;
import pelvaro.Mathioks.NickModels.PuppetNickRender;
import pelvaro.Mathioks.NickModels.SanshouoEntity;
import pelvaro.Mathioks.NickModels.SanshouoModel;
import pelvaro.Mathioks.NickModels.SanshouoRender;
import pelvaro.Mathioks.NickModels.UzumakiShinigamiEntity;
import pelvaro.Mathioks.NickModels.UzumakiShinigamiModel;
import pelvaro.Mathioks.NickModels.UzumakiShinigamiRender;
import pelvaro.Mathioks.OilBlockTileEntity;
import pelvaro.Mathioks.PerfectSusanoo.EntityPerfectSusanoo;
import pelvaro.Mathioks.PerfectSusanoo.ModelPerfectSusanoo;
import pelvaro.Mathioks.PerfectSusanoo.RenderPerfectSusanoo;
import pelvaro.Mathioks.Puppet.EntityPuppet;
import pelvaro.Mathioks.Puppet.RenderEntityPuppet;
import pelvaro.Mathioks.Render.CombatPoseModelBiped;
import pelvaro.Mathioks.Render.RenderIllusionClone;
import pelvaro.Mathioks.RenderDarkWolfMob;
import pelvaro.Mathioks.Rinnegan.EntityLimbo;
import pelvaro.Mathioks.Rinnegan.EntitySusanoo3;
import pelvaro.Mathioks.Rinnegan.ModelLimbo;
import pelvaro.Mathioks.Rinnegan.ModelSusanoo3;
import pelvaro.Mathioks.Rinnegan.RenderLimbo;
import pelvaro.Mathioks.Rinnegan.RenderSusanoo3;
import pelvaro.Mathioks.SevenSwordsmen.Zabuza;
import pelvaro.Mathioks.SevenSwordsmen.ZabuzaRender;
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
import pelvaro.Mathioks.SixPaths.ModelGiantBird;
import pelvaro.Mathioks.SixPaths.ModelGiantCentipede;
import pelvaro.Mathioks.SixPaths.ModelGiantCrustacean;
import pelvaro.Mathioks.SixPaths.ModelGiantDog;
import pelvaro.Mathioks.SixPaths.ModelGiantOx;
import pelvaro.Mathioks.SixPaths.ModelGiantPanda;
import pelvaro.Mathioks.SixPaths.ModelGiantRhino;
import pelvaro.Mathioks.SixPaths.ModelGiantSnakeTailedChameleon;
import pelvaro.Mathioks.SixPaths.RenderAnimalPathSummon;
import pelvaro.Mathioks.SixPaths.RenderGiantBird;
import pelvaro.Mathioks.SixPaths.RenderGiantCentipede;
import pelvaro.Mathioks.SixPaths.RenderGiantCrustacean;
import pelvaro.Mathioks.SixPaths.RenderGiantDog;
import pelvaro.Mathioks.SixPaths.RenderGiantOx;
import pelvaro.Mathioks.SixPaths.RenderGiantPanda;
import pelvaro.Mathioks.SixPaths.RenderGiantRhino;
import pelvaro.Mathioks.SixPaths.RenderGiantSnakeTailedChameleon;
import pelvaro.Mathioks.SixPathsMode.EntitySixPaths;
import pelvaro.Mathioks.SixPathsMode.ModelSixPaths;
import pelvaro.Mathioks.SixPathsMode.RenderSixPaths;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiFModel;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiFRender;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiSModel;
import pelvaro.Mathioks.SmoshXDDDModels.ChomeiSRender;
import pelvaro.Mathioks.SmoshXDDDModels.GokuFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GokuFModel;
import pelvaro.Mathioks.SmoshXDDDModels.GokuFRender;
import pelvaro.Mathioks.SmoshXDDDModels.GokuSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GokuSModel;
import pelvaro.Mathioks.SmoshXDDDModels.GokuSRender;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiFModel;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiFRender;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiSModel;
import pelvaro.Mathioks.SmoshXDDDModels.GyukiSRender;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuFModel;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuFRender;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuSModel;
import pelvaro.Mathioks.SmoshXDDDModels.IsobuSRender;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoFModel;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoFRender;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoSModel;
import pelvaro.Mathioks.SmoshXDDDModels.KokuoSRender;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaFModel;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaFRender;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaSModel;
import pelvaro.Mathioks.SmoshXDDDModels.KuramaSRender;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiFModel;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiFRender;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiSModel;
import pelvaro.Mathioks.SmoshXDDDModels.MatatabiSRender;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenFEntity;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenFModel;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenFRender;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenSEntity;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenSModel;
import pelvaro.Mathioks.SmoshXDDDModels.SaikenSRender;
import pelvaro.Mathioks.Summon.EntityChameleon;
import pelvaro.Mathioks.Summon.EntityCrab;
import pelvaro.Mathioks.Summon.EntityCrocodile;
import pelvaro.Mathioks.Summon.EntityCrow;
import pelvaro.Mathioks.Summon.EntitySeaGull;
import pelvaro.Mathioks.Summon.EntitySnake;
import pelvaro.Mathioks.Summon.EntityTurtle;
import pelvaro.Mathioks.Summon.ModelChameleon;
import pelvaro.Mathioks.Summon.ModelCrab;
import pelvaro.Mathioks.Summon.ModelCrocodile;
import pelvaro.Mathioks.Summon.ModelCrow;
import pelvaro.Mathioks.Summon.ModelSeaGull;
import pelvaro.Mathioks.Summon.ModelSnake;
import pelvaro.Mathioks.Summon.ModelTurtle;
import pelvaro.Mathioks.Summon.RenderChameleon;
import pelvaro.Mathioks.Summon.RenderCrab;
import pelvaro.Mathioks.Summon.RenderCrocodile;
import pelvaro.Mathioks.Summon.RenderCrow;
import pelvaro.Mathioks.Summon.RenderSeaGull;
import pelvaro.Mathioks.Summon.RenderSnake;
import pelvaro.Mathioks.Summon.RenderTurtle;
import pelvaro.Mathioks.Summon.SummonManagementGui;
import pelvaro.Mathioks.SusanoCage.InfernoCageEntity;
import pelvaro.Mathioks.SusanoCage.InfernoCageRender;
import pelvaro.Mathioks.SusanoCage.SasukeSusanoCageRender;
import pelvaro.Mathioks.SusanoCage.SusakeSusanoCageEntity;
import pelvaro.Mathioks.Susanoo2.EntitySusanoo2;
import pelvaro.Mathioks.Susanoo2.ModelSusanoo2;
import pelvaro.Mathioks.Susanoo2.RenderSusanoo2;
import pelvaro.Mathioks.Taijutsu.DaytimeTigerEntity;
import pelvaro.Mathioks.Taijutsu.DaytimeTigerRender;
import pelvaro.Mathioks.Taijutsu.LeafDragonGodEntity;
import pelvaro.Mathioks.Taijutsu.LeafDragonGodRender;
import pelvaro.Mathioks.TailedBeastJutsu.TailedBeastContinuousJutsuEntity;
import pelvaro.Mathioks.TailedBeastJutsu.TailedBeastContinuousJutsuRender;
import pelvaro.Mathioks.TransformationsRealPackage.ByakuganTrack;
import pelvaro.Mathioks.TransformationsRealPackage.ChakraTransformEventHandler;
import pelvaro.Mathioks.UltimateSusanoo.EntityUltimateSusanoo;
import pelvaro.Mathioks.UltimateSusanoo.ModelUltimateSusanoo;
import pelvaro.Mathioks.UltimateSusanoo.RenderUltimateSusanoo;
import pelvaro.Mathioks.Weapons.CleaverRender;
import pelvaro.Mathioks.Weapons.DefaultKatanaRender;
import pelvaro.Mathioks.Weapons.GunbaiRender;
import pelvaro.Mathioks.Weapons.HiramekareiRender;
import pelvaro.Mathioks.Weapons.KabutowariOffhandRenderer;
import pelvaro.Mathioks.Weapons.KabutowariRender;
import pelvaro.Mathioks.Weapons.Katana2Render;
import pelvaro.Mathioks.Weapons.Katana4Render;
import pelvaro.Mathioks.Weapons.Katana5Render;
import pelvaro.Mathioks.Weapons.Katana7Render;
import pelvaro.Mathioks.Weapons.KatanaDiamondRender;
import pelvaro.Mathioks.Weapons.KatanaEmeraldRender;
import pelvaro.Mathioks.Weapons.KatanaGoldRender;
import pelvaro.Mathioks.Weapons.KatanaRender;
import pelvaro.Mathioks.Weapons.KatanaSilverRender;
import pelvaro.Mathioks.Weapons.KibaRender;
import pelvaro.Mathioks.Weapons.KubikiribochoRender;
import pelvaro.Mathioks.Weapons.KusanagiRender;
import pelvaro.Mathioks.Weapons.LightningBladeRender;
import pelvaro.Mathioks.Weapons.New.RenderSwordOfFire;
import pelvaro.Mathioks.Weapons.NuibariRender;
import pelvaro.Mathioks.Weapons.SNDKatana2Render;
import pelvaro.Mathioks.Weapons.SNDKatanaRender;
import pelvaro.Mathioks.Weapons.SamehadaRender;
import pelvaro.Mathioks.Weapons.ScytheHidanRender;
import pelvaro.Mathioks.Weapons.ShakujoRender;
import pelvaro.Mathioks.Weapons.ShibukiRender;
import pelvaro.Mathioks.Weapons.SilverBladeRender;
import pelvaro.Mathioks.Weapons.SummonEnmaItemRender;
import pelvaro.Mathioks.Weapons.TantoRender;
import pelvaro.Mathioks.Weapons.TantoStoneRender;
import pelvaro.Mathioks.Weapons.WoodKatanaRender;
import pelvaro.Mathioks.Weapons.dev.EntityFreezeHandler;
import pelvaro.Mathioks.block.JutsuGodTreeTendril;
import pelvaro.Mathioks.block.JutsuGodTreeTendrilRenderer;
import pelvaro.Mathioks.item.ChidoriSenbonEntity;
import pelvaro.Mathioks.item.ChidoriSenbonRender;
import pelvaro.Mathioks.item.FlyingThunderKunaiEntity;
import pelvaro.Mathioks.item.FlyingThunderKunaiRender;
import pelvaro.Mathioks.item.KunaiBombEntity;
import pelvaro.Mathioks.item.KunaiBombRender;
import pelvaro.Mathioks.item.KunaiEntity;
import pelvaro.Mathioks.item.KunaiRender;
import pelvaro.Mathioks.item.SenbonEntity;
import pelvaro.Mathioks.item.SenbonRender;
import pelvaro.Mathioks.item.ShurikenEntity;
import pelvaro.Mathioks.item.ShurikenRender;
import pelvaro.Mathioks.item.ShurikenSmallEntity;
import pelvaro.Mathioks.item.ShurikenSmallRender;
import pelvaro.Mathioks.item.WireShurikenEntity;
import pelvaro.Mathioks.newSusanoo.NewEntitySusanoo;
import pelvaro.Mathioks.newSusanoo.NewModelSusanoo;
import pelvaro.Mathioks.newSusanoo.NewRenderSusanoo;
import pelvaro.Mathioks.newSusanoo2.EntitySusanooStage0;
import pelvaro.Mathioks.newSusanoo2.ModelSusanooStage0;
import pelvaro.Mathioks.newSusanoo2.RenderSusanooStage0;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.Display;

/**
 * Extends ServerProxy so that code holding the proxy calls the same methods on either side and
 * gets client behaviour here. initialize, preInit, init and getPlayerEntity call into the parent,
 * while the render registration overrides do not call super, so any parent body of those methods
 * is not run through them.
 */
public class ClientProxy extends ServerProxy {

    /**
     * Maps each armor item found in AddedArmors to the biped model that draws it, filled by
     * registerArmorThings. Only two model instances are stored, shared by all entries, so any
     * change made to one entry's model shows on every item mapped to that same instance. A later
     * put for the same item replaces the earlier model, so each item appears at most once.
     */
    public static final Map<Item, ModelBiped> armorModels = new HashMap<>();

    /**
     * Scans every static field of AddedArmors by reflection, maps each non-null armor item to one
     * of two shared CombatPoseModelBiped instances, and then adds armor renderer prefixes for
     * every index from 5 up to the largest field_77880_c value seen. Every static field must hold
     * an ItemArmor or null: any other value fails the cast, and a field that reflection may not
     * read raises IllegalAccessException, which the method declares and passes to its caller. Null
     * fields are skipped and add nothing to the index range.
     */
    @Override
    public void registerArmorThings() throws IllegalAccessException {
        // One model instance serves every non-head armor item; it is built once here and shared
        // through armorModels rather than made per item. Its constructor argument, 0.05F, is the
        // only difference from the head model below.
        ModelBiped custom_armor = new CombatPoseModelBiped(0.05F);
        // The head variant gets 0.55F instead; it is chosen for items whose field_77881_a is 0 at
        // the branch below.
        ModelBiped custom_armor_head = new CombatPoseModelBiped(0.55F);
        // getDeclaredFields returns the fields declared in AddedArmors itself, public or not, but
        // none inherited from a superclass, so armor items stored in any other class are not
        // picked up by this scan.
        Field[] declaredFields = AddedArmors.class.getDeclaredFields();
        // Starts at 0, so if no armor item has a field_77880_c above 4 the prefix loop at the end
        // of the method runs zero times.
        int maxRenderIndex = 0;
        for (Field field : declaredFields) {
            // Only static fields are read, because field.get(null) needs no instance for them;
            // calling it on an instance field would throw NullPointerException.
            if (Modifier.isStatic(field.getModifiers())) {
                // The cast assumes the field's value is an ItemArmor; the null receiver is
                // accepted because the field was just checked to be static.
                ItemArmor armor = (ItemArmor) field.get(null);
                if (armor != null) {
                    // Keeps the running maximum of field_77880_c across all armor items. Example:
                    // items with values 2, 6 and 5 leave maxRenderIndex at 6, so the loop below
                    // adds the prefixes "5" and "6".
                    maxRenderIndex = Math.max(maxRenderIndex, armor.field_77880_c);
                    // Items whose field_77881_a is 0 get the head model with the larger 0.55F
                    // argument; every other value, such as 1, 2 or 3, gets the 0.05F model.
                    if (armor.field_77881_a == 0) {
                        armorModels.put(armor, custom_armor_head);
                    } else {
                        armorModels.put(armor, custom_armor);
                    }
                }
            }
        }
        // Begins at 5 so that indices below it keep the prefixes the armor renderer already holds;
        // each pass appends one prefix whose text is the index itself. With maxRenderIndex at 4 or
        // less the condition fails on entry and nothing is added.
        for (int i = 5; i <= maxRenderIndex; i++) {
            // String.valueOf turns the index into the prefix text, so index 7 yields the prefix
            // "7". The value returned by addNewArmourRendererPrefix is not used.
            RenderingRegistry.addNewArmourRendererPrefix(String.valueOf(i));
        }
    }

    /**
     * Binds a renderer to each entity class through RenderingRegistry and, partway through, puts
     * one KeyHandler on both event buses. Each registration builds its own renderer and, where one
     * is passed, its own model, so no two entity classes share a renderer object even when they
     * use the same renderer class. Call it once: a second call would build fresh renderers for
     * every class and register a second KeyHandler instance on both buses.
     */
    @Override
    public void registerRenderThings() {
        // The dark wolf mob is drawn with the DarkWolf model. The trailing 0.0F, passed by nearly
        // every model-based registration here, goes to the renderer's constructor; for renderers
        // built on the vanilla living-entity renderer that value is the shadow size, so such
        // entities cast no shadow.
        RenderingRegistry.registerEntityRenderingHandler(EntityDarkWolfMob.class, new RenderDarkWolfMob(new DarkWolf(), 0.0F));
        // Renderers given a plain ModelBiped draw the entity with the standard player-shaped body
        // model rather than a custom one.
        RenderingRegistry.registerEntityRenderingHandler(SasukeEntityMob.class, new RenderSasukeEntityMob(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob001.class, new RenderEntityNarutoMob001(new ModelBiped(), 0.0F));
        // NarutoBunshin sits among the numbered mobs but has its own RenderNarutoBunshin class on
        // a plain biped model.
        RenderingRegistry.registerEntityRenderingHandler(NarutoBunshin.class, new RenderNarutoBunshin(new ModelBiped(), 0.0F));
        // From here the numbered mobs mostly pair each entity class with the renderer and model of
        // the same number, for example EntityNarutoMob04 with RenderEntityNarutoMob04 and
        // ModelEntityNarutoMob04.
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob002.class, new RenderEntityNarutoMob002(new ModelEntityNarutoMob002(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob01.class, new RenderEntityNarutoMob01(new ModelEntityNarutoMob01(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob02.class, new RenderEntityNarutoMob02(new ModelEntityNarutoMob02(), 0.0F));

        // EntityEdoTensei takes the slot of a third numbered mob: it has its own renderer but uses
        // ModelEntityNarutoMob03, which no other registration in this method uses.
        RenderingRegistry.registerEntityRenderingHandler(EntityEdoTensei.class, new RenderEntityEdoTensei(new ModelEntityNarutoMob03(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob04.class, new RenderEntityNarutoMob04(new ModelEntityNarutoMob04(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob05.class, new RenderEntityNarutoMob05(new ModelEntityNarutoMob05(), 0.0F));
        // EntityNarutoMob06 is the exception in this run and uses a plain ModelBiped instead of a
        // numbered model.
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob06.class, new RenderEntityNarutoMob06(new ModelBiped(), 0.0F));

        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob07.class, new RenderEntityNarutoMob07(new ModelEntityNarutoMob07(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob08.class, new RenderEntityNarutoMob08(new ModelEntityNarutoMob08(), 0.0F));

        // EntityNarutoMob09 and the single-digit mobs 1 to 9 follow the same one-to-one pairing of
        // entity, renderer and model number.
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob09.class, new RenderEntityNarutoMob09(new ModelEntityNarutoMob09(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob1.class, new RenderEntityNarutoMob1(new ModelEntityNarutoMob1(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob2.class, new RenderEntityNarutoMob2(new ModelEntityNarutoMob2(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob3.class, new RenderEntityNarutoMob3(new ModelEntityNarutoMob3(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob4.class, new RenderEntityNarutoMob4(new ModelEntityNarutoMob4(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob5.class, new RenderEntityNarutoMob5(new ModelEntityNarutoMob5(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob6.class, new RenderEntityNarutoMob6(new ModelEntityNarutoMob6(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob7.class, new RenderEntityNarutoMob7(new ModelEntityNarutoMob7(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob8.class, new RenderEntityNarutoMob8(new ModelEntityNarutoMob8(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityNarutoMob9.class, new RenderEntityNarutoMob9(new ModelEntityNarutoMob9(), 0.0F));

        // Each Susanoo variant pairs its entity with a renderer and a custom model of its own
        // class rather than a biped.
        RenderingRegistry.registerEntityRenderingHandler(EntitySusanoo2.class, new RenderSusanoo2(new ModelSusanoo2(), 0.0F));

        RenderingRegistry.registerEntityRenderingHandler(NewEntitySusanoo.class, new NewRenderSusanoo(new NewModelSusanoo(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityCompleteSusanoo.class, new RenderCompleteSusanoo(new ModelCompleteSusanoo(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPerfectSusanoo.class, new RenderPerfectSusanoo(new ModelPerfectSusanoo(), 0.0F));

        // Clone and illusion entities from here to the explosion clone render on plain biped
        // models, each through a separate renderer instance.
        RenderingRegistry.registerEntityRenderingHandler(EntityBunshin.class, new RenderBunshin(new ModelBiped(), 0.0F));
        // EntityBeastClone, like the basic clone above, starts from a plain biped model.
        RenderingRegistry.registerEntityRenderingHandler(EntityBeastClone.class, new RenderBeastClone(new ModelBiped(), 0.0F));
        // InuzukaEntityDarkWolf uses its own Inuzuka model and renderer; it is a different class
        // from EntityDarkWolfMob at the top of the method, which draws with the DarkWolf model.
        RenderingRegistry.registerEntityRenderingHandler(InuzukaEntityDarkWolf.class, new InuzukaRenderDarkWolf(new InuzukaModelDarkWolf(), 0.0F));
        // EntityYamanakaFool and EntityYamanakaMindBody use the same renderer class, but each gets
        // its own RenderYamanakaFool instance and model, so state held by one renderer does not
        // reach the other.
        RenderingRegistry.registerEntityRenderingHandler(EntityYamanakaFool.class, new RenderYamanakaFool(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityYamanakaMindBody.class, new RenderYamanakaFool(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityMistServant.class, new RenderMistServant(new ModelBiped(), 0.0F));
        // EntitySuperCloneExplosion is biped-based here; SuperExplosionEntity, registered later,
        // is drawn by RenderSuperExplosion instead.
        RenderingRegistry.registerEntityRenderingHandler(EntitySuperCloneExplosion.class, new RenderSuperCloneExplosion(new ModelBiped(), 0.0F));

        RenderingRegistry.registerEntityRenderingHandler(EntityBindClone.class, new RenderBindClone(new ModelBiped(), 0.0F));
        // The NinjaTrader and Sensei renderers take no arguments, so whatever model and settings
        // they use are fixed inside their own classes.
        RenderingRegistry.registerEntityRenderingHandler(NinjaTrader.class, new RenderNinjaTrader());
        RenderingRegistry.registerEntityRenderingHandler(Sensei.class, new RenderSensei());

        // EntitySusanoo3 comes from the Rinnegan package yet follows the same renderer-plus-model
        // pattern as the other Susanoo entities.
        RenderingRegistry.registerEntityRenderingHandler(EntitySusanoo3.class, new RenderSusanoo3(new ModelSusanoo3(), 0.0F));

        // Summoned animals each have a matching renderer and model class; the same pattern
        // continues for the giant Animal Path creatures below.
        RenderingRegistry.registerEntityRenderingHandler(EntityTurtle.class, new RenderTurtle(new ModelTurtle(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntitySnake.class, new RenderSnake(new ModelSnake(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityChameleon.class, new RenderChameleon(new ModelChameleon(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityCrocodile.class, new RenderCrocodile(new ModelCrocodile(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntitySeaGull.class, new RenderSeaGull(new ModelSeaGull(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityCrab.class, new RenderCrab(new ModelCrab(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityCrow.class, new RenderCrow(new ModelCrow(), 0.0F));

        // EntityAnimalPathSummon is drawn with ModelGiantBird, the same model class used for
        // EntityGiantBird two lines down, though through a different renderer class.
        RenderingRegistry.registerEntityRenderingHandler(EntityAnimalPathSummon.class, new RenderAnimalPathSummon(new ModelGiantBird(), 0.0F));
        // The egg bomb has no model: RenderSnowball draws the icon of the item in
        // Items.field_151110_aK as a flat sprite turned toward the camera, the way vanilla thrown
        // items are drawn.
        RenderingRegistry.registerEntityRenderingHandler(AnimalPathEggBomb.class, new RenderSnowball(Items.field_151110_aK));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantBird.class, new RenderGiantBird(new ModelGiantBird(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantCentipede.class, new RenderGiantCentipede(new ModelGiantCentipede(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantCrustacean.class, new RenderGiantCrustacean(new ModelGiantCrustacean(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantDog.class, new RenderGiantDog(new ModelGiantDog(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantOx.class, new RenderGiantOx(new ModelGiantOx(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantPanda.class, new RenderGiantPanda(new ModelGiantPanda(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantRhino.class, new RenderGiantRhino(new ModelGiantRhino(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGiantSnakeTailedChameleon.class, new RenderGiantSnakeTailedChameleon(new ModelGiantSnakeTailedChameleon(), 0.0F));

        // The shadow clone, crow disguise and illusion wolf entities each carry a custom model
        // instead of a plain biped.
        RenderingRegistry.registerEntityRenderingHandler(EntityKageBunshin.class, new RenderKageBunshin(new ModelKageBunshin(), 0.0F));
        // The crow disguise entity here has its own model, separate from SummonCrowDisguiseEntity
        // and its model registered later in the method.
        RenderingRegistry.registerEntityRenderingHandler(EntityCrowDisguiseJutsu.class, new RenderCrowDisguiseJutsu(new ModelCrowDisguiseJutsu(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityIllusionWolfKurama.class, new RenderIllusionWolfKurama(new ModelIllusionWolfKurama(), 0.0F));

        // The Akatsuki bosses all use plain biped models; what differs between them is the
        // renderer class, not the model.
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiItachi.class, new AkatsukiItachiRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiDeidara.class, new AkatsukiDeidaraRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiHidan.class, new AkatsukiHidanRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiSasori.class, new AkatsukiSasoriRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiPain.class, new AkatsukiPainRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiZetsu.class, new AkatsukiZetsuRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiKisame.class, new AkatsukiKisameRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiKakuzu.class, new AkatsukiKakuzuRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiObito.class, new AkatsukiObitoRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(AkatsukiZetsuWhite.class, new AkatsukiZetsuWhiteRender(new ModelBiped(), 0.0F));

        // Five Six Paths of Pain bosses, numbered 1 to 5, each with its own renderer on a biped
        // model.
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOfPain1.class, new SixPathsOfPain1Render(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOfPain2.class, new SixPathsOfPain2Render(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOfPain3.class, new SixPathsOfPain3Render(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOfPain4.class, new SixPathsOfPain4Render(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOfPain5.class, new SixPathsOfPain5Render(new ModelBiped(), 0.0F));

        // Each Jinshuriki entity pairs with its own renderer and model; KillerB at the end of the
        // group follows the same pattern.
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiAkata.class, new JinshurikiAkataRender(new JinshurikiAkataModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiUnleashed.class, new JinshurikiUnleashedRender(new JinshurikiUnleashedModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiFu.class, new JinshurikiFuRender(new JinshurikiFuModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiGaara.class, new JinshurikiGaaraRender(new JinshurikiGaaraModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiHan.class, new JinshurikiHanRender(new JinshurikiHanModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiNaruto.class, new JinshurikiNarutoRender(new JinshurikiNarutoModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiRoshi.class, new JinshurikiRoshiRender(new JinshurikiRoshiModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiUtakata.class, new JinshurikiUtakataRender(new JinshurikiUtakataModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(JinshurikiYugito.class, new JinshurikiYugitoRender(new JinshurikiYugitoModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KillerB.class, new KillerBRender(new KillerBModel(), 0.0F));

        RenderingRegistry.registerEntityRenderingHandler(Zabuza.class, new ZabuzaRender(new ModelBiped(), 0.0F));

        // EntitySusanooStage0 from the newSusanoo2 package pairs with its own stage-0 renderer and
        // model.
        RenderingRegistry.registerEntityRenderingHandler(EntitySusanooStage0.class, new RenderSusanooStage0(new ModelSusanooStage0(), 0.0F));

        // EntityLimbo has a dedicated renderer and model from the Rinnegan package.
        RenderingRegistry.registerEntityRenderingHandler(EntityLimbo.class, new RenderLimbo(new ModelLimbo(), 0.0F));

        // Six Paths mode and the ultimate Susanoo each have a dedicated renderer and model class.
        RenderingRegistry.registerEntityRenderingHandler(EntitySixPaths.class, new RenderSixPaths(new ModelSixPaths(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityUltimateSusanoo.class, new RenderUltimateSusanoo(new ModelUltimateSusanoo(), 0.0F));

        // The Susanoo cage renderer takes no arguments, unlike the model-based Susanoo entries
        // above.
        RenderingRegistry.registerEntityRenderingHandler(SusakeSusanoCageEntity.class, new SasukeSusanoCageRender());
        // EntityKyuubi draws with ModelKurama from the NewTB package; EntityPassiveKyuubi further
        // down uses the same renderer and model classes.
        RenderingRegistry.registerEntityRenderingHandler(EntityKyuubi.class, new RenderKyuubi(new ModelKurama(), 0.0F));
        // Wood and paper clones are biped-based like the other clones above.
        RenderingRegistry.registerEntityRenderingHandler(EntityWoodBunshin.class, new RenderWoodBunshin(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPaperBunshin.class, new RenderPaperBunshin(new ModelBiped(), 0.0F));
        // Paper projectiles, and most projectile registrations that follow, use renderers with no
        // constructor arguments, so model, texture and scale live inside each renderer class.
        RenderingRegistry.registerEntityRenderingHandler(PaperShurikenEntity.class, new RenderPaperShuriken());
        RenderingRegistry.registerEntityRenderingHandler(PaperSheetEntity.class, new RenderPaperSheet());
        // EntityCloneBunshin uses ModelCloneBunshin rather than a plain biped.
        RenderingRegistry.registerEntityRenderingHandler(EntityCloneBunshin.class, new RenderCloneBunshin(new ModelCloneBunshin(), 0.0F));
        // The explosive clay spiders and the cursed seal hands each carry a custom model.
        RenderingRegistry.registerEntityRenderingHandler(ExplosiveClaySpidersEntity.class, new ExplosiveClaySpidersRender(new ExplosiveClaySpidersModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(CursedSealRank2HandsEntity.class, new CursedSealRank2HandsRender(new CursedSealRank2HandsModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityCT.class, new RenderCT(new ModelCT(), 0));
        // The black hole and universal pull entities get argument-free renderers that do their own
        // drawing.
        RenderingRegistry.registerEntityRenderingHandler(EntityBlackHole.class, new RenderEntityBlackHole());
        RenderingRegistry.registerEntityRenderingHandler(RinneganUnivPullEntity.class, new RinneganUnivPullRender());
        // Thrown weapons follow: kunai, kunai bomb and flying thunder kunai each have a dedicated
        // renderer.
        RenderingRegistry.registerEntityRenderingHandler(KunaiEntity.class, new KunaiRender());
        RenderingRegistry.registerEntityRenderingHandler(KunaiBombEntity.class, new KunaiBombRender());
        RenderingRegistry.registerEntityRenderingHandler(FlyingThunderKunaiEntity.class, new FlyingThunderKunaiRender());
        RenderingRegistry.registerEntityRenderingHandler(ShurikenEntity.class, new ShurikenRender());
        RenderingRegistry.registerEntityRenderingHandler(ShurikenSmallEntity.class, new ShurikenSmallRender());
        // WireShurikenEntity is drawn by a separate ShurikenSmallRender instance, so it looks like
        // the small shuriken.
        RenderingRegistry.registerEntityRenderingHandler(WireShurikenEntity.class, new ShurikenSmallRender());
        // Rooftile, twin scroll and paper bomb entities draw through argument-free renderers from
        // their own packages.
        RenderingRegistry.registerEntityRenderingHandler(RooftileEntity.class, new RenderRooftile());
        RenderingRegistry.registerEntityRenderingHandler(TwinScrollEntity.class, new RenderTwinScroll());
        RenderingRegistry.registerEntityRenderingHandler(PaperBombEntity.class, new RenderPaperBomb());
        RenderingRegistry.registerEntityRenderingHandler(SenbonEntity.class, new SenbonRender());
        RenderingRegistry.registerEntityRenderingHandler(ChidoriSenbonEntity.class, new ChidoriSenbonRender());
        // The Jougan stop entity and the Six Paths orbs close this block of argument-free
        // renderers, both using renderer classes from Final.CT.
        RenderingRegistry.registerEntityRenderingHandler(EntityJouganStop.class, new RenderEntityJouganStop());
        RenderingRegistry.registerEntityRenderingHandler(SixPathsOrbs.class, new RenderSixPathsOrbs());

        // The key handler is created here, between renderer registrations, and put on the FML bus,
        // which carries tick and input events, and on the Forge bus, which carries game and render
        // events, so its subscriber methods for either kind are called. The same object is used on
        // both buses, so any state it keeps is shared between them.
        KeyHandler keyHandler = new KeyHandler();
        FMLCommonHandler.instance().bus().register(keyHandler);
        MinecraftForge.EVENT_BUS.register(keyHandler);

        // Jutsu projectiles and effect entities from here on mostly get a no-argument renderer of
        // the matching name, with model-based exceptions such as the golem and the summons.
        RenderingRegistry.registerEntityRenderingHandler(BijuuBombEntity.class, new BijuuBombRender());
        RenderingRegistry.registerEntityRenderingHandler(RinneganTengaiEntity.class, new RinneganTengaiRender());
        // VanishingRasenganEntity uses a class named with Renderer rather than Render, but it is
        // registered the same way.
        RenderingRegistry.registerEntityRenderingHandler(VanishingRasenganEntity.class, new VanishingRasenganRenderer());
        // The four Fuma shuriken entities each get their own renderer; the shuriken items
        // themselves get FumaLargeShurikenRender in registerRenders.
        RenderingRegistry.registerEntityRenderingHandler(EntityBigShuriken.class, new RenderBigShuriken());
        RenderingRegistry.registerEntityRenderingHandler(EntitySmallShuriken.class, new RenderSmallShuriken());
        RenderingRegistry.registerEntityRenderingHandler(EntityShurikenTransformation.class, new RenderShurikenTransformation());
        RenderingRegistry.registerEntityRenderingHandler(EntityChakraPursuitShuriken.class, new RenderChakraPursuitShuriken());
        // Fire, rock, water and bubble projectiles each map to a renderer of the matching name.
        RenderingRegistry.registerEntityRenderingHandler(GreatFireBallEntity.class, new GreatFireBallRender());
        RenderingRegistry.registerEntityRenderingHandler(FireBallEntity.class, new FireBallRender());
        RenderingRegistry.registerEntityRenderingHandler(RockThrowEntity.class, new RockThrowRender());
        RenderingRegistry.registerEntityRenderingHandler(WaterBulletEntity.class, new WaterBulletRender());
        RenderingRegistry.registerEntityRenderingHandler(BubblesEntity.class, new BubblesRender());
        RenderingRegistry.registerEntityRenderingHandler(ShuraBlastEntity.class, new ShuraBlastRender());
        RenderingRegistry.registerEntityRenderingHandler(SpirallingRingEntity.class, new SpirallingRingRender());
        RenderingRegistry.registerEntityRenderingHandler(FlameDragonEntity.class, new FlameDragonRender());
        RenderingRegistry.registerEntityRenderingHandler(RashomonEntity.class, new RashomonRender());
        RenderingRegistry.registerEntityRenderingHandler(WoodDragonEntity.class, new WoodDragonRender());
        RenderingRegistry.registerEntityRenderingHandler(WaterDragonEntity.class, new WaterDragonRender());
        RenderingRegistry.registerEntityRenderingHandler(MatatabiGreatFireBallEntity.class, new MatatabiGreatFireBallRender());
        RenderingRegistry.registerEntityRenderingHandler(MatatabiFlameDragonEntity.class, new MatatabiFlameDragonRender());
        RenderingRegistry.registerEntityRenderingHandler(WaterSharkEntity.class, new WaterSharkRender());
        RenderingRegistry.registerEntityRenderingHandler(RasenShurikenEntity.class, new RasenShurikenRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityRitualCircle.class, new RenderRitualCircle());
        RenderingRegistry.registerEntityRenderingHandler(TBRasenShurikenEntity.class, new RenderTBRasenShuriken());
        // The earth golem is the first model-based entry in this block, with its own model and the
        // usual 0.0F.
        RenderingRegistry.registerEntityRenderingHandler(EarthReleaseEarthGolemEntity.class, new EarthReleaseEarthGolemRender(new EarthReleaseEarthGolemModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(LightningBallEntity.class, new LightningBallRender());
        RenderingRegistry.registerEntityRenderingHandler(LavaReleaseStreamRockTechniqueEntity.class, new LavaReleaseStreamRockTechniqueRender());
        // TailedBeastContinuousJutsuEntity has its own renderer from the TailedBeastJutsu package.
        RenderingRegistry.registerEntityRenderingHandler(TailedBeastContinuousJutsuEntity.class, new TailedBeastContinuousJutsuRender());
        RenderingRegistry.registerEntityRenderingHandler(LavaCongealingEntity.class, new LavaCongealingRender());
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseSteamingEntity.class, new ScorchReleaseSteamingRender());
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseGreatSteamingExplosiveBlastEntity.class, new ScorchReleaseGreatSteamingExplosiveBlastRender());
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseMultipleSunsEntity.class, new ScorchReleaseMultipleSunsRender());
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseRingOfSunsEntity.class, new ScorchReleaseRingOfSunsRender());
        // The two heath entities are distinct classes, each paired with its own renderer,
        // ScorchReleaseHeathRender and ScorchReleaseHeathRender2.
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseHeathEntity.class, new ScorchReleaseHeathRender());
        RenderingRegistry.registerEntityRenderingHandler(ScorchReleaseHeathEntity2.class, new ScorchReleaseHeathRender2());
        RenderingRegistry.registerEntityRenderingHandler(EdoCageEntity.class, new EdoCageRender());
        RenderingRegistry.registerEntityRenderingHandler(WoodReleasePillarPrisonEntity.class, new WoodReleasePillarPrisonRender());
        RenderingRegistry.registerEntityRenderingHandler(LightningReleaseChidoriSharpSpearEntity.class, new LightningReleaseChidoriSharpSpearRender());
        RenderingRegistry.registerEntityRenderingHandler(BoilReleaseMeltdownEntity.class, new BoilReleaseMeltdownRender());
        // The Kagutsuchi arrow, falling swords and sword throw entities each have their own
        // renderer; InfernoCageEntity sits between them with a renderer from the SusanoCage
        // package.
        RenderingRegistry.registerEntityRenderingHandler(SharinganKagutsuchiArrowEntity.class, new SharinganKagutsuchiArrowRender());
        RenderingRegistry.registerEntityRenderingHandler(SharinganKagutsuchiFallingSwordsEntity.class, new SharinganKagutsuchiFallingSwordsRender());
        RenderingRegistry.registerEntityRenderingHandler(InfernoCageEntity.class, new InfernoCageRender());
        RenderingRegistry.registerEntityRenderingHandler(SharinganKagutsuchiSwordThrowEntity.class, new SharinganKagutsuchiSwordThrowRender());
        RenderingRegistry.registerEntityRenderingHandler(MagnetReleaseIronDrizzleEntity.class, new MagnetReleaseIronDrizzleRender());
        // IronSandGatheringAssaultEntity borrows MagnetReleaseGoldDustRender, the only place that
        // renderer class is used in this method.
        RenderingRegistry.registerEntityRenderingHandler(IronSandGatheringAssaultEntity.class, new MagnetReleaseGoldDustRender());
        // MagnetReleaseGoldDust2Entity and MagnetReleaseGoldDust2Entity2 are registered
        // separately, each with its own renderer class.
        RenderingRegistry.registerEntityRenderingHandler(MagnetReleaseGoldDust2Entity.class, new MagnetReleaseGoldDust2Render());
        RenderingRegistry.registerEntityRenderingHandler(StormReleaseBlackHuntingEntity.class, new StormReleaseBlackHuntingRender());
        // The second black hunting entity is model-based, unlike the first, which draws with an
        // argument-free renderer.
        RenderingRegistry.registerEntityRenderingHandler(StormReleaseBlackHunting2Entity.class, new StormReleaseBlackHunting2Render(new StormReleaseBlackHunting2Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(MagnetReleaseGoldDust2Entity2.class, new MagnetReleaseGoldDust2Render2());
        // Ice needles and ice dragon render through their own classes; IceReleaseIcePrison is
        // instead drawn as an item sprite in registerRenderers.
        RenderingRegistry.registerEntityRenderingHandler(IceReleaseIceNeedleseEntity.class, new IceReleaseIceNeedleseRender());
        RenderingRegistry.registerEntityRenderingHandler(IceReleaseIceDragonEntity.class, new IceReleaseIceDragonRender());
        RenderingRegistry.registerEntityRenderingHandler(InfernoGreatFireEntity.class, new InfernoGreatFireRender());
        RenderingRegistry.registerEntityRenderingHandler(SummonNinjaZombieEntity.class, new SummonNinjaZombieRender(new SummonNinjaZombieModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonArmoredNinkenEntity.class, new SummonArmoredNinkenRender(new SummonArmoredNinkenModel(), 0.0F));
        // Beater renders with Ninken3Model through BeaterRender, so it shares the model class of
        // Ninken3Entity but not its renderer.
        RenderingRegistry.registerEntityRenderingHandler(Beater.class, new BeaterRender(new Ninken3Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonEnderShinobiEntity.class, new SummonEnderShinobiRender(new SummonEnderShinobiModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonLogEntity.class, new SummonLogRender());
        // EntityJuubi and Entity10Tails each get a renderer and model; their passive versions
        // further down use these same classes with new instances.
        RenderingRegistry.registerEntityRenderingHandler(EntityJuubi.class, new RenderJuubi(new ModelJuubi(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Entity10Tails.class, new Render10Tails(new Model10Tails(), 0.0F));
        // Clay birds and the C3 explosion use argument-free renderers, unlike the clay spiders
        // above, which carry a model.
        RenderingRegistry.registerEntityRenderingHandler(ExplosiveClayBirdsEntity.class, new ExplosiveClayBirdsRender());
        RenderingRegistry.registerEntityRenderingHandler(ExplosionReleaseC3Entity.class, new ExplosionReleaseC3Render());
        RenderingRegistry.registerEntityRenderingHandler(SteelReleaseSteelProjectileEntity.class, new SteelReleaseSteelProjectileRender());
        RenderingRegistry.registerEntityRenderingHandler(SteelReleaseAssimilationShrapnelEntity.class, new SteelReleaseAssimilationShrapnelRender());
        RenderingRegistry.registerEntityRenderingHandler(CrystalDragonEntity.class, new CrystalDragonRender());
        // NPCs, ambushers, kage and other named characters from here use biped models with
        // individual renderers.
        RenderingRegistry.registerEntityRenderingHandler(EntityNPC.class, new EntityNPCRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityAmbusherGenin.class, new RenderAmbusher(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityAmbusherBoss.class, new RenderAmbusherBoss(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityChunin.class, new EntityChuninRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityJonin.class, new EntityJoninRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityKazekage.class, new EntityKazekageRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityOrochimaru.class, new RenderOrochimaru(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTsunade.class, new RenderTsunade(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityJiraiya.class, new RenderJiraiya(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityRaikage.class, new EntityRaikageRender(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityMizukage.class, new EntityMizukageRender(new ModelBiped(), 0.0F));
        // Akamaru and Kuromaru each have Inuzuka model and renderer classes of their own.
        RenderingRegistry.registerEntityRenderingHandler(InuzukaEntityAkamaru.class, new InuzukaRenderAkamaru(new InuzukaModelAkamaru(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(InuzukaEntityKuromaru.class, new InuzukaRenderKuromaru(new InuzukaModelKuromaru(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(ChuninExamGeninEntity.class, new ChuninExamGeninRender(new ModelBiped(), 0.0F));
        // The Manda, Aoda and Katsuyu summons each pair with their own renderer and model.
        RenderingRegistry.registerEntityRenderingHandler(SummonMandaEntity.class, new SummonMandaRender(new SummonMandaModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonAodaEntity.class, new SummonAodaRender(new SummonAodaModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonKatsuyuEntity.class, new SummonKatsuyuRender(new SummonKatsuyuModel(), 0.0F));
        // EntityC2Dragon sits among the summons but comes from the CT package, with its own
        // renderer and model.
        RenderingRegistry.registerEntityRenderingHandler(EntityC2Dragon.class, new RenderC2Dragon(new ModelC2Dragon(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonGamabuntaEntity.class, new SummonGamabuntaRender(new SummonGamabuntaModel(), 0.0F));
        // ToadOilEntity and WaterGunshotEntity are drawn by argument-free renderers, placed among
        // the toad summons.
        RenderingRegistry.registerEntityRenderingHandler(ToadOilEntity.class, new ToadOilRender());
        RenderingRegistry.registerEntityRenderingHandler(WaterGunshotEntity.class, new WaterGunshotRender());
        RenderingRegistry.registerEntityRenderingHandler(SummonGamakichiEntity.class, new SummonGamakichiRender(new SummonGamakichiModel(), 0.0F));
        // SuperExplosionEntity uses RenderSuperExplosion on a biped model, separate from the
        // RenderSuperCloneExplosion used for EntitySuperCloneExplosion.
        RenderingRegistry.registerEntityRenderingHandler(SuperExplosionEntity.class, new RenderSuperExplosion(new ModelBiped(), 0.0F));
        // The quest giver and receiver use biped models; the falling log summon between them has
        // an argument-free renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityQuestGiver.class, new RenderQuestGiver(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonFallingLogEntity.class, new SummonFallingLogRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityQuestReceiver.class, new RenderQuestReceiver(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(LeafDragonGodEntity.class, new LeafDragonGodRender());
        RenderingRegistry.registerEntityRenderingHandler(DaytimeTigerEntity.class, new DaytimeTigerRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityMoonBunshin.class, new RenderMoonBunshin(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KenjutsuFlashEntity.class, new KenjutsuFlashRender());
        // Ninken1Entity to Ninken8Entity each pair with the renderer and model of the same number.
        RenderingRegistry.registerEntityRenderingHandler(Ninken1Entity.class, new Ninken1Render(new Ninken1Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken2Entity.class, new Ninken2Render(new Ninken2Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken3Entity.class, new Ninken3Render(new Ninken3Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken4Entity.class, new Ninken4Render(new Ninken4Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken5Entity.class, new Ninken5Render(new Ninken5Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken6Entity.class, new Ninken6Render(new Ninken6Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken7Entity.class, new Ninken7Render(new Ninken7Model(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(Ninken8Entity.class, new Ninken8Render(new Ninken8Model(), 0.0F));
        // ShisuiEntity from the Companions package uses a biped model.
        RenderingRegistry.registerEntityRenderingHandler(ShisuiEntity.class, new ShisuiRender(new ModelBiped(), 0.0F));
        // Yang and Yin release swords each have their own renderer.
        RenderingRegistry.registerEntityRenderingHandler(YangReleaseSwordsEntity.class, new YangReleaseSwordsRender());
        RenderingRegistry.registerEntityRenderingHandler(YinReleaseSwordsEntity.class, new YinReleaseSwordsRender());
        // DustReleaseDetachmentWorldEntity is a different class from EntityDustDetachmentWorld,
        // which registerRenderers draws as an item sprite.
        RenderingRegistry.registerEntityRenderingHandler(DustReleaseDetachmentWorldEntity.class, new DustReleaseDetachmentWorldRender());
        // The dust dismantling cube and cylinder get renderers created from a nested Renderer
        // class declared inside each entity class.
        RenderingRegistry.registerEntityRenderingHandler(DustAtomicDismantlingCubeEntity.class, new DustAtomicDismantlingCubeEntity.Renderer());
        RenderingRegistry.registerEntityRenderingHandler(DustAtomicDismantlingCylinderEntity.class, new DustAtomicDismantlingCylinderEntity.Renderer());
        RenderingRegistry.registerEntityRenderingHandler(UchihaBrotherEntity.class, new UchihaBrotherRender(new ModelBiped(), 0.0F));
        // The two snake jutsu entities and the wriggling snake each pair with their own renderer
        // and model.
        RenderingRegistry.registerEntityRenderingHandler(EntitySnakeJutsu.class, new RenderSnakeJutsu(new ModelSnakeJutsu(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntitySnakeJutsu2.class, new RenderSnakeJutsu2(new ModelSnakeJutsu2(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityWrigglingSnake.class, new RenderWrigglingSnake(new ModelWrigglingSnake(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KazekagePuppetEntity.class, new KazekagePuppetRender(new KazekagePuppetModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(GedoMazoEntity.class, new GedoMazoRender(new GedoMazoModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KingOfHellEntity.class, new KingOfHellRender(new KingOfHellModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(PuppetNickEntity.class, new PuppetNickRender(new PuppetNickModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SanshouoEntity.class, new SanshouoRender(new SanshouoModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPuppet.class, new RenderEntityPuppet());
        RenderingRegistry.registerEntityRenderingHandler(UzumakiShinigamiEntity.class, new UzumakiShinigamiRender(new UzumakiShinigamiModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(NightGuyEntity.class, new NightGuyRender(new NightGuyModel(), 0.0F));
        // Kurousagi from the Easter events has its own model and renderer.
        RenderingRegistry.registerEntityRenderingHandler(KurousagiEntity.class, new KurousagiRender(new KurousagiModel(), 0.0F));
        // The cat, clam, Enma, Ibuse, crow disguise and Ningame summons each pair with their own
        // renderer and model.
        RenderingRegistry.registerEntityRenderingHandler(SummonCatEntity.class, new SummonCatRender(new SummonCatModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonClamEntity.class, new SummonClamRender(new SummonClamModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonEnmaEntity.class, new SummonEnmaRender(new SummonEnmaModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonIbuseEntity.class, new SummonIbuseRender(new SummonIbuseModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonCrowDisguiseEntity.class, new SummonCrowDisguiseRender(new SummonCrowDisguiseModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SummonNingameEntity.class, new SummonNingameRender(new SummonNingameModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KikaichuEntity.class, new KikaichuRender(new KikaichuModel(), 0.0F));
        // EntityAburameCloneKikaichu is drawn like KikaichuEntity, through a second KikaichuRender
        // and KikaichuModel pair.
        RenderingRegistry.registerEntityRenderingHandler(EntityAburameCloneKikaichu.class, new KikaichuRender(new KikaichuModel(), 0.0F));
        // The insect bog entity uses an argument-free renderer, while the Aburame clone below uses
        // a biped model.
        RenderingRegistry.registerEntityRenderingHandler(AburameInsectBogEntity.class, new AburameInsectBogRender());
        RenderingRegistry.registerEntityRenderingHandler(EntityAburameClone.class, new RenderAburameClone(new ModelBiped(), 0.0F));
        // The three Easter egg projectiles each have an argument-free renderer.
        RenderingRegistry.registerEntityRenderingHandler(EasterPandorasEggEntity.class, new EasterPandorasEggRender());
        RenderingRegistry.registerEntityRenderingHandler(EasterEggsorcismEntity.class, new EasterEggsorcismRender());
        RenderingRegistry.registerEntityRenderingHandler(EasterUnoeufEntity.class, new EasterUnoeufRender());
        // The gift projectile also brings a nested Renderer class, like the dust entities above.
        RenderingRegistry.registerEntityRenderingHandler(GiftProjectileEntity.class, new GiftProjectileEntity.Renderer());
        RenderingRegistry.registerEntityRenderingHandler(UzumakiAdamantineChainsEntity.class, new UzumakiAdamantineChainsRender());
        // Tailed-beast form entities come in pairs whose names end in F and S, each paired with
        // renderer and model classes carrying the same suffix.
        RenderingRegistry.registerEntityRenderingHandler(SaikenFEntity.class, new SaikenFRender(new SaikenFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SaikenSEntity.class, new SaikenSRender(new SaikenSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(MatatabiFEntity.class, new MatatabiFRender(new MatatabiFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(MatatabiSEntity.class, new MatatabiSRender(new MatatabiSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(IsobuFEntity.class, new IsobuFRender(new IsobuFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(IsobuSEntity.class, new IsobuSRender(new IsobuSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(GokuFEntity.class, new GokuFRender(new GokuFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(GokuSEntity.class, new GokuSRender(new GokuSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KokuoFEntity.class, new KokuoFRender(new KokuoFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KokuoSEntity.class, new KokuoSRender(new KokuoSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SaikenFEntity.class, new SaikenFRender(new SaikenFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(SaikenSEntity.class, new SaikenSRender(new SaikenSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(ChomeiFEntity.class, new ChomeiFRender(new ChomeiFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(ChomeiSEntity.class, new ChomeiSRender(new ChomeiSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(GyukiFEntity.class, new GyukiFRender(new GyukiFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(GyukiSEntity.class, new GyukiSRender(new GyukiSModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KuramaFEntity.class, new KuramaFRender(new KuramaFModel(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(KuramaSEntity.class, new KuramaSRender(new KuramaSModel(), 0.0F));
        // The tailed-beast entities from FinalBijuu are drawn with models from the NewTB package,
        // one model class per beast.
        RenderingRegistry.registerEntityRenderingHandler(EntityMatatabi.class, new RenderMatatabi(new ModelMatatabi(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityIsobu.class, new RenderIsobu(new ModelIsobu(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntitySonGoku.class, new RenderSonGoku(new ModelSonGoku(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityKokuo.class, new RenderKokuo(new ModelKokuo(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntitySaiken.class, new RenderSaiken(new ModelSaiken(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityChomei.class, new RenderChomei(new ModelChomei(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityGyuki.class, new RenderGyuki(new ModelGyuki(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityShukaku.class, new RenderShukaku(new ModelShukaku(), 0.0F));
        // Passive versions reuse the renderer and model classes of their active counterparts, each
        // with a fresh instance, so they are drawn the same way as the active beasts.
        RenderingRegistry.registerEntityRenderingHandler(EntityPassive10Tails.class, new Render10Tails(new Model10Tails(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveJuubi.class, new RenderJuubi(new ModelJuubi(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveKyuubi.class, new RenderKyuubi(new ModelKurama(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveGyuki.class, new RenderGyuki(new ModelGyuki(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveChomei.class, new RenderChomei(new ModelChomei(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveSaiken.class, new RenderSaiken(new ModelSaiken(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveKokuo.class, new RenderKokuo(new ModelKokuo(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveSonGoku.class, new RenderSonGoku(new ModelSonGoku(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveIsobu.class, new RenderIsobu(new ModelIsobu(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveMatatabi.class, new RenderMatatabi(new ModelMatatabi(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityPassiveShukaku.class, new RenderShukaku(new ModelShukaku(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityMadaraSusanoo.class, new RenderMadaraSusanoo(new ModelShukaku(), 0.0F));

        // Configurable Ninja Mobs
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleGenin.class, new ConfigurableNinjaMobRender());
        // Each configurable mob gets its own ConfigurableNinjaMobRender; since the renderer takes
        // no arguments, any difference in how these mobs look must be derived from the entity
        // being drawn.
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleChunin.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleJonin.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleRockLee.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleSakura.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleZabuza.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleAmeyuri.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleChojuro.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleJinin.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleJinpachi.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleKisame.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleKushimaru.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleHidan.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleOrochimaru.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleGeninCommunity.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleGeninNarrator9207.class, new ConfigurableNinjaMobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySimpleGeninDosu.class, new ConfigurableNinjaMobRender());

        // Configurable Bijuu Mobs
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyShukaku.class, new ConfigurableBijuuRender(new ModelShukaku(), 0.0F, "Shukaku", 1.0F));
        // ConfigurableBijuuRender is given the beast's model, 0.0F, a name string and a float; the
        // name is passed as written, such as "Matatabi" for EntityEnemyMatatabi, and the float is
        // 1.0F for every beast but one.
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyMatatabi.class, new ConfigurableBijuuRender(new ModelMatatabi(), 0.0F, "Matatabi", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyIsobu.class, new ConfigurableBijuuRender(new ModelIsobu(), 0.0F, "Isobu", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemySonGoku.class, new ConfigurableBijuuRender(new ModelSonGoku(), 0.0F, "SonGoku", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyKokuo.class, new ConfigurableBijuuRender(new ModelKokuo(), 0.0F, "Kokuo", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemySaiken.class, new ConfigurableBijuuRender(new ModelSaiken(), 0.0F, "Saiken", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyChomei.class, new ConfigurableBijuuRender(new ModelChomei(), 0.0F, "Chomei", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyGyuki.class, new ConfigurableBijuuRender(new ModelGyuki(), 0.0F, "Gyuki", 1.0F));
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyKurama.class, new ConfigurableBijuuRender(new ModelKurama(), 0.0F, "Kurama", 1.0F));
        // The Juubi is the only configurable beast registered with 1.2F as the last argument
        // instead of 1.0F.
        RenderingRegistry.registerEntityRenderingHandler(EntityEnemyJuubi.class, new ConfigurableBijuuRender(new ModelJuubi(), 0.0F, "Juubi", 1.2F));

        // The last registrations cover the drowning water blob and two clone types that draw on
        // biped models.
        RenderingRegistry.registerEntityRenderingHandler(DrowningWaterBlobEntity.class, new DrowningWaterBlobRender());
        RenderingRegistry.registerEntityRenderingHandler(EntitySteamingDangerClone.class, new RenderSteamingDangerClone(new ModelBiped(), 0.0F));
        RenderingRegistry.registerEntityRenderingHandler(IllusionCloneEntity.class, new RenderIllusionClone(new ModelBiped(), 0.0F));
    }

    /**
     * Adds nothing on the client; the override only forwards to the server proxy's initialize, so
     * behaviour is the same as if it were absent.
     */
    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * Loads cape and level data through CapeUUIDs, sets the window icon when the event reports the
     * client side, and only then lets the server proxy run its own preInit. The icon step
     * therefore runs before anything the parent sets up.
     */
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // loadCapeData runs before loadLevelData, and both run ahead of the side check, so they
        // run whatever side the event reports.
        CapeUUIDs.loadCapeData();
        CapeUUIDs.loadLevelData();
        // The side check keeps the LWJGL window call off any event that does not report the client
        // side.
        if (event.getSide().isClient()) {
            setCustomWindowIcon();
        }
        // super.preInit runs last, after the client steps above.
        super.preInit(event);
    }

    /**
     * Runs the server proxy's init first, then attaches client event handlers and overlay
     * renderers to the event buses, starts several client subsystems through static calls and
     * reserves a block render id for the god tree tendril.
     */
    @Override
    public void init(FMLInitializationEvent event) {
        // Parent init runs before anything below, so shared setup is complete before the client
        // handlers are attached.
        super.init(event);

        // Both handlers are kept in locals so the same instance can be put on both buses below.
        ChakraTransformEventHandler clientEventhandler = new ChakraTransformEventHandler();
        DodgeAnimationHandler dodgeAnimationHandler = new DodgeAnimationHandler();

        // Registering the same object on the Forge bus and the FML bus lets its subscriber methods
        // receive game and render events from the first and tick and input events from the second;
        // separate instances would split any state between them.
        MinecraftForge.EVENT_BUS.register(clientEventhandler);
        FMLCommonHandler.instance().bus().register(clientEventhandler);

        // The dodge handler is registered on both buses the same way, for the same reason.
        MinecraftForge.EVENT_BUS.register(dodgeAnimationHandler);
        FMLCommonHandler.instance().bus().register(dodgeAnimationHandler);

        // These renderers are event subscribers rather than entity renderers, so they go on a bus
        // instead of through RenderingRegistry; registered on the Forge bus alone, they get Forge
        // events but no FML tick or input events.
        MinecraftForge.EVENT_BUS.register(new KabutowariOffhandRenderer());
        MinecraftForge.EVENT_BUS.register(new PaperWingsRenderer());
        MinecraftForge.EVENT_BUS.register(new ShinigamiBackRenderer());
        MinecraftForge.EVENT_BUS.register(new DanceShikigamiRenderer());
        MinecraftForge.EVENT_BUS.register(new PaperBunshinAuraRenderer());
        // StuckPaperRenderer is the one overlay renderer kept in a local and registered on both
        // buses, so one instance handles both event kinds.
        StuckPaperRenderer stuckPaperRenderer = new StuckPaperRenderer();
        MinecraftForge.EVENT_BUS.register(stuckPaperRenderer);
        FMLCommonHandler.instance().bus().register(stuckPaperRenderer);
        // NPCSusanoRenderer links CustomNPC+ classes, so it is made only when that mod is loaded.
        if (Loader.isModLoaded("customnpcs")) {
            // Without that mod, no NPC Susanoo renderer is registered at all.
            MinecraftForge.EVENT_BUS.register(new NPCSusanoRenderer());
        }

        // The freeze handler, oil block tile entity and genjutsu system are started through static
        // calls, once per init.
        EntityFreezeHandler.init();

        OilBlockTileEntity.register();

        // bootstrap runs before GenjutsuClientHandler.register, so the effect registry is set up
        // by the time the handler is registered.
        GenjutsuEffectRegistry.bootstrap();
        GenjutsuClientHandler.register();

        // The Infinite Tsukuyomi client handler registers itself through its own static method.
        InfiniteTsukuyomiClientHandler.registerIfClient();

        // Takes a fresh render id from RenderingRegistry; the block and its renderer must agree on
        // this number for the renderer to be called.
        int tendrilRenderId = RenderingRegistry.getNextAvailableRenderId();
        // Stored in a static field of the block class before the handler is registered, so the
        // block reports the same id the handler is bound to.
        JutsuGodTreeTendril.renderId = tendrilRenderId;
        // The renderer receives the same id through its constructor; FML routes blocks whose
        // render type equals that id to this handler.
        RenderingRegistry.registerBlockHandler(new JutsuGodTreeTendrilRenderer(tendrilRenderId));
    }

    /**
     * Binds custom item renderers for weapons and shuriken items through MinecraftForgeClient,
     * then binds renderers for four more entity classes. Every AddedItems field used here must
     * already hold its item when this runs.
     */
    @Override
    public void registerRenders() {
        // Each weapon item gets its own renderer instance; these take no arguments, so model and
        // texture are chosen inside each renderer class.
        MinecraftForgeClient.registerItemRenderer(AddedItems.KubikiribochoItem, new KubikiribochoRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.ShakujoItem, new ShakujoRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.GunbaiItem, new GunbaiRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.SamehadaItem, new SamehadaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.SummonEnma, new SummonEnmaItemRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.NuibariItem, new NuibariRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.ScytheHidanItem, new ScytheHidanRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KibaItem, new KibaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.HiramekareiItem, new HiramekareiRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.ShibukiItem, new ShibukiRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KabutowariItem, new KabutowariRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.kagutsuchiSword, new KagutsuchiSwordRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.TantoItem, new TantoRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.TantoStoneItem, new TantoStoneRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KusanagiItem, new KusanagiRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.CleaverItem, new CleaverRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.LightningBladeItem, new LightningBladeRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.SilverBladeItem, new SilverBladeRender());
        // The katana family below has one renderer class per item.
        MinecraftForgeClient.registerItemRenderer(AddedItems.KatanaItem, new KatanaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.Katana7Item, new Katana7Render());
        MinecraftForgeClient.registerItemRenderer(AddedItems.SNDKatanaItem, new SNDKatanaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.SNDKatana2Item, new SNDKatana2Render());
        MinecraftForgeClient.registerItemRenderer(AddedItems.WoodKatanaItem, new WoodKatanaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KatanaGoldItem, new KatanaGoldRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KatanaSilverItem, new KatanaSilverRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KatanaEmeraldItem, new KatanaEmeraldRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.KatanaDiamondItem, new KatanaDiamondRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.Katana2Item, new Katana2Render());
        MinecraftForgeClient.registerItemRenderer(AddedItems.DefaultKatana, new DefaultKatanaRender());
        MinecraftForgeClient.registerItemRenderer(AddedItems.Katana4Item, new Katana4Render());
        MinecraftForgeClient.registerItemRenderer(AddedItems.Katana5Item, new Katana5Render());
        MinecraftForgeClient.registerItemRenderer(AddedItems.EasterWeaponItem, new EasterWeaponRender());
        MinecraftForgeClient.registerItemRenderer(
                AddedItems.SwordOfFire,
                new RenderSwordOfFire()
        );
        // FumaLargeShurikenRender is given a texture, an OBJ model and a group name. The
        // single-string ResourceLocation form splits at the colon, so
        // "tm:models/fuma/shuriken1.png" names domain tm and path models/fuma/shuriken1.png.
        MinecraftForgeClient.registerItemRenderer(AddedItems.ChakraPursuitShuriken,
                new FumaLargeShurikenRender(
                        new ResourceLocation("tm:models/fuma/shuriken1.png"),
                        new ResourceLocation("tm:models/fuma/shuriken1.obj"),
                        "Shuriken_2"
                ));
        // HiddenWeaponBarrage is drawn like ChakraPursuitShuriken: same texture, same model and
        // the same "Shuriken_2" group, but through a separate renderer instance.
        MinecraftForgeClient.registerItemRenderer(AddedItems.HiddenWeaponBarrage,
                new FumaLargeShurikenRender(
                        new ResourceLocation("tm:models/fuma/shuriken1.png"),
                        new ResourceLocation("tm:models/fuma/shuriken1.obj"),
                        "Shuriken_2"
                ));
        // The transformation jutsu item uses the second shuriken texture and model with the
        // "Shuriken_3" group, so it is drawn differently from the two items above.
        MinecraftForgeClient.registerItemRenderer(AddedItems.ShurikenTransformationJutsu,
                new FumaLargeShurikenRender(
                        new ResourceLocation("tm:models/fuma/shuriken2.png"),
                        new ResourceLocation("tm:models/fuma/shuriken2.obj"),
                        "Shuriken_3"
                ));

        // Water1Entity is drawn as the Extra item's sprite through RenderSnowball, the same look
        // given to the many jutsu entities in registerRenderers.
        RenderingRegistry.registerEntityRenderingHandler(Water1Entity.class, new RenderSnowball(AddedItems.Extra));
        // The Otsutsuki box and spear and the wood golem are entity registrations placed in this
        // item method; they are bound the same way as in registerRenderThings.
        RenderingRegistry.registerEntityRenderingHandler(IsshikiBoxEntity.class, new IsshikiBoxEntityRenderer());
        RenderingRegistry.registerEntityRenderingHandler(IsshikiSpearEntity.class, new IsshikiSpearEntityRenderer());
        RenderingRegistry.registerEntityRenderingHandler(WoodReleaseWoodGolemEntity.class, new WoodReleaseWoodGolemRenderer(new WoodReleaseWoodGolemModel(), 0.0F));
    }

    /**
     * Binds renderers for jutsu and thrown entities that need little or no drawing: RenderSnowball
     * shows a single item sprite, and RenderInvisibleEntity serves trackers and effect entities.
     * It reads AddedItems fields, which must be set before it runs.
     */
    @Override
    public void registerRenderers() {
        // Poison and smoke bombs show the icons of AddedItems.PoisonBomb and AddedItems.SmokeBomb
        // respectively.
        RenderingRegistry.registerEntityRenderingHandler(EntityPoisonBomb.class, new RenderSnowball(AddedItems.PoisonBomb));
        RenderingRegistry.registerEntityRenderingHandler(EntitySmokeBomb.class, new RenderSnowball(AddedItems.SmokeBomb));
        // The failed DNA jutsu entity has its own renderer class, given the UnidentifiedDNA item.
        RenderingRegistry.registerEntityRenderingHandler(EntityFailedDNAJutsu.class, new RenderFailedDNAJutsu(AddedItems.UnidentifiedDNA));
        // Movement inversion, thought burn and its tracker, and the crow disguise debuff tracker
        // all use the RenderInvisibleEntity class, each with its own instance.
        RenderingRegistry.registerEntityRenderingHandler(EntityYamanakaMovementInversion.class, new RenderInvisibleEntity());
        RenderingRegistry.registerEntityRenderingHandler(EntityThoughtBurn.class, new RenderInvisibleEntity());
        RenderingRegistry.registerEntityRenderingHandler(EntityThoughtBurnTracker.class, new RenderInvisibleEntity());
        RenderingRegistry.registerEntityRenderingHandler(EntityCrowDisguiseDebuffTracker.class, new RenderInvisibleEntity());
        // From here every jutsu entity is drawn as the icon of AddedItems.Extra, so all of them
        // share one look; changing that item's icon changes every one of these entities at once.
        RenderingRegistry.registerEntityRenderingHandler(EntityWaterPrisonJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityFireBulletJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityWindVacuumJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityWindAirBullets.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityWindVacuumSerialWaves.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityWindBeastTearingPalm.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityMatatabiBulletJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityPhoenixFlowerJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityMatatabiPhoenixFlowerJutsu.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityEarthSpear.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityDevastationBeam.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntitySandBurial.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityGreatAnnihilation.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityLavaRing.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityLavaAshStone.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntitySkilledMistTechnique.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityFlowerRepentance.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityKagutsuchiFallingSwords.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntitySharinganKagutsuchiFlameControl.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityStormInnerWave.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityStormDemonStorm.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityStormDemon.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(IceReleaseIcePrison.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityDustDetachmentWorld.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntitySarutobiAsh.class, new RenderSnowball(AddedItems.Extra));
        RenderingRegistry.registerEntityRenderingHandler(EntityNaraNeckBind.class, new RenderSnowball(AddedItems.Extra));
    }

    /**
     * Reads field_71441_e from the client held by FMLClientHandler; nothing is cached, so every
     * call reads the field again.
     */
    @Override
    public World getClientWorld() {
        return FMLClientHandler.instance().getClient().field_71441_e;
    }

    /**
     * Picks the player by the side of the message context: for messages handled on the client it
     * returns field_71439_g of the client instance, and for any other side it defers to the server
     * proxy's implementation.
     */
    @Override
    public EntityPlayer getPlayerEntity(MessageContext ctx) {
        return (ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : super.getPlayerEntity(ctx));
    }

    /**
     * Spawns one ByakuganTrack particle at a random point in a box around the entity, with small
     * random drift and the given colour components. All randomness comes from the entity world's
     * field_73012_v, and the particle is handed to the client's field_71452_i through
     * func_78873_a.
     */
    @Override
    public void generateScentParticles(Entity theEntity, float red, float green, float blue) {
        // Each motion component is a Gaussian sample scaled by 0.02, so about two thirds of values
        // fall between -0.02 and 0.02 per axis; a sample of 1.5, for example, gives 0.03.
        double motionX = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
        double motionY = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
        double motionZ = theEntity.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
        EntityFX particleMysterious;
        // X and Z are the entity's field_70165_t and field_70161_v plus nextFloat times twice
        // field_70130_N minus field_70130_N, spanning from -field_70130_N to just under
        // +field_70130_N. With field_70130_N at 0.6 and a float of 0.25, the offset is 0.25 * 1.2
        // - 0.6 = -0.3. Y adds nextFloat times field_70131_O to field_70163_u, so it covers from
        // that base upward; 0.5 with 1.8 gives +0.9.
        particleMysterious = new ByakuganTrack(theEntity.field_70170_p,
                theEntity.field_70165_t + (theEntity.field_70170_p.field_73012_v.nextFloat() * theEntity.field_70130_N * 2.0F) - theEntity.field_70130_N,
                theEntity.field_70163_u + (theEntity.field_70170_p.field_73012_v.nextFloat() * theEntity.field_70131_O),
                theEntity.field_70161_v + (theEntity.field_70170_p.field_73012_v.nextFloat() * theEntity.field_70130_N * 2.0F) - theEntity.field_70130_N,
                motionX, motionY, motionZ, red, green, blue);
        // Adds exactly one particle per call.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(particleMysterious);
    }

    /**
     * Loads the 16 and 32 pixel icons and passes both to the LWJGL window; if either fails to
     * load, neither is set and a warning goes to standard error, on top of the error that loadIcon
     * logs.
     */
    private void setCustomWindowIcon() {
        // Both loads run even if the first fails, because loadIcon returns null on failure instead
        // of throwing.
        ByteBuffer icon16 = loadIcon("Icon_16.png");
        ByteBuffer icon32 = loadIcon("Icon_32.png");

        // Requires both buffers; a single icon that did load is not used on its own.
        if (icon16 != null && icon32 != null) {
            // The array order is 16 then 32 pixels; LWJGL receives both sizes and can use
            // whichever fits where the icon is shown.
            Display.setIcon(new ByteBuffer[]{icon16, icon32});
        } else {
            System.err.println("⚠️ Fehler: Icons could not be loaded!");
        }
    }

    /**
     * Reads a PNG from the mod's GUI textures and converts it into a direct RGBA byte buffer, four
     * bytes per pixel, ready to be read from position 0. Returns null when an IOException stops
     * the read, after logging the path and the exception.
     */
    private ByteBuffer loadIcon(String path) {
        try {
            // The two-argument ResourceLocation uses domain tm and the path textures/GUI/ plus the
            // name, so "Icon_16.png" resolves to tm:textures/GUI/Icon_16.png.
            ResourceLocation location = new ResourceLocation("tm", "textures/GUI/" + path);
            // The stream comes from the client's resource manager, so the icon is looked up among
            // loaded resources; a missing resource surfaces as an IOException and is handled by
            // the catch below.
            InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b();
            BufferedImage image = ImageIO.read(stream);

            // getRGB returns one int per pixel in row-major order with alpha in the top byte, then
            // red, green and blue; passing the image width as the scan size keeps rows contiguous.
            // A 32 by 32 image gives 1024 ints.
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            // Sized at four bytes per pixel: 16 by 16 needs 1024 bytes and 32 by 32 needs 4096. A
            // direct buffer lets native code read the bytes without first copying them out of the
            // Java heap.
            ByteBuffer buffer = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4);

            // Reorders each ARGB int into R, G, B, A bytes. For the pixel 0x80FF2010 the shifts
            // yield 0xFF, 0x20, 0x10 and then 0x80, so alpha moves from first to last.
            for (int pixel : pixels) {
                buffer.put((byte) ((pixel >> 16) & 0xFF)); // R
                buffer.put((byte) ((pixel >> 8) & 0xFF));  // G
                buffer.put((byte) (pixel & 0xFF));         // B
                // The & 0xFF after >> 24 discards the sign bits that the arithmetic shift copies
                // in for pixels with alpha above 0x7F, leaving the plain alpha byte.
                buffer.put((byte) ((pixel >> 24) & 0xFF)); // A
            }

            // After the puts the position sits at the end; flip sets the limit there and the
            // position back to 0, so the reader sees every byte from the start. Without it the
            // buffer would appear empty.
            buffer.flip();
            return buffer;
        } catch (IOException e) {
            // The failure is logged with its path and cause, and the null returned next tells
            // setCustomWindowIcon to skip setting the icon.
            PelvaRo.logger.error("Error loading icon: " + path, e);
            return null;
        }
    }

    /**
     * Opens the summon management screen for the given stack by handing a new SummonManagementGui
     * to the client's func_147108_a; the stack is passed as is, and what the screen does with it
     * is decided in that class.
     */
    @Override
    public void openSummonManagementGui(ItemStack heldItem) {
        Minecraft.func_71410_x().func_147108_a(new SummonManagementGui(heldItem));
    }

}
