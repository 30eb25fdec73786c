/*
 * Turns an affiliation token into a change of the player's affiliation when the token is used. The
 * stack's damage value selects an entry of affs. Damage 0 is a randomizer that gives one random
 * real token, while damages 1 to 23 store affiliation damage + 1, so damage 8 (Konoha) sets
 * affiliation 9. Use runs only on the server: it refuses a token that matches the current
 * affiliation, otherwise applies the switch, sends a SyncAffiliationMessage to that player and
 * takes one item off the stack. Names, icons and creative-tab entries are all indexed by the same
 * damage value.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncAffiliationMessage;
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

public class AffRandomizer extends Item {

    /**
     * The index equals the item damage, and the array length bounds names, icons, creative entries
     * and the random pick, so a new entry also needs its own case in the use switch and an aff_N
     * icon.
     */
    private static final String[] affs = { "randomizer", "amegakure", "getsugakure", "hoshigakure", "ishigakure",
        "Iwa", "jomae", "Kiri", "Konoha", "Kumo", "kusagakure", "nadeshiko", "otogakure", "ryuuchi", "shimogakure",
        "Suna", "takigakure", "takumi", "tanigakure", "myouboku", "yugagakure", "yukigakure", "yumegakure", "shikotsu" };

    /**
     * Shared by all uses of this item and read only on the server path of the use method.
     */
    private static final Random RANDOM = new Random();

    /**
     * Filled by the icon registration method and indexed by damage; it exists only on the client.
     */
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public AffRandomizer()
    {
        super();
        this.func_77625_d(64);
        this.func_77656_e(-1);
        // Subtypes are on, so the damage value names a token variant rather than wear.
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // The unlocalized name is item.aff followed by the array entry, so damage 15 gives
        // item.affSuna; any damage outside 0..23 gets item.affUnknown.
        int idx = stack.func_77960_j();
        if (idx >= 0 && idx < affs.length)
        {
            return "item.aff" + affs[idx];
        }
        return "item.affUnknown";
    }

    @Override
    @SideOnly (Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
        icons = new IIcon[affs.length];
        for (int i = 0; i < affs.length; i++)
        {
            // Icon paths use the index, not the name: entry 15 loads tm:RandomizerToken/aff_15.
            icons[i] = register.func_94245_a("tm:RandomizerToken/aff_" + i);
        }
    }

    @Override
    @SideOnly (Side.CLIENT)
    public IIcon func_77617_a(int damage)
    {
        // Damage outside the array range falls back to the inherited icon rather than indexing
        // past the end of icons.
        return damage >= 0 && damage < affs.length ? icons[damage] : super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        // Lists one stack per entry, 24 in all, including the damage-0 randomizer.
        for (int i = 0; i < affs.length; i++)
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
        // field_72995_K is true on the client, so every effect below happens only on the server;
        // on the client the stack is returned untouched.
        if (!world.field_72995_K)
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // The randomizer is never refused. For other tokens the id compared is damage + 1,
            // matching what the switch stores; on a match the player is told, and the stack is
            // returned without being consumed or synced.
            if (itemDamage != 0 && hasAffiliation(player, props, itemDamage + 1))
            {
                return stack;
            }

            switch (itemDamage)
            {
                case 0:
                    // nextInt(23) yields 0..22, so the new damage is 1..23 and a randomizer never
                    // produces another randomizer; the affiliation itself is left unchanged on
                    // this path.
                    ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(affs.length - 1));
                    Helper.giveOrDropItem(player, newStack);
                    break;
                // Cases 1 to 23 each store damage + 1 and announce the name in chat, using
                // section-sign colour codes.
                case 1:
                    props.setAffiliation(2);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bAmegakure\u00A7e!"));
                    break;
                case 2:
                    props.setAffiliation(3);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bGetsugakure\u00A7e!"));
                    break;
                case 3:
                    props.setAffiliation(4);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bHoshigakure\u00A7e!"));
                    break;
                case 4:
                    props.setAffiliation(5);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bIshigakure\u00A7e!"));
                    break;
                case 5:
                    props.setAffiliation(6);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bIwa\u00A7e!"));
                    break;
                case 6:
                    props.setAffiliation(7);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bJomae\u00A7e!"));
                    break;
                case 7:
                    props.setAffiliation(8);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bKiri\u00A7e!"));
                    break;
                case 8:
                    props.setAffiliation(9);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bKonoha\u00A7e!"));
                    break;
                case 9:
                    props.setAffiliation(10);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bKumo\u00A7e!"));
                    break;
                case 10:
                    props.setAffiliation(11);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bKusagakure\u00A7e!"));
                    break;
                case 11:
                    props.setAffiliation(12);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bNadeshiko\u00A7e!"));
                    break;
                case 12:
                    props.setAffiliation(13);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bOtogakure\u00A7e!"));
                    break;
                case 13:
                    props.setAffiliation(14);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bRyuuchi\u00A7e!"));
                    break;
                case 14:
                    props.setAffiliation(15);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bShimogakure\u00A7e!"));
                    break;
                case 15:
                    props.setAffiliation(16);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bSuna\u00A7e!"));
                    break;
                case 16:
                    props.setAffiliation(17);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bTakigakure\u00A7e!"));
                    break;
                case 17:
                    props.setAffiliation(18);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bTakumi\u00A7e!"));
                    break;
                case 18:
                    props.setAffiliation(19);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bTanigakure\u00A7e!"));
                    break;
                case 19:
                    props.setAffiliation(20);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bMyouboku\u00A7e!"));
                    break;
                case 20:
                    props.setAffiliation(21);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bYugagakure\u00A7e!"));
                    break;
                case 21:
                    props.setAffiliation(22);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bYukigakure\u00A7e!"));
                    break;
                case 22:
                    props.setAffiliation(23);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bYumegakure\u00A7e!"));
                    break;
                case 23:
                    props.setAffiliation(24);
                    player.func_146105_b(new ChatComponentText("\u00A7eYou are now affiliated with \u00A7bShikotsu\u00A7e!"));
                    break;
                // Damages outside 1..23 change nothing but print a chat notice; the steps below
                // still sync and take one item.
                default:
                    player.func_146105_b(new ChatComponentText("Unusual Affiliation Token!"));
                    break;
            }

            // Runs after every use that was not refused, including the randomizer, so the client's
            // copy of the affiliation is refreshed; the cast relies on this branch running only on
            // the server.
            PacketDispatcher.sendTo(new SyncAffiliationMessage(player), (EntityPlayerMP) player);
            // One token is spent per use; once the count reaches zero, the player's slot 0 (the
            // held item) is cleared so no empty stack is left behind.
            --stack.field_77994_a;
            if (stack.field_77994_a <= 0)
            {
                player.func_70062_b(0, (ItemStack) null);
            }
        }
        return stack;
    }

    /**
     * Returns true and sends the refusal message itself when the stored affiliation equals
     * affiliationId, so the caller only has to return early.
     */
    private boolean hasAffiliation(EntityPlayer player, ExtendedPlayer props, int affiliationId)
    {
        if (props.getAffiliation() == affiliationId)
        {
            player.func_146105_b(new ChatComponentText("\u00A7cYou already belong to this affiliation!"));
            return true;
        }
        return false;
    }
}
