package flow;

import continuations.Resumable;
import java.util.concurrent.atomic.AtomicReference;
import sentinels.Sentinels;

/**
 * A state that can be swapped atomically and collected as a stream of its value. Null is stored
 * as Sentinels.NULL_VALUE, and compareAndSet takes that stored form.
 */
public final class AtomicState implements ValueStream {
    private final AtomicReference<Object> stored;

    public AtomicState(Object initial) {
        this.stored = new AtomicReference<>(initial == null ? Sentinels.NULL_VALUE : initial);
    }

    public Object getValue() {
        Object value = this.stored.get();
        return value == Sentinels.NULL_VALUE ? null : value;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return this.stored.compareAndSet(expect, update);
    }

    /**
     * Emits the current value once and returns what the collector returns.
     */
    @Override
    public Object collectFlow(ValueCollector collector, Resumable continuation) {
        return collector.emit(getValue(), continuation);
    }
}
