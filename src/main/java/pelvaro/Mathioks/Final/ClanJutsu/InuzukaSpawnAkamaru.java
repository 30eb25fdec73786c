/*
 * Summons one of three ninken types and keeps the choice in the item's tag compound under "summon"
 * (a display name), "summonMode" (0 or 1) and "switchCounter". func_77663_a creates and repairs
 * that tag, and handleSummon returns early without it, so a use does nothing until the tag exists.
 * A use either refreshes a living dog of the selected type that the player owns, or spawns a new
 * one if the level-based limit allows it. No dog comes out while the player owns a Beast Clone.
 * cycleMinionForward rotates the selection, spawnOneSummon spawns the next missing type, and the
 * tooltip shows the selection and the mode.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Entity.EntityInuzuka;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.EntityBeastClone;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class InuzukaSpawnAkamaru extends BaseSummonJutsuItem {

    /**
     * The order of the constants drives cycling and spawnOneSummon's search. displayName is the
     * value the tag stores, so renaming one makes saved stacks fall back to AKAMARU.
     */
    private enum InuzukaDogType {
        AKAMARU("Akamaru", "Loyal all-rounder with balanced pressure"),
        KUROMARU("Kuromaru", "Sharper brawler with higher burst"),
        DARK_WOLF("DarkWolf", "Frenzied wolf with rapid combo attacks");

        private final String displayName;
        private final String flavor;

        InuzukaDogType(String displayName, String flavor) {
            this.displayName = displayName;
            this.flavor = flavor;
        }

        /**
         * Matching ignores case, so "kuromaru" gives KUROMARU. Any name that matches no constant,
         * including an empty one, gives AKAMARU.
         */
        static InuzukaDogType byName(String name) {
            for (InuzukaDogType type : values()) {
                if (type.displayName.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return AKAMARU;
        }
    }

    public InuzukaSpawnAkamaru() {
        this.maxSummons = 3;
        this.baseSummons = 1;
        this.masteryPerSlot = 10D;
        this.killMasteryXP = 1;
        this.summonEntityClass = EntityInuzuka.class;
        this.cycleMinions = true;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slotIndex, isHeld);

        // The inherited logic runs first for any holder, but the tag upkeep below happens only for
        // players.
        if (!(entity instanceof EntityPlayer)) return;

        // On the first call this seeds the defaults: Akamaru selected, mode 1 and counter 0.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74778_a("summon", InuzukaDogType.AKAMARU.displayName);
            stack.field_77990_d.func_74768_a("summonMode", 1);
            stack.field_77990_d.func_74768_a("switchCounter", 0);
        }

        String current = stack.field_77990_d.func_74779_i("summon");
        // Restores Akamaru if the stored name has been emptied.
        if (current.isEmpty()) {
            stack.field_77990_d.func_74778_a("summon", InuzukaDogType.AKAMARU.displayName);
        }

        int mode = stack.field_77990_d.func_74762_e("summonMode");
        // Any mode other than 0 or 1 is reset to 1; for example, 5 becomes 1.
        if (mode != 0 && mode != 1) {
            stack.field_77990_d.func_74768_a("summonMode", 1);
        }

        int counter = stack.field_77990_d.func_74762_e("switchCounter");
        // Counts down by one per call and stops at zero: 3, 2, 1, 0, and then it stays at 0.
        if (counter > 0) {
            stack.field_77990_d.func_74768_a("switchCounter", counter - 1);
        }
    }

/**
 * Only the branch where world.field_72995_K is false summons anything; the stack is returned
 * unchanged either way.
 */
public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    if (!world.field_72995_K) {
        handleSummon(stack, world, player);
    }
    return stack;
}
    /**
     * Chooses between refreshing a dog and spawning a new one for the selected type. Each failure
     * path returns after at most one chat message.
     */
    private void handleSummon(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d == null) {
            return;
        }

        if (hasOwnedBeastClone(world, player)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot summon a ninken while a Beast Clone exists."));
            return;
        }

        // An unknown stored name resolves to AKAMARU here.
        InuzukaDogType selected = InuzukaDogType.byName(stack.field_77990_d.func_74779_i("summon"));
        EntityInuzuka existing = findExistingSummonByType(world, player, selected);

        if (existing != null) {
            // The four-argument handleClick gates the refresh; when it returns false, nothing is
            // refreshed and no message is sent.
            if (!handleClick(stack, player, world, false)) return;

            existing.refreshSummon(player);
            // Reapplies the item's current mode, so a mode changed since the summon reaches the
            // existing dog.
            existing.setCombatMode(stack.field_77990_d.func_74762_e("summonMode"));
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + selected.displayName + " refreshed and returned to you."));
            return;
        }

        int jutsuLevel = getJutsuLevel(stack);
        int allowedSummons = getAllowedSummons(jutsuLevel);
        int activeSummons = countActiveSummons(world, player);
        // Counts all active summons against the jutsu-level limit, not just the selected type. It
        // comes before handleClick, so a summon refused at the limit costs no chakra.
        if (activeSummons >= allowedSummons) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Inuzuka summon limit reached! ("
                + activeSummons + "/" + allowedSummons + ")"));
            return;
        }

        // This is the last gate; everything after it runs without further checks.
        if (!handleClick(stack, player, world)) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        double damage = getDamage(props, stack);
        // Damage is computed from the player's ExtendedPlayer data and the stack, then passed to
        // the dog's constructor.
        EntityInuzuka dog = createDogEntity(world, selected, damage);

        // Stores the player's UUID as a string on the dog, then passes true to func_70903_f and
        // copies the item's mode onto the dog.
        dog.func_152115_b(player.func_110124_au().toString());
        dog.func_70903_f(true);
        dog.setCombatMode(stack.field_77990_d.func_74762_e("summonMode"));

        // The dog is placed at the player's position, one block up.
        dog.func_70107_b(player.field_70165_t, player.field_70163_u + 1.0d, player.field_70161_v);

        // Only dogs whose func_94056_bM() returns false get the default "<player>'s <dog>" name.
        if (!dog.func_94056_bM()) {
            dog.func_94058_c(player.getDisplayName() + "'s " + selected.displayName);
        }

        world.func_72838_d(dog);

        // Twelve smoke particles spread up to 0.75 blocks to either side of the player
        // horizontally and up to one block above the feet, each drifting upward at 0.03.
        for (int i = 0; i < 12; i++) {
            world.func_72869_a("smoke",
                player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5D) * 1.5D,
                player.field_70163_u + world.field_73012_v.nextDouble(),
                player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5D) * 1.5D,
                0.0D, 0.03D, 0.0D);
        }

        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Inuzuka Style: " + selected.displayName + ", come here!"));
    }

    /**
     * The default branch covers AKAMARU, so a new enum constant without its own case here spawns
     * an Akamaru entity.
     */
    private EntityInuzuka createDogEntity(World world, InuzukaDogType type, double damage) {
        switch (type) {
        case KUROMARU:
            return new InuzukaEntityKuromaru(world, damage);
        case DARK_WOLF:
            return new InuzukaEntityDarkWolf(world, damage);
        case AKAMARU:
        default:
            return new InuzukaEntityAkamaru(world, damage);
        }
    }

    /**
     * Returns the first match in list order, or null if there is none. A dog counts only if
     * func_70089_S() is true and func_70902_q() returns this exact player object.
     */
    private EntityInuzuka findExistingSummonByType(World world, EntityPlayer player, InuzukaDogType type) {
        for (Object obj : world.field_72996_f) {
            if (!(obj instanceof EntityInuzuka)) continue;
            EntityInuzuka inuzuka = (EntityInuzuka) obj;
            if (inuzuka.func_70089_S() && inuzuka.func_70902_q() == player && matchesType(inuzuka, type)) {
                return inuzuka;
            }
        }
        return null;
    }

    /**
     * Matches by entity class, in step with createDogEntity; any constant without its own case
     * falls to the Akamaru check.
     */
    private boolean matchesType(EntityInuzuka inuzuka, InuzukaDogType type) {
        switch (type) {
        case KUROMARU:
            return inuzuka instanceof InuzukaEntityKuromaru;
        case DARK_WOLF:
            return inuzuka instanceof InuzukaEntityDarkWolf;
        case AKAMARU:
        default:
            return inuzuka instanceof InuzukaEntityAkamaru;
        }
    }

    /**
     * Applies the same func_70089_S and owner-identity test as findExistingSummonByType, but to
     * EntityBeastClone.
     */
    private boolean hasOwnedBeastClone(World world, EntityPlayer player) {
        for (Object obj : world.field_72996_f) {
            if (obj instanceof EntityBeastClone) {
                EntityBeastClone clone = (EntityBeastClone) obj;
                if (clone.func_70089_S() && clone.func_70902_q() == player) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getCurrentMinionName(ItemStack stack) {
        // A null stack, or a stack without a tag, reports Akamaru, the same default the tag is
        // seeded with.
        if (stack != null && stack.field_77990_d != null) {
            return InuzukaDogType.byName(stack.field_77990_d.func_74779_i("summon")).displayName;
        }
        return InuzukaDogType.AKAMARU.displayName;
    }

    @Override
    public void cycleMinionForward(ItemStack stack, EntityPlayer player) {
        if (stack == null || stack.field_77990_d == null) return;

        InuzukaDogType[] types = InuzukaDogType.values();
        InuzukaDogType current = InuzukaDogType.byName(stack.field_77990_d.func_74779_i("summon"));
        // Wraps by ordinal: DarkWolf (2) gives (2+1)%3 = 0, which is Akamaru. An unknown stored
        // name counts as Akamaru and so advances to Kuromaru.
        InuzukaDogType next = types[(current.ordinal() + 1) % types.length];
        stack.field_77990_d.func_74778_a("summon", next.displayName);

        // The tag is updated even when the player is null; only the chat notice needs a player.
        if (player != null) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Selected ninken: " + next.displayName));
        }
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        // Refuses without a tag or while the player owns a Beast Clone. Unlike handleSummon, it
        // does no limit or handleClick check and sends no chat.
        if (stack == null || stack.field_77990_d == null || hasOwnedBeastClone(world, player)) {
            return false;
        }

        InuzukaDogType[] types = InuzukaDogType.values();
        InuzukaDogType selected = InuzukaDogType.byName(stack.field_77990_d.func_74779_i("summon"));

        // Starting at the selected dog, pick the first type not already summoned
        InuzukaDogType toSpawn = null;
        // Example: with Kuromaru selected, a Kuromaru already out and no DarkWolf, the candidates
        // run Kuromaru, DarkWolf, Akamaru, and DarkWolf is spawned. If all three exist, the loop
        // leaves toSpawn null.
        for (int i = 0; i < types.length; i++) {
            InuzukaDogType candidate = types[(selected.ordinal() + i) % types.length];
            if (findExistingSummonByType(world, player, candidate) == null) {
                toSpawn = candidate;
                break;
            }
        }

        if (toSpawn == null) {
            return false;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        EntityInuzuka dog = createDogEntity(world, toSpawn, getDamage(props, stack));

        dog.func_152115_b(player.func_110124_au().toString());
        dog.func_70903_f(true);
        dog.setCombatMode(stack.field_77990_d.func_74762_e("summonMode"));
        // Positions the dog one block above the player, passing the player's field_70177_z and 0
        // as the last two arguments.
        dog.func_70012_b(player.field_70165_t, player.field_70163_u + 1.0d, player.field_70161_v, player.field_70177_z, 0.0F);
        // Copies the dog's field_70177_z into field_70759_as and field_70761_aq, so all three hold
        // the same value at spawn.
        dog.field_70759_as = dog.field_70177_z;
        dog.field_70761_aq = dog.field_70177_z;

        world.func_72838_d(dog);
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The lines below are appended after the inherited tooltip lines.
        super.func_77624_a(stack, player, list, advanced);
        if (stack == null || stack.field_77990_d == null) return;

        InuzukaDogType type = InuzukaDogType.byName(stack.field_77990_d.func_74779_i("summon"));
        list.add(EnumChatFormatting.GOLD + "Selected: " + EnumChatFormatting.WHITE + type.displayName);
        list.add(EnumChatFormatting.DARK_GRAY + type.flavor);

        int mode = stack.field_77990_d.func_74762_e("summonMode");
        // Only mode 1 reads Aggressive, in red; every other value, 0 included, shows Defensive in
        // aqua.
        String modeText = mode == 1 ? "Aggressive" : "Defensive";
        EnumChatFormatting modeColor = mode == 1 ? EnumChatFormatting.RED : EnumChatFormatting.AQUA;
        list.add(modeColor + "Mode: " + modeText);
    }
}
