package pelvaro.Mathioks.Weapons;

/**
 * Adds nothing; all behaviour comes from NarutoSword.
 */
public class KatanaSilverItem extends NarutoSword {

}
