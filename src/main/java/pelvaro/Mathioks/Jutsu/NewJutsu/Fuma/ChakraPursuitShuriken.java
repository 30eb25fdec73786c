/*
 * Right-clicking, once handleClick allows it, makes the server spawn an
 * EntityChakraPursuitShuriken at the player's eye height and aim it along the look vector. Its
 * damage comes from the player's ExtendedPlayer data and the stack, and its mastery level from the
 * stack. The tooltip adds a usage line under the inherited text.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Fires a homing chakra-infused shuriken entity.
 */
public class ChakraPursuitShuriken extends JutsuItem {

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!handleClick(itemStack, player, world)) return itemStack;

        // Only the server spawns the projectile, so the client never creates a second copy.
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Damage is computed from these properties, so without them nothing is thrown.
            if (props == null) return itemStack;

            EntityChakraPursuitShuriken entity = new EntityChakraPursuitShuriken(world, player);
            double baseDamage = getDamage(props, itemStack);
            entity.setDamage(baseDamage);

            int effectLevel = getJutsuLevel(itemStack);
            entity.setMasteryLevel(effectLevel);

            // Spawn at the player's eye height.
            entity.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);

            float initialSpeed = 2.35F;

            // The look vector is the heading at speed 2.35 with a 0.01 spread, so the shot goes
            // almost exactly where the player faces.
            entity.func_70186_c(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c, initialSpeed, 0.01F);
            world.func_72838_d(entity);

            // Pitch varies randomly from 1.05 to 1.15 on each throw.
            world.func_72956_a(player, "random.bow", 1.0F, 1.05F + world.field_73012_v.nextFloat() * 0.10F);
        }
        return itemStack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @SuppressWarnings("unchecked")
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        list.add("");
        list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Right Click:");
        list.add(EnumChatFormatting.DARK_GRAY + "Throw a homing chakra-infused shuriken");
    }
}
