package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.Weapons.SwordObjRender;

/**
 * The EasterWeapon OBJ model in the held views.
 */
public class EasterWeaponRender extends SwordObjRender {
    public EasterWeaponRender() {
        // SwordObjRender receives only this model name; all drawing comes from it.
        super("EasterWeapon");
    }
}
