/*
 * Flags the jutsu as utility by having utilityJutsu return true.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.Final.JutsuItem;

public class TsuchigumoForbiddenLife extends JutsuItem {
	@Override
	protected boolean utilityJutsu() {
		return true;
	}
}
