/*
 * Declares a sword type that adds nothing to NarutoSword.
 */
package pelvaro.Mathioks.Weapons;

public class SNDKatanaItem extends NarutoSword {
	
}
