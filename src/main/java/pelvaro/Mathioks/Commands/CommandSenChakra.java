package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtendedPlayer;

/**
 * With no arguments, refills the sender's own sen chakra. Otherwise applies give, take or set with
 * an amount, to the sender or to a named player. Give stops at the maximum and take at 0.
 */
public class CommandSenChakra extends CommandRefillableAmount {

    public CommandSenChakra() {
        super("senchakra", "/senchakra <give/take/set> <AMOUNT> [PLAYER] or /senchakra to fully recharge your sen chakra", "sen chakra");
    }

    @Override
    protected void refill(ExtendedPlayer props) {
        // Refill writes the maximum directly.
        props.setCurrentSenChakra(props.getMaxSenChakra());
    }

    @Override
    protected void give(ExtendedPlayer props, int amount) {
        // Capped at the maximum, e.g. 80 of 100 plus 50 stores 100.
        props.setCurrentSenChakra(Math.min(props.getMaxSenChakra(), props.getCurrentSenChakra() + amount));
    }

    @Override
    protected void take(ExtendedPlayer props, int amount) {
        props.setCurrentSenChakra(Math.max(0, props.getCurrentSenChakra() - amount));
    }

    @Override
    protected void set(ExtendedPlayer props, int amount) {
        // Set stores the amount as given, without the 0-to-max bounds that give and take apply.
        props.setCurrentSenChakra(amount);
    }

    @Override
    protected int getCurrent(ExtendedPlayer props) {
        return props.getCurrentSenChakra();
    }

    @Override
    protected int getMax(ExtendedPlayer props) {
        return props.getMaxSenChakra();
    }
}
