/*
 * Robolectric tests for creating the video event channel, covering the handler registered on a
 * map-backed bus and the buffer returned to the caller.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import events.EventBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.MessageBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.ChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class EventChannelTest {
    private static final String CHANNEL = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";

    private final Map<String, Object> handlers = new HashMap<>();
    /**
     * The method reference makes the bus store each handler in the map by channel name, so tests
     * can read registrations back.
     */
    private final MessageBus bus = handlers::put;

    @Test
    public void registersTheSinkOfTheReturnedBufferUnderTheInstanceName() {
        MultiTypeHolder holder = MultiTypeHolder.createEventChannel(bus, "3");
        assertEquals(29, holder.type);
        EventBuffer buffer = (EventBuffer) holder.payload;
        // A fresh buffer's remaining capacity equals its size, so this checks a capacity of 16.
        assertEquals(16, buffer.remainingCapacity());
        ChannelHolder handler = (ChannelHolder) handlers.get(CHANNEL + ".3");
        // The registered handler wraps another holder whose entries are the very buffer that was
        // returned.
        assertSame(buffer, ((ChannelHolder) handler.entries).entries);
    }

    @Test
    public void anEmptyInstanceNameAddsNoSuffixAndANullBusThrows() {
        MultiTypeHolder.createEventChannel(bus, "");
        assertEquals(Map.of(CHANNEL, handlers.get(CHANNEL)), handlers);
        assertThrows(NullPointerException.class, () -> MultiTypeHolder.createEventChannel(null, "3"));
    }
}
