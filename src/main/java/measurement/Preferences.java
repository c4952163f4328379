/*
 * Session values stored in a private SharedPreferences file, one Entry per key, plus a 30-minute
 * expiry test against the stored last active time.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session values kept in SharedPreferences.
 */
public final class Preferences {
    /** A session expires after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final Entry startPending;
    public final Entry lastActiveTime;
    public final Entry sessionId;
    public final Entry firstReferrer;

    public Preferences(Context context) {
        // All four entries share this one store, so their keys must stay distinct.
        SharedPreferences store = context.getSharedPreferences("measurement_preferences", Context.MODE_PRIVATE);
        this.startPending = new Entry(store, "start_new_session");
        this.lastActiveTime = new Entry(store, "last_active_time");
        this.sessionId = new Entry(store, "session_id");
        this.firstReferrer = new Entry(store, "first_referrer");
    }

    /**
     * More than 30 minutes since the last active time.
     */
    public boolean isExpired(long timeMillis) {
        // An unset last active time reads as 0, so any real clock time counts as expired;
        // 1,800,001 ms after the last activity is expired, but exactly 1,800,000 is not.
        return timeMillis - this.lastActiveTime.getLong() > SESSION_TIMEOUT_MILLIS;
    }

    /** One value under its key. */
    public static final class Entry {
        public final SharedPreferences store;
        public final String key;

        Entry(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public void setFlag(boolean value) {
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            this.store.edit().putBoolean(this.key, value).apply();
        }

        public boolean isFlagSet() {
            return this.store.getBoolean(this.key, false);
        }

        public void setLong(long value) {
            this.store.edit().putLong(this.key, value).apply();
        }

        public long getLong() {
            // When the key is absent, reads default to false for flags, 0 for longs and null for
            // strings.
            return this.store.getLong(this.key, 0L);
        }

        public String getString() {
            return this.store.getString(this.key, null);
        }
    }
}
