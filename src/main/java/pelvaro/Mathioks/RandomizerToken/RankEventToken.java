/*
 * Defines one item whose metadata picks one of 31 event or character tokens from a fixed name
 * table. The same table index drives the name key, the texture path and the creative-tab listing,
 * so a token's metadata is its position in the table. Icons are filled on the client by
 * func_94581_a and read back by func_77617_a, so registration has to run before any icon lookup.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.CreativeTabLoader;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class RankEventToken extends Item {

    /**
     * Order matters: metadata 0 is "birthday" and 30 is "tentails", so inserting or reordering
     * entries changes which token every existing stack shows.
     */
    private static final String[] rankevent = {
        "birthday", "christmas", "easter", "halloween", "lunar", "summer",
        "birthdaysage", "bunnysage", "chomei", "gyuki", "hagoromo", "hamura",
        "hidan", "isobu", "jollysage", "kaguya", "kakashi", "kokuo", "kurama",
        "madara", "matatabi", "minato", "momoshiki", "naruto", "obito", "reapersage",
        "saiken", "sasuke", "shukaku", "songoku", "tentails"
    };

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public RankEventToken() {
        this.func_77625_d(64);              // Stack size
        this.func_77656_e(-1);             // No durability
        this.func_77627_a(true);           // Has subtypes
        this.setNoRepair();                // Cannot repair
        this.func_77637_a(CreativeTabLoader.tabRelease); // Show in creative
    }

    /**
     * Metadata 2 yields "item.rankeventeaster"; anything outside 0..30, including negatives,
     * yields "item.rankeventUnknown".
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77960_j();
        if (meta >= 0 && meta < rankevent.length) {
            return "item.rankevent" + rankevent[meta].toLowerCase();
        }
        return "item.rankeventUnknown";
    }

    // Register one icon per event token
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister reg) {
        this.icons = new IIcon[rankevent.length];
        for (int i = 0; i < rankevent.length; i++) {
            // Index 5 registers "tm:RandomizerToken/rank_summer", so texture files must match the
            // table entries exactly.
            this.icons[i] = reg.func_94245_a("tm:RandomizerToken/rank_" + rankevent[i]);
        }
    }

    // Icon for the given metadata
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        if (meta >= 0 && meta < rankevent.length) {
            return this.icons[meta];
        }
        // Out-of-range metadata defers to Item's default icon instead of indexing past the array.
        return super.func_77617_a(meta);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List items) {
        for (int i = 0; i < rankevent.length; i++) {
            items.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }
}
