/*
 * Clone entity for the InuzukaBeastHumanClone jutsu that turns back into an Inuzuka dog when it is
 * removed. kind selects which dog class is built, and name and skin are copied onto that dog; the
 * three fields default to 0 and an empty string. On the server, func_70636_d removes the clone
 * once its tick age reaches 1800. Each server-side func_70106_y call then tries
 * transformBackToDog, but the reverted flag limits it to a single attempt.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Entity.EntityInuzuka;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaBeastHumanClone;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityAkamaru;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityDarkWolf;
import pelvaro.Mathioks.Final.ClanJutsu.InuzukaEntityKuromaru;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityBeastClone extends BaseClone {
    public int kind = 0;  // 1=Akamaru, 2=Kuromaru, 3=Dark Wolf
    public String name = "";
    public int skin = 0;
    /**
     * Set after the first server-side attempt, so repeated removal calls never spawn a second dog.
     */
    private boolean reverted = false;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
                .jutsuItemClass(InuzukaBeastHumanClone.class)
                .build();
    }

    public EntityBeastClone(World world, double damage) {
        super(world, damage);
    }

    public EntityBeastClone(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(120.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Expire after 90 seconds if not already dead
        if (!field_70170_p.field_72995_K && field_70173_aa >= 1800) { // 90 sec * 20 ticks
            func_70106_y();
        }
    }

    @Override
    public void func_70609_aI() {
        if (!this.field_70170_p.field_72995_K)  {
        }
        // createDeathParticles runs on both client and server, because the server-side branch
        // above does nothing.
        createDeathParticles();
        super.func_70609_aI();
    }

    @Override
    public void func_70106_y() {

        if (!this.field_70170_p.field_72995_K && !reverted) {
            transformBackToDog();
            reverted = true;
        }
        super.func_70106_y();
    }

    private void createDeathParticles() {
        // "explode" particles around the body, like a summon disappearing
        for (int i = 0; i < 10; i++) {
            field_70170_p.func_72869_a("explode", field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N * 2.0D, field_70163_u + (field_70146_Z.nextDouble() * this.field_70131_O), field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N * 2.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    private void transformBackToDog() {
        // Only a player owner gets a dog back; with any other owner, or none, nothing spawns, yet
        // func_70106_y still sets reverted.
        if (!(this.func_70902_q() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) this.func_70902_q();
        World world = player.field_70170_p;

        // Create the corresponding dog
        Entity newDog = null;

        if (kind == 1) { // Akamaru
            newDog = new InuzukaEntityAkamaru(world, damage);
        } else if (kind == 2) { // Kuromaru
            newDog = new InuzukaEntityKuromaru(world, damage);
        } else if (kind == 3) { // Dark Wolf
            newDog = new InuzukaEntityDarkWolf(world, damage);
        } else {
            // Any kind other than 1, 2 or 3, including the default 0, returns before anything
            // spawns, so a clone that was never given a kind leaves no dog.
            return; // unknown type (fallback)
        }

        // The dog takes the clone's position, owner, skin, name and, while the clone is alive,
        // its current health, so damage taken as a clone carries over.
        newDog.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        ((EntityTameable) newDog).func_152115_b(player.func_110124_au().toString());
        ((EntityTameable) newDog).func_70903_f(true);

        if (newDog instanceof EntityInuzuka) {
            ((EntityInuzuka) newDog).setTameSkin(skin);
            ((EntityInuzuka) newDog).func_94058_c(name);
            // Health is copied only while positive. A clone removed after its health has reached
            // zero leaves the dog with whatever health its constructor gave it.
            if (this.func_110143_aJ() > 0.0F) {
                ((EntityInuzuka) newDog).func_70606_j(this.func_110143_aJ());
            }
        }
        // The chat message that follows uses name as it is, so with the default empty name the
        // text begins with a space.
        world.func_72838_d(newDog);

        // Notify player
        player.func_145747_a(new ChatComponentText(name + " has returned to its original form."));
    }
}
