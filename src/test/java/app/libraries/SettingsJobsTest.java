/*
 * Checks settings caching and parsing through MultiTypeHolder. A holder built on a FileStore reads
 * cached JSON from the file in its payload. A type-11 holder on a clock fixed at 5_000 ms parses
 * settings JSON into a Settings object, field by field for version 3 and with defaults for other
 * versions.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import files.FileStore;
import input.TimeSource;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * The clock always returns 5_000 ms, which makes the default expiry for other versions
     * predictable.
     */
    private final MultiTypeHolder parser = new MultiTypeHolder(11, new TimeSource() {
        @Override
        public long currentTimeMillis() {
            return 5_000L;
        }
    });

    @Test
    public void readCachedSettingsGivesTheFilesJsonOrNull() throws Exception {
        MultiTypeHolder cache = new MultiTypeHolder(new FileStore(RuntimeEnvironment.getApplication()));
        // Before anything is written to the file, the read gives null.
        assertNull(cache.readCachedSettings());
        // The payload is the cache file itself, so the test writes to it directly.
        File file = (File) cache.payload;
        Files.write(file.toPath(), "{\"settings_version\":3}".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, cache.readCachedSettings().getInt("settings_version"));
        Files.write(file.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
        // Content that is not JSON gives null rather than an exception.
        assertNull(cache.readCachedSettings());
    }

    @Test
    public void versionThreeIsParsedFieldByField() throws Exception {
        Settings given = parser.parseSettings(new JSONObject("{\"settings_version\":3,\"expires_at\":42,"
                + "\"on_demand_upload_rate_per_minute\":2.5,"
                + "\"session\":{\"max_custom_exception_events\":4},\"features\":{\"collect_reports\":false}}"));
        // An explicit expires_at is used as given.
        assertEquals(42L, given.expiresAtMillis);
        assertEquals(2.5d, given.onDemandUploadRatePerMinute, 0d);
        assertEquals(4, given.sessionSettings.maxCustomExceptionEvents);
        assertFalse(given.featureFlags.collectReports);

        long before = System.currentTimeMillis();
        // Without expires_at, version 3 adds cache_duration seconds to the real current time
        // rather than to the fixed clock, so the result is bounded by readings taken before and
        // after.
        Settings computed = parser.parseSettings(new JSONObject("{\"settings_version\":3,\"cache_duration\":60,\"features\":{}}"));
        assertTrue(computed.expiresAtMillis >= before + 60_000L && computed.expiresAtMillis <= System.currentTimeMillis() + 60_000L);
        // With no session object, the limit on custom exception events is 8.
        assertEquals(8, computed.sessionSettings.maxCustomExceptionEvents);
    }

    @Test
    public void anotherVersionGivesTheDefaultsAndMissingFeaturesThrow() throws Exception {
        Settings defaults = parser.parseSettings(new JSONObject("{\"settings_version\":2,\"cache_duration\":60}"));
        // The fixed clock's 5_000 ms plus 3_600_000 ms, one hour, gives 3_605_000.
        assertEquals(3_605_000L, defaults.expiresAtMillis);
        assertEquals(10.0d, defaults.onDemandUploadRatePerMinute, 0d);
        assertTrue(defaults.featureFlags.collectReports);
        // Version 3 requires a features object; without one the parse throws JSONException.
        assertThrows(JSONException.class, () -> parser.parseSettings(new JSONObject("{\"settings_version\":3}")));
    }
}
