/*
 * Item with no behaviour of its own; stacks hold up to 64.
 */
package pelvaro.Mathioks.Quests;

import net.minecraft.item.Item;

public class CEnveloppe extends Item {
	
	public CEnveloppe(){
		
		this.field_77777_bU = 64;
		
	}

}
