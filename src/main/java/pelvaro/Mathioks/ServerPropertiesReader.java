/*
 * Reads server.properties from the working directory once, in the constructor, and answers every
 * later lookup from that in-memory copy. An IOException while opening or reading is printed to
 * standard error and leaves the set empty, so getServerIP then returns an empty string and
 * getPropertyValue returns null.
 */
package pelvaro.Mathioks;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class ServerPropertiesReader {
    private final Properties properties;

    public ServerPropertiesReader() {
        this.properties = new Properties();
        this.loadProperties();
    }

    private void loadProperties() {
        try {
            FileInputStream inputStream = new FileInputStream("server.properties");
            Throwable primaryError = null;

            try {
                this.properties.load(inputStream);
            } catch (Throwable loadError) {
                primaryError = loadError;
                // Rethrowing keeps the load error as the one that propagates, and a failing close
                // is attached to it as suppressed rather than replacing it.
                throw loadError;
            } finally {
                if (inputStream != null) {
                    if (primaryError != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        inputStream.close();
                    }
                }

            }
        } catch (IOException e) {
            System.err.println("Fehler beim Laden der server.properties Datei: " + e.getMessage());
        }

    }

    public String getServerIP() {
        return this.properties.getProperty("server-ip", "");
    }

    public String getPropertyValue(String key) {
        return this.properties.getProperty(key);
    }
}
