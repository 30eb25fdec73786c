/*
 * Posts occasional chat lines to a player from a handler that runs on every LivingUpdateEvent. A
 * line is sent only for players whose ExtendedPlayer has a non-zero bijuu scale, a bijuu kind
 * other than 0 or 10 and an unlock level of at least 1. Two divisibility tests on func_72820_D of
 * the player's world must both pass. The kind then picks a speaker prefix, and the unlock level
 * picks a set of messages from which one is drawn at random. The messages go only to that player,
 * in red for unlock levels 1 to 3 and in gold for level 4.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;

public class TBVoicelines {

    /**
     * This runs for every living entity on each update, so the type checks come first. props is
     * fetched before the side test and is never null-checked, so ExtendedPlayer.get must return a
     * value for every player that reaches the bijuu test.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {

        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // event.entityLiving is tested apart from event.entity, and chat is sent only when
            // field_72995_K of the world is false.
            if (event.entityLiving instanceof EntityPlayer && !event.entity.field_70170_p.field_72995_K) {
                // This default prefix stays in use only for a kind outside 1 to 9 that still
                // passes the check below; kind 11, for example, passes and keeps the prefix
                // "Tailed Beast: ".
                String name = "Tailed Beast: ";

                // Kinds 0 and 10, a scale of 0 and any unlock level below 1 stop here. An unlock
                // level above 4 passes but matches no message block, so nothing is sent for it.
                if (props.getBijuuScale() != 0 && props.getBijuuKind() != 0 && props.getBijuuKind() != 10 && props.getBijuuUnlock() >= 1) {
                    // First gate: the value must be a multiple of 1500, such as 3000 or 4500. A
                    // value of 0 also passes here but is rejected by the next test.
                    if (player.field_70170_p.func_72820_D() % 1500L == 0L) {
                        // nextInt(1000) gives 0 to 999, so randTime2 is a multiple of 500 from 0
                        // to 499500. The zero test comes before the modulo, so a draw of 0 never
                        // divides by zero. For example, with the value at 3000, only draws 1, 2, 3
                        // and 6 (divisors 500, 1000, 1500 and 3000) divide it evenly, so the line
                        // fires for 4 of the 1000 possible draws.
                        int randTime2 = player.field_70170_p.field_73012_v.nextInt(1000) * 500;
                        // Voicelines only trigger when the world time is also divisible by a random multiple of 500
                        if(player.field_70170_p.func_72820_D() != 0L && randTime2 != 0L && player.field_70170_p.func_72820_D() % randTime2 == 0L)
                        {

                            // Each kind from 1 to 9 replaces the default prefix with its own name.
                            // The tests are separate ifs, but they all compare the same value, so
                            // at most one of them applies.
                            if (props.getBijuuKind() == 1) {
                                name = "Shukaku: ";
                            }

                            if (props.getBijuuKind() == 2) {
                                name = "Matatabi: ";
                            }

                            if (props.getBijuuKind() == 3) {
                                name = "Isobu: ";
                            }

                            if (props.getBijuuKind() == 4) {
                                name = "Son Goku: ";
                            }

                            if (props.getBijuuKind() == 5) {
                                name = "Kokuo: ";
                            }

                            if (props.getBijuuKind() == 6) {
                                name = "Saiken: ";
                            }

                            if (props.getBijuuKind() == 7) {
                                name = "Chomei: ";
                            }

                            if (props.getBijuuKind() == 8) {
                                name = "Gyuki: ";
                            }

                            if (props.getBijuuKind() == 9) {
                                name = "Kurama: ";
                            }
                            // Unlock level 1 uses nextInt(3) on field_73012_v, which gives 0, 1 or
                            // 2, so exactly one of its three messages is sent. Messages of two or
                            // three lines are sent as separate chat lines.
                            if (props.getBijuuUnlock() == 1) {

                                int rand = player.field_70170_p.field_73012_v.nextInt(3);

                                if (rand == 0) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "I suppose I can't kill you, can I? After all, you die,"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "I die. Your courage is impressive, little kid..."));
                                }

                                if (rand == 1) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You runt, you really are weak!"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You better be grateful to me... "));
                                }

                                if (rand == 2) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "Destroy everything... Erase everything that"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "hurts you... Entrust your heart to me... "));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "I will save you from your pain..."));
                                }
                            }

                            // Level 2 shares its third message with level 1, and its other two
                            // messages are single lines.
                            if (props.getBijuuUnlock() == 2) {

                                int rand = player.field_70170_p.field_73012_v.nextInt(3);

                                if (rand == 0) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You don't have what it takes to control my power!"));
                                }

                                if (rand == 1) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You're nothing more than a mere fragment of my hatred!"));
                                }

                                if (rand == 2) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "Destroy everything... Erase everything that"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "hurts you... Entrust your heart to me... "));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "I will save you from your pain..."));
                                }
                            }

                            // Level 3 has three messages, each two lines long.
                            if (props.getBijuuUnlock() == 3) {

                                int rand = player.field_70170_p.field_73012_v.nextInt(3);

                                if (rand == 0) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You have no idea what it's like being"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "Sealed inside you all the time..."));
                                }

                                if (rand == 1) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "No matter what words they use..."));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "Humans will always say the same thing!"));
                                }

                                if (rand == 2) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "You know... Maybe you really are different"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + name + "Than the other ones...."));
                                }
                            }

                            // Level 4 draws from five options instead of three and uses gold
                            // instead of red.
                            if (props.getBijuuUnlock() == 4) {

                                int rand = player.field_70170_p.field_73012_v.nextInt(5);

                                if (rand == 0) {
                                    // Option 0 puts the player's func_70005_c_ value into its
                                    // first line.
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + player.func_70005_c_() + "... If you really"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "want to do something for this world..."));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "then do what you've always done... "));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Prove it to us with your actions!"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "That's who you are!"));
                                }

                                if (rand == 1) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Man, I'm hungry!"));
                                }

                                if (rand == 2) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "I think we should take a day off.."));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Even tailed beasts and jinchuuriki"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Deserve some rest!"));
                                }

                                // Option 3 sends exactly one line, chosen by func_72935_r of the
                                // world: false gives the night line and true gives the day line.
                                if (rand == 3) {
                                    if (!player.field_70170_p.func_72935_r()) {
                                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "What a nice starry night!"));
                                    }

                                    if (player.field_70170_p.func_72935_r()) {
                                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "What a beautiful day it is today!"));
                                    }
                                }

                                if (rand == 4) {
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Destroy everything... and let me out!!"));
                                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + name + "Haha got you! the good old times!"));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
