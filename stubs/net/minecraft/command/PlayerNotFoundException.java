// Stand-in for Minecraft's PlayerNotFoundException: a command named a player who is not there.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() {
        this("commands.generic.player.notFound");
    }

    public PlayerNotFoundException(String message, Object... errorObjects) {
        super(message, errorObjects);
    }
}
