/*
 * Checks the header map that a type-7 MultiTypeHolder builds from a user agent and a session
 * string, reached through its ChannelHolder payload. The constructor seeds User-Agent, CSeq and
 * Session, and addHeaders appends parsed lines to the same map.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;

import collections.HeaderMap;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.ChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class RtspHeadersTest {
    /**
     * Both casts rely on the payload that the type-7 constructor sets up.
     */
    private static HeaderMap headers(MultiTypeHolder holder) {
        return (HeaderMap) ((ChannelHolder) holder.payload).entries;
    }

    @Test
    public void constructorAddsHeadersInOrderAndLeavesOutANullSession() {
        HeaderMap headers = headers(new MultiTypeHolder(7, "Player/1", " abc "));
        assertEquals(List.of("User-Agent", "CSeq", "Session"), List.copyOf(headers.keySet()));
        // CSeq holds the type number as text, and the session value is trimmed from " abc " to
        // abc.
        assertEquals(List.of("7"), headers.get("CSeq"));
        assertEquals(List.of("abc"), headers.get("Session"));
        assertEquals(List.of("User-Agent", "CSeq"), List.copyOf(headers(new MultiTypeHolder(7, "Player/1", null)).keySet()));
    }

    @Test
    public void addHeadersSplitsAtTheFirstColonAndSkipsLinesWithoutOne() {
        MultiTypeHolder holder = new MultiTypeHolder(7, "Player/1", null);
        // "cseq: 8" lands under the existing CSeq key, so the key match ignores case; x-clock
        // keeps 12:30 whole because only the first colon splits and the value is trimmed; the line
        // without a colon is dropped.
        holder.addHeaders(Arrays.asList("cseq: 8", "x-clock:  12:30", "no colon here"));
        HeaderMap headers = headers(holder);
        assertEquals(List.of("User-Agent", "CSeq", "x-clock"), List.copyOf(headers.keySet()));
        assertEquals(List.of("7", "8"), headers.get("CSeq"));
        assertEquals(List.of("12:30"), headers.get("x-clock"));
    }
}
