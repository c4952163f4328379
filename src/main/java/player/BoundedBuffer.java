package player;

import events.EventBuffer;

/**
 * The player's event buffer: first in, first out, at most capacity events.
 */
public final class BoundedBuffer extends EventBuffer {
    public BoundedBuffer(int capacity) {
        super(capacity);
    }
}
