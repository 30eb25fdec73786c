// Stand-in for Minecraft's INpc: marks non-player characters.
package net.minecraft.entity;

import net.minecraft.entity.passive.IAnimals;

public interface INpc extends IAnimals {
}
