package pelvaro.Mathioks.Weapons;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

/**
 * Draws a weapon's OBJ model, tm:models/swords/<name>.obj with <name>.png, in the two held views;
 * inventory and dropped items keep the item icon.
 */
public class SwordObjRender extends HeldSwordRender {

    private final IModelCustom model;

    public SwordObjRender(String name) {
        super(name);
        // The OBJ loads once, here, and is reused every frame; for Tanto the path is
        // tm:models/swords/Tanto.obj.
        this.model = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/swords/" + name + ".obj"));
    }

    @Override
    protected void drawModel() {
        // Draws every group of the OBJ, with no part left out.
        model.renderAll();
    }
}
