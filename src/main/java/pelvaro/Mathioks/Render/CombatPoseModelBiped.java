package pelvaro.Mathioks.Render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Adds an empty-handed guard pose on top of the normal biped animation.
 */
@SideOnly(Side.CLIENT)
public class CombatPoseModelBiped extends ModelBiped {

    public CombatPoseModelBiped(float modelSize) {
        super(modelSize);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // The super call runs first so the vanilla angles are set before these overrides replace
        // them.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        if (!(entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            return;
        }

        // The stance only applies when nothing is held; holding an item keeps the vanilla arm
        // pose.
        boolean taijutsuStance = props.inCombatStance() &&
            player.func_70694_bm() == null;
        if (!taijutsuStance) {
            return;
        }

        // Leave the right arm to the swing animation while the player is swinging.
        if (!player.field_82175_bq) {
            // Guard the right arm like a boxer covering under the chin.
            this.field_78112_f.field_78795_f = -1.3F;
            // Angles are in radians and overwrite the values set by the super call; they are not
            // added to them.
            this.field_78112_f.field_78796_g = -0.7F;
            this.field_78112_f.field_78808_h = -1.45F;
        }

        // Guard the left arm just below the cheek, tilted up toward the face.
        this.field_78113_g.field_78795_f = -1.30F;
        // The left arm is always posed, even during a swing, because only the right arm swings.
        this.field_78113_g.field_78796_g = 0.7F;
        this.field_78113_g.field_78808_h = -0.45F;
    }
}
