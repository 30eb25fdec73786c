package pelvaro.Mathioks.Weapons;

/**
 * Cleaver — uses the shared {@link NarutoSword} behaviour with no additions.
 */
public class CleaverItem extends NarutoSword {
}
