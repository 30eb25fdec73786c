/*
 * Drives a toggled, chakra-draining wave that fills the air around the player with jutsu water. A
 * right-click that passes handleClick flips the FireMode flag stored in the stack's NBT and
 * announces the new state. While FireMode is on and the holder's water release value is 1, each
 * inventory tick drains chakra every fifth tick and places jutsu water along ten random directions
 * out from the player. The tick turns FireMode back off once current chakra falls below the
 * requirement.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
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

public class WaterReleaseExplodingWaterCollidingWave extends JutsuItem
{

	protected boolean utilityJutsu()
	{
		return true;
	}

	/**
	 * Runs for this stack on every tick it sits in an entity's inventory. Nothing here checks
	 * whether it is held, so the wave keeps going from any slot while FireMode is on.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) 
	{
		super.func_77663_a(stack, world, par3Entity, par4, par5);

		if ((EntityPlayer) par3Entity != null) 
		{
			// Creates the tag on the first tick so the FireMode read below has a compound. An
			// absent FireMode key reads as false, so a fresh stack starts with the wave off.
			if (stack.field_77990_d == null) 
			{
				stack.field_77990_d = new NBTTagCompound();
				stack.field_77990_d.func_74768_a("Counter",0);
				stack.field_77990_d.func_74757_a("Active", false);

			}
		}
		boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");
		if (FireMode)
		{
			EntityPlayer player = (EntityPlayer) par3Entity;
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// The chakra drain and the block placement below both run only when the water release
			// value is exactly 1.
			if(props.getWaterRelease()==1){
				int counter = stack.field_77990_d.func_74762_e("counter");
				// Trace from an absent key, which reads 0. Tick 1 stores 5 and drains; ticks 2 to
				// 5 store 4, 3, 2, 1; tick 6 stores 0, then resets to 5 and drains. Chakra is
				// therefore charged once every five ticks.
				if (counter > 0) {
					counter--;
					stack.field_77990_d.func_74768_a("counter",counter);
				}
				if (counter < 1) {
					stack.field_77990_d.func_74768_a("counter",5);
					props.consumeChakra(getChakraRequirement(props,stack)); 
				}
				//stop the wave if user doesnt have enough Chakra to maintain/use this Jutsu
				if(props.getCurrentChakra() < getChakraRequirement(props,stack)){
					// Clearing the flag only stops later ticks. The placement loop below still
					// runs on this tick.
					FireMode = false;
					stack.field_77990_d.func_74757_a("FireMode", FireMode);
					((EntityPlayer) par3Entity).func_146105_b(new ChatComponentText("Exploding Water Colliding Wave Stop"));
				}
				
				// cbrt(100) is about 4.64, so r is about 2.78 blocks. Each direction gets points
				// at distances 0.6, 2, 2.78, 3, 4 and 5 from the player.
				int size = 100;
				double r = Math.cbrt(size)*0.6;
				double r2 = Math.cbrt(size)*6;
				double r3 = Math.cbrt(size)*5;
				double r4 = Math.cbrt(size)*4;
				double r5 = Math.cbrt(size)*3;
				double r6 = Math.cbrt(size)*2;
				double r7 = Math.cbrt(size)*1;
				double r1 = Math.cbrt(size)*0.1;
				// Ten random directions per tick, each with up to six placements, give at most
				// sixty blocks per tick.
				for (int i = 0; i < 10; ++i) {

					// Each angle is a whole number from 0 to 359 and is scaled by 5π/180, i.e.
					// five degrees per unit. For example, ang0 = 18 gives π/2, so the cos term is
					// 0 and the point lies level with the player. The sin/cos products form a unit
					// direction that is then scaled by each radius.
					int ang0 = world.field_73012_v.nextInt(360);
					int ang1 = world.field_73012_v.nextInt(360);

					// Floors the offset position to block coordinates. Small radii can land
					// several points in the same block.
					int x = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (r * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (r * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (r * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));
					int x1 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (0.6 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y1 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (0.6 * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z1 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (0.6 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));
					int x2 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (2.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y2 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (2.0 * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z2 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (2.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));
					int x3 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (3.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y3 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (3.0 * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z3 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (3.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));

					int x4 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (4.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y4 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (4.0 * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z4 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (4.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));

					int x5 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70165_t + (5.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.sin((ang1 / 180d) * (5d * Math.PI))));
					int y5 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70163_u + (5.0 * Math.cos((ang0 / 180d) * (5d * Math.PI))));
					int z5 = MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v + (5.0 * Math.sin((ang0 / 180d) * (5d * Math.PI)) * Math.cos((ang1 / 180d) * (5d * Math.PI))));

					// World changes happen only on the server side (field_72995_K is the remote
					// flag). This keeps the client from placing blocks of its own.
					if (!world.field_72995_K) 
					{
						// Only air blocks are filled, so existing terrain is never overwritten.
						// Each call passes metadata 0 and flag 2 to JutsuLogic.
						if (world.func_147439_a(x, y, z) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x, y, z, ModBlocks.jutsuWater, 0, 2);
						if (world.func_147439_a(x1, y1, z1) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x1, y1, z1, ModBlocks.jutsuWater, 0, 2);
						if (world.func_147439_a(x2, y2, z2) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x2, y2, z2, ModBlocks.jutsuWater, 0, 2);
						if (world.func_147439_a(x3, y3, z3) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x3, y3, z3, ModBlocks.jutsuWater, 0, 2);
						if (world.func_147439_a(x4, y4, z4) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x4, y4, z4, ModBlocks.jutsuWater, 0, 2);
						if (world.func_147439_a(x5, y5, z5) == Blocks.field_150350_a)
							JutsuLogic.setBlockWithoutReplacing(world, x5, y5, z5, ModBlocks.jutsuWater, 0, 2);
					}
				}
			}
		}
	}
	
	/**
	 * Toggles the wave on a right-click that handleClick accepts. The tick method then does the
	 * actual work based on the flag.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// read NBT "FireMode"
		if(handleClick(stack,player,world))
		{
			boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");
			if (!FireMode)
			{
				ExtendedPlayer.get(player);
				stack.field_77990_d.func_74757_a("FireMode", true);
				player.func_146105_b(new ChatComponentText("Exploding Water Colliding Wave"));
			}
			else if (FireMode)
			{
				stack.field_77990_d.func_74757_a("FireMode", false);
				player.func_146105_b(new ChatComponentText("Exploding Water Colliding Wave Stop"));

			}
		}
		return stack;
	}
}
