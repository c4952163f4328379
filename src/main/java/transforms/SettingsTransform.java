package transforms;

import input.TimeSource;
import session.SessionSettings;
import settings.FeatureFlags;
import settings.Settings;

public final class SettingsTransform {
    public final int kind;

    public SettingsTransform(int kind) {
        this.kind = kind;
    }

    /**
     * Expires 3600 s after the clock's now; 10 uploads a minute, backoff base 1.2 in 60 s steps;
     * 8 custom exception events; reports collected, ANRs and build ids not.
     */
    public static Settings defaultSettings(TimeSource timeSource) {
        return new Settings(timeSource.currentTimeMillis() + 3600 * 1000L, new SessionSettings(8),
                new FeatureFlags(true, false, false), 10.0d, 1.2d, 60);
    }
}
