// Stand-in for Minecraft's IMerchant: marks an entity that trades (villagers).
package net.minecraft.entity;

public interface IMerchant {
}
