/*
 * When handleClick accepts a right click and the player's ExtendedPlayer bijuu kind is 2, the
 * player gets a potion effect. Every air cell in a two-block-thick square ring around the player,
 * at the player's block height, is then filled with ModBlocks.BlockBlueFire, and a chat line is
 * sent to the player. The ring is the 7 by 7 square centred on the player's truncated position
 * minus its middle 3 by 3, so 40 cells are tested and the player's own column and the eight around
 * it stay clear. A rejected click or any other bijuu kind leaves world and player untouched.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Holds no fields, so each use recomputes every fire position from the player's current
 * coordinates.
 */
public class MatatabiReleaseRunningFireJutsu extends JutsuItem
{
    /**
     * Always answers true, marking this jutsu as a utility one for JutsuItem's checks.
     */
    @Override
    protected boolean utilityJutsu()
    {
        return true;
    }
    
    /**
     * Right-click handler; it always returns the same stack it was given, so this method never
     * swaps or replaces the item, whatever happens inside.
     */
    public ItemStack func_77659_a(ItemStack jutsu, World world, EntityPlayer player)
    {
    // Every effect below is gated on handleClick returning true; when it returns false the method
    // goes straight to returning the stack.
    if(handleClick(jutsu, player, world))
    {
    ExtendedPlayer props = ExtendedPlayer.get(player);
    // Only bijuu kind 2 triggers the jutsu; any other value falls through silently with no effect
    // and no message.
    if(props.getBijuuKind() == 2)
    {
    // Duration is in ticks, so 100 is five seconds at the standard 20 ticks per second, and
    // amplifier 1 is the effect's second level; it is applied before any fire is placed.
    player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 100, 1));
    // The casts truncate toward zero rather than flooring, so 4.7 gives 4 but -2.5 gives -2, not
    // -3; on negative coordinates the ring is centred on the block one step nearer zero than the
    // one the player stands in.
    int i = (int)player.field_70165_t;
    int j = (int)player.field_70163_u;
    int k = (int)player.field_70161_v;
    
    //Below are the if statements used to check each required x and z point for the flame trail
    if(world.func_147437_c(i-3, j, k+3))
    {
    // Each placement is preceded by an air test, so any non-air block at that spot is left as it
    // is; the first two x columns, offsets -3 and -2, cover all seven z offsets.
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k+3, ModBlocks.BlockBlueFire, 0, 3);    
    }  
    if(world.func_147437_c(i-3, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k+2, ModBlocks.BlockBlueFire, 0, 3);       
    }  
    if(world.func_147437_c(i-3, j, k+1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k+1, ModBlocks.BlockBlueFire, 0, 3);       
    }  
    if(world.func_147437_c(i-3, j, k))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k, ModBlocks.BlockBlueFire, 0, 3);       
    }  
    if(world.func_147437_c(i-3, j, k-1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k-1, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-3, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k-2, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-3, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-3, j, k-3, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-2, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k+3, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-2, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k+2, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-2, j, k+1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k+1, ModBlocks.BlockBlueFire, 0, 3);       
    } 
    if(world.func_147437_c(i-2, j, k))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-2, j, k-1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k-1, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-2, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k-2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-2, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-2, j, k-3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    // For x offsets -1 through +1 only z offsets of ±2 and ±3 are filled, which cuts out the
    // middle: for a player at (10, 64, 10) the cells from (9,64,9) to (11,64,11) stay untouched
    // while (9,64,12) gets fire.
    if(world.func_147437_c(i-1, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k+3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-1, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k+2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-1, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k-2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i-1, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i-1, j, k-3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i, j, k+3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i, j, k+2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i, j, k-2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i, j, k-3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i+1, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k+3, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i+1, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k+2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i+1, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k-2, ModBlocks.BlockBlueFire, 0, 3);      
    } 
    if(world.func_147437_c(i+1, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+1, j, k-3, ModBlocks.BlockBlueFire, 0, 3);      
    }
    // From x offset +2 onward every z offset from -3 to +3 is filled again, closing the ring on
    // the far side.
    if(world.func_147437_c(i+2, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k+3, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+2, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k+2, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+2, j, k+1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k+1, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+2, j, k))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k, ModBlocks.BlockBlueFire, 0, 3);     
    }
    if(world.func_147437_c(i+2, j, k-1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k-1, ModBlocks.BlockBlueFire, 0, 3);     
    }
    if(world.func_147437_c(i+2, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k-2, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+2, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+2, j, k-3, ModBlocks.BlockBlueFire, 0, 3);     
    }
    if(world.func_147437_c(i+3, j, k+3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k+3, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+3, j, k+2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k+2, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+3, j, k+1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k+1, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+3, j, k))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+3, j, k-1))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k-1, ModBlocks.BlockBlueFire, 0, 3);      
    }
    if(world.func_147437_c(i+3, j, k-2))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k-2, ModBlocks.BlockBlueFire, 0, 3);       
    }
    if(world.func_147437_c(i+3, j, k-3))
    {
    JutsuLogic.setBlockWithoutReplacing(world, i+3, j, k-3, ModBlocks.BlockBlueFire, 0, 3);      
    }
    
    // Sent whenever the bijuu check passes, even if every cell failed the air test and no fire was
    // placed.
    player.func_146105_b(new ChatComponentText("Matatabi's Fire Release: Running Fire!"));
    }
    }
    return jutsu;
    }
    
    
}
