/*
 * Source that pushes its values to a ValueCollector and returns a result.
 */
package flow;

import continuations.Resumable;

public interface ValueStream {
    Object collectFlow(ValueCollector collector, Resumable continuation);
}
