/*
 * Each client tick of an active effect calls KeyHandler.applyMovementInversion with 2; the class
 * keeps no state and defines no start or end hook of its own.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;
import pelvaro.Mathioks.KeyHandler;

@SideOnly(Side.CLIENT)
public class MirrorWorldEffect implements IGenjutsuEffect {
    @Override
    public void onClientTick(ActiveGenjutsu g) {
        KeyHandler.applyMovementInversion(2);
    }
}
