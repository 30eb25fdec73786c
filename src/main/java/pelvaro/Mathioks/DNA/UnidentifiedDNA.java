/*
 * Unidentified DNA item that, on use, rolls against the player's intelligence and either turns one
 * unit into a specific DNA item or destroys it. A successful roll picks nature or kekkei genkai by
 * a configured percentage; the kekkei genkai branch may then pick Otsutsuki, and otherwise each
 * branch draws evenly from the types DNAConfig currently enables. One unit is consumed on success
 * and on a failed roll, but not when intelligence is too low or no type is enabled.
 */
package pelvaro.Mathioks.DNA;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.DNAConfigCache;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class UnidentifiedDNA extends Item {

    /**
     * Holds the chat name, the item handed out and the chat colour for one candidate in a random
     * draw; the pickers build fresh instances on every call.
     */
    private static class DNAType {
        String name;
        Item item;
        EnumChatFormatting color;

        DNAType(String name, Item item, EnumChatFormatting color) {
            this.name = name;
            this.item = item;
            this.color = color;
        }
    }

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.epic;
    }

    public UnidentifiedDNA() {
        this.func_77656_e(10);
        this.field_77777_bU = 64;
        this.func_77637_a(CreativeTabLoader.tabRelease);
        setNoRepair();
    }

	/**
	 * Returns the same stack it was given; any consumption shows up as field_77994_a lowered by
	 * one on that object.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Everything is skipped unless func_77960_j() is 0 and world.field_72995_K is false, in
		// which case the stack comes back untouched.
		if (stack.func_77960_j() == 0 && !world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			int intelligence = props.getIntelligence();

			// Strictly below the minimum refuses with a message and consumes nothing; an
			// intelligence equal to the minimum goes on to the roll.
			if (intelligence < DNAConfig.minimumIntelligenceToIdentify) {
				player.func_146105_b(new ChatComponentText(
					"You need more intelligence to identify DNA"
				));
				return stack;
			}

			// nextInt(100) gives 0 to 99, so a chance of 30 succeeds on rolls 0 through 29, 30
			// outcomes of 100; a chance of 100 or more always succeeds and 0 or less never does.
			int identificationChance = DNAConfig.getIdentificationChance(intelligence);
			int rand = world.field_73012_v.nextInt(100);

			if (rand < identificationChance) {
				// A second, independent roll picks the branch: with natureReleaseProbability at
				// 40, rolls 0 to 39 go to nature and 40 to 99 to kekkei genkai.
				int resultType = world.field_73012_v.nextInt(100);
				ItemStack dnaItem = null;

				// Use percentage system for nature vs kekkei genkai
				if (resultType < DNAConfig.natureReleaseProbability) {
					// Nature Release DNA - Random selection
					dnaItem = getRandomNatureDNA(world, player);
				}
				else {
					// Kekkei Genkai DNA - chance for Otsutsuki, rest are other Kekkei Genkai
					int kekkeiGenkaiChance = world.field_73012_v.nextInt(100);

					// The third roll is drawn even when Otsutsuki is disabled, and then every roll
					// falls to the regular list. With nature at 40 and Otsutsuki at 10, Otsutsuki
					// comes out on 60% times 10%, or 6%, of successful identifications.
					if (kekkeiGenkaiChance < DNAConfig.otsutsukiChanceWithinKekkeiGenkai && DNAConfig.enableOtsutsukiDNA) {
						// Otsutsuki DNA
						player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "You identified the DNA as Otsutsuki DNA"
						));
						// Otsutsuki skips the enabled-type draw, and its chat line is sent here
						// because getRandomKekkeiGenkaiDNA is not called on this path.
						dnaItem = new ItemStack(AddedItems.OtsutsukiDNA);
					} else {
						dnaItem = getRandomKekkeiGenkaiDNA(world, player);
					}
				}

				// Null means the chosen branch had no enabled types; the stack is then left as it
				// was, so the player can try again.
				if (dnaItem != null) {
					Helper.giveOrDropItem(player, dnaItem);
					stack.field_77994_a--;
				} else {
					player.func_146105_b(new ChatComponentText(
						EnumChatFormatting.RED + "No DNA types are currently available. Contact an administrator."
					));
				}
			} else {
				player.func_146105_b(new ChatComponentText(
					"You failed examining the DNA and it became useless"
				));
				// A failed roll also consumes one unit, with nothing given.
				stack.field_77994_a--;
			}
		}
		return stack;
	}

    /**
     * Reads the DNAConfig flags on every call, so the list matches the flag values at that moment;
     * each enabled type has equal weight, e.g. with four natures enabled each has a 1 in 4 chance.
     */
    private ItemStack getRandomNatureDNA(World world, EntityPlayer player) {
		List<DNAType> enabledNatures = new ArrayList<DNAType>();

		// Build list of enabled nature DNAs based on config
		if (DNAConfig.enableWindRelease)
			enabledNatures.add(new DNAType("Wind Release Nature DNA", AddedItems.WindDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableFireRelease)
			enabledNatures.add(new DNAType("Fire Release Nature DNA", AddedItems.FireDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableWaterRelease)
			enabledNatures.add(new DNAType("Water Release Nature DNA", AddedItems.WaterDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableEarthRelease)
			enabledNatures.add(new DNAType("Earth Release Nature DNA", AddedItems.EarthDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableLightningRelease)
			enabledNatures.add(new DNAType("Lightning Release Nature DNA", AddedItems.LightningDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableYinRelease)
			enabledNatures.add(new DNAType("Yin Release Nature DNA", AddedItems.YinDNA, EnumChatFormatting.GREEN));
		if (DNAConfig.enableYangRelease)
			enabledNatures.add(new DNAType("Yang Release Nature DNA", AddedItems.YangDNA, EnumChatFormatting.GREEN));

		// If no natures are enabled, return null
		if (enabledNatures.isEmpty()) {
			// Null is what makes the caller keep the stack and send the administrator message.
			return null;
		}

		// Randomly select one from enabled natures
		DNAType selectedDNA = enabledNatures.get(world.field_73012_v.nextInt(enabledNatures.size()));

		player.func_146105_b(new ChatComponentText(
			selectedDNA.color + "You identified the DNA as " + selectedDNA.name
		));

		return new ItemStack(selectedDNA.item);
	}

	/**
	 * Same build-then-draw pattern as getRandomNatureDNA over the kekkei genkai flags, Sharingan
	 * and Byakugan included; Otsutsuki is left out because the caller decides it first.
	 */
	private ItemStack getRandomKekkeiGenkaiDNA(World world, EntityPlayer player) {
		List<DNAType> enabledKekkeiGenkai = new ArrayList<DNAType>();

		// Build list of enabled Kekkei Genkai DNAs based on config
		if (DNAConfig.enableBoilRelease)
			enabledKekkeiGenkai.add(new DNAType("Boil Release DNA", AddedItems.BoilDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableByakugan)
			enabledKekkeiGenkai.add(new DNAType("Byakugan DNA", AddedItems.ByakuganDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableCrystalRelease)
			enabledKekkeiGenkai.add(new DNAType("Crystal Release DNA", AddedItems.CrystalDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableDustRelease)
			enabledKekkeiGenkai.add(new DNAType("Dust Release DNA", AddedItems.DustDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableExplosionRelease)
			enabledKekkeiGenkai.add(new DNAType("Explosion Release DNA", AddedItems.ExplosionDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableIburi)
			enabledKekkeiGenkai.add(new DNAType("Iburi DNA", AddedItems.IburiDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableIceRelease)
			enabledKekkeiGenkai.add(new DNAType("Ice Release DNA", AddedItems.IceDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableKurama)
			enabledKekkeiGenkai.add(new DNAType("Kurama DNA", AddedItems.KuramaDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableLavaRelease)
			enabledKekkeiGenkai.add(new DNAType("Lava Release DNA", AddedItems.LavaDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableMagnetRelease)
			enabledKekkeiGenkai.add(new DNAType("Magnet Release DNA", AddedItems.MagnetDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableSharingan)
			enabledKekkeiGenkai.add(new DNAType("Sharingan DNA", AddedItems.SharinganDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableScorchRelease)
			enabledKekkeiGenkai.add(new DNAType("Scorch Release DNA", AddedItems.ScorchDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableShikotsumyaku)
			enabledKekkeiGenkai.add(new DNAType("Shikotsumyaku DNA", AddedItems.ShikotsumyakuDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableSteelRelease)
			enabledKekkeiGenkai.add(new DNAType("Steel Release DNA", AddedItems.SteelDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableStormRelease)
			enabledKekkeiGenkai.add(new DNAType("Storm Release DNA", AddedItems.StormDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableWoodRelease)
			enabledKekkeiGenkai.add(new DNAType("Wood Release DNA", AddedItems.WoodDNA, EnumChatFormatting.GOLD));
		if (DNAConfig.enableKetsuryugan)
			enabledKekkeiGenkai.add(new DNAType("Ketsuryugan DNA", AddedItems.KetsuryuganDNA, EnumChatFormatting.GOLD));

		// If no Kekkei Genkai DNAs are available, return null
		if (enabledKekkeiGenkai.isEmpty()) {
			// With every flag here off, a kekkei genkai roll that misses Otsutsuki ends with null
			// and no item, even while Otsutsuki is enabled.
			return null;
		}

		// Randomly select one from enabled Kekkei Genkai DNAs
		DNAType selectedDNA = enabledKekkeiGenkai.get(world.field_73012_v.nextInt(enabledKekkeiGenkai.size()));

		player.func_146105_b(new ChatComponentText(
			selectedDNA.color + "You identified the DNA as " + selectedDNA.name
		));

		return new ItemStack(selectedDNA.item);
	}

    /**
     * Client-only tooltip built from the DNAConfigCache snapshot rather than DNAConfig; its
     * figures are for display and do not feed the roll in func_77659_a.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        DNAConfigCache cache = DNAConfigCache.get();
        int intelligence = props.getIntelligence();

        // Show minimum intelligence requirement
        if (intelligence < cache.minimumIntelligenceToIdentify) {
            tooltip.add(EnumChatFormatting.RED + "You need at least " + cache.minimumIntelligenceToIdentify);
            tooltip.add(EnumChatFormatting.RED + "Intelligence to identify DNA");
        } else {
            int chance = cache.getIdentificationChance(intelligence);
            tooltip.add(EnumChatFormatting.GREEN + "You have " + chance + "% chance to successfully identify DNA");
        }

        // Show DNA type information using cached values
        tooltip.add(EnumChatFormatting.AQUA + "Nature Release DNA: " + cache.natureReleaseProbability + "% (" + cache.enabledNatureCount + " types)");

        tooltip.add(EnumChatFormatting.GOLD + "Kekkei Genkai DNA: " + cache.kekkeiGenkaiProbability + "% (" + cache.enabledKKGCount + " types)");

        tooltip.add(EnumChatFormatting.LIGHT_PURPLE + "  - Includes " + cache.enabledDojutsuCount + " Dojutsu types");

        if (cache.enableOtsutsukiDNA) {
            // Scales the within-group chance by the group's share: kekkeiGenkaiProbability 60 and
            // within-group 10 give 60 * 10 / 100.0 = 6.0, shown as 6.0%; the 100.0 divisor keeps
            // fractions such as 1.5.
            double otsutsukiActualChance = cache.kekkeiGenkaiProbability * cache.otsutsukiChanceWithinKekkeiGenkai / 100.0;
            tooltip.add(EnumChatFormatting.RED + "Otsutsuki DNA: " + String.format("%.1f", otsutsukiActualChance) + "%");
        } else {
            tooltip.add(EnumChatFormatting.DARK_RED + "Otsutsuki DNA: Disabled");
        }
    }
}
