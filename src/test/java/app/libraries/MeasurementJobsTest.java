/*
 * Drives MultiTypeHolder, built with different type numbers around one measurement service, and
 * checks the events and stored values each mode leaves behind. Each test gets a fresh service on
 * the Robolectric application, and both the sessions holder and the events list read from that
 * service, so whatever a holder logs shows up in events directly. Type 9 wraps a session manager
 * and type 12 wraps either the event logger or a response handler. The static ofChar maps a short
 * string to a status value.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import measurement.EventLogger;
import measurement.MeasurementService;
import measurement.ResponseHandler;
import measurement.SessionManager;
import measurement.StatusValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final MeasurementService service = new MeasurementService(RuntimeEnvironment.getApplication());
    private final MultiTypeHolder sessions = new MultiTypeHolder(9, new SessionManager(service));
    /**
     * Held as a reference to the logger's live list, so assertions see every event logged after
     * setup without reading it again.
     */
    private final List<EventLogger.Event> events = service.eventLogger.events;

    @Test
    public void aFirstActivityStartsASessionAndALaterOneWithinHalfAnHourDoesNot() {
        // The time is in milliseconds, and the session id asserted below is that time in whole
        // seconds: 12_345_678 / 1000 = 12_345.
        sessions.onActivity(12_345_678L, 0L);
        assertEquals(1, events.size());
        assertEquals("_s", events.get(0).name);
        assertEquals(12_345L, events.get(0).params.getLong("_sid"));
        assertEquals(12_345L, service.eventLogger.properties.get("_sid"));
        assertFalse(service.preferences.startPending.isFlagSet());
        // Twenty-nine minutes after the first activity is still inside the half-hour window, so no
        // second _s event appears.
        sessions.onActivity(12_345_678L + 29 * 60_000L, 0L);
        assertEquals(1, events.size());
    }

    @Test
    public void aDisabledServiceStartsNoSessionAndAReferrerAddsItsEvent() {
        service.enabled = false;
        sessions.onActivity(12_345_678L, 0L);
        assertTrue(events.isEmpty());
        service.enabled = true;
        // Writes the referrer straight into the preference's backing store under its own key, so
        // the next session start finds it.
        service.preferences.firstReferrer.store.edit().putString(service.preferences.firstReferrer.key, "shop").commit();
        sessions.onActivity(12_345_679L, 0L);
        // The referrer event is the second one logged by this activity, after the session event;
        // the disabled run before it logged nothing.
        assertEquals("_ssr", events.get(1).name);
        assertEquals("shop", events.get(1).params.getString("_ffr"));
    }

    @Test
    public void checkForegroundStartsASessionOnlyAfterExpiry() {
        // A last-active time of now means the session has not expired, so checkForeground logs
        // nothing; setting it to 0 puts it long past expiry.
        service.preferences.lastActiveTime.setLong(System.currentTimeMillis());
        sessions.checkForeground();
        assertTrue(events.isEmpty());
        service.preferences.lastActiveTime.setLong(0L);
        sessions.checkForeground();
        assertEquals("_s", events.get(0).name);
    }

    @Test
    public void logEventLogsOnlyAnEmptyOriginAsAnError() {
        MultiTypeHolder holder = new MultiTypeHolder(12, service.eventLogger);
        Bundle params = new Bundle();
        // An empty origin is logged as an auto-origin _err event that carries the very same
        // Bundle, and the given name is dropped; a non-empty origin throws IllegalStateException
        // instead.
        holder.logEvent("", "ignored", params);
        assertEquals("auto", events.get(0).origin);
        assertEquals("_err", events.get(0).name);
        assertSame(params, events.get(0).params);
        assertThrows(IllegalStateException.class, () -> holder.logEvent("app", "x", params));
    }

    @Test
    public void logRecordReachesTheHandler() {
        List<Object> seen = new ArrayList<>();
        // The handler joins key and status, so a call with upload and 204 records the single
        // string upload204.
        new MultiTypeHolder(12, (ResponseHandler) (key, status, error, body, headers) -> seen.add(key + status))
                .logRecord("upload", 204, null, null, null);
        assertEquals(List.of("upload204"), seen);
    }

    @Test
    public void ofCharParsesOnlyASingleKnownCharacter() {
        MultiTypeHolder holder = MultiTypeHolder.ofChar("1");
        // ofChar builds a type-22 holder whose payload is the parsed status.
        assertEquals(22, holder.type);
        assertSame(StatusValue.GRANTED, holder.payload);
        assertSame(StatusValue.DENIED, MultiTypeHolder.ofChar("0").payload);
        // An unknown character, an empty string, null and a two-character string all give
        // UNINITIALIZED.
        for (String text : new String[] {"x", "", null, "10"}) {
            assertSame(StatusValue.UNINITIALIZED, MultiTypeHolder.ofChar(text).payload);
        }
    }
}
