/*
 * Logging facade whose info channel writes at INFO under the Measurement tag.
 */
package measurement;

import android.util.Log;

public final class Logger {
    public final Channel info = new Channel();

    /** Writes to android.util.Log at INFO. */
    public static final class Channel {
        public void log(String message) {
            Log.i("Measurement", message);
        }

        /**
         * Appends the value after a colon: message "count" with value 5 logs "count: 5".
         */
        public void logValue(long value, String message) {
            Log.i("Measurement", message + ": " + value);
        }
    }
}
