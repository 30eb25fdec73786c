/*
 * Defines a plain item whose constructor sets the name "spresettoken", the texture
 * "tm:token_spreset" and the release tab; it overrides no methods.
 */
package pelvaro.Mathioks.RandomizerToken;

import pelvaro.Mathioks.CreativeTabLoader;

import net.minecraft.item.Item;

@SuppressWarnings("deprecation")
public class SPResetToken extends Item {
    public SPResetToken() {
        this.func_77655_b("spresettoken");
        this.func_111206_d("tm:token_spreset");
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

}
