// Stand-in for CustomNPC+'s base NPC entity, which carries its script wrapper (no CustomNPC+ runs here, so none is made).
package noppes.npcs.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;
import noppes.npcs.api.entity.ICustomNpc;

public abstract class EntityNPCInterface extends EntityCreature implements cpw.mods.fml.common.registry.IEntityAdditionalSpawnData, net.minecraft.command.ICommandSender, net.minecraft.entity.IRangedAttackMob, net.minecraft.entity.boss.IBossDisplayData {
    public ICustomNpc wrappedNPC;

    public EntityNPCInterface(World world) {
        super(world);
    }
}
