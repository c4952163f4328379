/*
 * Tracks when engagement began, on elapsedRealtime, which wall-clock changes do not affect.
 */
package measurement;

import android.os.SystemClock;

public final class SessionState {
    public long engagementStartMillis = SystemClock.elapsedRealtime();

    /** Restarts the session's engagement clock. */
    public void reset() {
        this.engagementStartMillis = SystemClock.elapsedRealtime();
    }
}
