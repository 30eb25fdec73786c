// Stand-in for Minecraft's EnumCreatureAttribute: undead, arthropod or neither.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED,UNDEAD,ARTHROPOD;
}
