/*
 * Adds nothing to NarutoSword; all its behaviour is inherited.
 */
package pelvaro.Mathioks.Weapons;

public class KusanagiItem extends NarutoSword {
}
