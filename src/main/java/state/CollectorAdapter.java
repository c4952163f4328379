package state;

import continuations.Resumable;
import flow.ValueCollector;

/**
 * Passes each value on to the downstream collector and returns its answer.
 */
public final class CollectorAdapter implements ValueCollector {
    public final ValueCollector downstream;
    public final int kind;

    public CollectorAdapter(ValueCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Resumable continuation) {
        return this.downstream.emit(value, continuation);
    }
}
