/*
 * Records measurement events in memory in call order, and keeps the latest value of each user
 * property by name.
 */
package measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the logged events in order, and the user properties by name.
 */
public final class EventLogger {
    /**
     * Only ever appended to by the logging methods, so list order is call order.
     */
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> properties = new HashMap<>();

    public void logInternal(String origin, String name, Bundle params) {
        // Stamps the event with the wall-clock time at the call, unlike logTimedEvent, which
        // stores the time it is given.
        this.events.add(new Event(origin, name, System.currentTimeMillis(), params));
    }

    public void logTimedEvent(long timeMillis, long elapsedMillis, Bundle params, String origin, String name) {
        this.events.add(new Event(origin, name, timeMillis, params));
    }

    public void setProperty(long timeMillis, Object value, String origin, String name) {
        // A second call with the same name overwrites the first value.
        this.properties.put(name, value);
    }

    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final long timeMillis;
        public final Bundle params;

        Event(String origin, String name, long timeMillis, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.timeMillis = timeMillis;
            this.params = params;
        }
    }
}
