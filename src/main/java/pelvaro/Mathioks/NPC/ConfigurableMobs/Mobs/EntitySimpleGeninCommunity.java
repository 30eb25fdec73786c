package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Genin Community - Configurable ninja with all 11 community skins.
 * Uses community skin names from Minecraft usernames.
 */
public class EntitySimpleGeninCommunity extends ConfigurableNinjaMob {

	// Community skin names with texture mappings
	private static final String[] COMMUNITY_NAMES = {
		"PlayerOne",         // 0
		"Dosu",              // 1
		"PlayerTwo",         // 2
		"PlayerThree",       // 3
		"PlayerFour",        // 4
		"PlayerFive",        // 5
		"PlayerSix",         // 6
		"PlayerSeven",       // 7
		"PlayerEight",       // 8
		"PlayerNine",        // 9
		"PlayerTen"          // 10
	};

	/**
	 * Must stay the same length and order as COMMUNITY_NAMES, because both are indexed by the same
	 * skin number.
	 */
	private static final String[] COMMUNITY_TEXTURES = {
		"Community/PlayerOne",
		"Community/Dosu",
		"Community/PlayerTwo",
		"Community/PlayerThree",
		"Community/PlayerFour",
		"Community/PlayerFive",
		"Community/PlayerSix",
		"Community/PlayerSeven",
		"Community/PlayerEight",
		"Community/PlayerNine",
		"Community/PlayerTen"
	};

	// Texture cache to avoid creating duplicate ResourceLocations every frame
	private static final Map<String, ResourceLocation> textureCache = new HashMap<>();

	/**
	 * Create a config for community genin with custom name.
	 */
	private static NinjaMobConfig createConfig() {
		// The skin variant count comes from COMMUNITY_NAMES.length, so adding a name also requires
		// a matching texture entry.
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.geninHealth)
				.meleeDamage(EnemyConfig.geninMeleeDamage)
				.movementSpeed(EnemyConfig.geninMovementSpeed)
				.followRange(EnemyConfig.geninFollowRange)
				.experienceValue(10)
				.addWeapon(AddedItems.TantoStoneItem, 1)
				.addWeapon(AddedItems.kunai, 1)
				.addJutsu(PredefinedJutsu.earthSpear(5))
				.addJutsu(PredefinedJutsu.greatFireball(10))
				.addJutsu(PredefinedJutsu.lightningBall(6))
				.addJutsu(PredefinedJutsu.waterBullet(4))
				.addJutsu(PredefinedJutsu.windVacuum(3))
				.addDrop(AddedItems.RyoBronze, 1.0f, 1, 3)
				.addDrop(AddedItems.RyoSilver, 0.3f, 1, 3)
				.addDrop(AddedItems.RyoGold, 0.1f, 1, 1)
				.addDrop(AddedItems.UnidentifiedDNA, 0.05f, 1, 2)
				.skinVariants(COMMUNITY_NAMES.length)
				.texturePath("Community/Genin")
				.customName(null) // Will be set dynamically based on skin
				.configName("genin")
				.passive()
				.build();
	}

	/**
	 * The name is set from the skin right after the parent constructor, so the mob has a name
	 * before its first tick.
	 */
	public EntitySimpleGeninCommunity(World world) {
		super(world, createConfig());
		// Set initial name based on skin
		updateNameFromSkin();
	}

	/**
	 * Only calls the parent; nothing is added here.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}

	/**
	 * Fills in the name on each tick, but only while the mob has no custom name, so it never
	 * overwrites an existing one.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Set the name from the skin while no custom name is set
		if (!func_94056_bM()) {
			updateNameFromSkin();
		}
	}

	/**
	 * Update the entity's custom name based on current skin.
	 */
	private void updateNameFromSkin() {
		// A skin outside 0 to 10 leaves the name unchanged, so the mob can stay unnamed.
		int skin = getTameSkin();
		if (skin >= 0 && skin < COMMUNITY_NAMES.length) {
			func_94058_c(COMMUNITY_NAMES[skin]);
		}
	}

	/**
	 * Get the texture path for the current skin.
	 */
	public String getTextureForSkin() {
		// Out-of-range skins fall back to the first texture; names have no such fallback.
		int skin = getTameSkin();
		if (skin >= 0 && skin < COMMUNITY_TEXTURES.length) {
			return COMMUNITY_TEXTURES[skin];
		}
		return COMMUNITY_TEXTURES[0]; // Default
	}

	/**
	 * Get the cached ResourceLocation for the current skin texture.
	 * Creates the ResourceLocation once and reuses it to improve performance.
	 */
	public ResourceLocation getCommunityTexture() {
		// The cache is keyed by path, so it holds at most one ResourceLocation per texture, eleven
		// in all.
		String path = getTextureForSkin();
		return textureCache.computeIfAbsent(path,
			k -> new ResourceLocation("tm:textures/entity/NPC/ConfigurableNinjaMob/" + path + ".png"));
	}
}
