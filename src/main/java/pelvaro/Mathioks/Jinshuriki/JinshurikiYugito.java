package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Yugito Nii, Jinshuriki of the Two-Tails: sets her attacker ablaze.
 */
public class JinshurikiYugito extends JinshurikiBase {

    public JinshurikiYugito(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // 4000 health, 10 attack and 1.1 speed, on top of the base follow range.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 4000.0f);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 10.0f);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.1);
    }

    /**
     * The burn skips PotionEffectUtils, so no causing player is passed at all.
     */
    @Override
    protected void afflict(EntityPlayer attacker) {
        // Sets the attacker on fire for 5 seconds, like Roshi.
        attacker.func_70015_d(5);
    }
}
