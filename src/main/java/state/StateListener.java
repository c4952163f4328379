/*
 * Processes a StateRequest and returns a result object.
 */
package state;

public interface StateListener {
    Object process(StateRequest request);
}
