// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin location.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private ResourceLocation locationSkin = new ResourceLocation("textures/entity/steve.png");

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    public ResourceLocation func_110306_p() {
        // This is always the default skin here, while the real player may use a downloaded one.
        return locationSkin;
    }
}
