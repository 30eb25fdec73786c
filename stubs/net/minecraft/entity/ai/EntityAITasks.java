// Stand-in for Minecraft's EntityAITasks: an entity's AI tasks by priority; each tick starts, continues and stops them.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityAITasks {
    public List field_75782_a = new ArrayList();
    private final List<EntityAITaskEntry> executingTaskEntries = new ArrayList<EntityAITaskEntry>();

    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    public void func_85156_a(EntityAIBase task) {
        Iterator it = this.field_75782_a.iterator();
        while (it.hasNext()) {
            EntityAITaskEntry entry = (EntityAITaskEntry) it.next();
            if (entry.field_75733_a == task) {
                if (this.executingTaskEntries.remove(entry)) task.func_75251_c();
                it.remove();
            }
        }
    }

    // One tick: stops tasks that are done or pushed aside, starts those that may and want to run, updates the running ones.
    public void func_75774_a() {
        for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(this.executingTaskEntries)) {
            if (!this.field_75782_a.contains(entry)) {
                this.executingTaskEntries.remove(entry);
                entry.field_75733_a.func_75251_c();
            }
        }
        // Minecraft runs this pass only every third tick, otherwise just stopping tasks that fail
        // to continue.
        for (Object o : new ArrayList(this.field_75782_a)) {
            EntityAITaskEntry entry = (EntityAITaskEntry) o;
            if (this.executingTaskEntries.contains(entry)) {
                if (this.canUse(entry) && entry.field_75733_a.func_75253_b()) continue;
                entry.field_75733_a.func_75251_c();
                this.executingTaskEntries.remove(entry);
            } else if (this.canUse(entry) && entry.field_75733_a.func_75250_a()) {
                entry.field_75733_a.func_75249_e();
                this.executingTaskEntries.add(entry);
            }
        }
        for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(this.executingTaskEntries)) {
            entry.field_75733_a.func_75246_d();
        }
    }

    // A task may run unless a running task of equal or higher priority shares a mutex bit with it,
    // or a running lower-priority one does and cannot be interrupted.
    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : this.executingTaskEntries) {
            if (other == entry) continue;
            boolean compatible = (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) == 0;
            if (entry.field_75731_b >= other.field_75731_b) {
                if (!compatible) return false;
            } else if (!compatible && !other.field_75733_a.func_75252_g()) {
                return false;
            }
        }
        return true;
    }

    public class EntityAITaskEntry {
        public EntityAIBase field_75733_a;
        public int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
