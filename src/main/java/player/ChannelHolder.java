package player;

/**
 * Holds what a channel carries: a header map, a sink or an event buffer.
 */
public final class ChannelHolder {
    public Object entries;

    public ChannelHolder() {
    }

    public ChannelHolder(Object entries) {
        this.entries = entries;
    }
}
