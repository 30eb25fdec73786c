// Stand-in for Minecraft's IAnimals: marks animals and mobs.
package net.minecraft.entity.passive;

public interface IAnimals {
}
