/*
 * Carries the random-jutsu-item presets from the side that holds ConfigurableRandomJutsuItemConfig
 * to the receiving side. fromConfig copies the current preset data into a new message, and toBytes
 * writes it out. fromBytes rebuilds the presets field by field in the same order. The Handler then
 * passes the list to applyClientPresetData.
 */
package pelvaro.Mathioks.Config;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.PacketBuffer;

public class SyncConfigurableRandomJutsuItemPresetsMessage implements IMessage {
   /**
    * Filled either by fromConfig or by fromBytes. fromBytes only appends, so it relies on a
    * freshly constructed message whose list is empty.
    */
   private final List<ConfigurableRandomJutsuItemConfig.ClientPresetData> presets = new ArrayList<>();

   public static SyncConfigurableRandomJutsuItemPresetsMessage fromConfig() {
      SyncConfigurableRandomJutsuItemPresetsMessage message = new SyncConfigurableRandomJutsuItemPresetsMessage();
      message.presets.addAll(ConfigurableRandomJutsuItemConfig.getClientPresetData());
      return message;
   }

   @Override
   public void fromBytes(ByteBuf buf) {
      PacketBuffer buffer = new PacketBuffer(buf);
      try {
         int presetCount = buffer.readInt();
         for (int i = 0; i < presetCount; i++) {
            // Each string read is capped: 128 for the id, 256 for names and 1024 for the
            // description. A longer string makes PacketBuffer throw IOException, which is rethrown
            // below as an unchecked RuntimeException.
            String id = buffer.func_150789_c(128);
            String displayName = buffer.func_150789_c(256);
            String description = buffer.func_150789_c(1024);
            int jutsuPointCost = buffer.readInt();
            int weight = buffer.readInt();
            int textureItemId = buffer.readInt();
            int jutsuCount = buffer.readInt();
            List<String> jutsuNames = new ArrayList<>();
            for (int j = 0; j < jutsuCount; j++) {
               jutsuNames.add(buffer.func_150789_c(256));
            }
            this.presets.add(new ConfigurableRandomJutsuItemConfig.ClientPresetData(id, displayName, description, jutsuPointCost, weight, textureItemId, jutsuNames));
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public void toBytes(ByteBuf buf) {
      PacketBuffer buffer = new PacketBuffer(buf);
      try {
         // The layout is a preset count, then for each preset three strings, three ints, a jutsu
         // count and that many names. fromBytes must read them in exactly this order.
         buffer.writeInt(this.presets.size());
         for (ConfigurableRandomJutsuItemConfig.ClientPresetData preset : this.presets) {
            buffer.func_150785_a(preset.id);
            buffer.func_150785_a(preset.displayName);
            // A null description is sent as an empty string, so the receiver gets "" rather than
            // null.
            buffer.func_150785_a(preset.customDescription == null ? "" : preset.customDescription);
            buffer.writeInt(preset.jutsuPointCost);
            buffer.writeInt(preset.weight);
            buffer.writeInt(preset.textureItemId);
            buffer.writeInt(preset.jutsuNames.size());
            for (String jutsuName : preset.jutsuNames) {
               buffer.func_150785_a(jutsuName);
            }
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   public static class Handler implements IMessageHandler<SyncConfigurableRandomJutsuItemPresetsMessage, IMessage> {
      @Override
      public IMessage onMessage(SyncConfigurableRandomJutsuItemPresetsMessage message, cpw.mods.fml.common.network.simpleimpl.MessageContext ctx) {
         ConfigurableRandomJutsuItemConfig.applyClientPresetData(message.presets);
         // Returns null, so no reply message is sent back.
         return null;
      }
   }
}
