/*
 * Declares a sword item that adds nothing to the NarutoSword behaviour it extends.
 */
package pelvaro.Mathioks.Weapons;

public class LightningBladeItem extends NarutoSword {
}
