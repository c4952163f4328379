package events;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * First in, first out, holding at most capacity events.
 */
public class EventBuffer extends ArrayBlockingQueue<Object> {
    public EventBuffer(int capacity) {
        super(capacity);
    }
}
