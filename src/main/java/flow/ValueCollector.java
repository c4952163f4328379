/*
 * Receives one emitted value with a continuation and returns a result.
 */
package flow;

import continuations.Resumable;

public interface ValueCollector {
    Object emit(Object value, Resumable continuation);
}
