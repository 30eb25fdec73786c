/*
 * Lists contributors as enum entries that pair a display name with a parsed UUID, and answers two
 * membership checks. isContributor scans the entries, while isDev checks a separate fixed set.
 * That set holds three of the entries plus two UUIDs tied to no entry.
 */
package pelvaro.Mathioks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public enum Contributors {
    YATZUFUSA("ContributorOne", "1ba20137-5331-4366-9d86-7d26930e455f"),
    NOHXPEE("ContributorTwo", "98174b4c-750e-49a4-a3b6-8764f72f2314"),
    DESTINATION("ContributorThree",  "f99d56c5-7997-37d7-b673-a7f18278c505"),
    KANGARKOSENPAI("ContributorFour", "43813714-ead6-4578-a0b9-a387e7f84723"),
    DRAGOZAI("ContributorFive", "b7f7ee2f-7389-4f73-8afa-cf442bd03600");

    // Dev UUIDs, partly shared with the contributor entries above
    private static final Set<String> DEV_UUIDS = Collections.unmodifiableSet(
        new HashSet<>(Arrays.asList(
            Contributors.YATZUFUSA.getUUID().toString(),
            Contributors.NOHXPEE.getUUID().toString(),
            "8f4ffba1-782f-41fb-9ef3-12573cf42dc6", // not a contributor
            Contributors.DESTINATION.getUUID().toString(),
            "d6b380b4-5f22-4741-b343-7d8305fac0df"
        ))
    );

    private final String name;
    private final UUID uuid;

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, which would make
     * loading the enum fail.
     */
    Contributors(String name, String uuid) {
        this.name = name;
        this.uuid = UUID.fromString(uuid);
    }

    public String getName() {
        return name;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Compares the UUID's string form against the stored strings; a null argument throws
     * NullPointerException.
     */
    public static boolean isDev(UUID uuid) {
        return DEV_UUIDS.contains(uuid.toString());
    }

    /**
     * Linear scan over all entries, so a dev listed only by a literal UUID returns false here.
     */
    public static boolean isContributor(UUID uuid) {
        for (Contributors contributor : Contributors.values()) {
            if (contributor.getUUID().equals(uuid)) {
                return true;
            }
        }
        return false;
    }
}
