/*
 * Immutable settings snapshot: expiry time, session limits, feature switches, and on-demand upload
 * rate and backoff parameters.
 */
package settings;

import session.SessionSettings;

public final class Settings {
    /**
     * Absolute wall-clock time in milliseconds; defaultSettings sets it to now plus 3,600,000.
     */
    public final long expiresAtMillis;
    public final SessionSettings sessionSettings;
    public final FeatureFlags featureFlags;
    /**
     * The defaults are 10 uploads a minute, backoff base 1.2 and 60-second steps.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(long expiresAtMillis, SessionSettings sessionSettings, FeatureFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionSettings = sessionSettings;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
