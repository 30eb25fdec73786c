// Stand-in for Minecraft's GameSettings: the client options the mod reads.
package net.minecraft.client.settings;

/**
 * Only these few options exist here, far fewer than Minecraft's GameSettings holds.
 */
public class GameSettings {
    public int field_74320_O;
    public float field_74334_X = 70.0F;
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
}
