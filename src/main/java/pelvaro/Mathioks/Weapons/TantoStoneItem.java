/*
 * Declares a NarutoSword with no members of its own, so it inherits all its behaviour.
 */
package pelvaro.Mathioks.Weapons;

public class TantoStoneItem extends NarutoSword {}
