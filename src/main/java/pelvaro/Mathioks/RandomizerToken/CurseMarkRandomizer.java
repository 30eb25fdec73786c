/*
 * Applies a curse mark to the player when the matching token is used. Damage 0 is a randomizer
 * that yields one random mark token. Damages 1 to 6 set the curse seal to the base of that mark's
 * band (1, 4, 10, 7, 13, 16), and alreadyHasCurseMark rejects a token whose band already contains
 * the current seal. Use runs only on the server, then sends a SyncCurseSealMessage to the player
 * and takes one item off the stack. Names, icons and creative entries are indexed by damage.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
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

public class CurseMarkRandomizer extends Item {

    /**
     * The index equals the item damage, with 0 being the randomizer; the length of 7 bounds names,
     * icons, creative entries and the random pick.
     */
    private static final String[] curseMarks = { "randomizer", "sasuke", "kimimaro", "kidomaru", "tayuya", "jirobo", "sakon" };

    private static final Random RANDOM = new Random();

    @SideOnly (Side.CLIENT)
    private IIcon[] icons;

    public CurseMarkRandomizer()
    {
        super();
        this.func_77625_d(64);
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // Damage 2 gives item.cursemarkkimimaro, and any out-of-range damage gives
        // item.cursemarkUnknown.
        int idx = stack.func_77960_j();
        if (idx >= 0 && idx < curseMarks.length)
        {
            return "item.cursemark" + curseMarks[idx];
        }
        return "item.cursemarkUnknown";
    }

    @Override
    @SideOnly (Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
        icons = new IIcon[curseMarks.length];
        for (int i = 0; i < curseMarks.length; i++)
        {
            // Icons load by index, so damage 3 loads cursemark_3.
            icons[i] = register.func_94245_a("tm:RandomizerToken/cursemark_" + i);
        }
    }

    @Override
    @SideOnly (Side.CLIENT)
    public IIcon func_77617_a(int damage)
    {
        return damage >= 0 && damage < curseMarks.length ? icons[damage] : super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        for (int i = 0; i < curseMarks.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.uncommon;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Only the server changes the seal; on the client the stack is returned as is.
        if (!world.field_72995_K)
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // A refused token is neither used up nor synced.
            if (itemDamage != 0 && alreadyHasCurseMark(props, itemDamage))
            {
                player.func_146105_b(new ChatComponentText("\u00A7cYou already have this Curse Mark!"));
                return stack;
            }

            switch (itemDamage)
            {
                case 0:
                    // nextInt(6) plus one gives damages 1..6, never another randomizer; the seal
                    // itself is untouched on this path.
                    ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(curseMarks.length - 1));
                    Helper.giveOrDropItem(player, newStack);
                    break;
                case 1:
                    // The skill-learner item is given only to a player with no seal yet, so this
                    // check must come before setCurseSeal overwrites the value; switching from one
                    // mark to another gives nothing extra.
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    props.setCurseSeal(1);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Sasuke's Curse Mark!"));
                    break;
                case 2:
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    props.setCurseSeal(4);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Kimimaro's Curse Mark!"));
                    break;
                case 3:
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    // The bases are not in damage order: Kidomaru (damage 3) starts at 10 while
                    // Tayuya (damage 4) starts at 7, and alreadyHasCurseMark uses the same
                    // mapping.
                    props.setCurseSeal(10);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Kidomaru's Curse Mark!"));
                    break;
                case 4:
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    props.setCurseSeal(7);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Tayuya's Curse Mark!"));
                    break;
                case 5:
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    props.setCurseSeal(13);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Jirobo's Curse Mark!"));
                    break;
                case 6:
                    if (props.getCurseSeal() == 0) Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerCurseMark));
                    props.setCurseSeal(16);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou have been afflicted with Sakon's Curse Mark!"));
                    break;
                default:
                    player.func_146105_b(new ChatComponentText("\u00A7cUnknown Curse Mark!"));
                    break;
            }

            // Sent after every accepted use, including the randomizer and unknown damages; the
            // cast relies on this branch running only on the server.
            PacketDispatcher.sendTo(new SyncCurseSealMessage(player), (EntityPlayerMP) player);
            // One token is spent per use, and an emptied stack is removed from slot 0.
            --stack.field_77994_a;
            if (stack.field_77994_a <= 0)
            {
                player.func_70062_b(0, (ItemStack) null);
            }
        }
        return stack;
    }

    /**
     * Each mark owns a band of three seal values that starts at the base the use method sets, such
     * as Kimimaro's 4..6. A player at seal 5 holding a Kimimaro token is refused, while a Kidomaru
     * token would move them to 10. Sasuke's mark matches only seal 1, and other damages never
     * count as owned.
     */
    private boolean alreadyHasCurseMark(ExtendedPlayer props, int itemDamage)
    {
        switch (itemDamage)
        {
            case 1:
                return props.getCurseSeal() == 1;
            case 2:
                return props.getCurseSeal() >= 4 && props.getCurseSeal() <= 6;
            case 3:
                return props.getCurseSeal() >= 10 && props.getCurseSeal() <= 12;
            case 4:
                return props.getCurseSeal() >= 7 && props.getCurseSeal() <= 9;
            case 5:
                return props.getCurseSeal() >= 13 && props.getCurseSeal() <= 15;
            case 6:
                return props.getCurseSeal() >= 16 && props.getCurseSeal() <= 18;
            default:
                return false;
        }
    }
}
