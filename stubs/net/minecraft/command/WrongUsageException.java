// Stand-in for Minecraft's WrongUsageException: a command used wrongly; the message is usually its usage text.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... errorObjects) {
        super(message, errorObjects);
    }
}
