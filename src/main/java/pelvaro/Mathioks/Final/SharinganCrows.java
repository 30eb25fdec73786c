/*
 * Once handleClick allows the cast, spawns twenty EntityCrowDisguiseJutsu crows at the caster and
 * gives the caster a potion effect. It then afflicts every other player inside a box around the
 * caster with an ILLUSION_SPAWN genjutsu and a potion effect. The genjutsu goes through
 * GenjutsuManager.inflict with an NBT payload describing a swarm that follows the target, and both
 * target effects last TARGET_TICKS.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseJutsu;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class SharinganCrows extends JutsuItem {

  /**
   * The caster's bounding box is grown by this many blocks on each axis when searching for other
   * players.
   */
  private static final double AURA_RADIUS = 10.0;
  /**
   * Duration of both the genjutsu and the target's potion effect: 120 ticks, or 6 seconds at 20
   * ticks per second.
   */
  private static final int TARGET_TICKS = 120;

  @Override
  protected boolean utilityJutsu() {
    return true;
  }

  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    if (!handleClick(stack, player, world))
      return stack;

    // Each pass spawns one loose crow and one tamed crow at the player, 20
    // in all.
    for (int i = 0; i < 10; i++) {
      EntityCrowDisguiseJutsu crow = new EntityCrowDisguiseJutsu(world);
      EntityCrowDisguiseJutsu tame = new EntityCrowDisguiseJutsu(world);
      crow.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, player.field_70177_z, 0);
      crow.field_70759_as = crow.field_70177_z;
      crow.field_70761_aq = crow.field_70177_z;
      world.func_72838_d(crow);

      // The tamed crow is owned by the caster's UUID string; unlike the loose crow, it gets no
      // head or body yaw copy.
      tame.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, player.field_70177_z, 0);
      tame.func_152115_b(player.func_110124_au().toString());
      tame.func_70903_f(true);
      world.func_72838_d(tame);
    }

    // The caster receives Potion.field_76441_p for 200 ticks (10 seconds) at amplifier 10.
    player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 200, 10));

    // Expanding the bounding box gives a box, not a sphere, so a player 10 blocks off on two axes
    // at once is still caught.
    AxisAlignedBB aura = player.field_70121_D.func_72314_b(AURA_RADIUS, AURA_RADIUS, AURA_RADIUS);
    @SuppressWarnings("unchecked")
    List<EntityPlayer> nearby = world.func_72872_a(EntityPlayer.class, aura);
    for (EntityPlayer other : nearby) {
      // The caster is also inside the box and is skipped here.
      if (other == player)
        continue;

      // The swarm payload passed to the genjutsu holds an entity id string, a count of 14, a
      // radius of 4.5 and followTarget set to true.
      NBTTagCompound swarm = new NBTTagCompound();
      swarm.func_74778_a("entityId", "Bat");
      swarm.func_74768_a("count", 14);
      swarm.func_74780_a("radius", 4.5);
      swarm.func_74757_a("followTarget", true);
      GenjutsuManager.inflict(player, other, GenjutsuType.ILLUSION_SPAWN, TARGET_TICKS, 0, 75, swarm);
      PotionEffectUtils.applyEffectWithPlayerCause(player, other,
          new PotionEffect(Potion.field_76421_d.field_76415_H, TARGET_TICKS, 2));
    }
    return stack;
  }
}
