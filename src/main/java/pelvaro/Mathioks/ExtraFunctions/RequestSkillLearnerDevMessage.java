/*
 * A client-to-server message that carries one learner id, and a server handler that puts the
 * matching skill learner item straight into a developer's inventory. The handler takes the sending
 * player from the server-side network context and passes the value of player.func_110124_au() to
 * Contributors.isDev. It gives an item only when that check passes. No Jutsu Points are taken, no
 * unlock flag is checked, no free slot is required and there is no reply. So this is a free path
 * for the same ids the purchase message prices at 30 points.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class RequestSkillLearnerDevMessage implements IMessage
{
    /**
     * The learner id, sent as one int. Ids are grouped as 200–222 for elements, 230–236 for kekkei
     * genkai and 250–271 for clan skills.
     */
    private int learnerId;

    /**
     * FML builds received messages through this no-argument constructor and then fills the id in
     * fromBytes, so it must stay.
     */
    public RequestSkillLearnerDevMessage() {}

    /**
     * The sending side uses this constructor to choose which learner to request.
     */
    public RequestSkillLearnerDevMessage(int learnerId)
    {
        this.learnerId = learnerId;
    }

    /**
     * This must read the same single int that toBytes writes; adding a field means changing both
     * methods in the same order.
     */
    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.learnerId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.learnerId);
    }

    /**
     * Runs once for each received message. Returning null means no answer packet is sent back.
     */
    public static class Handler implements IMessageHandler<RequestSkillLearnerDevMessage, IMessage>
    {
        @Override
        public IMessage onMessage(RequestSkillLearnerDevMessage message, MessageContext ctx)
        {
            // The player is read from the server handler, so this handler only works when it is
            // registered for the server side.
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            ExtendedPlayer.get(player);

            // Non-developers get one red chat line and nothing else; the switch is never reached
            // for them.
            if (!Contributors.isDev(player.func_110124_au()))
            {
                player.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "You are not authorized to use this."));
                return null;
            }

            // There is no default branch, so an id with no case does nothing and gives no
            // feedback. That includes 208, 209, 222, 237–249 and 258.
            switch (message.learnerId)
            {
                // ------------------------------------------
                // Elements
                // ------------------------------------------
                case 200:
                    // Each case passes a new stack to func_70441_a on player.field_71071_by. The
                    // one-argument ItemStack constructor also makes a stack of size one, so cases
                    // 200 and 201 behave like the ones that pass 1 explicitly.
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWindRelease)); break;
                case 201:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWaterRelease)); break;
                case 202:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerFireRelease, 1)); break;
                case 203:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLightningRelease, 1)); break;
                case 204:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerEarthRelease, 1)); break;
                case 205:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYinRelease, 1)); break;
                case 206:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYangRelease, 1)); break;
                case 207:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYinYangRelease, 1)); break;
                case 210:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerCrystalRelease, 1)); break;
                case 211:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerDustRelease, 1)); break;
                case 212:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerExplosionRelease, 1)); break;
                case 213:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIceRelease, 1)); break;
                case 214:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLavaRelease, 1)); break;
                case 215:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerMagnetRelease, 1)); break;
                case 216:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerScorchRelease, 1)); break;
                case 217:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerShikotsumyaku, 1)); break;
                case 218:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSteelRelease, 1)); break;
                case 219:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerStormRelease, 1)); break;
                case 220:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWoodRelease, 1)); break;
                case 221:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerBoilRelease, 1)); break;

                // ------------------------------------------
                // Kekkei Genkai
                // ------------------------------------------
                case 230:
                    // Ids 233, 234 and 255 all give the Byakugan learner. Id 234 has no case in
                    // RequestSkillLearnerMessage, so only developers can request it.
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSharingan, 1)); break;
                case 231:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi, 1)); break;
                case 232:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerRinnegan, 1)); break;
                case 233:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerByakugan, 1)); break;
                case 234:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerByakugan, 1)); break;
                case 235:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerJougan, 1)); break;
                case 236:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKetsuryugan, 1)); break;

                // ------------------------------------------
                // Clan Skills
                // ------------------------------------------
                case 250:
                    // Several clan ids give the same item as an id in another group. For example,
                    // 251 gives the same item as 236, 264 the same as 220, and 266 the same as
                    // 230. The item received therefore does not show which id was sent.
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerAburame, 1)); break;
                case 251:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKetsuryugan, 1)); break;
                case 252:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerFuma, 1)); break;
                case 253:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerLightningRelease, 1)); break;
                case 254:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWaterRelease, 1)); break;
                case 255:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerByakugan, 1)); break;
                case 256:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIburi, 1)); break;
                case 257:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerInuzuka, 1)); break;
                // Numbering skips 258 here, so a developer request for 258 falls through the
                // switch with no effect.
                case 259:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerShikotsumyaku, 1)); break;
                case 260:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerKurama, 1)); break;
                case 261:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerTaijutsu, 1)); break;
                case 262:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerNara, 1)); break;
                case 263:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSarutobi, 1)); break;
                case 264:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerWoodRelease, 1)); break;
                case 265:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerTsuchigumo, 1)); break;
                case 266:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerSharingan, 1)); break;
                case 267:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerUzumaki, 1)); break;
                case 268:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerYamanaka, 1)); break;
                case 269:
                    player.field_71071_by.func_70441_a(new ItemStack(AddedItems.SkillLearnerIceRelease, 1)); break;
            }
            // The handler returns null whether or not an item was given, so the sender is not told
            // the outcome.
            return null;
        }
    }
}
