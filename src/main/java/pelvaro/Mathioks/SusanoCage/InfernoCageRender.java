/*
 * Client-only renderer that supplies RenderCT with a model and texture and adds no drawing logic
 * of its own.
 */
package pelvaro.Mathioks.SusanoCage;

import pelvaro.Mathioks.Final.CT.RenderCT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws InfernoCageModel at 1/16 scale with the InfernoCage texture.
 */
@SideOnly(Side.CLIENT)
public class InfernoCageRender extends RenderCT {

	public InfernoCageRender() {
		// Each instance builds its own model object.
		super(new InfernoCageModel(), new ResourceLocation("tm:textures/entity/InfernoCage.png"));
	}
}
