package pelvaro.Mathioks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;
import noppes.npcs.entity.EntityCustomNpc;
import org.junit.Test;
import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.CNPC.CustomNPCJutsuHandler;

/** With CustomNPC+ installed, an NPC's script casts jutsus through the mod's jutsu API. */
public class CustomNPCTest extends ModTest {

    @Test
    public void aPercentJutsuDealsTheDamageTheNpcsDataGives() {
        // the mod loads once per JVM, so CustomNPC+ joins here and the integration's init runs as at a start with it
        Loader.loadedModIds.add("customnpcs");
        // Added after the mod has loaded, so init is called by hand.
        CustomNPCIntegration.init();

        World world = player.field_70170_p;
        EntityCustomNpc npc = new EntityCustomNpc(world);
        npc.func_70012_b(-3000.5, 64, 0.5, 0.0F, 0.0F);
        world.func_72838_d(npc);
        EntityZombie zombie = new EntityZombie(world);
        // Six blocks from the NPC along z, at the same x and height.
        zombie.func_70107_b(-3000.5, 64, 6.5);
        world.func_72838_d(zombie);

        // base 5 plus half the target's 20 max health
        assertTrue(CustomNPCJutsuHandler.crystalDragonPercent(npc.wrappedNPC, 5, 0.5));
        // Ten ticks for the jutsu to land. 5 + 0.5 * 20 = 15 damage leaves the zombie at 5.
        tick(10);
        assertEquals(20.0F - 15.0F, zombie.func_110143_aJ(), 0.01F);
        npc.func_70106_y();
        zombie.func_70106_y();
        // Both are removed and one tick runs, so later tests in the same world don't meet them.
        tick(1);
    }
}
