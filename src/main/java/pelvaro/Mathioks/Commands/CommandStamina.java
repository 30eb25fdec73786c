package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * With no arguments, refills the sender's own stamina. Otherwise applies give, take or set with an
 * amount, to the sender or to a named player.
 */
public class CommandStamina extends CommandRefillableAmount {

    public CommandStamina() {
        super("stamina", "/stamina <give/take/set> <AMOUNT> [PLAYER] or /stamina to fully recharge your stamina", "stamina");
    }

    @Override
    protected void refill(ExtendedPlayer props) {
        // Give and refill go through regenStamina and take through consumeStamina. Only set writes
        // the value directly.
        props.regenStamina(props.getMaxStamina());
    }

    @Override
    protected void give(ExtendedPlayer props, int amount) {
        props.regenStamina(amount);
    }

    @Override
    protected void take(ExtendedPlayer props, int amount) {
        props.consumeStamina(amount);
    }

    @Override
    protected void set(ExtendedPlayer props, int amount) {
        props.setCurrentStamina(amount);
    }

    @Override
    protected int getCurrent(ExtendedPlayer props) {
        return props.getCurrentStamina();
    }

    @Override
    protected int getMax(ExtendedPlayer props) {
        return props.getMaxStamina();
    }
}
