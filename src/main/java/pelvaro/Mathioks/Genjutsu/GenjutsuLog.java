package pelvaro.Mathioks.Genjutsu;

import pelvaro.Mathioks.PelvaRo;

/**
 * Thin wrapper over {@link PelvaRo#logger} that gates verbose
 * tracing behind {@link GenjutsuConfig#debugLogging}. Use {@link #info} for
 * normal-path traces; always gated. {@link #warn} and {@link #error} bypass
 * the flag (real problems should always show).
 */
public final class GenjutsuLog {

    private static final String TAG = "[Genjutsu] ";

    private GenjutsuLog() {}

    /**
     * Reads the config flag on each call, so changing debugLogging takes effect right away.
     */
    public static boolean enabled() {
        return GenjutsuConfig.debugLogging;
    }

    public static void info(String msg) {
        if (!enabled()) return;
        PelvaRo.logger.info(TAG + msg);
    }

    public static void info(String fmt, Object... args) {
        if (!enabled()) return;
        // Formatting happens after the check, so disabled traces skip the cost of String.format.
        PelvaRo.logger.info(TAG + String.format(fmt, args));
    }

    public static void warn(String msg) {
        PelvaRo.logger.warn(TAG + msg);
    }

    public static void warn(String fmt, Object... args) {
        PelvaRo.logger.warn(TAG + String.format(fmt, args));
    }

    /**
     * A null throwable logs only the message, without a stack trace.
     */
    public static void error(String msg, Throwable t) {
        if (t != null) PelvaRo.logger.error(TAG + msg, t);
        else PelvaRo.logger.error(TAG + msg);
    }
}
