package pelvaro.Mathioks;

/**
 * A compile-time constant, so every branch on it is fixed when built.
 */
public class ClientServerConfig {
    // Set to true for server, false for client
    public static final boolean IS_SERVER = true;
}
