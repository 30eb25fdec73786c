/*
 * Runs only on the server and turns the sender's jutsu points (JP) into mastery XP on the held
 * JutsuItem or NarutoSword. The client supplies a multiplier, and process checks the item kind,
 * mastery flag, ownership and the level cap of 100. It then scales the item's per-unit conversion
 * rates, guards the products against int overflow, deducts JP through ExtendedPlayer and adds the
 * XP to an int in the stack's NBT. After a conversion succeeds, the new JP total is pushed back to
 * the client and a chat line reports the amounts.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Weapons.NarutoSword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class SyncJPtoXPMessage extends AbstractMessage<SyncJPtoXPMessage>
{
    private int xpAmount;
    private int multiplier; // <--- This receives the shift/ctrl multiplier

    /**
     * Left empty; read() fills both fields when the message is decoded.
     */
    public SyncJPtoXPMessage() { }

    public SyncJPtoXPMessage(int xpAmount, int multiplier)
    {
        this.xpAmount = xpAmount;
        this.multiplier = multiplier;
    }

    /**
     * Reads in exactly the order write() emits: xpAmount, then multiplier. Swapping either side
     * alone would swap the two values.
     */
    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        this.xpAmount = buffer.readInt();
        this.multiplier = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeInt(this.xpAmount);
        buffer.writeInt(this.multiplier);
    }

    /**
     * Nothing happens on the client side. An empty hand, any other item type, mastery turned off,
     * or a player who is not the owner all end silently, with no chat message.
     */
    @Override
    public void process(EntityPlayer player, Side side)
    {
        if (side.isServer())
        {
            // A zero or negative multiplier would make requiredJP zero or negative, which passes
            // the balance check and would add points. Dropping it here also keeps both factors
            // positive for exceedsIntRange.
            if (multiplier < 1)
            {
                return;
            }

            ExtendedPlayer props = ExtendedPlayer.get(player);
            ItemStack heldItem = player.func_70694_bm();

            if (heldItem != null) 
            {
                if (heldItem.func_77973_b() instanceof JutsuItem) 
                {
                    JutsuItem jutsuItem = (JutsuItem) heldItem.func_77973_b();
                    if (jutsuItem.enableMastery && jutsuItem.isOwner(heldItem, player))
                    {
                        // At level 100 or above, the player is told the cap is reached and nothing
                        // is spent.
                        if (jutsuItem.getJutsuLevel(heldItem) < 100)
                        {
                            // 1. Math: Base conversion, falling back to 1 when unset
                            int baseXP = jutsuItem.convertedXP > 0 ? jutsuItem.convertedXP : 1; 
                            int baseJP = jutsuItem.convertedJP > 0 ? jutsuItem.convertedJP : 1;

                            // Both bases and the multiplier are at least 1 here, so only overflow
                            // past Integer.MAX_VALUE can occur. In that case the request ends with
                            // no message.
                            if (exceedsIntRange(baseXP, multiplier) || exceedsIntRange(baseJP, multiplier))
                            {
                                return;
                            }

                            // Example: convertedXP 5, convertedJP 2 and multiplier 10 give 50 XP
                            // for a cost of 20 JP. An unset rate of 0 counts as 1, so that side
                            // becomes 10.
                            int actualXPAmount = baseXP * multiplier;
                            int requiredJP = baseJP * multiplier;

                            // 2. Check if Player has enough JP
                            if (props.getJutsuPoints() >= requiredJP) 
                            {
                                // Deduct JP
                                props.setJutsuPoints(props.getJutsuPoints() - requiredJP);

                                // Add XP to the item
                                NBTTagCompound tag = heldItem.field_77990_d;
                                // A stack with no tag compound gets a new one attached first, so
                                // the XP write below always has a compound to land in.
                                if (tag == null)
                                {
                                    tag = new NBTTagCompound();
                                    heldItem.func_77982_d(tag);
                                }
                                // The XP is added to the running total already stored under
                                // JutsuXP rather than replacing it.
                                int currentXP = tag.func_74762_e("JutsuXP");
                                currentXP += actualXPAmount;
                                tag.func_74768_a("JutsuXP", currentXP);

                                // Only the server copy of the JP changed, so a fresh
                                // SyncJutsuPointsMessage carries the new total to this player's
                                // client.
                                PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP)player);
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Converted " + requiredJP + " JP into " + actualXPAmount + " XP! (Shift 10x and LCTRL 100x)"));
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Not enough JP to convert!"));
                            }
                        }
                        else 
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have already reached the max level with this jutsu!"));
                        }
                    }
                }
                else if (heldItem.func_77973_b() instanceof NarutoSword)
                {
                    // Mirrors the JutsuItem branch, using getSwordLevel for the cap and the
                    // SwordXP key. Both branches charge the same JP pool.
                    NarutoSword sword = (NarutoSword) heldItem.func_77973_b();
                    if (sword.enableMastery && sword.isOwner(heldItem, player))
                    {
                        if (sword.getSwordLevel(heldItem) < 100)
                        {
                            int baseXP = sword.convertedXP > 0 ? sword.convertedXP : 1; 
                            int baseJP = sword.convertedJP > 0 ? sword.convertedJP : 1;

                            if (exceedsIntRange(baseXP, multiplier) || exceedsIntRange(baseJP, multiplier))
                            {
                                return;
                            }

                            int actualXPAmount = baseXP * multiplier;
                            int requiredJP = baseJP * multiplier;

                            if (props.getJutsuPoints() >= requiredJP) 
                            {
                                props.setJutsuPoints(props.getJutsuPoints() - requiredJP);

                                NBTTagCompound tag = heldItem.field_77990_d;
                                if (tag == null) 
                                {
                                    tag = new NBTTagCompound();
                                    heldItem.func_77982_d(tag);
                                }
                                int currentXP = tag.func_74762_e("SwordXP");
                                currentXP += actualXPAmount;
                                tag.func_74768_a("SwordXP", currentXP);

                                PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP)player);
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Converted " + requiredJP + " JP into " + actualXPAmount + " XP! (Shift 10x and LCTRL 100x)"));
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Not enough JP to convert!"));
                            }
                        }
                        else 
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have already reached the max level with this sword!"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Multiplies in long so the true product is visible. For example, base 30000 and factor 100000
     * give 3,000,000,000, above 2,147,483,647, so this returns true.
     */
    private static boolean exceedsIntRange(int base, int factor)
    {
        return (long) base * (long) factor > Integer.MAX_VALUE;
    }
}
