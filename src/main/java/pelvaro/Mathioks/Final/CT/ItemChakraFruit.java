/*
 * Defines a food item that carries siphoned chakra and, when eaten, turns it into a permanent
 * chakra bonus for the eater. createStack writes the siphoned amount and an optional caster UUID
 * into the stack's NBT, and readSiphoned and readCaster read them back with safe defaults.
 * Right-clicking checks the caster restriction and the 100000 bonus cap before eating starts. The
 * conversion happens in the eaten callback, which re-checks the restriction on the server. The
 * tooltip previews the same floor(siphoned × rate) formula using InfiniteTsukuyomi's shared config
 * values.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemChakraFruit extends ItemFood {

    /**
     * NBT keys. The caster UUID is stored as two long halves, and readCaster needs both of them
     * present.
     */
    public static final String NBT_SIPHONED = "SiphonedChakra";
    public static final String NBT_CASTER_MOST = "CasterUUIDMost";
    public static final String NBT_CASTER_LEAST = "CasterUUIDLeast";

    public ItemChakraFruit() {
        // Zero hunger and zero saturation, so eating gives only the chakra effect.
        super(0, 0.0F, false);
        // Always edible, so a full hunger bar does not block eating; the stack size is limited to
        // one fruit.
        func_77848_i();
        func_77625_d(1);
        func_77655_b("ChakraFruit");
        func_111206_d("tm:chakrafruit");
        func_77637_a(CreativeTabLoader.tabConsumables);
    }

    /**
     * Builds a single fruit. A negative siphoned amount is stored as 0, and a null casterId leaves
     * the caster keys out, which lets anyone eat the fruit.
     */
    public static ItemStack createStack(Item fruitItem, long siphonedChakra, UUID casterId) {
        ItemStack stack = new ItemStack(fruitItem, 1);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74772_a(NBT_SIPHONED, Math.max(0L, siphonedChakra));
        if (casterId != null) {
            tag.func_74772_a(NBT_CASTER_MOST, casterId.getMostSignificantBits());
            tag.func_74772_a(NBT_CASTER_LEAST, casterId.getLeastSignificantBits());
        }
        stack.func_77982_d(tag);
        return stack;
    }

    public static long readSiphoned(ItemStack stack) {
        // A missing stack or tag yields 0, and a tag without the key also reads 0. The max guards
        // against a negative value stored by other code.
        if (stack == null || !stack.func_77942_o()) return 0L;
        return Math.max(0L, stack.func_77978_p().func_74763_f(NBT_SIPHONED));
    }

    public static UUID readCaster(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) return null;
        NBTTagCompound tag = stack.func_77978_p();
        // Both halves must exist; if only one is present the result is null rather than a
        // half-built UUID.
        if (!tag.func_74764_b(NBT_CASTER_MOST) || !tag.func_74764_b(NBT_CASTER_LEAST)) return null;
        return new UUID(tag.func_74763_f(NBT_CASTER_MOST), tag.func_74763_f(NBT_CASTER_LEAST));
    }

    /**
     * Permission check used both on right-click and when eating finishes. With fruitCasterOnly
     * off, or with no caster stored, anyone passes; otherwise the player's UUID must match, and a
     * null player fails.
     */
    private static boolean isAllowedToEat(ItemStack stack, EntityPlayer player) {
        if (!InfiniteTsukuyomi.fruitCasterOnly) return true;
        UUID casterId = readCaster(stack);
        if (casterId == null) return true; // fruits without a caster can be eaten by anyone
        return player != null && casterId.equals(player.func_110124_au());
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The client also runs this check, so a refused player never starts eating. Only the
        // server sends the refusal message.
        if (!isAllowedToEat(stack, player)) {
            if (!world.field_72995_K && player != null) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Only the caster of the Infinite Tsukuyomi may eat this fruit."));
            }
            return stack;
        }

        if (!world.field_72995_K && player != null) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The cap is checked on the server only: at a recorded bonus of 100000 or more, the
            // fruit is not eaten and stays in hand.
            if (props != null && props.getChakraFruitBonus() >= 100000) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "Your chakra reservoir cannot grow any further."));
                return stack;
            }
        }

        if (player != null) {
            // Starts eating for the item's use duration. The stack is returned unchanged here; it
            // is consumed only when eating completes, which then triggers the eaten callback
            // below.
            player.func_71008_a(stack, this.func_77626_a(stack));
        }
        return stack;
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        // Applied on the server only. The owner check is repeated so the rule also holds at the
        // moment of conversion.
        if (world == null || world.field_72995_K) return;
        if (player == null) return;
        if (!isAllowedToEat(stack, player)) return;

        long siphoned = readSiphoned(stack);
        double rate = InfiniteTsukuyomi.fruitConversionRate;
        if (rate < 0.0) rate = 0.0;
        // Example: 25000 siphoned at rate 0.1 gives 2500. A negative rate has already been clamped
        // to 0, and a result of 0 returns before any chakra is refilled.
        long bonusLong = (long) Math.floor(siphoned * rate);
        if (bonusLong <= 0) return;
        // Clamped to the int range because the bonus setter takes an int.
        int bonus = (int) Math.min(Integer.MAX_VALUE, bonusLong);

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        props.addChakraFruitBonus(bonus);
        // Both pools are refilled after the bonus is recorded, so the maxima are read with the new
        // bonus already in place.
        props.setCurrentChakra(props.getMaxChakra());
        props.setCurrentSenChakra(props.getMaxSenChakra());
    }

    @SideOnly(Side.CLIENT)
    public boolean hasEffect(ItemStack stack, int pass) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Uses the same floor(siphoned × rate) as eating, but without the int clamp. A rate or
        // amount of 0 shows +0.
        long siphoned = readSiphoned(stack);
        double rate = InfiniteTsukuyomi.fruitConversionRate;
        if (rate < 0.0) rate = 0.0;
        long preview = (long) Math.floor(siphoned * rate);

        list.add(EnumChatFormatting.LIGHT_PURPLE + "Fruit of the Divine Tree");
        list.add(EnumChatFormatting.GRAY + "Siphoned chakra: " + EnumChatFormatting.WHITE + siphoned);
        list.add(EnumChatFormatting.GRAY + "Permanent max chakra: " + EnumChatFormatting.AQUA + "+" + preview);

        // The warning appears only when the restriction is on and a caster is stored, matching
        // isAllowedToEat.
        if (InfiniteTsukuyomi.fruitCasterOnly && readCaster(stack) != null) {
            list.add(EnumChatFormatting.DARK_RED + "Only its creator may eat it.");
        }
    }
}
