/*
 * Throwable item that plugs into ShurikenTool. It reports the shuriken tool type, supplies
 * WireShurikenEntity as the projectile with the thrower and velocity it is given, and adds two
 * tooltip lines on the client.
 */
package pelvaro.Mathioks.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.item.tool.ShurikenTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Wire Shuriken - A shuriken with entanglement mechanics.
 * 
 * Damage: 2.5 (half of Kunai)
 * On hit: Applies Slowness (Slowness II, 3 sec) + negative jump boost (2 sec)
 */
public class WireShurikenItem extends ShurikenTool {

    @Override
    public ToolType getToolType() {
        return ToolType.SHURIKEN;
    }

    /**
     * The base class supplies the throw velocity. Damage and hit effects come from the entity's
     * own configure and onEntityHit, so nothing about them is set here.
     */
    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new WireShurikenEntity(world, player, velocity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // These lines are added before the base class call, so they appear above any lines
        // ShurikenTool adds.
        list.add(EnumChatFormatting.DARK_AQUA + "Wire Shuriken \u2014 wraps targets in razor wire,");
        list.add(EnumChatFormatting.DARK_AQUA + "slowing and tethering them on contact.");
        super.func_77624_a(stack, player, list, advanced);
    }
}
