// Stand-in for Minecraft's NumberInvalidException: a command argument that is not a number, or out of range.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message, Object... errorObjects) {
        super(message, errorObjects);
    }
}
