package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;

/**
 * With no arguments, restores the sender's own sword guard. Otherwise applies give, take or set
 * with an amount, to the sender or to a named player. The result stays between 0 and the guard
 * maximum that the player's kenjutsu gives.
 */
public class CommandGuard extends CommandRefillableAmount {

    public CommandGuard() {
        super("guard", "/guard <give/take/set> <AMOUNT> [PLAYER] or /guard to fully restore your guard", "guard");
    }

    @Override
    protected void refill(ExtendedPlayer props) {
        // Refill goes through setGuard so the clamp and the sync still run.
        this.setGuard(props, KenjutsuConfig.getGuardMax(props));
    }

    @Override
    protected void give(ExtendedPlayer props, int amount) {
        this.setGuard(props, props.getSwordGuard() + amount);
    }

    @Override
    protected void take(ExtendedPlayer props, int amount) {
        this.setGuard(props, props.getSwordGuard() - amount);
    }

    @Override
    protected void set(ExtendedPlayer props, int amount) {
        this.setGuard(props, amount);
    }

    /** Clamps to 0..max and sends the kenjutsu combat state. */
    private void setGuard(ExtendedPlayer props, int newGuard) {
        // Give and take may overshoot and are clamped here. E.g. with max 100, guard 90 plus 30
        // stores 100, and taking more than is held stores 0. A negative set also ends at 0.
        props.setSwordGuard(Math.max(0, Math.min(KenjutsuConfig.getGuardMax(props), newGuard)), Side.SERVER);
        // Runs after every change, refill included, once the clamped value is stored.
        props.syncKenjutsuCombatState();
    }

    @Override
    protected int getCurrent(ExtendedPlayer props) {
        return props.getSwordGuard();
    }

    @Override
    protected int getMax(ExtendedPlayer props) {
        return KenjutsuConfig.getGuardMax(props);
    }
}
