// Stand-in for Minecraft's PotionEffect: a potion id with duration, amplifier and ambient flag, ticking down.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
    private int potionID;
    private int duration;
    private int amplifier;
    private boolean isAmbient;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this(id, duration, amplifier, false);
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        this.potionID = id;
        this.duration = duration;
        this.amplifier = amplifier;
        this.isAmbient = ambient;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potionID, other.duration, other.amplifier, other.isAmbient);
    }

    public int func_76456_a() { return this.potionID; }

    public int func_76459_b() { return this.duration; }

    public int func_76458_c() { return this.amplifier; }

    public boolean func_82720_e() { return this.isAmbient; }

    // Merges a re-added effect of the same potion: a stronger one wins, an equal one extends.
    public void func_76452_a(PotionEffect other) {
        // Minecraft prints a warning to standard error when the ids differ; this stub does not.
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
        } else if (!other.isAmbient && this.isAmbient) {
            this.isAmbient = other.isAmbient;
        }
    }

    // One tick: acts on the entity when due and counts down; false once it has run out.
    public boolean func_76455_a(EntityLivingBase entity) {
        if (this.duration > 0) {
            Potion potion = Potion.field_76425_a[this.potionID];
            // An id with no potion is skipped here but still counts down, whereas Minecraft's
            // lookup would throw a NullPointerException.
            if (potion != null && potion.func_76397_a(this.duration, this.amplifier)) {
                potion.func_76394_a(entity, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    public NBTTagCompound func_82719_a(NBTTagCompound tag) {
        tag.func_74774_a("Id", (byte) this.potionID);
        tag.func_74774_a("Amplifier", (byte) this.amplifier);
        tag.func_74768_a("Duration", this.duration);
        tag.func_74757_a("Ambient", this.isAmbient);
        return tag;
    }

    public static PotionEffect func_82722_b(NBTTagCompound tag) {
        // Any Id is accepted here, where Minecraft returns null for an id with no potion.
        return new PotionEffect(tag.func_74771_c("Id"), tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"), tag.func_74767_n("Ambient"));
    }
}
