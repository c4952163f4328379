/*
 * Bundles the measurement components a session manager works with (preferences, clock, logger,
 * flags, event logger and session state), plus an enabled switch and static checks that a
 * component exists.
 */
package measurement;

import android.content.Context;
import input.TimeSource;

/**
 * The measurement components that a session manager drives.
 */
public final class MeasurementService {
    public final Preferences preferences;
    public final TimeSource clock = new TimeSource();
    public final Logger logger = new Logger();
    public final Flags config = new Flags();
    public final EventLogger eventLogger = new EventLogger();
    /**
     * Starts enabled; the public field can be flipped directly, and isEnabled reads it.
     */
    public boolean enabled = true;
    private final SessionState sessionState = new SessionState();

    public MeasurementService(Context context) {
        this.preferences = new Preferences(context);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public SessionState sessionState() {
        return this.sessionState;
    }

    public static void verifyReady(Preferences preferences) {
        check(preferences, "Preferences not ready");
    }

    public static void verifyInitialized(Logger logger) {
        check(logger, "Logger not initialized");
    }

    public static void verifyEnabled(EventLogger eventLogger) {
        check(eventLogger, "Event logger not enabled");
    }

    /**
     * Shared by the three verify methods: null throws IllegalStateException with that method's
     * message, and anything else returns silently.
     */
    private static void check(Object component, String message) {
        if (component == null) {
            throw new IllegalStateException(message);
        }
    }
}
