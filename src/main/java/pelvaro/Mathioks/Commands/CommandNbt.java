package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

/**
 * Debug command that dumps a player's extended data, capabilities NBT, invisibility and chakra to
 * server stdout, not to the sender's chat.
 */
public class CommandNbt extends CommandBase{

	@Override
	public String func_71517_b() {
		return "nbt";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/nbt [PLAYER]";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		//at most one argument is allowed, e.g. /command [arg1]
		if(args.length > 1)
		{
			//show how to use command if wrong
			throw new WrongUsageException("Too many arguments. " + this.func_71518_a(sender), new Object[0]);
		}
		EntityPlayerMP entityplayermp;
		//If there are no args, the player using the command is who gets targeted
		if(args.length == 0)
		{
			if(!(sender instanceof EntityPlayerMP))
			{
				throw new WrongUsageException("This command can only be used by players.", new Object[0]);
			}
			// Safe to resolve the sender as a player here because the instanceof check above
			// already rejected consoles and command blocks.
			entityplayermp = func_71521_c(sender);
		}
        //else, target is the first argument (e.g. /command [target])
		else
		{
			// Throws instead of returning null when the name matches no online player, so the code
			// below never sees a null target.
			entityplayermp = func_82359_c(sender, args[0]);
		}
		//Gets extended player
		ExtendedPlayer extendedPlayer = ExtendedPlayer.get(entityplayermp);
		//Prints it in stdout
		System.out.println(extendedPlayer);
		//Create NBTTagCompound object
		NBTTagCompound compound = new NBTTagCompound();
		//Write the player's capabilities into the NBTTagCompound
		entityplayermp.field_71075_bZ.func_75091_a(compound);
		//Print it
		System.out.println(compound);
		System.out.println("Is invisible: " + entityplayermp.func_82150_aj());
		System.out.println("Chakra: " + extendedPlayer.getCurrentChakra());
	}
	
	//Auto-completes command args
	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return func_71530_a(args, getPlayers());
	}
	
	//Only the first argument is a player name
    public boolean func_82358_a(String[] args, int index)
    {
        // Marks argument index 0 as a player name regardless of the index asked about, whenever
        // exactly one argument is given.
        return args.length == 1;
    }
	

	//Get players online
	public String[] getPlayers()
	{
		return MinecraftServer.func_71276_C().func_71213_z();
	}

}
