/*
 * Item with no behaviour of its own; it does not stack.
 */
package pelvaro.Mathioks.Quests;

import net.minecraft.item.Item;

public class AQuestAssassination extends Item {
	
	public AQuestAssassination() {
		
		this.field_77777_bU = 1;
		
	}

}
