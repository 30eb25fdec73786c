/*
 * Declares nothing itself, so NarutoSword supplies all of its behaviour.
 */
package pelvaro.Mathioks.Weapons;

public class Katana5Item extends NarutoSword {

}
