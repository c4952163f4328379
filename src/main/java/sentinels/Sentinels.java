/*
 * Holds NULL_VALUE, the marker AtomicState stores in place of null.
 */
package sentinels;

import settings.Marker;

public final class Sentinels {
    public static final Marker NULL_VALUE = new Marker("NULL");

    private Sentinels() {
    }
}
