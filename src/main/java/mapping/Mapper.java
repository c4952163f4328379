/*
 * Turns a StateRequest into a result object of any type.
 */
package mapping;

import state.StateRequest;

public interface Mapper {
    Object apply(StateRequest request);
}
