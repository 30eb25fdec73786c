// Stand-in for Minecraft's EnumCreatureType: the spawn category of a creature.
package net.minecraft.entity;

public enum EnumCreatureType {
    /**
     * Minecraft also has creature, ambient and waterCreature.
     */
    monster;
}
