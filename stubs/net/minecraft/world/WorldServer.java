// Stand-in for Minecraft's WorldServer: the server's world (dimension 0): its entity tracker, chunk provider and the time tick.
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
    private final EntityTracker theEntityTracker = new EntityTracker(this);

    public WorldServer() {
        this.field_73020_y = new ChunkProviderServer();
    }

    public EntityTracker func_73039_n() {
        return this.theEntityTracker;
    }

    /** Advances the world's total time (and its time of day while doDaylightCycle is on), then runs the block updates that are due. */
    public void func_72835_b() {
        this.field_72986_A.func_82572_b(this.field_72986_A.func_82573_f() + 1L);
        if (this.func_82736_K().func_82766_b("doDaylightCycle")) {
            this.field_72986_A.func_76068_b(this.field_72986_A.func_76073_f() + 1L);
        }
        this.tickUpdates();
    }

    /** Particles sent to clients; none are shown here. */
    public void func_147487_a(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
