/*
 * Implements a summoning item that, on use, records the user's block position in the stack's NBT
 * tag and then plays out a timed ritual during the item's per-tick updates. The right-click
 * handler checks the inherited click gate, a summoning stat of at least 25 and a zero damage
 * value. It then stores the floored coordinates and sets the start flag. Each following update
 * advances a counter kept in the same tag: a 3x3 pattern of circle blocks appears, particles
 * burst, and one SummonNinjaZombieEntity owned by the user spawns server-side. The pattern is then
 * cleared and the state resets at tick 80, while the damage value works as a cooldown that the
 * update lowers each tick.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieEntity;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Extends JutsuItem, whose handleClick, getDamage and tuning fields this class relies on. All
 * per-cast state lives in the ItemStack tag rather than in instance fields, so separate stacks of
 * this item each run their own ritual.
 */
public class SummonNinjaZombie extends JutsuItem{

	/**
	 * Sets the inherited maxSummons, baseSummons and masteryPerSlot values for this jutsu; their
	 * effect comes from JutsuItem code, not from this class.
	 */
	public SummonNinjaZombie()
	{
		maxSummons = 6;
		baseSummons = 2;
		masteryPerSlot = 8;
	}
	
	/**
	 * Answers the inherited summonJutsu query with true on every call.
	 */
	@Override
	protected boolean summonJutsu()
	{
		return true;
	}
	
	/**
	 * Runs on each update tick of the stack, receiving the holding entity, its slot and whether it
	 * is the selected item. It first lets JutsuItem do its own update, then drives the ritual
	 * state machine stored in the NBT tag, then lowers the cooldown.
	 */
	@Override
    public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
    {
		 // The base update runs before any tag access, so anything it changes on the stack is seen
		 // by the reads below.
		 super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);
				EntityPlayer entityplayer = (EntityPlayer)par3Entity;
				//Initialize NBT state
				if (entityplayer != null && par1ItemStack.field_77990_d == null)
				{
					// A fresh tag gets every key that the update and the click handler read, with
					// the ritual idle and the coordinates at 0,0,0. Once a tag exists it is not
					// rebuilt here, so its values persist across ticks and with the saved stack.
					par1ItemStack.field_77990_d = new NBTTagCompound();
					par1ItemStack.field_77990_d.func_74757_a("start", false);
					par1ItemStack.field_77990_d.func_74757_a("startCounter", false);
					par1ItemStack.field_77990_d.func_74757_a("Summoned", false);
					par1ItemStack.field_77990_d.func_74768_a("i", 0);
					par1ItemStack.field_77990_d.func_74768_a("j", 0);
					par1ItemStack.field_77990_d.func_74768_a("k", 0);
					par1ItemStack.field_77990_d.func_74768_a("counter", 0);
				}
				// State is reloaded from the tag every tick, and only the keys that change are
				// written back. As a result, i, j and k stay exactly as the click handler stored
				// them.
				boolean start = par1ItemStack.field_77990_d.func_74767_n("start");
				boolean startCounter = par1ItemStack.field_77990_d.func_74767_n("startCounter");
				boolean Summoned = par1ItemStack.field_77990_d.func_74767_n("Summoned");
				int i = par1ItemStack.field_77990_d.func_74762_e("i");
				int j = par1ItemStack.field_77990_d.func_74762_e("j");
				int k = par1ItemStack.field_77990_d.func_74762_e("k");	
				int counter = par1ItemStack.field_77990_d.func_74762_e("counter");
				//Set Blocks
				if (start)
				{
					// The counter advances once per tick while start is set and is saved at once,
					// so the next tick resumes from it. For example, the circle centre appears on
					// the 10th tick after the click and the ring on the 35th.
					counter++;
					par1ItemStack.field_77990_d.func_74768_a("counter", counter);
					if (counter == 10)
					{
						// Each placement first checks for air, so the circle does not overwrite
						// existing blocks; a solid block at the centre just leaves a gap in the
						// pattern.
						if (par2World.func_147437_c(i, j, k)) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k, ModBlocks.summoningMiddle); 
					}
					if (counter == 35)
					{
						// Fills the eight neighbours of the centre on the same y level, forming a
						// 3x3 square. Sides go at (i±1,k) and (i,k±1) and corners at the
						// diagonals, each with its own block variant.
						if (par2World.func_147437_c(i+1, j, k)) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k, ModBlocks.summoningSide2);
						if (par2World.func_147437_c(i+1, j, k+1)) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k+1, ModBlocks.summoningCorner2);
						if (par2World.func_147437_c(i+1, j, k-1)) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k-1, ModBlocks.summoningCorner1);
						if (par2World.func_147437_c(i, j, k-1)) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k-1, ModBlocks.summoningSide1);
						if (par2World.func_147437_c(i-1, j, k-1)) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k-1, ModBlocks.summoningCorner4);
						if (par2World.func_147437_c(i-1, j, k+1)) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k+1, ModBlocks.summoningCorner3);
						if (par2World.func_147437_c(i, j, k+1)) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k+1, ModBlocks.summoningSide3);
						if (par2World.func_147437_c(i-1, j, k)) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k, ModBlocks.summoningSide4);
					}
					if (counter >= 75)
					{
						// Removal runs on every tick from 75 through 80. It clears a position only
						// if it still holds the exact variant placed there, so a block that was
						// already in that spot, and so kept the circle block out, is left alone.
						if (par2World.func_147439_a(i, j, k) == ModBlocks.summoningMiddle) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k, Blocks.field_150350_a);
						if (par2World.func_147439_a(i+1, j, k) == ModBlocks.summoningSide2) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k, Blocks.field_150350_a);
						if (par2World.func_147439_a(i+1, j, k+1) == ModBlocks.summoningCorner2) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k+1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i+1, j, k-1) == ModBlocks.summoningCorner1) JutsuLogic.setBlockWithoutReplacing(par2World, i+1, j, k-1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i, j, k-1) == ModBlocks.summoningSide1) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k-1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i-1, j, k-1) == ModBlocks.summoningCorner4) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k-1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i-1, j, k+1) == ModBlocks.summoningCorner3) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k+1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i, j, k+1) == ModBlocks.summoningSide3) JutsuLogic.setBlockWithoutReplacing(par2World, i, j, k+1, Blocks.field_150350_a);
						if (par2World.func_147439_a(i-1, j, k) == ModBlocks.summoningSide4) JutsuLogic.setBlockWithoutReplacing(par2World, i-1, j, k, Blocks.field_150350_a);
					}
					// The burst window covers 11 ticks, 55 to 65 inclusive. The entity built here
					// is created on each of them, but only the first server-side tick spawns it;
					// the other ticks use it just for its width and height in the particle
					// offsets.
					if (counter >= 55 && counter <= 65)
					{
						ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)par3Entity);
						// Damage comes from JutsuItem.getDamage, using the user's ExtendedPlayer
						// data and this stack.
						SummonNinjaZombieEntity summon = new SummonNinjaZombieEntity(par2World, getDamage(props, par1ItemStack));
						// One small random velocity per axis, scaled by 0.02, is shared by all
						// particles of this tick.
						double d0 = this.field_77697_d.nextGaussian() * 0.02D;
						double d1 = this.field_77697_d.nextGaussian() * 0.02D;
						double d2 = this.field_77697_d.nextGaussian() * 0.02D;					 
						// Each x and z position is i or k plus rand times twice the width, minus
						// the width, so it falls uniformly in [-width, +width) around the corner.
						// With width 0.6 and rand 0.25, x = i + 0.3 - 0.6 = i - 0.3, and y adds
						// rand times the height above j.
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)j + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);	
						// The next nine particles repeat the same pattern starting one block
						// higher, so the cloud reaches from j up to j+1 plus the entity height.
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						par2World.func_72869_a("explode", (double)i + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, (double)(j+1) + this.field_77697_d.nextFloat() * summon.field_70131_O, (double)k + this.field_77697_d.nextFloat() * summon.field_70130_N * 2.0F - (double)summon.field_70130_N, d0, d1, d2);
						// Adds 200 stationary particles exactly at the integer corner of the
						// centre block, on each of the 11 ticks.
						for (int o=0; o<200; o++)
						{
							par2World.func_72869_a("explode", i, j, k, 0, 0, 0);
						}
						// Summoned guards the spawn so that one entity appears per cast, and the
						// isRemote check keeps the client from creating its own copy. The flag is
						// written to the tag at once because the next tick rereads it.
						if (Summoned == false && !par2World.field_72995_K)
						{
							// The entity is placed at the block corner (i,j,k), given the user's
							// UUID string as owner and marked tamed before it is added to the
							// world.
							summon.func_70107_b(i, j, k);
							summon.func_152115_b(((EntityPlayer)par3Entity).func_110124_au().toString());
							summon.func_70903_f(true);
							par2World.func_72838_d(summon);
							Summoned = true;
							par1ItemStack.field_77990_d.func_74757_a("Summoned", Summoned);
						}
					}
					// At tick 80 the cast ends, and clearing Summoned and start and zeroing the
					// counter lets the next click begin a fresh timeline. Removal at >=75 has
					// already run on this same tick.
					if (counter == 80)
					{
						Summoned = false;
						start = false;
						par1ItemStack.field_77990_d.func_74757_a("Summoned", Summoned);
						par1ItemStack.field_77990_d.func_74757_a("start", start);
						par1ItemStack.field_77990_d.func_74768_a("counter", 0);
					}
				}
				//Cooldown recovers by one each tick
				if (par1ItemStack.func_77960_j() < par1ItemStack.func_77958_k()) par1ItemStack.func_77964_b(par1ItemStack.func_77960_j()-1);
				if (par5)
				{
					if (par3Entity instanceof EntityPlayer)
			    	{
			        EntityPlayer entityplayer1 = (EntityPlayer)par3Entity;
				if (par1ItemStack.func_77960_j() > 0)
					{
			     
				}
			    	} 
				}
							if (par1ItemStack.func_77960_j() < par1ItemStack.func_77958_k())
								if (par3Entity instanceof EntityPlayer)
						    	{
						        EntityPlayer entityplayer1 = (EntityPlayer)par3Entity;
						    		for (int cp=0; cp<=10; cp++)
						    		{
						    			double d0 = this.field_77697_d.nextGaussian() * 0.02D;
										double d1 = this.field_77697_d.nextGaussian() * 0.02D;
										double d2 = this.field_77697_d.nextGaussian() * 0.02D;
						    			double dx = entityplayer1.field_70165_t;
										double dy = entityplayer1.field_70163_u-1.8;
										double dz = entityplayer1.field_70161_v;
						    		}
						    	} 
    }
	
	/**
	 * Handles a right-click with the item. Only the success path touches the ritual, and it just
	 * records the site and sets start, leaving all timed work to the update method.
	 */
	public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {		
		// handleClick from JutsuItem first decides whether the click counts; when it returns
		// false, nothing is sent or stored.
		if (handleClick(par1ItemStack, par3EntityPlayer, par2World))
		{
			ExtendedPlayer props = ExtendedPlayer.get(par3EntityPlayer);
			// Requires a summoning stat of 25 or more, so a value of 24 gets the "not high enough"
			// message.
			if (props.getSummoning() >= 25)
			{
				// A nonzero damage value means the cooldown is still running, and the player gets
				// the "cannot summon yet" message instead.
				if (par1ItemStack.func_77960_j() == 0)
				{
					// Coordinates are floored to block positions: x -3.4 gives -4 and 12.7 gives
					// 12. The counter is not reset here, so a click during an ongoing cast moves
					// the site but continues from the current tick.
					par1ItemStack.field_77990_d.func_74768_a("i", MathHelper.func_76128_c(par3EntityPlayer.field_70165_t));
					par1ItemStack.field_77990_d.func_74768_a("j", MathHelper.func_76128_c(par3EntityPlayer.field_70163_u));
					par1ItemStack.field_77990_d.func_74768_a("k", MathHelper.func_76128_c(par3EntityPlayer.field_70161_v));
					par1ItemStack.field_77990_d.func_74757_a("start", true);	
					par3EntityPlayer.func_146105_b(new ChatComponentText("Summoning : Zeromasu!!!"));
				}
				else par3EntityPlayer.func_146105_b(new ChatComponentText("You cannot summon this creature yet!"));
			}
			else par3EntityPlayer.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));	
		}
		// The same stack is returned, so the held item stays in place with the changes made to its
		// tag.
		return par1ItemStack;
	}
}
