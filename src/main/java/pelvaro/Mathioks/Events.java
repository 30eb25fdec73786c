/*
 * Runs per-player combat and mode mechanics from Forge events. Falls are softened with chakra and
 * stamina. Incoming damage passes through ritual-circle immunity, then a stamina-paid dodge, then
 * percentage resistance. Joining a world loads or seeds player data and syncs it. A per-tick
 * update on every living entity runs the NBT-driven heal effects and, for players, climbing and
 * water walking; on the server it then runs Eight Gates checks, mode upkeep, Byakugou healing and
 * ankle-weight training. handleActiveModes rebuilds the mode resistance held in ExtendedPlayer
 * from zero each server tick and onLivingHurt later reads the total, so the two share that state.
 * Most mode upkeep fires every 20 world ticks: a drain is computed with
 * ModeConfigHandler.calculateChakraDrain, paid if affordable, or the mode is switched off with a
 * chat message.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import java.sql.SQLException;
import java.util.Random;

import pelvaro.Mathioks.Armor.ArmorAnkleWeights;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.MedicalConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.SyncConfigurableRandomJutsuItemPresetsMessage;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.ExtraFunctions.SyncAffiliationMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuFormActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncBijuuScaleMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouChargeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDodgeAnimationMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncResistanceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsOrbsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncStaminaMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinyangReleaseMessage;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHopeIntMessage;
import pelvaro.Mathioks.Weapons.KabutowariItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingPackSizeEvent;

public class Events
{
	public static float Chakra;
	
	@SubscribeEvent
    public void onChangePlayerHeight(LivingPackSizeEvent lpse) 
	{
    }
	
	/**
	 * Lets current chakra, then current stamina, cancel fall distance beyond the first 3 blocks,
	 * one point of distance per point spent. Example: a 10-block fall with 5 chakra and 100
	 * stamina. Chakra removes min(5, 7) = 5, leaving 5. Stamina then removes min(100, 2) = 2,
	 * leaving 3, and costs 4 stamina. Falls of 3 or less, and players with neither resource, are
	 * left untouched.
	 */
	@SubscribeEvent
    public void onLivingFallEvent(LivingFallEvent event)
    {
		if (event.entity instanceof EntityPlayer)
        {
			ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) event.entity);
			
			// Chakra fall damage protection (negates distance fall damage based on chakra)
			if (event.distance > 3 && props.getCurrentChakra() > 0) 
			{
				// The reduction is capped by both the chakra held and the excess over 3, so
				// distance never drops below 3. The int cast drops the fraction, so a reduction of
				// 2.6 costs only 2 chakra.
				float reduceByChakra = Math.min(props.getCurrentChakra(), event.distance - 3);
				event.distance -= reduceByChakra;
				props.consumeChakra((int)reduceByChakra);
			}
			
			// Stamina fall damage protection
			if (event.distance > 3 && props.getCurrentStamina() > 0) 
			{
				// Runs on the distance already lowered by chakra, so stamina pays only for what
				// chakra could not cover.
				float reduceByStamina = Math.min(props.getCurrentStamina(), event.distance - 3);
				event.distance -= reduceByStamina;
				// The cast applies before the doubling, so a reduction of 2.6 costs (int)2.6 * 2 =
				// 4 stamina, not 5.
				props.consumeStamina((int)reduceByStamina * 2);
			}
        }
    }
	
	/**
	 * Handles a player's incoming damage in a fixed order. Standing inside their own ritual circle
	 * cancels it. A successful dodge cancels it and plays an animation. Otherwise the amount is
	 * scaled down by resistance. Each cancelling branch returns, so later steps never see that
	 * hit. Non-players are ignored.
	 */
	@SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
		if (!(event.entity instanceof EntityPlayer)) {return;}

		EntityPlayer player = (EntityPlayer)event.entity;
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// ===============================
		// RITUAL CIRCLE PROTECTION
		// ===============================
		// No damage while standing inside your own ritual circle
		World world = player.field_70170_p;
		// Walks the whole entity list of the player's world on every hit to find circles, so the
		// cost grows with the number of entities loaded.
		for (Object obj : world.field_72996_f)
		{
			if (obj instanceof EntityRitualCircle)
			{
				EntityRitualCircle circle = (EntityRitualCircle) obj;
				EntityPlayer owner = circle.getOwner();
				// Ownership is compared by object reference, so only a circle whose getOwner
				// returns this very player object protects.
				if (owner != null && owner == player)
				{
					double dx = player.field_70165_t - circle.field_70165_t;
					double dz = player.field_70161_v - circle.field_70161_v;
					double distSq = dx * dx + dz * dz;
					// 2.25 is 1.5 squared: the player must be within 1.5 blocks of the circle
					// horizontally, and height is ignored. Example: dx = 1, dz = 1 gives 2.0 and
					// the hit is cancelled. dx = 1.2, dz = 1.0 gives 2.44 and it is not.
					if (distSq <= 2.25)
					{
						event.ammount = 0;
						return;
					}
				}
			}
		}

		// ===============================
		// DODGE CHECK
		// ===============================
		double dodgeChance = props.getDodgeChance();
		// A dodge needs four things: a positive chance, enough stamina for the full cost, a source
		// whose func_76346_g entity is living, and a roll from the world's random below the
		// chance. Environmental damage therefore never dodges. dodgeChance acts as a probability:
		// 0.25 dodges about one hit in four, and 1 or more always dodges when stamina allows.
		if (dodgeChance > 0
			&& props.getCurrentStamina() >= TaijutsuConfig.dodgeStaminaCost
			&& event.source.func_76346_g() instanceof EntityLivingBase
			&& player.field_70170_p.field_73012_v.nextDouble() < dodgeChance)
		{
			// Stamina is paid before the side check, so the cost and the zeroed damage apply
			// whichever side handles the event.
			props.consumeStamina(TaijutsuConfig.dodgeStaminaCost);
			event.ammount = 0;

			// Packets are sent only when the world flag is false, the same test onLivingUpdate
			// uses as its server-only guard. That also keeps the EntityPlayerMP cast below valid.
			if (!player.field_70170_p.field_72995_K)
			{
				// The direction is +1 or −1 and travels in the message with the player and the
				// constant 8.
				int dodgeDirection = getDodgeAnimationDirection(player, event.source.func_76346_g());
				
				// Sync to player (so client can play animation)
				SyncDodgeAnimationMessage msg = new SyncDodgeAnimationMessage(player, 8, dodgeDirection);
				// The dodging player gets the message directly so their own client can animate.
				PacketDispatcher.sendTo(msg, (EntityPlayerMP) player);
				
				// Also sync to nearby players so they see the animation
				PacketDispatcher.sendToAllAround(msg, player, 64);
			}

			if (event.source.func_76364_f() instanceof EntityPlayer)
			{
			}
			// Returning here skips resistance entirely; a dodged hit is already zero.
			return;
		}

		// ===============================
		// DAMAGE RESISTANCE
		// ===============================
		boolean isPvP = event.source.func_76364_f() instanceof EntityPlayer;
		float resistance = props.getTotalResistance(isPvP);
		
		// Handle Kabutowari resistance ignore
		if (resistance > 0 && KabutowariItem.isKabutowariTarget(event.entity))
		{
			float ignorePercent = KabutowariItem.getResistanceIgnorePercent();
			resistance *= (1.0f - ignorePercent); // Reduce resistance by ignore percentage
		}

		// Combat stance resistance bonus
		if (usesCombatResistanceBonus(props))
		{
			// Add bonus resistance
			resistance += TaijutsuConfig.combatStanceResistanceBonus;
			
			// Cap at 0.99 (99% max resistance)
			resistance = Math.min(resistance, 0.99f);
		}
		
		
		// Damage is multiplied by (1 − resistance). Example: 10 damage at resistance 0.3 becomes
		// 7, and at 0.99 it becomes 0.1. Zero or negative resistance leaves the amount as it is.
		if (resistance > 0)
		{
			float original = event.ammount;
			float reduced = original * (1.0f - resistance);
			event.ammount = reduced;
		}
	}

	/**
	 * Public so other code can test the same stance condition. A null props yields false instead
	 * of throwing.
	 */
	public static boolean usesCombatResistanceBonus(ExtendedPlayer props) 
	{
		return props != null && (props.inCombatStance() || props.isSwordBlocking());
	}
	
	/**
	 * Chooses the dodge slide side from the sign of the 2D cross product between the facing vector
	 * and the vector to the attacker. The facing vector comes from field_70177_z in degrees. A
	 * null attacker, or an attacker straight ahead or behind, gets a random side. Example:
	 * field_70177_z = 0 gives facing (0, 1). An attacker at dx = 1, dz = 0 gives 0·0 − 1·1 = −1,
	 * so −1; one at dx = −1 gives +1.
	 */
	private int getDodgeAnimationDirection(EntityPlayer player, Entity attacker) 
	{
		if (attacker == null) return player.field_70170_p.field_73012_v.nextBoolean() ? 1 : -1;

		double attackerDx = attacker.field_70165_t - player.field_70165_t;
		double attackerDz = attacker.field_70161_v - player.field_70161_v;
		
		double facingX = -Math.sin(Math.toRadians(player.field_70177_z));
		double facingZ =  Math.cos(Math.toRadians(player.field_70177_z));

		// 2D cross product
		double cross = facingX * attackerDz - facingZ * attackerDx;
		
		// Below 0.001 the attacker is almost in line with the facing direction, so neither side is
		// preferred and a coin flip decides.
		if (Math.abs(cross) < 0.001) {
			return player.field_70170_p.field_73012_v.nextBoolean() ? 1 : -1;
		}

		return cross > 0 ? 1 : -1;
	}
	
	/**
	 * Grants one-time starting rewards to a player whose hasJoinedBefore flag is false. It rolls
	 * Otsutsuki ancestry, hands out the configured starter items through Helper.giveOrDropItem,
	 * and may assign a random affiliation. It then sets the flag and syncs the whole
	 * ExtendedPlayer. Each call builds its own Random. Items go through giveOrDropItem, so each
	 * one is either placed with the player or dropped.
	 */
	public static void triggerFirstJoinRewards(EntityPlayerMP playerMP, ExtendedPlayer props) 
	{
	    Random random = new Random();

	    //Otsutsuki Logic
	    String playerUUID = playerMP.func_110124_au().toString();
	    // The two fixed UUID strings are compared against the lowercase text form that
	    // UUID.toString produces; any other player keeps the configured chance.
	    boolean hasDoubleChance = playerUUID.equals("00000000-0000-4000-8000-000000000001") ||
	                            playerUUID.equals("00000000-0000-4000-8000-000000000002");
	    
	    // The config value is read as a percent.
	    double otsutsukiChance = GeneralConfig.otsutsukiSpawnChance;
	    
	    // Double the chance for specific players
	    if (hasDoubleChance) 
	    {
	        // Doubling then clamping: a configured 60 becomes 120 and then 100.
	        otsutsukiChance *= 2.0;
	        // Ensure we don't exceed 100%
	        otsutsukiChance = Math.min(otsutsukiChance, 100.0);
	    }
	    
	    // nextInt(100) yields 0..99, so a chance of 5 succeeds on 5 of the 100 outcomes (0 through
	    // 4). A doubled chance of 10 succeeds on 10. A chance of 100 or more always succeeds, and
	    // 0 never does.
	    if (random.nextInt(100) < otsutsukiChance) 
	    {
	        // Only the DNA value and the item are set; every other reward below is independent of
	        // this roll.
	        props.setOtsutsukiDNA(1);
	        // Give skill learner item for Otsutsukis
	        ItemStack skillLearner = new ItemStack(AddedItems.SkillLearnerOtsutsuki);
	        Helper.giveOrDropItem(playerMP, skillLearner);
	        playerMP.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "You have been born as an Otsutsuki!"));
	    } 
	    else 
	    {
	        playerMP.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have been born as a human."));
	    }

	    // Give ContributorToken
	    if (Contributors.isContributor(playerMP.func_110124_au())) 
	    {
	        Helper.giveOrDropItem(playerMP, new ItemStack(AddedItems.ContributorToken));
	    }

	    //Randomizers
	    if (GeneralConfig.startWithClanRandomizer) 
	    {
	        // Each of the four randomizer flags is checked on its own, so any combination of items
	        // may be granted.
	        Helper.giveOrDropItem(playerMP, new ItemStack(AddedItems.ClanRandomizer));
	    }
	    
	    if (GeneralConfig.startWithNatureRandomizer) 
	    {
	        Helper.giveOrDropItem(playerMP, new ItemStack(AddedItems.NatureRandomizer));
	    }
	    
	    if (GeneralConfig.startWithKKGRandomizer) 
	    {
	        Helper.giveOrDropItem(playerMP, new ItemStack(AddedItems.KGRandomizer));
	    }
	    
	    if (GeneralConfig.startWithLandRandomizer) 
	    {
	        Helper.giveOrDropItem(playerMP, new ItemStack(AddedItems.LandRandomizer));
	    }
	    
	    if (GeneralConfig.startWithRandomAffiliation)
		{
			// nextInt(24) + 1 yields 1..24. Index 0 ("None") is never chosen, and 24 maps to the
			// last of the 25 names. The chat text names the stored id only while this array's
			// order matches the affiliation ids.
			int randomAffiliation = random.nextInt(24) + 1; 
			props.setAffiliation(randomAffiliation);
			
			// The affiliation goes out on its own right away, and again in the full sync at the
			// end.
			PacketDispatcher.sendTo(new SyncAffiliationMessage(playerMP), playerMP);
			
			String[] affiliationNames = 
			{
			    "None", "Akatsuki", "Amegakure", "Getsugakure", "Hoshigakure", "Ishigakure", 
			    "Iwa", "Jomae", "Kiri", "Konoha", "Kumo", "Kusagakure", "Nadeshiko", 
			    "Otogakure", "RyuchiCave", "Shimogakure", "Suna", "Takigakure", 
			    "Takumi", "Tanigakure", "MountMyoboku", "Yugagakure", "Yukigakure", "Yumegakure", "Shikotsu"
	        };
			
			playerMP.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You are affiliated to: " + EnumChatFormatting.BOLD + affiliationNames[randomAffiliation]));
		}
	    
	    // Setting the flag makes the rewards one-time: onJoinWorld calls this method only while
	    // the flag reads false.
	    props.setHasJoinedBefore(true);
	    PacketDispatcher.sendTo(new SyncExtendedPlayerData(props), playerMP);
	}
	
	/**
	 * Runs in two passes over the same join. For any player on the server, data is loaded from the
	 * database if the player is not yet flagged as joined. On that side clan 19 also gains Drunken
	 * Fist once, and updatePlayer then runs on both sides. For server players only, first-join
	 * rewards run if the flag is still false after that load. Full data and the random-jutsu item
	 * presets are then sent to that client.
	 */
	@SubscribeEvent
	public void onJoinWorld(EntityJoinWorldEvent event) 
	{
		if (event.entity instanceof EntityPlayer) 
		{            
			EntityPlayer entityPlayer = (EntityPlayer) event.entity;
			ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);
			if (!(event.entity.field_70170_p.field_72995_K)) 
			{
				try {if(!props.getHasJoinedBefore())
				{
					// The database key is the UUID string. When func_71264_H reports a local
					// world, "_<world name>_<seed>" is appended, so one player has separate
					// records in different single-player worlds.
					String uuid = entityPlayer.func_110124_au().toString();
					// If this is a local world (integrated server), include the world name and seed
					if (MinecraftServer.func_71276_C().func_71264_H()) 
					{
						uuid += "_" + entityPlayer.field_70170_p.func_72912_H().func_76065_j() + "_" + entityPlayer.field_70170_p.func_72905_C();
					}
					
					props.loadFromDatabase(uuid);
				}} 
				
                catch (SQLException e) 
				{
					// A database error is rethrown unchecked, which aborts the rest of this
					// handler for the join instead of continuing with unloaded data.
					throw new RuntimeException(e);
                }
				
				// Both conditions must hold: clan id 19 and no Drunken Fist yet. Setting the field
				// directly makes the three chat lines appear once for as long as the flag
				// persists.
				if(props.getClan() == 19 && !props.getDrunkenFist())
				{
					props.drunkenFist = true;
					((EntityPlayer) event.entity).func_146105_b(new ChatComponentText("As a member of the Lee clan you have"));
					((EntityPlayer) event.entity).func_146105_b(new ChatComponentText("the passive trait of 'Drunken Fist'"));
					((EntityPlayer) event.entity).func_146105_b(new ChatComponentText("Being nauseous will give you boosts."));
				}
			}
			
			// Runs on client and server alike, after any database load on the server.
			props.updatePlayer(entityPlayer);
		}
		
		if (event.entity instanceof EntityPlayerMP) 
		{
			EntityPlayerMP playerMP = (EntityPlayerMP) event.entity;
			ExtendedPlayer props = ExtendedPlayer.get(playerMP);
			
			// Reads the flag after the database load above, so a value that load sets is already
			// in place.
			if (!props.getHasJoinedBefore()) 
			{
				triggerFirstJoinRewards(playerMP, props);
			}
			
			// Sent on every join. On a first join triggerFirstJoinRewards has already sent the
			// same data once.
			PacketDispatcher.sendTo(new SyncExtendedPlayerData(props), playerMP);
			PacketDispatcher.sendTo(SyncConfigurableRandomJutsuItemPresetsMessage.fromConfig(), playerMP);
		}
	}
	
    /**
     * Per-tick entry point for every living entity. The two NBT-driven heal effects run first for
     * any entity; the rest is for players only. Climbing and water walking run on both sides.
     * After the world-flag check the rest is server only, in this order: sleep regen, gates, mode
     * upkeep, mode side effects, Byakugou, ankle weights, Yin-Yang merge.
     */
    @SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) 
	{
	    // Medical regeneration effect (works for both players and non-players, server-side only)
	    handleMedicalRegeneration(event);
	    handleBrownPillHot(event);
	    
	    if (event.entity instanceof EntityPlayer) 
	    {
	        EntityPlayer player = (EntityPlayer) event.entity;
	        
	        ExtendedPlayer props = ExtendedPlayer.get(player);
	        
	        // Call onUpdate() every tick for all players (starts the chain)
	        props.onUpdate();

            // Handles chakra control on blocks vertically and walking on water.
	        if (props.getChakraControl()) 
	        {
	            // With chakra control and field_70123_F set, vertical speed is overwritten rather
	            // than adjusted. When func_70093_af is true it becomes −0.3 − (speed × 4 + 0.2);
	            // otherwise it becomes 0.3 + (speed × 2 − 0.2). Example with getSpeedValue 0.1:
	            // −0.9 and 0.3. With speed 0 the climb is only 0.1.
	            if (player.field_70123_F) 
	            {
	                if (player.func_70093_af()) 
	                {
	                    player.field_70181_x = -0.3 - (ExtendedPlayer.get(player).getSpeedValue() * 4 + 0.2);
	                } 
	                else 
	                {
	                    double climbSpeed = 0.3 + (ExtendedPlayer.get(player).getSpeedValue() * 2 - 0.2);
	                    
	                    // Apply ankle weight speed reduction to climbing
	                    ItemStack legStack = player.func_71124_b(2);
	                    if (legStack != null && legStack.func_77973_b() instanceof ArmorAnkleWeights) 
	                    {
	                        ArmorAnkleWeights weights = (ArmorAnkleWeights) legStack.func_77973_b();
	                        // The reduction is a fraction of climb speed: 0.25 turns 0.3 into
	                        // 0.225. Descending ignores the weights.
	                        climbSpeed *= (1.0 - weights.getSpeedReduction());
	                    }
	                    
	                    player.field_70181_x = climbSpeed;
	                }
	                // field_70143_R is zeroed on every tick of wall contact, as the water branch
	                // below also does.
	                player.field_70143_R = 0F;
	            }
	            
	            // The block is looked up at the int-cast x and z and the int-cast lower y of
	            // field_70121_D, and compared to the water block by identity. The whole branch is
	            // skipped while the field_75098_d capability is set.
	            if (player.field_70170_p.func_147439_a((int) player.field_70165_t, (int) player.field_70121_D.field_72338_b, (int) player.field_70161_v) == Blocks.field_150355_j && !player.field_71075_bZ.field_75098_d) 
	            {
	                // field_70122_E is forced true on every tick spent over water.
	                player.field_70122_E = true;
	                // Water walking and jump boost
	                if (player.func_70093_af() && player.field_70181_x > 0.1 && !player.field_70170_p.field_72995_K) 
	                {
	                    // The cost falls linearly with speed points. 0 gives 100. 250 gives 100 −
	                    // 24750/500 = 100 − 49 = 51, since integer division truncates 49.5. 500
	                    // gives 1. Past 500 the formula drops under 1 and Math.max holds it at 1.
	                    int speedPoints = props.getSpeedPoints();
	                    // Scale cost from 100 (at speedPoints=0) to 1 (at speedPoints=500)
	                    int chakraCost = Math.max(1, 100 - (speedPoints * 99 / 500));
	                    if (props.getCurrentChakra() >= chakraCost) 
	                    {
	                        float yaw = player.field_70177_z * (float)Math.PI / 180.0F;
	                        float pitch = -player.field_70125_A * (float)Math.PI / 180.0F;
	                        
	                        // Base horizontal boost + up to 1.2 more if nearly horizontal
	                        double baseForward = 2.5;
	                        // Forward strength is 2.5 + 1.2 × (1 − |sin pitch|): 3.7 looking
	                        // level, 2.5 looking straight up or down. Both horizontal components
	                        // are then also scaled by cos(pitch).
	                        double boostForward = baseForward + 1.2 * (1.0 - Math.abs(Math.sin(pitch)));
	                        
	                        player.field_70159_w += -Math.sin((double)yaw) * Math.cos((double)pitch) * boostForward;
	                        player.field_70179_y += Math.cos((double)yaw) * Math.cos((double)pitch) * boostForward;
	                        // No vertical boost
	                        
	                        props.consumeChakra(chakraCost);
	                    }
	                }
	                // Prevent sinking
	                if (player.field_70181_x < 0) 
	                {
	                    // Subtracting a negative field_70181_x from field_70163_u undoes this
	                    // tick's drop. Speed and field_70143_R are then zeroed, so the player
	                    // holds at the water surface instead of sinking.
	                    player.field_70163_u -= player.field_70181_x;
	                    player.field_70181_x = 0;
	                    player.field_70143_R = 0F;
	                }
	            }
	        }
	        
	        // Server-side only from here
	        if (event.entity.field_70170_p.field_72995_K) {return;}
            
	        // Replenishing chakra while sleeping
	        if (player.func_71026_bH()) 
	        {
	            // replenishChakra is called once per server tick for as long as func_71026_bH
	            // returns true.
	            props.replenishChakra();
	        }
	        
	        // Gate Handling
            EightGatesDrainAndCheck(player, props, event);
            
            // Handle various modes
            handleActiveModes(player, props, event);
            
            // Apply mode-specific effects
            applyModeSpecificEffects(player, props, event);
            
	        // Byakugou logic 
            handleByakugouModeEffects(player, props);
            
            //Ankle Weights Logic
            handleAnkleWeights(player, props);

	        // YinYang Release Logic
	        if (props.getYinRelease() == 1 && props.getYangRelease() == 1 && props.getYinyangRelease() == 0) 
	        {
	            // The merge happens once: Yin-Yang must still be 0, and setting it to 1 stops any
	            // repeat. All three values are resent so the client sees them consistent.
	            props.setYinyangRelease(1);
	            player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Your " + EnumChatFormatting.BOLD + EnumChatFormatting.BLACK + "Yin " + EnumChatFormatting.YELLOW + "and " + EnumChatFormatting.BOLD + EnumChatFormatting.WHITE + "Yang " + EnumChatFormatting.YELLOW + "Releases have merged into " + EnumChatFormatting.BOLD + EnumChatFormatting.DARK_GRAY + "Yin-Yang Release!"));
	            
	            // Sync the Yin, Yang, and Yin-Yang Release data to the client
	            PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), (EntityPlayerMP) player);
	            PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), (EntityPlayerMP) player);
	            PacketDispatcher.sendTo(new SyncYinyangReleaseMessage(player), (EntityPlayerMP) player);
	        }
	    }
	}
	
	/**
     * Main method to handle all active modes and their resistances
     */
    private void handleActiveModes(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
    {
    	// Reset resistance before calculating
    	props.resetModeResistance();

    	// ========== EYE MODES ==========
    	if (props.getSharinganActive() >= 1)
    	{
    		// Every resistance method below adds to the total just reset. The amount goes to the
    		// capped pool through addModeResistance, or to the uncapped one through
    		// addUncappedResistance, as its IgnoresMax flag decides. Without the reset the amounts
    		// would pile up tick after tick. Effects run before resistance, so when the Sharingan
    		// or Susanoo effects method switches its mode off, the resistance method reads the
    		// cleared stage and adds nothing that same tick.
    		applySharinganEffects(player, props, event);
    		applySharinganResistance(player, props);
    	}
    	if (props.getSusanoActive() > 0)
    	{
    		applySusanooEffects(player, props, event);
    		applySusanooResistance(player, props);
    	}
    	// While Otsutsuki is off its use counter runs down by one per tick toward zero.
    	// applyOtsutsukiEffects raises it by one per tick while on, so a quick reactivation
    	// resumes near the old count.
    	if (props.getOtsutsukiActive())
        {applyOtsutsukiEffects(player, props, event); applyOtsutsukiResistance(player, props);}
        else if(props.otsuActiveCounter > 0)
        {props.otsuActiveCounter--;}
    	if (props.getKetsuryuganActive())
    	{
    		applyKetsuryuganEffects(player, props, event);
    		applyKetsuryuganResistance(player, props);
    	}
    	if (props.getByakuganActive())
    	{
    		applyByakuganEffects(player, props, event);
    		applyByakuganResistance(player, props);
    	}
    	if (props.getJouganActive())
        {
    		applyJouganEffects(player, props, event);
    		applyJouganResistance(player, props);
        }
    	
    	// Gates
    	if (props.getEightGatesStage() > 0) {applyEightGatesResistance(player, props);}

    	// Beasts and seals
    	applyBijuuScaleEffects(player, props, event);
    	// Scale 2 and above counts as a bijuu form for drain and resistance. The scale effects
    	// above run for every scale and do nothing outside 2..15.
    	if (props.getBijuuScale() >= 2)
    	{
    		applyBijuuChakraDrain(player, props);
    		applyBijuuResistance(player, props);
    	}
    	if (props.getCurseSealActive())
        {
    		applyCurseSealEffects(player, props);
    		applyCurseSealResistance(player, props);
        }
    	if (props.getSageActive())
        {
    		applySageModeEffects(player, props, event);
    		applySageModeResistance(player, props);
        }
    	if (props.getKarmaSealActive())
        {
    		applyKarmaSealEffects(player, props, event);
    		applyKarmaSealResistance(player, props);
        }
    	
    	// Other modes
    	if(props.getByakugou() >= 2) {applyByakugouResistance(player, props);}
        if(props.getSixPathsState())
        {applySixpathsSageModeEffects(player, props, event);  applySixPathsChakraDrain(player, props); applySixPathsResistance(player, props);}
        if(props.getTruthseekingOrbsMode())
        {applyTruthseekingOrbsResistance(player, props);}
        
        // Potion resistances always go into the capped pool. The rebuilt total is then sent to the
        // client on every server tick.
        applyPotionResistances(player, props);
    	
    	// Sync the total calculated resistance to the client
        PacketDispatcher.sendTo(new SyncResistanceMessage(player), (EntityPlayerMP) player);
    }
    
    /**
     * Maps Sharingan state and size to one configured resistance. Active 1 uses basic values.
     * Active 2 uses MS at size 4 and EMS at size 5 or more. Actives 3 and 4 have their own values.
     * Active 2 with size below 4, or any other state, adds nothing. A configured value of zero or
     * less adds nothing either.
     */
    private void applySharinganResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        int active = props.getSharinganActive();
        int size = props.getSharinganSize();
        float resistance = 0.0f;
        boolean ignoresMax = false;
        
        if (active == 1) 
        {
        	resistance = ModeConfigHandler.sharinganBasicResistance;
            ignoresMax = ModeConfigHandler.sharinganBasicIgnoresMax;
        } 
        else if (active == 2 && size == 4) 
        {
        	resistance = ModeConfigHandler.sharinganMSResistance;
            ignoresMax = ModeConfigHandler.sharinganMSIgnoresMax;
        }
        else if (active == 2 && size >= 5) 
        {
        	resistance = ModeConfigHandler.sharinganEMSResistance;
            ignoresMax = ModeConfigHandler.sharinganEMSIgnoresMax;
        }
        else if (active == 3) 
        {
        	resistance = ModeConfigHandler.sharinganRinneganResistance;
            ignoresMax = ModeConfigHandler.sharinganRinneganIgnoresMax;
        } 
        else if (active == 4) 
        {
        	resistance = ModeConfigHandler.sharinganRinneSharinganResistance;
            ignoresMax = ModeConfigHandler.sharinganRinneSharinganIgnoresMax;
        }
        
        if (resistance > 0) 
        {
            if (ignoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * The stage is the Byakugan size 1..3; other sizes add nothing. The active flag is not re-read
     * here; the caller checks it.
     */
    private void applyByakuganResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = 0.0f;
        boolean ignoresMax = false;
        switch (props.getByakuganSize()) 
        {
            case 1: 
            	resistance = ModeConfigHandler.byakuganStage1Resistance;
                ignoresMax = ModeConfigHandler.byakuganStage1IgnoresMax;
                break;
            case 2: 
            	resistance = ModeConfigHandler.byakuganStage2Resistance;
                ignoresMax = ModeConfigHandler.byakuganStage2IgnoresMax;
                break;
            case 3: 
            	resistance = ModeConfigHandler.byakuganStage3Resistance;
                ignoresMax = ModeConfigHandler.byakuganStage3IgnoresMax;
                break;
        }
        
        if (resistance > 0) 
        {
            if (ignoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * The stage is the Susanoo value 1..5; 0 after a low-chakra shutdown adds nothing.
     */
    private void applySusanooResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = 0.0f;
        boolean ignoresMax = false;
        switch (props.getSusanoActive()) 
        {
            case 1: 
            	resistance = ModeConfigHandler.susanooStage1Resistance;
                ignoresMax = ModeConfigHandler.susanooStage1IgnoresMax;
                break;
            case 2: 
            	resistance = ModeConfigHandler.susanooStage2Resistance;
                ignoresMax = ModeConfigHandler.susanooStage2IgnoresMax;
                break;
            case 3: 
            	resistance = ModeConfigHandler.susanooStage3Resistance;
                ignoresMax = ModeConfigHandler.susanooStage3IgnoresMax;
                break;
            case 4: 
            	resistance = ModeConfigHandler.susanooStage4Resistance;
                ignoresMax = ModeConfigHandler.susanooStage4IgnoresMax;
                break;
            case 5: 
            	resistance = ModeConfigHandler.susanooStage5Resistance;
                ignoresMax = ModeConfigHandler.susanooStage5IgnoresMax;
                break;
        }
        
        if (resistance > 0) 
        {
            if (ignoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * The gate stage indexes the config arrays directly, so they need at least 9 entries, with
     * index 0 unused. Stages outside 1..8 return before indexing. There is no positive-value
     * guard, so a zero or negative entry is passed on as is.
     */
    private void applyEightGatesResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        int stage = props.getEightGatesStage();
        if (stage < 1 || stage > 8) return;
        
        float resistance = ModeConfigHandler.eightGatesResistance[stage];
        boolean ignoresMax = ModeConfigHandler.eightGatesIgnoresMax[stage];
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
    
    /**
     * Scales shift by one onto config stages: 2 → stage 1, 3 → stage 2, 4 → stage 3. Every scale
     * of 5 or more, up to 15 and beyond, uses stage 4. The value is added unconditionally, with no
     * positive check.
     */
    private void applyBijuuResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        int scale = props.getBijuuScale();
        
        if (scale < 2) return; // Not applicable for base form
        
        float resistance;
        boolean ignoresMax;
        if (scale == 2) 
        {
        	resistance = ModeConfigHandler.bijuuStage1Resistance;
            ignoresMax = ModeConfigHandler.bijuuStage1IgnoresMax;
        }
        else if (scale == 3) 
        {
        	resistance = ModeConfigHandler.bijuuStage2Resistance;
            ignoresMax = ModeConfigHandler.bijuuStage2IgnoresMax;
        }
        else if (scale == 4) 
        {
        	resistance = ModeConfigHandler.bijuuStage3Resistance;
            ignoresMax = ModeConfigHandler.bijuuStage3IgnoresMax;
        }
        else 
        {
        	resistance = ModeConfigHandler.bijuuStage4Resistance;
            ignoresMax = ModeConfigHandler.bijuuStage4IgnoresMax;
        }
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
    
    /**
     * Uses the unlocked size 1..3, not a separate active stage, so the resistance follows the
     * highest unlocked form while the mode is on.
     */
    private void applyOtsutsukiResistance(EntityPlayer player, ExtendedPlayer props) 
    {
    	int size = props.getOtsutsukiUnlockedSize();
        float resistance = 0.0f;
        boolean ignoresMax = false;
        
        switch (size) 
        {
            case 1: 
            	resistance = ModeConfigHandler.otsutsukiStage1Resistance;
                ignoresMax = ModeConfigHandler.otsutsukiStage1IgnoresMax;
                break;
            case 2: 
            	resistance = ModeConfigHandler.otsutsukiStage2Resistance;
                ignoresMax = ModeConfigHandler.otsutsukiStage2IgnoresMax;
                break;
            case 3: 
            	resistance = ModeConfigHandler.otsutsukiStage3Resistance;
                ignoresMax = ModeConfigHandler.otsutsukiStage3IgnoresMax;
                break;
        }
        
        if (resistance > 0) 
        {
            if (ignoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * Karma Seal sizes 1 and 2 have values; other sizes add nothing.
     */
    private void applyKarmaSealResistance(EntityPlayer player, ExtendedPlayer props) 
    {
    	int size = props.getKarmaSealSize();
        float resistance = 0.0f;
        boolean ignoresMax = false;
        
        switch (size) 
        {
        case 1: 
        	resistance = ModeConfigHandler.karmaSealStage1Resistance;
            ignoresMax = ModeConfigHandler.karmaSealStage1IgnoresMax;
	        break;
	        case 2: 
	        	resistance = ModeConfigHandler.karmaSealStage2Resistance;
	            ignoresMax = ModeConfigHandler.karmaSealStage2IgnoresMax;
	            break;
	    }
	    
	    if (resistance > 0) 
	    {
	        if (ignoresMax) 
	        {
	            props.addUncappedResistance(resistance);
	        } 
	        else 
	        {
	            props.addModeResistance(resistance);
	        }
	    }
    }
    
    /**
     * The Sage version indexes the config arrays directly, so they need at least 7 entries, with
     * index 0 unused. Versions outside 1..6 return early.
     */
    private void applySageModeResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        int version = props.getSageVersion();
        if (version < 1 || version > 6) return;
        
        float resistance = ModeConfigHandler.sageModeResistance[version];
        boolean ignoresMax = ModeConfigHandler.sageModeIgnoresMax[version];
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
    
    /**
     * One configured value for Six Paths, added without a positive check.
     */
    private void applySixPathsResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = ModeConfigHandler.sixPathsResistance;
        boolean ignoresMax = ModeConfigHandler.sixPathsIgnoresMax;
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
	
    /**
     * Curse Seal sizes 1 and 2 have values; other sizes add nothing.
     */
    private void applyCurseSealResistance(EntityPlayer player, ExtendedPlayer props) 
    {
    	int size = props.getCurseSize();
        float resistance = 0.0f;
        boolean ignoresMax = false;
        
        switch (size) 
        {
        case 1: 
        	resistance = ModeConfigHandler.curseSealStage1Resistance;
            ignoresMax = ModeConfigHandler.curseSealStage1IgnoresMax;
	        break;
	        case 2: 
	        	resistance = ModeConfigHandler.curseSealStage2Resistance;
	            ignoresMax = ModeConfigHandler.curseSealStage2IgnoresMax;
	            break;
	    }
	    
	    if (resistance > 0) 
	    {
	        if (ignoresMax) 
	        {
	            props.addUncappedResistance(resistance);
	        } 
	        else 
	        {
	            props.addModeResistance(resistance);
	        }
	    }
    }
    
    /**
     * One configured value for Ketsuryugan, added without a positive check.
     */
    private void applyKetsuryuganResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = ModeConfigHandler.ketsuryuganResistance;
        boolean ignoresMax = ModeConfigHandler.ketsuryuganIgnoresMax;
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
    
    /**
     * One configured value for Jougan, added without a positive check.
     */
    private void applyJouganResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = ModeConfigHandler.jouganResistance;
        boolean ignoresMax = ModeConfigHandler.jouganIgnoresMax;
        
        if (ignoresMax) 
        {
            props.addUncappedResistance(resistance);
        } 
        else 
        {
            props.addModeResistance(resistance);
        }
    }
    
    /**
     * Only stages 2 and 3 have values, matching the caller's Byakugou ≥ 2 gate.
     */
    private void applyByakugouResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        int stage = props.getByakugou();
        float resistance = 0.0f;
        boolean ignoresMax = false;
        
        switch (stage) 
        {
            case 2: 
            	resistance = ModeConfigHandler.byakugouStage2Resistance;
                ignoresMax = ModeConfigHandler.byakugouStage2IgnoresMax;
                break;
            case 3: 
            	resistance = ModeConfigHandler.byakugouStage3Resistance;
                ignoresMax = ModeConfigHandler.byakugouStage3IgnoresMax;
                break;
        }
        
        if (resistance > 0) 
        {
            if (ignoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * Guarded by a positive value like the stage-based methods, unlike the other single-value
     * ones.
     */
    private void applyTruthseekingOrbsResistance(EntityPlayer player, ExtendedPlayer props) 
    {
        float resistance = ModeConfigHandler.truthseekingOrbsResistance;
        
        if (resistance > 0) 
        {
            if (ModeConfigHandler.truthseekingOrbsIgnoresMax) 
            {
                props.addUncappedResistance(resistance);
            } 
            else 
            {
                props.addModeResistance(resistance);
            }
        }
    }
    
    /**
     * Apply resistance for vanilla potion effects
     * Each level adds the configured resistance once more.
     */
    private void applyPotionResistances(EntityPlayer player, ExtendedPlayer props) 
    {
        // Vanilla Minecraft potion effects with configurable values
        addPotionResistance(player, props, Potion.field_76424_c, ModeConfigHandler.potionSpeedResistance);                  // Speed
        addPotionResistance(player, props, Potion.field_76421_d, ModeConfigHandler.potionSlownessResistance);               // Slowness
        addPotionResistance(player, props, Potion.field_76422_e, ModeConfigHandler.potionHasteResistance);                  // Haste
        addPotionResistance(player, props, Potion.field_76419_f, ModeConfigHandler.potionMiningFatigueResistance);          // Mining Fatigue
        addPotionResistance(player, props, Potion.field_76420_g, ModeConfigHandler.potionStrengthResistance);               // Strength
        addPotionResistance(player, props, Potion.field_76432_h, ModeConfigHandler.potionInstantHealthResistance);          // Instant Health
        addPotionResistance(player, props, Potion.field_76433_i, ModeConfigHandler.potionInstantDamageResistance);          // Instant Damage
        addPotionResistance(player, props, Potion.field_76430_j, ModeConfigHandler.potionJumpBoostResistance);              // Jump Boost
        addPotionResistance(player, props, Potion.field_76431_k, ModeConfigHandler.potionNauseaResistance);                 // Nausea
        addPotionResistance(player, props, Potion.field_76428_l, ModeConfigHandler.potionRegenerationResistance);           // Regeneration
        addPotionResistance(player, props, Potion.field_76429_m, ModeConfigHandler.potionResistanceResistance);             // Resistance
        addPotionResistance(player, props, Potion.field_76426_n, ModeConfigHandler.potionFireResistanceResistance);         // Fire Resistance
        addPotionResistance(player, props, Potion.field_76427_o, ModeConfigHandler.potionWaterBreathingResistance);         // Water Breathing
        addPotionResistance(player, props, Potion.field_76441_p, ModeConfigHandler.potionInvisibilityResistance);           // Invisibility
        addPotionResistance(player, props, Potion.field_76440_q, ModeConfigHandler.potionBlindnessResistance);              // Blindness
        addPotionResistance(player, props, Potion.field_76439_r, ModeConfigHandler.potionNightVisionResistance);            // Night Vision
        addPotionResistance(player, props, Potion.field_76438_s, ModeConfigHandler.potionHungerResistance);                 // Hunger
        addPotionResistance(player, props, Potion.field_76437_t, ModeConfigHandler.potionWeaknessResistance);               // Weakness
        addPotionResistance(player, props, Potion.field_76436_u, ModeConfigHandler.potionPoisonResistance);                 // Poison
        addPotionResistance(player, props, Potion.field_82731_v, ModeConfigHandler.potionWitherResistance);                 // Wither
    }
    
    /**
     * Helper method to add potion resistance
     * @param player The player
     * @param props ExtendedPlayer properties
     * @param potion The potion effect to check
     * @param resistancePerLevel How much resistance each level adds (0.01 = 1%)
     */
    private void addPotionResistance(EntityPlayer player, ExtendedPlayer props, Potion potion, float resistancePerLevel) 
    {
        // Only an exact zero skips the lookups; a negative per-level value still applies and
        // lowers resistance.
        if (resistancePerLevel == 0) return; // Skip if no resistance configured
        if (!player.func_70644_a(potion)) return; // Skip if effect not active
        
        PotionEffect effect = player.func_70660_b(potion);
        if (effect == null) return;
        
        // Level is amplifier + 1 (Speed I = amplifier 0, but should give 1x resistance)
        int amplifier = effect.func_76458_c() + 1;
        
        // The amplifier is 0-based, hence the +1. Example: Speed II has amplifier 1, so at 0.02
        // per level it adds 0.04.
        float totalResistance = resistancePerLevel * amplifier;
        props.addModeResistance(totalResistance);
    }
    
    /**
     * Runs every 200 world ticks. It first costs health of 2 × gate stage (stage 3 costs 6). It
     * then re-checks that taijutsu meets the open gate's static minimum and that its share of all
     * assigned skill points meets the percentage. Failing either closes the gates through
     * EightGatesDeactivation, with chat lines, weakness and nausea. Timing uses world time, so
     * every player is checked on the same tick.
     */
    private void EightGatesDrainAndCheck(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
		long worldTime = player.field_70170_p.func_72820_D();
        if (worldTime % 200 == 0) 
        {
            // The health cost needs at least 1 health and an open gate, and it is taken before the
            // requirement check. A player who fails this check still pays that tick.
            if(player.func_110143_aJ() >= 1 && props.getEightGatesStage() >= 1) {player.func_70606_j(player.func_110143_aJ() - (2 * props.getEightGatesStage()));}
            
            int currentStage = props.getEightGatesStage();
            if (currentStage <= 0) return;
            
            double playerTaijutsu = props.getTaijutsu();
            int totalSkillPoints = props.getAllAssignedSkillPoints();
            
            int baseRequirement;
            double percentageRequirement;
            String gateName;
            
            switch (currentStage) 
            {
                case 1:
                    baseRequirement = TaijutsuConfig.firstGateStatic;
                    percentageRequirement = TaijutsuConfig.firstGatePercentage;
                    gateName = "Gate of Opening";
                    break;
                case 2:
                    baseRequirement = TaijutsuConfig.secondGateStatic;
                    percentageRequirement = TaijutsuConfig.secondGatePercentage;
                    gateName = "Gate of Healing";
                    break;
                case 3:
                    baseRequirement = TaijutsuConfig.thirdGateStatic;
                    percentageRequirement = TaijutsuConfig.thirdGatePercentage;
                    gateName = "Gate of Life";
                    break;
                case 4:
                    baseRequirement = TaijutsuConfig.fourthGateStatic;
                    percentageRequirement = TaijutsuConfig.fourthGatePercentage;
                    gateName = "Gate of Pain";
                    break;
                case 5:
                    baseRequirement = TaijutsuConfig.fifthGateStatic;
                    percentageRequirement = TaijutsuConfig.fifthGatePercentage;
                    gateName = "Gate of Limit";
                    break;
                case 6:
                    baseRequirement = TaijutsuConfig.sixthGateStatic;
                    percentageRequirement = TaijutsuConfig.sixthGatePercentage;
                    gateName = "Gate of View";
                    break;
                case 7:
                    baseRequirement = TaijutsuConfig.seventhGateStatic;
                    percentageRequirement = TaijutsuConfig.seventhGatePercentage;
                    gateName = "Gate of Wonder";
                    break;
                case 8:
                    baseRequirement = TaijutsuConfig.eighthGateStatic;
                    percentageRequirement = TaijutsuConfig.eighthGatePercentage;
                    gateName = "Gate of Death";
                    break;
                default:
                    return;
            }
            
            // BOTH conditions must be met
            boolean meetsBaseRequirement = playerTaijutsu >= baseRequirement;
            // Example: 300 taijutsu out of 1000 assigned points is a share of 0.3. With zero
            // assigned points the share test passes outright, which also avoids dividing by zero.
            boolean meetsPercentageRequirement = totalSkillPoints == 0 || (playerTaijutsu / totalSkillPoints) >= percentageRequirement;
            
            if (!meetsBaseRequirement || !meetsPercentageRequirement) 
            {
                // Force deactivation due to lost requirements
                EightGatesDeactivation.forcedDeactivation(player, props);
                
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Eight Gates: Forcibly Closed - Requirements no longer met!"));
                // The percentage is shown truncated: 0.255 prints as 25.
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.GRAY + "(" + gateName + " requires " + baseRequirement + " Taijutsu and " + 
                    (int)(percentageRequirement * 100) + "% investment)"));
                
                // Weakness at amplifier 1 for 100 ticks and nausea at amplifier 0 for 60 ticks.
                player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 1));
                player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 60, 0));
                
                // Log for debugging
                System.out.println("Eight Gates forcibly closed for player: " + player.func_70005_c_() + 
                                 ". Required: " + baseRequirement + " Taijutsu (" + 
                                 (int)(percentageRequirement * 100) + "% investment). Current: " + 
                                 (int)playerTaijutsu + " Taijutsu (" + 
                                 (totalSkillPoints > 0 ? (int)((playerTaijutsu / totalSkillPoints) * 100) : 0) + 
                                 "% investment)");
            }
        }
	}
    
    /**
     * Byakugou upkeep. Stages above 1 are re-validated every 200 world ticks against Medical
     * requirements, with the same rule shape as the Eight Gates check, and dropped to 1 on
     * failure. Stages 2 and 3 with charge left heal missing health from charge, at 0.01 charge per
     * HP, each time byakugouCounter reaches the interval. Stage 3 also strips negative effects.
     * When charge runs out, the stage returns to 1.
     */
    private void handleByakugouModeEffects(EntityPlayer player, ExtendedPlayer props) 
    {
        int byakugouMode = props.getByakugou();
        double currentCharge = props.getByakugouCharge();
        
        // Check if player still meets medical requirements for the current mode
        long worldTime = player.field_70170_p.func_72820_D();
        
        if (!player.field_70170_p.field_72995_K && byakugouMode > 1 && worldTime % 200 == 0) 
        {
            double playerMedical = props.getMedical();
            int totalSkillPoints = props.getAllAssignedSkillPoints();
            
            int staticRequirement = getByakugouStaticRequirement(byakugouMode);
            double percentageRequirement = getByakugouPercentRequirement(byakugouMode);
            
            // BOTH conditions must be met (same logic as Eight Gates)
            boolean meetsStaticRequirement = playerMedical >= staticRequirement;
            boolean meetsPercentageRequirement = totalSkillPoints == 0 ||
                (playerMedical / totalSkillPoints) >= percentageRequirement;
            
            if (!meetsStaticRequirement || !meetsPercentageRequirement) {
                // Force deactivate due to lost requirements
                props.setByakugou(1);
                
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Byakugou stage forcibly deactivated - Requirements no longer met!"));
                
                StringBuilder reqMsg = new StringBuilder(EnumChatFormatting.GRAY + "(Required: ");
                reqMsg.append(staticRequirement).append(" Medical");
                // The percentage clause is left out of the message when the stage has no
                // percentage requirement.
                if (percentageRequirement > 0) 
                {
                    reqMsg.append(" and ").append((int)(percentageRequirement * 100)).append("% investment");
                }
                reqMsg.append(")");
                
                player.func_146105_b(new ChatComponentText(reqMsg.toString()));
                
                // Sync the deactivation
                PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
                
                System.out.println("Byakugou forcibly deactivated for player: " + player.func_70005_c_() + 
                                 ". Required: " + staticRequirement + " Medical (" + 
                                 (int)(percentageRequirement * 100) + "% investment). Current: " + 
                                 (int)playerMedical + " Medical (" + 
                                 (totalSkillPoints > 0 ? (int)((playerMedical / totalSkillPoints) * 100) : 0) + 
                                 "% investment)");
                
                // Skips healing on the tick the stage was dropped.
                return; // Don't process mode effects if we just deactivated
            }
        }
        
        if (byakugouMode == 1) {return;}
        
        // Stages 2 and 3 require charge to function
        if (byakugouMode >= 2 && currentCharge > 0) 
        {
            // The counter advances only on ticks with charge left. A heal happens once it has
            // already reached the interval, and then it resets. So with interval 100 a heal lands
            // every 101 updates, and with 40 every 41.
            int healInterval = byakugouMode == 3 ? 40 : 100;
            
            // Use existing ticker system
            if (props.byakugouCounter >= healInterval) 
            {
                if (!player.field_70170_p.field_72995_K && player.func_110143_aJ() < player.func_110138_aP()) 
                {
                    // Calculate healing needed and charge cost
                    float missingHealth = player.func_110138_aP() - player.func_110143_aJ();
                    // Example: 10 missing HP needs 0.1 charge. With only 0.05 charge the heal is
                    // 0.05 × 100 = 5 HP and charge falls to exactly 0.
                    double chargeNeeded = missingHealth * 0.01; // 1% per HP
                    
                    // Only heal what we have charge for
                    float actualHealing;
                    double actualChargeCost;
                    
                    if (currentCharge >= chargeNeeded) 
                    {
                        actualHealing = missingHealth;
                        actualChargeCost = chargeNeeded;
                    } 
                    else 
                    {
                        actualHealing = (float)(currentCharge * 100);
                        actualChargeCost = currentCharge;
                    }
                    
                    // Apply healing and consume charge
                    player.func_70606_j(player.func_110143_aJ() + actualHealing);
                    props.setByakugouCharge(currentCharge - actualChargeCost);
                    
                    // Stage 3 removes negative effects
                    if (byakugouMode == 3) 
                    {
                        removeNegativeEffects(player);
                    }
                    
                    // Sync charge changes
                    PacketDispatcher.sendTo(new SyncByakugouChargeMessage(player), (EntityPlayerMP) player);
                    
                    // Check if charge is depleted
                    if (props.getByakugouCharge() <= 0) 
                    {
                        props.setByakugou(1);
                        player.func_146105_b(new ChatComponentText(
                            EnumChatFormatting.RED + "Byakugou charge depleted - returning to base mode"));
                        PacketDispatcher.sendTo(new SyncByakugouMessage(player), (EntityPlayerMP) player);
                    }
                }
                
                // Particles
                if (player.field_70170_p.field_72995_K) 
                {
                    spawnHealingParticles(player, byakugouMode);
                }
                
                // Reset on every heal attempt, whether or not health was actually missing.
                props.byakugouCounter = 0;
            } 
            else 
            {
                props.byakugouCounter++;
            }
        }
    }

    /**
     * Stages other than 2 and 3 have no static Medical requirement.
     */
    private int getByakugouStaticRequirement(int stage) 
    {
        switch (stage) 
        {
            case 2: return MedicalConfig.byakugouStage2StaticMedical;
            case 3: return MedicalConfig.byakugouStage3StaticMedical;
            default: return 0;
        }
    }
    
    /**
     * Stages other than 2 and 3 have no percentage requirement, so the message omits that clause.
     */
    private double getByakugouPercentRequirement(int stage) 
    {
        switch (stage) 
        {
            case 2: return MedicalConfig.byakugouStage2PercentageMedical;
            case 3: return MedicalConfig.byakugouStage3PercentageMedical;
            default: return 0.0;
        }
    }
    
    
    /**
     * Removes common negative potion effects from the player
     */
    private void removeNegativeEffects(EntityPlayer player) 
    {
        // Remove common negative effects
    	int[] negativeEffects = 
    	{
            Potion.field_76436_u.field_76415_H, Potion.field_82731_v.field_76415_H, Potion.field_76437_t.field_76415_H,
            Potion.field_76421_d.field_76415_H, Potion.field_76419_f.field_76415_H, Potion.field_76440_q.field_76415_H,
            Potion.field_76431_k.field_76415_H
        };
        // Each id indexes Potion.field_76425_a, and an effect is removed only if the player has
        // it.
        for (int effectId : negativeEffects) 
        {
            if (player.func_70660_b(Potion.field_76425_a[effectId]) != null) 
            {
                player.func_82170_o(effectId);
            }
        }
    }
    
    /**
     * Spawns healing particle effects
     */
    private void spawnHealingParticles(EntityPlayer player, int mode) 
    {
        // Spawns only when the world flag is true, the opposite of the server-only guard.
        if (!player.field_70170_p.field_72995_K) return;
        
    	String particleType = mode == 3 ? "crit" : "happyVillager";
        int particleCount = mode == 3 ? 12 : 8;

        for (int i = 0; i < particleCount; i++) 
        {
            // Places points evenly on a ring of radius 1.5, one block above field_70163_u. Mode 3
            // uses 12 "crit" particles, 30° apart; other modes use 8 "happyVillager" particles,
            // 45° apart.
            double angle = 2 * Math.PI * i / particleCount;
            double x = player.field_70165_t + Math.cos(angle) * 1.5;
            double z = player.field_70161_v + Math.sin(angle) * 1.5;
            double y = player.field_70163_u + 1.0;
            player.field_70170_p.func_72869_a(particleType, x, y, z, 0, 0.1, 0);
        }
    }
	    
	/**
	 * Sharingan drain every 20 world ticks. The amount is scaled from max chakra by
	 * calculateChakraDrain, with percent and minimum chosen by stage and by getUchihaClan() == 1.
	 * An unaffordable drain turns Sharingan off through Side.SERVER instead of taking what is
	 * left. Active 2 below size 4, and any unknown state, drain nothing.
	 */
	private void applySharinganEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    int active = props.getSharinganActive();
	    int size = props.getSharinganSize();
	    int chakraDrain;
	    
	    if (active == 1) 
	    {
	        if (props.getUchihaClan() == 1) 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganBasicUchihaPercent,
	                ModeConfigHandler.sharinganBasicUchihaMin
	            );
	        } 
	        else 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganBasicNonUchihaPercent,
	                ModeConfigHandler.sharinganBasicNonUchihaMin
	            );
	        }
	    } 
	    else if (active == 2 && size == 4) 
	    {
	        if (props.getUchihaClan() == 1) 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganMSUchihaPercent,
	                ModeConfigHandler.sharinganMSUchihaMin
	            );
	        } 
	        else 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganMSNonUchihaPercent,
	                ModeConfigHandler.sharinganMSNonUchihaMin
	            );
	        }
	    }
	    else if (active == 2 && size >= 5) 
	    {
	        if (props.getUchihaClan() == 1) 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganEMSUchihaPercent,
	                ModeConfigHandler.sharinganEMSUchihaMin
	            );
	        } 
	        else 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganEMSNonUchihaPercent,
	                ModeConfigHandler.sharinganEMSNonUchihaMin
	            );
	        }
	    }
	    else if (active == 3) 
	    {
	        if (props.getUchihaClan() == 1) 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganRinneganUchihaPercent,
	                ModeConfigHandler.sharinganRinneganUchihaMin
	            );
	        } 
	        else 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganRinneganNonUchihaPercent,
	                ModeConfigHandler.sharinganRinneganNonUchihaMin
	            );
	        }
	    }
	    else if (active == 4) 
	    {
	        if (props.getUchihaClan() == 1) 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganRinneSharinganUchihaPercent,
	                ModeConfigHandler.sharinganRinneSharinganUchihaMin
	            );
	        } 
	        else 
	        {
	            chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.sharinganRinneSharinganNonUchihaPercent,
	                ModeConfigHandler.sharinganRinneSharinganNonUchihaMin
	            );
	        }
	    } 
	    else 
	    {
	        return;
	    }
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setSharinganActive(0, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Sharingan deactivated due to low chakra."));
	    }
	}
	
	/**
	 * Ketsuryugan drain every 20 world ticks. For the Chinoike clan both percent and minimum are
	 * multiplied by the clan multiplier, and the minimum is rounded up. Example: min 3 × 1.5 = 4.5
	 * → 5.
	 */
	private void applyKetsuryuganEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    double drainPercent;
	    int drainMin;
	    
	    if (props.getChinoikeClan() == 1) 
	    {
	        drainPercent = ModeConfigHandler.ketsuryuganChinoikePercent * 
	                      ModeConfigHandler.ketsuryuganChinoikeClanMultiplier;
	        drainMin = (int) Math.ceil(ModeConfigHandler.ketsuryuganChinoikeMin * 
	                                  ModeConfigHandler.ketsuryuganChinoikeClanMultiplier);
	    } 
	    else 
	    {
	        drainPercent = ModeConfigHandler.ketsuryuganNonChinoikePercent;
	        drainMin = ModeConfigHandler.ketsuryuganNonChinoikeMin;
	    }
	    
	    int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxChakra(),
	        drainPercent,
	        drainMin
	    );
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setKetsuryuganActive(false, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(
	            EnumChatFormatting.RED + "Ketsuryugan deactivated due to low chakra."));
	    }
	}
	
	/**
	 * The potions are reapplied on every call, so they last only while Byakugan stays on. Sizes 2
	 * and 3 get 300 ticks of night vision. Size 3 also gets 5 ticks of speed.
	 */
	private void applyByakuganEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    // Apply potion effects based on Byakugan size
	    if (props.getByakuganSize() == 2) 
	    {player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 300, 0));}
	    else if (props.getByakuganSize() == 3) 
	    {
	        player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 300, 0));
	        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 0));
	    }
	    
	    // CHAKRA DRAIN LOGIC - SERVER SIDE ONLY
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    // The drain runs every 20 world ticks on the server.
	    if (worldTime % 20 != 0) {return;}
	    
	    // Only drain if Byakugan is active
	    if (!props.getByakuganActive()) {return;}
	    
	    double drainPercent;
	    int drainMin;
	    
	    // Get drain values based on current Byakugan size
	    switch (props.getByakuganSize()) 
	    {
	        case 1:
	            drainPercent = ModeConfigHandler.byakuganStage1Percent;
	            drainMin = ModeConfigHandler.byakuganStage1Min;
	            break;
	        case 2:
	            drainPercent = ModeConfigHandler.byakuganStage2Percent;
	            drainMin = ModeConfigHandler.byakuganStage2Min;
	            break;
	        case 3:
	            drainPercent = ModeConfigHandler.byakuganStage3Percent;
	            drainMin = ModeConfigHandler.byakuganStage3Min;
	            break;
	        default:
	            return;
	    }
	    
	    // Apply Hyuga clan multiplier if applicable
	    if (props.getHyugaClan() == 1) 
	    {
	        // The Hyuga multiplier scales the percent and the rounded-up minimum the same way as
	        // the Chinoike multiplier: min 2 × 1.25 = 2.5 → 3.
	        drainPercent *= ModeConfigHandler.byakuganHyugaClanMultiplier;
	        drainMin = (int) Math.ceil(drainMin * ModeConfigHandler.byakuganHyugaClanMultiplier);
	    }
	    
	    // Calculate and apply chakra drain
	    int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxChakra(),
	        drainPercent,
	        drainMin
	    );
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setByakuganActive(false, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(
	            EnumChatFormatting.RED + "Byakugan deactivated due to low chakra."));
	    }
	}
	
	/**
	 * Reapplied every tick: speed at amplifier 1 for scale 2 and at amplifier 2 for scales 3..15.
	 * Regeneration is added when the configured amplifier is above 0; the config holds the level,
	 * so 1 becomes amplifier 0. Scales outside 2..15 get nothing. Called for every player,
	 * whatever their bijuu state.
	 */
	private void applyBijuuScaleEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    switch (props.getBijuuScale()) 
	    {
	        case 2:
	            if (ModeConfigHandler.bijuuRegenAmplifier > 0) 
	            {
	                player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                    ModeConfigHandler.bijuuRegenDuration, ModeConfigHandler.bijuuRegenAmplifier - 1));
	            }
	            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 1));
	            break;
	        case 3:
	            if (ModeConfigHandler.bijuuRegenAmplifier > 0) 
	            {
	                player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                    ModeConfigHandler.bijuuRegenDuration, ModeConfigHandler.bijuuRegenAmplifier - 1));
	            }
	            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 2));
	            break;
	        case 4:
	            if (ModeConfigHandler.bijuuRegenAmplifier > 0) 
	            {
	                player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                    ModeConfigHandler.bijuuRegenDuration, ModeConfigHandler.bijuuRegenAmplifier - 1));
	            }
	            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 2));
	            break;
	        case 5:
	        case 6:
	        case 7:
	        case 8:
	        case 9:
	        case 10:
	        case 11:
	        case 12:
	        case 13:
	        case 14:
	        case 15:
	            if (ModeConfigHandler.bijuuRegenAmplifier > 0) 
	            {
	                player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                    ModeConfigHandler.bijuuRegenDuration, ModeConfigHandler.bijuuRegenAmplifier - 1));
	            }
	            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 2));
	            break;
	        default:
	            break;
	    }
	}
	
	/**
	 * On the server every 20 world ticks, senjutsu drains by the stage value for the curse size.
	 * Jugo clan members pay the rounded-up multiplied amount: 3 × 1.5 → 5. A drain of zero or less
	 * is skipped. At size 2, seals 6, 9 and 12 get 20 ticks of speed at amplifier 0.
	 */
	private void applyCurseSealEffects(EntityPlayer player, ExtendedPlayer props) 
	{
	    if (!player.field_70170_p.field_72995_K && player.field_70170_p.func_72820_D() % 20 == 0) 
	    {
	        int baseDrain = props.getCurseSize() == 2 ? 
	                       ModeConfigHandler.curseSealStage2Drain : 
	                       ModeConfigHandler.curseSealStage1Drain;
	        
	        int drainAmount;
	        if (props.getJugoClan() == 1) 
	        {
	            drainAmount = (int) Math.ceil(baseDrain * ModeConfigHandler.curseSealJugoClanMultiplier);
	        } 
	        else 
	        {
	            drainAmount = baseDrain;
	        }
	        
	        if (drainAmount > 0) {props.consumeSenjutsu(drainAmount);}
	    }
	    
	    if (props.getCurseSize() == 2) 
	    {
	        if (props.getCurseSealActive()) 
	        {
	            switch (props.getCurseSeal()) 
	            {
	                case 6: player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 20)); break;
	                case 9: player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 20)); break;
	                case 12: player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 20)); break;
	            }
	        } 
	        else 
	        {
	            removeCurseSealPotionEffects(player);
	        }
	    }
	}
	
	private void removeCurseSealPotionEffects(EntityPlayer player) 
	{
	    int[] curseSealPotionIDs = {
	        Potion.field_76424_c.field_76415_H
	    };
	    
	    for (int potionID : curseSealPotionIDs) 
	    {
	        // An effect is removed only if present, looked up by id in Potion.field_76425_a.
	        PotionEffect effect = player.func_70660_b(Potion.field_76425_a[potionID]);
	        if (effect != null) {player.func_82170_o(potionID);}
	    }
	}
	
	/**
	 * Bijuu drain every 20 world ticks, chosen by scale like applyBijuuResistance (5 and up use
	 * stage 4). On failure, scale resets to 1 and the form to inactive, and each is synced with
	 * its own message.
	 */
	private void applyBijuuChakraDrain(EntityPlayer player, ExtendedPlayer props) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    int scale = props.getBijuuScale();
	    if (scale < 2) {return;}
	    
	    double drainPercent;
	    int drainMin;
	    
	    if (scale == 2) 
	    {
	        drainPercent = ModeConfigHandler.bijuuStage1Percent;
	        drainMin = ModeConfigHandler.bijuuStage1Min;
	    }
	    else if (scale == 3) 
	    {
	        drainPercent = ModeConfigHandler.bijuuStage2Percent;
	        drainMin = ModeConfigHandler.bijuuStage2Min;
	    }
	    else if (scale == 4) 
	    {
	        drainPercent = ModeConfigHandler.bijuuStage3Percent;
	        drainMin = ModeConfigHandler.bijuuStage3Min;
	    }
	    else 
	    {
	        drainPercent = ModeConfigHandler.bijuuStage4Percent;
	        drainMin = ModeConfigHandler.bijuuStage4Min;
	    }
	    
	    int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxChakra(),
	        drainPercent,
	        drainMin
	    );
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setBijuuScale(1);
	        props.setBijuuFormActive(false);
	        PacketDispatcher.sendTo(new SyncBijuuScaleMessage(player), (EntityPlayerMP) player);
	        PacketDispatcher.sendTo(new SyncBijuuFormActiveMessage(player), (EntityPlayerMP) player);
	        player.func_146105_b(new ChatComponentText(
	            EnumChatFormatting.RED + "Bijuu Mode deactivated due to low chakra."));
	    }
	}
	
	/**
	 * Six Paths drains senjutsu rather than chakra, every 20 world ticks. It is switched off
	 * through Side.SERVER when current senjutsu cannot cover the drain.
	 */
	private void applySixPathsChakraDrain(EntityPlayer player, ExtendedPlayer props) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    int senjutsuDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxSenChakra(),
	        ModeConfigHandler.sixPathsPercent,
	        ModeConfigHandler.sixPathsMin
	    );
	    
	    if (props.getCurrentSenChakra() >= senjutsuDrain) 
	    {
	        props.consumeSenjutsu(senjutsuDrain);
	    } 
	    else 
	    {
	        props.setSixPathsState(false, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(
	            EnumChatFormatting.RED + "Six Paths Sage Mode deactivated due to low senjutsu chakra."));
	    }
	}
	
	/**
	 * Jougan drain every 20 world ticks on the server. It re-checks the active flag, then pays or
	 * switches off like the other eye modes.
	 */
	private void applyJouganEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    if (!props.getJouganActive()) {return;}
	    
	    int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxChakra(),
	        ModeConfigHandler.jouganPercent,
	        ModeConfigHandler.jouganMin
	    );
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setJouganActive(false, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(
	            EnumChatFormatting.RED + "Jougan deactivated due to low chakra."));
	    }
	}
	
	/**
	 * Susanoo drain every 20 world ticks by stage 1..5; other stages return early. An unaffordable
	 * drain sets the stage to 0, which also stops its resistance this tick.
	 */
	private void applySusanooEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    if (worldTime % 20 != 0) {return;}
	    
	    int stage = props.getSusanoActive();
	    if (stage <= 0) {return;}
	    
	    double drainPercent;
	    int drainMin;
	    
	    switch (stage) 
	    {
	        case 1:
	            drainPercent = ModeConfigHandler.susanooStage1Percent;
	            drainMin = ModeConfigHandler.susanooStage1Min;
	            break;
	        case 2:
	            drainPercent = ModeConfigHandler.susanooStage2Percent;
	            drainMin = ModeConfigHandler.susanooStage2Min;
	            break;
	        case 3:
	            drainPercent = ModeConfigHandler.susanooStage3Percent;
	            drainMin = ModeConfigHandler.susanooStage3Min;
	            break;
	        case 4:
	            drainPercent = ModeConfigHandler.susanooStage4Percent;
	            drainMin = ModeConfigHandler.susanooStage4Min;
	            break;
	        case 5:
	            drainPercent = ModeConfigHandler.susanooStage5Percent;
	            drainMin = ModeConfigHandler.susanooStage5Min;
	            break;
	        default:
	            return;
	    }
	    
	    int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	        props.getMaxChakra(),
	        drainPercent,
	        drainMin
	    );
	    
	    if (props.getCurrentChakra() >= chakraDrain) 
	    {
	        props.consumeChakra(chakraDrain);
	    } 
	    else 
	    {
	        props.setSusanoActive(0, Side.SERVER);
	        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Susanoo deactivated due to low chakra."));
	    }
	}
	
	/**
	 * Drains senjutsu every 20 world ticks without first comparing it to current senjutsu. Sage
	 * powers apply only while Six Paths is off. Version 3 gets regeneration; version 6 gets haste
	 * at amplifier 2 plus regeneration. Other versions get no potions here.
	 */
	private void applySageModeEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    if (player.field_70170_p.func_72820_D() % 20 == 0) 
	    {
	        int senjutsuDrain = ModeConfigHandler.calculateChakraDrain(
	            props.getMaxSenChakra(),
	            ModeConfigHandler.sageModePercent,
	            ModeConfigHandler.sageModeMin
	        );
	            
	        props.consumeSenjutsu(senjutsuDrain);
	    }
	    
	    // Sage powers
	    if (props.getSageActive() && props.getSageVersion() >= 1 && !props.getSixPathsState()) 
	    {
	        switch (props.getSageVersion()) 
	        {
	            case 3:
	                if (ModeConfigHandler.sageMode3RegenAmplifier > 0) 
	                {
	                    player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                        ModeConfigHandler.sageMode3RegenDuration, ModeConfigHandler.sageMode3RegenAmplifier - 1));
	                }
	                break;
	            case 6:
	                player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 2));
	                if (ModeConfigHandler.sageMode6RegenAmplifier > 0) 
	                {
	                    player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                        ModeConfigHandler.sageMode6RegenDuration, ModeConfigHandler.sageMode6RegenAmplifier - 1));
	                }
	                break;
	        }
	    }
	}
	
	/**
	 * Reapplied every tick with no world-time gate: haste at amplifier 2 and regeneration when its
	 * configured level is above 0.
	 */
	private void applySixpathsSageModeEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 2));
	    
	    if (ModeConfigHandler.sixPathsSageRegenAmplifier > 0) 
	    {
	        player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	            ModeConfigHandler.sixPathsSageRegenDuration, ModeConfigHandler.sixPathsSageRegenAmplifier - 1));
	    }
	}
	    
	 /**
	  * Mode side effects that do not change resistance. Drunken Fist turns nausea into haste and
	  * speed at amplifier 1, renewed each tick for 5 ticks. Truthseeking orbs regenerate toward 6.
	  * The Six Paths shield gives its potion set while no orbs remain.
	  */
	 private void applyModeSpecificEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	 {
	     // DRUNKEN FIST (Lee clan nausea bonus)
	     if (props.getDrunkenFist() && player.func_82165_m(Potion.field_76431_k.field_76415_H)) 
	     {
	         player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 1));
	         player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 1));
	     }
	     
	     // SIXPATHS ORBS
	     if (props.getSixPathsOrbs() < 6 && props.getTruthseekingOrbs() && props.getTruthseekingOrbsMode() && !props.getSixPathsShield()) 
	     {
	         props.sixPathsOrbsCounter++;
	         // Counts server ticks while all four conditions hold, and adds an orb on every 100th,
	         // up to 6. The counter keeps its value when the conditions lapse, so progress resumes
	         // later.
	         if (props.sixPathsOrbsCounter == 100) 
	         {
	             props.setSixPathsOrbs(props.getSixPathsOrbs() + 1, Side.SERVER);
	             props.sixPathsOrbsCounter = 0;
	             
	             if (player instanceof EntityPlayerMP) 
	             {
	                 PacketDispatcher.sendTo(new SyncSixPathsOrbsMessage(player), (EntityPlayerMP) player);
	             }
	         }
	     }
	     
	     // SIXPATHS SHIELD
	     if (props.getSixPathsShield() && props.getSixPathsOrbs() == 0 && props.getTruthseekingOrbsMode() && props.getTruthseekingOrbs()) 
	     {
	         // Reapplied for 5 ticks on each tick: fire resistance, resistance at amplifier 250,
	         // slowness at amplifier 6 and jump boost at amplifier 2.
	         player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 5, 0));
	         player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 5, 250));
	         player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 5, 6));
	         player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 5, 2));
	     }
	 }
	
	/**
	 * Otsutsuki upkeep. The drain every 20 world ticks is checked before it is paid, and a
	 * shortfall returns before potions and the counter. Potions scale with the unlocked size:
	 * speed and haste at amplifier 1, or 2 at size 3, and regeneration from size 2. Unknown sizes
	 * return at the drain tick.
	 */
	private void applyOtsutsukiEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    if (props.getOtsutsukiActive()) 
	    {
	    	int otsutsukiSize = props.getOtsutsukiUnlockedSize();
	        if (!player.field_70170_p.field_72995_K) 
	        {
	            long worldTime = player.field_70170_p.func_72820_D();
	            if (worldTime % 20 == 0) 
	            {
	                int chakraDrain;
	                switch (otsutsukiSize) 
	                {
	                    case 1:
	                        chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                            props.getMaxChakra(),
	                            ModeConfigHandler.otsutsukiStage1Percent,
	                            ModeConfigHandler.otsutsukiStage1Min
	                        );
	                        break;
	                    case 2:
	                        chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                            props.getMaxChakra(),
	                            ModeConfigHandler.otsutsukiStage2Percent,
	                            ModeConfigHandler.otsutsukiStage2Min
	                        );
	                        break;
	                    case 3:
	                        chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                            props.getMaxChakra(),
	                            ModeConfigHandler.otsutsukiStage3Percent,
	                            ModeConfigHandler.otsutsukiStage3Min
	                        );
	                        break;
	                    default:
	                        return;
	                }
	                
	                if (props.getCurrentChakra() < chakraDrain) 
	                {
	                    props.setOtsutsukiActive(false, Side.SERVER);
	                    player.func_146105_b(new ChatComponentText(
	                        EnumChatFormatting.RED + "Otsutsuki mode deactivated due to low chakra."));
	                    return;
	                }
	                // The drain is paid only after the affordability check, unlike the
	                // check-then-fail order's alternative of paying and then testing.
	                props.consumeChakra(chakraDrain);
	            }
	        }
	        
	        // Apply potion effects based on level
	        switch (otsutsukiSize) 
	        {
	            case 1:
	        		    player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 1));
	        		    player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 25, 1));
	            	break;
	            case 2:
	        		    player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 1));
	        		    player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 25, 1));
	            	    if (ModeConfigHandler.otsutsukiRegenAmplifier > 0) 
	                    {
	                        player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                            ModeConfigHandler.otsutsukiRegenDuration, ModeConfigHandler.otsutsukiRegenAmplifier - 1));
	                    }
	                break;
	            case 3:
	        		    player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 2));
	        		    player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 25, 2));
	                    if (ModeConfigHandler.otsutsukiRegenAmplifier > 0) 
	                    {
	                        player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 
	                            ModeConfigHandler.otsutsukiRegenDuration, ModeConfigHandler.otsutsukiRegenAmplifier - 1));
	                    }
	                break;
	        }
	        
	        // Timer to prevent abuse
			props.otsuActiveCounter++;
			
	        // Check for automatic deactivation after 900 ticks
			if (props.otsuActiveCounter > 900) 
			{
				// The counter rises by one per tick while active, so the shutdown comes after 900
				// ticks, 45 seconds at 20 ticks per second. It is not reset here; it only drains
				// while the mode is off.
				props.setOtsutsukiActive(false, Side.SERVER);
				player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 80, 0));
				player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 30, 0));
				player.func_146105_b(new ChatComponentText(
						EnumChatFormatting.YELLOW + "Otsutsuki mode deactivated due to prolonged use."));
			}

				// Final stage burns out when chakra hits 0
				if (!player.field_70170_p.field_72995_K && props.getCurrentChakra() <= 0 && otsutsukiSize == 3) 
				{
					// Size 3 alone shuts down when chakra reaches 0 or below after this tick's
					// drain, with longer nausea and blindness than the timed shutdown.
					props.setOtsutsukiActive(false, Side.SERVER);
					player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 0));
					player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 80, 0));
					player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.RED + "You've ran out of chakra to maintain Otsutsuki mode!"));
				}
	    }
	}
	
	/**
	 * Karma Seal upkeep every 20 world ticks for sizes 2 and 1, each with its own drain values.
	 * Both sizes reapply haste and speed at amplifier 1 each tick while on. Only size 1 adds
	 * nausea and blindness when switched off for low chakra.
	 */
	private void applyKarmaSealEffects(EntityPlayer player, ExtendedPlayer props, LivingEvent.LivingUpdateEvent event) 
	{
	    if (player.field_70170_p.field_72995_K) {return;}
	    
	    long worldTime = player.field_70170_p.func_72820_D();
	    
	    if (props.getKarmaSealSize() == 2 && props.getKarmaSealActive()) 
	    {
	        if (worldTime % 20 == 0) 
	        {
	            int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.karmaSealStage2Percent,
	                ModeConfigHandler.karmaSealStage2Min
	            );
	            
	            if (props.getCurrentChakra() < chakraDrain) 
	            {
	                props.setKarmaSealActive(false, Side.SERVER);
	                player.func_146105_b(new ChatComponentText(
	                    EnumChatFormatting.RED + "Karma Seal deactivated due to low chakra."));
	                return;
	            }
	            
	            props.consumeChakra(chakraDrain);
	        }
	        
	        player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 25, 1));
	        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 1));
	    }
	    
	    if (props.getKarmaSealSize() == 1 && props.getKarmaSealActive()) 
	    {
	        if (worldTime % 20 == 0) 
	        {
	            int chakraDrain = ModeConfigHandler.calculateChakraDrain(
	                props.getMaxChakra(),
	                ModeConfigHandler.karmaSealStage1Percent,
	                ModeConfigHandler.karmaSealStage1Min
	            );
	            
	            if (props.getCurrentChakra() < chakraDrain) 
	            {
	                props.setKarmaSealActive(false, Side.SERVER);
	                player.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 200, 0));
	                player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 80, 0));
	                player.func_146105_b(new ChatComponentText(
	                    EnumChatFormatting.RED + "Karma Seal deactivated due to low chakra."));
	                return;
	            }
	            
	            props.consumeChakra(chakraDrain);
	        }
	        
	        player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 25, 1));
	        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 25, 1));
	    }
	}

	/**
	 * Adds jump height on both sides, since there is no world-flag check. Speed is capped at 0.2
	 * before use. Only the first matching boost applies: chakra control while func_70051_ag is
	 * true, then bijuu scale 5 and above, then curse seal 3 or 6. Ankle weights then scale the
	 * whole vertical speed, vanilla jump included.
	 */
	@SubscribeEvent
	public void onLivingJumpEvent(LivingEvent.LivingJumpEvent event) 
	{
	    if (event.entity instanceof EntityPlayer) 
	    {
	        EntityPlayer player = (EntityPlayer) event.entity;
	        ExtendedPlayer props = ExtendedPlayer.get(player);

	        // Apply speed boost (speed value capped at 0.2)
	        double cappedSpeedValue = Math.min(props.getSpeedValue(), 0.2);

	        // At the 0.2 cap the boosts are +0.3, +1.6 and +0.9. At speed 0 the first becomes −0.1
	        // and lowers the jump.
	        if (player.func_70051_ag() && props.getChakraControl())
	                player.field_70181_x += 0.1 + (cappedSpeedValue * 2 - 0.2);
	            else
	            	if (props.getBijuuFormActive() && props.getBijuuScale() >= 5)
	                player.field_70181_x += 1 + (cappedSpeedValue * 4 - 0.2);
	            else
	            	if (props.getCurseSealActive() && (props.getCurseSeal() == 3 || props.getCurseSeal() == 6) )
	                player.field_70181_x += 0.3 + (cappedSpeedValue * 4 - 0.2);

	        // Reduce jump power if wearing Ankle Weights
	        ItemStack legStack = player.func_71124_b(2);
	        if (legStack != null && legStack.func_77973_b() instanceof ArmorAnkleWeights) 
	        {
	            ArmorAnkleWeights weights = (ArmorAnkleWeights) legStack.func_77973_b();
	            // Reduction 0.3 keeps 70% of the vertical speed.
	            double reduction = weights.getSpeedReduction();
	            
	            // Apply the reduction as a percentage decrease
	            player.field_70181_x *= (1.0 - reduction);
	        }
	    }
	}
	
	/**
	 * Player deaths on the server. Possession state 2 cancels the death and sets health to 10. The
	 * hope value is then zeroed and synced whenever it is not negative, even when the death went
	 * ahead.
	 */
	@SubscribeEvent
	public void onChakraKill(LivingDeathEvent event)
	{
		if (!event.entity.field_70170_p.field_72995_K)
		{
			if(event.entity instanceof EntityPlayer)
			{
				EntityPlayer player = (EntityPlayer) event.entityLiving;
	
				ExtendedPlayer props = ExtendedPlayer.get(player);
					
				if(props.getDeathPossession() == 2)
				{
					event.setCanceled(true);
					player.func_70606_j(10.0F);
				}
				if (props.getHopeInt() >= 0)
				{
					props.setHopeInt(0);
					PacketDispatcher.sendTo(new SyncHopeIntMessage(player), (EntityPlayerMP) player);
				}
			}
		}
	}
	
	/**
	 * Timed heal for any living entity, driven by a "MedicalRegenerationJutsuEffect" compound in
	 * its entity data. Each server tick the duration drops by one and the counter rises. Each time
	 * the counter reaches the interval, living entities below max health gain healPerPulse,
	 * clamped to max. Example: duration 100, interval 20 and 2 per pulse give pulses at ticks 20,
	 * 40, 60, 80 and 100, 10 health in all, after which the tag is removed.
	 */
	private void handleMedicalRegeneration(LivingEvent.LivingUpdateEvent event) 
	{
	    if (event.entity.field_70170_p.field_72995_K || event.entityLiving == null) {return;}
	    
	    EntityLivingBase living = event.entityLiving;
	    NBTTagCompound data = living.getEntityData();
	    
	    if (!data.func_74764_b("MedicalRegenerationJutsuEffect")) {return;}
	    
	    NBTTagCompound tag = data.func_74775_l("MedicalRegenerationJutsuEffect");
	    int duration = tag.func_74762_e("DurationTicks");
	    // A stored interval of 0 or less is treated as 1, a pulse every tick, and that floor is
	    // written back.
	    int interval = Math.max(1, tag.func_74762_e("TickInterval"));
	    int tickCounter = tag.func_74762_e("TickCounter");
	    float healPerPulse = tag.func_74760_g("HealPerPulse");
	    
	    if (duration <= 0) 
	    {
	        data.func_82580_o("MedicalRegenerationJutsuEffect");
	        return;
	    }
	    
	    duration--;
	    tickCounter++;
	    
	    if (tickCounter >= interval) 
	    {
	        tickCounter = 0;
	        if (living.func_70089_S() && living.func_110143_aJ() < living.func_110138_aP()) 
	        {
	            living.func_70606_j(Math.min(living.func_110143_aJ() + healPerPulse, living.func_110138_aP()));
	        }
	    }
	    
	    tag.func_74768_a("DurationTicks", duration);
	    tag.func_74768_a("TickInterval", interval);
	    tag.func_74768_a("TickCounter", tickCounter);
	    
	    if (duration <= 0) 
	    {
	        data.func_82580_o("MedicalRegenerationJutsuEffect");
	    } 
	    else 
	    {
	        // Written back so the next tick reads the updated counters.
	        data.func_74782_a("MedicalRegenerationJutsuEffect", tag);
	    }
	}
	
	/**
	 * Heal-over-time for players from a "BrownPillHot" compound. Every ticksPerHp ticks it spends
	 * chakraPerHp chakra for 1 health. It stops and removes the tag when the budget of health is
	 * used up, health is full, or chakra is short. Example: RemainingHp 4, TicksPerHp 10,
	 * ChakraPerHp 5 heals 1 at ticks 10, 20, 30 and 40, 4 health for 20 chakra.
	 */
	private void handleBrownPillHot(LivingEvent.LivingUpdateEvent event) 
	{
	    if (event.entity.field_70170_p.field_72995_K || !(event.entityLiving instanceof EntityPlayer)) return;
	    EntityPlayer player = (EntityPlayer) event.entityLiving;
	    NBTTagCompound data = player.getEntityData();
	    if (!data.func_74764_b("BrownPillHot")) return;

	    NBTTagCompound tag = data.func_74775_l("BrownPillHot");
	    int remainingHp = tag.func_74762_e("RemainingHp"); // number of 1 HP ticks left
	    int ticksPerHp = Math.max(1, tag.func_74762_e("TicksPerHp"));
	    int chakraPerHp = tag.func_74762_e("ChakraPerHp");
	    int tickCounter = tag.func_74762_e("TickCounter");

	    // Checked before counting, so a player already at full health loses the remaining effect.
	    if (remainingHp <= 0 || player.func_110143_aJ() >= player.func_110138_aP()) 
	    {
	        data.func_82580_o("BrownPillHot");
	        return;
	    }

	    tickCounter++;
	    if (tickCounter < ticksPerHp) {
	        tag.func_74768_a("TickCounter", tickCounter);
	        data.func_74782_a("BrownPillHot", tag);
	        return;
	    }

	    tickCounter = 0;
	    
	    ExtendedPlayer props = ExtendedPlayer.get(player);
	    // A chakra shortfall ends the effect entirely rather than waiting for chakra to return.
	    if (props == null || props.getCurrentChakra() < chakraPerHp) 
	    {
	        data.func_82580_o("BrownPillHot");
	        return;
	    }

	    // Consume chakra for 1 HP
	    if (chakraPerHp > 0) {props.consumeChakra(chakraPerHp);}

	    // Heal 1 HP
	    player.func_70606_j(Math.min(player.func_110143_aJ() + 1.0f, player.func_110138_aP()));

	    remainingHp--;

	    if (remainingHp <= 0 || player.func_110143_aJ() >= player.func_110138_aP()) 
	    {
	        data.func_82580_o("BrownPillHot");
	    } 
	    else 
	    {
	        tag.func_74768_a("RemainingHp", remainingHp);
	        tag.func_74768_a("TickCounter", 0);
	        data.func_74782_a("BrownPillHot", tag);
	    }
	}

	
	/**
     * Handle ankle weight mechanics for training and movement
     */
    private void handleAnkleWeights(EntityPlayer player, ExtendedPlayer props) 
    {
        // Runs on the server each tick for the item in slot 2. It caps upward speed and counts
        // moving ticks on the stack's NBT. Every 6000 moving ticks it grants tier-based taijutsu
        // up to the configured cap, then resyncs taijutsu, chakra and stamina. All progress is
        // stored on the item stack itself.
        ItemStack legStack = player.func_71124_b(2); // Slot 2 = legs
        
        // Check if player is wearing Ankle Weights
        if (legStack == null || !(legStack.func_77973_b() instanceof ArmorAnkleWeights)) {return;}
        
        ArmorAnkleWeights weights = (ArmorAnkleWeights) legStack.func_77973_b();
        
        // Initialize NBT if needed
        if (legStack.field_77990_d == null) {legStack.field_77990_d = new NBTTagCompound();}
        
        NBTTagCompound nbt = legStack.field_77990_d;
        
        // Get player UUID
        String playerUUID = player.func_110124_au().toString();
        // A stack without an ownerUUID key, or one owned by someone else, is claimed by this
        // player and its moveTicks restart at 0, so progress belongs to one wearer.
        String ownerUUID = nbt.func_74764_b("ownerUUID") ? nbt.func_74779_i("ownerUUID") : "";
        
        // Reset tick count if a different player wears it
        if (!playerUUID.equals(ownerUUID)) 
        {
            nbt.func_74778_a("ownerUUID", playerUUID);
            nbt.func_74772_a("moveTicks", 0);
        }

        if (player.field_70181_x > 0 || player.field_71075_bZ.field_75100_b) 
        {
            double reduction = weights.getSpeedReduction();
            // Example: reduction 0.5 caps upward speed at 0.075. The cap applies while rising or
            // while the field_75100_b capability is set.
            double maxVertical = 0.15 * (1.0 - reduction);
            
            if (player.field_70181_x > maxVertical) 
            {
                player.field_70181_x = maxVertical;
            }
        }
        
        // Determine movement to be sure before training
        double lastX = nbt.func_74764_b("lastX") ? nbt.func_74769_h("lastX") : player.field_70165_t;
        double lastZ = nbt.func_74764_b("lastZ") ? nbt.func_74769_h("lastZ") : player.field_70161_v;
        // The stored position is from the previous update. On the first update it defaults to the
        // current position, so dx = dz = 0 and that tick does not count.
        nbt.func_74780_a("lastX", player.field_70165_t);
        nbt.func_74780_a("lastZ", player.field_70161_v);

        double dx = player.field_70165_t - lastX;
        double dz = player.field_70161_v - lastZ;
        // The threshold is on squared distance: more than 0.01 blocks of horizontal movement in
        // one tick counts as moving.
        boolean isMoving = (dx * dx + dz * dz) > 0.0001;

        if (isMoving && !player.func_70090_H()) 
        {
            // Get current move ticks from NBT
            long moveTicks = nbt.func_74763_f("moveTicks");
            moveTicks++;

            // Only moving ticks out of water count. 6000 of them is 5 minutes of movement at 20
            // ticks per second.
            if (moveTicks >= 6000) 
            {
                moveTicks = 0;
                
                // Tie training EXP to specific tier
                int tier = weights.getTier();
                // The tier is 1-based: tier 1 reads index 0.
                int taiGain = ArmorAnkleWeights.TAIJUTSU_PER_THRESHOLD[tier - 1];
                
                int old = props.getTaijutsu();
                int max = StatsConfig.maxTaijutsu; 
                
                // A maxTaijutsu of −1 means no cap. At the cap the counter is saved as 0 and the
                // message repeats each cycle.
                if (max != -1 && old >= max) 
                {
                    nbt.func_74772_a("moveTicks", moveTicks);
                    player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.YELLOW + "Your Taijutsu is already at its maximum. Keep training!"));
                    return;
                }
                
                // Prevent walking past the config value cap
                if (max != -1) 
                {
                    // Example: old 95, max 100 and a gain of 10 give 5.
                    taiGain = Math.min(taiGain, max - old);
                }
                
                props.setTaijutsu(old + taiGain);
                
                // Max chakra is recalculated after the taijutsu change, and before the syncs so
                // they carry the new values.
                props.recalculateMaxChakra();
                
                PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), (EntityPlayerMP) player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), (EntityPlayerMP) player);
                PacketDispatcher.sendTo(new SyncStaminaMessage(props), (EntityPlayerMP) player);
                
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Training complete! +" + taiGain + " Taijutsu from wearing the Ankle Weights. " + 
                    EnumChatFormatting.GRAY + "(Total: " + props.getTaijutsu() + ")"));
            }
                // Store updated tick count back to NBT
                nbt.func_74772_a("moveTicks", moveTicks);
        }
    }	
}
