package messaging;

import player.PlayerCodec;

/**
 * A named event channel on a message bus, with the codec its events use.
 */
public final class EventStreamChannel {
    public final MessageBus bus;
    public final String name;
    public final PlayerCodec codec;

    public EventStreamChannel(MessageBus bus, String name, PlayerCodec codec) {
        this.bus = bus;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Registers the handler on the bus under the channel's name.
     */
    public void setHandler(Object handler) {
        this.bus.setMessageHandler(this.name, handler);
    }
}
