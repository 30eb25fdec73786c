/*
 * Defines an abstract boss mob whose stats, size, experience, drops, spawn rules and attacks all
 * come from the BijuuConfig its subclass passes in. Each tick, func_70071_h_ counts down four
 * cooldowns, announces the spawn once on the server and roars at random while it has a target. On
 * the server, func_70636_d enrages the beast below 30% health, fires a bomb at mid range and picks
 * a weighted jutsu at close range. The enraged state is held both in a field, used for melee
 * damage, and in watcher index 20, which isEnraged() and the renderer read. Incoming damage is
 * scaled down, spawning is gated by config, light, time and nearby player level, and the main
 * timers persist through NBT.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.BijuuBombEntity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class ConfigurableBijuu extends EntityMob implements IBossDisplayData
{

    /**
     * Source of every tunable value; final and assigned only after super(world) returns, so it is
     * null while the superclass constructor runs.
     */
    protected final BijuuConfig config;
    /**
     * Cooldowns below count down by one per tick and gate their action when at zero or less; they
     * are set from config or jutsu values after firing.
     */
    protected int jutsuTimer = 0;
    protected int bijuuBombTimer = 0;
    protected int roarTimer = 0;
    /**
     * Shared random source for roars, jutsu choice, drop rolls and pitch.
     */
    protected final Random field_70146_Z = new Random();
    /**
     * Server-side copy of the enraged state; setEnraged keeps it in step with watcher index 20.
     */
    protected boolean isEnraged = false;
    protected int enrageTimer = 0;
    /**
     * Saved to NBT so a reloaded beast does not announce itself again.
     */
    protected boolean spawnAnnounced = false;
    protected int bossBarUpdateTimer = 0;
    /**
     * Not saved, so it is false again after loading and health is refilled on the next server
     * update.
     */
    private boolean appliedInitialHealth = false;

    public ConfigurableBijuu(World world, BijuuConfig config)
    {
        super(world);
        this.config = config;

        //STATS
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(config.getFollowRange());
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(config.getHealth());
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(config.getMeleeDamage());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMovementSpeed());
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(config.getKnockbackResistance());

        //HEALTH
        this.func_70606_j(this.func_110138_aP());

        // SIZE
        this.func_70105_a(config.getWidth(), config.getHeight());

        //PROPERTIES
        this.field_70158_ak = true;
        this.field_70728_aV = config.getExperienceValue();

        //AI
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAIAttackOnCollide(this, EntityTameable.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.8D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 64.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));

        //TARGET
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityTameable.class, 0, true));
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Index 20 carries the enraged byte written by setEnraged and read by isEnraged.
        this.field_70180_af.func_75682_a(20, (byte) 0);
        this.field_70180_af.func_75682_a(21, (byte) 0);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // When this runs during the superclass constructor, config is still null and the defaults
        // stay; the constructor then sets the same five attributes itself.
        if (this.config != null)
        {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.config.getHealth());
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(this.config.getMeleeDamage());
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(this.config.getMovementSpeed());
            this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(this.config.getFollowRange());
            this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(this.config.getKnockbackResistance());
        }
    }

    protected boolean func_70650_aV()
    {
        return true;
    }

    protected boolean func_70692_ba()
    {
        return false;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        if (this.jutsuTimer > 0)
        {
            this.jutsuTimer--;
        }

        if (this.bijuuBombTimer > 0)
        {
            this.bijuuBombTimer--;
        }

        if (this.roarTimer > 0)
        {
            this.roarTimer--;
        }

        if (this.enrageTimer > 0)
        {
            this.enrageTimer--;
            // When enrage expires, speed returns to the base value; if health is still under 30%,
            // func_70636_d enrages it again on its next server pass.
            if (this.enrageTimer <= 0)
            {
                this.setEnraged(false);
            }
        }

        // Announce spawn when first spawned
        if (!this.field_70170_p.field_72995_K && !this.spawnAnnounced)
        {
            this.announceSpawn();
            this.spawnAnnounced = true;
        }

        // Update boss bar for nearby players every 20 ticks
        if (!this.field_70170_p.field_72995_K && BijuuEnemyConfig.showBossBar)
        {
            this.bossBarUpdateTimer++;
            if (this.bossBarUpdateTimer >= 20)
            {
                this.bossBarUpdateTimer = 0;
                this.updateBossBarForPlayers();
            }
        }

        // The config name is reapplied only while func_94056_bM reports false, so a name set later
        // by other means is kept.
        if (this.config.getCustomName() != null && !this.func_94056_bM())
        {
            this.func_94058_c(this.config.getCustomName());
        }

        // With a target and no roar cooldown, each tick has a 1-in-200 chance to roar, after which
        // roars are blocked for 100 ticks.
        if (!this.field_70170_p.field_72995_K && this.roarTimer == 0 && this.func_70638_az() != null)
        {
            if (this.field_70146_Z.nextInt(200) == 0)
            {
                this.performRoar();
                this.roarTimer = 100;
            }
        }
    }

    // Spawn announcement with toggle support
    protected void announceSpawn()
    {
        // Mode 0 disables the message, 1 sends it to players in range and 2 sends it server-wide;
        // any other value sends nothing.
        if (BijuuEnemyConfig.spawnAnnouncementMode == 0)
        {
            return; // Disabled
        }

        // For example, a null name and one tail give "A Tailed Beast (1-Tail)", and coordinates
        // are cast to int, truncating toward zero, so -3.7 shows as -3.
        String bijuuName = config.getCustomName() != null ? config.getCustomName() : "A Tailed Beast";
        int tailCount = config.getTailCount();
        String tailText = tailCount == 1 ? "Tail" : "Tails";

        String message = EnumChatFormatting.DARK_RED + "[WARNING] "
                + EnumChatFormatting.GOLD + bijuuName + " (" + tailCount + "-" + tailText + ")"
                + EnumChatFormatting.YELLOW + " has appeared at "
                + EnumChatFormatting.WHITE + "X:" + (int) field_70165_t
                + " Y:" + (int) field_70163_u
                + " Z:" + (int) field_70161_v
                + EnumChatFormatting.YELLOW + "!";

        if (BijuuEnemyConfig.spawnAnnouncementMode == 2)
        {
            // Server-wide
            MinecraftServer server = MinecraftServer.func_71276_C();
            if (server != null)
            {
                server.func_71203_ab().func_148539_a(new ChatComponentText(message));
            }
        }
        else if (BijuuEnemyConfig.spawnAnnouncementMode == 1)
        {
            // Proximity only
            List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(EntityPlayer.class,
                    this.field_70121_D.func_72314_b(
                            BijuuEnemyConfig.spawnAnnouncementRange,
                            BijuuEnemyConfig.spawnAnnouncementRange,
                            BijuuEnemyConfig.spawnAnnouncementRange));

            for (EntityPlayer player : nearbyPlayers)
            {
                player.func_146105_b(new ChatComponentText(message));
            }
        }
    }

    /**
     * Only the counter in func_70071_h_ calls this every 20 ticks on the server; the body does
     * nothing here.
     */
    protected void updateBossBarForPlayers()
    {
        // Boss bar is shown client-side in updateBossBarClient
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();

        // Apply initial health if not already done
        if (!this.field_70170_p.field_72995_K && !this.appliedInitialHealth)
        {
            this.func_70606_j(this.func_110138_aP());
            this.appliedInitialHealth = true;
        }

        // Update boss bar on client
        if (this.field_70170_p.field_72995_K && BijuuEnemyConfig.showBossBar)
        {
            this.updateBossBarClient();
        }

        if (!this.field_70170_p.field_72995_K)
        {
            // For example, with a max of 500 the beast enrages once health falls under 150, for
            // 600 ticks.
            if (!this.isEnraged && this.func_110143_aJ() < this.func_110138_aP() * 0.3F)
            {
                this.setEnraged(true);
                this.enrageTimer = 600;
            }

            EntityLivingBase target = this.func_70638_az();
            if (target != null && target.func_70089_S())
            {
                double distance = this.func_70032_d(target);

                // Bijuu Bomb attack
                if (this.bijuuBombTimer <= 0 && distance > 5.0D && distance < 80.0D)
                {
                    this.fireBijuuBomb(target);
                    this.bijuuBombTimer = this.config.getBijuuBombCooldown();
                }

                // Jutsu attacks
                if (this.jutsuTimer <= 0 && !this.config.getJutsuAttacks().isEmpty())
                {
                    // Jutsu are tried only within 40 blocks, and jutsuTimer is set by the chosen
                    // jutsu's cooldown inside executeRandomJutsu.
                    if (distance < 40.0D)
                    {
                        this.executeRandomJutsu(target);
                    }
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void updateBossBarClient()
    {
        BossStatus.func_82824_a(this, true);
    }

    protected void performRoar()
    {
        // Searches a box grown 15 horizontally and 10 vertically, but push strength uses only
        // horizontal distance.
        List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(
                EntityPlayer.class,
                this.field_70121_D.func_72314_b(15.0D, 10.0D, 15.0D)
        );

        for (EntityPlayer player : nearbyPlayers)
        {
            double dx = player.field_70165_t - this.field_70165_t;
            double dz = player.field_70161_v - this.field_70161_v;
            double dist = Math.sqrt(dx * dx + dz * dz);

            // A player at the exact centre is skipped, which avoids dividing by zero.
            if (dist > 0)
            {
                // Push falls off linearly: at 6 blocks it is 2 - 0.4 = 1.6, and it would reach
                // zero at 30 blocks; each pushed player also gets 0.5 upward.
                double knockback = 2.0D - (dist / 15.0D);
                if (knockback > 0)
                {
                    player.field_70159_w += (dx / dist) * knockback;
                    player.field_70181_x += 0.5D;
                    player.field_70179_y += (dz / dist) * knockback;
                }
            }
        }
    }

    /**
     * Fire bijuu bomb toward target - spawns in front of boss
     */
    protected void fireBijuuBomb(EntityLivingBase target)
    {
        double dx = target.field_70165_t - this.field_70165_t;
        // Aims from 70% of the beast's height toward the target's eye height, then normalises the
        // vector to unit length.
        double dy = (target.field_70163_u + target.func_70047_e()) - (this.field_70163_u + this.field_70131_O * 0.7D);
        double dz = target.field_70161_v - this.field_70161_v;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        if (dist < 0.1D) return;

        dx /= dist;
        dy /= dist;
        dz /= dist;

        BijuuBombEntity bomb = new BijuuBombEntity(this.field_70170_p, this, config.getBijuuBombDamage());

        // SET POWER LEVEL BASED ON TAIL COUNT
        int tails = config.getTailCount();
        if (tails <= 2) bomb.level = 1;        // 1-2 tails: Level 1
        else if (tails <= 4) bomb.level = 2;   // 3-4 tails: Level 2
        else if (tails <= 7) bomb.level = 3;   // 5-7 tails: Level 3
        else if (tails <= 9) bomb.level = 4;   // 8-9 tails: Level 4
        else bomb.level = 5;                   // 10+ tails: Level 5

        // Spawn bomb safely in front of boss
        double spawnOffset = Math.max(config.getWidth(), config.getHeight()) + 3.0D;
        double spawnX = this.field_70165_t + dx * spawnOffset;
        double spawnY = this.field_70163_u + this.field_70131_O * 0.7D + dy * spawnOffset;
        double spawnZ = this.field_70161_v + dz * spawnOffset;

        bomb.func_70107_b(spawnX, spawnY, spawnZ);
        // Speed is 1.5 per tick along the unit aim vector.
        double speed = 1.5D;
        bomb.field_70159_w = dx * speed;
        bomb.field_70181_x = dy * speed;
        bomb.field_70179_y = dz * speed;
        this.field_70170_p.func_72838_d(bomb);
        this.field_70170_p.func_72956_a(this, "mob.ghast.fireball", 5.0F, 0.4F);
    }

    protected void executeRandomJutsu(Entity target)
    {
        List<JutsuAttack> jutsuList = config.getJutsuAttacks();
        if (jutsuList.isEmpty()) return;

        // Weighted pick: weights 3 and 1 give a total of 4, so a roll of 0 to 2 picks the first
        // jutsu and a roll of 3 picks the second.
        int totalWeight = 0;
        for (JutsuAttack jutsu : jutsuList)
        {
            totalWeight += jutsu.getWeight();
        }

        int random = this.field_70146_Z.nextInt(totalWeight);
        int currentWeight = 0;

        for (JutsuAttack jutsu : jutsuList)
        {
            currentWeight += jutsu.getWeight();
            if (random < currentWeight)
            {
                jutsu.execute(this.field_70170_p, this, target);
                this.jutsuTimer = jutsu.getCooldown();
                break;
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity target)
    {
        // Melee damage comes from the live attribute, so enraged hits do 1.5 times as much; for
        // example, 10 becomes 15.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (this.isEnraged)
        {
            damage *= 1.5F;
        }

        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);

        if (hit)
        {
            double knockback = 1.5D;
            if (this.isEnraged)
            {
                knockback = 2.5D;
            }
            // Pushes the target along the beast's facing yaw, 1.5 normally or 2.5 when enraged,
            // plus 0.4 upward.
            target.field_70159_w += -Math.sin(this.field_70177_z * Math.PI / 180.0F) * knockback;
            target.field_70181_x += 0.4D;
            target.field_70179_y += Math.cos(this.field_70177_z * Math.PI / 180.0F) * knockback;
        }

        return hit;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_85032_ar())
        {
            return false;
        }

        // Reduce damage from non-player attackers and overall damage
        Entity entity = source.func_76346_g();
        // Hits from a non-player entity take both cuts: 20 becomes 20 × 0.25 × 0.7 = 3.5, a
        // player's 20 becomes 14, and sources with no entity get only the 0.7 cut.
        if (entity != null && !(entity instanceof EntityPlayer))
        {
            amount *= 0.25F; // Reduce damage from non-player sources significantly
        }

        // Reduce overall damage by 30%
        amount *= 0.7F;

        return super.func_70097_a(source, amount);
    }
    /**
     * Check spawn conditions
     */
    @Override
    public boolean func_70601_bi()
    {
        // Checks run from cheapest to costliest; the first failure rejects the spawn before the
        // inherited check is reached.
        if (!BijuuEnemyConfig.shouldBijuuSpawn(config.getConfigName()))
        {
            return false;
        }

        int lightLevel = this.field_70170_p.func_72957_l(
                MathHelper.func_76128_c(this.field_70165_t),
                MathHelper.func_76128_c(this.field_70163_u),
                MathHelper.func_76128_c(this.field_70161_v));
        // Both light bounds are inclusive; with a range of 0 to 7, a light level of 8 rejects the
        // spawn.
        if (lightLevel < config.getMinSpawnLight() || lightLevel > config.getMaxSpawnLight())
        {
            return false;
        }

        if (config.requiresNight() && this.field_70170_p.func_72935_r())
        {
            return false;
        }

        if (config.requiresFullMoon() && !this.isFullMoon())
        {
            return false;
        }

        // At least one player within 64 horizontally and 32 vertically, with ExtendedPlayer data
        // at or above the required level, must be present.
        if (BijuuEnemyConfig.minPlayerLevel > 0)
        {
            boolean hasQualifiedPlayer = false;
            List<?> nearbyPlayers = this.field_70170_p.func_72872_a(
                    EntityPlayer.class,
                    this.field_70121_D.func_72314_b(64.0D, 32.0D, 64.0D));

            for (Object obj : nearbyPlayers)
            {
                EntityPlayer player = (EntityPlayer) obj;
                ExtendedPlayer props = ExtendedPlayer.get(player);
                if (props != null && props.getLevel() >= BijuuEnemyConfig.minPlayerLevel)
                {
                    hasQualifiedPlayer = true;
                    break;
                }
            }

            if (!hasQualifiedPlayer)
            {
                return false;
            }
        }

        return super.func_70601_bi();
    }

    protected boolean isFullMoon()
    {
        // Eight-phase cycle of 24000-tick days; time 200000 gives day 8, phase 0, which is a full
        // moon, while day 2 is not.
        long time = this.field_70170_p.func_72820_D();
        int dayNumber = (int) (time / 24000L);
        int moonPhase = dayNumber % 8;
        return moonPhase == 0;
    }

    public void setEnraged(boolean enraged)
    {
        this.isEnraged = enraged;
        // Writing the watcher byte lets the client's isEnraged() see the change, which the field
        // alone would not do.
        this.field_70180_af.func_75692_b(20, (byte) (enraged ? 1 : 0));

        if (enraged)
        {
            // Enraged speed is 1.3 times the config value, for example 0.3 becomes 0.39; the base
            // value is restored on exit.
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMovementSpeed() * 1.3D);
        }
        else
        {
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMovementSpeed());
        }
    }

    public boolean isEnraged()
    {
        return this.field_70180_af.func_75683_a(20) == 1;
    }

    /**
     * Overridden with an empty body, so the inherited behaviour for this call does not run.
     */
    protected void func_70069_a(float distance)
    {
    }

    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    public boolean func_70104_M()
    {
        return false;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int lootingLevel)
    {
        super.func_70628_a(recentlyHit, lootingLevel);

        for (BijuuConfig.DropEntry drop : config.getDrops())
        {
            // Each looting level adds 1% to the drop chance: a 0.10 chance with looting 3 becomes
            // 0.13.
            float adjustedChance = drop.chance + (lootingLevel * 0.01F);
            if (this.field_70146_Z.nextFloat() < adjustedChance)
            {
                // Rolls an amount from minAmount to maxAmount inclusive, each dropped as its own
                // single-item stack.
                int amount = drop.minAmount + this.field_70146_Z.nextInt(drop.maxAmount - drop.minAmount + 1);
                for (int i = 0; i < amount; i++)
                {
                    this.func_70099_a(new ItemStack(drop.item, 1, drop.itemDamage), 0.0F);
                }
            }
        }
    }

    @Override
    public void func_70645_a(DamageSource cause)
    {
        super.func_70645_a(cause);

        // Announce death
        if (!this.field_70170_p.field_72995_K)
        {
            announceDefeat(cause);
        }
    }

    protected void announceDefeat(DamageSource cause)
    {
        if (BijuuEnemyConfig.spawnAnnouncementMode == 0)
        {
            return; // Disabled
        }

        String bijuuName = config.getCustomName() != null ? config.getCustomName() : "A Tailed Beast";
        String killerName = "unknown forces";

        // Players are named by display name and other entities by func_70005_c_; sources with no
        // entity keep "unknown forces".
        if (cause.func_76346_g() instanceof EntityPlayer)
        {
            killerName = ((EntityPlayer) cause.func_76346_g()).getDisplayName();
        }
        else if (cause.func_76346_g() != null)
        {
            killerName = cause.func_76346_g().func_70005_c_();
        }

        String message = EnumChatFormatting.GREEN + "[VICTORY] "
                + EnumChatFormatting.GOLD + bijuuName
                + EnumChatFormatting.YELLOW + " has been defeated by "
                + EnumChatFormatting.AQUA + killerName
                + EnumChatFormatting.YELLOW + "!";

        if (BijuuEnemyConfig.spawnAnnouncementMode == 2)
        {
            // Server-wide
            MinecraftServer server = MinecraftServer.func_71276_C();
            if (server != null)
            {
                server.func_71203_ab().func_148539_a(new ChatComponentText(message));
            }
        }
        else if (BijuuEnemyConfig.spawnAnnouncementMode == 1)
        {
            // Proximity only
            List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(EntityPlayer.class,
                    this.field_70121_D.func_72314_b(
                            BijuuEnemyConfig.spawnAnnouncementRange,
                            BijuuEnemyConfig.spawnAnnouncementRange,
                            BijuuEnemyConfig.spawnAnnouncementRange));

            for (EntityPlayer player : nearbyPlayers)
            {
                player.func_146105_b(new ChatComponentText(message));
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        // roarTimer and bossBarUpdateTimer are not saved and restart at zero after loading.
        tag.func_74757_a("Enraged", this.isEnraged);
        tag.func_74768_a("EnrageTimer", this.enrageTimer);
        tag.func_74768_a("JutsuTimer", this.jutsuTimer);
        tag.func_74768_a("BijuuBombTimer", this.bijuuBombTimer);
        tag.func_74757_a("SpawnAnnounced", this.spawnAnnounced);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.isEnraged = tag.func_74767_n("Enraged");
        this.enrageTimer = tag.func_74762_e("EnrageTimer");
        this.jutsuTimer = tag.func_74762_e("JutsuTimer");
        this.bijuuBombTimer = tag.func_74762_e("BijuuBombTimer");
        this.spawnAnnounced = tag.func_74767_n("SpawnAnnounced");

        // Reapply initial health and handle enraged state
        this.appliedInitialHealth = false;
        // Only the field was restored, so setEnraged re-sends the watcher byte and reapplies the
        // boosted speed.
        if (this.isEnraged)
        {
            this.setEnraged(true);
        }
    }

    @SideOnly(Side.CLIENT)
    public boolean func_70112_a(double distance)
    {
        // The render cutoff grows with box size: the value is scaled by 12 and 64, then squared
        // before comparison.
        double d1 = this.field_70121_D.func_72320_b() * 12.0D;
        d1 *= 64.0D;
        return distance < d1 * d1;
    }

    protected String func_70621_aR()
    {
        return "mob.enderdragon.hit";
    }

    protected String func_70673_aS()
    {
        return "mob.enderdragon.end";
    }

    protected float func_70599_aP()
    {
        return 3.0F;
    }

    protected float func_70647_i()
    {
        // Returns a value from 0.6 up to, but not including, 0.8.
        return 0.6F + this.field_70146_Z.nextFloat() * 0.2F;
    }

    public BijuuConfig getConfig()
    {
        return this.config;
    }

    public int getTailCount()
    {
        return this.config.getTailCount();
    }

    public String getBossName()
    {
        if (config.getCustomName() != null)
        {
            String name = config.getCustomName();
            int tails = config.getTailCount();
            String tailText = tails == 1 ? "Tail" : "Tails";
            // For example, a named nine-tailed config gives "Name (9-Tails)", while an unnamed one
            // gives "Tailed Beast".
            return name + " (" + tails + "-" + tailText + ")";
        }
        return "Tailed Beast";
    }

    public boolean shouldShowBossBar()
    {
        return BijuuEnemyConfig.showBossBar && this.func_70089_S();
    }

    /** Whom a beast's area attacks may hurt: anyone, unless a passive beast narrows it. */
    protected boolean harms(Entity entity)
    {
        return true;
    }
}
