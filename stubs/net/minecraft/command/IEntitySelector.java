// Stand-in for Minecraft's IEntitySelector: a filter that says which entities a search should take.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public interface IEntitySelector {
    boolean func_82704_a(Entity entity);
}
