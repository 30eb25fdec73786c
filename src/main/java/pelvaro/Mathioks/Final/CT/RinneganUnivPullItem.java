package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.TransformationsRealPackage.TargetHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Casts Universal Pull on right-click. Sneak-right-click instead cycles the target mode stored on
 * the stack and spawns nothing. A normal cast copies the stack's mode and the player's
 * effect-scaled range into a new RinneganUnivPullEntity, records the caster's UUID string as its
 * owner, and spawns it. The tooltip explains the shift-click and shows the current mode.
 */
public class RinneganUnivPullItem extends JutsuItem {

	@Override
	protected boolean effectScalingJutsu() {
		return true;
	}
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
		
        // This check comes before handleClick, so changing mode never counts as a use of the
        // jutsu.
        if (player.func_70093_af())
        {
            TargetHelper.cycleMode(stack, player);
            return stack;
        }
		if(this.handleClick(stack, player, world)){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			int targetMode = TargetHelper.getMode(stack);
			double range = getEffectScale(props, stack);
			RinneganUnivPullEntity UnivPull = new RinneganUnivPullEntity(world, player);
			// The owner is stored as a UUID string so it is still there after the entity is saved
			// and reloaded through NBT.
			UnivPull.ownerOfThis = player.func_110124_au().toString();
			UnivPull.setTargetMode(targetMode);
			UnivPull.setRange(range);
			world.func_72838_d(UnivPull);
			player.func_146105_b(new ChatComponentText("Chibaku - Universal Pull!!!"));
		}
		return stack;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4) {
		super.func_77624_a(stack, player, list, par4);
		
        list.add(EnumChatFormatting.GRAY + "Shift+Right-click: Cycle target mode");
        TargetHelper.addTargetModeTooltip(stack, list);
	}
}
