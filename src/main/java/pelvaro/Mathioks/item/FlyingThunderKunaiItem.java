package pelvaro.Mathioks.item;

import pelvaro.Mathioks.item.tool.KunaiTool;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Flying Thunder God kunai: a kunai whose thrown entity is a FlyingThunderKunaiEntity. It may not
 * be stored in tool scrolls (see NinjaToolScrollItem.isBlacklisted).
 */
public class FlyingThunderKunaiItem extends KunaiTool {

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        // Velocity passes through unchanged; the own entity class is what tells this kunai apart
        // from a plain one.
        return new FlyingThunderKunaiEntity(world, player, velocity);
    }
}
