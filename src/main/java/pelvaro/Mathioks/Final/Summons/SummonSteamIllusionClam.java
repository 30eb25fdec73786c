/*
 * Configures a big summoning jutsu for the Steam Illusion Clam by supplying its name, required
 * level 50, a SummonClamEntity factory and matching class, plus client-only tooltip lines.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonClamEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SummonSteamIllusionClam extends AbstractBigSummonJutsu {
    @Override protected String getSummonName() { return "Steam Illusion Clam"; }
    /**
     * The tooltip repeats this value as literal text, so change both together.
     */
    @Override protected int getRequiredSummoningLevel() { return 50; }
    /**
     * World and ls pass straight through to the SummonClamEntity constructor.
     */
    @Override protected AbstractBigSummonEntity createSummonEntity(World w, double ls) { return new SummonClamEntity(w, ls); }
    /**
     * Keep this in step with the type built by createSummonEntity.
     */
    @Override protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() { return SummonClamEntity.class; }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean adv) {
        // Calling super first places the base tooltip lines above the clam-specific ones.
        super.func_77624_a(stack, player, list, adv);
        list.add(EnumChatFormatting.DARK_AQUA + "Summon the Steam Illusion Clam");
        list.add(EnumChatFormatting.DARK_RED + "Creates illusion clones that mimic you");
        list.add(EnumChatFormatting.DARK_RED + "Clones die in 1 hit and dissolve in smoke");
        list.add(EnumChatFormatting.GOLD + "Summoning: 50");
    }
}
