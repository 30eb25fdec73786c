/*
 * Declares no members of its own; its behaviour comes entirely from NarutoSword.
 */
package pelvaro.Mathioks.Weapons;

public class KatanaDiamondItem extends NarutoSword {

}
