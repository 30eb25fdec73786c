/*
 * Declares a sword item that adds nothing of its own to NarutoSword.
 */
package pelvaro.Mathioks.Weapons;

public class ShakujoItem extends NarutoSword {}
