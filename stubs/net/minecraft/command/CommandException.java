// Stand-in for Minecraft's CommandException: a command failure, a message (key or text) with its format arguments.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    private final Object[] errorObjects;

    public CommandException(String message, Object... errorObjects) {
        super(message);
        this.errorObjects = errorObjects;
    }

    public Object[] func_74844_a() {
        return errorObjects;
    }
}
