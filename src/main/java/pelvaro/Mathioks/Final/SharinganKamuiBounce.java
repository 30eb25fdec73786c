/*
 * On use, the item gathers entities in a box reaching 10 each way from the player, but only where
 * world.field_72995_K is false. It skips EntityCT, SixPathsCTEntity and RinneganUnivPullEntity,
 * and keeps only throwables, arrows and fireballs within 10 of the player. Of those, it acts only
 * on arrows whose field_70250_c is set: each such arrow has field_70177_z and field_70125_A
 * negated, and its coordinates replaced by those of field_70250_c.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.EntityCT;
import pelvaro.Mathioks.Final.CT.RinneganUnivPullEntity;
import pelvaro.Mathioks.Final.CT.SixPathsCTEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class SharinganKamuiBounce extends Item
{

    private boolean isinair;

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemStack)
    {
        return EnumRarity.epic;
    }

    public SharinganKamuiBounce()
    {
        super.func_77656_e(3700);
        super.field_77777_bU = 1;
    }


    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer)
    {
        // All scanning and moving happens only when world.field_72995_K is false; otherwise the
        // stack is returned untouched.
        if(!world.field_72995_K)
        {
            EntityPlayer player = entityPlayer;
            ExtendedPlayer.get(entityPlayer);

            // The box runs from 10 below to 10 above each of the player's three coordinates, a
            // 20-wide cube centred on the player.
            List list = world.func_72839_b(entityPlayer, AxisAlignedBB.func_72330_a(entityPlayer.field_70165_t - 10, entityPlayer.field_70163_u - 10, entityPlayer.field_70161_v - 10, entityPlayer.field_70165_t + 10, entityPlayer.field_70163_u + 10, entityPlayer.field_70161_v + 10));
            for (int i = 0; i < list.size(); i++) {
                Entity entity = (Entity)list.get(i);
                // The three excluded types are passed over before the projectile check, so they
                // are left alone even if they are also throwables, arrows or fireballs.
                if ((!(entity instanceof EntityCT)) && (!(entity instanceof SixPathsCTEntity))) {
                    if(!(entity instanceof RinneganUnivPullEntity)){
                        if (((entity instanceof EntityThrowable)) || ((entity instanceof EntityArrow)) || ((entity instanceof EntityFireball)))
                        {

                            double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                            // The cube's corners lie up to about 17.3 from the player, so this
                            // check narrows it to a sphere. For example, an arrow offset by 8 on X
                            // and 8 on Z is inside the box but about 11.3 away, so it is skipped.
                            if (distance <= 10.0D)
                            {
                                if ((entity instanceof EntityThrowable))
                                {

                                }
                                // Move the arrow back to its shooter and reverse its rotation
                                if (((entity instanceof EntityArrow)) && (((EntityArrow)entity).field_70250_c != null))
                                {
                                    // The coordinates of field_70250_c are copied into locals
                                    // first and then written onto the arrow, so the arrow ends
                                    // where field_70250_c stands at this moment.
                                    double posX = ((EntityArrow)entity).field_70250_c.field_70165_t;
                                    double posY = ((EntityArrow)entity).field_70250_c.field_70163_u;
                                    double posZ = ((EntityArrow)entity).field_70250_c.field_70161_v;
                                    // Multiplying by -1 flips the sign of both angles, e.g. 30
                                    // becomes -30, while 0 stays 0.
                                    entity.field_70177_z *= -1.0F;
                                    entity.field_70125_A *= -1.0F;
                                    ((EntityArrow)entity).field_70165_t = posX;
                                    ((EntityArrow)entity).field_70163_u = posY;
                                    ((EntityArrow)entity).field_70161_v = posZ;
                                }
                                if ((entity instanceof EntityFireball))
                                {

                                }
                            }
                        }

                    }
                }
            }
        }
    return itemStack;
    }
}
