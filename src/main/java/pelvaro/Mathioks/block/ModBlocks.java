/*
 * Creates and registers the mod's blocks in one pass of loadBlocks and stores each in a public
 * static field that other code reads afterwards. Most are jutsu blocks with a material and a
 * lifetime in ticks, built through plain or circle, which set the name and texture and then
 * register them. Others come from their own classes, two are anonymous Block subclasses, and two
 * tile-entity types are registered alongside their blocks.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.common.registry.GameRegistry;

import pelvaro.Mathioks.Brewing.BlockBrewery;
import pelvaro.Mathioks.Brewing.DestillerieBlock;
import pelvaro.Mathioks.Brewing.TileEntityBrewery;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Holds every block of the mod. loadBlocks creates, names and registers them; each field stays
 * null until then. The registry name of each block is its field name.
 */
public class ModBlocks {

	public static JutsuBlock jutsuSand, jutsuWood, jutsuLeaves, jutsuIce, jutsuStone, jutsuDirt, jutsuWater, jutsuFire;
	public static JutsuBlock BlockBlueFire, blockAmaterasu, naraShadowBlock, oilBlock, blockCongealing, jutsuPaper;
	public static JutsuBlock blockBoneTop, blockBoneDown, blockBoneLowest, blockSandTop, blockSandDown;
	public static JutsuBlock crystalTopBlock, crystalBlockDown, crystalBlockLowest;
	public static JutsuBlock summoningMiddle, summoningSide1, summoningSide2, summoningSide3, summoningSide4;
	public static JutsuBlock summoningCorner1, summoningCorner2, summoningCorner3, summoningCorner4;
	public static JutsuBlock DeathPossessionTL, DeathPossessionTM, DeathPossessionTR, DeathPossessionML, DeathPossessionMM;
	public static JutsuBlock DeathPossessionMR, DeathPossessionBL, DeathPossessionBM, DeathPossessionBR;
	/**
	 * Typed as Block, so these fields do not offer JutsuBlock's setPassable or setBurning.
	 */
	public static Block jutsuGodTreeWood, jutsuGodTreeTendril, jutsuGodTreeFlower, jutsuGodTreeCocoon;
	public static Block destillerieBlock, brewery;

	/**
	 * Runs once, in the init phase. Jutsu blocks take their material and their lifetime in ticks.
	 */
	public static void loadBlocks() {
		jutsuSand = register(new JutsuSand(), "jutsuSand");
		jutsuWood = register(new JutsuWood(), "jutsuWood");
		jutsuLeaves = register(new JutsuLeaves(), "jutsuLeaves");
		jutsuIce = register(new JutsuIce(), "jutsuIce");
		jutsuStone = register(new JutsuStone(), "jutsuStone");
		jutsuPaper = register(new JutsuPaper(), "jutsuPaper");
		blockSandTop = register(new SandBlockTop(), "blockSandTop");
		blockSandDown = register(new SandBlockDown(), "blockSandDown");
		// Dirt lasts 240 ticks, 12 seconds at 20 ticks per second. Water lasts 200 ticks and is
		// passable, so it has no collision box.
		jutsuDirt = plain(Material.field_151595_p, 240, "jutsuDirt", "minecraft:dirt");
		jutsuWater = plain(Material.field_151586_h, 200, "jutsuWater", "minecraft:water_still").setPassable();

		// Flames hold no one up and set on fire whatever stands in them.
		jutsuFire = plain(Material.field_151575_d, 100, "jutsuFire", "minecraft:fire_layer_0").setPassable().setBurning(5);
		// Blue fire matches the ordinary flame: 100 ticks of life and 5 seconds of burning per
		// touch.
		BlockBlueFire = plain(Material.field_151575_d, 100, "BlockBlueFire", "tm:blue_fire").setPassable().setBurning(5);
		// Amaterasu outlasts both at 400 ticks and sets 10 seconds of fire on whatever is inside
		// it.
		blockAmaterasu = plain(Material.field_151575_d, 400, "blockAmaterasu", "tm:amaterasu").setPassable().setBurning(10);

		// Shadow and oil are passable, so entities move through them; congealing keeps a full
		// collision box.
		naraShadowBlock = plain(Material.field_151576_e, 200, "naraShadowBlock", "tm:shadow").setPassable();
		oilBlock = plain(Material.field_151586_h, 600, "oilBlock", "tm:oil").setPassable();
		blockCongealing = plain(Material.field_151576_e, 240, "blockCongealing", "tm:congealing");

		// Bone and crystal parts stay solid for 240 ticks each; any collision damage comes from
		// JutsuBlock's per-position setters, not from these calls.
		blockBoneTop = plain(Material.field_151576_e, 240, "blockBoneTop", "tm:bone_top");
		blockBoneDown = plain(Material.field_151576_e, 240, "blockBoneDown", "tm:bone_down");
		blockBoneLowest = plain(Material.field_151576_e, 240, "blockBoneLowest", "tm:bone_lowest");

		crystalTopBlock = plain(Material.field_151588_w, 240, "crystalTopBlock", "tm:crystal_top");
		crystalBlockDown = plain(Material.field_151588_w, 240, "crystalBlockDown", "tm:crystal_down");
		crystalBlockLowest = plain(Material.field_151588_w, 240, "crystalBlockLowest", "tm:crystal_lowest");

		// The summoning circle and the death-possession seal are drawn flat on the ground; the
		// jutsu that draw them also wipe them, the lifetime only clears leftovers.
		summoningMiddle = circle("summoningMiddle");
		summoningSide1 = circle("summoningSide1");
		summoningSide2 = circle("summoningSide2");
		summoningSide3 = circle("summoningSide3");
		summoningSide4 = circle("summoningSide4");
		summoningCorner1 = circle("summoningCorner1");
		summoningCorner2 = circle("summoningCorner2");
		summoningCorner3 = circle("summoningCorner3");
		summoningCorner4 = circle("summoningCorner4");
		DeathPossessionTL = circle("DeathPossessionTL");
		DeathPossessionTM = circle("DeathPossessionTM");
		DeathPossessionTR = circle("DeathPossessionTR");
		DeathPossessionML = circle("DeathPossessionML");
		DeathPossessionMM = circle("DeathPossessionMM");
		DeathPossessionMR = circle("DeathPossessionMR");
		DeathPossessionBL = circle("DeathPossessionBL");
		DeathPossessionBM = circle("DeathPossessionBM");
		DeathPossessionBR = circle("DeathPossessionBR");

		// The god tree of the Infinite Tsukuyomi stays until the event removes it.
		jutsuGodTreeWood = register(new JutsuGodTreeWood(), "jutsuGodTreeWood");
		jutsuGodTreeTendril = register(new JutsuGodTreeTendril(), "jutsuGodTreeTendril");
		// An anonymous subclass with hardness 12; the chained setters return Block, so the field
		// stays typed as Block.
		jutsuGodTreeFlower = register(new Block(Material.field_151584_j) {}
				.func_149663_c("JutsuGodTreeFlower").func_149658_d("tm:god_tree_flower").func_149711_c(12.0F), "jutsuGodTreeFlower");
		// Only the primary cocoon block (meta 0) keeps a tile entity; the shell (meta 1) has none.
		jutsuGodTreeCocoon = register(new BlockContainer(Material.field_151575_d) {
			@Override
			public TileEntity func_149915_a(World world, int meta) {
				return meta == 0 ? new TileEntityGodTreeCocoon() : null;
			}
		}.func_149663_c("JutsuGodTreeCocoon").func_149658_d("tm:god_tree_cocoon").func_149711_c(12.0F), "jutsuGodTreeCocoon");
		// The fixed id is what saved cocoons are read back under, so changing it breaks loading of
		// existing cocoons.
		GameRegistry.registerTileEntity(TileEntityGodTreeCocoon.class, "TileEntityGodTreeCocoon");

		destillerieBlock = register(new DestillerieBlock(), "DestillerieBlock");
		brewery = register(new BlockBrewery(), "brewery");
		// The brewery's tile entity is registered here too, under its own fixed id.
		GameRegistry.registerTileEntity(TileEntityBrewery.class, "TileEntityBrewery");
	}

	/**
	 * Registers under the given name and returns the same block with its own type, so calls can
	 * assign straight to a typed field.
	 */
	private static <T extends Block> T register(T block, String name) {
		GameRegistry.registerBlock(block, name);
		return block;
	}

	/**
	 * Builds a generic JutsuBlock, sets its unlocalised name and texture, and registers it last so
	 * the block is fully set up when registered.
	 */
	private static JutsuBlock plain(Material material, int lifetime, String name, String texture) {
		JutsuBlock block = new JutsuBlock(material, lifetime);
		block.func_149663_c(name).func_149658_d(texture);
		return register(block, name);
	}

	/**
	 * For example, circle("DeathPossessionTL") gives a passable stone block lasting 200 ticks with
	 * texture tm:DeathPossessionTL.
	 */
	private static JutsuBlock circle(String name) {
		return plain(Material.field_151576_e, 200, name, "tm:" + name).setPassable();
	}
}
