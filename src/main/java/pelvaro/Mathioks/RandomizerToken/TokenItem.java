/*
 * Implements a token item whose metadata indexes textnames for its translation key, icon and
 * creative listing. When used with world.field_72995_K false, metadata 0 and 2 each unlock a
 * one-time ExtendedPlayer flag and send a sync message. Metadata 1 hands out a Shirogane skill
 * learner on every use. A unit is removed only when something was granted and
 * player.field_71075_bZ.field_75098_d is false.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSixPathsSageMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTruthseekingOrbsModeMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class TokenItem extends Item {

    /**
     * The index is the metadata, and the entries double as texture names. For example, metadata 2
     * loads token_SO6P and gets the key "item.tokenso6p".
     */
    private static final String[] textnames = { "TruthseekingOrbs", "Puppet", "SO6P", "ClaimBlock" };

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public TokenItem() {
        this.func_77625_d(64);
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int index = stack.func_77960_j();

        // Negative metadata or metadata of 4 and above gets "item.tokenUnknown".
        if (index >= 0 && index < textnames.length) {
            return "item.token" + textnames[index].toLowerCase();
        } else {
            return "item.tokenUnknown";
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        this.icons = new IIcon[textnames.length];

        for (int i = 0; i < textnames.length; ++i) {
            this.icons[i] = register.func_94245_a("tm:RandomizerToken/token_" + textnames[i]);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int damage) {
        // Uses the same bounds as textnames, so out-of-range metadata goes to the superclass
        // instead of indexing past icons.
        if (damage >= 0 && damage < textnames.length) {
            return this.icons[damage];
        } else {
            return super.func_77617_a(damage);
        }
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < textnames.length; ++i) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // Metadata 3 or any other value matches no case, so nothing is granted and the stack
            // comes back unchanged.
            switch(itemDamage)
            {
            case 0:
                // A repeat use only sends the "already have" message and leaves the stack count as
                // it was.
                if (!props.getTruthseekingOrbs()) {
                    props.setTruthseekingOrbs(true);
                    Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerTruthseekingOrbs));
                    PacketDispatcher.sendTo(new SyncTruthseekingOrbsModeMessage(player), (EntityPlayerMP) player);
                    player.func_146105_b(new ChatComponentText("§bYou have unlocked the Truthseeking Orbs!"));
                    // The decrement is skipped when player.field_71075_bZ.field_75098_d is true,
                    // unlike in TBRandomizer.
                    if (!player.field_71075_bZ.field_75098_d) { --stack.field_77994_a; }
                } else {
                    player.func_146105_b(new ChatComponentText("§bYou already have the Truthseeking Orbs!"));
                }
                break;
            case 1:
                // No flag is checked here, so every use gives another skill learner and, under the
                // same condition as above, consumes a unit.
                Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerShirogane));
                player.func_146105_b(new ChatComponentText("§bYou have gained the Shirogane Skill Learner!"));
                if (!player.field_71075_bZ.field_75098_d) { --stack.field_77994_a; }
                break;
            case 2:
                // Works like the Truthseeking Orbs case, except that no skill learner item is
                // given.
                if (!props.getSixPathsSage()) {
                    props.setSixPathsSage(true);
                    PacketDispatcher.sendTo(new SyncSixPathsSageMessage(player), (EntityPlayerMP) player);
                    player.func_146105_b(new ChatComponentText("§bYou have unlocked the Sage Of Six Paths Mode!"));
                    if (!player.field_71075_bZ.field_75098_d) { --stack.field_77994_a; }
                } else {
                    player.func_146105_b(new ChatComponentText("§bYou already have the Sage Of Six Paths Mode!"));
                }
                break;
            }
        }
        return stack;
    }
}
