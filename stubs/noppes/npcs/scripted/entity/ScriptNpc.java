// Stand-in for CustomNPC+'s script wrapper of an NPC, the one its scripts are handed.
package noppes.npcs.scripted.entity;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

public class ScriptNpc<T extends EntityNPCInterface> extends ScriptLivingBase<T> implements ICustomNpc<T> {
    private String title = "";

    public ScriptNpc(T npc) {
        super(npc);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
