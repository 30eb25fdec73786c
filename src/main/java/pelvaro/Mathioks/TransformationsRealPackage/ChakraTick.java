/*
 * Runs the mod's per-tick server upkeep. At the end of each server tick it advances `BlockWall`
 * and `FireReleaseRunningFireJutsu`, and every 600th tick it calls `ExtendedPlayer.saveAll`. Each
 * player tick first ends form noclip when no running form item is carried. It then keeps the
 * derived flags in `ExtendedPlayer` (transformed, sage mode, Susano) in step with the active
 * states, shuts states off when chakra or sen chakra reaches zero, resizes the player from its
 * Susano and bijuu state, and drives `KenjutsuCombatManager`. Size, tracking and combat-state
 * messages reach both the player and anyone watching it.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Set;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.ChangeEntitySizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuCombatStateMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuCooldownsMessage;
import pelvaro.Mathioks.Final.FireReleaseRunningFireJutsu;
import pelvaro.Mathioks.Final.HydrificationTechnique;
import pelvaro.Mathioks.Final.KamuiIntangibility;
import pelvaro.Mathioks.Final.Paper.DanceOfTheShikigami;
import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.KenjutsuCombatManager;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TrackingMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ChakraTick {
	/**
	 * Static, so it is one count shared by every handler instance. It reaches 600 on the 600th end
	 * phase and is reset to 0, so saves happen about every 30 seconds at the normal 20 ticks per
	 * second.
	 */
	private static int saveTickCounter = 0;
	private static final int SAVE_INTERVAL = 600;

	@SubscribeEvent
	public void onServerTick(final TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Both tickers and the save counter run once per server tick, because only the END
			// phase passes.
			BlockWall.tickAll();
			FireReleaseRunningFireJutsu.tickAll();
			saveTickCounter++;
			if (saveTickCounter >= SAVE_INTERVAL) {
				saveTickCounter = 0;
				ExtendedPlayer.saveAll();
			}
		}
	}

	@SubscribeEvent
	public void playerTick(final TickEvent.PlayerTickEvent event) {
		// Only the START phase runs the body, so each player is handled once per tick.
		if (event.phase != TickEvent.Phase.START) {
			return;
		}
		// A form item stored away mid-form no longer ticks its own teardown, so its noclip and
		// survival invulnerability end here once no running form item is carried.
		if (event.player.field_70145_X && !carriesRunningForm(event.player)) {
			event.player.field_70145_X = false;
			if (!event.player.field_71075_bZ.field_75098_d) {
				event.player.field_71075_bZ.field_75102_a = false;
			}
		}
		// Everything below runs only when the world's `field_72995_K` flag is false.
		if (event.player.field_70170_p.field_72995_K) {
			return;
		}
		final EntityPlayer player = event.player;

		final ExtendedPlayer props = ExtendedPlayer.get(player);

		if (props.getSharinganActive() == 0 && !props.getByakuganActive() && !props.getCurseSealActive() && !props.getBijuuFormActive()
				&& !props.getKetsuryuganActive() && !props.getSageActive() && props.getDeathPossession() == 1 && !props.getJouganActive()
				&& props.getByakugou() == 0 && props.getEightGatesStage() == 0 && props.getKarmaSealSize() == 0 && !props.getSixPathsState()
				&& props.getTransformed()) {
			props.tryTransformed();
		}

		// Sharingan size 3 counts as a transformation unless the mangekyou name is "Izuna" or
		// "Madara".
		if ((props.getSharinganActive() >= 1 || props.getCurseSealActive() || props.getByakuganActive() || props.getBijuuFormActive()
				|| props.getKetsuryuganActive() || props.getSageActive() || props.getJouganActive() || props.getDeathPossession() == 2
				|| props.getKarmaSealSize() >= 1 || props.getByakugou() >= 1 || props.getEightGatesStage() >= 1 || props.getSixPathsState() ||
				(props.getSharinganSize() == 3 && !props.getmangekyouSharingan().equals("Izuna") && !props.getmangekyouSharingan().equals("Madara"))) && !props.getTransformed()) {
			props.setTransformed(true, event.side);
		}

		// Sage mode follows the curse seal. It is set on only when senjutsu is at least 1, and the
		// next check turns it off whenever the seal is inactive.
		if (props.getCurseSealActive() && !props.getSageMode() && props.getSenjutsu() >= 1) {
			props.setSageMode(true, event.side);
		}

		if (!props.getCurseSealActive() && props.getSageMode()) {
			props.setSageMode(false, event.side);
		}

		// `SusanoTransformed` is kept as a mirror of `SusanoA`.
		if (props.getSusanoA() && !props.getSusanoTransformed()) {
			props.setSusanoTransformed(true, event.side);
		}
		if (!props.getSusanoA() && props.getSusanoTransformed()) {
			props.setSusanoTransformed(false, event.side);
		}

		if (props.getCurrentChakra() == 0 && props.getSharinganActive() >= 1) {
			props.setSharinganActive(0, event.side);
			// Susano is dropped together with the sharingan, but only when `SusanoA` is set.
			if (props.getSusanoA()) {
				props.setSusanoA(false, event.side);
				props.setSusanoActive(0, event.side);
			}
		}

		if (props.getCurrentChakra() == 0 && props.getByakuganActive()) {
			props.setByakuganActive(false, event.side);
		}

		if (props.getCurrentChakra() == 0 && props.getKetsuryuganActive()) {
			props.setKetsuryuganActive(false, event.side);
		}

		if (props.getCurrentSenChakra() == 0 && props.getCurseSealActive()) {
			if (props.getCurseSeal() >= 1 && props.getCurseSeal() <= 3) {
				props.setCurseSeal(1, event.side);
			} else if (props.getCurseSeal() >= 4 && props.getCurseSeal() <= 6) {
				props.setCurseSeal(4, event.side);
			} else if (props.getCurseSeal() >= 7 && props.getCurseSeal() <= 9) {
				props.setCurseSeal(7, event.side);
			} else if (props.getCurseSeal() >= 10 && props.getCurseSeal() <= 12) {
				props.setCurseSeal(10, event.side);
			} else if (props.getCurseSeal() >= 13 && props.getCurseSeal() <= 15) {
				props.setCurseSeal(13, event.side);
			} else if (props.getCurseSeal() >= 16 && props.getCurseSeal() <= 18) {
				props.setCurseSeal(16, event.side);
			}

		}

		props.updateFlightStatus();

		if (props.getCurrentSenChakra() == 0 && props.getSageActive()) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Sage mode deactivated due to lack of Sen Chakra."));
			props.setSageActive(false, event.side);
		}
		if (props.getCurrentSenChakra() == 0 && props.getCurseSealActive()) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Curse seal deactivated due to lack of Sen Chakra."));
			props.setCurseSealActive(false, event.side);
		}

		// Resetting the scale to 1 makes the size chain below pick 1.8 and 0.6 in this same tick.
		if (props.getBijuuFormActive() && props.getCurrentChakra() == 0) {
			props.setBijuuScale(1, event.side);
			props.setBijuuFormActive(false, event.side);
		}
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		// The first match wins, so a Susano level of 5 or more overrides any bijuu scale. For
		// example, transformed with Susano 5 and scale 10 gives 0.5 and 1.0, not 10.0 and 7.0.
		// When not transformed, scales 2 to 14 set no size, while scale 1 or below, or 15 and up,
		// always sets 1.8 and 0.6.
		if (props.getTransformed() && props.getSusanoActive() >= 5) {
			this.setWidthAndHeight(player, 0.5F, 1.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 5) {
			this.setWidthAndHeight(player, 9.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 6) {
			this.setWidthAndHeight(player, 9.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 7) {
			this.setWidthAndHeight(player, 7.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 8) {
			this.setWidthAndHeight(player, 9.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 9) {
			this.setWidthAndHeight(player, 7.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 10) {
			this.setWidthAndHeight(player, 10.0F, 7.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 11) {
			this.setWidthAndHeight(player, 9.0F, 6.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 12) {
			this.setWidthAndHeight(player, 8.0F, 8.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 13) {
			this.setWidthAndHeight(player, 9.0F, 7.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 14) {
			this.setWidthAndHeight(player, 14.0F, 7.0F);
		} else if (props.getTransformed() && props.getBijuuScale() == 3) {
			this.setWidthAndHeight(player, 1.5F, 0.6F);
		} else if (props.getTransformed() && props.getBijuuScale() == 4) {
			this.setWidthAndHeight(player, 1.5F, 0.6F);
		} else if (props.getTransformed() && props.getBijuuScale() == 2) {
			this.setWidthAndHeight(player, 1.8F, 0.6F);
		} else if (props.getBijuuScale() <= 1 || props.getBijuuScale() >= 15) {
			this.setWidthAndHeight(player, 1.8F, 0.6F);
		}

		KenjutsuCombatManager.tickServer(player, props);

		// Every 20 ticks of the player's `field_70173_aa` counter, the player is sent its
		// cooldowns and its combat state is synced, rather than every tick.
		if ((player.field_70173_aa % 20) == 0) {
			PacketDispatcher.sendTo(new SyncKenjutsuCooldownsMessage(player), (EntityPlayerMP) player);
			props.syncKenjutsuCombatState();
		}

	}

	@SubscribeEvent
	public void onStartTracking(final PlayerEvent.StartTracking event) {
		// When a player starts watching another player, it gets the target's current size,
		// tracking data and combat state. Otherwise it would hold none of these until the next
		// change or periodic sync.
		if (event.target instanceof EntityPlayerMP) {
			final EntityPlayer entityTarget = (EntityPlayer) event.target;
			PacketDispatcher.sendTo(new ChangeEntitySizeMessage(entityTarget), (EntityPlayerMP) event.entityPlayer);
			PacketDispatcher.sendTo(new TrackingMessage(entityTarget), (EntityPlayerMP) event.entityPlayer);
			PacketDispatcher.sendTo(new SyncKenjutsuCombatStateMessage(entityTarget), (EntityPlayerMP) event.entityPlayer);
		}
	}
	/**
	 * Scans the stacks in `field_70462_a` and returns true at the first form item whose counter is
	 * above 0. `DanceOfTheShikigami` reads its counter under `NBT_COUNTER`; `KamuiIntangibility`
	 * and `HydrificationTechnique` read it under "counter". Empty stacks and stacks with no tag
	 * compound are skipped.
	 */
	private static boolean carriesRunningForm(final EntityPlayer player) {
		for (final ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack == null || stack.field_77990_d == null) {
				continue;
			}
			if (stack.func_77973_b() instanceof DanceOfTheShikigami && stack.field_77990_d.func_74762_e(DanceOfTheShikigami.NBT_COUNTER) > 0) {
				return true;
			}
			if ((stack.func_77973_b() instanceof KamuiIntangibility || stack.func_77973_b() instanceof HydrificationTechnique)
					&& stack.field_77990_d.func_74762_e("counter") > 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * The first argument goes into `field_70131_O` and the second into `field_70130_N`.
	 */
	private void setWidthAndHeight(final EntityPlayer player, final float value, final float value2) {
		// Returns when both fields already hold the requested values. This method is called every
		// server tick, so without this check packets would be sent every tick instead of only on
		// change.
		if (player.field_70131_O == value && player.field_70130_N == value2) {
			return;
		}
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		player.field_70131_O = value;
		player.field_70130_N = value2;
		final Set<EntityPlayer> players = ((WorldServer) player.field_70170_p).func_73039_n().getTrackingPlayers(player);
		// The message goes to the tracking players, and the player itself gets its own copy on the
		// next line.
		PacketDispatcher.sendToPlayers(new ChangeEntitySizeMessage(player), players);
		PacketDispatcher.sendTo(new ChangeEntitySizeMessage(player), (EntityPlayerMP) player);
	}
}
