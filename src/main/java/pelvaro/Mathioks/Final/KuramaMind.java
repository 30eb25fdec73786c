/*
 * Buffs the caster and casts an area genjutsu. With at least 10 Genjutsu and a successful
 * handleClick, the caster gets four 500-tick potion effects and takes 2 damage. Every other player
 * in an 8-block expansion of the caster's box then receives four GenjutsuManager effects of 200
 * ticks each. Each effect gets its own NBT compound, and the genjutsu types read its keys, not
 * this class.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class KuramaMind extends JutsuItem {

    @Override protected boolean pureDebuffJutsu() { return true; }

    /**
     * Added to every side of the caster's bounding box, so the search area is a box, not a sphere.
     * A player near a corner can be hit from about 8 times the square root of 3 blocks away.
     */
    private static final double AURA_RADIUS = 8.0;
    /**
     * Passed as the duration to every inflict call: 200 ticks, which is 10 seconds at 20 ticks a
     * second.
     */
    private static final int TARGET_TICKS = 200;

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        ExtendedPlayer props = ExtendedPlayer.get(player);

        if (props.getGenjutsu() >= 10) {

            if (this.handleClick(stack, player, world)) {

                player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 500, 0));
                player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 500, 0));
                player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 500, 0));
                player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 500, 0));

                player.func_70097_a(DamageSource.field_76376_m, (float) 2);

                // 1. Collect nearby players
                AxisAlignedBB aura = player.field_70121_D.func_72314_b(AURA_RADIUS, AURA_RADIUS, AURA_RADIUS);
                // The caster lies inside the box and is returned too, which is why the loop skips
                // it.
                List<EntityPlayer> nearby = world.func_72872_a(EntityPlayer.class, aura);

                for (EntityPlayer target : nearby) {
                    if (target == player) continue;

                    // 2. Inflict all four genjutsu effects on each target
                    NBTTagCompound mimicData = new NBTTagCompound();
                    mimicData.func_74757_a("swapSkin", true);
                    GenjutsuManager.inflict(player, target, GenjutsuType.CASTER_MIMIC,
                            TARGET_TICKS, 0, 75, mimicData);

                    NBTTagCompound illusionData = new NBTTagCompound();
                    // Asks for six entities of this id within 3.5 blocks, following the target.
                    illusionData.func_74778_a("entityId", "Zombie");
                    illusionData.func_74768_a("count", 6);
                    illusionData.func_74780_a("radius", 3.5);
                    illusionData.func_74757_a("followTarget", true);
                    GenjutsuManager.inflict(player, target, GenjutsuType.ILLUSION_SPAWN,
                            TARGET_TICKS, 0, 75, illusionData);

                    NBTTagCompound mirrorData = new NBTTagCompound();
                    mirrorData.func_74757_a("mirrorX", true);
                    GenjutsuManager.inflict(player, target, GenjutsuType.MIRROR_WORLD,
                            TARGET_TICKS, 0, 75, mirrorData);

                    NBTTagCompound chatData = new NBTTagCompound();
                    // An interval range of 30 to 70 and the pool key kurama_mind; FAKE_CHAT
                    // decides what they mean.
                    chatData.func_74768_a("intervalMin", 30);
                    chatData.func_74768_a("intervalMax", 70);
                    chatData.func_74778_a("pool", "kurama_mind");
                    GenjutsuManager.inflict(player, target, GenjutsuType.FAKE_CHAT,
                            TARGET_TICKS, 0, 75, chatData);
                }

                // Sent once per cast, even when no other player was in range.
                player.func_146105_b(new ChatComponentText("Kurama-Style: Genjutsu mind-Reality!"));

            }
        } else player.func_146105_b(new ChatComponentText("You need at least 10 Genjutsu"));

        return stack;
    }
}
