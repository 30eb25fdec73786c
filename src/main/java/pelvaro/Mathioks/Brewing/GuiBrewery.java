package pelvaro.Mathioks.Brewing;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Screen of the brewery: the container's slots over the brewery texture, with an arrow that
 * fills as the brew time runs.
 */
public class GuiBrewery extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/GUI/brewery.png");
    private final TileEntityBrewery tileBrewery;

    public GuiBrewery(InventoryPlayer playerInventory, TileEntityBrewery tileEntity) {
        super(new ContainerBrewery(playerInventory, tileEntity));
        this.tileBrewery = tileEntity;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the GL colour to opaque white so a tint left by earlier drawing does not colour
        // the background.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        // The arrow beside the ingredient slot is 28 pixels tall; 100 of 200 ticks draws 14.
        int progress = this.tileBrewery.getBrewTime() * 28 / this.tileBrewery.getTotalBrewTime();
        // getTotalBrewTime must be above zero for the division above. Nothing is drawn at zero
        // progress; the arrow is cut from texture x 176 and grows downward.
        if (progress > 0) {
            this.func_73729_b(this.field_147003_i + 97, this.field_147009_r + 16, 176, 0, 9, progress);
        }
    }
}
