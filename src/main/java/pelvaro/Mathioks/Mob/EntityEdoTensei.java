package pelvaro.Mathioks.Mob;

import pelvaro.Mathioks.Entity.EntityWindAirBullets;
import pelvaro.Mathioks.Final.CT.GreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.RockThrowEntity;
import pelvaro.Mathioks.Final.CT.ShuraBlastEntity;
import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectileEntity;
import pelvaro.Mathioks.Final.CT.WaterBulletEntity;
import pelvaro.Mathioks.Final.CT.WoodDragonEntity;
import pelvaro.Mathioks.Jutsu.ItemEdoTensei;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Entidad EdoTensei - Sistema consolidado de invocaciones muertas reanimadas.
 *
 * Patron de diseno: Single Entity Class with Type Selector
 * - Una clase para todas las 6 variantes (Hashirama, Madara, Nagato, Hiruzen, Sasori, Sakon)
 * - La variante se selecciona por el DataWatcher
 * - Los comportamientos de combate varian segun el tipo
 */
public class EntityEdoTensei extends BipedalSummonBase {

    // ==================== CONSTANTES ====================

    /** DataWatcher ID para el tipo de EdoTensei */
    private static final int DATAWATCHER_SUMMON_TYPE = 21;

    // ==================== TIPOS DE INVOCACION ====================

    /**
     * Tipos de EdoTensei disponibles.
     * Cada tipo tiene comportamientos de combate y apariencia unicos.
     */
    public enum EdoTenseiType {
        /**
         * Each id must equal the constant's position, from 0 up with no gaps. BY_ID,
         * RANGED_COOLDOWNS and the saved "EdoSummonType" all rely on this numbering.
         */
        HASHIRAMA(0, "Hashirama"),
        HIRUZEN(1, "Hiruzen"),
        MADARA(2, "Madara"),
        NAGATO(3, "Nagato"),
        SASORI(4, "Sasori"),
        SAKON(5, "Sakon");

        public final int id;
        public final String displayName;

        EdoTenseiType(int id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        /**
         * Out-of-range ids, such as a corrupt watcher byte or an old save, map to HASHIRAMA.
         * Callers never get null.
         */
        public static EdoTenseiType byId(int id) {
            if (id >= 0 && id < BY_ID.length) {
                return BY_ID[id];
            }
            return HASHIRAMA;
        }

        /** Busca por nombre (case-insensitive). */
        public static EdoTenseiType byName(String name) {
            // Unknown names fall back to HASHIRAMA. A null name does too, because
            // equalsIgnoreCase(null) is false.
            for (EdoTenseiType type : values()) {
                if (type.displayName.equalsIgnoreCase(name)) return type;
            }
            return HASHIRAMA;
        }

        /**
         * This is filled after the constants exist. A duplicate id would overwrite an entry, and a
         * gap would leave a null that byId would return.
         */
        private static final EdoTenseiType[] BY_ID = new EdoTenseiType[values().length];
        static {
            for (EdoTenseiType type : values()) {
                BY_ID[type.id] = type;
            }
        }
    }

    // ==================== RANGED COOLDOWNS POR TIPO ====================

    /** Cooldowns para ataques a distancia por tipo de EdoTensei (en ticks) */
    private static final int[] RANGED_COOLDOWNS = {
            300,   // Hashirama: 15s entre Wood Dragon
            300,   // Hiruzen: 15s entre proyectiles
            300,   // Madara: 15s entre Great Fireball
            400,   // Nagato: 20s entre Shura Blast
             80,   // Sasori: 4s entre Steel Release
              0    // Sakon: cuerpo a cuerpo, sin cooldown ranged
    };

    // ==================== CONSTRUCTORES ====================

    public EntityEdoTensei(World world) {
        super(world);
    }

    /**
     * The type and combat mode are stored as bytes, so values above 127 wrap. The damage parameter
     * is not read here; finalDamage sets the attack damage.
     */
    public EntityEdoTensei(World world, int summonType, double damage, double finalHealth,
                           double finalDamage, double speed, int combatMode) {
        super(world);
        this.damage = finalDamage;

        this.field_70180_af.func_75692_b(DATAWATCHER_SUMMON_TYPE, (byte) summonType);
        this.field_70180_af.func_75692_b(25, (byte) combatMode);

        // The max health is raised before the current health is set, because current health is
        // capped at the max. For example, setting 2000 before raising a 1500 max would keep only
        // 1500.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHealth);
        this.func_70606_j((float) finalHealth);

        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        // A follow range of 40 blocks matches followOwnerMinDist in the AI config.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
    }

    // ==================== ABSTRACT METHOD OVERRIDES ====================

    @Override
    protected double getBaseHealthValue() {
        return 1500.0D;
    }

    @Override
    protected double getBaseDamageValue() {
        return 10.0D;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.3D;
    }

    /**
     * NOTA: swimming=true y leapAtTarget=true.
     */
    @Override
    protected SummonAIConfig createAIConfig() {
        // The retreat threshold (0.15) is below the re-engage threshold (0.25), so health must
        // climb back over 25% before fighting resumes. This stops it from flipping between states.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true).defaultCombatMode(0)
                .smartTargeting(true).smartTargetIntervalTicks(20).simpleTargeting(true)
                .ownerAwareness(true).ownerScanIntervalTicks(20)
                .defOwnerScanRange(12.0).aggOwnerScanRange(20.0)
                .stuckDetection(true).stuckTimeoutTicks(80)
                .pursuitTracking(true).pursuitTimeoutTicks(120)
                .lowHealthRetreat(true).retreatThreshold(0.15f).reengageThreshold(0.25f)
                .returnAfterKill(true).returnDurationTicks(40)
                .idleFollow(true).idleDelayTicks(60)
                .passiveRegen(true).regenPercentPerSec(1.0).regenIntervalTicks(20)
                .immuneToOwner(true).immuneToSiblings(true)
                .rangedAttacks(true).dismissByOwnerHit(true)
                .dismissItemClass(ItemEdoTensei.class).jutsuItemClass(ItemEdoTensei.class)
                .defaultLifetimeTicks(12000)   // 10 minutos
                .leapAtTarget(true).swimming(true)
                // Follow config
                .followOwnerMinDist(40.0f).followOwnerMaxDist(8.0f)
                .followSpeed(0.5D).attackSpeed(0.6D)
                .deathParticleCount(10)
                .build();
    }

    // ==================== DATAWATCHERS ====================

    @Override
    protected void func_70088_a() {
        // The super call must run first so the base class can register its own slots, including 25
        // for the combat mode. Slot 21 must not collide with those.
        super.func_70088_a();
        // 21: Summon Type (byte: 0=Hashirama, 1=Hiruzen, 2=Madara, 3=Nagato, 4=Sasori, 5=Sakon)
        this.field_70180_af.func_75682_a(DATAWATCHER_SUMMON_TYPE, (byte) 0);
    }

    // ==================== GETTERS ====================

    public int getSummonType() {
        return this.field_70180_af.func_75683_a(DATAWATCHER_SUMMON_TYPE);
    }

    public EdoTenseiType getEdoTenseiType() {
        return EdoTenseiType.byId(getSummonType());
    }

    // ==================== CUSTOM NAME ====================

    /**
     * Customiza el nombre de las entidades EdoTensei segun su tipo.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // This runs every tick but only names an unnamed entity. A name the player set is kept.
        if (!this.func_94056_bM()) {
            this.func_94058_c(getEdoTenseiType().displayName);
        }
    }

    // ==================== COMBAT OVERRIDES ====================

    /**
     * Override ranged attack: cada tipo de EdoTensei usa su jutsu especifico.
     * Sakon es melee-only y no dispara proyectiles.
     */
    @Override
    protected Entity createProjectile(EntityLivingBase target) {
        // This uses the raw type id, not the enum, so it stays in step with RANGED_COOLDOWNS
        // indexing.
        int typeId = getSummonType();

        // Sakon es melee-only, no dispara proyectiles
        if (typeId == 5) return null;

        // The owner is the thrower when present, so hits count as the owner's. Without an owner,
        // the summon throws for itself.
        EntityLivingBase thrower = func_70902_q() != null ? func_70902_q() : this;

        switch (typeId) {
            case 0:  // Hashirama - Wood Dragon Technique
                return new WoodDragonEntity(field_70170_p, thrower, damage);
            case 1:  // Hiruzen - Random Fire/Water/Earth/Wind
                return createHiruzenProjectile(thrower);
            case 2:  // Madara - Great Fireball
                return new GreatFireBallEntity(field_70170_p, thrower, damage);
            case 3:  // Nagato - Shura Blast (Asura Path)
                return new ShuraBlastEntity(field_70170_p, thrower, damage);
            case 4:  // Sasori - Steel Release
                return new SteelReleaseSteelProjectileEntity(field_70170_p, thrower, damage);
            default:
                return null;
        }
    }

    /** Crea un proyectil aleatorio para Hiruzen (simula todos sus elementos) */
    private Entity createHiruzenProjectile(EntityLivingBase thrower) {
        // nextInt(4) gives 0 to 3, each with a 25% chance. The default branch cannot be reached.
        switch (field_70146_Z.nextInt(4)) {
            case 0:  return new GreatFireBallEntity(field_70170_p, thrower, damage);
            case 1:  return new WaterBulletEntity(field_70170_p, thrower, damage);
            case 2:  return new EntityWindAirBullets(field_70170_p, thrower, damage);
            case 3:  return new RockThrowEntity(field_70170_p, thrower, damage);
            default: return new GreatFireBallEntity(field_70170_p, thrower, damage);
        }
    }

    /** Retorna el cooldown especifico por tipo de EdoTensei */
    @Override
    protected int getRangedCooldown() {
        // The index follows enum ids. For example, type 3 (Nagato) gives 400 ticks, which is 20 s
        // at 20 ticks/s.
        int typeId = getSummonType();
        if (typeId >= 0 && typeId < RANGED_COOLDOWNS.length) {
            return RANGED_COOLDOWNS[typeId];
        }
        // An unknown type gets 300 ticks (15 s), the same as most types.
        return 300;
    }

    // ==================== NBT PERSISTENCE ====================

    /**
     * Guarda el tipo de EdoTensei en NBT.
     */
    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // Stored as an int, but read back through byId, so only 0 to 5 survive a reload.
        tag.func_74768_a("EdoSummonType", getSummonType());
    }

    /**
     * Lee el tipo de EdoTensei + combat data desde NBT.
     * Las claves legacy de combat mode y dano solo se usan si faltan
     * las claves compartidas de SummonAI.
     */
    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);

        if (tag.func_74764_b("EdoSummonType")) {
            int type = tag.func_74762_e("EdoSummonType");
            // The id is normalised through byId, so an unknown saved id loads as type 0.
            this.field_70180_af.func_75692_b(DATAWATCHER_SUMMON_TYPE, (byte) EdoTenseiType.byId(type).id);
        }

        // The legacy keys are applied only when the shared SummonAI keys are absent. This means
        // newer saves read by super are never overwritten.
        if (tag.func_74764_b("EdoCombatMode")
                && !tag.func_74764_b("SummonAI_CombatMode")) {
            this.field_70180_af.func_75692_b(25, tag.func_74771_c("EdoCombatMode"));
        }
        if (tag.func_74764_b("EdoDamage")
                && !tag.func_74764_b("SummonAI_Damage")) {
            this.damage = tag.func_74769_h("EdoDamage");
        }
    }

    // ==================== SPAWN ====================

    /**
     * Maximo de entidades por chunk al generarse.
     */
    @Override
    public int func_70641_bl() {
        // At most 8 of these entities can spawn per chunk.
        return 8;
    }
}
