// Stand-in for CustomNPC+'s base NPC entity, which carries its script wrapper; it sends no extra spawn data, shoots nothing, reads no chat and may run no commands.
package noppes.npcs.entity;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.scripted.entity.ScriptNpc;

public abstract class EntityNPCInterface extends EntityCreature implements cpw.mods.fml.common.registry.IEntityAdditionalSpawnData, net.minecraft.command.ICommandSender, net.minecraft.entity.IRangedAttackMob, net.minecraft.entity.boss.IBossDisplayData {
    public ICustomNpc wrappedNPC;

    public EntityNPCInterface(World world) {
        super(world);
        wrappedNPC = new ScriptNpc<EntityNPCInterface>(this);
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {}

    @Override
    public void readSpawnData(ByteBuf additionalData) {}

    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {}

    @Override
    public void func_145747_a(IChatComponent message) {}

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return false;
    }
}
