/*
 * A sword item that adds nothing to the behaviour it inherits from NarutoSword.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.Weapons.NarutoSword;

public class EasterWeaponItem extends NarutoSword{
}
