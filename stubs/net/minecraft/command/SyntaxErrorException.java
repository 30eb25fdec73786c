// Stand-in for Minecraft's SyntaxErrorException: a command given malformed arguments.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException {
    public SyntaxErrorException(String message, Object... errorObjects) {
        super(message, errorObjects);
    }
}
