package pelvaro.Mathioks.Commands;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandAround extends CommandBase {
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "around";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/around";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // The sender as a player; fails for non-player senders.
        EntityPlayerMP serverPlayer = func_71521_c(sender);
        EntityPlayer player = serverPlayer;

        // Every entity within 30 blocks of the sending player.
        List<Entity> entities = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(30.0D, 30.0D, 30.0D));

        // Entities grouped by distance band, farthest band first.
        TreeMap<Integer, HashMap<String, Integer>> entityMap = new TreeMap<>(Collections.reverseOrder());
        for (Entity e : entities) {
            // The distance is floored, so 5.9 blocks counts as 5.
            int distance = (int) Math.floor(player.func_70032_d(e));
            int groupKey;

            // Standard distance of 0-4 blocks from the player
            if (distance < 5) {
                groupKey = distance;
            }
            // 5-10, 10-15, 15-20, 20-25, and 25-30 blocks.
            else {
                // Integer division rounds down to a multiple of 5, e.g. 17 / 5 * 5 = 15, shown as
                // "15-20B".
                groupKey = distance / 5 * 5;
            }
            entityMap.putIfAbsent(groupKey, new HashMap<>());

            // Count the entities of this band by their string form.
            HashMap<String, Integer> groupedEntities = entityMap.get(groupKey);
            // Entities are counted by their string form, so only ones with an identical string
            // merge into one "Nx" line.
            groupedEntities.put(String.valueOf(e), groupedEntities.getOrDefault(String.valueOf(e), 0) + 1);
        }

        // Go through each distance band and print its entities.
        for (Map.Entry<Integer, HashMap<String, Integer>> entry : entityMap.entrySet()) {
            int distance = entry.getKey();
            // Print out just the distance "2B" like 2 blocks.
            String distanceLabel = (distance < 5) ? distance + "B" : distance + "-" + (distance + 5) + "B";
            // The entities and their counts in this band.
            HashMap<String, Integer> groupedEntities = entry.getValue();

            // The lines within a band come out in hash map order, not sorted.
            for (Map.Entry<String, Integer> entityEntry : groupedEntities.entrySet()) {
                int count = entityEntry.getValue();
                String entityName = entityEntry.getKey();

                // Bold yellow distance, then e.g. "3x Sheep". The x only shows when there is more than one entity of the same instance.
                String message = EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + distanceLabel + " " +
                        EnumChatFormatting.RESET + EnumChatFormatting.GRAY + (count > 1 ? count + "x " : "") +
                        EnumChatFormatting.AQUA + entityName;
                // Send the line to the player
                player.func_145747_a(new ChatComponentText(message));
            }
        }
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
