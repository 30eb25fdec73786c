/*
 * Spawns two WaterBulletEntity shots in sequence along the owning player's view, then removes
 * itself. It starts at the player's feet, counts its own ticks, and on the server places one
 * bullet 5 blocks out from the eyes at tick 10 and a second 9 blocks out at tick 20. The look
 * vector is read again on every tick, so each bullet follows where the player aims at that moment.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Final.CT.WaterBulletEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class WaterBulletSpawnerEntity extends Entity {

    /**
     * Set only by the three-argument constructor; nothing is written to NBT, so a spawner built
     * from just a World, or reloaded from disk, has a null player and spawns nothing.
     */
    private EntityPlayer player;

    private double damage;

    /**
     * Own counter, raised once per update before the spawn checks, so the first update sees 1.
     */
    private int ticksExisted;

    public WaterBulletSpawnerEntity(World world) {
        super(world);
        // A 0.1 by 0.1 box keeps the spawner's own collision footprint negligible.
        this.func_70105_a(0.1F, 0.1F);
    }

    public WaterBulletSpawnerEntity(World world, EntityPlayer player, double damage) {
        this(world);
        this.player = player;
        this.damage = damage;
        this.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        ticksExisted++;

        if (!field_70170_p.field_72995_K && player != null) {
            // Spawn bullets at 5 and 9 block distances
            Vec3 look = player.func_70040_Z();
            
            if (ticksExisted == 10) { // Spawn first bullet at 5 blocks
                WaterBulletEntity bullet = new WaterBulletEntity(field_70170_p, player, damage);
                bullet.func_70107_b(
                    player.field_70165_t + look.field_72450_a * 5,
                    player.field_70163_u + player.func_70047_e() + look.field_72448_b * 5,
                    player.field_70161_v + look.field_72449_c * 5
                );
                field_70170_p.func_72838_d(bullet);
            }
            
            if (ticksExisted == 20) { // Spawn second bullet at 9 blocks
                WaterBulletEntity bullet = new WaterBulletEntity(field_70170_p, player, damage);
                bullet.func_70107_b(
                    player.field_70165_t + look.field_72450_a * 9,
                    player.field_70163_u + player.func_70047_e() + look.field_72448_b * 9,
                    player.field_70161_v + look.field_72449_c * 9
                );
                field_70170_p.func_72838_d(bullet);
                
                this.func_70106_y(); // Remove spawner after both bullets are spawned
            }
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
