/*
 * Measurement flags held as a set of enabled names; a flag is on exactly when its name is in the
 * set.
 */
package measurement;

import java.util.HashSet;
import java.util.Set;

/**
 * Measurement flags, all off at first.
 */
public final class Flags {
    public static final String USE_ELAPSED_REALTIME = "use_elapsed_realtime";

    public final Set<String> enabled = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return this.enabled.contains(flag);
    }
}
