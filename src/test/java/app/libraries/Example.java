/*
 * Runnable demo that prints three results: a library version list, parsed RTSP-style headers and
 * settings read from JSON.
 */
package app.libraries;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import input.TimeSource;
import player.ChannelHolder;
import settings.Settings;

/**
 * The library's caller: run with `mvn -q test -Dtest=Example`. It prints what three jobs give.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // LinkedHashSet keeps the fixed libraries in insertion order.
        Set<LibraryVersion> libraries = new LinkedHashSet<>();
        libraries.add(new LibraryVersion("okhttp", "4.12.0"));
        libraries.add(new LibraryVersion("gson", "2.11.0"));
        // Kind 0 gives a holder whose payload is a HashSet, which later lines add to.
        MultiTypeHolder registry = new MultiTypeHolder(0);
        LibraryVersionSet versions = new LibraryVersionSet(libraries, registry);
        ((HashSet) registry.payload).add(new LibraryVersion("sqlite", "3.45"));
        // The sqlite entry was added to the registry after construction and still appears, because
        // describe reads the registry on each call.
        System.out.println("Libraries: " + versions.describe());

        MultiTypeHolder request = new MultiTypeHolder(2, "ExamplePlayer/1.0", "12345678");
        request.addHeaders(Arrays.asList("transport: RTP/AVP;unicast;client_port=4588-4589", "Range: npt=0-"));
        System.out.println("RTSP headers: " + ((ChannelHolder) request.payload).entries);

        // Several settings fields are left out, so the printed values also show what parseSettings
        // gives for missing ones.
        JSONObject json = new JSONObject("{\"settings_version\": 3, \"cache_duration\": 60,"
                + " \"session\": {\"max_custom_exception_events\": 4}, \"features\": {\"collect_anrs\": true}}");
        // The system clock is passed in as the TimeSource.
        Settings settings = new MultiTypeHolder(11, new TimeSource()).parseSettings(json);
        System.out.println("Settings: expires at " + settings.expiresAtMillis
                + ", custom exception events " + settings.sessionSettings.maxCustomExceptionEvents
                + ", collect reports " + settings.featureFlags.collectReports
                + ", collect ANRs " + settings.featureFlags.collectAnrs
                + ", uploads a minute " + settings.onDemandUploadRatePerMinute);
    }
}
