package pelvaro.Mathioks.Weapons;

/**
 * Standard katana — uses the shared {@link NarutoSword} behaviour with no
 * additions.
 */
public class DefaultKatanaItem extends NarutoSword {
}
