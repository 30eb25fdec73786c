/*
 * Runs a timed summoning ritual in several steps. On the server, a right-click first checks the
 * player's Summoning stat, the item's cooldown and the summon cap, then calls handleClick. If all
 * of these pass, it stores the player's floored block position in the stack's NBT and sets a start
 * flag. Each later inventory update advances an NBT counter. The counter drives each step in turn:
 * it places a 3x3 ring of summoning blocks, plays explosion particles, spawns one armored ninken
 * at the centre, removes the blocks and resets the flags at tick 80. All state between calls lives
 * in the stack's NBT, so the update loop does nothing until a right-click has set the start flag.
 * spawnOneSummon spawns a ninken directly at the player with the same health scaling.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.Summons.Entity.SummonArmoredNinkenEntity;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonArmoredNinken extends BaseSummonJutsuItem{
    /**
     * Sets the slot-limit fields inherited from BaseSummonJutsuItem and the entity class for this
     * summon. The allowed count is worked out from these fields by the base class's
     * getAllowedSummons.
     */
    public SummonArmoredNinken(){
    	maxSummons = 10; baseSummons = 1; masteryPerSlot = 10;
    	summonEntityClass = SummonArmoredNinkenEntity.class;
     }

    
    @Override protected boolean summonJutsu() { return true; }
    /**
     * Runs on every inventory update. While the NBT start flag is set, it plays one step of the
     * ritual. It then ticks the item's damage down as a cooldown. Missing NBT keys read as false
     * or 0, so a tag created elsewhere behaves as an idle ritual.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
    	super.func_77663_a(stack, world, entity, slot, isHeld);
    	EntityPlayer p = (EntityPlayer) entity;
    	// Defaults are written only when the tag is null. An existing tag is kept, so ritual state
    	// that is already stored is never overwritten here.
    	if (p != null && stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("start", false);
            stack.field_77990_d.func_74757_a("startCounter", false);
            stack.field_77990_d.func_74757_a("Summoned", false);
    		stack.field_77990_d.func_74768_a("i", 0);
    		stack.field_77990_d.func_74768_a("j", 0);
    		stack.field_77990_d.func_74768_a("k", 0);
    		stack.field_77990_d.func_74768_a("counter", 0);
        }
    	boolean start = stack.field_77990_d.func_74767_n("start");
    	boolean startCounter = stack.field_77990_d.func_74767_n("startCounter");
    	boolean Summoned = stack.field_77990_d.func_74767_n("Summoned");
    	
        // i, j and k are the ritual's centre block, written by the right-click handler. Until the
        // first click they read as 0.
        int i = stack.field_77990_d.func_74762_e("i");
   		int j = stack.field_77990_d.func_74762_e("j");
 		int k = stack.field_77990_d.func_74762_e("k");
    	int counter = stack.field_77990_d.func_74762_e("counter");
    	// Each update while start is true adds one to the counter and stores it at once. The steps
    	// below are therefore keyed to the number of updates since the click: 10 places the centre
    	// block, 35 the ring, 55 to 65 play particles and spawn, 75 onward cleans up, and 80
    	// resets.
    	if(start == true){
    		counter = counter + 1;
    		stack.field_77990_d.func_74768_a("counter", counter);
    		//Block Set Up
    			if(counter == 10 && world.func_147437_c(i, j, k)){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k, ModBlocks.summoningMiddle);
    			}
    		// At tick 35 the eight neighbours on the same level form the ring, and each piece is
    		// placed only where the world is air. For example, a centre at (5, 64, -2) puts the
    		// corners at x 4 and 6 and at z -3 and -1.
    		if(counter == 35){
    			if(world.func_147437_c(i+1, j, k)){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k, ModBlocks.summoningSide2);
    			}
    			if(world.func_147437_c(i+1, j, k+1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k+1, ModBlocks.summoningCorner2);
    			}
    			if(world.func_147437_c(i+1, j, k-1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k-1, ModBlocks.summoningCorner1);
    			}
    			if(world.func_147437_c(i, j, k-1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k-1, ModBlocks.summoningSide1);
    			}
    			if(world.func_147437_c(i-1, j, k-1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k-1, ModBlocks.summoningCorner4);
    			}
    			if(world.func_147437_c(i-1, j, k+1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k+1, ModBlocks.summoningCorner3);
    			}
    			if(world.func_147437_c(i, j, k+1)){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k+1, ModBlocks.summoningSide3);
    			}
    			if(world.func_147437_c(i-1, j, k)){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k, ModBlocks.summoningSide4);
    			}
    				
    		}
    		// From tick 75 to 80 this runs on every update. It clears a position only if that
    		// position still holds the exact block the ritual put there, so any other block found
    		// there is left in place. It repeats six times, and the repeats change nothing once
    		// the blocks are gone.
    		if( counter >= 75){
    			if(world.func_147439_a(i, j, k) == ModBlocks.summoningMiddle){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i+1, j, k) == ModBlocks.summoningSide2){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i+1, j, k+1) == ModBlocks.summoningCorner2){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k+1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i+1, j, k-1) == ModBlocks.summoningCorner1){
    				JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k-1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i, j, k-1) == ModBlocks.summoningSide1){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k-1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i-1, j, k-1) == ModBlocks.summoningCorner4){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k-1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i-1, j, k+1) == ModBlocks.summoningCorner3){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k+1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i, j, k+1) == ModBlocks.summoningSide3){
    				JutsuLogic.setBlockWithoutReplacing(world, i, j, k+1, Blocks.field_150350_a);
    			}
    			if(world.func_147439_a(i-1, j, k) == ModBlocks.summoningSide4){
    				JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k, Blocks.field_150350_a);
    			}
    		}
    		// For each of the eleven updates from 55 to 65, a new entity is built. Its width and
    		// height set the particle spread. It is added to the world at most once, guarded by
    		// the Summoned flag.
    		if( counter >= 55 && counter <= 65){
    		    ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)entity);
                SummonArmoredNinkenEntity ninken = new SummonArmoredNinkenEntity(world, getDamage(props, stack));
    		    // One Gaussian motion, scaled by 0.02, is shared by all 22 scattered particles of
    		    // this update.
    		    double motionX = field_77697_d.nextGaussian() * 0.02D;
                double motionY = field_77697_d.nextGaussian() * 0.02D;
                double motionZ = field_77697_d.nextGaussian() * 0.02D;
                
                // Each puff lands at a random point in a box around the centre. x runs from i
                // minus the width to i plus the width, z the same, and y from j to j plus the
                // height. With a width of 0.6, x falls in [i - 0.6, i + 0.6). Thirteen puffs are
                // based at j and nine more at j + 1.
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)j + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                world.func_72869_a("explode", (double)i + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N , (double)(j + 1) + (double)(field_77697_d.nextFloat() * ninken.field_70131_O) , (double)k + (double)(field_77697_d.nextFloat() * ninken.field_70130_N * 2.0F) - (double)ninken.field_70130_N, motionX, motionY, motionZ);
                
                // Adds 200 motionless puffs at the exact integer corner (i, j, k) on each of these
                // updates.
                for(int it = 0; it < 200; it++){
                	world.func_72869_a("explode", (double)i , (double)j , (double)k, 0D, 0D, 0D);
                }
    			// The spawn runs only on the server and only once per ritual. Summoned stays true
    			// until the reset at tick 80, so ticks 56 to 65 skip this block.
    			if(!Summoned && !world.field_72995_K){
    				// Enforce max concurrent summon cap before actually spawning.
    				int allowedAtSpawn = getAllowedSummons(getJutsuLevel(stack));
    				int activeAtSpawn = countActiveSummons(world, (EntityPlayer) entity);
    				// Slots can fill between the click and tick 55, so the cap is checked again
    				// here. Setting Summoned on refusal stops the message from repeating on each
    				// remaining tick up to 65.
    				if (activeAtSpawn >= allowedAtSpawn) {
    					((EntityPlayer) entity).func_146105_b(new ChatComponentText("Slots filled before the summoning circle completed — Ni-Inu didn't arrive."));
    					Summoned = true;
        				stack.field_77990_d.func_74757_a("Summoned", Summoned);
    				} else {
                    // The ninken is placed at the block corner (i, j, k), given the player's UUID
                    // string as its owner and marked tamed before it is added to the world.
                    ninken.func_70107_b((double)i, (double)j, (double)k);
                    ninken.func_152115_b(((EntityPlayer)entity).func_110124_au().toString());
                    ninken.func_70903_f(true);
                    if (healthScaling > 0) {
                        double damage = getDamage(props, stack);
                        // Extra max health is damage times healthScaling, added to the entity's
                        // own max. For example, a base of 20, damage 8 and scaling 0.5 give 24,
                        // and current health is then set to that full value. This is skipped when
                        // healthScaling is 0 or below.
                        double finalMax = ninken.func_110138_aP() + (damage * healthScaling);
                        ninken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalMax);
                        ninken.func_70606_j((float) finalMax);
                    }
                    world.func_72838_d(ninken);
                    Summoned = true;
    				stack.field_77990_d.func_74757_a("Summoned", Summoned);
    				}
    			}
    		}
    		// Clears both flags and the counter so the next click can start a new ritual. Writing
    		// 0 here replaces the 80 stored earlier in this update. i, j and k are left as they
    		// are until the next click overwrites them.
    		if(counter == 80){
    			Summoned = false;
    			start = false;
    			stack.field_77990_d.func_74757_a("Summoned", Summoned);
    			stack.field_77990_d.func_74757_a("start", start);
    			stack.field_77990_d.func_74768_a("counter", 0);
    		}	
    	}
    	// While the damage is below the maximum, it drops by one on each update. This counts down
    	// any damage set elsewhere, and the right-click handler only summons when damage is
    	// exactly 0.
    	if (stack.func_77960_j() < stack.func_77958_k()) {
            stack.func_77964_b(stack.func_77960_j() - 1);
        }
        if (isHeld && entity instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer) entity;
            if (stack.func_77960_j() > 0);
        }
        if (stack.func_77960_j() < stack.func_77958_k() && entity instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer) entity;
            for (int cp = 0; cp <= 10; cp++) {
                double motionX = field_77697_d.nextGaussian() * 0.02D;
                double motionY = field_77697_d.nextGaussian() * 0.02D;
                double motionZ = field_77697_d.nextGaussian() * 0.02D;
                double dx = entityplayer.field_70165_t;
                double dy = entityplayer.field_70163_u - 1.8D;
                double dz = entityplayer.field_70161_v;
            }
        }
    }
    /**
     * Right-click runs its checks in order: Summoning stat of at least 35, damage 0, active
     * summons below the allowed count, then handleClick. Each of the first three refusals sends a
     * chat message and returns the stack unchanged.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
    	// The client stops here, as handleClick would stop it.
    	if (world.field_72995_K) return stack;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // The player's Summoning stat must meet the jutsu's requirement.
        if (props.getSummoning() < 35) {
            player.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));
            return stack;
        }
		// Non-zero damage is the cooldown that the update method counts down.
		if (stack.func_77960_j() != 0) {
		    player.func_146105_b(new ChatComponentText("You cannot summon this creature yet!"));
		    return stack;
		}
		// Enforce max concurrent summon cap at the earliest point (click time).
		int allowed = getAllowedSummons(getJutsuLevel(stack));
		int active = countActiveSummons(world, player);
		// For example, with 3 allowed and 3 already active, the player sees (3/3) and nothing
		// starts.
		if (active >= allowed) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Max armored ninken active! (" + active + "/" + allowed + ")"));
			return stack;
		}
    	// handleClick must accept the click after the checks above, so a refused summon costs no
    	// chakra. Otherwise the stack is returned unchanged with no message.
    	if (handleClick(stack, player, world)) {
    	// A click while a ritual is already running leaves its centre and counter untouched. Only
    	// an idle item stores a new centre and starts the counter.
    	if(!stack.field_77990_d.func_74767_n("start")){
    	    // Coordinates are floored, so x = -3.4 becomes block -4, not -3. The centre is the
    	    // block containing the player's position.
    	    int i = MathHelper.func_76128_c(player.field_70165_t);
    	    int j = MathHelper.func_76128_c(player.field_70163_u);
    	    int k = MathHelper.func_76128_c(player.field_70161_v);
    	    stack.field_77990_d.func_74768_a("i", i);
    	    stack.field_77990_d.func_74768_a("j", j);
    	    stack.field_77990_d.func_74768_a("k", k);
    		stack.field_77990_d.func_74757_a("start", true);
    		player.func_146105_b(new ChatComponentText("Summoning : "+"Ni-Inu!!!"));
    	}
    	}
        return stack;
    }
    /**
     * Spawns one ninken straight away at the player's exact, unfloored position. It uses the same
     * ownership and health scaling as the ritual spawn, but has no circle, no particles and no cap
     * check of its own. It always returns true.
     */
    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        SummonArmoredNinkenEntity ninken = new SummonArmoredNinkenEntity(world, getDamage(props, stack));
        ninken.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        ninken.func_152115_b(player.func_110124_au().toString());
        ninken.func_70903_f(true);
        if (healthScaling > 0) {
            double damage = getDamage(props, stack);
            double finalMax = ninken.func_110138_aP() + (damage * healthScaling);
            ninken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalMax);
            ninken.func_70606_j((float) finalMax);
        }
        world.func_72838_d(ninken);
        return true;
    }
}
