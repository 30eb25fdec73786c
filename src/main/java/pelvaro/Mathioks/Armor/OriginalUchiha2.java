/*
 * Takes its texture sheet name "OriginalUchiha2" from NarutoArmor but replaces icon registration
 * with identity checks against the Uchiha pieces in AddedArmors.
 */
package pelvaro.Mathioks.Armor;

import pelvaro.Mathioks.AddedArmors;

import net.minecraft.client.renderer.texture.IIconRegister;

public class OriginalUchiha2 extends NarutoArmor {

    public OriginalUchiha2(ArmorMaterial material, int renderIndex, int armorType) {
        super("OriginalUchiha2", material, renderIndex, armorType);
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        // Uses a "_head" suffix where the base class would use "_helmet"; an instance that is none
        // of the four keeps field_77791_bV unset.
        if (this == AddedArmors.helmetUchiha)
            this.field_77791_bV = reg.func_94245_a("tm:OriginalUchiha2_head");
        if (this == AddedArmors.chestplateUchiha)
            this.field_77791_bV = reg.func_94245_a("tm:OriginalUchiha2_chest");
        if (this == AddedArmors.legsUchiha)
            this.field_77791_bV = reg.func_94245_a("tm:OriginalUchiha2_leg");
        if (this == AddedArmors.bootsUchiha)
            this.field_77791_bV = reg.func_94245_a("tm:OriginalUchiha2_boots");
    }
}
