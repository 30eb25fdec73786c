/*
 * Item with no behaviour of its own; stacks hold up to 64.
 */
package pelvaro.Mathioks.Quests;

import net.minecraft.item.Item;

public class AQuest extends Item {
	
	public AQuest() {
		
		this.field_77777_bU = 64;
		
	}

}
