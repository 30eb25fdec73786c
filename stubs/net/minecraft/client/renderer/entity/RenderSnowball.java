// Stand-in for Minecraft's RenderSnowball: draws a thrown entity as its item's icon (nothing here).
package net.minecraft.client.renderer.entity;

import net.minecraft.item.Item;

public class RenderSnowball extends Render {
    public RenderSnowball(Item item) {}
}
